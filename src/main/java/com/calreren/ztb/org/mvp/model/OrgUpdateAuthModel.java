/*
 * Submits an organisation's updated legal certificate details through updateOrgLegalCertificate
 * and returns an OrgRegisterBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgRegisterApi;

public class OrgUpdateAuthModel extends BaseModel implements OrgRegisterApi {

    @Override
    public Flowable<OrgRegisterBean> submitOrgRegister(String orgId
            , String licensePic
            , String accountNumber
            , String businessScope
            , String organizationCode
            , String registerAddressDetailDto) {
        // Forwards the six parameters by position in declared order; all are Strings, so a swapped
        // argument still compiles. The chain matches the other models: schedulerTransformer, then
        // dataTransformer to unwrap the bean.
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .updateOrgLegalCertificate(orgId,
                        licensePic,
                        accountNumber,
                        businessScope,
                        organizationCode,
                        registerAddressDetailDto
                )
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
