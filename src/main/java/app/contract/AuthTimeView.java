/*
 * View callback that receives one OrgAuthTimeDetail to display.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import base.BaseView;

public interface AuthTimeView extends BaseView {

    void showOrgAuthTime(OrgAuthTimeDetail authTime);
}
