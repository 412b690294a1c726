/*
 * Binds the organizations a user belongs to or can join, each with name, code, a new-task badge
 * and a status image. A status image is picked by checking certification status first, then join
 * status, then whether the organization is the one currently logged in. Delete taps are forwarded
 * through the child-click listener.
 */
package com.calreren.ztb.org.mvp.view.adapter;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.R;

public class OrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

    public OrgListAdapter() {
        super(R.layout.org_item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgInfoBean item) {
        helper.setText(R.id.tvOrgName, item.getOrgName());
        helper.setText(R.id.tvOrgCode, item.getOrgCode());
        // The badge shows only when the task count is above zero.
        helper.setGone(R.id.tvNew, item.getTaskCount() > 0);
        // For certified organizations ("01") the options area is hidden and the image follows the
        // join status. For example, isJoin "02" shows the refused image, and any value other than
        // "01" or "02" shows the apply image.
        if ("01".equals(item.getCertificationStatus())) {
            // 已实名认证
            helper.setGone(R.id.llOptions, false);
            if ("01".equals(item.getIsJoin())) {
                // The id of the current organization is read from app storage on every bind, so
                // the "current" image follows whichever organization is logged in at that moment.
                if (AppUtils.getOrgId(mContext).equals(item.getOrgId())) {
                    // 当前登录的单位
                    helper.setImageResource(R.id.tvOrgStatus, R.mipmap.org_bg_current);
                } else {
                    // 已认证
                    helper.setImageResource(R.id.tvOrgStatus, R.mipmap.org_bg_auth);
                }
            } else if ("02".equals(item.getIsJoin())) {
                // 已拒绝
                helper.setImageResource(R.id.tvOrgStatus, R.mipmap.org_bg_refuse);
            } else {
                // 未申请
                helper.setImageResource(R.id.tvOrgStatus, R.mipmap.org_bg_apply);
            }
        } else {
            // 未实名认证
            helper.setImageResource(R.id.tvOrgStatus, R.mipmap.org_bg_not_auth);
            // Only uncertified organizations show the options area.
            helper.setGone(R.id.llOptions, true);
        }
        helper.addOnClickListener(R.id.tvDelete);
    }
}
