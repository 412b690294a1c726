/*
 * Screen for entering the SMS code that was sent to areaCode plus phoneNum. initListener wires the
 * code input and the buttons, then starts a 60-second resend countdown. A completed code logs in
 * straight away when fromType is 1, and the confirm button either logs in or binds the phone. The
 * view callbacks form chains. A slider captcha from showVerificationCode is checked, and a pass in
 * showCheckResult requests a new SMS, whose showSmsCode restarts the countdown and replaces smsId.
 * onLoginSuccess stores tokens and asks for user info, and showUserInfo saves the session and
 * opens the main screen.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.LoginView;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.widget.verificationInputView.VerificationCodeInputView;
import com.calreren.ztb.user.bean.AuthTokenBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.mvp.model.LoginVerifyModel;
import com.calreren.ztb.user.mvp.presenter.LoginVerifyPresenter;
import com.calreren.ztb.user.mvp.view.widget.ZTBVerifyCodeDialog;

import databinding.LoginVerifyBinding;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import usersession.UserSessionManager;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import util.BitmapDecoder;
import utils.SpUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 类的描述:短信验证码输入页
 */
@Route(path = "/user/LoginVerifyActivity")
public class LoginVerifyActivity extends ZTBBaseActivity<LoginVerifyPresenter> implements LoginView {

    private LoginVerifyBinding binding;

    @Autowired
    String phoneNum;

    @Autowired
    String areaCode;

    @Autowired
    String smsId;

    @Autowired
    int fromType;//1=登录，2=绑定

    @Autowired
    String wxCode;

    @Autowired
    String state;

    /**
     * Holds only the most recent countdown stream, and onDestroy disposes it.
     */
    private DisposableObserver<Long> countDownDisposable;

    /**
     * Mirrors the code input on every edit, so onConfirmClick also sees partial or empty input.
     */
    private String verifyCode;

    /**
     * Created lazily by showVerificationCode. The other dialog callbacks use it without a null
     * check, so they depend on that call having run first.
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;

    @Override
    public void initData() {
        
    }

    @Override
    public void initContract() {
        mPresenter = new LoginVerifyPresenter(new LoginVerifyModel(),this);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = LoginVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleBar.applyDefaultStyle();
        // Only the button label changes for binding; the input and countdown behave the same.
        if (fromType == 2){
            binding.btnConfirm.setText("确认绑定");
        }
        // Focus is requested 500 ms after setup rather than at once.
        binding.codeInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.codeInputView.getEtFocus();
            }
        }, 500);
        // With areaCode "86" and phoneNum "1234", this builds " +86 1234" for the tip text.
        String phone = " +" + areaCode + " " + phoneNum;
        binding.tvSendTip.setText(getString(com.calreren.ztb.user.R.string.user_verify_code_already_send, phone));
    }

    @Override
    public void initListener() {
        binding.codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInputChanged(String content) {
                verifyCode = content;
            }

            @Override
            public void onInputComplete(String content) {
                verifyCode = content;
                // Only login submits automatically on completion. Binding waits for the confirm
                // button, which sends wxCode and state along with the code.
                if (fromType == 1){
                    showLoading();
                    mPresenter.login(areaCode,phoneNum,smsId,verifyCode);
                }
            }
        });
        // A resend first fetches a slider captcha rather than sending the SMS directly.
        binding.tvResend.setOnClickListener(this::onSendCodeClick);
        // Debouncing stops a quick double tap from firing two login or bind requests. The
        // countdown starts here because the resend label is clickable until it runs.
        ClickUtils.applySingleDebouncing(binding.btnConfirm,this::onConfirmClick);
        //开启倒计时
        startResendCountDown();
    }

    /**
     * 点击重新获取验证码
     */
    private void onSendCodeClick(View v) {
        showLoading();
        mPresenter.getVerificationCode(areaCode,phoneNum);
    }

