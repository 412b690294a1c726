/*
 * Queries an organization's change-group application status through changeGroupStatus, using only
 * the organization id. It returns a Flowable of ApplyStatusBean composed with the scheduler
 * transformer and then the data transformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.ApplyStatusQueryApi;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

public class OrgChangeGroupReviewModel extends BaseModel implements ApplyStatusQueryApi {
    @Override
    public Flowable<ApplyStatusBean> queryApplyStatusByCode(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).changeGroupStatus(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
