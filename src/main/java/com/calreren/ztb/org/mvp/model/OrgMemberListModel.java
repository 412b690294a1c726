/*
 * Reads an organisation's member groups, filtered by a type string, and looks up a change status
 * by changeId. Each call goes through one OrgApiService endpoint with the usual chain of
 * schedulerTransformer followed by dataTransformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.ApplyGroupApi;

/**
 * Description:成员列表
 */
public class OrgMemberListModel extends BaseModel implements ApplyGroupApi {
    /**
     * Forwards orgId and type unchanged to listMemberGroups; the result is a List of
     * OrgGroupListBean.
     */
    @Override
    public Flowable<List<OrgGroupListBean>> queryOrgGroupListByType(String orgId, String type) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listMemberGroups(orgId, type)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }

    /**
     * Calls changeGroupStatus, the same endpoint OrgReceiveInviteModel.getApplyStatus calls with
     * an invite log id.
     */
    @Override
    public Flowable<ApplyStatusBean> queryApplyStatusForOrg(String changeId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .changeGroupStatus(changeId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }


}
