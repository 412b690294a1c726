/*
 * Identity-selection model for scan signing: once verification yields a verifyId, confirmSign
 * submits the signature with it.
 */
package sign;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scancontract.IdentitySelectModel;

/**
 * 扫码签章：校验通过后确认签章
 */
public interface SignIdentityApi extends IdentitySelectModel {

    /**
     * Takes certCode after the nine fields that ScanApiService.signConfirm posts.
     */
    Flowable<ZTBHttpResult> confirmSign(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String continueId, String signOriVal, String businessType, String certCode);
}
