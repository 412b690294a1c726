/*
 * Callbacks the business-license confirm page receives: what to show about the organisation, the
 * SMS and a missing PIN, then one of several verification outcomes, only the successful one
 * carrying a verifyId.
 */
package eidcontract;

import base.BaseView;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.bean.SmsBean;

/**
 * 电子营业执照核验确认页
 */
public interface EIdConfirmView extends BaseView {

    /**
     * 企业尚未认证电子营业执照
     */
    void onLicenseNotElectronic();

    void showOrgInfo(OrgEIdBean.OrgInfo orgInfo);

    void showNoPinCodeDialog();

    void onSmsInfoLoaded(SmsBean smsBean);

    void onVerifySuccess(String verifyId);

    void onPasswordError(String message);

    void onVerifyRisk(String message);

    void onVerifyUnknown();
}
