/*
 * Registers an organization in simplified form with its license file URL, implementing
 * OrgSimpleRegisterModel. The six caller fields and one fixed code are sent through
 * OrgApiService.uploadLegalAuthFile, and the response is unwrapped to an OrgRegisterBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgSimpleRegisterModel;

public class OrgUploadLicenseModel extends BaseModel implements OrgSimpleRegisterModel {

    @Override
    public Flowable<OrgRegisterBean> registerOrgSimple(String orgId, String name, String creditCode,
                                                             String legalName, String address, String fileUrl) {
        // The fixed "00" sits right after orgId. Unlike the certificate upload, no legal ID and no
        // phone number are sent.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class)
                .uploadLegalAuthFile(orgId, "00", name, creditCode, legalName, address, fileUrl)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
