/*
 * Gives the organization account-authorization step two network calls built on OrgApiService. One
 * uploads bank account, legal-person and file details; the other fetches the organization detail.
 * Each call takes the service from the ZTBHttpClient singleton and composes the scheduler
 * transformer before the data transformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgRegisterModel2;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;

public class OrgAccountAuthModel extends BaseModel implements OrgRegisterModel2 {
    @Override
    public Flowable<OrgRegisterBean> registerOrg(String orgId, String accountName, String bankName, String bankBranch, String bankAccount, String legalName, String legalPhone, String fileUrl) {
        // Sends the fixed value "01" as the second argument on every call, so the caller cannot
        // choose it.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).uploadBankAuthFile(orgId, "01", accountName, bankName, bankBranch, bankAccount, legalName, legalPhone, fileUrl).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgInfoBean> getOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getOrgDetail(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
