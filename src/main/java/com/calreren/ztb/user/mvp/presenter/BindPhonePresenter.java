/*
 * Presenter for binding a phone number: it checks an SMS code, fetches the captcha settings and
 * sends the SMS code, reporting each step to a VerificationView. checkCaptchaAndSendSms reads the
 * captcha switch from the model and, when it is off, calls sendSmsCode itself; otherwise it shows
 * the captcha data to the view. Code checks and captcha settings go through the VerificationApi
 * model, while SMS sending uses the public service of the ZTBServiceProvider singleton. Every
 * request hides loading on both success and error and is registered with addSubscribe.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.VerificationApi;
import contract.VerificationView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class BindPhonePresenter extends BasePresenter<VerificationApi, VerificationView> {

    public BindPhonePresenter(VerificationApi model, VerificationView rootView) {
        super(model, rootView);
    }

    /**
     * The model takes the SMS code first and the phone second, the same order as this method's
     * parameters.
     */
    public void checkVerificationCode(String smsCode, String phone) {
        Disposable disposable = mModel.checkVerificationCode(smsCode, phone)
                .subscribeWith(new DisposableSubscriber<CheckVerificationCodeBean>() {
                    @Override
                    public void onNext(CheckVerificationCodeBean bean) {
                        mRootView.hideLoading();
                        mRootView.showCheckResult(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        // Only this error path also calls onCheckVerificationCodeFailed after the
                        // message; success reaches the view only through showCheckResult.
                        mRootView.onCheckVerificationCodeFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * phone and codeType play no part in the captcha request; the subscriber captures them and
     * uses them only when the captcha is switched off.
     */
    public void checkCaptchaAndSendSms(String phone, String codeType) {
        Disposable disposable = mModel.getVerificationCode()
                .subscribeWith(new DisposableSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onNext(VerificationCodeBean bean) {
                        mRootView.hideLoading();
                        // captcha switched off: request the SMS code right away
                        if ("00".equals(bean.getCaptchaOnOff())) {
                            // Example: with captchaOnOff "00", sendSmsCode(phone, codeType, "")
                            // runs and starts a second request and subscription from inside this
                            // onNext. Any other value, including null (the literal is the receiver
                            // of equals), shows the captcha instead.
                            sendSmsCode(phone, codeType, "");
                        } else {
                            mRootView.showVerificationCode(bean);
                        }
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
     * Called from checkCaptchaAndSendSms with an empty captcha, and public so a caller can pass an
     * entered one; the SmsBean reply goes to showSmsCode.
     */
    public void sendSmsCode(String phone, String codeType, String captcha) {
        Disposable disposable = ZTBServiceProvider.getInstance().getPublicService().sendSms(phone, codeType, captcha)
                .subscribeWith(new DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean bean) {
                        mRootView.hideLoading();
                        mRootView.showSmsCode(bean);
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
