/*
 * Uploads an app log file as a multipart request. It pairs the caller's file part with a text part
 * holding the platform name. The ZTBHttpResult wrapper is kept through the result transformer.
 */
package com.calreren.ztb.user.mvp.model;

import contract.FileUploadApi;

import app.util.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import okhttp3.MultipartBody;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class UploadLogModel extends BaseModel implements FileUploadApi {

    @Override
    public Flowable<ZTBHttpResult> uploadFile(MultipartBody.Part logFile) {
        // form field identifying the uploading platform
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "android");

        // The description part and then the log file part are passed to uploadAppLog in that
        // order.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .uploadAppLog(description, logFile)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
