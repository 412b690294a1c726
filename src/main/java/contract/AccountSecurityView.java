/*
 * Callbacks for the account security screen: code results, update and bind results, the start of a
 * countdown, and two failure paths.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseView;

public interface AccountSecurityView extends BaseView {

    void showSmsCode(SmsBean smsBean);

    void showVerificationCode(VerificationCodeBean verificationCodeBean);

    void showCheckResult(CheckVerificationCodeBean checkVerificationCodeBean);

    void showUpdateResult(CommonBean commonBean);

    void showCountdown();

    void onCheckCodeFailed();

    /**
     * Carries a message string, while onCheckCodeFailed carries none.
     */
    void showError(String msg);

    void showBindResult(CommonBean result);
}
