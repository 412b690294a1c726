/*
 * Identity selection screen for the encryption flow. When a certificate password arrives, it sends
 * the QR action's id, type, platform code, original signing value and business type to the
 * presenter's submitEncryption, together with the chosen identity's user type and org id and the
 * confirmed cert code.
 */
package com.calreren.ztb.scan.mvp.view.activity.encrypt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.encrypt.ScanEncryptIdentityModel;
import com.calreren.ztb.scan.mvp.presenter.encrypt.ScanEncryptIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanSelectIdentityActivity;

import encryptcontract.EncryptIdentityView;

/**
 * 身份选择页-加密
 */
@Route(path = "/scan/ScanEncryptIdentityActivity")
public class ScanEncryptIdentityActivity extends ScanSelectIdentityActivity<ScanEncryptIdentityPresenter> implements EncryptIdentityView {

    @Override
    public void initContract() {
        // The presenter gets this activity as its view, so results of submitEncryption come back
        // through EncryptIdentityView.
        mPresenter = new ScanEncryptIdentityPresenter(new ScanEncryptIdentityModel(), this);
    }

    @Override
    public void onVerifyIdReceived(String certPassword) {
        // Argument order must match submitEncryption's parameters: action fields first, then
        // identity, password, sign value, business type and cert code.
        mPresenter.submitEncryption(qrCodeAction.getActionId(), qrCodeAction.getActionType(), qrCodeAction.getPlatformCode(),
                selectedIdentity.getCurrentUserType(),selectedIdentity.getOrgId(),
                certPassword, qrCodeAction.getSignOriVal(),qrCodeAction.getBusinessType(),scanConfirm.getCertCode());
    }

}
