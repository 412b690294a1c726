/*
 * View callbacks for a review result and a separate progress display.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterReviewBean;
import base.BaseView;

public interface OrgRegisterReviewView extends BaseView {
    
    void showRegisterReview(OrgRegisterReviewBean reviewBean);
    void showProgress();
    
}
