package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import http.HttpObservable;

public interface OrgSimpleRegisterModel extends BaseModel2 {
    
    /**
     * Six String parameters in a fixed order; date is passed as a string.
     */
    HttpObservable<OrgRegisterBean> registerOrgSimple(String organAddress, String organNo, String organName, String organPhone, String organId, String date);
    
}
