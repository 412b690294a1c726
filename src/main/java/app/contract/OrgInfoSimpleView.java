/*
 * View callback that displays a single OrgInfoBean.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseView;

public interface OrgInfoSimpleView extends BaseView {
    
    void showOrgInfo(OrgInfoBean orgInfo);
    
}
