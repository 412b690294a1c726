/*
 * Callbacks for orders: a list of OrderCentreBean entries and one InvoiceDetailBean.
 */
package contract;

import com.calreren.ztb.user.bean.InvoiceDetailBean;
import com.calreren.ztb.user.bean.OrderCentreBean;

import java.util.List;

import base.BaseView;

public interface OrderView extends BaseView {

    void showOrders(List<OrderCentreBean> data);

    void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean);
}
