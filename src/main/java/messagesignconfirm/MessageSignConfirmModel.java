/*
 * Adds to ScanConfirmModel one call that confirms a message signature; unlike
 * MessageSignIdentityApi.confirmMessageSign, it takes no certCode.
 */
package messagesignconfirm;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scanconfirm.ScanConfirmModel;

/**
 * 扫码签名确认
 */
public interface MessageSignConfirmModel extends ScanConfirmModel {

    Flowable<ZTBHttpResult> messageSignConfirm(String actionId, String actionType, String userType, String orgId, String verifyId, String platformCode, String signOriVal, String businessType);
}
