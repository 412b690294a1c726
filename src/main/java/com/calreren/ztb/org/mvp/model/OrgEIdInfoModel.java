/*
 * Loads the organization part of the electronic-license data, typed as OrgEIdBean.OrgInfo, for one
 * organization id through getElectricLicenseOrgInfo. The call is composed with the scheduler
 * transformer and then the data transformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgEIdInfoModel2;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

public class OrgEIdInfoModel extends BaseModel implements OrgEIdInfoModel2 {
    @Override
    public Flowable<OrgEIdBean.OrgInfo> getOrgEIdInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getElectricLicenseOrgInfo(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
