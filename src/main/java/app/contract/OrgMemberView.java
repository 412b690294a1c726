/*
 * View callback that receives one OrgMemberInfoBean to display.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import base.BaseView;

public interface OrgMemberView extends BaseView {

    void showOrgMemberInfo(OrgMemberInfoBean info);
}
