package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseModel2;
import http.HttpObservable;

public interface ApplyStatusLatestModel extends BaseModel2 {
    
    /**
     * Looks up the latest application status by organization name alone.
     */
    HttpObservable<ApplyStatusBean> getLatestApplyStatus(String orgName);
    
}
