/*
 * Presenter for changing an email address, with two steps that go through the AddressApi model and
 * report to a ResultView. Both steps hide loading on success and on error and register their
 * subscriptions with addSubscribe; neither calls the other, so the caller runs them in turn.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.AddressApi;
import contract.ResultView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class EditEmailPresenter extends BasePresenter<AddressApi, ResultView> {

    public EditEmailPresenter(AddressApi model, ResultView rootView) {
        super(model, rootView);
    }

    /**
     * Calls the model's deleteAddress with the captcha; on success the response's getMessage text
     * is passed to showError.
     */
    public void sendEmailVerificationCode(final String captcha) {
        Disposable disposable = mModel.deleteAddress(captcha)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult resp) {
                        mRootView.hideLoading();
                        mRootView.showError(resp.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Passes captcha, email and verification code to saveAddress in that order, and hands the
     * whole ZTBHttpResult to showResult so the view can inspect it.
     */
    public void updateEmail(String captcha, String email, String vericode) {
        Disposable disposable = mModel.saveAddress(captcha, email, vericode)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult response) {
                        mRootView.hideLoading();
                        mRootView.showResult(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }
}
