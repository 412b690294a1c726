/*
 * Reads the audit status of an organisation certificate change as an ApplyStatusBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.ApplyStatusDetailModel;

public class OrgUpdateAuthReviewModel extends BaseModel implements ApplyStatusDetailModel {

    @Override
    public Flowable<ApplyStatusBean> getApplyStatusDetail(String changeId, String changeType, String ytId) {
        // Sends changeId, changeType and ytId to getOrgCertificateAuditsStatus in that order;
        // unlike the single-id status lookups elsewhere, all three are required.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .getOrgCertificateAuditsStatus(changeId, changeType, ytId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());


    }
}
