/*
 * Fetches trading-platform lists over HTTP through the shared client's PlatformApi service. Both
 * methods build a Flowable, apply the scheduler transformer and then the data transformer, and
 * return the resulting List<PlatformInfoBean> stream. Nothing is requested until the presenter
 * subscribes.
 */
package com.calreren.ztb.platform.mvp.model;

import app.util.RxTransformers;

import bc.IPlatformSelectModel;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import platform.PlatformApi;

public class PlatformSelectModel extends BaseModel implements IPlatformSelectModel {
    @Override
    public Flowable<List<PlatformInfoBean>> searchPlatforms(String name) {
        // The first query argument is the fixed string "01"; only the name changes from call to
        // call.
        return ZTBHttpClient.getInstance().getApiService(PlatformApi.class)
                .getPlatformList("01", name)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<PlatformInfoBean>> fetchPlatformsByCategory(String categoryCode, String searchTerm, String isBuyed) {
        // All three arguments are passed through unchanged, so the caller alone decides the
        // category code, search term and isBuyed value.
        return ZTBHttpClient.getInstance().getApiService(PlatformApi.class)
                .getPlatformListForOrder(categoryCode, searchTerm, isBuyed)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
