/*
 * Model contract on BaseModel2 for an application's status and actions: status lookups by number,
 * type or id, an organization join-state query, and cancel and submit calls that return a
 * ZTBHttpResult in a Flowable.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.org.bean.OrgJoinStateBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ApplyStatusApi extends BaseModel2 {

    // 查询审核状态
    Flowable<ApplyStatusBean> queryApplyStatus(String applyNo, String applyType);

    // 撤销申请
    Flowable<ZTBHttpResult> cancelApply(String applyId);

    /**
     * Takes the same applyId as the cancel call.
     */
    Flowable<ZTBHttpResult> submitApply(String applyId);

    // 根据申请类型查询审核状态
    Flowable<ApplyStatusBean> queryApplyStatusByType(String applyNo, String applyType);

    // 查询机构加入状态
    Flowable<OrgJoinStateBean> queryOrgJoinState(String orgId);

    // 根据ID查询审核状态
    Flowable<ApplyStatusBean> queryApplyStatusById(String applyId);
}
