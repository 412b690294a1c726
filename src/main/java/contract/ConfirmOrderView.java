/*
 * Callbacks for order confirmation: the selectable pay modes as DictionaryBean entries, the
 * PayOrderBean to pay with, and the final PayResultBean.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.cert.bean.PayOrderBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import java.util.List;

/**
 * 确认订单页
 */
public interface ConfirmOrderView extends BaseView {

    void showPayResult(PayResultBean payResult);

    void startPay(PayOrderBean order);

    void showPayModes(List<DictionaryBean> payModes);
}
