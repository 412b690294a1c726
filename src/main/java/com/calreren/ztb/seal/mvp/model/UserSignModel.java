/*
 * Handles a handwritten signature. It saves the drawn signature bitmap as a local PNG, asks
 * whether a type 01 seal is made, and creates the seal from a file id. The type is fixed in both
 * network calls, so callers never pass one.
 */
package com.calreren.ztb.seal.mvp.model;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;

import contract.UserSignModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * A handwritten signature is the personal seal of type "01".
 */
public class UserSignModel extends BaseModel implements UserSignModel2 {

    @Override
    public Flowable<String> uploadBitmap(Activity activity, Bitmap bitmap) {
        // The file is written as sign_<millis>.png in the seal directory. A null or zero-size
        // bitmap errors the Flowable with an IOException.
        return Flowable.fromCallable(() -> SealImages.save(activity, bitmap, "sign")).compose(RxTransformers.schedulerTransformer());
    }

    @Override
    public Flowable<OrgSealMadeBean> getSealMadeInfo() {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).isUserSealMade("01").compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> createSign(String fileId) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).makeUserSeal(fileId, "01").compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
