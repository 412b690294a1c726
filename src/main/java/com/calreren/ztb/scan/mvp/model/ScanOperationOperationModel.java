/*
 * Serves the record search by reusing the record-list endpoint with only a keyword, the
 * organisation and the data type filled in.
 */
package com.calreren.ztb.scan.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import operationrecord.OperationSearchApi;
import scanapi.ApiService;

/**
 * 搜索扫码操作记录：与记录列表同一接口，只带关键字
 */
public class ScanOperationOperationModel extends BaseModel implements OperationSearchApi {

    @Override
    public Flowable<List<ScanOperationRecordBean>> searchOperationRecords(int pageNum, String orgId, String dataType, String keyword) {
        // The page size is fixed at 20, and five filter positions are left null, so only
        // organisation, data type and keyword narrow the search.
        return ZTBHttpClient.getInstance()
                .getApiService(ApiService.class)
                .getOperationRecords(pageNum, 20, orgId, dataType, null, null, null, null, keyword, null)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
