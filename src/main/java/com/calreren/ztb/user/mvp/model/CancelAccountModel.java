/*
 * Implements the generic DictionaryApi.getDictionaries by calling UserApiService.getLogoffRemark.
 * The result arrives as a single DictionaryBean after the scheduler and dataTransformer steps.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import contract.DictionaryApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class CancelAccountModel extends BaseModel implements DictionaryApi {
    @Override
    public Flowable<DictionaryBean> getDictionaries() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).getLogoffRemark().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
