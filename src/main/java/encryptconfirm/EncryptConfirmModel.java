/*
 * Adds to the scan confirmation model one call that submits an encrypt confirmation with the
 * scan's action, identity and signature fields.
 */
package encryptconfirm;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scanconfirm.ScanConfirmModel;

/**
 * 扫码加密确认
 */
public interface EncryptConfirmModel extends ScanConfirmModel {

    Flowable<ZTBHttpResult> encryptConfirm(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String signOriVal, String businessType);
}
