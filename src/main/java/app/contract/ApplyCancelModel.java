/*
 * Declares two model calls: one emits an ApplyStatusBean for an orgsId, the other emits a
 * ZTBHttpResult for cancelApply on an id.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ApplyCancelModel extends BaseModel2 {
    
    Flowable<ApplyStatusBean> getApplyStatusForm(String orgsId);
    
    Flowable<ZTBHttpResult> cancelApply(String id);
}
