package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import base.BaseModel2;
import http.HttpObservable;

/**
 * Network calls for invites, organization details and membership applications.
 */
public interface OrgContractModel extends BaseModel2 {


    HttpObservable<OrgReceiveInviteInfoBean> getOrgInviteInfo(String code);

    HttpObservable<OrgInfoBean> getOrgInfo(String orgId);

    HttpObservable<ApplyStatusBean> getApplyStatus(String orgId);

    /**
     * Needs all three ids; the result carries no typed payload.
     */
    HttpObservable<ZTBHttpResult> approveApply(String orgId, String inviteId, String staffId);
}
