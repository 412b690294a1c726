/*
 * Binds each operation type to a row that shows only its name.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgOperationTypeListBean;

public class OrgOperationTypeAdapter extends BaseQuickAdapter<OrgOperationTypeListBean, BaseViewHolder> {

    public OrgOperationTypeAdapter() {
        super(R.layout.org_item_operation_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgOperationTypeListBean item) {
        helper.setText(R.id.tv_type_name, item.getName());
    }
}
