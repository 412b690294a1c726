/*
 * Lists platforms with an icon loaded from each item's URL through the shared ImageLoader, the
 * platform name, and an end-time line prefixed with 有效期至： (valid until).
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.bean.CertPlatformBean;

public class CertPlatformAdapter extends BaseQuickAdapter<CertPlatformBean, BaseViewHolder> {


    public CertPlatformAdapter() {
        super(R.layout.cert_item_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertPlatformBean item) {

        ImageLoader.getInstance().loadWithPlaceholder(mContext, item.getPlatformIconUrl(), (ImageView) helper.getView(R.id.iv_platform_logo));
        helper.setText(R.id.tv_platform_name, item.getPlatformName());
        // The end time is appended exactly as the bean returns it, with no formatting.
        helper.setText(R.id.tv_platform_date, "有效期至：" + item.getEndTime());
    }
}
