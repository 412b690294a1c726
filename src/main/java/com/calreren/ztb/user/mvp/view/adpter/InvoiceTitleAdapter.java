/*
 * Renders saved invoice titles, composing a type line from the invoice line and the title type,
 * and showing the tax number only for title type "01".
 */
package com.calreren.ztb.user.mvp.view.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.user.R;

public class InvoiceTitleAdapter extends BaseQuickAdapter<InvoiceTitleListBean, BaseViewHolder> {

    public InvoiceTitleAdapter() {
        super(R.layout.user_item_invoice_title);
    }

    @Override
    protected void convert(BaseViewHolder h, InvoiceTitleListBean item) {
        h.setText(R.id.tvName, item.getInvoiceTitle());
        // Line "p" reads as an electronic ordinary invoice and anything else as a VAT special
        // invoice; type "01" reads as an organization title and anything else as a personal one.
        h.setText(R.id.tvType, ("p".equals(item.getInvoiceLine()) ? "电子普通发票 - " : "增值税专用发票 - ") + ("01".equals(item.getInvoiceType()) ? "单位抬头" : "个人抬头"));

        if ("01".equals(item.getInvoiceType())) {
            h.setText(R.id.tvCode, item.getTaxNumber());
            h.setGone(R.id.tvCode, true);
        } else {
            h.setGone(R.id.tvCode, false);
        }
        h.addOnClickListener(R.id.rlEdit);
    }
}
