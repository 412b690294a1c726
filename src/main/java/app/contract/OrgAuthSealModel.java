package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;
import base.BaseModel2;
import http.HttpObservable;

import java.util.List;

public interface OrgAuthSealModel extends BaseModel2 {
    
    /**
     * Returns the list of seals for one authorization record id.
     */
    HttpObservable<List<OrgApplyAuthRecordSealBean>> getOrgAuthSeals(String recordId);
    
}
