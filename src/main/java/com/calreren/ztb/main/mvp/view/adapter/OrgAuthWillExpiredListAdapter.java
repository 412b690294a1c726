/*
 * Binds each expiring authorisation to a row showing the organisation name and a label from
 * getAuthName followed by 即将到期.
 */
package com.calreren.ztb.main.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.main.R;

import app.common.ResultCodes;

/**
 * One organisation authorisation about to expire: the organisation and which authorisation
 * (identifier 00 manager, 01 main manager, 02 legal representative's e-seal).
 */
public class OrgAuthWillExpiredListAdapter extends BaseQuickAdapter<OrgAuthWillExpiredBean, BaseViewHolder> {

    public OrgAuthWillExpiredListAdapter() {
        super(R.layout.main_item_org_auth_expired);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgAuthWillExpiredBean item) {
        helper.setText(R.id.tv_org_name, item.getOrgName());
        // For example, an identifier equal to ResultCodes.CODE_02 shows 法定代表人电子签章授权即将到期.
        helper.setText(R.id.tv_auth_type, getAuthName(item.getIdentifier()) + "即将到期");
    }

    /**
     * Only CODE_00 and CODE_02 are tested; any other identifier falls through to the main-manager
     * label.
     */
    private static String getAuthName(String identifier) {
        if (ResultCodes.CODE_00.equals(identifier)) {
            return "管理员授权";
        } else if (ResultCodes.CODE_02.equals(identifier)) {
            return "法定代表人电子签章授权";
        }
        return "主管理员授权";
    }
}
