/*
 * Identity selection screen for message signing. After a certificate password arrives, it calls
 * signIdentityByMessage with the QR action's fields, the selected identity's user type and org id,
 * the password, and the confirmed cert code.
 */
package com.calreren.ztb.scan.mvp.view.activity.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.scan.mvp.model.message.ScanMessageSignIdentityModel;
import com.calreren.ztb.scan.mvp.presenter.message.ScanMessageSignIdentityPresenter;
import com.calreren.ztb.scan.mvp.view.activity.ScanSelectIdentityActivity;

import messagesign.MessageSignIdentityView;

/**
 * 身份选择页-消息签名
 */
@Route(path = "/scan/ScanMessageSignIdentityActivity")
public class ScanMessageSignIdentityActivity extends ScanSelectIdentityActivity<ScanMessageSignIdentityPresenter> implements MessageSignIdentityView {

    @Override
    public void initContract() {
        // The presenter reports back through this activity as MessageSignIdentityView.
        mPresenter = new ScanMessageSignIdentityPresenter(new ScanMessageSignIdentityModel(), this);
    }

    @Override
    public void onVerifyIdReceived(String certPassword) {
        // The parameter order differs from the encryption screen: identity fields and password
        // come before the platform code, then the sign value, business type and cert code.
        mPresenter.signIdentityByMessage(qrCodeAction.getActionId(), qrCodeAction.getActionType(), selectedIdentity.getCurrentUserType(),
                selectedIdentity.getOrgId(), certPassword, qrCodeAction.getPlatformCode(), qrCodeAction.getSignOriVal(), qrCodeAction.getBusinessType(), scanConfirm.getCertCode()
        );
    }

}
