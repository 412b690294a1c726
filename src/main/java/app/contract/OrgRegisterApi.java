/*
 * Model contract with one registration submission that sends six plain string fields, covering
 * organization and business details plus notes, and returns an OrgRegisterBean Flowable.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgRegisterApi extends BaseModel2 {

    // 组织信息登记/提交
    Flowable<OrgRegisterBean> submitOrgRegister(String organName, String organType,
                                                      String businessName, String businessAddress,
                                                      String businessCode, String notes);
}
