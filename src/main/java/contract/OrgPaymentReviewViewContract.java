package contract;

import com.calreren.ztb.org.bean.OrgQueryPaymentBean;

import base.BaseView;

/**
 * The corporate-account payment review screen: the payment record to apply again with, or its
 * review state.
 */
public interface OrgPaymentReviewViewContract extends BaseView {

    void onPaymentLoaded(OrgQueryPaymentBean paymentInfo);

    void showPaymentStatus(OrgQueryPaymentBean paymentInfo);
}
