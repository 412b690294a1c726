/*
 * Model contract registering an organization from nine positional strings, including two legal
 * number and ID pairs, emitting an OrgRegisterBean.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgExtendedRegisterModel extends BaseModel2 {
    
    Flowable<OrgRegisterBean> registerOrgExtended(String address, String mobile, String legalNo, String legalId, String legalName, String legalNo2, String legalId2, String organName, String organUscin);
    
}
