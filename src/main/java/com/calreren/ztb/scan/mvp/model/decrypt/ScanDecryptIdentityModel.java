/*
 * Adds the confirm-decrypt request to the inherited identity calls. All ten strings go to
 * confirmDecrypt in the order given, and the reply is a ZTBHttpResult with no typed body.
 */
package com.calreren.ztb.scan.mvp.model.decrypt;

import app.util.RxTransformers;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.mvp.model.ScanSelectIdentityModel;

import decryptcontract.DecryptIdentityModel;
import io.reactivex.rxjava3.core.Flowable;
import scanapi.ApiService;

/**
 * 扫码解密：校验通过后确认解密，解密结果由交易平台取回
 */
public class ScanDecryptIdentityModel extends ScanSelectIdentityModel implements DecryptIdentityModel {

    @Override
    public Flowable<ZTBHttpResult> submitDecrypt(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String encCertSn, String idNumberMD5, String signOriVal, String businessType) {
        // It takes a verifyId, which is the kind of value the inherited requestVerifyId is named
        // for, along with the certificate serial and the hashed ID number.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmDecrypt(actionId, actionType, platformCode, userType, orgId, verifyId, encCertSn, idNumberMD5, signOriVal, businessType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
