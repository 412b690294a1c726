/*
 * Model for the scan-login identity step: on top of the inherited identity selection, it confirms
 * the login for the chosen identity as a Flowable.
 */
package logincontract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scancontract.IdentitySelectModel;

/**
 * 扫码登录：校验通过后确认登录
 */
public interface LoginIdentityApi extends IdentitySelectModel {

    Flowable<ZTBHttpResult> confirmLogin(String actionId, String actionType, String platformCode, String userType, String orgId, String verifyId, String businessType);
}
