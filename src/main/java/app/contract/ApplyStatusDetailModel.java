package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseModel2;
import http.HttpObservable;

public interface ApplyStatusDetailModel extends BaseModel2 {
    
    /**
     * Looks up status from area code, user name and mobile together.
     */
    HttpObservable<ApplyStatusBean> getApplyStatusDetail(String areaCode, String userName, String mobile);
    
}
