/*
 * Binds each platform entry to a seal_item_legal_support_platform row showing the platform's name
 * and its icon, loaded from the entry's URL.
 */
package com.calreren.ztb.seal.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.seal.R;

public class LegalSealSupportPlatformAdapter extends BaseQuickAdapter<PlatformInfoBean, BaseViewHolder> {
    public LegalSealSupportPlatformAdapter() {
        super(R.layout.seal_item_legal_support_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformInfoBean bean) {
        ((TextView) helper.getView(R.id.tv_platform_name)).setText(bean.getPlatformName());
        // The shared ImageLoader singleton fetches the icon and applies the placeholder; the
        // adapter only passes the URL and the target view.
        ImageLoader.getInstance().loadWithPlaceholder(mContext, bean.getPlatformIconUrl(), (ImageView) helper.getView(R.id.iv_platform_logo));
    }
}
