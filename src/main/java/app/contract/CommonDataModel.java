package app.contract;

import com.calreren.ztb.common.bean.CommonBean;
import base.BaseModel2;
import http.HttpObservable;

public interface CommonDataModel extends BaseModel2 {
    
    /**
     * All three parameters are strings, longPull included.
     */
    HttpObservable<CommonBean> getCommonData(String code, String type, String longPull);
    
}
