/*
 * Model contract on BaseModel2 with two AuthExpiredResult queries, by organization alone or
 * together with an eid, and a paged query for an organization's wait-task list.
 */
package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.org.bean.OrgWaitTaskBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface AuthExpiredWaitApi extends BaseModel2 {
    // 查询授权过期
    Flowable<AuthExpiredResult> queryAuthExpired(String orgId, String eid);

    // 组织授权过期查询
    Flowable<AuthExpiredResult> queryAuthExpiredByOrg(String orgId);

    // 获取机构待办任务列表
    Flowable<List<OrgWaitTaskBean>> queryOrgWaitTasks(String organId, String accountId, String businessParentNo, int pageNumber);
}
