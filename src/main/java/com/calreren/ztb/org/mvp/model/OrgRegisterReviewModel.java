/*
 * Loads the temporary audit record for an organisation's registration and deletes that
 * organisation, both keyed by orgId.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgRegisterReviewModel2;

/**
 * Description:机构注册审核 Model
 */
public class OrgRegisterReviewModel extends BaseModel implements OrgRegisterReviewModel2 {
    @Override
    public Flowable<OrgRegisterReviewBean> getOrgRegisterReview(String orgId) {
        // dataTransformer unwraps getTempOrgAuditInfo's payload into an OrgRegisterReviewBean.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getTempOrgAuditInfo(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> deleteOrgReview(String orgId) {
        // Makes the same deleteMyOrg call as OrgListModel.deleteOrgInfo; resultTransformer leaves
        // ZTBHttpResult as the element, so callers get the response wrapper, not a bean.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .deleteMyOrg(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
