/*
 * View callbacks taking the same OrgEIdBean type for showOrgEId and showOrgEIdDetail.
 */
package app.contract;

import com.calreren.ztb.common.bean.OrgEIdBean;
import base.BaseView;

public interface OrgEIdView extends BaseView {
    
    void showOrgEId(OrgEIdBean orgEId);
    
    void showOrgEIdDetail(OrgEIdBean orgEId);
    
}
