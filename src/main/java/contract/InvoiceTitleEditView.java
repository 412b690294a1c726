/*
 * Callbacks for adding or editing an invoice title, which receive either a list of titles or one
 * title.
 */
package contract;

import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseView;

/**
 * 增、改发票抬头
 */

public interface InvoiceTitleEditView extends BaseView {

    void showInvoiceTitleList(List<InvoiceTitleListBean> data);

    void showInvoiceTitle(InvoiceTitleListBean bean);
}
