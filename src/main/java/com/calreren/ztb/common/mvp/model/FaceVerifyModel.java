/*
 * Wraps two face-verification endpoints of the ZTB API service, each returning a Flowable that
 * FaceVerifyPresenter subscribes to. Neither method keeps state between calls.
 */
package com.calreren.ztb.common.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import api.ZTBApiService;

import io.reactivex.rxjava3.core.Flowable;

import contract.FaceVerifyModelContract;

import app.util.RxTransformers;

public class FaceVerifyModel extends BaseModel implements FaceVerifyModelContract {

    @Override
    public Flowable<CommonBean> verifyFaceImage(String userName, String idCard, String Image1B64, String fromSource) {

        // Passes all four arguments unchanged to postFaceImageVerify, then applies the scheduler
        // transformer before the data transformer, so the result arrives typed as CommonBean.
        return ZTBHttpClient.getInstance().getApiService(ZTBApiService.class)
                .postFaceImageVerify(userName, idCard, Image1B64, fromSource)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }

    @Override
    public Flowable<FaceVerifyBean> submitFaceVerify(String userName, String Image1B64, String fromSource, String regionCode, String platform) {

        // Builds the same chain as verifyFaceImage against postFaceVerify, without the ID card and
        // with region and platform added, and yields a FaceVerifyBean.
        return ZTBHttpClient.getInstance().getApiService(ZTBApiService.class)
                .postFaceVerify(userName, Image1B64, fromSource, regionCode, platform)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }

}
