/*
 * Renders the user's personal seal history as seal_item_seal_history rows, with the organisation
 * line always hidden. A voided record, marked by isAvailable "00", shows a voided-time label and
 * hides the maker line. Other records show the made time and the maker.
 */
package com.calreren.ztb.seal.mvp.view.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.seal.R;

/**
 * 个人印章制作记录适配器
 */

public class UserSealRecordAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {

    public UserSealRecordAdapter() {
        super(R.layout.seal_item_seal_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        helper
                .setText(R.id.tv_name, bean.getSealTypeDesc() + "@" + bean.getVersionNum())
                .setGone(R.id.tv_org, false)
                .setText(R.id.tv_time, "00".equals(bean.getIsAvailable()) ? "作废时间：" + bean.getCreateTime() : "制作时间：" + bean.getCreateTime())
                .setGone(R.id.tv_user, !"00".equals(bean.getIsAvailable()))
                .setText(R.id.tv_user, "制作人：" + bean.getCreateUser());

        // Every record uses the legal-seal placeholder, whatever its seal type.
        ImageLoader.getInstance().loadImage(mContext, bean.getSealImageUrl(),
                (ImageView) helper.getView(R.id.iv_seal), com.calreren.ztb.common.R.mipmap.icon_seal_legal_placeholder
        );
    }
}
