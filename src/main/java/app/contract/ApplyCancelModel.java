package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import http.HttpObservable;

/**
 * Reads an application's status form, and cancels an application by id.
 */
public interface ApplyCancelModel extends BaseModel2 {
    
    HttpObservable<ApplyStatusBean> getApplyStatusForm(String orgsId);
    
    HttpObservable<ZTBHttpResult> cancelApply(String id);
}
