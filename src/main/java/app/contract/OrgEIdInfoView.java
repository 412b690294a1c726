/*
 * View callback that shows one OrgEIdBean.OrgInfo.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import base.BaseView;

public interface OrgEIdInfoView extends BaseView {
    
    void showOrgEIdInfo(OrgEIdBean.OrgInfo orgInfo);
    
}
