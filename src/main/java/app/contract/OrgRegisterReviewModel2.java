package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgRegisterReviewModel2 extends BaseModel2 {
    
    HttpObservable<OrgRegisterReviewBean> getOrgRegisterReview(String orgId);
    
    /**
     * The delete result is the raw ZTBHttpResult; no review bean comes back.
     */
    HttpObservable<ZTBHttpResult> deleteOrgReview(String orgId);
    
}
