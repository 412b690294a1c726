/*
 * Fetches one organisation's detail as an OrgInfoBean through getOrgDetail.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgInfoByCodeModel;

public class OrgRegisterSuccessModel extends BaseModel implements OrgInfoByCodeModel {

    /**
     * Takes an orgId, not a code, and forwards it unchanged; OrgModel and
     * OrgRegisterTypeSelectModel issue the same request.
     */
    @Override
    public Flowable<OrgInfoBean> getOrgInfoByCode(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

}
