/*
 * Serves the invoice-title list. getDefaultInvoiceTitle calls checkInvoiceLineType for a single
 * InvoiceTitleListBean. getInvoiceTitles passes the query to listInvoiceTitles for a list. Both
 * apply the scheduler transformer and then dataTransformer.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import contract.InvoiceTitleApi;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class InvoiceTitleListModel extends BaseModel implements InvoiceTitleApi {
    @Override
    public Flowable<InvoiceTitleListBean> getDefaultInvoiceTitle() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).checkInvoiceLineType().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<InvoiceTitleListBean>> getInvoiceTitles(String query) {
        // AddInvoiceTitleModel answers the same interface method through matchInvoiceTitle
        // instead, so the two models reach different endpoints for one method name.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).listInvoiceTitles(query).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
