/*
 * Model calls for login: getting a WxOauthResultBean from a code and refurbish flag, getting an
 * auth token from an OAuth code, refreshing the token, and fetching and checking a verification
 * code.
 */
package contract;

import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.bean.WxOauthResultBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface LoginApi extends BaseModel2 {

    Flowable<WxOauthResultBean> getWxOauthResult(String code, String refurbish);

    Flowable<AuthTokenBean> getAuthToken(String oauthCode);

    Flowable<AuthTokenBean> refreshAuthToken();

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    Flowable<VerificationCodeBean> getVerificationCode();
}
