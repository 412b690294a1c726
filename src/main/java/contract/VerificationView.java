/*
 * Callbacks for a verification screen: the SMS code, the verification code, the check result, and
 * a failed check that carries no data.
 */
package contract;

import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseView;

public interface VerificationView extends BaseView {

    void showSmsCode(SmsBean smsBean);

    void showVerificationCode(VerificationCodeBean verificationCodeBean);

    void showCheckResult(CheckVerificationCodeBean checkVerificationCodeBean);

    void onCheckVerificationCodeFailed();
}
