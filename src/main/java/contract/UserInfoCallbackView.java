package contract;

import com.calreren.ztb.common.contract.UserInfo;

import base.BasePresenter2;

/**
 * <p>
 * UserInfoCallbackView：获取用户信息
 *
 * </p>
 */

public interface UserInfoCallbackView extends BasePresenter2 {

    /**
     * Receives the UserInfo once it has been loaded.
     */
    void showUserInfo(UserInfo userInfo);
}
