/*
 * Model contract with one call that emits an ApplyStatusBean looked up from an area code, user
 * name and mobile together.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ApplyStatusDetailModel extends BaseModel2 {
    
    Flowable<ApplyStatusBean> getApplyStatusDetail(String areaCode, String userName, String mobile);
    
}
