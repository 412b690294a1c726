/*
 * Loads the handling records for an organisation, CA type and platform as CertPlatformBean items,
 * through CertApiService with the scheduler and data transformers applied in turn.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

/**
 * 办理记录
 */
public class CertDetailModel extends BaseModel implements contract.CertDetailModel {

    /**
     * Passes orgId, caType and platformCode to listCertRecord in that order.
     */
    @Override
    public Flowable<List<CertPlatformBean>> getCertDetail(String orgId, String caType, String platformCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).listCertRecord(orgId, caType, platformCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
