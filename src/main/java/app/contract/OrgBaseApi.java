package app.contract;

import com.calreren.ztb.org.bean.OrgOperationRecordBean;
import com.calreren.ztb.org.bean.OrgOperationTypeListBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * An organisation's operation records and their types.
 */
public interface OrgBaseApi extends BaseModel2 {

    Flowable<List<OrgOperationTypeListBean>> queryOperationTypes();

    /**
     * @param userId the member whose records (done by or about them) are wanted; empty for all
     * @param type   a type from queryOperationTypes; empty for all
     */
    Flowable<List<OrgOperationRecordBean>> queryOperationRecords(String orgId, String userId, String type, int page);
}
