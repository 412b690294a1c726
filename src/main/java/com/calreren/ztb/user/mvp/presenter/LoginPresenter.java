/*
 * Runs every login path of the login screen against the model, the shared public service and the
 * phone-number auth SDK. One-key login goes from loginWithAuthToken to startOneClickLoginWith,
 * whose tokenCheckListener reports to the view through onCountdownFinished. startOneClickLogin
 * then swaps listeners, and loginTokenListener feeds loginWithAccessToken. WeChat login goes
 * through loginWithWechat, and both token paths save access and refresh tokens under the same
 * SpUtils keys before fetchUserInfo. SMS login uses checkCaptchaThenSendSms, checkVerificationCode
 * and sendSmsCode.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.LoginApi;
import contract.VerificationCodeView;

import android.util.Log;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.bean.WxOauthResultBean;

import sytarex.OneClickLoginView;

import utils.SpUtils;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import usersession.UserSessionManager;

/**
 * Drives the login screen: captcha check, SMS codes, one-key login through the phone-number auth
 * SDK, and WeChat login. Only startOneClickLoginWith sets phoneAuthHelper, so every path that uses
 * it expects that call to have run first.
 */
public class LoginPresenter extends BasePresenter<LoginApi, VerificationCodeView> {

    /**
     * Shared by the one-key, WeChat and user-info callbacks, each of which calls quitLoginPage or
     * hideLoginLoading on it.
     */
    private PhoneNumberAuthHelper phoneAuthHelper;


    public LoginPresenter(LoginApi model, VerificationCodeView rootView) {
        super(model, rootView);
    }

