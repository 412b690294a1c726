/*
 * Callbacks shared by the identity-selection pages of every scan operation, which SignIdentityView
 * extends: the identity list or its failure, the confirm result, then the verification outcome,
 * where success yields a verifyId.
 */
package scancontract;

import base.BaseView;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;

import java.util.List;

/**
 * 扫码选择身份页：每种扫码操作的页面共用
 */
public interface IScanSelectIdentityView extends BaseView {

    void showIdentityList(List<ScanIdentityListBean> identityListBeans);

    void onIdentityListFailed(String msg);

    void onScanConfirmed(ScanConfirmBean scanConfirm);

    void showSetPasswordDialog();

    /**
     * 身份校验通过：各操作的页面用 verifyId 提交本次操作
     */
    void onVerifyIdReceived(String verifyId);

    void onVerifyRejected(String msg);

    void onVerifyNotice(String msg);

    void onVerifyFailed();

    void onVerifyFinished();

    void onSmsInfoLoaded(SmsBean smsBean);
}
