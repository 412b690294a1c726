/*
 * Sends a main-manager application for an organization, with a user id and a reason, through
 * applyMainManager. The reply comes back as a Flowable of CommonBean, composed with the scheduler
 * transformer and then the data transformer.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.CommonDataModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyManagerModel extends BaseModel implements CommonDataModel {
    @Override
    public Flowable<CommonBean> getCommonData(String orgId, String userId, String reason) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).applyMainManager(orgId, userId, reason).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
