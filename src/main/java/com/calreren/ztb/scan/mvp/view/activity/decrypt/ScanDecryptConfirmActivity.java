/*
 * Confirmation screen for a scanned decrypt request. It keeps the shared scan-confirm flow, hides
 * the header, and on confirm passes the QR action fields, the current identity and the given
 * certificate to the decrypt presenter that createPresenter builds.
 */
package com.calreren.ztb.scan.mvp.view.activity.decrypt;

import android.view.View;

import decryptconfirm.DecryptConfirmView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.decrypt.ScanDecryptConfirmModel;
import com.calreren.ztb.scan.mvp.presenter.decrypt.ScanDecryptConfirmPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanConfirmActivity;

@Route(path = "/scan/ScanDecryptConfirmActivity")
public class ScanDecryptConfirmActivity extends ScanConfirmActivity<ScanDecryptConfirmPresenter>
                                        implements DecryptConfirmView {
    /**
     * Because super runs first, the hide is the last change to the header's visibility in this
     * call.
     */
    @Override
    public void updateHeader() {
        super.updateHeader();
        binding.headerView.setVisibility(View.GONE);
    }

    @Override
    public void submitConfirm(String certificate) {
        // Unlike the login screen, this also sends the encryption certificate serial and the
        // ID-number digest taken from the QR data.
        presenter.submit(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(), qrCodeInfo.getPlatformCode(),
                identityInfo.getCurrentUserType(), identityInfo.getOrgId(), certificate, qrCodeInfo.getEncCertSn(),
                qrCodeInfo.getIdNumberMD5(), qrCodeInfo.getSignOriVal(), qrCodeInfo.getBusinessType());
    }

    @Override
    public void createPresenter() {
        presenter = new ScanDecryptConfirmPresenter(new ScanDecryptConfirmModel(), this);
    }
}