    /**
     * 点击确认
     */
    private void onConfirmClick(View v) {
        // Rejects empty input or fewer than 4 characters before any loading is shown. For example,
        // "123" shows the 4-digit prompt and sends nothing.
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码");
            return;
        }
        if (verifyCode.length() < 4) {
            showMessage("请输入4位验证码");
            return;
        }
        showLoading();
        // Any fromType other than 1 takes the bind path.
        if (fromType == 1){
            //请求登录
            mPresenter.login(areaCode,phoneNum,smsId,verifyCode);
        }else {
            //请求绑定
            mPresenter.bindPhone(wxCode,state,areaCode,phoneNum,smsId,verifyCode);
        }
    }

    /**
     * 开始60秒倒计时
     */
    private void startResendCountDown() {
        // interval starts at once and emits ticks 0, 1, 2 and so on, one second apart. take(60)
        // stops after tick 59, and the map turns tick n into 59 - n, so the label counts 59 down
        // to 0. Each call overwrites countDownDisposable with the new stream.
        countDownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 59L - aLong;
                    }
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls subscribeWith rather than on the io scheduler. It greys out and
                        // disables the resend label before the first tick.
                        binding.tvResend.setTextColor(ContextCompat.getColor(mContext,com.calreren.ztb.common.R.color.text_gray));
                        binding.tvResend.setClickable(false);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.tvResend.setText(getString(com.calreren.ztb.user.R.string.user_resend_count_down, String.valueOf(aLong)));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last tick (label 0) and makes resending possible again.
                        binding.tvResend.setTextColor(ContextCompat.getColor(mContext,com.calreren.ztb.common.R.color.blue_common));
                        binding.tvResend.setClickable(true);
                        binding.tvResend.setText(com.calreren.ztb.user.R.string.user_resend);
                    }
                });
    }

    @Override
    public void onLoginSuccess(AuthTokenBean auth) {
        // Both tokens are stored under fixed preference keys before user info is requested.
        SpUtils.put(this, "sp_user_token", auth.getAccess_token());
        SpUtils.put(this, "sp_refresh_token", auth.getRefresh_token());
        //请求用户信息
        mPresenter.getUserInfo();
    }

    @Override
    public void showSmsCode(SmsBean sms) {
        // Each successful send restarts the countdown. The new smsId replaces the launch value, so
        // a later login or bind uses the latest SMS.
        startResendCountDown();
        this.smsId = sms.getId();
        showMessage(getString(com.calreren.ztb.common.R.string.sms_send_success));
    }

    @Override
    public void showVerificationCode(VerificationCodeBean bean) {
        // An open dialog is reused by swapping its images; a new one is built when none exists or
        // the last one is no longer showing. The original image is decoded and passed as both the
        // first and third image.
        if (verifyCodeDialog == null || !verifyCodeDialog.isShowing()) {
            verifyCodeDialog = new ZTBVerifyCodeDialog(LoginVerifyActivity.this);
            verifyCodeDialog.setImages(BitmapDecoder.decode(bean.getOriginalImage()),
                    BitmapDecoder.decode(bean.getSlidingImage()), BitmapDecoder.decode(bean.getOriginalImage()), bean.getYheight());
            verifyCodeDialog.show();
        }else {
            verifyCodeDialog.setImages(BitmapDecoder.decode(bean.getOriginalImage()),
                    BitmapDecoder.decode(bean.getSlidingImage()), BitmapDecoder.decode(bean.getOriginalImage()), bean.getYheight());
        }
        // The listener is replaced on every call, so slide results and refreshes refer to this
        // bean's codeId.
        verifyCodeDialog.setOnVerifyListener(new ZTBVerifyCodeDialog.VerifyListener() {
            @Override
            public void onSlideProgress(float point) {
                // The slide position is sent as the float's decimal text, e.g. 123.5f becomes
                // "123.5".
                mPresenter.checkVerificationCode(bean.getCodeId(),String.valueOf(point));
            }

            @Override
            public void onRefresh() {
                //验证码
                mPresenter.getVerificationCode(areaCode, phoneNum);
            }
        });
    }

    @Override
    public void onCheckVerificationCodeFailed() {
        // Assumes showVerificationCode already created the dialog.
        verifyCodeDialog.startLoading();
    }

    @Override
    public void showCheckResult(CheckVerificationCodeBean checkBean) {
        // Only a status of "01" counts as passed; any other value, including null, takes the
        // failure branch.
        if ("01".equals(checkBean.getCheckStatus())) {
            //校验成功
            verifyCodeDialog.showSuccess();
            //校验成功后发送验证码
            mPresenter.sendSmsCode(areaCode,phoneNum,checkBean.getCaptchaSuccessId());
            // The dialog closes one second later, after the success state has been shown.
            new Handler().postDelayed(this::dismissVerifyCodeDialog,1000);
        }else {
            verifyCodeDialog.startLoading();
            //是否刷新验证码
            if ("01".equals(checkBean.getFreshCode())){
                // A new captcha is fetched only when freshCode is "01"; otherwise the user retries
                // on the same images.
                mPresenter.getVerificationCode(areaCode,phoneNum);
            }
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Only the toast text depends on fromType; both paths save the same data and navigate the
        // same way.
        if (fromType == 1){
            showMessage("登录成功");
        }else {
            showMessage("绑定成功");
        }
        //保存用户信息
        SpUtils.put(this, "sp_user_remember_phone", phoneNum);
        // The phone and area code are remembered under fixed keys, and the user info goes to the
        // session manager.
        SpUtils.put(this, "sp_user_remember_area", areaCode);
        UserSessionManager.getInstance().saveUserInfo(this, info);
        //打开首页
        ARouter.getInstance().build("/main/MainActivity").navigation();
        // After the main screen opens, the earlier login and bind screens are closed along with
        // this one, so they are not left on the back stack.
        ActivityUtils.finishActivity(LoginActivity.class);
        ActivityUtils.finishActivity(BindPhoneActivity.class);
        finish();
    }

    private void dismissVerifyCodeDialog() {
        verifyCodeDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initListener never ran, because the countdown is first started there.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

}
