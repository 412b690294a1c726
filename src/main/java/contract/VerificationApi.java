package contract;

import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * Fetches a verification code, and checks a code against a mobile number.
 */
public interface VerificationApi extends BaseModel2 {

    HttpObservable<VerificationCodeBean> getVerificationCode();

    HttpObservable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);
}
