package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import http.HttpObservable;

public interface ApplyStatusQueryModel extends BaseModel2 {
    
    HttpObservable<ApplyStatusBean> getApplyStatusOne(String areaCode, String userId);
    
    /**
     * getOrgIdentity and getOrgObject emit an untyped Object; callers must cast the payload.
     */
    HttpObservable<Object> getOrgIdentity(String openId);
    
    HttpObservable<OrgInfoBean> getOrgInfoById(String userId);
    
    HttpObservable<Object> getOrgObject(String areaCode, String clientId);
    
    HttpObservable<ApplyStatusBean> getApplyStatusByCode(String code);
}
