/*
 * Places a certificate order and reads its payment result. submitOrder flattens an optional
 * invoice title into separate fields, and getOrderResult takes a trade number like the one in the
 * PayOrderBean that submitOrder returns.
 */
package com.calreren.ztb.cert.mvp.model;

import app.util.RxTransformers;
import com.calreren.ztb.cert.api.CertApiService;
import com.calreren.ztb.cert.bean.PayOrderBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 确认订单：下单（开票时带上发票抬头）与支付结果
 */
public class ConfirmOrderModel extends BaseModel implements contract.ConfirmOrderModel {

    /**
     * Passes outTradeNo to getOrderResult and yields a PayResultBean.
     */
    @Override
    public Flowable<PayResultBean> getOrderResult(String outTradeNo) {
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).getOrderResult(outTradeNo)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    /**
     * A null invoiceFlag is handled, since "01".equals(null) is false. && binds tighter than ?:,
     * so both checks must hold before the given title is used. Example: invoiceFlag "01" with a
     * filled title sends its nine fields; any other flag, or a null title, uses a new
     * InvoiceTitleListBean whose fields are all null. The title's id, isInvoiceLine and
     * receivePhone are never sent.
     */
    @Override
    public Flowable<PayOrderBean> submitOrder(String priceConfigId, String platformCode, String caType, String orgId, String payMode, String payAmount, String certCode, String certPrice, String invoiceFlag, InvoiceTitleListBean invoiceTitle) {
        // The title goes along only when an invoice is wanted ("01").
        InvoiceTitleListBean title = "01".equals(invoiceFlag) && invoiceTitle != null ? invoiceTitle : new InvoiceTitleListBean();
        // The nine title getters fill fixed places after invoiceFlag; since every one is a String,
        // reordering them would compile but send values in the wrong slots.
        return ZTBHttpClient.getInstance().getApiService(CertApiService.class).submitOrder(priceConfigId, platformCode, caType, orgId,
                        payMode, payAmount, certCode, certPrice, invoiceFlag, title.getInvoiceType(), title.getInvoiceLine(),
                        title.getInvoiceTitle(), title.getTaxNumber(), title.getAddress(), title.getTelephoneNum(),
                        title.getBankName(), title.getBankAccount(), title.getEmail())
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
