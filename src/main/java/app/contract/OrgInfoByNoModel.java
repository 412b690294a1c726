package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgInfoByNoModel extends BaseModel2 {
    
    /**
     * Looks up organization info by number rather than by id or code.
     */
    HttpObservable<OrgInfoBean> getOrgInfoByNo(String no);
    
}
