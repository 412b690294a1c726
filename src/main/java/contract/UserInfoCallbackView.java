/*
 * A single callback that delivers a UserInfo.
 */
package contract;

import com.calreren.ztb.common.contract.UserInfo;

import base.BaseView;

/**
 * <p>
 * UserInfoCallbackView：获取用户信息
 *
 * </p>
 */

public interface UserInfoCallbackView extends BaseView {

    void showUserInfo(UserInfo userInfo);
}
