/*
 * Lists organisations as seal_item_org_list rows, binding only each organisation's name. Row
 * clicks go to whatever item click listener the owner of the adapter sets.
 */
package com.calreren.ztb.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.seal.R;

/**
 * 选择要制作印章的机构列表适配器
 */

public class SealOrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {
    public SealOrgListAdapter() {
        super(R.layout.seal_item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean bean) {
        helper.setText(R.id.tv_org_name, bean.getOrgName());
    }
}
