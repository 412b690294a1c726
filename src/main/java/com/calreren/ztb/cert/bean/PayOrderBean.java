/*
 * Carries the order that submitOrder creates, as the trade number and the order body to hand on to
 * payment.
 */
package com.calreren.ztb.cert.bean;

import java.io.Serializable;

/**
 * 下单结果：交给支付 SDK 的订单内容
 */
public class PayOrderBean implements Serializable {

    /**
     * The key that ConfirmOrderModel.getOrderResult takes to look up this order's payment result.
     */
    private String outTradeNo;
    private String orderBody;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderBody() {
        return orderBody;
    }
}
