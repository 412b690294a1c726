/*
 * Binds each group to a row showing its name and, after a fixed prefix, its manager's name.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;

public class OrgGroupAdapter extends BaseQuickAdapter<OrgGroupOrBankBean, BaseViewHolder> {

    public OrgGroupAdapter() {
        super(R.layout.org_item_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgGroupOrBankBean item) {
        helper.setText(R.id.tvName, item.getGroupName());
        // The prefix reads "Manager:"; a null manager name would be appended as the text "null".
        helper.setText(R.id.tvManager, "管理员：" + item.getGroupManagerName());
    }
}
