/*
 * Model contract emitting an OrgEIdBean either for a given orgId or, with no argument, the current
 * one.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgEIdModel extends BaseModel2 {
    
    Flowable<OrgEIdBean> getOrgEId(String orgId);
    
    Flowable<OrgEIdBean> getCurrentOrgEId();
    
}
