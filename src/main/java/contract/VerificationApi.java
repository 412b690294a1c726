/*
 * Model calls for fetching a verification code and for checking a code against a mobile number.
 */
package contract;

import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface VerificationApi extends BaseModel2 {

    Flowable<VerificationCodeBean> getVerificationCode();

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);
}
