/*
 * Looks up an exchange code through the cdkey endpoint and returns the bare ExchangeInfoBean.
 */
package com.calreren.ztb.cdkey.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.cdkey.api.CdkeyApiService;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 查询兑换码
 */
public class ExchangeCodeModel extends BaseModel implements contract.ExchangeCodeModel {

    @Override
    public Flowable<ExchangeInfoBean> getExchangeInfo(String exchangeCode) {
        // The Flowable of ZTBHttpResult from the Retrofit proxy passes through the scheduler
        // transformer and then the data transformer, which together yield a Flowable of the bean
        // itself. No request is sent until a subscriber attaches.
        return ZTBHttpClient.getInstance().getApiService(CdkeyApiService.class).getExchangeInfo(exchangeCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
