/*
 * Model calls for password login and for registration, both emitting an AuthTokenBean, plus
 * fetching and checking a verification code.
 */
package contract;

import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface PasswordLoginApi extends BaseModel2 {

    Flowable<AuthTokenBean> loginWithPassword(String mobile, String password, String type, String code);

    /**
     * Takes an account type, identity and identifier on top of the login fields.
     */
    Flowable<AuthTokenBean> registerAccount(String mobile, String password, String accountType, String code, String identity, String identifier);

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    Flowable<VerificationCodeBean> getVerificationCode();
}
