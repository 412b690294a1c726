/*
 * Handles two steps of the certificate password screen: requesting SMS info and checking a
 * password. requestSmsCode goes to the public service from ZTBServiceProvider and passes the
 * returned SmsBean to onSmsSent. checkPassword goes to the model. A failure in either call hides
 * loading and shows the text from ZTBExceptionHelper as a message.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.CertPasswordModel;
import contract.CertPasswordView;

public class CertPasswordPresenter extends BasePresenter<CertPasswordModel, CertPasswordView> {

    public CertPasswordPresenter(CertPasswordModel model, CertPasswordView rootView) {
        super(model, rootView);
    }

    public void requestSmsCode() {
        // The SMS request does not use mModel; it needs only the service provider singleton.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo()
                .subscribeWith(new DisposableSubscriber<SmsBean>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(SmsBean smsBean) {
                        mRootView.hideLoading();
                        mRootView.onSmsSent(smsBean);
                    }
                }));
    }

    public void checkPassword(String s) {
        // The password string goes to the model as given; a successful check produces no view call
        // in this method, and only failures are reported.
        addSubscribe(mModel.checkPassword(s)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(ZTBHttpResult commonBean) {
                    }
                }));
    }
}
