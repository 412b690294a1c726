/*
 * Adds to ScanConfirmModel a revokeConfirm call whose parameters match
 * RevokeIdentityApi.confirmRevoke in the same order.
 */
package revokeconfirm;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scanconfirm.ScanConfirmModel;

/**
 * 扫码撤章确认
 */
public interface RevokeConfirmModel extends ScanConfirmModel {

    Flowable<ZTBHttpResult> revokeConfirm(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String signCertSn, String idNumberMD5, String signOriVal, String businessType);
}
