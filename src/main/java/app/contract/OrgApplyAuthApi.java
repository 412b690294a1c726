/*
 * Model contract for apply-auth records: two paged list queries, an expiry lookup and a cancel
 * call by record id.
 */
package app.contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgApplyAuthApi extends BaseModel2 {

    // 机构申请授权记录
    Flowable<List<OrgApplyAuthRecordBean>> queryOrgApplyAuthRecords(String organId, String accountId, String pendingType, int pageNum, String keyword);

    // 组织授权过期查询
    Flowable<AuthExpiredResult> queryAuthExpiredRecord(String orgId);

    /**
     * Paged like the query above, with memberId, queryType and screenWD in place of accountId,
     * pendingType and keyword.
     */
    Flowable<List<OrgApplyAuthRecordBean>> queryOrgApplyAuthRecordsPage(String organId, String memberId, String queryType, int pageNum, String screenWD);

    Flowable<ZTBHttpResult> cancelAuthRecord(String recordId);
}
