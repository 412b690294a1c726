/*
 * Confirmation screen for a scanned encrypt request, opened through its router path. On confirm it
 * sends the QR action fields, the identity's user type and organisation, and the certificate to an
 * encrypt presenter that it creates with its own model.
 */
package com.calreren.ztb.scan.mvp.view.activity.encrypt;

import encryptconfirm.EncryptConfirmView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.encrypt.ScanEncryptConfirmModel;
import com.calreren.ztb.scan.mvp.presenter.encrypt.ScanEncryptConfirmPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanConfirmActivity;

@Route(path = "/scan/ScanEncryptConfirmActivity")
public class ScanEncryptConfirmActivity extends ScanConfirmActivity<ScanEncryptConfirmPresenter>
                                        implements EncryptConfirmView {
    @Override
    public void submitConfirm(String certificate) {
        // The arguments are positional, so their order must match the parameters of the
        // presenter's submit method.
        presenter.submit(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(), qrCodeInfo.getPlatformCode(),
                identityInfo.getCurrentUserType(), identityInfo.getOrgId(), certificate, qrCodeInfo.getSignOriVal(),
                qrCodeInfo.getBusinessType());
    }

    @Override
    public void createPresenter() {
        presenter = new ScanEncryptConfirmPresenter(new ScanEncryptConfirmModel(), this);
    }
}
