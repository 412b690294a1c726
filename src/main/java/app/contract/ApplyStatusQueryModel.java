/*
 * Model contract offering five lookups as Flowables: apply status by area code and user, or by a
 * code, organization info by user id, and two calls typed only as Object.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ApplyStatusQueryModel extends BaseModel2 {
    
    Flowable<ApplyStatusBean> getApplyStatusOne(String areaCode, String userId);
    
    /**
     * Emits an untyped Object, so callers must cast or inspect the value themselves.
     */
    Flowable<Object> getOrgIdentity(String openId);
    
    Flowable<OrgInfoBean> getOrgInfoById(String userId);
    
    Flowable<Object> getOrgObject(String areaCode, String clientId);
    
    Flowable<ApplyStatusBean> getApplyStatusByCode(String code);
}
