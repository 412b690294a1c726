/*
 * Model calls for account verification: a retrieval by name and ID number alone, with no ID type,
 * plus fetching and checking a verification code.
 */
package contract;

import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface AccountVerifyApi extends BaseModel2 {

    Flowable<AccountRetrieveBean> retrieveAccount(String name, String idNumber);

    Flowable<VerificationCodeBean> getVerificationCode();

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);
}
