/*
 * Confirmation screen for a scanned revoke request, built like the decrypt screen. The header is
 * hidden, and the confirm call sends ten values, including the signing certificate serial and the
 * ID-number digest.
 */
package com.calreren.ztb.scan.mvp.view.activity.revoke;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.revoke.ScanRevokeConfirmModel;
import com.calreren.ztb.scan.mvp.presenter.revoke.ScanRevokeConfirmPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanConfirmActivity;

import revokeconfirm.RevokeConfirmView;

@Route(path = "/scan/ScanRevokeConfirmActivity")
public class ScanRevokeConfirmActivity extends ScanConfirmActivity<ScanRevokeConfirmPresenter>
                                       implements RevokeConfirmView {
    /**
     * The header is hidden after super so that the base setup in this call cannot leave it
     * showing.
     */
    @Override
    public void updateHeader() {
        super.updateHeader();
        binding.headerView.setVisibility(View.GONE);
    }

    @Override
    public void submitConfirm(String certificate) {
        // The signing certificate serial sits in the slot where the decrypt screen sends the
        // encryption serial.
        presenter.submit(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(), qrCodeInfo.getPlatformCode(),
                identityInfo.getCurrentUserType(), identityInfo.getOrgId(), certificate, qrCodeInfo.getSignCertSn(),
                qrCodeInfo.getIdNumberMD5(), qrCodeInfo.getSignOriVal(), qrCodeInfo.getBusinessType());
    }

    @Override
    public void createPresenter() {
        presenter = new ScanRevokeConfirmPresenter(new ScanRevokeConfirmModel(), this);
    }
}
