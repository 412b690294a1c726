/*
 * Gathers the network calls behind login: the Wx OAuth exchange, two token requests, and the
 * captcha fetch and check. Each method gets UserApiService from ZTBHttpClient.getInstance() and
 * fills in fixed literal arguments where an endpoint needs them. It then applies the scheduler
 * transformer followed by dataTransformer. No state is kept, so the methods do not depend on each
 * other's call order.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.bean.WxOauthResultBean;

import contract.LoginApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class LoginModel extends BaseModel implements LoginApi {
    @Override
    public Flowable<WxOauthResultBean> getWxOauthResult(String code, String state) {
        // Only code and state come from the caller. The other three arguments are fixed literals
        // sent unchanged on every call.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).requestWxOauthToken("social", "WECHAT_OPEN", code, "00", state).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<AuthTokenBean> getAuthToken(String accessToken) {
        // The caller's accessToken is always paired with the constant "phone".
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).requestTokenByAccessToken("phone", accessToken).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<AuthTokenBean> refreshAuthToken() {
        // Takes no arguments and sends only the constants "simpleLogin" and "android" to
        // getClientSecret. It yields the same AuthTokenBean type as getAuthToken, but nothing from
        // an earlier token is passed.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).getClientSecret("simpleLogin", "android").compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String position) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).verifyCaptcha(codeId, position).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).getCaptchaImage().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
