/*
 * Sends the signed certificate authorisation and reads the CA protocol data. Both methods take
 * CertApiService from the shared ZTBHttpClient and compose the scheduler transformer and then the
 * data transformer, so callers get the bean, not the response wrapper.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 证书办理授权书
 */
public class CertAuthWebModel extends BaseModel implements contract.CertAuthWebModel {

    /**
     * Forwards caType, orgId, platformCode and protocolUrl to submitCertAuth in that order and
     * yields a CommonBean.
     */
    @Override
    public Flowable<CommonBean> submitCertAuth(String caType, String orgId, String platformCode, String protocolUrl) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).submitCertAuth(caType, orgId, platformCode, protocolUrl)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Despite its name, this calls getCaProtocol with certCode; the PayResultBean it yields
     * carries protocolUrl and protocolVersion.
     */
    @Override
    public Flowable<PayResultBean> getPayResult(String certCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).getCaProtocol(certCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
