package com.calreren.ztb.user.mvp.model;

import app.util.RxTransformers;

import contract.OrderApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.user.bean.InvoiceDetailBean;
import com.calreren.ztb.user.bean.OrderCentreBean;

import java.util.List;

import re.c_2;

import app.api2.UserApiService;

/**
 * @ Describe 订单中心modle
 */
public class OrderCentreModel extends BaseModel implements OrderApi {

    /**
     * payId is the only input, and the InvoiceDetailBean comes from the response data.
     */
    @Override
    public c_2<InvoiceDetailBean> getInvoiceDetail(String payId) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .getInvoiceDetail(payId)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());
    }

    /**
     * pageNum and pageSize go to listUserOrdersForInvoice unchecked, so the server sets paging
     * rules such as the first page number.
     */
    @Override
    public c_2<List<OrderCentreBean>> getOrderCentres(int pageNum, int pageSize) {
        return ZTBHttpClient.getInstance().getApiService(UserApiService.class)
                .listUserOrdersForInvoice(pageNum, pageSize)
                .b(RxTransformers.schedulerTransformer())
                .b(RxTransformers.dataTransformer());
    }
}
