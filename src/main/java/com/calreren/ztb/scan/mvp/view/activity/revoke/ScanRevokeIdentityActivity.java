/*
 * Revoke-identity screen that reuses the identity-selection flow of its parent. When the parent
 * delivers the verified password, onVerifyIdReceived forwards it to presenter.revokeIdentity.
 * Alongside the password it sends the scanned QR action's fields and the chosen identity's user
 * type and org id.
 */
package com.calreren.ztb.scan.mvp.view.activity.revoke;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.revoke.ScanRevokeIdentityModel;
import com.calreren.ztb.scan.mvp.presenter.revoke.ScanRevokeIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanSelectIdentityActivity;

import revoke.RevokeIdentityView;

/**
 * 撤销身份
 */
@Route(path = "/scan/ScanRevokeIdentityActivity")
public class ScanRevokeIdentityActivity extends ScanSelectIdentityActivity<ScanRevokeIdentityPresenter> implements RevokeIdentityView {

    @Override
    public void initContract() {
        mPresenter = new ScanRevokeIdentityPresenter(new ScanRevokeIdentityModel(), this);
    }

    /**
     * qrCodeAction and selectedIdentity are dereferenced here, so both must be set before the
     * password arrives.
     */
    @Override
    public void onVerifyIdReceived(String password) {
        // The argument order must match the presenter's signature; unlike signing, this call
        // passes the certificate serial and ID-number hash.
        mPresenter.revokeIdentity(
                qrCodeAction.getActionId(),
                qrCodeAction.getActionType(),
                qrCodeAction.getPlatformCode(),
                selectedIdentity.getCurrentUserType(),
                selectedIdentity.getOrgId(),
                password,
                qrCodeAction.getSignCertSn(),
                qrCodeAction.getIdNumberMD5(),
                qrCodeAction.getSignOriVal(),
                qrCodeAction.getBusinessType()
        );
    }
}
