/*
 * Model contract that fetches an OrgRegisterReviewBean for an orgId and deletes the review for an
 * orgId, emitting a ZTBHttpResult.
 */
package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgRegisterReviewModel2 extends BaseModel2 {
    
    Flowable<OrgRegisterReviewBean> getOrgRegisterReview(String orgId);
    
    Flowable<ZTBHttpResult> deleteOrgReview(String orgId);
    
}
