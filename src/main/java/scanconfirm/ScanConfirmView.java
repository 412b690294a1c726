/*
 * View for the whole-page scan confirm, which SignConfirmView extends: the confirm result or its
 * error arrives through showScanResult or showScanError, and passing identity verification ends in
 * submitConfirm with the verifyId.
 */
package scanconfirm;

import android.content.Context;

import base.BaseView;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;

/**
 * 扫码确认页（整页确认）：身份、证书状态，证书密码或指纹校验后提交本次操作
 */
public interface ScanConfirmView extends BaseView {

    Context getContext();

    void createPresenter();

    void updateHeader();

    void bindClickListeners();

    void showScanResult(ScanConfirmBean confirmBean);

    void showScanError(String msg);

    void hideConfirmLoading();

    void showOrgInfo(OrgInfoBean orgInfoBean);

    void showSmsCode(SmsBean smsBean);

    void showError(String msg);

    void showWarning(String msg);

    void showCertPasswordError(String msg);

    void showSetPasswordPrompt();

    /**
     * Unlike showCertPasswordError, this failure callback carries no message.
     */
    void onVerifyFailed();

    /**
     * 身份校验通过：用 verifyId 提交本次操作
     */
    void submitConfirm(String verifyId);
}
