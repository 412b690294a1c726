/*
 * Drives two server calls for the certificate authorisation web step: submitting the signed
 * authorisation for an order, and reading that order's payment result. Each method subscribes to a
 * stream from the model and registers the subscriber through addSubscribe. A failure in either
 * call hides the loading indicator and shows the handled exception text as a message. Only
 * loadAuthPayResult passes data on to the view, through showPayResult.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.CertAuthWebModel;
import contract.CertAuthWebView;

public class CertAuthWebPresenter extends BasePresenter<CertAuthWebModel, CertAuthWebView> {
    public CertAuthWebPresenter(CertAuthWebModel model, CertAuthWebView rootView) {
        super(model, rootView);
    }

    public void submitCertAuth(String orderId, String type, String signValue, String password) {
        // orderId, type, signValue and password go to the model unchanged; a successful reply
        // produces no view call in this method.
        addSubscribe(mModel.submitCertAuth(orderId, type, signValue, password)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadAuthPayResult(String orderId) {
        addSubscribe(mModel.getPayResult(orderId)
                .subscribeWith(new DisposableSubscriber<PayResultBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onNext(PayResultBean payResult) {
                        // Loading is hidden before the result is shown, the same order the error
                        // path uses.
                        mRootView.hideLoading();
                        mRootView.showPayResult(payResult);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
