/*
 * Reads an organization's detail, calls exitOrg for an organization id, and lists a user's groups
 * within an organization. Each call is built on the ZTBHttpClient singleton and OrgApiService and
 * composes the scheduler transformer first.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgInfoQueryApi;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class OrgBaseInfoModel extends BaseModel implements OrgInfoQueryApi {
    @Override
    public Flowable<OrgInfoBean> queryOrgDetail(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getOrgDetail(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> removeOrgMember(String orgId) {
        // Sends only orgId to exitOrg and composes resultTransformer, whereas both queries in this
        // class compose dataTransformer.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).exitOrg(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<List<OrgGroupListBean>> queryOrgGroupList(String orgId, String userId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).listMemberGroups(orgId, userId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
