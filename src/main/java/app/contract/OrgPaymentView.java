/*
 * View callback that shows one OrgQueryPaymentBean.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import base.BaseView;

public interface OrgPaymentView extends BaseView {
    
    void showPayment(OrgQueryPaymentBean paymentBean);
    
}
