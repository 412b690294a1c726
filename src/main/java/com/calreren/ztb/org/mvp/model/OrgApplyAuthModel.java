/*
 * Lists seal-authorization application records through listMySealApplies and revokes one by its id
 * through revokeSealAuth. Both calls are built on the ZTBHttpClient singleton and composed with
 * the scheduler transformer and then the data transformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgAuthRecordModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyAuthModel extends BaseModel implements OrgAuthRecordModel {
    @Override
    public Flowable<List<OrgApplyAuthRecordBean>> getOrgApplyAuthRecords(String orgId, String sealId, String status, int pageNum, String keyword) {
        // The literal 20 is passed right after pageNum, so every page is requested with that same
        // value. Status and keyword go through unchanged.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).listMySealApplies(orgId, sealId, status, pageNum, 20, keyword).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> cancelOrgApply(String applyId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).revokeSealAuth(applyId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
