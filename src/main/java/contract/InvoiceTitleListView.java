/*
 * Callbacks for the invoice title list: the list itself, a single title, the end of a refresh, and
 * an empty state.
 */
package contract;

import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseView;

/**
 * 发票列表展示
 */

public interface InvoiceTitleListView extends BaseView {

    void showInvoiceTitleList(List<InvoiceTitleListBean> data);

    void onRefreshComplete();

    void showInvoiceTitle(InvoiceTitleListBean bean);

    void showEmptyState();
}
