/*
 * Submits organization retrieval requests in two forms. One targets a group of a known
 * organization by its ids; the other targets an organization identified by name, credit code and
 * legal person's name. Both attach a reason and a file URL and emit an OrgRegisterBean after the
 * scheduler and data transformers.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgRegisterSubmitModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;

public class OrgGetBackModel extends BaseModel implements OrgRegisterSubmitModel {
    @Override
    public Flowable<OrgRegisterBean> submitOrgRegister(String orgId, String groupId, String reason, String fileUrl) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).retrieveOrgGroup(orgId, groupId, reason, fileUrl).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgRegisterBean> submitOrgRegisterExt(String orgName, String creditCode, String legalName, String reason, String fileUrl) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).retrieveOrg(orgName, creditCode, legalName, reason, fileUrl).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
