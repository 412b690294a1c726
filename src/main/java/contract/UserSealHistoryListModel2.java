package contract;

import com.calreren.ztb.common.contract.SealInfoBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 个人印章制作记录
 */
public interface UserSealHistoryListModel2 extends BaseModel2 {

    /**
     * One page of the records of one personal seal type ("01" signature, "02" name seal).
     */
    Flowable<List<SealInfoBean>> getSealHistory(String sealType, int page);
}
