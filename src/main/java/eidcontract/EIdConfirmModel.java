/*
 * Model of the business-license confirm page: verifyIdentity checks the user by certificate
 * password or fingerprint and yields a VerifyIdBean, while confirmEId takes a verifyId with the
 * scan's action and organisation fields.
 */
package eidcontract;

import base.BaseModel2;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 电子营业执照核验确认
 */
public interface EIdConfirmModel extends BaseModel2 {

    /**
     * verifyType "01" 证书密码（MD5），"02" 指纹；sign 为 verifyType&verifyValue&timestamp 的签名
     */
    Flowable<VerifyIdBean> verifyIdentity(String verifyType, String verifyValue, String timestamp, String sign);

    Flowable<ZTBHttpResult> confirmEId(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId);
}
