/*
 * Lists the seals attached to an authorization record, showing each seal's name and image. Seals
 * of type "06" get an extra tips row, whose taps are forwarded to the adapter's child-click
 * listener.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;

public class OrgApplyAuthSealListAdapter extends BaseQuickAdapter<OrgApplyAuthRecordSealBean, BaseViewHolder> {

    public OrgApplyAuthSealListAdapter() {
        super(R.layout.org_item_apply_auth_record_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgApplyAuthRecordSealBean item) {
        // The tips row is made visible only for type "06" and hidden otherwise, so reused rows do
        // not carry it over.
        helper.setText(R.id.tv_name, item.getSealName())
                .setGone(R.id.ll_Tips, "06".equals(item.getSealType()));
        ImageLoader.getInstance().loadImage(mContext, item.getSealUrl(), (ImageView) helper.getView(R.id.iv_seal),
                "06".equals(item.getSealType()) ? com.calreren.ztb.common.R.mipmap.icon_seal_legal_placeholder : com.calreren.ztb.common.R.mipmap.icon_seal_placeholder);
        // A tap on ll_Tips reaches the listener set with setOnItemChildClickListener, with the row
        // position, instead of being handled here.
        helper.addOnClickListener(R.id.ll_Tips);
    }
}
