/*
 * Model contract that submits authorization for id, organInfoId and organInfoNo, and fetches an
 * OrgRegisterBean by agentId and userId.
 */
package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgAuthModel extends BaseModel2 {
    
    Flowable<ZTBHttpResult> submitOrgAuth(String id, String organInfoId, String organInfoNo);
    
    Flowable<OrgRegisterBean> getOrgRegisterInfo(String agentId, String userId);
    
}
