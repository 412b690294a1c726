/*
 * Loads the filter options and one page of records for a given organization and dataType, each as
 * a Flowable.
 */
package operationrecord;

import base.BaseModel2;
import com.calreren.ztb.scan.bean.ScanOperationFilterBean;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 扫码操作记录：筛选项与分页记录。dataType "00" 企业全部成员的记录，"01" 本人的记录
 */
public interface OperationRecordApi extends BaseModel2 {

    Flowable<ScanOperationFilterBean> getFilterOptions(String orgId, String dataType);

    /**
     * The ApiService endpoint of the same name takes multi-select filters like these as
     * comma-separated strings and dates as yyyy-MM-dd.
     */
    Flowable<List<ScanOperationRecordBean>> getOperationRecords(int pageNum, String orgId, String dataType, String operationTypes, String startTime, String endTime, String userIds, String platformCodes);
}
