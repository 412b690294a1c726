/*
 * Binds each identity row: the org name goes into tv_name, and the item's selected flag sets
 * btn_selector's selected state so its drawable reflects the choice.
 */
package com.calreren.ztb.scan.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.scan.R;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;

public class ScanIdentityAdapter extends BaseQuickAdapter<ScanIdentityListBean,BaseViewHolder> {

    public ScanIdentityAdapter() {
        super(R.layout.scan_item_identity_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanIdentityListBean item) {
        helper.setText(R.id.tv_name, item.getOrgName());
        helper.getView(R.id.btn_selector).setSelected(item.isSelected());
    }
}
