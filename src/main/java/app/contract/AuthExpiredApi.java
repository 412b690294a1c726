/*
 * Model contract with one Flowable query returning an AuthExpiredResult for an organId and
 * paymentBatchNum.
 */
package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface AuthExpiredApi extends BaseModel2 {
    Flowable<AuthExpiredResult> queryAuthExpiredStatus(String organId, String paymentBatchNum);
}
