/*
 * Callbacks for saving or editing an invoice title: the save result, a list of titles and a single
 * title.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseView;

/**
 * 保存、修改发票抬头
 */

public interface InvoiceSaveView extends BaseView {

    void showSaveResult(CommonBean commonBean);
    void showInvoiceTitleList(List<InvoiceTitleListBean> data);
    void showInvoiceTitle(InvoiceTitleListBean bean);
}
