/*
 * Model calls for binding a mobile number: fetching and checking a verification code, and binding
 * with the mobile number, code, openId, type and verify values.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface MobileBindApi extends BaseModel2 {

    Flowable<VerificationCodeBean> getVerificationCode();

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    Flowable<ZTBHttpResult> bindMobile(String mobile, String code, String openId, String type, String verify);
}
