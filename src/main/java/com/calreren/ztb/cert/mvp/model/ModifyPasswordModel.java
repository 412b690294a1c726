/*
 * Sets, changes and resets the certificate PIN and sends the fingerprint switch, each returning
 * the raw ZTBHttpResult through the result transformer. Every method gets CertApiService from the
 * shared ZTBHttpClient and composes the scheduler transformer first.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 证书密码：设置、修改（原密码）、重置（短信验证的 modifyId）；指纹开关
 */
public class ModifyPasswordModel extends BaseModel implements contract.ModifyPasswordModel {

    /**
     * Despite its name, this sends fingerprintStatus to setFingerprintStatus and requests no SMS
     * code.
     */
    @Override
    public Flowable<ZTBHttpResult> fetchSmsCode(String fingerprintStatus) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).setFingerprintStatus(fingerprintStatus)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    /**
     * Calls resetPinCode with the new PIN first and modifyId second.
     */
    @Override
    public Flowable<ZTBHttpResult> modifyPassword(String pinCode, String modifyId) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).resetPinCode(pinCode, modifyId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    /**
     * Calls updatePinCode with the new PIN first and the old PIN second; the method names and
     * endpoint names here do not match one to one.
     */
    @Override
    public Flowable<ZTBHttpResult> resetPassword(String pinCode, String oldPinCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).updatePinCode(pinCode, oldPinCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }

    /**
     * Sends a single new PIN to setPinCode.
     */
    @Override
    public Flowable<ZTBHttpResult> submitPassword(String pinCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).setPinCode(pinCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
