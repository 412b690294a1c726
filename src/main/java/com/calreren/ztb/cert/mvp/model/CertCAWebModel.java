/*
 * Submits the signed electronic authentication service protocol through
 * CertApiService.submitCaProtocol and yields a CommonBean.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 电子认证服务协议
 */
public class CertCAWebModel extends BaseModel implements contract.CertCAWebModel {

    /**
     * All seven parameters are Strings passed in the same order; protocolUrl and protocolVersion
     * share their names with PayResultBean's fields. Because every parameter is a String, the
     * compiler cannot catch two swapped arguments.
     */
    @Override
    public Flowable<CommonBean> submitCaResult(String caType, String orgId, String certCode, String platformCode, String protocolVersion, String protocolUrl, String signTime) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).submitCaProtocol(caType, orgId, certCode, platformCode, protocolVersion, protocolUrl, signTime)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
