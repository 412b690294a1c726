/*
 * Model contract mixing three apply-status lookups (by orgsId and token, by user and org, by id)
 * with a form registration emitting an OrgRegisterBean and a status submission emitting a
 * ZTBHttpResult.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgApplyFormModel extends BaseModel2 {
    
    Flowable<ApplyStatusBean> getApplyStatusPair(String orgsId, String token);
    
    Flowable<OrgRegisterBean> registerOrgForm(String address, String mobile, String organName, String organUscin, String registId);
    
    Flowable<ZTBHttpResult> submitOrgForm(String id, String status, String remark);

    Flowable<ApplyStatusBean> getApplyStatusByUser(String userId, String orgId);

    Flowable<ApplyStatusBean> getApplyStatusById(String id);
}
