/*
 * Gives the settings screen one request through getHomeData. That method calls the logout endpoint
 * and keeps the ZTBHttpResult wrapper via the result transformer instead of unwrapping a bean.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import contract.HomeApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class SettingModel extends BaseModel implements HomeApi {

    @Override
    public Flowable<ZTBHttpResult> getHomeData() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .logout()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
