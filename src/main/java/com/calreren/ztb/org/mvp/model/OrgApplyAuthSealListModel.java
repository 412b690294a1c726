/*
 * Fetches the list of applicable seals for one organization id through getApplyAuthSeals on
 * OrgApiService. The scheduler transformer is composed before the data transformer, so the
 * Flowable is typed as the list of OrgApplyAuthRecordSealBean.
 */
package com.calreren.ztb.org.mvp.model;

import app.api.OrgApiService;
import app.contract.OrgAuthSealModel;
import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class OrgApplyAuthSealListModel extends BaseModel implements OrgAuthSealModel {
    @Override
    public Flowable<List<OrgApplyAuthRecordSealBean>> getOrgAuthSeals(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApiService.class).getApplyAuthSeals(orgId).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
