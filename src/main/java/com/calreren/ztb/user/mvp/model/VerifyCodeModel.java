package com.calreren.ztb.user.mvp.model;

import contract.AccountSecurityApi;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import re.c_2;

import app.api2.UserApiService;

/**
 * Model for account security steps. Methods returning ZTBHttpResult use resultTransformer, and the
 * rest use dataTransformer.
 */
public class VerifyCodeModel extends BaseModel implements AccountSecurityApi {

    /**
     * Sends verifyNewPhoneForAccountRetrieve, with resetCode in the slot that
     * RetrieveAccountModel.bindMobile fills with type.
     */
    @Override
    public c_2<ZTBHttpResult> changePassword(String phone, String smsCode, String userCode, String userId, String resetCode) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyNewPhoneForAccountRetrieve(phone, smsCode, userCode, userId, resetCode)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.resultTransformer());
    }

    /**
     * phone and type go to sendPhoneCode unchanged, and the CommonBean comes from the response
     * data.
     */
    @Override
    public c_2<CommonBean> sendPhoneCode(String phone, String type) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .sendPhoneCode(phone, type)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());
    }

    /**
     * Same verifyCaptcha request as the other models. Nothing is validated before sending.
     */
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

    /**
     * The request sent here is logoffUser, carrying email and emailCode.
     */
    @Override
    public c_2<CommonBean> updateEmail(String email, String emailCode) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .logoffUser(email, emailCode)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());
    }

    /**
     * Calls modifyNewPhone and returns the whole ZTBHttpResult, with no payload bean.
     */
    @Override
    public c_2<ZTBHttpResult> bindPhone(String phone, String phoneCode, String userCode, String userId) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .modifyNewPhone(phone, phoneCode, userCode, userId)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.resultTransformer());
    }
}
