/*
 * View callbacks for wait tasks: a list display and a separate empty-state display.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgWaitTaskBean;
import base.BaseView;

import java.util.List;

public interface OrgWaitTaskView extends BaseView {

    void showOrgWaitTasks(List<OrgWaitTaskBean> tasks);       void showWaitTaskEmpty();
}
