package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import mvp.BasePresenter2;

import java.util.List;

/**
 * View callbacks for a list of authorization records and for its empty state.
 */
public interface OrgApplyAuthRecordView extends BasePresenter2 {

    void showOrgApplyAuthRecords(List<OrgApplyAuthRecordBean> records);       void showAuthRecordEmpty();
}
