/*
 * Two-step certificate password entry screen. The first instance (status not 2) collects a code
 * and opens a second instance of the same route with status 2, carrying the first code in
 * password. The second instance compares the re-entered code and, on a match, sends its MD5 hash
 * to the presenter. fromType picks the call: 1 sets a new password, 2 resets it using the hashed
 * oldPassword, and any other value modifies it by modifyId. Results return through
 * showModifySuccess or showErrorMessage. After success with fromType 1, a dialog can start
 * fingerprint enrollment through the two callback classes.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.codersun.fingerprintcompat.FingerManager;
import com.calreren.ztb.cert.mvp.model.ModifyPasswordModel;
import com.calreren.ztb.cert.mvp.presenter.ModifyPasswordPresenter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.common.widget.verificationInputView.VerificationCodeInputView;

import util.ClickUtils;

import databinding.PasswordInputBinding;

import contract.ModifyPasswordView;

/**
 * <p>修改密码</p>
 */
@Route(path = "/cert/ModifyPasswordActivity")
public class ModifyPasswordActivity extends ZTBBaseLoadingPageActivity<ModifyPasswordPresenter> implements ModifyPasswordView {
    private PasswordInputBinding binding;
    //来源1：设置密码；2：修改密码；其他：按 modifyId 修改
    @Autowired
    int fromType;
    //状态1：第一次输入密码；2：第二次输入密码
    @Autowired
    int status;
    /**
     * Compared with the re-entered code when status is 2; this class fills it with the first
     * instance's code when it opens the confirmation step.
     */
    @Autowired
    String password;
    /**
     * Set by VerifyPasswordActivity before EncryptUtils.encryptMD5ToString is applied; it is
     * forwarded to the confirmation page and hashed only in the fromType 2 reset call.
     */
    @Autowired
    String oldPassword;
    /**
     * Used only when fromType is neither 1 nor 2, and forwarded unchanged to the confirmation
     * instance.
     */
    @Autowired
    String modifyId;

    /**
     * Latest text from the code input view, updated on every change; it stays null until the first
     * input event, which submitPassword treats as empty.
     */
    private String inputPassword;

