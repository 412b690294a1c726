package app.contract;

import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import base.BasePresenter2;

/**
 * One callback per invite state; every one receives the same invite bean type.
 */
public interface OrgInviteView extends BasePresenter2 {

    void showInviteDetail(OrgReceiveInviteInfoBean data);

    void showInviteAccepted(OrgReceiveInviteInfoBean data);

    void showInviteRejected(OrgReceiveInviteInfoBean data);

    void showInviteError(OrgReceiveInviteInfoBean data);

    void showInviteLoading(OrgReceiveInviteInfoBean data);
}
