/*
 * Serves an organisation's received join invite. It reads an invite's status, the user's standing
 * in an organisation and the inviter organisation behind a QR invite, and it submits the join.
 * Each call goes to one OrgApiService endpoint and composes schedulerTransformer then
 * dataTransformer. That includes approveApply, whose declared element type is ZTBHttpResult. The
 * class keeps no state, so the order of calls is left to the caller.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgContractModel;

/**
 * Description:机构收到加入邀请
 */
public class OrgReceiveInviteModel extends BaseModel implements OrgContractModel {


    /**
     * Sends the invite log id to changeGroupStatus, the endpoint OrgMemberListModel calls with a
     * changeId.
     */
    @Override
    public Flowable<ApplyStatusBean> getApplyStatus(String inviteQrLogId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .changeGroupStatus(inviteQrLogId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgInfoBean> getOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgUserStatus(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }


    @Override
    public Flowable<OrgReceiveInviteInfoBean> getOrgInviteInfo(String inviteQrId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getQrInviterOrgInfo(inviteQrId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Sends orgId, name and authorization to inviteJoinOrgByQr in that order.
     */
    @Override
    public Flowable<ZTBHttpResult> approveApply(String orgId, String name, String authorization) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .inviteJoinOrgByQr(orgId, name, authorization)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
