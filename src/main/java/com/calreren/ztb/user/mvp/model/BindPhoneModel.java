/*
 * Provides the captcha calls used when binding a phone. getVerificationCode fetches a challenge as
 * a VerificationCodeBean. checkVerificationCode submits a code id and a position and yields a
 * CheckVerificationCodeBean. Both use the same endpoints and transformer chain as the matching
 * LoginModel methods.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import contract.VerificationApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class BindPhoneModel extends BaseModel implements VerificationApi {
    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String position) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).verifyCaptcha(codeId, position).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).getCaptchaImage().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
