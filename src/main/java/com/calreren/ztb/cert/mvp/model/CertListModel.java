/*
 * Supplies two certificate lists as CertPlatformBean items: one for the current user and one for a
 * given organisation. Each method gets CertApiService from the shared ZTBHttpClient and composes
 * the scheduler and then the data transformer. CertManageModel extends this class and adds
 * nothing, so changes here reach it as well.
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
 * 个人证书取当前用户的，企业证书取该企业下当前用户的。
 */
public class CertListModel extends BaseModel implements contract.CertListModel {

    /**
     * Calls listUserCert, which takes no arguments.
     */
    @Override
    public Flowable<List<CertPlatformBean>> getCerts() {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).listUserCert()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * Calls listOrgCert with orgId alone.
     */
    @Override
    public Flowable<List<CertPlatformBean>> searchCerts(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).listOrgCert(orgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
