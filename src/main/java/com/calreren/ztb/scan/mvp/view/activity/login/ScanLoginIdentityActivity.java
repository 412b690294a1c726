/*
 * Identity selection screen for login verification. Once a certificate password is received, it
 * passes the QR action's id, type, platform code and business type, plus the selected identity's
 * user type and org id, to the presenter's submitLoginVerification.
 */
package com.calreren.ztb.scan.mvp.view.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.login.ScanLoginIdentityModel;
import com.calreren.ztb.scan.mvp.presenter.login.ScanLoginIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanSelectIdentityActivity;

import logincontract.LoginIdentityView;

/**
 * @desc 登录验证-身份选择
 */
@Route(path = "/scan/ScanLoginIdentityActivity")
public class ScanLoginIdentityActivity extends ScanSelectIdentityActivity<ScanLoginIdentityPresenter> implements LoginIdentityView {

    @Override
    public void initContract() {
        // Creates this screen's presenter, with this activity as the LoginIdentityView it reports
        // back to.
        mPresenter = new ScanLoginIdentityPresenter(new ScanLoginIdentityModel(), this);
    }

    @Override
    public void onVerifyIdReceived(String certPassword) {
        // Unlike the encryption and signing screens, no sign value or cert code is sent here.
        mPresenter.submitLoginVerification(qrCodeAction.getActionId(), qrCodeAction.getActionType(), qrCodeAction.getPlatformCode(),
                selectedIdentity.getCurrentUserType(),selectedIdentity.getOrgId(),
                certPassword, qrCodeAction.getBusinessType());
    }

}
