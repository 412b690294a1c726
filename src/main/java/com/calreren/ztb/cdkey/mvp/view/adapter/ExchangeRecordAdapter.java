/*
 * Binds each ExchangeInfoBean to a cdkey_item_exchange_record row. It fills the ticket name,
 * validity, platform, account, creation time, user, order number and a type badge whose colour and
 * label depend on caType.
 */
package com.calreren.ztb.cdkey.mvp.view.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cdkey.R;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeInfoBean, BaseViewHolder> {


    public ExchangeRecordAdapter() {
        super(R.layout.cdkey_item_exchange_record);
    }

    /**
     * The title's max width is the screen width minus 130dp. For example, on a 1080px screen at 3x
     * density that is 1080 - 390 = 690px.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExchangeInfoBean item) {
        ((TextView) holder.getView(R.id.tvTitle)).setMaxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(130));
        // The account column shows the user name for personal certificates ("00") and the
        // organisation name for all other types.
        holder.setText(R.id.tvTitle, item.getTicketName())
                .setText(R.id.tvValidityDate, "兑换有效期至：" + item.getValidityTermEndTime())
                .setText(R.id.tvPlatform, item.getPlatformName())
                .setText(R.id.tvAccount, "00".equals(item.getCaType()) ? item.getUserName() : item.getOrgName())
                .setText(R.id.tvTime, item.getCreateTime())
                .setText(R.id.tvPerson, item.getUserName())
                .setText(R.id.tvOrder, item.getOrderSn())
                .setText(R.id.tvLimit, "仅限：" + item.getPlatformName() + "使用");
        // Uses the same "00" rule as the confirmation screen: a blue "个人证书" badge for personal
        // codes, and an orange "企业证书" badge otherwise.
        if ("00".equals(item.getCaType())) {
            holder.setBackgroundRes(R.id.tvType, com.calreren.ztb.common.R.drawable.bg_white_card_10dp)
                    .setTextColor(R.id.tvType, ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common))
                    .setText(R.id.tvType, "个人证书");
        } else {
            holder.setBackgroundRes(R.id.tvType, com.calreren.ztb.common.R.drawable.bg_white_card_10dp)
                    .setTextColor(R.id.tvType, ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.tag_orange))
                    .setText(R.id.tvType, "企业证书");
        }
    }
}
