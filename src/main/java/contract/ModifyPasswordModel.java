/*
 * Four Flowable calls on the certificate password, each emitting the raw ZTBHttpResult rather than
 * an unwrapped bean.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 设置、修改、重置证书密码（MD5）；指纹开关
 */
public interface ModifyPasswordModel extends BaseModel2 {

    Flowable<ZTBHttpResult> fetchSmsCode(String fingerprintStatus);

    /**
     * modifyId is passed with the new pinCode, whereas resetPassword pairs the new pinCode with
     * oldPinCode.
     */
    Flowable<ZTBHttpResult> modifyPassword(String pinCode, String modifyId);

    Flowable<ZTBHttpResult> resetPassword(String pinCode, String oldPinCode);

    Flowable<ZTBHttpResult> submitPassword(String pinCode);
}
