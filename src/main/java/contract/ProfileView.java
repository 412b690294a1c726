/*
 * A single callback that receives the CommonBean result of an update.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseView;

public interface ProfileView extends BaseView {

    void showUpdateResult(CommonBean commonBean);
}
