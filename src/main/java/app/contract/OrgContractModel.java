/*
 * Model contract with three lookups, invite info by code and organization info and apply status by
 * orgId, plus approveApply taking orgId, inviteId and staffId and emitting a ZTBHttpResult.
 */
package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgContractModel extends BaseModel2 {


    Flowable<OrgReceiveInviteInfoBean> getOrgInviteInfo(String code);

    Flowable<OrgInfoBean> getOrgInfo(String orgId);

    Flowable<ApplyStatusBean> getApplyStatus(String orgId);

    Flowable<ZTBHttpResult> approveApply(String orgId, String inviteId, String staffId);
}
