/*
 * Sends an ID number, a name and a phone, in that order, to verifyAccountRetrieveIdNumber and
 * unwraps the reply to an AccountRetrieveBean. This retrieveAccount takes three arguments, unlike
 * ModifyPhoneModel's two-argument method on another contract.
 */
package com.calreren.ztb.user.mvp.model;

import contract.AccountRetrieveApi;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.AccountRetrieveBean;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class VerifyUserInfoModel extends BaseModel implements AccountRetrieveApi {

    @Override
    public Flowable<AccountRetrieveBean> retrieveAccount(String idNumber, String name, String phone) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .verifyAccountRetrieveIdNumber(idNumber, name, phone)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
