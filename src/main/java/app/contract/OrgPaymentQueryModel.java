package app.contract;

import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import base.BaseModel2;
import http.HttpObservable;

/**
 * Two queries: by organization and period, or by organId alone.
 */
public interface OrgPaymentQueryModel extends BaseModel2 {
    
    HttpObservable<OrgQueryPaymentBean> queryPaymentByPeriod(String orgId, String period);
    
    HttpObservable<OrgQueryPaymentBean> queryPayment(String organId);
    
}
