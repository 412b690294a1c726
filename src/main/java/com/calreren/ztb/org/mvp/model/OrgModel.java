/*
 * Supplies an organisation's detail, the status of an info-change request and its authorisation
 * expiry time. Each comes as a Flowable from a single OrgApiService endpoint, passed through
 * schedulerTransformer and then dataTransformer. Nothing is cached in this class, and the three
 * calls do not depend on one another.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgInfoStatusApi;

/**
 * Description: 机构信息状态
 */
public class OrgModel extends BaseModel implements OrgInfoStatusApi {

    /**
     * getOrgDetail is also used by OrgRegisterSuccessModel.getOrgInfoByCode and
     * OrgRegisterTypeSelectModel.getOrgInfoByNo.
     */
    @Override
    public Flowable<OrgInfoBean> queryOrgInfoDetail(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ApplyStatusBean> queryApplyStatusByOrg(String changeId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgInfoChangeStatus(changeId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }

    /**
     * Keyed by groupId, not orgId, and unwrapped to an OrgAuthTimeDetail through
     * getOrgAuthExpireTime.
     */
    @Override
    public Flowable<OrgAuthTimeDetail> queryOrgAuthTimeDetail(String groupId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgAuthExpireTime(groupId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
