/*
 * Adds to the identity selection model one call that submits the encryption with the scan's
 * action, identity and signature fields plus certCode.
 */
package encryptcontract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scancontract.IdentitySelectModel;

/**
 * 扫码加密：校验通过后确认加密
 */
public interface EncryptIdentityApi extends IdentitySelectModel {

    Flowable<ZTBHttpResult> confirmEncrypt(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String signOriVal, String businessType, String certCode);
}
