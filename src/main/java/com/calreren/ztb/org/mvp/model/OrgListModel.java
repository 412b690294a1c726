/*
 * Lists the organisations returned by listAllOrgs and deletes one by orgId, each as a Flowable
 * built from OrgApiService with the scheduler transformer applied first.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgInfoListApi;

/**
 * Description:已有机构列表
 */
public class OrgListModel extends BaseModel implements OrgInfoListApi {
    /**
     * Takes no arguments, so no filtering or paging happens here; dataTransformer turns the
     * response into a List of OrgInfoBean.
     */
    @Override
    public Flowable<List<OrgInfoBean>> queryAllOrgInfo() {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listAllOrgs()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Uses deleteMyOrg, the same endpoint as OrgRegisterReviewModel.deleteOrgReview; only the
     * ZTBHttpResult wrapper comes back.
     */
    @Override
    public Flowable<ZTBHttpResult> deleteOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .deleteMyOrg(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
