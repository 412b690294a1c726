/*
 * Read-only model calls for invoice titles: a list filtered by head, and the default title.
 */
package contract;

import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 发票抬头
 */

public interface InvoiceTitleApi extends BaseModel2 {

    Flowable<List<InvoiceTitleListBean>> getInvoiceTitles(String head);

    Flowable<InvoiceTitleListBean> getDefaultInvoiceTitle();
}
