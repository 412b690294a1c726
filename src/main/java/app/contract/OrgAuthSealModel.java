/*
 * Model contract whose one call emits the OrgApplyAuthRecordSealBean list belonging to a recordId.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgAuthSealModel extends BaseModel2 {
    
    Flowable<List<OrgApplyAuthRecordSealBean>> getOrgAuthSeals(String recordId);
    
}
