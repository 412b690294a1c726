/*
 * Fetches the list of platforms for the legal seal from SealApiService.listLegalSealPlatform and
 * passes it on as PlatformInfoBean items.
 */
package com.calreren.ztb.seal.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.common.contract.PlatformInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import sealcontract.LegalSealSupportPlatformModel2;

public class LegalSealSupportPlatformModel extends BaseModel implements LegalSealSupportPlatformModel2 {

    @Override
    public Flowable<List<PlatformInfoBean>> getSupportPlatforms() {
        // Unlike the org calls, this request carries no parameters at all, not even an org id.
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).listLegalSealPlatform().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
