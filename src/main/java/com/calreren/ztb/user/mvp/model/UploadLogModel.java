package com.calreren.ztb.user.mvp.model;

import contract.FileUploadApi;

import app.util.RxTransformers;

import cg.o_2;
import cg.p;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import okhttp3.m_2;

import re.c_2;

import app.api2.UserApiService;

public class UploadLogModel extends BaseModel implements FileUploadApi {

    /**
     * logFile is passed through unchanged as the file part, so the caller must build it.
     */
    @Override
    public c_2<ZTBHttpResult> uploadFile(m_2.b_2 logFile) {
        // form field identifying the uploading platform
        p description = p.d(o_2.d("multipart/form-data"), "android");

        // resultTransformer keeps the whole ZTBHttpResult, since this upload returns no bean.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .uploadAppLog(description, logFile)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.resultTransformer());
    }
}
