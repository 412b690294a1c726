/*
 * Model contract with one enroll submission taking organId, alias and noPower strings and
 * returning a ZTBHttpResult Flowable.
 */
package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgEnrollApi extends BaseModel2 {
    // 组织管理-报名提交
    Flowable<ZTBHttpResult> submitOrgEnroll(String organId, String alias, String noPower);
}
