package contract;

import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * Looks up an account by name and ID number, and fetches and checks verification codes.
 */
public interface AccountVerifyApi extends BaseModel2 {

    HttpObservable<AccountRetrieveBean> retrieveAccount(String name, String idNumber);

    HttpObservable<VerificationCodeBean> getVerificationCode();

    HttpObservable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);
}
