/*
 * View callback with one method that shows a given OrgInfoBean.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseView;

public interface OrgInfoView extends BaseView {
    
    void showOrgInfo(OrgInfoBean orgInfo);
    
}
