/*
 * Sends the revoke confirmation for a scanned code. confirmRevoke forwards its ten arguments,
 * ending with userId, unchanged to the ApiService method of the same name, then composes
 * RxTransformers' scheduler transformer and the data transformer. Identity selection comes from
 * ScanSelectIdentityModel.
 */
package com.calreren.ztb.scan.mvp.model.revoke;

import app.util.RxTransformers;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanSelectIdentityModel;

import revoke.RevokeIdentityApi;

import io.reactivex.rxjava3.core.Flowable;

import scanapi.ApiService;

public class ScanRevokeIdentityModel extends ScanSelectIdentityModel implements RevokeIdentityApi {


    @Override
    public Flowable<ZTBHttpResult> confirmRevoke(String userType, String identityId, String platformCode, String qrCode, String orgId, String signContent, String sign, String timestamp, String tenantId, String userId) {
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmRevoke(userType, identityId, platformCode, qrCode, orgId, signContent, sign, timestamp, tenantId, userId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
