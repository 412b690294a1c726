package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * changePassword and bindPhone return a raw ZTBHttpResult. checkAccount and updateEmail return a
 * CommonBean, and updateEmail also needs a uuid.
 */
public interface AccountSecurityApi extends BaseModel2 {

    HttpObservable<CommonBean> checkAccount(String mobile, String accountType);

    HttpObservable<VerificationCodeBean> getVerificationCode();

    HttpObservable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    HttpObservable<ZTBHttpResult> changePassword(String password, String accountType, String passwordType, String mobile, String code);

    HttpObservable<CommonBean> updateEmail(String email,String uuid);

    HttpObservable<ZTBHttpResult> bindPhone(String  phone,String code,String openId,String type);
}
