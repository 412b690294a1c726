/*
 * Model contract emitting one OrgInfoBean looked up by code.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgInfoByCodeModel extends BaseModel2 {
    
    Flowable<OrgInfoBean> getOrgInfoByCode(String code);
    
}
