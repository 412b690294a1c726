package com.calreren.ztb.common.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import api.ZTBApiService;

import re.c_2;

import contract.FaceVerifyModelContract;

import app.util.RxTransformers;

public class FaceVerifyModel extends BaseModel implements FaceVerifyModelContract {

    @Override
    public c_2<CommonBean> verifyFaceImage(String userName, String idCard, String Image1B64, String fromSource) {

        return ZTBHttpClient.getInstance().getApiService(ZTBApiService.class)
                .postFaceImageVerify(userName, idCard, Image1B64, fromSource)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());

    }

    @Override
    public c_2<FaceVerifyBean> submitFaceVerify(String userName, String Image1B64, String fromSource, String regionCode, String platform) {

        return ZTBHttpClient.getInstance().getApiService(ZTBApiService.class)
                .postFaceVerify(userName, Image1B64, fromSource, regionCode, platform)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());

    }

}
