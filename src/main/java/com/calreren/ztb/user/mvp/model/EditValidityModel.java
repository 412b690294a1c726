/*
 * Implements ContentApi.getContent as a write. It calls updateUserIdCard with three empty strings
 * and validity as the fourth argument, and returns the ZTBHttpResult after resultTransformer
 * rather than any content.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import contract.ContentApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class EditValidityModel extends BaseModel implements ContentApi {
    @Override
    public Flowable<ZTBHttpResult> getContent(String validity) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).updateUserIdCard("", "", "", validity).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }
}
