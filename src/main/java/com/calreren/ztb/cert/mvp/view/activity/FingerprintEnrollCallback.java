/*
 * Check callback for the fingerprint prompt that ModifyPasswordActivity starts after a certificate
 * password is first set. Every outcome shows a message through the held activity and then passes
 * ModifyPasswordActivity.class to ActivityUtils.finishActivity, so the password screens close
 * whether the scan succeeds, is cancelled or fails. Only success also turns on the fingerprint
 * setting, stores the verification preference and asks the activity's presenter for an SMS code.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import app.util.AppUtils;

import com.blankj.utilcode.util.ActivityUtils;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

import utils.SpUtils;

/**
 * <b>指纹验证回调</b>
 */
class FingerprintEnrollCallback extends SimpleFingerCheckCallback {

    /**
     * Shared with FingerprintDataChangedCallback through the same activity; supplies the context,
     * the message display and the presenter.
     */
    final ModifyPasswordActivity activity;

    FingerprintEnrollCallback(ModifyPasswordActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    /**
     * Enables fingerprint verification, stores 2 under sp_verification_default, requests an SMS
     * code with "01", then calls ActivityUtils.finishActivity; cancel and error also end with it.
     */
    @Override
    public void onSucceed() {
        activity.showMessage("指纹开启成功");
        AppUtils.setFingerprintVerificationEnabled(activity.mContext, true);
        SpUtils.putInt(activity.mContext, "sp_verification_default", 2);
        activity.mPresenter.requestSmsCode("01");
        ActivityUtils.finishActivity(ModifyPasswordActivity.class);
    }

    @Override
    public void onCancel() {
        activity.showMessage("指纹操作已取消");
        ActivityUtils.finishActivity(ModifyPasswordActivity.class);
    }

    @Override
    public void onError(String errorMsg) {
        activity.showMessage(errorMsg);
        ActivityUtils.finishActivity(ModifyPasswordActivity.class);
    }

}
