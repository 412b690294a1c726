package contract;

import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * 发票抬头
 */

public interface InvoiceTitleApi extends BaseModel2 {

    /**
     * Lists titles filtered by head. The default title comes from a separate call.
     */
    HttpObservable<List<InvoiceTitleListBean>> getInvoiceTitles(String head);

    HttpObservable<InvoiceTitleListBean> getDefaultInvoiceTitle();
}
