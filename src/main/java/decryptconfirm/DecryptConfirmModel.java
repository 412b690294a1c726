/*
 * Adds to the scan confirmation model one call that submits a decrypt confirmation with the scan's
 * action, identity, certificate and signature fields, answered as a Flowable.
 */
package decryptconfirm;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scanconfirm.ScanConfirmModel;

/**
 * 扫码解密确认
 */
public interface DecryptConfirmModel extends ScanConfirmModel {

    Flowable<ZTBHttpResult> decryptConfirm(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String encCertSn, String idNumberMD5, String signOriVal, String businessType);
}
