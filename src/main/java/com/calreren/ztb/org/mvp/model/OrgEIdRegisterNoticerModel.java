/*
 * Reads electronic-license results. getOrgEId looks one up by QR id through
 * getElectricLicenseAuthResult, and getCurrentOrgEId calls getElectricLicenseQrId with no
 * arguments. Both emit OrgEIdBean after the scheduler and data transformers.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgEIdModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

public class OrgEIdRegisterNoticerModel extends BaseModel implements OrgEIdModel {
    @Override
    public Flowable<OrgEIdBean> getOrgEId(String qrId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getElectricLicenseAuthResult(qrId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgEIdBean> getCurrentOrgEId() {
        // Identical to queryCurrentOrgEId in OrgEIdAuthNoticerModel.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getElectricLicenseQrId().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
