/*
 * View callbacks for a list of authorization records and a separate empty-state display.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import base.BaseView;

import java.util.List;

public interface OrgAuthRecordView extends BaseView {
    
    void showOrgAuthRecords(List<OrgApplyAuthRecordBean> list);
    
    void showEmptyState();
    
}
