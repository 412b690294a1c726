/*
 * Binds groups as single-choice rows with name, group manager and a selector that follows each
 * bean's selected flag. The row divider is hidden on the last row.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;

public class OrgSelectGroupAdapter extends BaseQuickAdapter<OrgGroupOrBankBean, BaseViewHolder> {

    public OrgSelectGroupAdapter() {
        super(R.layout.org_item_select_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgGroupOrBankBean item) {
        helper.setText(R.id.tvKey, item.getGroupName());
        helper.setText(R.id.tvValue, "组管理员：" + item.getGroupManagerName());
        View btnSelector = helper.getView(R.id.btn_selector);
        // The selector's selected state comes from the bean, so a changed selection shows only
        // after the row is rebound.
        btnSelector.setSelected(item.isSelected());
        // Compares the holder's position with the data size. For example, with 3 groups only
        // position 2 hides its divider.
        if (helper.getBindingAdapterPosition() == getData().size() - 1)
            helper.setGone(R.id.divider, false);
        else
            helper.setGone(R.id.divider, true);
    }
}
