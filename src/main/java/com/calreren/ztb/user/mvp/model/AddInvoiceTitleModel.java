/*
 * Turns each InvoiceApi call into a request on the UserApiService obtained from
 * ZTBHttpClient.getInstance(). Every method composes schedulerTransformer first and then one
 * shaping transformer. Writes use resultTransformer and return the ZTBHttpResult, while reads use
 * dataTransformer and return the typed payload. No state is kept between calls.
 */
package com.calreren.ztb.user.mvp.model;

import app.api2.UserApiService;

import app.util.RxTransformers;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import contract.InvoiceApi;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class AddInvoiceTitleModel extends BaseModel implements InvoiceApi {
    @Override
    public Flowable<ZTBHttpResult> addInvoiceTitle(String id, String titleType, String invoiceTitle, String taxNumber, String address, String phone, String bankName, String bankAccount, String isDefault) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).addOrEditInvoiceTitle(id, titleType, invoiceTitle, taxNumber, address, phone, bankName, bankAccount, isDefault).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<ZTBHttpResult> deleteInvoiceTitle(String id) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).deleteInvoiceTitle(id).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.resultTransformer());
    }

    @Override
    public Flowable<InvoiceTitleListBean> getDefaultInvoiceTitle() {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).checkInvoiceLineType().compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<InvoiceTitleListBean>> getInvoiceTitles(String keyword) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class).matchInvoiceTitle(keyword).compose(RxTransformers.schedulerTransformer()).compose(RxTransformers.dataTransformer());
    }
}
