/*
 * Runs the two network steps of organization eID registration for a view that implements
 * OrgRegisterCallback. submitEIdRegister sends an ID card number and certificate password to the
 * model and passes the returned OrgRegisterBean to the view. submitEIdRegisterResult sends the
 * same two credentials plus a factory name and forwards the raw ZTBHttpResult. Each request is
 * registered through addSubscribe so the base presenter holds its disposable. Every outcome hides
 * the loading indicator before reporting, but neither method shows it.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.OrgAuthModel;
import app.contract.OrgRegisterCallback;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterBean;

/**
 * 组织 eID 注册 Presenter
 */
public class OrgEIdRegisterPresenter extends BasePresenter<OrgAuthModel, OrgRegisterCallback> {

    public OrgEIdRegisterPresenter(OrgAuthModel model, OrgRegisterCallback rootView) {
        super(model, rootView);
    }

    /**
     * A failure here is reported as a plain message through showMessage, while the follow-up step
     * reports failures in a confirm dialog.
     */
    public void submitEIdRegister(String idCard, String certificatePw) {
        addSubscribe(mModel.getOrgRegisterInfo(idCard, certificatePw)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean data) {
                        mRootView.hideLoading();
                        mRootView.onOrgRegisterSuccess(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * On success the view receives the whole ZTBHttpResult, not a parsed bean, so any check of its
     * content is left to onHttpResult.
     */
    public void submitEIdRegisterResult(String idCard, String certificatePw, String factoryName) {
        addSubscribe(mModel.submitOrgAuth(idCard, certificatePw, factoryName)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult data) {
                        mRootView.hideLoading();
                        mRootView.onHttpResult(data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        // This is the one difference in error handling from submitEIdRegister: the
                        // converted exception text goes to showErrorConfirmDialog instead of
                        // showMessage.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
