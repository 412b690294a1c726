/*
 * Sends an organisation's editable profile details, from introduction to authorised person,
 * through editOrgInfo and returns an OrgRegisterBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgExtendedRegisterModel;

public class OrgUpdateInfoModel extends BaseModel implements OrgExtendedRegisterModel {

    @Override
    public Flowable<OrgRegisterBean> registerOrgExtended(String orgId, String introduce, String codePic, String registerAddressName, String registerAddressDetail, String homePage, String email, String authorizeFullname, String authorizeIdNumber) {
        // Forwards the nine String values by position in parameter order, so reordering either
        // list silently swaps fields. authorizeFullname and authorizeIdNumber also appear in
        // OrgRegisterManualModel's call, which goes to the separate registerBaseInfo endpoint.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .editOrgInfo(orgId,
                        introduce,
                        codePic,
                        registerAddressName,
                        registerAddressDetail,
                        homePage,
                        email,
                        authorizeFullname,
                        authorizeIdNumber

                )
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
