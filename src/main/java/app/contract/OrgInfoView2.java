/*
 * View callbacks taking an OrgInfoBean list, or one OrgInfoBean shown or updated.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseView;

import java.util.List;

public interface OrgInfoView2 extends BaseView {
    void showOrgInfoList(List<OrgInfoBean> orgList);
    void showOrgInfo(OrgInfoBean orgInfoBean);
    void showOrgInfoUpdate(OrgInfoBean orgInfoBean);
}
