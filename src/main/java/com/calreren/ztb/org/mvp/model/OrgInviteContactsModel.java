/*
 * Sends an SMS invitation request for a phone number into an organization and returns it as a
 * Flowable of ZTBHttpResult. The call comes from the InvitationContract API service and passes
 * through the scheduler transformer and then the result transformer. The caller, such as
 * OrgInviteContactsPresenter.invite, subscribes and owns the subscription.
 */
package com.calreren.ztb.org.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import app.util.RxTransformers;

import api.InvitationContract;

import io.reactivex.rxjava3.core.Flowable;

import contract.OrgInviteContactsModelContract;

/**
 * 短信邀请
 */

public class OrgInviteContactsModel extends BaseModel implements OrgInviteContactsModelContract {

    @Override
    public Flowable<ZTBHttpResult> invite(String phone, String orgId) {
        return ZTBHttpClient.getInstance().getApiService(InvitationContract.class).postInvite(phone, orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
