/*
 * View callbacks for apply-auth records: a list display and a separate empty-state display.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import base.BaseView;

import java.util.List;

public interface OrgApplyAuthRecordView extends BaseView {

    void showOrgApplyAuthRecords(List<OrgApplyAuthRecordBean> records);       void showAuthRecordEmpty();
}
