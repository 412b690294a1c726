/*
 * Drives a phone-change screen through separate network steps: checking an entered SMS code,
 * fetching the captcha setting, sending an SMS and retrieving the account. Each public method
 * subscribes to one request, registers it through addSubscribe, and reports the result or a
 * converted error to the view. getVerificationCode can call sendSmsCode itself, so the SMS is sent
 * either after a captcha has been shown or at once. No state is kept between calls, so the caller
 * carries codes and tokens from one step to the next.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.AccountVerifyApi;
import contract.AccountRetrieveView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 更换手机号Presenter
 */
public class ModifyPhonePresenter extends BasePresenter<AccountVerifyApi, AccountRetrieveView> {

    /**
     * Hands the model and view to the base class; the callbacks below reach them as mModel and
     * mRootView.
     */
    public ModifyPhonePresenter(AccountVerifyApi model, AccountRetrieveView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the mobile number and the entered code to the model; on success the whole check result
     * goes to showCheckResult without being inspected here.
     */
    public void checkVerificationCode(String mobile, String code) {
        addSubscribe(mModel.checkVerificationCode(mobile, code)
                .subscribeWith(new DisposableSubscriber<CheckVerificationCodeBean>() {

                    @Override
                    public void onNext(CheckVerificationCodeBean checkVerificationCodeBean) {
                        mRootView.hideLoading();
                        mRootView.showCheckResult(checkVerificationCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        // Runs after the message, so the view gets a separate failure signal in
                        // addition to the error text.
                        mRootView.onCheckCodeFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 获取图形验证码，未开启时直接发送短信验证码
     *
     * @param verificationCode 验证码
     * @param verificationUuid 唯一ID
     */
    public void getVerificationCode(String verificationCode, String verificationUuid) {
        // The captcha setting picks the next step: with a switch value of "00" the SMS is
        // requested at once with an empty captcha code, passing verificationCode and
        // verificationUuid through; any other value, including null, shows the captcha data
        // instead.
        addSubscribe(mModel.getVerificationCode()
                .subscribeWith(new DisposableSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onNext(VerificationCodeBean result) {
                        // Loading is hidden before sendSmsCode starts, and nothing here shows it
                        // again, so on the "00" path the SMS request runs without the indicator.
                        mRootView.hideLoading();
                        if ("00".equals(result.getCaptchaOnOff())) {
                            sendSmsCode(verificationCode, verificationUuid, "");
                        } else {
                            mRootView.showVerificationCode(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(String verificationCode, String verificationUuid, String captchaCode) {
        // Goes through the shared public service rather than mModel; captchaCode is either the
        // solved captcha or the empty string passed by getVerificationCode.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().sendSms(verificationCode, verificationUuid, captchaCode)
                .subscribeWith(new DisposableSubscriber<SmsBean>() {

                    @Override
                    public void onNext(SmsBean smsBean) {
                        mRootView.hideLoading();
                        mRootView.showSmsCode(smsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * 帐号找回
     */
    public void accountRetrieve(String smsCode, String token) {
        // Submits the SMS code together with the token; success hands the retrieved account to the
        // view, and failure only shows a message.
        addSubscribe(mModel.retrieveAccount(smsCode, token)
                .subscribeWith(new DisposableSubscriber<AccountRetrieveBean>() {

                    @Override
                    public void onNext(AccountRetrieveBean accountRetrieveBean) {
                        mRootView.hideLoading();
                        mRootView.showAccount(accountRetrieveBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
