/*
 * Implements ProfileApi.changeName by sending the real name and ID number, in that order, to
 * UserApiService.checkIdNumber. The scheduler transformer is applied first, and dataTransformer
 * then yields the CommonBean payload.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import contract.ProfileApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class BasicInfoCommitModel extends BaseModel implements ProfileApi {
    @Override
    public Flowable<CommonBean> changeName(String realName, String idNumber) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).checkIdNumber(realName, idNumber).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
