/*
 * Model contract emitting one OrgInfoBean looked up by a number string.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgInfoByNoModel extends BaseModel2 {
    
    Flowable<OrgInfoBean> getOrgInfoByNo(String no);
    
}
