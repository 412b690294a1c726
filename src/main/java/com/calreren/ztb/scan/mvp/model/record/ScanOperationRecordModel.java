/*
 * Loads operation history and the choices for filtering it. Each of the two methods gets
 * ApiService from the shared ZTBHttpClient instance and calls one endpoint. It then passes the
 * Flowable through RxTransformers' scheduler transformer and then its data transformer, so callers
 * receive the record list or the filter bean.
 */
package com.calreren.ztb.scan.mvp.model.record;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.scan.bean.ScanOperationFilterBean;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

import java.util.List;

import operationrecord.OperationRecordApi;

import io.reactivex.rxjava3.core.Flowable;

import scanapi.ApiService;

public class ScanOperationRecordModel extends BaseModel implements OperationRecordApi {


    @Override
    public Flowable<List<ScanOperationRecordBean>> getOperationRecords(int pageNum, String recordType, String serialNo, String filaCode, String groupId, String orgId, String sourceType, String orderByColumn) {
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .getOperationRecords(pageNum, 20, recordType, serialNo, filaCode, groupId, orgId, sourceType, null, orderByColumn)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ScanOperationFilterBean> getFilterOptions(String orgId, String userId) {
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .getOperationFilter(orgId, userId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }
}
