/*
 * Runs the verification-code steps of the account security screens: fetching the captcha setting,
 * sending SMS codes, checking a code, and submitting email, phone or password changes through the
 * model. sendCodeWithCaptchaCheck is the branching entry: depending on the captcha setting it
 * either shows the captcha or chains straight into sendSms or sendDefaultSms, which start their
 * own subscriptions from inside its onNext. Errors are converted by
 * ZTBExceptionHelper.handleException but reach two view channels, showError for the updateEmail,
 * bindPhone, changePassword and confirmVerifyCode calls and showMessage for the rest. Every
 * callback that does UI work hides loading first.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.AccountSecurityApi;
import contract.AccountSecurityView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class VerifyCodePresenter extends BasePresenter<AccountSecurityApi, AccountSecurityView> {

    public VerifyCodePresenter(AccountSecurityApi model, AccountSecurityView rootView) {
        super(model, rootView);
    }

    /**
     * Sends captchaVerifyParam and info to the model's updateEmail; the returned CommonBean goes
     * to showBindResult.
     */
    public void requestVerifyCode(String captchaVerifyParam, String info) {
        addSubscribe(
                mModel.updateEmail(captchaVerifyParam, info).subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        mRootView.showBindResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Sends phone and phoneCode to the model's checkVerificationCode; a returned bean always goes
     * to showCheckResult whatever it contains.
     */
    public void checkVerifyCode(String phone, String phoneCode) {
        addSubscribe(
                mModel.checkVerificationCode(phone, phoneCode).subscribeWith(new DisposableSubscriber<CheckVerificationCodeBean>() {

                    @Override
                    public void onNext(CheckVerificationCodeBean checkVerificationCodeBeans) {
                        mRootView.hideLoading();
                        mRootView.showCheckResult(checkVerificationCodeBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        // onCheckCodeFailed is called only on this error path, after the message
                        // has been shown.
                        mRootView.onCheckCodeFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Fetches the captcha setting first; phone, mode and state are used only if that setting leads
     * straight to sending a code.
     */
    public void sendCodeWithCaptchaCheck(String phone, String mode, int state) {
        addSubscribe(
                mModel.getVerificationCode().subscribeWith(new DisposableSubscriber<VerificationCodeBean>() {

                    @Override
                    public void onNext(VerificationCodeBean verificationCodeBean) {
                        mRootView.hideLoading();
                        // The constant comes first so a null getCaptchaOnOff falls to the else
                        // branch instead of throwing. For example, "00" with state 2 calls
                        // sendSms(phone, mode, ""), "00" with state 1 calls sendDefaultSms(), and
                        // any other value, null included, shows the captcha via
                        // showVerificationCode.
                        if ("00".equals(verificationCodeBean.getCaptchaOnOff())) {
                            // states 2 and 3 send the code for the given phone, others use the default request
                            if (state == 2 || state == 3) {
                                // phone and mode fill the captchaVerifyParam and info slots of
                                // sendSms, and tokenID is left empty.
                                sendSms(phone, mode, "");
                            } else {
                                sendDefaultSms();
                            }
                        } else {
                            mRootView.showVerificationCode(verificationCodeBean);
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
                })
        );
    }

    /**
     * Sends the four values to bindPhone; the result body is ignored and success only starts the
     * view's countdown.
     */
    public void submitVerification(String phone, String phoneCode, String fingerprintID, String info) {
        addSubscribe(
                mModel.bindPhone(phone, phoneCode, fingerprintID, info).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onNext(ZTBHttpResult commonBean) {
                        mRootView.hideLoading();
                        mRootView.showCountdown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Public, and also called from sendCodeWithCaptchaCheck; the three strings pass unchanged to
     * the public service's sendSms and the SmsBean goes to showSmsCode.
     */
    public void sendSms(String captchaVerifyParam, String info, String tokenID) {
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().sendSms(captchaVerifyParam, info, tokenID).subscribeWith(new DisposableSubscriber<SmsBean>() {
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
                })
        );
    }

    /**
     * Takes no arguments, asks the public service's getSmsInfo, and reports through the same
     * showSmsCode and showMessage paths as sendSms.
     */
    public void sendDefaultSms() {
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getSmsInfo().subscribeWith(new DisposableSubscriber<SmsBean>() {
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
                })
        );
    }

    /**
     * Forwards the five strings in order to changePassword; as with submitVerification, success
     * only triggers showCountdown and failure goes to showError.
     */
    public void submitVerificationInfo(String newPassword, String confirmPassword, String yzm, String phone, String smsCode) {
        addSubscribe(
                mModel.changePassword(newPassword, confirmPassword, yzm, phone, smsCode).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {

                    @Override
                    public void onNext(ZTBHttpResult commonBean) {
                        mRootView.hideLoading();
                        mRootView.showCountdown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void confirmVerifyCode(String email, String code) {
        addSubscribe(
                mModel.confirmVerifyCode(email, code).subscribeWith(new DisposableSubscriber<CommonBean>() {

                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        // The server's message text is shown before the whole bean is handed to
                        // showUpdateResult.
                        mRootView.showMessage(commonBean.getMessage());
                        mRootView.showUpdateResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
