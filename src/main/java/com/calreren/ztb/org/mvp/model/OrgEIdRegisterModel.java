/*
 * Handles electronic-license organization registration. One call registers an organization by name
 * and credit code; the other edits an organization's name and credit code by its id.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgAuthModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;

public class OrgEIdRegisterModel extends BaseModel implements OrgAuthModel {
    @Override
    public Flowable<ZTBHttpResult> submitOrgAuth(String orgId, String orgName, String creditCode) {
        // Composes resultTransformer, so callers get a ZTBHttpResult rather than a data bean. The
        // registration call below uses dataTransformer and yields an OrgRegisterBean.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).editElectricLicenseOrgInfo(orgId, orgName, creditCode).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<OrgRegisterBean> getOrgRegisterInfo(String orgName, String creditCode) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).registerElectricLicenseOrg(orgName, creditCode).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
