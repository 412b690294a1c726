/*
 * Wraps five organisation-join and apply-status requests for a presenter, each built the same way:
 * get OrgApiService from ZTBHttpClient.getInstance(), call one endpoint, then compose
 * RxTransformers.schedulerTransformer() followed by a result or data transformer. The model holds
 * no state, so its methods can be called in any order and repeatedly. submitOrgForm declares
 * ZTBHttpResult as its element type. The other four declare a payload bean, OrgRegisterBean or
 * ApplyStatusBean. The three status lookups reach the same endpoints as OrgJoinReviewModel's
 * queryApplyStatus, queryApplyStatusById and queryApplyStatusByType.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgApplyFormModel;

public class OrgJoinModel extends BaseModel implements OrgApplyFormModel {

    /**
     * Joins an existing group with joinOrgAsNormal; resultTransformer leaves ZTBHttpResult as the
     * element type, so callers see the response wrapper rather than a typed payload.
     */
    @Override
    public Flowable<ZTBHttpResult> submitOrgForm(String orgAgentName, String joinReason, String groupId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .joinOrgAsNormal(orgAgentName, joinReason, groupId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    /**
     * Sends the same three leading arguments as submitOrgForm, plus name and mobile, to
     * joinOrgAndCreateGroup; the dataTransformer step yields an OrgRegisterBean.
     */
    @Override
    public Flowable<OrgRegisterBean> registerOrgForm(String orgAgentName, String joinReason, String groupId, String name, String mobile) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .joinOrgAndCreateGroup(orgAgentName, joinReason, groupId, name, mobile)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ApplyStatusBean> getApplyStatusPair(String orgId, String applyType) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getUserIdentity(orgId, applyType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }

    /**
     * Looks up status by a single changeId, unlike the lookups before and after it, which need
     * orgId plus a type string.
     */
    @Override
    public Flowable<ApplyStatusBean> getApplyStatusById(String changeId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getRetrieveOrgStatus(changeId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }

    @Override
    public Flowable<ApplyStatusBean> getApplyStatusByUser(String orgId, String changeApplyType) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getRetrieveOrgGroupStatus(orgId, changeApplyType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }
}
