/*
 * Binds each organisation identity row, showing its name and a selector whose selected state is
 * read from the bean's flag on every bind.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.R;

import java.util.List;

public class SelectIdentityAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    public SelectIdentityAdapter(List<OrgInfoBean> data) {
        super(R.layout.org_item_identity_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean item) {
        helper.setText(R.id.tv_name, item.getOrgName())
                .getView(R.id.btn_selector).setSelected(item.isSelected());
        // The divider's visibility depends on whether this row is the last one; with three items,
        // only position 2 matches size minus one.
        helper.setGone(R.id.divider, helper.getBindingAdapterPosition() != getData().size() - 1);
    }
}
