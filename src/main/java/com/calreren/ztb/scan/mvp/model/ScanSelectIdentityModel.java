/*
 * Wraps four scan-identity endpoints. Each call fetches ApiService from the shared HTTP client,
 * forwards its arguments, then applies the scheduler transformer followed by the data transformer.
 * The class keeps no state, so the calls can be made in any order. ScanDecryptIdentityModel and
 * ScanEIdIdentityModel extend it and so share these calls.
 */
package com.calreren.ztb.scan.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import scanapi.ApiService;
import scancontract.IdentitySelectModel;

/**
 * Base of the identity models: the identity list, the scan confirmation, the PIN or fingerprint
 * check and the cancel report. Each action's model adds its own confirm call.
 */
public class ScanSelectIdentityModel extends BaseModel implements IdentitySelectModel {

    @Override
    public Flowable<List<ScanIdentityListBean>> getIdentityList(String allowUserType, String currentUserType, String orgCode, String idNumberMD5) {
        // All four selectors are passed through as given, and the ID number arrives already hashed
        // by the caller.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .getIdentityList(allowUserType, currentUserType, orgCode, idNumberMD5)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ScanConfirmBean> confirmScan(String actionId, String actionType, String continueId, String userType, String orgId, String platformCode, String userId) {
        // The seven ids are forwarded in the same order they arrive, and none is checked here.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmScan(actionId, actionType, continueId, userType, orgId, platformCode, userId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<VerifyIdBean> requestVerifyId(String verifyType, String verifyValue, String timestamp, String sign) {
        // The timestamp and sign are passed through unchanged; the caller has to compute them
        // together with the verify value.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .requestVerifyId(verifyType, verifyValue, timestamp, sign)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> submitIdentity(String platformCode, String actionId, String actionType, String reason, String continueId) {
        // It goes to the cancel endpoint. Unlike confirmScan, platformCode comes first here, and
        // there is a reason argument.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .cancelScan(platformCode, actionId, actionType, reason, continueId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
