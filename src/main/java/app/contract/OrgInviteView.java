/*
 * View callbacks for five invite states, detail, accepted, rejected, error and loading, each
 * handed an OrgReceiveInviteInfoBean.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import base.BaseView;

public interface OrgInviteView extends BaseView {

    void showInviteDetail(OrgReceiveInviteInfoBean data);

    void showInviteAccepted(OrgReceiveInviteInfoBean data);

    void showInviteRejected(OrgReceiveInviteInfoBean data);

    void showInviteError(OrgReceiveInviteInfoBean data);

    void showInviteLoading(OrgReceiveInviteInfoBean data);
}
