/*
 * Sends the signing confirmation for a scanned code. confirmSign forwards its ten arguments,
 * ending with userId, unchanged to the matching ApiService call, then composes RxTransformers'
 * scheduler transformer followed by its data transformer. Identity-selection requests are
 * inherited from ScanSelectIdentityModel.
 */
package com.calreren.ztb.scan.mvp.model.sign;

import app.util.RxTransformers;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanSelectIdentityModel;

import sign.SignIdentityApi;

import io.reactivex.rxjava3.core.Flowable;

import scanapi.ApiService;

public class ScanSignIdentityModel extends ScanSelectIdentityModel implements SignIdentityApi {
    @Override
    public Flowable<ZTBHttpResult> confirmSign(String userType, String identityId, String platformCode, String qrCode, String orgId, String signContent, String sign, String timestamp, String tenantId, String userId) {
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmSign(userType, identityId, platformCode, qrCode, orgId, signContent, sign, timestamp, tenantId, userId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
