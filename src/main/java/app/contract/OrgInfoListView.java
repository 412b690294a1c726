/*
 * View callback that receives the OrgInfoBean list to display.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseView;

import java.util.List;

public interface OrgInfoListView extends BaseView {
    
    void showOrgInfoList(List<OrgInfoBean> list);
    
}
