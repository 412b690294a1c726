/*
 * Inflates one operation-record row per item; the binding step writes no data, so rows show the
 * layout as inflated.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgOperationRecordBean;

public class OrgOperationRecordAdapter extends BaseQuickAdapter<OrgOperationRecordBean, BaseViewHolder> {

    public OrgOperationRecordAdapter() {
        super(R.layout.org_item_operation_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgOperationRecordBean item) {

    }
}
