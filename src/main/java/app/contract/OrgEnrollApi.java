package app.contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import mvp.BaseModel2;
import net.HttpObservable;

/**
 * Enrollment sends organId, alias and noPower as strings in a single request.
 */
public interface OrgEnrollApi extends BaseModel2 {
    // 组织管理-报名提交
    HttpObservable<ZTBHttpResult> submitOrgEnroll(String organId, String alias, String noPower);
}
