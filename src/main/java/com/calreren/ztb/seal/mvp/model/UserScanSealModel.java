/*
 * Scans a personal seal. It lists personal seal types, checks whether a type is made, lifts a seal
 * of one ink colour out of a photo file, stores a camera bitmap as a PNG, and creates the seal
 * from a file id and a type.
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
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import contract.UserScanSealModel2;
import io.reactivex.rxjava3.core.Flowable;

public class UserScanSealModel extends BaseModel implements UserScanSealModel2 {

    @Override
    public Flowable<List<SealTypeBean>> getSealTypes() {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).listUserSealType().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgSealMadeBean> getSealMadeInfo(String sealType) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).isUserSealMade(sealType).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<String> recognizeSeal(Activity activity, int color, String path) {
        // This is the same local extraction as OrgScanSealModel.scanSeal. Ink pixels are
        // recoloured onto transparency and cropped with a 4-pixel margin, and too little ink fails
        // with an IOException.
        return Flowable.fromCallable(() -> SealImages.extract(activity, path, color)).compose(RxTransformers.schedulerTransformer());
    }

    @Override
    public Flowable<String> scanBitmap(Activity activity, Bitmap bitmap, String sealType) {
        // Unlike the org scan, the seal type goes into the file name, for example
        // photo_02_<millis>.png.
        return Flowable.fromCallable(() -> SealImages.save(activity, bitmap, "photo_" + sealType)).compose(RxTransformers.schedulerTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> createSeal(String fileId, String sealType) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).makeUserSeal(fileId, sealType).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
