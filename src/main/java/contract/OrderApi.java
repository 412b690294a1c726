/*
 * Model calls for one page of OrderCentreBean entries by page number and size, and for invoice
 * details by num.
 */
package contract;

import com.calreren.ztb.user.bean.InvoiceDetailBean;
import com.calreren.ztb.user.bean.OrderCentreBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrderApi extends BaseModel2 {

    Flowable<List<OrderCentreBean>> getOrderCentres(int pageNo, int pageSize);

    Flowable<InvoiceDetailBean> getInvoiceDetail(String num);
}
