/*
 * Lists the personal seals and deletes one by seal id, each through SealApiService. Neither call
 * takes a user id, unlike the org model, which passes an orgId.
 */
package com.calreren.ztb.seal.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.seal.api.SealApiService;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import contract.UserSealListModel2;
import io.reactivex.rxjava3.core.Flowable;

public class UserSealListModel extends BaseModel implements UserSealListModel2 {

    @Override
    public Flowable<List<SealInfoBean>> getSealList() {
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).listUserSeal().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> deleteSeal(String sealId) {
        // This delete emits a ZTBHttpResult rather than the AuthExpiredResult that the org delete
        // gives.
        return ZTBHttpClient.getInstance().getApiService(SealApiService.class).deleteUserSeal(sealId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
