package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import mvp.BaseModel2;
import net.HttpObservable;

/**
 * Registration sends six strings in a fixed order. Swapping two of them still compiles but sends
 * the wrong fields.
 */
public interface OrgRegisterApi extends BaseModel2 {

    // 组织信息登记/提交
    HttpObservable<OrgRegisterBean> submitOrgRegister(String organName, String organType,
                                                      String businessName, String businessAddress,
                                                      String businessCode, String notes);
}
