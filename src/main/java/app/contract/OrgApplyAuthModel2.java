/*
 * Model contract that fetches an OrgApplyAuthBean by id and token, and sends one seven-field form
 * as a submission or a resubmission, each emitting a ZTBHttpResult.
 */
package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgApplyAuthModel2 extends BaseModel2 {
    
    Flowable<OrgApplyAuthBean> getOrgApplyAuth(String id, String token);
    
    Flowable<ZTBHttpResult> submitOrgApplyAuth(String id, String idCard, String legalPerson, String legalPhone, String legalPhoto, String phone, String searchUscic);
    
    /**
     * Same parameter list and order as submitOrgApplyAuth, so both must change together.
     */
    Flowable<ZTBHttpResult> resubmitOrgApplyAuth(String id, String idCard, String legalPerson, String legalPhone, String legalPhoto, String phone, String searchUscic);
    
}
