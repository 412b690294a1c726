package app.contract;

import com.calreren.ztb.org.bean.OrgInviteInfoBean;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgInviteInfoModel extends BaseModel2 {
    
    /**
     * Fetches invite info by code and emits OrgInviteInfoBean.
     */
    HttpObservable<OrgInviteInfoBean> getOrgInviteInfoByCode(String code);
    
}
