/*
 * Model contract querying payments by an any string, an orgId and timeGt and timeLt values, all
 * passed as strings.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgPaymentModel extends BaseModel2 {
    
    Flowable<OrgQueryPaymentBean> queryOrgPayment(String any, String orgId, String timeGt, String timeLt);
    
}
