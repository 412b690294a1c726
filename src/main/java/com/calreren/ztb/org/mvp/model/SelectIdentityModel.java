/*
 * Loads the organization list for OrgInfoListModel. listOrgs takes no arguments, so nothing on the
 * client side narrows which organizations come back.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgInfoListModel;

/**
 * 机构信息列表Model实现
 */
public class SelectIdentityModel extends BaseModel implements OrgInfoListModel {

    @Override
    public Flowable<List<OrgInfoBean>> getOrgInfoList() {
        // dataTransformer unwraps the response to List<OrgInfoBean>. It is applied after the
        // scheduler transformer, as in the other models.
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class)
                .listOrgs()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
