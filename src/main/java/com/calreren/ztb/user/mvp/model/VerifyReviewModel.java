/*
 * getUserInfo sends the getUserCertificationStatus request and returns its reply as a UserInfo,
 * unwrapped by the data transformer.
 */
package com.calreren.ztb.user.mvp.model;

import contract.UserInfoApi;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class VerifyReviewModel extends BaseModel implements UserInfoApi {

    @Override
    public Flowable<UserInfo> getUserInfo() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getUserCertificationStatus()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
