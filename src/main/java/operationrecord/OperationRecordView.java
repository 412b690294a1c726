/*
 * Callbacks that a presenter drives on the record list screen: the organization list, the filter
 * options or their failure, pages of records, and a retry signal.
 */
package operationrecord;

import base.BaseView;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.scan.bean.ScanOperationFilterBean;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

import java.util.List;

/**
 * 扫码操作记录列表（企业/个人）
 */
public interface OperationRecordView extends BaseView {

    void showOrgList(List<OrgInfoBean> data);

    void showFilterOptions(ScanOperationFilterBean filter);

    void onFilterOptionsFailed();

    void showOperationRecords(List<ScanOperationRecordBean> data);

    void onRetry();
}
