/*
 * Sends the login confirmation for a scanned code. confirmLogin forwards its seven arguments
 * unchanged to the ApiService method of the same name, then composes RxTransformers' scheduler
 * transformer and, after it, the data transformer. Identity lookup and selection requests come
 * from ScanSelectIdentityModel.
 */
package com.calreren.ztb.scan.mvp.model.login;

import app.util.RxTransformers;

import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanSelectIdentityModel;

import logincontract.LoginIdentityApi;

import io.reactivex.rxjava3.core.Flowable;

import scanapi.ApiService;

public class ScanLoginIdentityModel extends ScanSelectIdentityModel implements LoginIdentityApi {


    @Override
    public Flowable<ZTBHttpResult> confirmLogin(String userType, String identityId, String platformCode, String qrCode, String tenantId, String signContent, String signature) {
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmLogin(userType, identityId, platformCode, qrCode, tenantId, signContent, signature)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
