package com.calreren.ztb.org.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.org.bean.OrgOperationRecordBean;
import com.calreren.ztb.org.bean.OrgOperationTypeListBean;

import java.util.List;

import app.api.OrgApiService;
import app.contract.OrgBaseApi;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 企业操作记录: the record types, and the records of one type a page (20) at a time.
 */
public class OrgOperationRecordModel extends BaseModel implements OrgBaseApi {

    @Override
    public Flowable<List<OrgOperationTypeListBean>> queryOperationTypes() {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listOperationTypes()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<OrgOperationRecordBean>> queryOperationRecords(String orgId, String userId, String type, int page) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApiService.class)
                .listOperationRecords(orgId, userId, type, String.valueOf(page), "20")
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
