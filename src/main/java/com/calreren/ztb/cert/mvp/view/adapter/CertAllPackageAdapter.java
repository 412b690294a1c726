/*
 * Renders package records as cards whose name, date and buyer lines come straight from each
 * CertPlatformBean, then styles the card by its use-status code. Codes "00" and "01" each get
 * their own background drawable, status badge, label and text colors. The adapter is built without
 * a list, so items are supplied after construction.
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.bean.CertPlatformBean;

public class CertAllPackageAdapter extends BaseQuickAdapter<CertPlatformBean, BaseViewHolder> {


    public CertAllPackageAdapter() {
        super(R.layout.cert_item_all_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertPlatformBean item) {
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_date, item.getProductDesc())
                .setText(R.id.tv_buy_info, item.getPayerMsgDesc());
        // Calling equals on the literal means a null status matches neither branch instead of
        // throwing. Code "00" gets the feature background and the 待生效 (pending) badge.
        if ("00".equals(item.getUseStatus())) {
            helper.setBackgroundRes(R.id.rl_item, R.drawable.cert_bg_package_feature)
                    .setTextColor(R.id.tv_name, Color.parseColor("#0F4E4A"))
                    .setBackgroundRes(R.id.tv_status, R.mipmap.cert_bg_record_feature)
                    .setText(R.id.tv_status, "待生效")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.cert_text_package_status_feature))
                    .setTextColor(R.id.tv_date, Color.parseColor("#0F4E4A"))
                    .setTextColor(R.id.tv_buy_info, Color.parseColor("#000000"));
        } else if ("01".equals(item.getUseStatus())) {
            // Code "01" gets the "now" background and the valid badge labeled 生效中 (in effect); the
            // name and date colors differ from the "00" case.
            helper.setBackgroundRes(R.id.rl_item, R.drawable.cert_bg_package_now)
                    .setTextColor(R.id.tv_name, Color.parseColor("#3E2207"))
                    .setBackgroundRes(R.id.tv_status, R.mipmap.cert_bg_record_valid)
                    .setText(R.id.tv_status, "生效中")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.cert_text_package_status_now))
                    .setTextColor(R.id.tv_date, Color.parseColor("#5C462B"))
                    .setTextColor(R.id.tv_buy_info, Color.parseColor("#000000"));
        }
    }
}
