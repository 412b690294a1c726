/*
 * Lists the branch entries under a parent organisation as OrgGroupOrBankBean items via
 * listBankNames.
 */
package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;

import java.util.List;

import app.api.OrgApiService;

import io.reactivex.rxjava3.core.Flowable;

import app.contract.OrgGroupOrBankApi;

/**
 * Description:(选择)分行
 */
public class OrgSelectBankModel extends BaseModel implements OrgGroupOrBankApi {
    /**
     * Passes parentOrgId unchanged; OrgSelectGroupModel shares the element type, so one bean class
     * carries both banks and groups.
     */
    @Override
    public Flowable<List<OrgGroupOrBankBean>> queryOrgGroupOrBank(String parentOrgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listBankNames(parentOrgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
