/*
 * Sends front, back and hand-held identity card values to updateUserIdCard and unwraps the reply
 * to a CommonBean.
 */
package com.calreren.ztb.user.mvp.model;

import contract.UploadCredentialsApi;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class UploadCredentialsModel extends BaseModel implements UploadCredentialsApi {

    @Override
    public Flowable<CommonBean> updateUserIdCard(String cardFront, String cardBack, String cardHand) {
        // The third argument is always an empty string, so callers cannot set it; cardHand goes in
        // the fourth slot.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .updateUserIdCard(cardFront, cardBack, "", cardHand)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

}
