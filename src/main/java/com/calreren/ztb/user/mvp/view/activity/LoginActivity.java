/*
 * Login screen that offers SMS code login, WeChat login and a one-click login, each handed to
 * LoginPresenter. On start it restores the remembered phone number and area code, tries a login
 * with a stored auth token, checks for updates and wipes WebView cookies and storage. SMS login
 * runs in stages: the code button requests a slider captcha, showVerificationCode shows the puzzle
 * dialog, the slide position is checked, and a passing check calls sendSmsCode, whose success
 * opens the verification screen. WeChat results and area picks arrive as EventBus messages in
 * onEventBus. The agreement checkbox is persisted and must be ticked before SMS or WeChat login.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.VerificationCodeView;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.update.ZTBUpdateManager;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.mvp.model.LoginModel;
import com.calreren.ztb.user.mvp.presenter.LoginPresenter;
import com.calreren.ztb.user.mvp.view.widget.ZTBVerifyCodeDialog;

import event.EventMessage;

import log.AppLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.binding.ActivityLoginBinding;

import util.BitmapDecoder;
import utils.SpUtils;

/**
 * 登录
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends ZTBBaseActivity<LoginPresenter> implements VerificationCodeView {
    private ActivityLoginBinding binding;
    /**
     * Set from the "wxLogin" event and passed to loginWithWechat.
     */
    private String wxCode;
    private String wxState;
    /**
     * Held without the "+" sign and sent with the phone number in every captcha and SMS request;
     * it is replaced by the remembered value or by an area pick.
     */
    private String areaCode = "86";

    //二次返回退出
    private long lastBackPressTime = 0;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
    }

    @Override
    protected View getContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new LoginPresenter(new LoginModel(), this);
    }

    @Override
    public void initListener() {
        // These views go through this activity's onClick, while the two login icons get their own
        // debounced handler.
        binding.llPersonReg.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);
        binding.llAreaCode.setOnClickListener(this);
        binding.tvVerifyCode.setOnClickListener(this);
        binding.tvRetrieve.setOnClickListener(this);
        // Single debouncing keeps a quick double tap from starting two WeChat or one-click logins.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivWXLogin, binding.ivSytaRex}, this::onLoginViewClick);
    }

    @Override
    public void initView() {
        binding.tipsView.start();
        // The field and the cursor are touched only when a phone number was remembered.
        if (!TextUtils.isEmpty(SpUtils.getString(mContext, "sp_user_remember_phone"))) {
            binding.etPhone.setText(SpUtils.getString(mContext, "sp_user_remember_phone"));
            binding.etPhone.setSelection(binding.etPhone.getText().toString().length());
        }
        if (!TextUtils.isEmpty(SpUtils.getString(mContext, "sp_user_remember_area"))) {
            // Shown with a "+" prefix, while areaCode keeps the bare value, e.g. "852" is shown as
            // "+852".
            binding.tvAreaCode.setText(String.format("+%s", SpUtils.getString(mContext, "sp_user_remember_area")));
            areaCode = SpUtils.getString(mContext, "sp_user_remember_area");
        }
        // Restores the checkbox state that onClick saves each time it is toggled.
        binding.ivAgree.setSelected(SpUtils.getBoolean(this, "sp_login_agreement_type"));
        // Only the second segment, "找回账号", gets the blue colour.
        SpanUtils.with(binding.tvRetrieve)
                .append("手机号已停用？")
                .append("找回账号")
                .setForegroundColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common))
                .create();
        // Tries a silent login with a saved token before the user enters anything.
        mPresenter.loginWithAuthToken();
        //检测升级
        ZTBUpdateManager ztbUpdateManager = new ZTBUpdateManager(mContext, true);
        ztbUpdateManager.update();
        //清除缓存
        CookieManager.getInstance().removeAllCookies(null);
        // flush writes the cookie removal to persistent storage right away.
        CookieManager.getInstance().flush();

        CookieManager.getInstance().removeSessionCookies(null);
        // Removes the WebView database files along with the cookies, so no previous session
        // survives.
        mContext.deleteDatabase("webview.db");
        mContext.deleteDatabase("webviewCache.db");
        // 删除所有本地存储的数据
        WebStorage.getInstance().deleteAllData();
    }

    private void onLoginViewClick(View view) {
        // WeChat login is blocked until the agreement is ticked; the one-click branch makes no
        // such check here.
        if (view.getId() == R.id.ivWXLogin) {
            if (!binding.ivAgree.isSelected()) {
                showMessage("请阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            WeChatShare.getInstance().loginWithWeChat(this);
        } else if (view.getId() == R.id.ivSytaRex) {
            mPresenter.startOneClickLogin();
        }
    }

    @Override
    public void onCheckVerificationCodeFailed() {
        // Relies on verifyCodeDialog already existing, since only showVerificationCode creates it.
        verifyCodeDialog.startLoading();
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms. For example, presses at 10 000 and 11 500
        // ms are 1500 ms apart and exit, while a press at 12 500 ms shows the hint again. The
        // initial value of 0 makes the first press always show the hint.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            // After the normal back handling, the whole app process is killed rather than just
            // this screen.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            showMessage(getString(com.calreren.ztb.common.R.string.press_again_exit));
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void showSmsInfo(String wxCode, String state) {
        // The parameters shadow the fields of the same name, so the values from this callback are
        // forwarded, not the stored ones.
        ARouter.getInstance().build("/my/BindPhoneActivity")
                .withString("wxCode", wxCode)
                .withString("state", state)
                .navigation();
    }

    @Override
    public void showSmsCode(SmsBean smsBean) {
        showMessage(getString(com.calreren.ztb.common.R.string.sms_send_success));
        // Passes the trimmed phone number, the current area code and the returned SMS id, with
        // fromType 1.
        ARouter.getInstance().build("/user/LoginVerifyActivity")
                .withString("phoneNum", binding.etPhone.getText().toString().trim())
                .withString("areaCode", areaCode)
                .withString("smsId", smsBean.getId())
                .withInt("fromType", 1)
                .navigation();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.llPersonReg) {
            // Toggles the checkbox and saves it, so initView restores it next time.
            binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
            SpUtils.putBoolean(mContext, "sp_login_agreement_type", binding.ivAgree.isSelected());
        } else if (v.getId() == R.id.tvAgreement) {
            ARouter.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://resource.example/ztb/static/announcement/user-agreement.html")
                    .withString("title", getString(com.calreren.ztb.common.R.string.user_agreement))
                    .navigation();
        } else if (v.getId() == R.id.tvPolicy) {
            ARouter.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", "https://resource.example/ztb/static/announcement/privacy-policy.html")
                    .withString("title", getString(com.calreren.ztb.common.R.string.privacy_policy))
                    .navigation();
        } else if (v.getId() == R.id.tvVerifyCode) {
            // The phone must be non-empty and the agreement ticked before loading starts and the
            // captcha check runs.
            if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                showMessage(getString(R.string.user_input_phone));
                return;
            }
            if (!binding.ivAgree.isSelected()) {
                showMessage("请阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            showLoading();
            mPresenter.checkCaptchaThenSendSms(areaCode, binding.etPhone.getText().toString().trim());
        } else if (v.getId() == R.id.llAreaCode) {
            // The picked area comes back as an "area" EventBus message handled in onEventBus.
            ARouter.getInstance().build("/public/DictionaryListActivity")
                    .withInt("fromType", 1)
                    .withInt("dicType", 1)
                    .navigation();
        } else if (v.getId() == R.id.tvRetrieve) {
            ARouter.getInstance().build("/user/ModifyPhoneActivity")
                    .withInt("fromType", 4)
                    .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if ("area".equals(event.getName())) {
            // Assumes the bundle holds a DictionaryBean under "area"; its dict key becomes the new
            // area code.
            areaCode = ((DictionaryBean) event.getBundle().getSerializable("area")).getDictKey();
            binding.tvAreaCode.setText("+" + areaCode);
        } else if ("wxLogin".equals(event.getName())) {
            Bundle bundle = event.getBundle();
            int code = bundle.getInt("errCode");
            wxCode = bundle.getString("wxCode");
            wxState = bundle.getString("state");
            // These are the WeChat SDK error codes: 0 means success, -2 means the user cancelled
            // and -4 means authorisation was denied. Any other code is ignored without a message.
            switch (code) {
                case 0:
                    AppLog.log("微信登录获取code成功");
                    showLoading();
                    mPresenter.loginWithWechat(wxCode, wxState);
                    break;
                case -2:
                    AppLog.log("微信登录用户取消");
                    showMessage("用户取消");
                    break;
                case -4:
                    AppLog.log("微信登录发送请求被拒绝");
                    showMessage("拒绝授权");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 相关验证码弹窗
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;

    @Override
    public void showVerificationCode(VerificationCodeBean verificationCodeBean) {
        // A dialog already on screen is reused and its images are replaced; otherwise a new one is
        // created and shown.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    BitmapDecoder.decode(verificationCodeBean.getSlidingImage()),
                    BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    verificationCodeBean.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(LoginActivity.this);
            verifyCodeDialog.setImages(BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    BitmapDecoder.decode(verificationCodeBean.getSlidingImage()),
                    BitmapDecoder.decode(verificationCodeBean.getOriginalImage()),
                    verificationCodeBean.getYheight());
            verifyCodeDialog.show();
        }
        // The listener is set again on every call so that its callbacks capture the latest bean's
        // codeId.
        verifyCodeDialog.setOnVerifyListener(new ZTBVerifyCodeDialog.VerifyListener() {
            @Override
            public void onSlideProgress(float progress) {
                // The slide position goes as text, e.g. 0.42f becomes "0.42", together with the
                // puzzle's codeId.
                mPresenter.checkVerificationCode(verificationCodeBean.getCodeId(), String.valueOf(progress));
            }

            @Override
            public void onRefresh() {
                // Refresh requests a new puzzle through the same call as the first request.
                mPresenter.checkCaptchaThenSendSms(areaCode, binding.etPhone.getText().toString().trim());
            }
        });
    }


    @Override
    public void showCheckResult(CheckVerificationCodeBean bean) {
        // "01" means the slide passed: the dialog shows success, and the SMS is sent with the
        // captcha success id.
        if ("01".equals(bean.getCheckStatus())) {
            verifyCodeDialog.showSuccess();
            //发送短信
            mPresenter.sendSmsCode(areaCode, binding.etPhone.getText().toString().trim(), bean.getCaptchaSuccessId());
            // The dialog closes 1000 ms later so the success state stays visible for a moment.
            new Handler().postDelayed(this::dismissVerifyCodeDialog, 1000);
        } else {
            // On failure the dialog is reset, and a new puzzle is requested only when freshCode is
            // "01"; otherwise the same puzzle stays.
            verifyCodeDialog.startLoading();
            //重新请求验证码
            if ("01".equals(bean.getFreshCode())) {
                mPresenter.checkCaptchaThenSendSms(areaCode, binding.etPhone.getText().toString().trim());
            }
        }
    }

    @Override
    public void onCountdownFinished() {
        // The one-click login icon appears only after the countdown ends.
        binding.ivSytaRex.setVisibility(View.VISIBLE);
    }

    private void dismissVerifyCodeDialog(){
        verifyCodeDialog.dismiss();
    }
}
