/*
 * Sends the fingerprint switch state to the server and returns the raw ZTBHttpResult, since it
 * uses the result transformer rather than the data transformer.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 指纹验证开关
 */
public class CertPasswordModel extends BaseModel implements contract.CertPasswordModel {

    /**
     * Despite the name, this only forwards fingerprintStatus to setFingerprintStatus; it is the
     * same call that ModifyPasswordModel.fetchSmsCode makes.
     */
    @Override
    public Flowable<ZTBHttpResult> checkPassword(String fingerprintStatus) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).setFingerprintStatus(fingerprintStatus)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.resultTransformer());
    }
}
