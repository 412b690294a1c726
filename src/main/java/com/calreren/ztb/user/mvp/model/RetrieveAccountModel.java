package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import contract.MobileBindApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import re.c_2;

import app.api2.UserApiService;

/**
 * Model for binding a new phone during account retrieval, plus the shared captcha requests.
 */
public class RetrieveAccountModel extends BaseModel implements MobileBindApi {

    /**
     * Uses resultTransformer, not dataTransformer, so the caller gets the whole ZTBHttpResult
     * instead of a bean.
     */
    @Override
    public c_2<ZTBHttpResult> bindMobile(String phone, String smsCode, String userCode, String userId, String type) {
        // VerifyCodeModel.changePassword sends this same request with the same argument order.
        // Both must change if the server order changes.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyNewPhoneForAccountRetrieve(phone, smsCode, userCode, userId, type)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.resultTransformer());
    }

    @Override
    public c_2<CheckVerificationCodeBean> checkVerificationCode(String phone, String smsCode) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyCaptcha(phone, smsCode)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());
    }

    @Override
    public c_2<VerificationCodeBean> getVerificationCode() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getCaptchaImage()
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());
    }
}
