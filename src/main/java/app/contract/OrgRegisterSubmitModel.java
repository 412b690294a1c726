/*
 * Model contract with two registration submissions, a four-field one and a five-field Ext variant,
 * both emitting an OrgRegisterBean.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgRegisterSubmitModel extends BaseModel2 {
    
    Flowable<OrgRegisterBean> submitOrgRegister(String address, String orgNo, String orgTel, String orgId);
    
    Flowable<OrgRegisterBean> submitOrgRegisterExt(String organName, String organUscin, String legalNo, String legalId, String legalName);
    
}
