/*
 * Two Flowable calls for order confirmation. submitOrder sends every order field, including the
 * invoice title as an InvoiceTitleListBean, and emits a PayOrderBean. getOrderResult looks up a
 * PayResultBean by outTradeNo.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.cert.bean.PayOrderBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 确认订单：下单与支付结果
 */
public interface ConfirmOrderModel extends BaseModel2 {

    Flowable<PayResultBean> getOrderResult(String outTradeNo);

    Flowable<PayOrderBean> submitOrder(String priceConfigId, String platformCode, String caType, String orgId, String payMode, String payAmount, String certCode, String certPrice, String invoiceFlag, InvoiceTitleListBean invoiceTitle);
}
