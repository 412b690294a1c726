/*
 * Fetches the list of certificate packages for an organisation and platform as CertPlatformBean
 * items. Its single method gets CertApiService from the shared ZTBHttpClient instance and applies
 * the scheduler and data transformers in that order.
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
 * 更多套餐包
 */
public class CertAllPackageModel extends BaseModel implements contract.CertAllPackageModel {

    /**
     * Passes orgId, isAdapt and platformCode to listCertPackage in that order; all three are
     * Strings, so a swapped argument still compiles.
     */
    @Override
    public Flowable<List<CertPlatformBean>> getCertPackages(String orgId, String isAdapt, String platformCode) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).listCertPackage(orgId, isAdapt, platformCode)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