    @Override
    protected View getContentView() {
        binding = PasswordInputBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "证书密码";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContract() {
        mPresenter = new ModifyPasswordPresenter(new ModifyPasswordModel(), this);
    }

    @Override
    public void initListener() {
        binding.btnConfirm.setOnClickListener(this::submitPassword);
        binding.codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInputChanged(String code) {
                inputPassword = code;
            }

            @Override
            public void onInputComplete(String code) {
                inputPassword = code;
                // On the first step, a completed code opens the confirmation step at once, the
                // same navigation submitPassword performs. On the confirmation step nothing is
                // sent until the button is pressed.
                if (status != 2) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/ModifyPasswordActivity")
                            .withInt("fromType", fromType)
                            .withInt("status", 2)
                            .withString("password", inputPassword)
                            .withString("oldPassword", oldPassword)
                            .withString("modifyId", modifyId)
                            .navigation();
                }
            }
        });
    }

    @Override
    public void initView() {
        showContentPage();
        // status is checked before fromType, so the confirmation step shows the same prompt for
        // every fromType.
        if (status == 2) {
            binding.tvTip.setText("请再次填写证书密码");
            binding.btnConfirm.setText("确认密码");
        } else {
            if (fromType == 1) {
                binding.tvTip.setText("请设置证书密码，用于数字证书验证");
            } else {
                binding.tvTip.setText("请输入新密码");
            }
        }

        focusInput();
    }

    /**
     * 提交密码
     */
    private void submitPassword(View view) {
        //防止重复点击
        if (ClickUtils.isFastClick()) {
            return;
        }
        // A null code or one shorter than six characters is rejected. For example, a 5-character
        // code shows the prompt, while a 6-character code goes on to the status check.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 6) {
            showMessage("请输入6位证书密码");
        } else {
            if (status == 2) {
                // The plain codes are compared; hashing happens only after they match.
                if (inputPassword.equals(password)) {
                    showLoading();
                    // For example, fromType 2 sends hashes of both the new code and oldPassword,
                    // while fromType 0 or 3 sends the new hash together with modifyId.
                    if (fromType == 1) {
                        //提交设置密码
                        mPresenter.submitPassword(EncryptUtils.encryptMD5ToString(inputPassword));
                    } else if (fromType == 2) {
                        //重置密码
                        mPresenter.resetPassword(EncryptUtils.encryptMD5ToString(inputPassword), EncryptUtils.encryptMD5ToString(oldPassword));
                    } else {
                        mPresenter.modifyPassword(EncryptUtils.encryptMD5ToString(inputPassword), modifyId);
                    }
                } else {
                    // Clearing both the view and inputPassword stops the next click from resending
                    // the mismatched code; the user stays on the confirmation step.
                    showMessage("两次密码不一致，请重新输入！");
                    binding.codeInputView.clearCode();
                    inputPassword = "";
                }
            } else {
                //第一次输入密码，还需要第二次确认密码
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/ModifyPasswordActivity")
                        .withInt("fromType", fromType)
                        .withInt("status", 2)
                        .withString("password", inputPassword)
                        .withString("oldPassword", oldPassword)
                        .withString("modifyId", modifyId)
                        .navigation();
            }
        }
    }

    @Override
    public void showModifySuccess() {
        if (fromType == 1) {
            showMessage("密码设置成功");
            // The cached user info gets setIsHavePinCode("01") and is saved before the fingerprint
            // offer.
            ZTBServiceProvider.getInstance().getUserService().getUserInfo().setIsHavePinCode("01");
            ZTBServiceProvider.getInstance().getUserService().saveUserInfo();

            // SUPPORT defers ActivityUtils.finishActivity until a dialog button or fingerprint
            // callback runs; the other two states call it at once, and any other result does
            // neither.
            switch (FingerManager.checkSupport(mContext)) {
                case SUPPORT:
                    //询问是否开启指纹验证
                    new ZTBAlertDialog.AlertBuilder(mContext).setTitle("指纹识别").setMessage("开启后，您可以使用指纹识别快速使用证书。")
                            .setPositiveButton("现在开启", this::onEnableFingerprintClick)
                            .setNegativeButton("以后再说", ModifyPasswordActivity::onFingerprintLaterClick)
                            .show();
                    break;
                case DEVICE_UNSUPPORTED:
                case SUPPORT_WITHOUT_DATA:
                    ActivityUtils.finishActivity(ModifyPasswordActivity.class);
                    break;
            }
        } else {
            showMessage("密码修改成功");
            // Both classes are passed to finishActivity so the first-step instance and the
            // verification screen close along with this one; finish() is also called on this
            // instance.
            ActivityUtils.finishActivity(ModifyPasswordActivity.class);
            ActivityUtils.finishActivity(VerifyPasswordActivity.class);
            ModifyPasswordActivity.this.finish();
        }
    }

    @Override
    public void showErrorMessage(String desc) {
        // The dialog's only button runs onExitConfirmed, so acknowledging any error leaves this
        // screen.
        new ZTBAlertDialog.AlertBuilder(this).setTitle("提示").setMessage(desc)
                .setPositiveButton("确定", this::onExitConfirmed)
                .show();
    }

    /**
     * Builds the fingerprint prompt with both callbacks holding this activity. Enrollment outcomes
     * then close the password screens from FingerprintEnrollCallback.
     */
    private void onEnableFingerprintClick(DialogInterface dialog, int which) {
        FingerManager.build().setApplication(getApplication()).setTitle("指纹验证").setDes("请验证已有指纹").setNegativeText("取消").setFingerCheckCallback(new FingerprintEnrollCallback(this))
                .setFingerChangeCallback(new FingerprintDataChangedCallback(this))
                .create()
                .startListener(this);
    }

    /**
     * Uses no instance state; it closes the ModifyPasswordActivity instances that ActivityUtils
     * tracks, including the first-step one.
     */
    private static void onFingerprintLaterClick(DialogInterface dialog, int which) {
        ActivityUtils.finishActivity(ModifyPasswordActivity.class);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
        // fromType 3 also passes this class to ActivityUtils.finishActivity; other values only
        // finish this instance.
        if (fromType == 3) {
            ActivityUtils.finishActivity(ModifyPasswordActivity.class);
        }
    }

    /**
     * Requests focus on the code input 500 ms later, posted through the view so it runs on the UI
     * thread.
     */
    private void focusInput() {
        binding.codeInputView.postDelayed(new Runnable() {

            @Override
            public void run() {
                binding.codeInputView.getEtFocus();
            }

        }, 500);
    }
}
