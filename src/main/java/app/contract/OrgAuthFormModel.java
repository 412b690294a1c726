package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgAuthFormModel extends BaseModel2 {
    
    /**
     * Eight String parameters; status is passed as text, not a number.
     */
    HttpObservable<ZTBHttpResult> submitOrgAuthForm(String agentId, String legalContact, String legalTel, String organInfoNo, String organUscin, String organId, String organName, String status);
    
}
