/*
 * Identity-selection screen for the electronic licence scan flow. It wires its presenter and, when
 * the selection is confirmed, opens the confirm screen carrying the scanned QR action and the
 * selected identity.
 */
package com.calreren.ztb.scan.mvp.view.activity.eid;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.scan.mvp.model.eid.ScanEIdIdentityModel;
import com.calreren.ztb.scan.mvp.presenter.eid.ScanEIdIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanSelectIdentityActivity;

import eidcontract.EIdIdentityView;

/**
 * 功能描述：扫二维码-身份选择
 */
@Route(path = "/scan/ScanEIdIdentityActivity")
public class ScanEIdIdentityActivity extends ScanSelectIdentityActivity<ScanEIdIdentityPresenter> implements EIdIdentityView {


    @Override
    protected void confirmSelection() {
        // The keys qrCodeInfo and identity must match the extras the confirm screen reads from its
        // Intent, or its fields stay null.
        ARouter.getInstance().build("/scan/ScanEIdConfirmActivity")
                .withSerializable("qrCodeInfo", qrCodeAction)
                .withSerializable("identity", selectedIdentity)
                .navigation();
    }

    @Override
    public void initContract() {
        // The model and this view are given to the presenter, which reports back through the
        // EIdIdentityView callbacks.
        mPresenter = new ScanEIdIdentityPresenter(new ScanEIdIdentityModel(), this);
    }

    @Override
    public void onVerifyIdReceived(String txnId) {

    }
}
