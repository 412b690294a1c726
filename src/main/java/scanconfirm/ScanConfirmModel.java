/*
 * Model for the whole-page scan confirm; both calls take the same arguments, in the same order, as
 * ScanApiService.getConfirmInfo and verifyId.
 */
package scanconfirm;

import base.BaseModel2;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 扫码确认页（整页确认）：确认扫码与证书密码校验
 */
public interface ScanConfirmModel extends BaseModel2 {

    /**
     * Yields the bean itself, where ScanApiService wraps it in ZTBHttpResult.
     */
    Flowable<ScanConfirmBean> getConfirmInfo(String actionId, String actionType, String continueId, String userType, String orgId, String platformCode, String userId);

    Flowable<VerifyIdBean> verifyId(String verifyType, String verifyValue, String timestamp, String sign);
}
