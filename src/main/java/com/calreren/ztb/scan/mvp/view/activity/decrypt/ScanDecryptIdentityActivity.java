/*
 * Identity-selection screen for document decryption. It wires a decryption presenter to this view.
 * Once a transaction id arrives, it submits the scanned QR action's fields together with the
 * chosen identity's user type and organisation id.
 */
package com.calreren.ztb.scan.mvp.view.activity.decrypt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.decrypt.ScanDecryptIdentityModel;
import com.calreren.ztb.scan.mvp.presenter.decrypt.ScanDecryptIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanSelectIdentityActivity;

import decryptcontract.DecryptIdentityView;

/**
 * 功能描述：身份选择-文档解密
 */
@Route(path = "/scan/ScanDecryptIdentityActivity")
public class ScanDecryptIdentityActivity extends ScanSelectIdentityActivity<ScanDecryptIdentityPresenter> implements DecryptIdentityView {

    @Override
    public void initContract() {
        // The model and this view are given to the presenter, which reports back through the
        // DecryptIdentityView callbacks such as onVerifyIdReceived.
        mPresenter = new ScanDecryptIdentityPresenter(new ScanDecryptIdentityModel(), this);
    }

    @Override
    public void onVerifyIdReceived(String txnId) {
        // Combines the QR action and the selected identity, both held by the parent screen, with
        // txnId passed through exactly as received.
        mPresenter.submitDecryption(
                qrCodeAction.getActionId(),
                qrCodeAction.getActionType(),
                qrCodeAction.getPlatformCode(),
                selectedIdentity.getCurrentUserType(),
                selectedIdentity.getOrgId(),
                txnId,
                qrCodeAction.getEncCertSn(),
                qrCodeAction.getIdNumberMD5(),
                qrCodeAction.getSignOriVal(),
                qrCodeAction.getBusinessType());
    }
}
