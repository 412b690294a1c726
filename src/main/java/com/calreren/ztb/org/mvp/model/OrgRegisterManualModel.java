/*
 * Submits twelve base-information fields through registerBaseInfo and returns the resulting
 * OrgRegisterBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgRegisterManualContract;

public class OrgRegisterManualModel extends BaseModel implements OrgRegisterManualContract {

    @Override
    public Flowable<OrgRegisterBean> registerManualOrg(String orgId
            , String orgName
            , String creditCode
            , String legalName
            , String legalIdType
            , String legalIdNumber
            , String licensePic
            , String registerAddressName
            , String registerAddressDetail
            , String authorizeFullname
            , String authorizeIdNumber
            , String businessLicenseConfirm) {

        // Forwards the arguments to registerBaseInfo by position, in declared order. All are
        // Strings, so reordering either list silently swaps fields.
        // OrgRegisterModel.registerOrgFull sends null for the last three; this version sends
        // authorizeFullname, authorizeIdNumber and businessLicenseConfirm.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .registerBaseInfo(orgId, orgName, creditCode, legalName, legalIdType, legalIdNumber, licensePic, registerAddressName, registerAddressDetail, authorizeFullname, authorizeIdNumber, businessLicenseConfirm)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
