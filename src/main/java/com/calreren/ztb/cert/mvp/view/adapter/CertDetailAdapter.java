/*
 * Renders certificate package details as cards with the name, date and description from each
 * CertPlatformBean, then styles each card by its use-status. Codes "00" and "01" have their own
 * styling, and every other value, null included, falls to an expired style. All three branches set
 * the same seven properties, so each bind overwrites every styled view of a recycled row.
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.bean.CertPlatformBean;

public class CertDetailAdapter extends BaseQuickAdapter<CertPlatformBean, BaseViewHolder> {


    public CertDetailAdapter() {
        super(R.layout.cert_item_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertPlatformBean item) {
        helper.setText(R.id.tvRecordName, item.getProductName())
                .setText(R.id.tvDate, item.getProductDesc())
                .setText(R.id.tvDes, item.getPayerMsgDesc());
        // Comparing from the literal keeps a null status out of the first two branches without a
        // NullPointerException. Code "00" shows the 待生效 (pending) badge on the feature background.
        if ("00".equals(item.getUseStatus())){
            helper.setBackgroundRes(R.id.llTop, R.drawable.cert_bg_package_feature)
                    .setTextColor(R.id.tvRecordName, Color.parseColor("#0F4E4A"))
                    .setBackgroundRes(R.id.tv_status, R.mipmap.cert_bg_record_feature)
                    .setText(R.id.tv_status, "待生效")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.cert_text_package_status_feature))
                    .setTextColor(R.id.tvDate, Color.parseColor("#0F4E4A"))
                    .setTextColor(R.id.tvDes, Color.parseColor("#000000"));
        }else if ("01".equals(item.getUseStatus())){
            // Code "01" shows the 生效中 (in effect) label on the valid badge background; the
            // description color is the same as for "00", while the name and date colors differ.
            helper.setBackgroundRes(R.id.llTop, R.drawable.cert_bg_package_now)
                    .setTextColor(R.id.tvRecordName, Color.parseColor("#3E2207"))
                    .setBackgroundRes(R.id.tv_status, R.mipmap.cert_bg_record_valid)
                    .setText(R.id.tv_status, "生效中")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.cert_text_package_status_now))
                    .setTextColor(R.id.tvDate, Color.parseColor("#5C462B"))
                    .setTextColor(R.id.tvDes, Color.parseColor("#000000"));
        }else{
            // Any other code, including null or an unknown value, gets the deprecated background,
            // the complete badge and the 已失效 (expired) label, with grey text.
            helper.setBackgroundRes(R.id.llTop, R.drawable.cert_bg_package_deprecated)
                    .setTextColor(R.id.tvRecordName, Color.parseColor("#666666"))
                    .setBackgroundRes(R.id.tv_status, R.mipmap.cert_bg_record_complete)
                    .setTextColor(R.id.tv_status, Color.parseColor("#999999"))
                    .setText(R.id.tv_status, "已失效")
                    .setTextColor(R.id.tvDate, Color.parseColor("#999999"))
                    .setTextColor(R.id.tvDes, Color.parseColor("#666666"));
        }
    }
}
