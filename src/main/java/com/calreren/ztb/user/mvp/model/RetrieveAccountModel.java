/*
 * Serves account retrieval by binding a new phone, alongside the shared captcha fetch and SMS code
 * check. bindMobile keeps the ZTBHttpResult wrapper through the result transformer. The other two
 * calls use the data transformer to yield their beans.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import contract.MobileBindApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class RetrieveAccountModel extends BaseModel implements MobileBindApi {

    @Override
    public Flowable<ZTBHttpResult> bindMobile(String phone, String smsCode, String userCode, String userId, String type) {
        // Sends the five arguments, in the same order, to verifyNewPhoneForAccountRetrieve.
        // VerifyCodeModel.changePassword calls the same endpoint, so changing its parameters
        // affects both models.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyNewPhoneForAccountRetrieve(phone, smsCode, userCode, userId, type)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String smsCode) {
        // This is the same request as checkVerificationCode in LoginVerifyModel, ModifyPhoneModel
        // and VerifyCodeModel.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyCaptcha(phone, smsCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getCaptchaImage()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
