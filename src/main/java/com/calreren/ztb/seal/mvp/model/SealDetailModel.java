/*
 * Fetches one seal's details by seal id from SealApiService.getSealDetail and emits them as a
 * SealDetailBean; no org id is passed, only the seal id.
 */
package com.calreren.ztb.seal.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.seal.bean.SealDetailBean;

import contract.SealDetailModel2;
import io.reactivex.rxjava3.core.Flowable;

public class SealDetailModel extends BaseModel implements SealDetailModel2 {

    @Override
    public Flowable<SealDetailBean> getSealDetail(String sealId) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).getSealDetail(sealId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
