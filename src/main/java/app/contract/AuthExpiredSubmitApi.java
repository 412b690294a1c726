/*
 * Model contract pairing a time-range query and a submission, both keyed by orgId and bizNo and
 * both returning AuthExpiredResult.
 */
package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface AuthExpiredSubmitApi extends BaseModel2 {
    // 查询授权过期时间
    Flowable<AuthExpiredResult> queryAuthExpiredByRange(String orgId, String bizNo,
                                                              String startTime, String endTime);

    /**
     * Sends the license number, license name and feedback text as plain strings.
     */
    Flowable<AuthExpiredResult> submitAuthExpired(String orgId, String bizNo,
                                                        String licenseNo, String licenseName,
                                                        String feedbackContent);
}
