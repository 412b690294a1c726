/*
 * Serves the seal-authorization record list. It pages through records from listAllSealApplies or
 * listMySealApplies, revokes an application, and calls takeBackSealAuth for an application id.
 * Every call is built on the ZTBHttpClient singleton and OrgApiService and composes the scheduler
 * transformer first.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgApplyAuthApi;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class OrgAuthListModel extends BaseModel implements OrgApplyAuthApi {
    @Override
    public Flowable<List<OrgApplyAuthRecordBean>> queryOrgApplyAuthRecords(String orgId, String sealId, String status, int pageNum, String keyword) {
        // Passes the literal 20 after pageNum. queryOrgApplyAuthRecordsPage below sends the same
        // arguments to listMySealApplies instead.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).listAllSealApplies(orgId, sealId, status, pageNum, 20, keyword).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<AuthExpiredResult> queryAuthExpiredRecord(String applyId) {
        // This is the only call in the class composed with strictDataTransformer; the other three
        // use dataTransformer.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).takeBackSealAuth(applyId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.strictDataTransformer());
    }

    @Override
    public Flowable<List<OrgApplyAuthRecordBean>> queryOrgApplyAuthRecordsPage(String orgId, String sealId, String status, int pageNum, String keyword) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).listMySealApplies(orgId, sealId, status, pageNum, 20, keyword).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> cancelAuthRecord(String applyId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).revokeSealAuth(applyId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
