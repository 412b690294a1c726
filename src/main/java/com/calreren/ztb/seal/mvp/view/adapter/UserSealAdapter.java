/*
 * Renders the user's personal seals in the same seal_item_org_seal layout as organisation seals.
 * It binds only the name, number and image, so the delete button and tips row keep the layout's
 * own visibility. Type "02" uses the legal placeholder image and every other type uses the
 * signature placeholder. Delete taps go to the item-child click listener.
 */
package com.calreren.ztb.seal.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.seal.R;

/**
 * 用户个人已制作印章适配器
 */

public class UserSealAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {
    public UserSealAdapter() {
        super(R.layout.seal_item_org_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        helper
                .setText(R.id.tv_name, bean.getSealTypeDesc())
                .setText(R.id.tv_no, "印章编号：" + bean.getSealNumber())
                .setGone(R.id.tv_no, !TextUtils.isEmpty(bean.getSealNumber()));

        ImageLoader.getInstance().loadImage(mContext, bean.getSealImageUrl(),
                (ImageView) helper.getView(R.id.iv_seal), "02".equals(bean.getSealType()) ?
                        com.calreren.ztb.common.R.mipmap.icon_seal_legal_placeholder : R.mipmap.seal_icon_sign_placeholder
        );

        // Delete taps are registered as child clicks whether or not the layout shows the button.
        helper.addOnClickListener(R.id.btn_delete);
    }
}
