/*
 * Redeems an exchange code, to an organisation when an orgId is given.
 */
package com.calreren.ztb.cdkey.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.cdkey.api.CdkeyApiService;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 使用兑换码
 */
public class ExchangeCodeUseModel extends BaseModel implements contract.ExchangeCodeUseModel {

    @Override
    public Flowable<ExchangeInfoBean> exchange(String orgId, String id) {
        // Retrofit omits a @Field whose value is null, so a null orgId sends only id, and the
        // endpoint then credits the personal account. The transformers turn the wrapped result
        // into the bare bean.
        return ZTBHttpClient.getInstance().getApiService(CdkeyApiService.class).exchange(orgId, id)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
