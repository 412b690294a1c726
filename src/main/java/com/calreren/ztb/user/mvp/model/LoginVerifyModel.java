/*
 * Supplies the login screen's network calls: password sign-in, account registration, checking a
 * verification code and fetching a captcha. Each method gets the UserApiService from the
 * ZTBHttpClient singleton and calls one endpoint. It then composes the shared scheduler
 * transformer and then the data transformer, so subscribers receive the unwrapped bean type named
 * in the return type. No state is kept between calls, so the methods can be called in any order.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import contract.PasswordLoginApi;

import app.api2.UserApiService;

import io.reactivex.rxjava3.core.Flowable;

public class LoginVerifyModel extends BaseModel implements PasswordLoginApi {

    @Override
    public Flowable<AuthTokenBean> loginWithPassword(String phone, String password, String prompt, String type) {
        // Appends the fixed literal "sms" after the caller's four arguments, so the caller cannot
        // choose that last value; prompt and type pass through unchanged.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .requestAuthTokenByPhone(phone, password, prompt, type, "sms")
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<AuthTokenBean> registerAccount(String phone, String unionId, String nickName, String smsCode, String userCode, String type) {
        // Only phone, unionId, nickName, smsCode, userCode and type come from the caller. The
        // first, second, fourth and last arguments are fixed literals sent on every registration.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .requestAuthTokenByLogin("social", "WECHAT_OPEN", phone, "01", unionId, nickName, smsCode, userCode, type, "sms")
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String smsCode) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyCaptcha(phone, smsCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        // Takes no input; the result is whatever the captcha endpoint returns, unwrapped to a
        // VerificationCodeBean.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getCaptchaImage()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
