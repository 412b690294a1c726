/*
 * Binds organization search results to cards showing name and code. Registered and unregistered
 * organizations get different backgrounds and trailing icons. The initial results are given to the
 * constructor.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.R;

import java.util.List;

public class OrgSearchAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's initial data.
     */
    public OrgSearchAdapter(List<OrgInfoBean> data) {
        super(R.layout.org_item_search,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean item) {
        helper.setText(R.id.tvOrgName, item.getOrgName());
        helper.setText(R.id.tvOrgCode, item.getOrgCode());

        RelativeLayout rlMain = helper.getView(R.id.rlMain);
        ImageView ivTag = helper.getView(R.id.ivTag);
        // Only "01" counts as registered; any other value, null included, gets the gradient
        // background and continue-verification icon.
        if ("01".equals(item.getRegisterStatus())) {
            // 已注册
            rlMain.setBackgroundResource(com.calreren.ztb.common.R.drawable.bg_white_card_10dp);
            ivTag.setImageResource(R.mipmap.org_icon_detail);
        } else {
            // 未注册
            rlMain.setBackgroundResource(com.calreren.ztb.common.R.drawable.bg_gradient_org);
            ivTag.setImageResource(R.mipmap.org_icon_continue_verify);
        }
    }
}
