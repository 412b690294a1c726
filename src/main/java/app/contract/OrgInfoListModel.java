package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import http.HttpObservable;

import java.util.List;

public interface OrgInfoListModel extends BaseModel2 {
    
    /**
     * Takes no arguments and emits a list of organization info.
     */
    HttpObservable<List<OrgInfoBean>> getOrgInfoList();
    
}
