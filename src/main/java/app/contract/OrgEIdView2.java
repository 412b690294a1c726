/*
 * View callbacks taking one OrgEIdBean, either shown or as an update.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import base.BaseView;

public interface OrgEIdView2 extends BaseView {

    void showOrgEId(OrgEIdBean eid);

    void showOrgEIdUpdate(OrgEIdBean eid);
}
