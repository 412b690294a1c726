package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import base.BasePresenter2;

import java.util.List;

/**
 * Shows a record list, or an empty state through showEmptyState.
 */
public interface OrgAuthRecordView extends BasePresenter2 {
    
    void showOrgAuthRecords(List<OrgApplyAuthRecordBean> list);
    
    void showEmptyState();
    
}
