/*
 * View callbacks for an organization's groups: a group list, one organization's detail, and a
 * separate empty-state call.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import base.BaseView;

import java.util.List;

public interface OrgGroupView extends BaseView {

    void showOrgGroupList(List<OrgGroupListBean> groups);       void showOrgInfoDetail(OrgInfoBean org);       void showOrgGroupEmpty();
}
