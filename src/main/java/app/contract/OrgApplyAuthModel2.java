package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthBean;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgApplyAuthModel2 extends BaseModel2 {
    
    /**
     * Fetching needs both the record id and a token.
     */
    HttpObservable<OrgApplyAuthBean> getOrgApplyAuth(String id, String token);
    
    /**
     * submit and resubmit share one seven-string signature; keep the argument order identical.
     */
    HttpObservable<ZTBHttpResult> submitOrgApplyAuth(String id, String idCard, String legalPerson, String legalPhone, String legalPhoto, String phone, String searchUscic);
    
    HttpObservable<ZTBHttpResult> resubmitOrgApplyAuth(String id, String idCard, String legalPerson, String legalPhone, String legalPhoto, String phone, String searchUscic);
    
}
