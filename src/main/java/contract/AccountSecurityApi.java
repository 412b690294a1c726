/*
 * Model calls for account security, each returning an RxJava Flowable: sending and confirming SMS
 * codes, fetching and checking a verification code, changing the password, updating the email and
 * binding a phone.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface AccountSecurityApi extends BaseModel2 {

    Flowable<CommonBean> sendPhoneCode(String phone, String type);

    Flowable<CommonBean> confirmVerifyCode(String smsCode, String smsId);

    Flowable<VerificationCodeBean> getVerificationCode();

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    /**
     * Returns the raw ZTBHttpResult rather than a CommonBean, as bindPhone does.
     */
    Flowable<ZTBHttpResult> changePassword(String password, String accountType, String passwordType, String mobile, String code);

    Flowable<CommonBean> updateEmail(String email,String uuid);

    Flowable<ZTBHttpResult> bindPhone(String  phone,String code,String openId,String type);
}
