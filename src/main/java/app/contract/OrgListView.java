/*
 * View callbacks for an OrgInfoBean list, with a separate call for the empty state.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseView;

import java.util.List;

public interface OrgListView extends BaseView {

    void showOrgList(List<OrgInfoBean> orgList);

    void showOrgListEmpty();
}
