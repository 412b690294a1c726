/*
 * Model contract with a parameterless call emitting a list of OrgInfoBean.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgInfoListModel extends BaseModel2 {
    
    Flowable<List<OrgInfoBean>> getOrgInfoList();
    
}
