/*
 * Callbacks for the login screen: a successful login with an AuthTokenBean, SMS and verification
 * code results, the code check result, user info, and a failed code check.
 */
package contract;

import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseView;

public interface LoginView extends BaseView {

    void onLoginSuccess(AuthTokenBean authTokenBean);

    void showSmsCode(SmsBean smsBean);

    void showVerificationCode(VerificationCodeBean verificationCodeBean);

    void showCheckResult(CheckVerificationCodeBean checkVerificationCodeBean);

    void showUserInfo(UserInfo userInfo);

    void onCheckVerificationCodeFailed();

}
