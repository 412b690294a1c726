/*
 * Callbacks for a verification flow: the raw ZTBHttpResult, SMS and verification code beans, the
 * check result, and a failed check that carries no data.
 */
package contract;

import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseView;

public interface VerificationResultView extends BaseView {

    void showResult(ZTBHttpResult result);

    void showSmsCode(SmsBean smsBean);

    void showVerificationCode(VerificationCodeBean verificationCodeBean);

    void showCheckResult(CheckVerificationCodeBean checkVerificationCodeBean);

    void onCheckCodeFailed();
}
