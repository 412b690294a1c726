package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * bindMobile needs the code along with openId, type and verify. The code itself is fetched and
 * checked here.
 */
public interface MobileBindApi extends BaseModel2 {

    HttpObservable<VerificationCodeBean> getVerificationCode();

    HttpObservable<CheckVerificationCodeBean> checkVerificationCode(String mobile, String code);

    HttpObservable<ZTBHttpResult> bindMobile(String mobile, String code, String openId, String type, String verify);
}
