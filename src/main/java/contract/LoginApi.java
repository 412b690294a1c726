package contract;

import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.bean.WxOauthResultBean;

import base.BaseModel2;
import rx.HttpObservable;

public interface LoginApi extends BaseModel2 {

    /**
     * Login calls: an oauth result from a code, an auth token from an oauth code, a token refresh,
     * and fetching and checking a verification code.
     */
    HttpObservable<WxOauthResultBean> getWxOauthResult(String code, String refurbish);

    HttpObservable<AuthTokenBean> getAuthToken(String oauthCode);

    HttpObservable<AuthTokenBean> refreshAuthToken();

    HttpObservable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    HttpObservable<VerificationCodeBean> getVerificationCode();
}
