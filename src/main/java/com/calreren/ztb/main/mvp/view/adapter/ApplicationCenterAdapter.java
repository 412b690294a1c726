/*
 * Binds app-centre records to grid cells. The sentinel record gets its own label, a built-in icon
 * and no badge; every other record gets its service name, a remote icon and the new-corner badge.
 */
package com.calreren.ztb.main.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.main.R;

import java.util.List;

import app.util.ImageLoader;

/**
 * The home tab's app centre grid: the first apps of the list, then a "more" tile (id "-1") that
 * opens the whole list.
 */
public class ApplicationCenterAdapter extends BaseQuickAdapter<ApplicationCenterBean.Records, BaseViewHolder> {

    public ApplicationCenterAdapter(List<ApplicationCenterBean.Records> data) {
        super(R.layout.miniprogram_item_application_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationCenterBean.Records item) {
        ImageView icon = helper.getView(R.id.ivIcon);
        // With the constant first, a null id makes no exception and is treated as a normal app.
        if ("-1".equals(item.getId())) {
            helper.setText(R.id.tvName, "更多");
            ImageLoader.getInstance().loadResource(mContext, R.drawable.main_icon_more_app, icon);
            // Cells are recycled, so the badge visibility is set on every bind, this branch
            // included.
            helper.setVisible(R.id.iv_new, false);
            return;
        }
        helper.setText(R.id.tvName, item.getServiceName());
        // A missing icon object gives a null URL, which is passed to loadWithPlaceholder as null.
        String iconUrl = item.getOutServiceIcon() == null ? null : item.getOutServiceIcon().getFileUrl();
        ImageLoader.getInstance().loadWithPlaceholder(mContext, iconUrl, icon);
        // Only "1" shows the badge; null or any other value hides it.
        helper.setVisible(R.id.iv_new, "1".equals(item.getNewCorner()));
    }
}
