/*
 * Screen where the user types the SMS code sent to areaCode and phoneNum, with behaviour chosen by
 * fromType. The submit button sends the code to a presenter call that depends on fromType. For
 * fromType 1, completing the input submits the code without a tap. Resending goes through a slider
 * captcha: tvSend asks for a captcha, showVerificationCode opens the dialog, and each slide is
 * checked. showCheckResult then requests a new SMS, and showSmsCode stores the new smsId and
 * restarts the 60-second countdown. The AccountSecurityView callbacks below bring results back and
 * share inputCode, smsId and verifyCodeDialog.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.AccountSecurityView;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.common.widget.verificationInputView.VerificationCodeInputView;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.mvp.model.VerifyCodeModel;
import com.calreren.ztb.user.mvp.presenter.VerifyCodePresenter;
import com.calreren.ztb.user.mvp.view.widget.ZTBVerifyCodeDialog;
import usersession.UserSessionManager;
import databinding.VerifyCodeBinding;

import util.BitmapDecoder;
import utils.SpUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Route(path = "/user/VerifyCodeActivity")
public class VerifyCodeActivity extends ZTBBaseActivity<VerifyCodePresenter> implements AccountSecurityView {

    @Autowired
    String areaCode;
    @Autowired
    String phoneNum;
    @Autowired
    String smsId;
    @Autowired
    String modifyId;
    /**
     * Selects the flow. 0, 1 and 3 each have their own submit call, and every other value uses
     * submitVerification. Values 2 and 3 also pass the phone to sendSms after the captcha passes.
     */
    @Autowired
    int fromType;
    private VerifyCodeBinding binding;
    private ZTBVerifyCodeDialog verifyCodeDialog;
    /**
     * Latest content of the code field, updated on every change. It is reset to empty after a
     * failed check, so submit asks for input again.
     */
    private String inputCode;
    /**
     * Code last sent automatically on input completion. Submit compares against it to avoid
     * sending that code twice.
     */
    private String autoSubmittedCode;
    /**
     * Current countdown subscription, disposed in onDestroy.
     */
    private DisposableObserver<Long> countDownDisposable;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = VerifyCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyCodePresenter(new VerifyCodeModel(), this);
    }

    @Override
    public void initListener() {
        binding.codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInputChanged(String inputContent) {
                inputCode = inputContent;
            }

            @Override
            public void onInputComplete(String inputContent) {
                inputCode = inputContent;
                // With fromType 1, completing the input submits with no tap. Tapping submit
                // afterwards does not send the same code a second time.
                if (fromType == 1) {
                    autoSubmittedCode = inputContent;
                    showLoading();
                    mPresenter.confirmVerifyCode(inputCode, smsId);
                }
            }
        });
        // Debounced, so a quick double tap on either button starts only one request.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvSend, binding.tvSubmit}, view -> {
            if (view.getId() == R.id.tvSend) {
                showLoading();
                mPresenter.sendCodeWithCaptchaCheck(areaCode, phoneNum, fromType);
            } else if (view.getId() == R.id.tvSubmit) {
                if (TextUtils.isEmpty(inputCode)) {
                    showMessage("请输入验证码");
                    return;
                }
                // Only an unchanged code is skipped. If the user edits the digits after the
                // automatic submit, tapping submit sends the new code.
                if (fromType == 1 && inputCode.equals(autoSubmittedCode)) {
                    return;
                }
                showLoading();
                // Value 2 and any unlisted value fall through to submitVerification.
                if (fromType == 0) {
                    // 需要调注销校验验证码接口
                    mPresenter.requestVerifyCode(inputCode, smsId);
                } else if (fromType == 3) {
                    mPresenter.submitVerificationInfo(areaCode, phoneNum, inputCode, smsId, modifyId);
                } else if (fromType == 1) {
                    mPresenter.confirmVerifyCode(inputCode, smsId);
                } else {
                    mPresenter.submitVerification(areaCode, phoneNum, inputCode, smsId);
                }
            }
        });
        // The countdown starts when the screen opens, so resend stays disabled for the first 60
        // seconds.
        startResendCountdown();
    }

    @Override
    public void initView() {
        binding.titleBar.applyDefaultStyle();
        // For example, areaCode "86" and phoneNum "123456" give " +86 123456" for the tip text.
        String phone = " +" + areaCode + " " + phoneNum;
        binding.tvSendTips.setText(getString(R.string.user_verify_code_already_send, phone));

        // Button label follows fromType: 0 for cancelling, 1 for submitting, anything else for
        // modifying.
        if (fromType == 0) {
            binding.tvSubmit.setText("确认注销");
        } else if (fromType == 1) {
            binding.tvSubmit.setText("确认提交");
        } else {
            binding.tvSubmit.setText("确认修改");
        }

        binding.codeInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.codeInputView.getEtFocus();
            }
        }, 500);
    }

    /**
     * interval(0, 1) emits 0..59 at one-second steps starting immediately, take(60) stops it, and
     * map turns each value into the seconds left. The label therefore reads 59, 58 … 0, and
     * onComplete re-enables resend after the emission at second 59. doOnSubscribe sits below
     * subscribeOn, so the button is greyed and disabled on the calling thread at once.
     */
    private void startResendCountdown() {
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 59 - aLong)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.text_gray));
                    binding.tvSend.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // aLong here is the remaining seconds produced by the map step.
                        binding.tvSend.setText(getString(R.string.user_resend_count_down, String.valueOf(aLong)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        binding.tvSend.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common));
                        binding.tvSend.setClickable(true);
                        binding.tvSend.setText(R.string.user_resend);
                    }
                });
    }

    /**
     * Replacing smsId makes the next submit refer to the newly sent SMS rather than the one the
     * screen was opened with.
     */
    @Override
    public void showSmsCode(SmsBean smsBean) {
        showMessage(getString(com.calreren.ztb.common.R.string.sms_send_success));
        smsId = smsBean.getId();
        startResendCountdown();
    }

    @Override
    public void showVerificationCode(VerificationCodeBean verificationCodeBean) {
        // While the dialog is already showing (a refresh or a failed slide), only its images
        // change. Otherwise a new dialog is built and shown.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(
                    BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    BitmapDecoder.decode(verificationCodeBean.getSlidingImage()),
                    BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    verificationCodeBean.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(this);
            verifyCodeDialog.setImages(
                    BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    BitmapDecoder.decode(verificationCodeBean.getSlidingImage()),
                    BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    verificationCodeBean.getYheight());
            verifyCodeDialog.show();
        }
        // The listener is set again on every call so that it captures this response's codeId.
        // Slide progress is sent as text, so 0.42f becomes "0.42".
        verifyCodeDialog.setOnVerifyListener(new ZTBVerifyCodeDialog.VerifyListener() {
            @Override
            public void onSlideProgress(float progress) {
                mPresenter.checkVerifyCode(verificationCodeBean.getCodeId(), String.valueOf(progress));
            }

            @Override
            public void onRefresh() {
                mPresenter.sendCodeWithCaptchaCheck(areaCode, phoneNum, fromType);
            }
        });
    }

    @Override
    public void showCheckResult(CheckVerificationCodeBean checkVerificationCodeBean) {
        // Status "01" means the slide passed. The dialog shows success, the SMS is requested, and
        // the dialog is dismissed 1000 ms later. Any other status puts the dialog back into
        // loading, and a new captcha is fetched only when freshCode is also "01".
        if ("01".equals(checkVerificationCodeBean.getCheckStatus())) {
            verifyCodeDialog.showSuccess();
            handleVerificationSuccess(checkVerificationCodeBean);
            new Handler().postDelayed(this::dismissVerifyDialog, 1000);
        } else {
            verifyCodeDialog.startLoading();
            if ("01".equals(checkVerificationCodeBean.getFreshCode())) {
                // 重新获取图片
                mPresenter.sendCodeWithCaptchaCheck(areaCode, phoneNum, fromType);
            }
        }
    }

    private void dismissVerifyDialog() {
        verifyCodeDialog.dismiss();
    }

    /**
     * Values 2 and 3 send the SMS to the entered phone with the captcha success id. All other
     * values use sendDefaultSms without arguments.
     */
    private void handleVerificationSuccess(CheckVerificationCodeBean bean) {
        if (fromType == 2 || fromType == 3) {
            mPresenter.sendSms(areaCode, phoneNum, bean.getCaptchaSuccessId());
        } else {
            mPresenter.sendDefaultSms();
        }
    }

    /**
     * On success, opens ModifyPasswordActivity with fromType 3, status 1 and the validation result
     * id, then closes this screen. On failure, it clears the code and refocuses the input after
     * 500 ms.
     */
    @Override
    public void showUpdateResult(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/ModifyPasswordActivity")
                    .withInt("fromType", 3)
                    .withInt("status", 1)
                    .withString("modifyId", commonBean.getSmsValidateResultId())
                    .navigation();
            finish();
        } else {
            inputCode = "";
            showMessage(commonBean.getMessage());
            binding.codeInputView.clearCode();
            binding.codeInputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.codeInputView.getEtFocus();
                }
            }, 500);
        }
    }

    /**
     * Both branches remember phoneNum and areaCode for the login screen. fromType 3 goes straight
     * to login after closing every activity, while other values show a dialog whose confirm logs
     * out.
     */
    @Override
    public void showCountdown() {
        if (fromType == 3) {
            // 账户找回完成，进入登录页
            showMessage("账户找回成功");
            SpUtils.putString(this, "sp_user_remember_phone", phoneNum);
            SpUtils.putString(this, "sp_user_remember_area", areaCode);
            ActivityUtils.finishAllActivities();
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/LoginActivity").navigation();
        } else {
            SpUtils.putString(this, "sp_user_remember_phone", phoneNum);
            SpUtils.putString(this, "sp_user_remember_area", areaCode);
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage("手机号修改成功，请重新登录")
                    .setPositiveButton("确定", this::onLogoutConfirmed)
                    .show();
        }
    }

    /**
     * Puts the captcha dialog back into its loading state after a failed check.
     */
    @Override
    public void onCheckCodeFailed() {
        verifyCodeDialog.startLoading();
    }

    /**
     * For fromType 0, the error is shown in a dialog whose confirm closes CancelAccountActivity
     * and this screen. Otherwise the code is cleared and the input refocused for another try.
     */
    @Override
    public void showError(String error) {
        if (fromType == 0) {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(error)
                    .setPositiveButton("确定", this::onCancelAccountConfirmed)
                    .show();
        } else {
            showMessage(error);
            inputCode = "";
            binding.codeInputView.clearCode();
            binding.codeInputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.codeInputView.getEtFocus();
                }
            }, 500);
        }
    }

    private void onCancelAccountConfirmed(DialogInterface dialogInterface, int which) {
        ActivityUtils.finishActivity(CancelAccountActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown from updating tvSend after the activity is destroyed.
        if (countDownDisposable != null)
            countDownDisposable.dispose();
    }

    /**
     * Confirming this dialog clears the remembered phone and area code before logging out.
     */
    @Override
    public void showBindResult(CommonBean commonBean) {
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle("注销成功")
                .setMessage(commonBean.getMsg())
                .setPositiveButton(getString(com.calreren.ztb.common.R.string.confirm), this::clearRememberedAccountAndLogout)
                .show();
    }

    private void clearRememberedAccountAndLogout(DialogInterface dialogInterface, int which) {
        SpUtils.putString(this, "sp_user_remember_phone", "");
        SpUtils.putString(this, "sp_user_remember_area", "");
        logout();
    }

    private void onLogoutConfirmed(DialogInterface dialogInterface, int which) {
        logout();
    }

    /**
     * Clears the stored token and the session, closes every activity, then opens LoginActivity so
     * it is the only screen left.
     */
    private void logout() {
        SpUtils.putString(this, "sp_user_token", "");
        UserSessionManager.getInstance().clearSession(this);
        ActivityUtils.finishAllActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/LoginActivity").navigation();
    }
}
