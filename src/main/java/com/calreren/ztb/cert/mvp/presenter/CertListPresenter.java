/*
 * Fills a certificate list view either from a name search or from the full list. searchCerts and
 * loadCerts follow the same path: they ask the model for a stream of CertPlatformBean lists,
 * subscribe, and hide loading. Then they either show the certificates or, on failure, show an
 * error page and a message. Both calls feed the same showCerts, so whichever stream emits last
 * decides what is displayed.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.CertListModel;
import contract.CertListView;

public class CertListPresenter extends BasePresenter<CertListModel, CertListView> {

    public CertListPresenter(CertListModel model, CertListView rootView) {
        super(model, rootView);
    }

    public void searchCerts(String queryCertName) {
        // The query text goes to the model as given; this method does no trimming or empty check.
        addSubscribe(mModel.searchCerts(queryCertName)
                .subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<CertPlatformBean> beans) {
                        mRootView.hideLoading();
                        mRootView.showCerts(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // The exception is passed through ZTBExceptionHelper once for the error
                        // page and once for the message, so both show the text it produces for
                        // that exception.
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }

    public void loadCerts() {
        addSubscribe(mModel.getCerts()
                .subscribeWith(new DisposableSubscriber<List<CertPlatformBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<CertPlatformBean> beans) {
                        mRootView.hideLoading();
                        mRootView.showCerts(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }
}
