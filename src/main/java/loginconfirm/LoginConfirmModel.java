/*
 * Adds to the scan confirmation model one call that submits a login confirmation with the scan's
 * action, identity and verification fields.
 */
package loginconfirm;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scanconfirm.ScanConfirmModel;

/**
 * 扫码登录确认
 */
public interface LoginConfirmModel extends ScanConfirmModel {

    Flowable<ZTBHttpResult> loginConfirm(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String businessType);
}
