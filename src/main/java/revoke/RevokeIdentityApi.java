/*
 * Model for the revoke identity step: confirmRevoke sends the chosen identity, verifyId,
 * signCertSn, idNumberMD5 and signOriVal, and returns the server result as a Flowable.
 */
package revoke;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scancontract.IdentitySelectModel;

/**
 * 扫码撤章：校验通过后确认撤章
 */
public interface RevokeIdentityApi extends IdentitySelectModel {

    Flowable<ZTBHttpResult> confirmRevoke(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String signCertSn, String idNumberMD5, String signOriVal, String businessType);
}
