/*
 * Confirmation screen for a scanned signing request. Unlike the other screens it calls submitSign,
 * and it adds the continue id from the QR data to the action, platform, identity, certificate and
 * original-value fields.
 */
package com.calreren.ztb.scan.mvp.view.activity.sign;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.sign.ScanSignConfirmModel;
import com.calreren.ztb.scan.mvp.presenter.sign.ScanSignConfirmPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanConfirmActivity;

import signcontract.SignConfirmView;

@Route(path = "/scan/ScanSignConfirmActivity")
public class ScanSignConfirmActivity extends ScanConfirmActivity<ScanSignConfirmPresenter>
                                     implements SignConfirmView {
    @Override
    public void submitConfirm(String certificate) {
        presenter.submitSign(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(), qrCodeInfo.getPlatformCode(),
                identityInfo.getCurrentUserType(), identityInfo.getOrgId(), certificate, qrCodeInfo.getContinueId(),
                qrCodeInfo.getSignOriVal(), qrCodeInfo.getBusinessType());
    }

    @Override
    public void createPresenter() {
        // Each confirm screen pairs its presenter with a new model of the matching kind and passes
        // itself as the view.
        presenter = new ScanSignConfirmPresenter(new ScanSignConfirmModel(), this);
    }
}
