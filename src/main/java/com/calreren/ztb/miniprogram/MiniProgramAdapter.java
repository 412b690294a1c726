/*
 * Binds each application record to a grid cell: it sets the name, loads the icon with a
 * placeholder from the record's icon file URL, and shows the "new" badge only when newCorner is
 * exactly "1".
 */
package com.calreren.ztb.miniprogram;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.ApplicationCenterBean;

public class MiniProgramAdapter extends BaseQuickAdapter<ApplicationCenterBean.Records, BaseViewHolder> {

    public MiniProgramAdapter() {
        super(R.layout.miniprogram_item_application_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationCenterBean.Records item) {
        helper.setText(R.id.tvName, item.getServiceName());
        // getOutServiceIcon() is dereferenced without a check, so every record must carry a
        // non-null icon object.
        ImageLoader
                .getInstance()
                .loadWithPlaceholder(mContext, item.getOutServiceIcon().getFileUrl(), (ImageView) helper.getView(R.id.ivIcon));
        helper.setVisible(R.id.iv_new, "1".equals(item.getNewCorner()));
    }
}
