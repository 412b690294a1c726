/*
 * Certificate password settings screen with three actions: change password, reset a forgotten
 * password by SMS, and toggle fingerprint verification. The reset flow asks the presenter for a
 * code, and onSmsSent opens the code screen with the phone details kept in userInfo. Turning
 * fingerprint on first opens password verification for a result. A successful return then runs a
 * device fingerprint check, and only its onSucceed sets the switch, the stored flag and the
 * presenter call with "01". Turning it off goes through a confirmation dialog that clears the flag
 * and calls the presenter with "00".
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.mvp.model.CertPasswordModel;
import com.calreren.ztb.cert.mvp.presenter.CertPasswordPresenter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import com.codersun.fingerprintcompat.SimpleFingerCheckCallback;

import utils.SpUtils;

import viewbinding.CertPasswordBinding;

import contract.CertPasswordView;

import router.RouteNavigator;
import com.codersun.fingerprintcompat.AonFingerChangeCallback;

/**
 * 证书密码
 */
@Route(path = "/cert/CertPasswordActivity")
public class CertPasswordActivity extends ZTBBaseLoadingPageActivity<CertPasswordPresenter> implements CertPasswordView {

    private CertPasswordBinding binding;

    /**
     * Loaded in initView; onSmsSent reads the phone number and area code from it.
     */
    private UserInfo userInfo;

    @Override
    protected View getContentView() {
        binding = CertPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "证书密码";
    }

    @Override
    public void initContract() {
        mPresenter = new CertPasswordPresenter(new CertPasswordModel(), this);
    }

    @Override
    public void initListener() {
        // Both rows share one debounced handler, and onOptionClick tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.rlModifyPassword, binding.rlForgetPassword}, view -> {
            onOptionClick(view);
        });
        binding.switchFingerprint.setOnClickListener(view -> {
            onFingerprintSwitchClick(view);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        // The switch starts from the persisted flag, which only disableFingerprint and the
        // fingerprint onSucceed callback change here.
        binding.switchFingerprint.setChecked(AppUtils.isFingerprintVerificationEnabled(mContext));
        showContentPage();
    }

    private void onOptionClick(View view) {
        if (view.getId() == R.id.rlModifyPassword) {
            // fromType 1 opens password verification for changing the password, while the
            // fingerprint path uses 2.
            RouteNavigator.getInstance().build("/cert/VerifyPasswordActivity")
                    .withInt("fromType", 1).navigation();
        } else if (view.getId() == R.id.rlForgetPassword) {
            // The loading state stays up until the presenter answers, in onSmsSent on success.
            showLoading();
            mPresenter.requestSmsCode();
        }
    }

    /**
     * Reads the switch state as the tap found it: a ConfirmSwitch does not flip on a tap.
     */
    private void onFingerprintSwitchClick(View view) {
        // A checked switch means fingerprint is on, so the tap asks to turn it off. An unchecked
        // switch means the password must be verified before enabling.
        if (binding.switchFingerprint.isChecked()) {
            // Keeps the switch shown as on, so it only turns off once the dialog is confirmed.
            binding.switchFingerprint.setChecked(true);
            if (!util.ClickUtils.isFastClick()) {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("确定关闭指纹验证？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            disableFingerprint(dialog, which);
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        } else {
            // Request code 1; onActivityResult handles the RESULT_OK that comes back.
            RouteNavigator.getInstance().build("/cert/VerifyPasswordActivity")
                    .withInt("fromType", 2)
                    .navigation(this, 1);
        }
    }

    private void disableFingerprint(DialogInterface dialog, int which) {
        // Updates the UI, then the persisted flag, then tells the presenter with "00", mirroring
        // "01" on enabling.
        binding.switchFingerprint.setChecked(false);
        AppUtils.setFingerprintVerificationEnabled(mContext, false);
        mPresenter.checkPassword("00");
    }

    @Override
    public void onSmsSent(SmsBean smsId) {
        showMessage(getString(com.calreren.ztb.common.R.string.sms_send_success));
        // Passes the id from the SmsBean along with the user's phone and area code, with fromType
        // 1.
        RouteNavigator.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", smsId.getId())
                .withInt("fromType", 1)
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reaches this check. Within this class, only the
        // enable-fingerprint navigation starts an activity for a result.
        if (resultCode == Activity.RESULT_OK) {
            // Only the three listed support states get a response, and any other result of
            // checkSupport does nothing.
            switch (FingerManager.checkSupport(mContext)) {
                case DEVICE_UNSUPPORTED:
                    showMessage("您的设备不支持指纹");
                    break;
                case SUPPORT_WITHOUT_DATA:
                    showMessage("您还没有在系统录入指纹");
                    break;
                case SUPPORT:
                    FingerManager.build().setApplication(getApplication())
                            .setTitle("指纹验证")
                            .setDes("请验证已有指纹")
                            .setNegativeText("取消")
                            .setFingerCheckCallback(new SimpleFingerCheckCallback() {
                                @Override
                                public void onSucceed() {
                                    showMessage("指纹开启成功");
                                    // The switch and the stored flag turn on only after a
                                    // successful scan. A cancel or error leaves both off.
                                    binding.switchFingerprint.setChecked(true);
                                    AppUtils.setFingerprintVerificationEnabled(mContext, true);
                                    SpUtils.putInt(mContext, "sp_verification_default", 2);
                                    mPresenter.checkPassword("01");
                                }

                                @Override
                                public void onCancel() {
                                    showMessage("指纹操作已取消");
                                }

                                @Override
                                public void onError(String error) {
                                    showMessage("指纹开启失败：" + error);
                                }
                            })
                            .setFingerChangeCallback(new AonFingerChangeCallback() {
                                @Override
                                protected void onFingerDataChange() {
                                    showMessage("指纹数据发生了变化，请重试");
                                    // Refreshes the library's stored fingerprint data before the
                                    // user tries again.
                                    FingerManager.updateFingerData(mContext);
                                }
                            })
                            .create()
                            .startListener(this);
                    break;
            }
        }
    }
}
