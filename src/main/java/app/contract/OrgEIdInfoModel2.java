/*
 * Model contract emitting the nested OrgEIdBean.OrgInfo for a code.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgEIdInfoModel2 extends BaseModel2 {
    
    Flowable<OrgEIdBean.OrgInfo> getOrgEIdInfo(String code);
    
}
