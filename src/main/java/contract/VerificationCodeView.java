package contract;

import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseView;

/**
 * Callbacks for a code screen. onCheckVerificationCodeFailed tells of a failed captcha check, and
 * onCountdownFinished signals that the countdown has ended.
 */
public interface VerificationCodeView extends BaseView {

    void showSmsInfo(String mobile, String accountType);

    void showSmsCode(SmsBean smsBean);

    void showVerificationCode(VerificationCodeBean verificationCodeBean);

    void showCheckResult(CheckVerificationCodeBean checkVerificationCodeBean);

    void onCheckVerificationCodeFailed();

    void onCountdownFinished();

}
