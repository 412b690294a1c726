/*
 * Changes the manager of either a group or a whole organisation, sending the new manager's account
 * id, name and mobile; both requests unwrap an AuthExpiredResult with strictDataTransformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.AuthExpiredSubmitApi;

/**
 * Description:设置机构管理员
 */
public class OrgSetManagerModel extends BaseModel implements AuthExpiredSubmitApi {
    /**
     * Group-level change: orgId and groupId together identify the target and go to
     * changeGroupManager in parameter order.
     */
    @Override
    public Flowable<AuthExpiredResult> submitAuthExpired(String orgId, String groupId, String accountId, String managerName, String managerMobile) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .changeGroupManager(orgId, groupId, accountId, managerName, managerMobile)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.strictDataTransformer());
    }

    /**
     * Organisation-level change via changeOrgManager; it takes no groupId but otherwise uses the
     * same fields and order as submitAuthExpired.
     */
    @Override
    public Flowable<AuthExpiredResult> queryAuthExpiredByRange(String orgId, String accountId, String managerName, String managerMobile) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .changeOrgManager(orgId, accountId, managerName, managerMobile)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.strictDataTransformer());
    }
}
