/*
 * View callbacks for join state, as an OrgJoinStateBean or a bare int code.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgJoinStateBean;
import base.BaseView;

public interface OrgJoinView extends BaseView {

    void showOrgJoinState(OrgJoinStateBean state);       void showJoinStateCode(int code);
}
