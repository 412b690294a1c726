/*
 * Sends a phone verification request with device type, package name, phone, signature and
 * timestamp, all passed through unchanged in that order. The reply is unwrapped to an SmsBean.
 * Signature and timestamp are not computed here, so the caller supplies both as ready strings.
 */
package com.calreren.ztb.user.mvp.model;

import contract.SmsAuthModel2;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

/**
 * @ Describe 短信认证 model
 */
public class SmsAuthModel extends BaseModel implements SmsAuthModel2 {

    @Override
    public Flowable<SmsBean> userPhoneVerify(String deviceType, String packageName, String phone, String signature, String timestamp) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .userPhoneVerify(deviceType, packageName, phone, signature, timestamp)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
