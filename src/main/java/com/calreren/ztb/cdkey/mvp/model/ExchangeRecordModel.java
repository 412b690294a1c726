/*
 * Fetches one page of exchange records as a bare list.
 */
package com.calreren.ztb.cdkey.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.cdkey.api.CdkeyApiService;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 兑换记录
 */
public class ExchangeRecordModel extends BaseModel implements contract.ExchangeRecordModel {

    /**
     * page is sent as the current field and size as the size field. The two transformers turn the
     * Flowable of ZTBHttpResult into a Flowable of the list, and the request starts only when
     * something subscribes.
     */
    @Override
    public Flowable<List<ExchangeInfoBean>> listRecords(int page, int size) {
        return ZTBHttpClient.getInstance().getApiService(CdkeyApiService.class).listExchangeRecord(page, size)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
