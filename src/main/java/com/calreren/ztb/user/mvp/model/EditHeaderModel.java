/*
 * Despite the getCompanyInfo name, its single method sends headerUrl as the second argument of
 * editUserInfo with an empty first argument. It returns the ZTBHttpResult after resultTransformer
 * rather than any company data.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import contract.CompanyInfoApi;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class EditHeaderModel extends BaseModel implements CompanyInfoApi {
    @Override
    public Flowable<ZTBHttpResult> getCompanyInfo(String headerUrl) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).editUserInfo("", headerUrl).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }
}
