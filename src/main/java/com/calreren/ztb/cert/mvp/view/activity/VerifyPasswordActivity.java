/*
 * Screen that verifies the current certificate password. The code is MD5-hashed and sent to the
 * presenter's verifyIdentity, either when the input completes or when the confirm button is
 * pressed. Answers come back through onVerifySuccess, onPasswordWrong or onRequestError. With
 * fromType 2, success returns RESULT_OK to the caller; otherwise it opens ModifyPasswordActivity
 * at its first step with the raw code as oldPassword. Both failure dialogs offer a
 * forgotten-password path that requests an SMS code and then, in onSmsSent, opens the code
 * verification page.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EncryptUtils;
import com.calreren.ztb.cert.mvp.model.VerifyPasswordModel;
import com.calreren.ztb.cert.mvp.presenter.VerifyPasswordPresenter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.common.widget.verificationInputView.VerificationCodeInputView;

import databinding.PasswordInputBinding;

import contract.VerifyPasswordView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * <p>验证当前密码</p>
 */
@Route(path = "/cert/VerifyPasswordActivity")
public class VerifyPasswordActivity extends ZTBBaseLoadingPageActivity<VerifyPasswordPresenter> implements VerifyPasswordView {
    private PasswordInputBinding binding;
    //来源2：身份验证；其他：修改密码前验证原密码
    @Autowired
    int fromType;

    /**
     * Raw code from the input view, kept unhashed so onVerifySuccess can forward it as
     * oldPassword.
     */
    private String inputPassword;

    @Override
    protected View getContentView() {
        binding = PasswordInputBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return fromType == 2 ? "身份验证" : "证书密码";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContract() {
        mPresenter = new VerifyPasswordPresenter(new VerifyPasswordModel(), this);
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
                // Unlike submitPassword, no length check is applied before the hash is sent.
                inputPassword = code;
                showLoading();
                mPresenter.verifyIdentity(EncryptUtils.encryptMD5ToString(inputPassword));
            }
        });
    }

    @Override
    public void initView() {
        showContentPage();
        if (fromType == 2) {
            binding.tvTip.setText("请输入证书密码，以验证身份");
        } else {
            binding.tvTip.setText("请输入原证书密码，以验证身份");
        }

        focusInput();
    }

    /**
     * 提交密码
     */
    private void submitPassword(View view) {
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 6) {
            showMessage("请输入6位证书密码");
        } else {
            showLoading();
            mPresenter.verifyIdentity(EncryptUtils.encryptMD5ToString(inputPassword));
        }
    }

    @Override
    public void onVerifySuccess() {
        // finish() runs in both branches, so this screen leaves once the result is set or the next
        // page is launched.
        if (fromType == 2) {
            setResult(RESULT_OK);
        } else {
            //跳转到修改密码页面
            ARouter.getInstance().build("/cert/ModifyPasswordActivity")
                    .withInt("fromType", 2)
                    .withInt("status", 1)
                    .withString("oldPassword", inputPassword)
                    .navigation();
        }
        finish();
    }

    @Override
    public void onPasswordWrong(String desc) {
        // The input is cleared before the dialog so a retry starts from an empty code; 重试 only
        // refocuses the input, while 忘记密码 starts the SMS request.
        binding.codeInputView.clearCode();
        inputPassword = "";
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle("证书密码错误").setMessage(desc).setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                focusInput();
            }
        }).setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                mPresenter.loadSmsCode();
            }
        })
                .show();
    }

    @Override
    public void onRequestError(String desc) {
        // Same reset as onPasswordWrong; 取消 has a null listener, so it only closes the dialog and
        // leaves the input empty.
        binding.codeInputView.clearCode();
        inputPassword = "";
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle("提示").setMessage(desc)
                .setNegativeButton("取消", null)
                .setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        mPresenter.loadSmsCode();
                    }
                })
                .show();
    }

    /**
     * Delayed focus request, as in ModifyPasswordActivity, posted through the view to run 500 ms
     * after the call.
     */
    private void focusInput() {
        binding.codeInputView.postDelayed(new Runnable() {

            @Override
            public void run() {
               binding.codeInputView.getEtFocus();
            }

        }, 500);
    }

    @Override
    public void onSmsSent(SmsBean smsBean) {
        // The phone number and area code come from the cached user info and smsId from the SMS
        // response; fromType 1 is passed to the verification page.
        UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        ARouter.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", smsBean.getId())
                .withInt("fromType", 1)
                .navigation();
    }
}
