package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgInfoByCodeModel extends BaseModel2 {
    
    /**
     * Looks up organization info by code and emits OrgInfoBean.
     */
    HttpObservable<OrgInfoBean> getOrgInfoByCode(String code);
    
}
