/*
 * One call sends the verify type, value, timestamp and signature as Strings and emits a
 * VerifyIdBean.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.common.bean.VerifyIdBean;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 校验证书密码（type&value&timestamp 与其签名）
 */
public interface VerifyPasswordModel extends BaseModel2 {

    Flowable<VerifyIdBean> checkIdentity(String verifyType, String verifyValue, String timestamp, String sign);
}
