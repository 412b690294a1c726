/*
 * Makes a personal seal from a template. It asks whether a type 02 seal is already made, writes
 * the seal bitmap to a local PNG, and creates the seal from a file id and a type through
 * makeUserSeal.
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

import contract.UserMakeSealModel2;
import io.reactivex.rxjava3.core.Flowable;

public class UserMakeSealModel extends BaseModel implements UserMakeSealModel2 {

    /**
     * Templates make personal name seals (type "02").
     */
    @Override
    public Flowable<OrgSealMadeBean> getSealMadeInfo() {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).isUserSealMade("02").compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<String> uploadBitmap(Activity activity, Bitmap bitmap) {
        // The file is named user_seal_<millis>.png in the seal directory, and the Flowable emits
        // that path. An empty bitmap or a failed write produces an IOException instead.
        return Flowable.fromCallable(() -> SealImages.save(activity, bitmap, "user_seal")).compose(RxTransformers.schedulerTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> createSeal(String fileId, String sealType) {
        // Unlike getSealMadeInfo, the type here comes from the caller and is not fixed to 02.
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).makeUserSeal(fileId, sealType).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
