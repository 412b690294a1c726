/*
 * Model contract registering an organization from six strings, one of them a date, and emitting an
 * OrgRegisterBean.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgSimpleRegisterModel extends BaseModel2 {
    
    Flowable<OrgRegisterBean> registerOrgSimple(String organAddress, String organNo, String organName, String organPhone, String organId, String date);
    
}
