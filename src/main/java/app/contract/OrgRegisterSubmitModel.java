package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import http.HttpObservable;

/**
 * Two submit variants, both emitting OrgRegisterBean; arguments are matched by position.
 */
public interface OrgRegisterSubmitModel extends BaseModel2 {
    
    HttpObservable<OrgRegisterBean> submitOrgRegister(String address, String orgNo, String orgTel, String orgId);
    
    HttpObservable<OrgRegisterBean> submitOrgRegisterExt(String organName, String organUscin, String legalNo, String legalId, String legalName);
    
}
