/*
 * Handles a task list: pages through tasks with listTasks and sends audit or revoke actions, each
 * as one OrgApiService request. The two actions use strictDataTransformer to yield
 * AuthExpiredResult, and the list uses dataTransformer to yield a List of OrgWaitTaskBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgWaitTaskBean;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.AuthExpiredWaitApi;

public class OrgReviewApplyModel extends BaseModel implements AuthExpiredWaitApi {
    @Override
    public Flowable<AuthExpiredResult> queryAuthExpiredByOrg(String status) {
        // Sends the single status string to revokeTask as it is.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .revokeTask(status)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.strictDataTransformer());
    }

    @Override
    public Flowable<AuthExpiredResult> queryAuthExpired(String groupId, String groupStatus) {
        // Sends groupId and groupStatus to auditTask in that order.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .auditTask(groupId, groupStatus)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.strictDataTransformer());
    }

    /**
     * Sends both numbers as Strings; for curPageCode 3 the request carries page "3" and size "20".
     */
    @Override
    public Flowable<List<OrgWaitTaskBean>> queryOrgWaitTasks(String orgId, String status, String toAppId, int curPageCode) {
        // page size is fixed at 20
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listTasks(orgId, status, String.valueOf(curPageCode), String.valueOf(20))
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }


}
