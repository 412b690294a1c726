/*
 * Sends the organization, group and user ids to joinOrgAsNormal and returns a Flowable of
 * ZTBHttpResult, composed with the scheduler transformer and then resultTransformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgEnrollApi;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;

public class OrgChangeGroupModel extends BaseModel implements OrgEnrollApi {
    @Override
    public Flowable<ZTBHttpResult> submitOrgEnroll(String orgId, String groupId, String userId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).joinOrgAsNormal(orgId, groupId, userId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }
}
