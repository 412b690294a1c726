/*
 * Shows a retry message through the held ModifyPasswordActivity and refreshes the stored
 * fingerprint data when the fingerprint library reports a change. ModifyPasswordActivity registers
 * it alongside FingerprintEnrollCallback when the user chooses to enable fingerprint verification.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import com.codersun.fingerprintcompat.FingerManager;
import com.codersun.fingerprintcompat.AonFingerChangeCallback;

/**
 * <b>APP指纹数据变化回调</b>
 */
class FingerprintDataChangedCallback extends AonFingerChangeCallback {

    /**
     * Activity given at construction; its showMessage and mContext are used when the change event
     * fires.
     */
    final ModifyPasswordActivity activity;

    FingerprintDataChangedCallback(ModifyPasswordActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    protected void onFingerDataChange() {
        // Asks the user to retry, then hands the context to FingerManager.updateFingerData.
        activity.showMessage("指纹数据发生了变化，请重试");
        FingerManager.updateFingerData(activity.mContext);
    }

}
