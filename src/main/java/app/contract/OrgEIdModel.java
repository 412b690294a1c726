package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgEIdModel extends BaseModel2 {
    
    HttpObservable<OrgEIdBean> getOrgEId(String orgId);
    
    /**
     * Takes no id, unlike getOrgEId; both emit OrgEIdBean.
     */
    HttpObservable<OrgEIdBean> getCurrentOrgEId();
    
}
