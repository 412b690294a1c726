/*
 * Fetches electronic-license data in one of two ways. It can use a QR id and an organization id
 * through getElectricLicenseBusinessLicense, or call getElectricLicenseQrId with no arguments.
 * Both emit OrgEIdBean after the scheduler and data transformers.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgEIdApi;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

public class OrgEIdAuthNoticerModel extends BaseModel implements OrgEIdApi {
    @Override
    public Flowable<OrgEIdBean> queryOrgEId(String qrId, String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getElectricLicenseBusinessLicense(qrId, orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<OrgEIdBean> queryCurrentOrgEId() {
        // Same request and transformer chain as getCurrentOrgEId in OrgEIdRegisterNoticerModel.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getElectricLicenseQrId().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
