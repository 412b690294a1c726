/*
 * Fetches the latest information-change review status of one organization for the
 * ApplyStatusLatestModel contract. The request comes from the OrgApiService that the shared
 * ZTBHttpClient provides, and it is returned as a Flowable for a presenter to subscribe to.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.ApplyStatusLatestModel;

/**
 * 更新信息审核Model实现
 */
public class OrgUpdateReviewModel extends BaseModel implements ApplyStatusLatestModel {

    @Override
    public Flowable<ApplyStatusBean> getLatestApplyStatus(String orgId) {
        // The orgId goes straight to getOrgInfoChangeStatus. The scheduler transformer is applied
        // before the data transformer, and the ApplyStatusBean the caller receives is what
        // dataTransformer yields.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class)
                .getOrgInfoChangeStatus(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
