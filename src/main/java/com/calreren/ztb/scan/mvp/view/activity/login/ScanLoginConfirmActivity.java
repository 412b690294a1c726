/*
 * Confirmation screen for a scanned login request. It keeps the base header and sends the fewest
 * values of these screens: the QR action, platform and business type, plus the identity and the
 * certificate.
 */
package com.calreren.ztb.scan.mvp.view.activity.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.login.ScanLoginConfirmModel;
import com.calreren.ztb.scan.mvp.presenter.login.ScanLoginConfirmPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanConfirmActivity;

import loginconfirm.LoginConfirmView;

@Route(path = "/scan/ScanLoginConfirmActivity")
public class ScanLoginConfirmActivity extends ScanConfirmActivity<ScanLoginConfirmPresenter>
                                      implements LoginConfirmView {
    @Override
    public void submitConfirm(String certificate) {
        presenter.submit(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(), qrCodeInfo.getPlatformCode(),
                identityInfo.getCurrentUserType(), identityInfo.getOrgId(), certificate, qrCodeInfo.getBusinessType());
    }

    @Override
    public void createPresenter() {
        // The activity passes itself as the view, so the presenter reports back through
        // LoginConfirmView.
        presenter = new ScanLoginConfirmPresenter(new ScanLoginConfirmModel(), this);
    }
}
