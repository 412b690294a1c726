/*
 * Provides the two network calls behind transferring an organization's manager. One loads the
 * organization's groups and the other posts the transfer to a chosen group. Both come from the
 * InvitationContract API service and pass through RxTransformers.schedulerTransformer, then a
 * result or data transformer. Callers receive Flowables and must subscribe themselves.
 */
package com.calreren.ztb.org.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgGroupListBean;

import app.util.RxTransformers;

import java.util.List;

import api.InvitationContract;

import io.reactivex.rxjava3.core.Flowable;

import contract.OrgTransferManagerModelContract;

public class OrgTransferManagerModel extends BaseModel implements OrgTransferManagerModelContract {

    @Override
    public Flowable<List<OrgGroupListBean>> queryOrgGroups(String orgId, String orgCode) {
        // dataTransformer is applied here rather than resultTransformer because the stream's
        // element type is the group list itself, not the ZTBHttpResult wrapper used by
        // transferManager.
        return ZTBHttpClient.getInstance().getApiService(InvitationContract.class).getOrgGroups(orgId, orgCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> transferManager(String orgId, String groupId) {
        return ZTBHttpClient.getInstance().getApiService(InvitationContract.class).postTransferManager(orgId, groupId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
