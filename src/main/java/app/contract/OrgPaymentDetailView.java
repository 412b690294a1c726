/*
 * View callbacks that show an OrgQueryPaymentBean as a list or as detail, plus organization info.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import base.BaseView;

public interface OrgPaymentDetailView extends BaseView {
    
    void showPaymentList(OrgQueryPaymentBean paymentBean);
    void showPaymentDetail(OrgQueryPaymentBean paymentBean);
    void showOrgInfo(OrgInfoBean orgInfo);
}
