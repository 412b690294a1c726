/*
 * Sends a legal seal application in one request, passing the org id, file id, manual service
 * status and validity period straight to SealApiService.applyLegalSeal.
 */
package com.calreren.ztb.seal.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.common.bean.CommonBean;

import io.reactivex.rxjava3.core.Flowable;
import sealcontract.ApplyLegalSealModel2;

public class ApplyLegalSealModel extends BaseModel implements ApplyLegalSealModel2 {

    @Override
    public Flowable<CommonBean> applyLegalSeal(String orgId, String fileId, String manualServiceStatus, String validityPeriod) {
        // Every network call in these seal models applies the scheduler transformer first and the
        // data transformer second, so keep that order when adding calls.
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).applyLegalSeal(orgId, fileId, manualServiceStatus, validityPeriod).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
