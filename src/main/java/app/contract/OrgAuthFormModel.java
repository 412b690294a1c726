/*
 * Model contract with one call sending an eight-field authorization form, all strings including
 * status, and emitting a ZTBHttpResult.
 */
package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgAuthFormModel extends BaseModel2 {
    
    Flowable<ZTBHttpResult> submitOrgAuthForm(String agentId, String legalContact, String legalTel, String organInfoNo, String organUscin, String organId, String organName, String status);
    
}
