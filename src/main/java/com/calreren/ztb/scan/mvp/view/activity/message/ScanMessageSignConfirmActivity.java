/*
 * Confirmation screen for a scanned message-signing request. It hides the header and on confirm
 * passes the QR and identity fields, together with the certificate, to its presenter.
 */
package com.calreren.ztb.scan.mvp.view.activity.message;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.message.ScanMessageSignConfirmModel;
import com.calreren.ztb.scan.mvp.presenter.message.ScanMessageSignConfirmPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanConfirmActivity;

import messagesignconfirm.MessageSignConfirmView;

@Route(path = "/scan/ScanMessageSignConfirmActivity")
public class ScanMessageSignConfirmActivity extends ScanConfirmActivity<ScanMessageSignConfirmPresenter>
                                            implements MessageSignConfirmView {

    /**
     * super runs first and the header is hidden afterwards, so the hide is the final visibility
     * change made here.
     */
    @Override
    public void updateHeader() {
        super.updateHeader();
        binding.headerView.setVisibility(View.GONE);
    }

    @Override
    public void submitConfirm(String certificate) {
        // Here the platform code comes after the certificate rather than third, as on the other
        // screens, so keep this order in step with the presenter's parameters.
        presenter.submit(qrCodeInfo.getActionId(), qrCodeInfo.getActionType(), identityInfo.getCurrentUserType(),
                identityInfo.getOrgId(), certificate, qrCodeInfo.getPlatformCode(), qrCodeInfo.getSignOriVal(),
                qrCodeInfo.getBusinessType());
    }

    @Override
    public void createPresenter() {
        presenter = new ScanMessageSignConfirmPresenter(new ScanMessageSignConfirmModel(), this);
    }
}
