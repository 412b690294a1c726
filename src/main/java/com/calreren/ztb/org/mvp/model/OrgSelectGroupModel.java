/*
 * Lists groups under a bank organisation, filtered by a type string, through listOrgGroups.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgGroupOrBankQueryApi;

/**
 * Description:(选择)分组
 */
public class OrgSelectGroupModel extends BaseModel implements OrgGroupOrBankQueryApi {

    /**
     * Forwards bankOrgId and type in that order; the list uses the same OrgGroupOrBankBean as
     * OrgSelectBankModel, so changes to that bean affect both selections.
     */
    @Override
    public Flowable<List<OrgGroupOrBankBean>> queryOrgGroupOrBankByType(String bankOrgId, String type) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listOrgGroups(bankOrgId,type)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
