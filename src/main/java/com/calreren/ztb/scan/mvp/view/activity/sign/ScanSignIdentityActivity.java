/*
 * Signing screen built on the same identity-selection flow. When the password arrives, the QR
 * action's fields, the selected identity's type and org id, and the confirm data's cert code are
 * passed to presenter.signIdentity.
 */
package com.calreren.ztb.scan.mvp.view.activity.sign;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.sign.ScanSignIdentityModel;
import com.calreren.ztb.scan.mvp.presenter.sign.ScanSignIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanSelectIdentityActivity;

import sign.SignIdentityView;

/**
 * 签名身份
 */
@Route(path = "/scan/ScanSignIdentityActivity")
public class ScanSignIdentityActivity extends ScanSelectIdentityActivity<ScanSignIdentityPresenter> implements SignIdentityView {

    @Override
    public void initContract() {
        mPresenter = new ScanSignIdentityPresenter(new ScanSignIdentityModel(), this);
    }

    /**
     * qrCodeAction, selectedIdentity and scanConfirm must all be non-null at this point, since
     * each is dereferenced.
     */
    @Override
    public void onVerifyIdReceived(String password) {
        // The continue id and the cert code from scanConfirm are specific to signing.
        mPresenter.signIdentity(
                qrCodeAction.getActionId(),
                qrCodeAction.getActionType(),
                qrCodeAction.getPlatformCode(),
                selectedIdentity.getCurrentUserType(),
                selectedIdentity.getOrgId(),
                password,
                qrCodeAction.getContinueId(),
                qrCodeAction.getSignOriVal(),
                qrCodeAction.getBusinessType(),
                scanConfirm.getCertCode()
        );
    }
}
