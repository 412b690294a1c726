/*
 * Reads the status of an organization's main-manager application and revokes such an application
 * by id, both through OrgApiService on the ZTBHttpClient singleton.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.ApplyCancelModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyReviewModel extends BaseModel implements ApplyCancelModel {
    @Override
    public Flowable<ApplyStatusBean> getApplyStatusForm(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getApplyMainManagerStatus(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> cancelApply(String applyId) {
        // Unlike the status query, this composes resultTransformer rather than dataTransformer
        // after the scheduler transformer, so the Flowable is typed as ZTBHttpResult itself.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).revokeApplyMainManager(applyId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }
}
