/*
 * Looks up one organisation's detail by orgId through getOrgDetail and returns an OrgInfoBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgInfoByNoModel;

public class OrgRegisterTypeSelectModel extends BaseModel implements OrgInfoByNoModel {

    /**
     * Uses the same request chain as OrgRegisterSuccessModel.getOrgInfoByCode and
     * OrgModel.queryOrgInfoDetail, so any change to getOrgDetail's response affects all three.
     */
    @Override
    public Flowable<OrgInfoBean> getOrgInfoByNo(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
