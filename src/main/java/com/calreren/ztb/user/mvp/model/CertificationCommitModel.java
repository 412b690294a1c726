/*
 * Submits identity certification by combining fields from a UserInfo with the ID card images,
 * validity and face image in one userCertificateVerify request. The caller receives the CommonBean
 * payload.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.ZTBHttpClient;

import contract.UserInfoUpdateApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class CertificationCommitModel extends BaseModel implements UserInfoUpdateApi {
    @Override
    public Flowable<CommonBean> updateUserInfo(UserInfo userInfo, String idCardFront, String idCardBack, String validity, String faceImage) {
        // Four values are read from userInfo while the request is built, so a null userInfo throws
        // NullPointerException inside this method. The eighth argument is always an empty string.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).userCertificateVerify(userInfo.getRegionCode(), userInfo.getIdentityType(), userInfo.getRealName(), userInfo.getIdNumber(), idCardFront, idCardBack, validity, "", faceImage).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
