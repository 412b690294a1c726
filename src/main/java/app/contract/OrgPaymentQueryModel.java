/*
 * Model contract querying an OrgQueryPaymentBean either by orgId with a period string or by
 * organId alone.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgPaymentQueryModel extends BaseModel2 {
    
    Flowable<OrgQueryPaymentBean> queryPaymentByPeriod(String orgId, String period);
    
    Flowable<OrgQueryPaymentBean> queryPayment(String organId);
    
}
