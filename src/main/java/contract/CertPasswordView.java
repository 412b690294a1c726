/*
 * Receives the SmsBean once a verification SMS has been sent.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.common.bean.SmsBean;

/**
 * 证书密码页
 */
public interface CertPasswordView extends BaseView {

    void onSmsSent(SmsBean sms);
}
