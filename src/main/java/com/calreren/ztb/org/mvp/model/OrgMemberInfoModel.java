/*
 * Fetches one member's detail within an organisation and sends a removeGroupMember request, both
 * as Flowables from OrgApiService.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgMemberApi;

/**
 * Description: 成员信息
 */
public class OrgMemberInfoModel extends BaseModel implements OrgMemberApi {

    /**
     * Forwards accountId and orgId to getMemberDetail in that order; dataTransformer yields an
     * OrgMemberInfoBean.
     */
    @Override
    public Flowable<OrgMemberInfoBean> queryOrgMemberInfo(String accountId, String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getMemberDetail(accountId, orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Sends removeGroupMember with accountId and groupId, keyed by group rather than by orgId as
     * in queryOrgMemberInfo; strictDataTransformer yields an AuthExpiredResult.
     */
    @Override
    public Flowable<AuthExpiredResult> queryOrgMemberAuth(String accountId, String groupId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .removeGroupMember(accountId, groupId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.strictDataTransformer());
    }
}
