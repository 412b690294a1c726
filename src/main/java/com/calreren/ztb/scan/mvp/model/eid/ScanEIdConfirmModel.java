/*
 * Sends the two electronic-licence confirmation steps: a PIN or fingerprint check through
 * requestVerifyId, then confirmEId with the verifyId. It extends BaseModel directly rather than
 * ScanSelectIdentityModel, so the check is wrapped here again.
 */
package com.calreren.ztb.scan.mvp.model.eid;

import app.util.RxTransformers;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import eidcontract.EIdConfirmModel;
import io.reactivex.rxjava3.core.Flowable;
import scanapi.ApiService;

/**
 * 电子营业执照核验确认：证书密码或指纹校验，再确认核验
 */
public class ScanEIdConfirmModel extends BaseModel implements EIdConfirmModel {

    @Override
    public Flowable<VerifyIdBean> verifyIdentity(String verifyType, String verifyValue, String timestamp, String sign) {
        // Reaches the same requestVerifyId endpoint as ScanSelectIdentityModel, with the arguments
        // forwarded in the same order.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .requestVerifyId(verifyType, verifyValue, timestamp, sign)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> confirmEId(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId) {
        // verifyId is the last argument and links this confirmation to the check made before it.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .confirmEId(actionId, actionType, platformCode, userType, orgId, verifyId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
