package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import mvp.BaseModel2;
import net.HttpObservable;

/**
 * Looks up authorization-expiry status by organization and payment batch number.
 */
public interface AuthExpiredApi extends BaseModel2 {
    HttpObservable<AuthExpiredResult> queryAuthExpiredStatus(String organId, String paymentBatchNum);
}
