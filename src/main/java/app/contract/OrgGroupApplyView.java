/*
 * View callbacks for a group apply screen: one receives a list of OrgGroupListBean, the other a
 * single ApplyStatusBean.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import base.BaseView;

import java.util.List;

public interface OrgGroupApplyView extends BaseView {
    void showOrgGroupApplyList(List<OrgGroupListBean> groupList);
    void showApplyStatusResult(ApplyStatusBean status);
}
