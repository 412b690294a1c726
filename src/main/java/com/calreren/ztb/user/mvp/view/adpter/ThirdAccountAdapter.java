/*
 * Renders linked third-party accounts with a name and icon, a bind button whose text and style
 * follow the status, and a divider under every row but the last. Taps on the button go to the
 * adapter's child click listener.
 */
package com.calreren.ztb.user.mvp.view.adpter;

import androidx.core.content.ContextCompat;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.ThirdAccountBean;

public class ThirdAccountAdapter extends BaseQuickAdapter<ThirdAccountBean, BaseViewHolder> {

    public ThirdAccountAdapter() {
        super(R.layout.user_item_third_account);
    }

    @Override
    protected void convert(BaseViewHolder h, ThirdAccountBean item) {
        h.setText(R.id.tvName, item.getName());
        ImageLoader.getInstance().loadWithPlaceholder(mContext, item.getIcon(), h.getView(R.id.ivIcon));
        // Status "00" offers binding on an outlined blue button; any other status offers unbinding
        // on a filled blue one.
        if ("00".equals(item.getStatus())) {
            h.setText(R.id.tvBind, "去绑定");
            h.setTextColor(R.id.tvBind, ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common));
            h.setBackgroundRes(R.id.tvBind, com.calreren.ztb.common.R.drawable.btn_blue_stroke_5dp);
        } else {
            h.setText(R.id.tvBind, "去解绑");
            h.setTextColor(R.id.tvBind, ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.white));
            h.setBackgroundRes(R.id.tvBind, com.calreren.ztb.common.R.drawable.btn_blue_5dp);
        }

        // With four accounts, only the row at position 3 hides its divider.
        if (h.getBindingAdapterPosition() == getData().size() - 1) {
            h.setGone(R.id.divider, false);
        } else {
            h.setGone(R.id.divider, true);
        }
        h.addOnClickListener(R.id.tvBind);
    }
}
