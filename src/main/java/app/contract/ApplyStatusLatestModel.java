/*
 * Model contract whose single call emits an ApplyStatusBean selected by an organization name.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ApplyStatusLatestModel extends BaseModel2 {
    
    Flowable<ApplyStatusBean> getLatestApplyStatus(String orgName);
    
}
