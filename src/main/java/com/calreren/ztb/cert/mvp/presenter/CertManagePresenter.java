/*
 * Backs the certificate management screen with three loads: a name search and a full listing of
 * managed certificates from the model, and an organisation's details from the shared org service.
 * Each method subscribes to one stream, registers it through addSubscribe, and hides loading
 * before every view call. Both certificate loads end in showCerts, so the later emission wins. A
 * failure there shows an error page plus a message, while a failed org lookup is shown in a
 * dialog.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.CertManageModel;
import contract.CertManageView;

public class CertManagePresenter extends BasePresenter<CertManageModel, CertManageView> {

    public CertManagePresenter(CertManageModel certManageModel, CertManageView certManageView) {
        super(certManageModel, certManageView);
    }

    public void searchManagedCerts(String name) {
        // Searching and full loading use the same subscriber logic and differ only in the model
        // call.
        addSubscribe(mModel.searchCerts(name)
                .subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<CertPlatformBean> certManageBeans) {
                        mRootView.hideLoading();
                        mRootView.showCerts(certManageBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }

    public void loadManagedCerts() {
        addSubscribe(mModel.getCerts()
                .subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<CertPlatformBean> certManageBeans) {
                        mRootView.hideLoading();
                        mRootView.showCerts(certManageBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }

    public void loadOrgInfo(String id) {
        // The org info comes from the ZTBServiceProvider singleton rather than from mModel, so
        // this call does not go through the CertManageModel passed to the constructor.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(id)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(OrgInfoBean org) {
                        mRootView.hideLoading();
                        // The loaded organisation goes to onOrgInfoLoaded, a separate view entry
                        // from the certificate list.
                        mRootView.onOrgInfoLoaded(org);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Unlike the list loads, a failure here requests no error page, only an
                        // error dialog with the handled text.
                        mRootView.showErrorDialog(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }
}
