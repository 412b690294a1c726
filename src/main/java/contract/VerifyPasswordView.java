/*
 * Separate callbacks tell a wrong password apart from a failed request, each with its message; the
 * others report that the SMS was sent and that verification succeeded.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.common.bean.SmsBean;

/**
 * 验证证书密码页
 */
public interface VerifyPasswordView extends BaseView {

    void onSmsSent(SmsBean sms);

    void onVerifySuccess();

    void onPasswordWrong(String msg);

    void onRequestError(String msg);
}
