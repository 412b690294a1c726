package contract;

import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * Password login and registration both return an AuthTokenBean. Verification codes are also
 * fetched and checked here.
 */
public interface PasswordLoginApi extends BaseModel2 {

    HttpObservable<AuthTokenBean> loginWithPassword(String mobile, String password, String type, String code);

    HttpObservable<AuthTokenBean> registerAccount(String mobile, String password, String accountType, String code, String identity, String identifier);

    HttpObservable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    HttpObservable<VerificationCodeBean> getVerificationCode();
}
