package com.calreren.ztb.org.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgOperationRecordBean;

/**
 * One org_item_operation_record row per record: its type, what was done, by whom and when.
 */
public class OrgOperationRecordAdapter extends BaseQuickAdapter<OrgOperationRecordBean, BaseViewHolder> {

    public OrgOperationRecordAdapter() {
        super(R.layout.org_item_operation_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgOperationRecordBean item) {
        helper.setText(R.id.tvTaskName, item.getTypeName())
                .setText(R.id.tvDesc, item.getContent())
                .setText(R.id.tv_user_name, "操作人：" + item.getOperatorName())
                .setText(R.id.tvCreateTime, item.getCreateTime());
    }
}
