/*
 * Handles uploading a ready-made enterprise seal picture. It lists seal types, checks whether a
 * type is already made, stores the chosen bitmap locally as a PNG, has the server recognise the
 * image for an org and type, and submits the file id with a seal number. getOrgSealMade and
 * recognizeSeal call the same endpoints as OrgScanSealModel's isSealMade and checkSealOcr.
 */
package com.calreren.ztb.seal.mvp.model;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;
import com.calreren.ztb.seal.bean.SealOCRBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import contract.OrgUploadSealModel2;
import io.reactivex.rxjava3.core.Flowable;

public class OrgUploadSealModel extends BaseModel implements OrgUploadSealModel2 {

    @Override
    public Flowable<List<SealTypeBean>> getSealTypes(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).listOrgSealType(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgSealMadeBean> getOrgSealMade(String orgId, String sealType) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).isOrgSealMade(orgId, sealType).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<AuthExpiredResult> submitSeal(String fileId, String orgId, String sealType, String sealNumber) {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).makeOrgSeal(fileId, orgId, sealType, sealNumber).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<SealOCRBean> recognizeSeal(String fileId, String orgId, String sealType) {
        // Recognition here is remote: only the file id, org and type are sent to checkSealImage,
        // and no local pixel work is done.
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).checkSealImage(fileId, orgId, sealType).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    /**
     * The uploaded picture keeps its transparency (PNG).
     */
    @Override
    public Flowable<String> uploadBitmap(Activity activity, Bitmap bitmap) {
        // The file is named upload_<millis>.png in the seal directory, with no org or type in the
        // name. An empty bitmap or a failed write errors the Flowable with an IOException.
        return Flowable.fromCallable(() -> SealImages.save(activity, bitmap, "upload")).compose(RxTransformers.schedulerTransformer());
    }
}
