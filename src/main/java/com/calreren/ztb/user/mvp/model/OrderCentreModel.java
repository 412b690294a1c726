/*
 * Fetches order-centre data: a paged list of the user's orders available for invoicing, and the
 * invoice detail of one payment. Both calls go through UserApiService and are unwrapped to their
 * bean types by the data transformer.
 */
package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import contract.OrderApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.InvoiceDetailBean;
import com.calreren.ztb.user.bean.OrderCentreBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.api2.UserApiService;

/**
 * @ Describe 订单中心modle
 */
public class OrderCentreModel extends BaseModel implements OrderApi {

    @Override
    public Flowable<InvoiceDetailBean> getInvoiceDetail(String payId) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getInvoiceDetail(payId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<OrderCentreBean>> getOrderCentres(int pageNum, int pageSize) {
        // pageNum and pageSize are passed to the endpoint unchecked; this model applies no paging
        // base or bounds of its own.
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .listUserOrdersForInvoice(pageNum, pageSize)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }
}
