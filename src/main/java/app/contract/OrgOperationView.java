/*
 * View callbacks for an operation screen: a list of OrgOperationTypeListBean types and a list of
 * OrgOperationRecordBean records arrive through separate calls.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgOperationRecordBean;
import com.calreren.ztb.org.bean.OrgOperationTypeListBean;
import base.BaseView;

import java.util.List;

public interface OrgOperationView extends BaseView {

    void showOrgOperationTypes(List<OrgOperationTypeListBean> types);       void showOrgOperationRecords(List<OrgOperationRecordBean> records);
}
