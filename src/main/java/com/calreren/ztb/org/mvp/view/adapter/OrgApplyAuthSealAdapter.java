/*
 * Shows seals as selectable tiles, each with a type description and an image loaded by URL. The
 * layout comes from the caller, so one adapter serves different screens, and the row's selected
 * state mirrors the bean.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.org.R;

public class OrgApplyAuthSealAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {

    public OrgApplyAuthSealAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean item) {
        helper.setText(R.id.tv_name, item.getSealTypeDesc());
        // While loading, and on failure, a seal of type "06" shows its own placeholder and every
        // other type shows the general one.
        ImageLoader.getInstance().loadImage(mContext, item.getSealImageUrl(), (ImageView) helper.getView(R.id.iv_seal),
                "06".equals(item.getSealType()) ? com.calreren.ztb.common.R.mipmap.icon_seal_legal_placeholder : com.calreren.ztb.common.R.mipmap.icon_seal_placeholder);
        // Setting selected on the whole row lets the layout's state-based backgrounds mark the
        // chosen seal.
        helper.itemView.setSelected(item.isSelected());
    }
}
