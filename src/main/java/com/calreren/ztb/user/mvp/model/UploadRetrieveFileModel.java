/*
 * Sends a user id plus four card values, in order, to the uploadAccountRetrieveVerifyFile
 * endpoint, under the contract method name bindAccount. The reply is unwrapped to a CommonBean by
 * the data transformer.
 */
package com.calreren.ztb.user.mvp.model;

import contract.BindAccountApi;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class UploadRetrieveFileModel extends BaseModel implements BindAccountApi {

    @Override
    public Flowable<CommonBean> bindAccount(String userId, String originCard1, String originCard2, String originCard3, String originCard4) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .uploadAccountRetrieveVerifyFile(userId, originCard1, originCard2, originCard3, originCard4)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
