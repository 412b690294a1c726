package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import mvp.BaseModel2;
import net.HttpObservable;

public interface AuthExpiredSubmitApi extends BaseModel2 {
    // 查询授权过期时间
    HttpObservable<AuthExpiredResult> queryAuthExpiredByRange(String orgId, String bizNo,
                                                              String startTime, String endTime);

    /**
     * Submits a license number, license name and feedback text for an organization and bizNo.
     */
    HttpObservable<AuthExpiredResult> submitAuthExpired(String orgId, String bizNo,
                                                        String licenseNo, String licenseName,
                                                        String feedbackContent);
}
