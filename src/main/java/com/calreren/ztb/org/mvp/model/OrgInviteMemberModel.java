/*
 * Looks up invitation details from a QR code string through getQrInfo and emits them as an
 * OrgInviteInfoBean after the scheduler and data transformers.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgInviteInfoModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgInviteInfoBean;

import io.reactivex.rxjava3.core.Flowable;

public class OrgInviteMemberModel extends BaseModel implements OrgInviteInfoModel {
    @Override
    public Flowable<OrgInviteInfoBean> getOrgInviteInfoByCode(String qrCode) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getQrInfo(qrCode).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
