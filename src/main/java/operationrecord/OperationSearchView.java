/*
 * Receives each page of search results to display.
 */
package operationrecord;

import base.BaseView;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;

import java.util.List;

/**
 * 扫码操作记录搜索页
 */
public interface OperationSearchView extends BaseView {

    void showOperationRecords(List<ScanOperationRecordBean> data);
}
