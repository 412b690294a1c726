/*
 * Handles choosing an invoice title and issuing invoices: a keyword search over titles, loading
 * the default title, and issuing or reissuing an invoice. The two issuing methods flatten an
 * InvoiceTitleListBean into the same ten fields in the same order. They differ only in endpoint
 * (drawInvoice or redrawInvoice) and in whether the first argument is an order code or a pay code.
 * All four calls unwrap their responses through the data transformer.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import contract.InvoiceManageApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.ZTBHttpClient;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

public class SelectInvoiceModel extends BaseModel implements InvoiceManageApi{

    @Override
    public Flowable<CommonBean> saveInvoiceTitle(String orderCode, String invoicingPrice, InvoiceTitleListBean bean) {
        // bean must be non-null, because each field is read from it while the arguments are built.
        // A null bean throws NullPointerException on the calling thread rather than through the
        // returned Flowable.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .drawInvoice(orderCode, invoicingPrice, bean.getInvoiceType(), bean.getInvoiceTitle(), bean.getTaxNumber(),
                        bean.getAddress(), bean.getTelephoneNum(), bean.getBankName(), bean.getBankAccount(), bean.getEmail(),
                        bean.getInvoiceLine(), bean.getReceivePhone())
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<InvoiceTitleListBean> getDefaultInvoiceTitle() {
        // The default title comes from the checkInvoiceLineType endpoint, which takes no
        // arguments.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .checkInvoiceLineType()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<InvoiceTitleListBean>> getInvoiceTitles(String keyWord) {
        // keyWord is forwarded unchanged; this model neither trims it nor rejects empty or null
        // values.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .matchInvoiceTitle(keyWord)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<CommonBean> updateInvoiceTitle(String payCode, String invoicingPrice, InvoiceTitleListBean bean) {
        // Keep this field order identical to saveInvoiceTitle's, so both requests send the same
        // bean data in the same positions.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .redrawInvoice(payCode, invoicingPrice, bean.getInvoiceType(), bean.getInvoiceTitle(), bean.getTaxNumber(),
                        bean.getAddress(), bean.getTelephoneNum(), bean.getBankName(), bean.getBankAccount(), bean.getEmail(),
                        bean.getInvoiceLine(), bean.getReceivePhone())
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
