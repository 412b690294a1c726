/*
 * Adds to the identity selection model one call that submits the decryption with the scan's
 * action, identity, certificate and signature fields, answered as a Flowable.
 */
package decryptcontract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scancontract.IdentitySelectModel;

/**
 * 扫码解密：校验通过后确认解密
 */
public interface DecryptIdentityModel extends IdentitySelectModel {

    Flowable<ZTBHttpResult> submitDecrypt(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String encCertSn, String idNumberMD5, String signOriVal, String businessType);
}
