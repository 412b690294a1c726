/*
 * Sends the encryption confirmation for a scanned code. confirmEncrypt passes its nine arguments
 * unchanged and in the same order to the ApiService method of the same name. It then composes
 * RxTransformers' scheduler transformer, followed by its data transformer. Identity lookup and the
 * other selection requests are inherited from ScanSelectIdentityModel.
 */
package com.calreren.ztb.scan.mvp.model.encrypt;

import app.util.RxTransformers;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanSelectIdentityModel;

import encryptcontract.EncryptIdentityApi;

import io.reactivex.rxjava3.core.Flowable;

import scanapi.ApiService;

public class ScanEncryptIdentityModel extends ScanSelectIdentityModel implements EncryptIdentityApi {

    @Override
    public Flowable<ZTBHttpResult> confirmEncrypt(String userType, String identityId, String platformCode, String qrCode, String orgId, String signContent, String signature, String timestamp, String tenantId) {
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmEncrypt(userType, identityId, platformCode, qrCode, orgId, signContent, signature, timestamp, tenantId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
