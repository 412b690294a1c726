/*
 * View callbacks for a successful OrgRegisterBean result and for a raw ZTBHttpResult.
 */
package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseView;

public interface OrgRegisterCallback extends BaseView {
    
    void onOrgRegisterSuccess(OrgRegisterBean orgRegisterBean);
    void onHttpResult(ZTBHttpResult result);
}
