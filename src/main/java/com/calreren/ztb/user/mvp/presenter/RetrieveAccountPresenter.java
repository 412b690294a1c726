/*
 * Runs account retrieval in steps: fetch the captcha setting, send an SMS code, check that code,
 * and submit identity details. requestCaptchaCheck may call sendSmsCode itself, so the SMS is sent
 * either after a captcha is shown or at once. Each method registers its subscription through
 * addSubscribe and reports back only through the view. No state is held between steps, so the
 * caller carries ids and codes from one step to the next.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.MobileBindApi;
import contract.VerificationResultView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 帐号找回Presenter
 */
public class RetrieveAccountPresenter extends BasePresenter<MobileBindApi, VerificationResultView> {

    /**
     * Hands the model and view to the base class; the callbacks use them as mModel and mRootView.
     */
    public RetrieveAccountPresenter(MobileBindApi model, VerificationResultView rootView) {
        super(model, rootView);
    }

    /**
     * 获取图形验证码，未开启时直接发送短信验证码
     *
     * @param verificationCode 验证码
     * @param verificationUuid 唯一ID
     */
    public void requestCaptchaCheck(String verificationCode, String verificationUuid) {
        // A captcha switch value of "00" sends the SMS at once with an empty captcha code; any
        // other value, including null, passes the captcha data to showVerificationCode.
        addSubscribe(mModel.getVerificationCode()
                .subscribeWith(new DisposableSubscriber<VerificationCodeBean>() {
                    @Override
                    public void onNext(VerificationCodeBean result) {
                        // Hiding loading here also covers the chained sendSmsCode call, because
                        // that path does not show the indicator again.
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
        // Uses the shared public service rather than mModel; captchaCode is either the solved
        // captcha or the empty string passed by requestCaptchaCheck.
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
     * 提交帐号找回
     *
     * @param userName              用户账号
     * @param cardType              证件类型
     * @param cardNo                证件号码
     * @param verificationCode      验证码
     * @param verificationNameLevel 核验模式
     */
    public void submitAccountRetrieve(String userName, String cardType, String cardNo, String verificationCode, String verificationNameLevel) {
        // The five values go to the model's bindMobile in the order given, and the whole result
        // object is passed to showResult without being inspected here.
        addSubscribe(mModel.bindMobile(userName, cardType, cardNo, verificationCode, verificationNameLevel)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.showResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Failures here go to showTips, while every other method in this class
                        // uses showMessage.
                        mRootView.showTips(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void checkVerificationCode(String sysId, String smsCode) {
        // Checks smsCode against sysId; on failure the message is shown first and
        // onCheckCodeFailed is called after it as a separate signal.
        addSubscribe(mModel.checkVerificationCode(sysId, smsCode)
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
                        mRootView.onCheckCodeFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
