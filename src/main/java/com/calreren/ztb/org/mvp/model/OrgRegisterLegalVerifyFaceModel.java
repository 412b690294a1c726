/*
 * Submits a legal-representative face verification for an organisation as one Flowable.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgVerifyModel;

public class OrgRegisterLegalVerifyFaceModel extends BaseModel implements OrgVerifyModel {
    /**
     * Passes orgId and ytId through and adds the fixed third argument "03" on every call;
     * dataTransformer yields an untyped Object.
     */
    @Override
    public Flowable<Object> verifyOrg(String orgId, String ytId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .verifyLegalFaceAuth(orgId, ytId, "03")
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
