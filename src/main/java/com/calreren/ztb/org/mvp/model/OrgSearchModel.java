/*
 * Searches organisations by name and reads the user's status in one organisation. Each goes
 * through one OrgApiService endpoint with the usual chain of schedulerTransformer followed by
 * dataTransformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgInfoApi;

/**
 * Description: 查找机构
 */
public class OrgSearchModel extends BaseModel implements OrgInfoApi {

    /**
     * Forwards orgName unchanged to searchOrgs; an empty name is not filtered out here.
     */
    @Override
    public Flowable<List<OrgInfoBean>> queryOrgInfoList(String orgName) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .searchOrgs(orgName)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Uses getOrgUserStatus, the same endpoint as OrgReceiveInviteModel.getOrgInfo.
     */
    @Override
    public Flowable<OrgInfoBean> queryOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgUserStatus(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
