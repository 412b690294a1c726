/*
 * Model contract that registers an organization from eight positional strings, emitting an
 * OrgRegisterBean, and fetches an OrgInfoBean by area code.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgRegisterModel2 extends BaseModel2 {
    
    Flowable<OrgRegisterBean> registerOrg(String userOrgId, String realName, String address, String orgName, String people, String area, String uscc, String code);
    
    Flowable<OrgInfoBean> getOrgInfo(String areaCode);
    
}
