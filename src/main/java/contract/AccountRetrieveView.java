/*
 * View callbacks for account retrieval, one per result: the account bean, SMS and verification
 * code beans, and the code check result.
 */
package contract;

import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseView;

public interface AccountRetrieveView extends BaseView {

    void showAccount(AccountRetrieveBean accountRetrieveBean);

    void showSmsCode(SmsBean smsBean);

    void showVerificationCode(VerificationCodeBean verificationCodeBean);

    void showCheckResult(CheckVerificationCodeBean checkVerificationCodeBean);

    /**
     * Takes no argument, unlike the success path through showCheckResult.
     */
    void onCheckCodeFailed();
}
