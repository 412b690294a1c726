/*
 * One Flowable call sends the fingerprint switch state and emits the raw ZTBHttpResult rather than
 * an unwrapped bean.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 证书密码页：指纹验证开关（"01" 开启，"00" 关闭）
 */
public interface CertPasswordModel extends BaseModel2 {

    Flowable<ZTBHttpResult> checkPassword(String fingerprintStatus);
}
