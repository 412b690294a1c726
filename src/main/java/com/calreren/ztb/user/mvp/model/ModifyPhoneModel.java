/*
 * Backs the phone-change flow with three independent requests: fetching a captcha image, checking
 * a phone and SMS code pair, and verifying the account's original phone. Each call is built from
 * the ZTBHttpClient singleton and unwrapped to its bean by the data transformer.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import contract.AccountVerifyApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class ModifyPhoneModel extends BaseModel implements AccountVerifyApi{

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String phone, String smsCode) {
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

    @Override
    public Flowable<AccountRetrieveBean> retrieveAccount(String userId, String phone) {
        // The contract calls this retrieveAccount, but the request sent is verifyOrigPhone, with
        // userId first and phone second.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyOrigPhone(userId, phone)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