    public void checkVerificationCode(String captchaID,String captchaInfo) {
        // On failure the view is told twice: a message with the converted error text, then
        // onCheckVerificationCodeFailed as a separate signal.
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
                mRootView.onCheckVerificationCodeFailed();
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * Fetches the SDK secret from the model and passes getSecretValue() to startOneClickLoginWith,
     * the first step of one-key login.
     */
    public void loginWithAuthToken(){
        addSubscribe(mModel.refreshAuthToken().subscribeWith(new DisposableSubscriber<AuthTokenBean>() {
            @Override
            public void onNext(AuthTokenBean authTokenBean) {
                startOneClickLoginWith(authTokenBean.getSecretValue());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }


    /**
     * Takes the login token produced by the auth SDK in loginTokenListener and exchanges it
     * through the model for access and refresh tokens.
     */
    public void loginWithAccessToken(String loginToken){
        addSubscribe(mModel.getAuthToken(loginToken).subscribeWith(new DisposableSubscriber<AuthTokenBean>() {
            @Override
            public void onNext(AuthTokenBean authTokenBean) {
                // Tokens are stored before fetchUserInfo is started. The auth page is quit as soon
                // as that request has started, not when it finishes.
                SpUtils.putString(mRootView.getActivity(), "sp_user_token", authTokenBean.getAccess_token());
                SpUtils.putString(mRootView.getActivity(), "sp_refresh_token", authTokenBean.getRefresh_token());
                fetchUserInfo("01");
                phoneAuthHelper.quitLoginPage();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                // On failure the SDK's own loading is hidden before its page is closed, and the
                // error goes to a confirm dialog rather than a plain message.
                phoneAuthHelper.hideLoginLoading();
                phoneAuthHelper.quitLoginPage();
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    // type "01": one-key login, "02": WeChat login
    public void fetchUserInfo(String type){
        // Used by both token paths. On success it stores phone and area code under the remember
        // keys, saves the session, opens the main route through ARouter and finishes the login
        // activity.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo().subscribeWith(new DisposableSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                mRootView.hideLoading();
                mRootView.showMessage("登录成功");
                SpUtils.putString(mRootView.getActivity(), "sp_user_remember_phone", userInfo.getPhone());
                SpUtils.putString(mRootView.getActivity(), "sp_user_remember_area", userInfo.getAreaCode());
                UserSessionManager.getInstance().saveUserInfo(mRootView.getActivity(),userInfo);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                mRootView.getActivity().finish();
            }

            @Override
            public void onError(Throwable t) {
                // Every failure closes the auth page, but the SDK loading is hidden only for type
                // "01"; a WeChat call with type "02" skips that step.
                mRootView.hideLoading();
                phoneAuthHelper.quitLoginPage();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                if("01".equals(type)){
                    phoneAuthHelper.hideLoginLoading();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void checkCaptchaThenSendSms(String phoneNumber,String areaCode){
        // Any captchaOnOff other than "00", null included, shows the captcha. The phone number and
        // area code are used only in the direct-send branch.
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

    public void loginWithWechat(String wechatID,String accessBind){
        // A bound account saves both tokens and calls fetchUserInfo("02"). Any other status hides
        // loading and hands wechatID and accessBind to showSmsInfo. The auth page is quit in both
        // branches.
        addSubscribe(mModel.getWxOauthResult(wechatID,accessBind).subscribeWith(new DisposableSubscriber<WxOauthResultBean>() {
            @Override
            public void onNext(WxOauthResultBean wxOauthResultBean) {
                // "01": account already bound
                if("01".equals(wxOauthResultBean.getBindingStatus())){
                    SpUtils.putString(mRootView.getActivity(), "sp_user_token", wxOauthResultBean.getAccess_token());
                    SpUtils.putString(mRootView.getActivity(), "sp_refresh_token", wxOauthResultBean.getRefresh_token());
                    fetchUserInfo("02");
                }else {
                    mRootView.hideLoading();
                    mRootView.showSmsInfo(wechatID,accessBind);
                }
                phoneAuthHelper.quitLoginPage();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                phoneAuthHelper.hideLoginLoading();
                phoneAuthHelper.quitLoginPage();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Creates the auth SDK with tokenCheckListener, which handles only the environment check.
     * startOneClickLogin later swaps in loginTokenListener.
     */
    public void startOneClickLoginWith(String secretInfo){
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(mRootView.getActivity(), tokenCheckListener);
        PhoneNumberAuthHelper helper = phoneAuthHelper;
        // The logger is turned on, the secret from loginWithAuthToken is set, and the environment
        // check starts; its result arrives in tokenCheckListener.
        helper.getReporter().setLoggerEnable(true);
        helper.setAuthSDKInfo(secretInfo);
        helper.checkEnvAvailable(2);
    }

    /**
     * captchaInfo is empty when checkCaptchaThenSendSms finds the captcha switched off; otherwise
     * it is whatever the view passes.
     */
    public void sendSmsCode(String phoneNumber,String areaCode,String captchaInfo){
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

    /**
     * Handles the environment check only. A failure is just logged, and only a success with code
     * "600024" reaches the view through onCountdownFinished; other success codes are ignored.
     */
    private final TokenResultListener tokenCheckListener = new TokenResultListener() {

        @Override
        public void onTokenFailed(String s) {
            Log.e("onTokenFailed", s);
        }

        @Override
        public void onTokenSuccess(String s) {
            TokenRet tokenRet = TokenRet.fromJson(s);
            if ("600024".equals(tokenRet.getCode())) {

                mRootView.onCountdownFinished();
            }
        }
    };


    /**
     * Needs phoneAuthHelper from startOneClickLoginWith. The listener is replaced before
     * getLoginToken, otherwise token results would reach tokenCheckListener.
     */
    public void startOneClickLogin(){
        phoneAuthHelper.setAuthListener(loginTokenListener);
        (new OneClickLoginView(mRootView.getActivity(), phoneAuthHelper)).configureAuthPage();
        phoneAuthHelper.getLoginToken(mRootView.getActivity(), 5000);
    }

    /**
     * Handles the one-key token request. Success code "600000" goes on to loginWithAccessToken,
     * and failures are turned into a message.
     */
    private final TokenResultListener loginTokenListener = new TokenResultListener() {

        @Override
        public void onTokenFailed(String s) {
            // SDK loading is hidden before parsing, so it goes away even if the JSON cannot be
            // read.
            phoneAuthHelper.hideLoginLoading();
            try {
                TokenRet tokenRet = TokenRet.fromJson(s);
                // Code "700000" shows nothing. Other listed codes map to a fixed message or to the
                // SDK's own getMsg(). A code not in the switch leaves msg empty, and showMessage
                // still receives "".
                if (!"700000".equals(tokenRet.getCode())) {
                    String msg = "";
                    switch (tokenRet.getCode()) {
                        case "600008":
                            msg = "手机网络未开启，请开启移动网络后重试";
                            break;
                        case "600010":
                        case "600015":
                        case "300001":
                        case "600031":
                            msg = "网络异常，请检查网络设置";
                            break;
                        case "600009":
                            msg = "无法判断运营商";
                            break;
                        case "600021":
                        case "600004":
                        case "600013":
                        case "600014":
                        case "600035":
                        case "600036":
                            msg = tokenRet.getMsg();
                            break;
                        case "600005":
                            msg = tokenRet.getMsg();
                            break;
                        case "600007":
                            msg = "未检测到sim卡，请检查sim卡后重试";
                            break;
                    }

                    mRootView.showMessage(msg);
                }
            } catch (Exception exception) {
                // Parse errors are printed and swallowed, so nothing is thrown back out of this
                // callback.
                exception.printStackTrace();
            }
        }


        @Override
        public void onTokenSuccess(String s) {
            try {
                TokenRet tokenRet = TokenRet.fromJson(s);
                // For example, a success JSON with code "600000" and a token calls
                // loginWithAccessToken(token), which saves the tokens and runs
                // fetchUserInfo("01"). Any other code is ignored.
                if ("600000".equals(tokenRet.getCode())) {
                    loginWithAccessToken(tokenRet.getToken());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

}
