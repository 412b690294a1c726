/*
 * View callbacks for an organization apply screen, each taking one result to display; apply status
 * arrives either alone as an update or together with a message string, and errors arrive as plain
 * text.
 */
package app.contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseView;

public interface OrgApplyView extends BaseView {
    void showCommonResult(CommonBean result);
    void showOrgInfoApplied(OrgInfoBean orgInfo);
    void showApplyStatusWithMessage(ApplyStatusBean status, String message);
    void showApplyStatusUpdate(ApplyStatusBean status);
    void showErrorMessage(String message);
    void showAuthTimeDetail(OrgAuthTimeDetail authTime);
}
