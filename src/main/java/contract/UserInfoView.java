/*
 * A single callback that delivers a UserInfo.
 */
package contract;

import com.calreren.ztb.common.contract.UserInfo;

import base.BaseView;

public interface UserInfoView extends BaseView {

    void showUserInfo(UserInfo userInfo);
}
