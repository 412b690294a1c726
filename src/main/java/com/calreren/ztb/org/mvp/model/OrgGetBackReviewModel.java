/*
 * Tracks and revokes organization retrieval applications at two levels: the whole organization by
 * its id, and one group by organization and group id. It also reads the organization's base info.
 * The status and info calls compose dataTransformer; the two revoke calls compose
 * resultTransformer and are typed as a Flowable of Object.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.ApplyStatusQueryModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

public class OrgGetBackReviewModel extends BaseModel implements ApplyStatusQueryModel {
    @Override
    public Flowable<ApplyStatusBean> getApplyStatusOne(String orgId, String groupId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getRetrieveOrgGroupStatus(orgId, groupId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<Object> getOrgIdentity(String orgId) {
        // Calls revokeRetrieveOrg, the organization-level revoke. getOrgObject below is the
        // group-level counterpart, using revokeRetrieveOrgGroup.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).revokeRetrieveOrg(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<OrgInfoBean> getOrgInfoById(String orgId) {
        // Uses getOrgBaseInfo, not the getOrgDetail endpoint that other models here call to get an
        // OrgInfoBean.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getOrgBaseInfo(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<Object> getOrgObject(String orgId, String groupId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).revokeRetrieveOrgGroup(orgId, groupId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<ApplyStatusBean> getApplyStatusByCode(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getRetrieveOrgStatus(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
