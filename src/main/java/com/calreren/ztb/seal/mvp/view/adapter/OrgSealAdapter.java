/*
 * Renders an organisation's made seals as seal_item_org_seal rows showing the type description,
 * seal number, delete button, tips row and seal image. Seal type "06" shows the tips row and uses
 * the legal placeholder image. Taps on delete and tips go to the adapter's item-child click
 * listener.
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
 * 机构已制作印章适配器
 */

public class OrgSealAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {
    public OrgSealAdapter() {
        super(R.layout.seal_item_org_seal);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        // In setGone a true flag shows the view and false makes it GONE; for example, a null or
        // empty seal number hides the row instead of showing "印章编号：null".
        helper
                .setText(R.id.tv_name, bean.getSealTypeDesc())
                .setText(R.id.tv_no, "印章编号：" + bean.getSealNumber())
                .setGone(R.id.tv_no, !TextUtils.isEmpty(bean.getSealNumber()))
                .setGone(R.id.btn_delete, bean.isShowDelete())
                .setGone(R.id.ll_Tips, "06".equals(bean.getSealType()));

        // Type "06" selects the legal-seal placeholder and every other type the generic seal
        // placeholder.
        ImageLoader.getInstance().loadImage(mContext, bean.getSealImageUrl(),
                (ImageView) helper.getView(R.id.iv_seal), "06".equals(bean.getSealType()) ?
                        com.calreren.ztb.common.R.mipmap.icon_seal_legal_placeholder : com.calreren.ztb.common.R.mipmap.icon_seal_placeholder
        );
        // Registering these ids makes taps on them child clicks rather than whole-row clicks.
        helper.addOnClickListener(R.id.btn_delete, R.id.ll_Tips);
    }
}
