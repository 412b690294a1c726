/*
 * Backs the join-application review flow: reads an organisation's join state, sends a reminder,
 * revokes the application and offers three apply-status lookups. Each method gets OrgApiService
 * from ZTBHttpClient.getInstance(), calls one endpoint and composes schedulerTransformer. The
 * remind and revoke calls then use resultTransformer and return ZTBHttpResult, while the typed
 * reads use dataTransformer. No fields are kept, so the calls are independent of one another.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgJoinStateBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.ApplyStatusApi;

public class OrgJoinReviewModel extends BaseModel implements ApplyStatusApi {

    @Override
    public Flowable<OrgJoinStateBean> queryOrgJoinState(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getJoinApplyStatus(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Sends orgId to remindJoinApplyManager; the element type is the ZTBHttpResult wrapper, so
     * there is no bean payload to read.
     */
    @Override
    public Flowable<ZTBHttpResult> submitApply(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .remindJoinApplyManager(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    /**
     * Revokes the join application for orgId via revokeJoinApply, with the same result handling as
     * submitApply.
     */
    @Override
    public Flowable<ZTBHttpResult> cancelApply(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .revokeJoinApply(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    /**
     * These three lookups hit the same endpoints as OrgJoinModel's getApplyStatusById,
     * getApplyStatusPair and getApplyStatusByUser, so a change to one endpoint's response shape
     * affects both models.
     */
    @Override
    public Flowable<ApplyStatusBean> queryApplyStatusById(String changeId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getRetrieveOrgStatus(changeId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ApplyStatusBean> queryApplyStatus(String orgId, String applyType) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getUserIdentity(orgId, applyType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ApplyStatusBean> queryApplyStatusByType(String orgId, String changeApplyType) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getRetrieveOrgGroupStatus(orgId, changeApplyType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }


}
