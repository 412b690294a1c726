/*
 * Searches records by one keyword, one page at a time, for an organization and dataType, returning
 * a Flowable list.
 */
package operationrecord;

import base.BaseModel2;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 搜索扫码操作记录（平台、操作、操作人）
 */
public interface OperationSearchApi extends BaseModel2 {

    Flowable<List<ScanOperationRecordBean>> searchOperationRecords(int pageNum, String orgId, String dataType, String keyword);
}
