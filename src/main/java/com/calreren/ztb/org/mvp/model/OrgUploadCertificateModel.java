/*
 * Submits an organization authorization form together with its uploaded file URL, implementing
 * OrgAuthFormModel. The one method forwards the caller's eight fields to
 * OrgApiService.uploadBusinessAuthFile, adds two fixed codes, and returns the raw ZTBHttpResult as
 * a Flowable.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgAuthFormModel;

public class OrgUploadCertificateModel extends BaseModel implements OrgAuthFormModel {

    @Override
    public Flowable<ZTBHttpResult> submitOrgAuthForm(String orgId, String name, String creditCode,
                                                           String legalName, String legalId, String address,
                                                           String phone, String fileUrl) {
        // The first "01" goes right after orgId and the second between address and phone, so this
        // argument order must match the service method's parameters. resultTransformer is used
        // instead of dataTransformer, so callers get the whole ZTBHttpResult and not an unwrapped
        // body.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class)
                .uploadBusinessAuthFile(orgId, "01", name, creditCode, legalName, legalId, address, "01", phone, fileUrl)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
