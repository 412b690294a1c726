/*
 * Backs the verification-code login screen: it fetches the captcha setting, sends SMS codes,
 * checks captchas, registers a phone binding or logs in, and can load the user profile.
 * getVerificationCode decides whether to send the SMS directly or to show a captcha, and
 * checkVerificationCode and sendSmsCode are called from the view. bindPhone and login both pass
 * the returned AuthTokenBean to onLoginSuccess without storing anything here. getUserInfo is a
 * separate call whose result is only displayed.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.PasswordLoginApi;
import contract.LoginView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class LoginVerifyPresenter extends BasePresenter<PasswordLoginApi, LoginView> {

    public LoginVerifyPresenter(PasswordLoginApi model, LoginView rootView) {
        super(model, rootView);
    }

    public void getVerificationCode(String phoneNumber,String areaCode){
        // Any captchaOnOff other than "00", null included, shows the captcha. The phone number and
        // area code are used only in the direct-send branch, with an empty captchaInfo.
        addSubscribe(mModel.getVerificationCode().subscribeWith(new DisposableSubscriber<VerificationCodeBean>() {
            @Override
            public void onNext(VerificationCodeBean verificationCodeBean) {
                mRootView.hideLoading();
                // "00": captcha switched off, send the SMS right away
                if("00".equals(verificationCodeBean.getCaptchaOnOff())){
                    sendSmsCode(phoneNumber,areaCode,"");
                }else {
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
        }));
    }

    public void bindPhone(String areaCode,String accessBind,String captchaID,String captchaInfo,String invitationCode,String smsCode){
        // All six arguments go to registerAccount in the order received. Success passes the token
        // bean straight to onLoginSuccess without hiding loading here, while failure uses a
        // confirm dialog.
        addSubscribe(mModel.registerAccount(areaCode,accessBind,captchaID,captchaInfo,invitationCode,smsCode).subscribeWith(new DisposableSubscriber<AuthTokenBean>() {
            @Override
            public void onNext(AuthTokenBean authTokenBean) {
                mRootView.onLoginSuccess(authTokenBean);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    public void sendSmsCode(String phoneNumber,String areaCode,String captchaInfo){
        // captchaInfo is empty when called from the direct branch of getVerificationCode;
        // otherwise it is whatever the view passes. The SmsBean reaches the view as-is.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().sendSms(phoneNumber,areaCode,captchaInfo).subscribeWith(new DisposableSubscriber<SmsBean>() {
            @Override
            public void onNext(SmsBean smsBean) {
                mRootView.hideLoading();
                mRootView.showSmsCode(smsBean);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void checkVerificationCode(String captchaID,String captchaInfo) {
        addSubscribe(mModel.checkVerificationCode(captchaID,captchaInfo).subscribeWith(new DisposableSubscriber<CheckVerificationCodeBean>() {
            @Override
            public void onNext(CheckVerificationCodeBean invoiceTitleListBean) {
                mRootView.hideLoading();
                mRootView.showCheckResult(invoiceTitleListBean);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                // Failure gives the view both a message and the separate
                // onCheckVerificationCodeFailed signal.
                mRootView.onCheckVerificationCodeFailed();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void login(String areaCode,String openID,String wechatID,String accessBind){
        // Calls the model's loginWithPassword with area code, openID, wechatID and accessBind. As
        // in bindPhone, success goes to onLoginSuccess and failure to a confirm dialog.
        addSubscribe(mModel.loginWithPassword(areaCode, openID, wechatID, accessBind).subscribeWith(new DisposableSubscriber<AuthTokenBean>() {
            @Override
            public void onNext(AuthTokenBean authTokenBean) {
                mRootView.onLoginSuccess(authTokenBean);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getUserInfo() {
        // Fetches the current user from the shared public service and only displays it; nothing is
        // saved to the session here.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                mRootView.hideLoading();
                mRootView.showUserInfo(userInfo);
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
