/*
 * Model for the whole-page sign confirm; signConfirm takes the nine fields of
 * ScanApiService.signConfirm in the same order.
 */
package signcontract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scanconfirm.ScanConfirmModel;

/**
 * 扫码签章确认
 */
public interface SignApi extends ScanConfirmModel {

    Flowable<ZTBHttpResult> signConfirm(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String continueId, String signOriVal, String businessType);
}
