/*
 * Sends a group's business-licence confirmation through editOrgBusinessLicense and returns an
 * AuthExpiredResult.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.AuthExpiredApi;

/**
 * Description:机构授权书Model
 */
public class OrgLicenseModel extends BaseModel implements AuthExpiredApi {

    /**
     * Passes groupId and businessLicenseConfirm to editOrgBusinessLicense, a write-style endpoint
     * despite the query-style method name; strictDataTransformer, not dataTransformer, unwraps the
     * AuthExpiredResult.
     */
    @Override
    public Flowable<AuthExpiredResult> queryAuthExpiredStatus(String groupId, String businessLicenseConfirm) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .editOrgBusinessLicense(groupId, businessLicenseConfirm)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.strictDataTransformer());
    }
}
