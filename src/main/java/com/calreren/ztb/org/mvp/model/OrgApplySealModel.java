/*
 * Backs the seal-authorization application form. It loads a seal together with its scenes for an
 * organization, then submits a new application or resubmits one. Each call goes through
 * OrgApiService on the ZTBHttpClient singleton and is composed with the scheduler transformer
 * followed by the data transformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgApplyAuthModel2;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthBean;

import io.reactivex.rxjava3.core.Flowable;

public class OrgApplySealModel extends BaseModel implements OrgApplyAuthModel2 {
    @Override
    public Flowable<OrgApplyAuthBean> getOrgApplyAuth(String orgId, String sealId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getSealAndScene(orgId, sealId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> submitOrgApplyAuth(String orgId, String sealId, String sceneId, String userId, String startTime, String endTime, String remark) {
        // Submitting uses applyLegalSealAuth and resubmitting uses applySealAuth. Both receive the
        // same seven arguments in the same order, so only the endpoint differs.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).applyLegalSealAuth(orgId, sealId, sceneId, userId, startTime, endTime, remark).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> resubmitOrgApplyAuth(String orgId, String sealId, String sceneId, String userId, String startTime, String endTime, String remark) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).applySealAuth(orgId, sealId, sceneId, userId, startTime, endTime, remark).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
