/*
 * Loads one page of an org's seal records for a seal type from listOrgSealRecord.
 */
package com.calreren.ztb.seal.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.common.contract.SealInfoBean;

import java.util.List;

import contract.SealRecordModel;
import io.reactivex.rxjava3.core.Flowable;

public class OrgSealRecordModel extends BaseModel implements SealRecordModel {

    /**
     * Pages of 20, the size the list screens expect.
     */
    @Override
    public Flowable<List<SealInfoBean>> getSealRecords(String orgId, String sealType, int page) {
        // The page value is passed through untouched, never checked or clamped, so the caller owns
        // its numbering.
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).listOrgSealRecord(orgId, sealType, page, 20).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
