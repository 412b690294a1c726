/*
 * Renders order cards whose certificate kind, payer name, source section and invoice button depend
 * on string codes in OrderCentreBean. caType "00" means a personal certificate with the creating
 * user as payer; any other value means an enterprise certificate with the organization name as
 * payer.
 */
package com.calreren.ztb.user.mvp.view.adpter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.OrderCentreBean;

public class OrderCentreAdapter extends BaseQuickAdapter<OrderCentreBean, BaseViewHolder> {

    public OrderCentreAdapter() {
        super(R.layout.user_item_order_centre);
    }

    @Override
    protected void convert(BaseViewHolder h, OrderCentreBean item) {
        // Order source "00" shows the platform row and "01" the source row, while any other value
        // hides both. The button hides only when the amount parses to zero, such as "0.00", and a
        // non-numeric amount makes parseDouble throw.
        h.setText(R.id.tvPackage, item.getProductName())
                .setText(R.id.tvMoney, item.getPayAmount())
                .setText(R.id.tvOrderCode, item.getOrderSn())
                .setText(R.id.tvCertType, "00".equals(item.getCaType()) ? "个人证书" : "企业证书")
                .setText(R.id.tvPlatform, item.getPlatformName())
                .setGone(R.id.llPlatform, "00".equals(item.getOrderSource()))
                .setGone(R.id.llSource, "01".equals(item.getOrderSource()))
                .setText(R.id.tvSource, item.getOrderSourceDesc())
                .setText(R.id.tvPayUser, "00".equals(item.getCaType()) ? item.getCreateUser() : item.getOrgName())
                .setText(R.id.tvDate, item.getPaymentTime())
                .setGone(R.id.tvButton, TextUtils.isEmpty(item.getPayAmount()) || Double.parseDouble(item.getPayAmount()) != 0);

        // Status "00" or "02" offers issuing an invoice on a filled blue button; any other status
        // offers viewing it on a white one, and taps on the button and the copy control both reach
        // the child click listener.
        if ("00".equals(item.getInvoiceStatus()) || "02".equals(item.getInvoiceStatus())) {
            h.setText(R.id.tvButton, "开具发票").setTextColor(R.id.tvButton, ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.white))
                    .setBackgroundRes(R.id.tvButton, com.calreren.ztb.common.R.drawable.btn_blue_small);
        } else {
            h.setText(R.id.tvButton, "查看发票").setTextColor(R.id.tvButton, ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common))
                    .setBackgroundRes(R.id.tvButton, com.calreren.ztb.common.R.drawable.btn_blue_white);
        }
        h.addOnClickListener(R.id.tvButton, R.id.tvCopy);
    }
}
