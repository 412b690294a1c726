package contract;

import com.calreren.ztb.common.contract.SealInfoBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 企业印章制作记录
 */
public interface SealRecordModel extends BaseModel2 {

    /**
     * One page of the records of one seal type, newest first.
     */
    Flowable<List<SealInfoBean>> getSealRecords(String orgId, String sealType, int page);
}
