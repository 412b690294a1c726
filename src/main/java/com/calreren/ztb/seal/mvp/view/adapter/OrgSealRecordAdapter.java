/*
 * Renders an organisation's seal history as seal_item_seal_history rows. An isAvailable value of
 * "00" marks a voided record and switches the person and time labels to their voided wording. The
 * row also shows the seal name and the seal image, whose placeholder depends on seal type. The
 * constructor stores the organisation it is given.
 */
package com.calreren.ztb.seal.mvp.view.adapter;

import android.widget.ImageView;

import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.seal.R;

public class OrgSealRecordAdapter extends BaseQuickAdapter<SealInfoBean, BaseViewHolder> {

    private OrgInfoBean orgInfo;

    public OrgSealRecordAdapter(OrgInfoBean orgInfo) {
        super(R.layout.seal_item_seal_history);
        this.orgInfo = orgInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, SealInfoBean bean) {
        // The title joins the description and version with "@"; for example, description "A" and
        // version 2 give "A@2".
        helper
                .setText(R.id.tv_name, bean.getSealTypeDesc() + "@" + bean.getVersionNum())
                .setText(R.id.tv_org, bean.getSealName())
                .setText(R.id.tv_user, "00".equals(bean.getIsAvailable()) ? "作废人：" + bean.getCreateUser() : "制作人：" + bean.getCreateUser())
                .setText(R.id.tv_time, "00".equals(bean.getIsAvailable()) ? "作废时间：" + bean.getCreateTime() : "制作时间：" + bean.getCreateTime());

        // Type "06" gets the legal-seal placeholder; any other type gets the generic one.
        ImageLoader.getInstance().loadImage(mContext, bean.getSealImageUrl(),
                (ImageView) helper.getView(R.id.iv_seal), "06".equals(bean.getSealType()) ?
                        com.calreren.ztb.common.R.mipmap.icon_seal_legal_placeholder : com.calreren.ztb.common.R.mipmap.icon_seal_placeholder
        );
    }
}
