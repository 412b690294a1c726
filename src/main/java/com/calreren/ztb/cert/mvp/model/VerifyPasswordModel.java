/*
 * Checks the certificate PIN through CertApiService.verifyPinCode and yields a VerifyIdBean.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 校验证书密码
 */
public class VerifyPasswordModel extends BaseModel implements contract.VerifyPasswordModel {

    /**
     * Passes verifyType, verifyValue, timestamp and sign in that order; all four are Strings, so a
     * swap still compiles.
     */
    @Override
    public Flowable<VerifyIdBean> checkIdentity(String verifyType, String verifyValue, String timestamp, String sign) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).verifyPinCode(verifyType, verifyValue, timestamp, sign)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
