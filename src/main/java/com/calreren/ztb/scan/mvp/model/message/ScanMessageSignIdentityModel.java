/*
 * Sends the message-signature confirmation for a scanned code. confirmMessageSign passes its nine
 * arguments unchanged and in order to the matching ApiService call, then applies RxTransformers'
 * scheduler transformer followed by its data transformer. All other identity-selection requests
 * are inherited from ScanSelectIdentityModel.
 */
package com.calreren.ztb.scan.mvp.model.message;

import app.util.RxTransformers;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanSelectIdentityModel;

import messagesign.MessageSignIdentityApi;

import io.reactivex.rxjava3.core.Flowable;

import scanapi.ApiService;

public class ScanMessageSignIdentityModel extends ScanSelectIdentityModel implements MessageSignIdentityApi {

    @Override
    public Flowable<ZTBHttpResult> confirmMessageSign(String userType, String identityId, String platformCode, String qrCode, String orgId, String signContent, String sign, String timestamp, String tenantId) {
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmMessageSign(userType, identityId, platformCode, qrCode, orgId, signContent, sign, timestamp, tenantId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
