/*
 * Lists organizations in cert_item_org_list rows, each showing only the organization name from its
 * OrgInfoBean; the adapter is built without data, so items are supplied after construction.
 */
package com.calreren.ztb.cert.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.common.contract.OrgInfoBean;

public class CertOrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    public CertOrgListAdapter() {
        super(R.layout.cert_item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean item) {
        helper.setText(R.id.tv_org_name, item.getOrgName());
    }
}
