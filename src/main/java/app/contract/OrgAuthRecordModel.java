/*
 * Model contract that lists OrgApplyAuthRecordBean entries filtered by organization, phone,
 * certificate type, integer status and ID card, and cancels one record by id.
 */
package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgAuthRecordModel extends BaseModel2 {
    
    Flowable<List<OrgApplyAuthRecordBean>> getOrgApplyAuthRecords(String organId, String phone, String certCardType, int status, String idCard);
    
    Flowable<ZTBHttpResult> cancelOrgApply(String id);
    
}
