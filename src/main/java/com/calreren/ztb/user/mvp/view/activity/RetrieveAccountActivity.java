/*
 * Recovers an account by phone number. The user picks an area code, passes a slider captcha,
 * receives an SMS code and submits. Tapping get-code asks for a captcha, and showVerificationCode
 * opens or refreshes the slider dialog. Each slide is checked through checkVerificationCode;
 * showCheckResult then sends the SMS on success, and showSmsCode records smsId and starts a
 * 60-second lock on the button. Submit sends area code, phone, code, smsId and the routed
 * modifyId. Confirming the success dialog closes every screen above LoginActivity. areaCode
 * changes only through an "area" event posted by the dictionary list screen.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.content.DialogInterface;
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
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.mvp.model.RetrieveAccountModel;
import com.calreren.ztb.user.mvp.presenter.RetrieveAccountPresenter;
import com.calreren.ztb.user.mvp.view.widget.ZTBVerifyCodeDialog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.BitmapDecoder;
import contract.VerificationResultView;
import event.EventMessage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import viewbinding.ActivityRetrieveAccountBinding;

@Route(path = "/user/RetrieveAccountActivity")
public class RetrieveAccountActivity extends ZTBBaseActivity<RetrieveAccountPresenter> implements VerificationResultView {
    private ActivityRetrieveAccountBinding binding;
    /**
     * Kept so onDestroy can stop the countdown; it stays null until the first SMS succeeds.
     */
    private DisposableObserver<Long> countdownDisposable;
    /**
     * Created on the first captcha and reused for later refreshes, so showCheckResult and
     * onCheckCodeFailed assume it exists.
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;

    @Autowired
    String modifyId;

    /**
     * Defaults to "86" until an "area" event replaces it, and is sent with every captcha, SMS and
     * submit request.
     */
    private String areaCode = "86";
    /**
     * Stays empty until showSmsCode fills it; submit does not check it, so submitting a typed code
     * without requesting one sends "".
     */
    private String smsId = "";

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new RetrieveAccountPresenter(new RetrieveAccountModel(), this);
    }

    @Override
    public void initView() {
        binding.titleBar.applyDefaultStyle();
    }

    @Override
    public void initListener() {
        binding.llAreaCode.setOnClickListener(RetrieveAccountActivity::openDictionaryList);
        binding.tvGetVerifyCode.setOnClickListener(this::onRequestSmsClick);
        // Only submit is debounced; the get-code button is instead made unclickable while the
        // countdown runs.
        ClickUtils.applySingleDebouncing(binding.btnSubmit, this::onSubmitClick);
    }

    @Override
    protected View getContentView() {
        binding = ActivityRetrieveAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showResult(ZTBHttpResult result) {
        // Shows the server's message, and its confirm button leads to onSuccessConfirmed.
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle("提交成功")
                .setMessage(result.getMessage())
                .setPositiveButton(getString(com.calreren.ztb.common.R.string.confirm), this::onSuccessConfirmed)
                .show();
    }

    @Override
    public void showSmsCode(SmsBean smsBean) {
        showMessage(getString(com.calreren.ztb.common.R.string.sms_send_success));
        // The returned id links the later submit to this particular SMS.
        smsId = smsBean.getId();
        startCountdown();
    }

    @Override
    public void showVerificationCode(final VerificationCodeBean verificationCode) {
        // If the dialog is already open, as after a refresh, only its images change; otherwise a
        // new dialog is built and shown. The original image is passed as both the first and third
        // argument.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(
                    BitmapDecoder.decode(verificationCode.getOriginalImage()),
                    BitmapDecoder.decode(verificationCode.getSlidingImage()),
                    BitmapDecoder.decode(verificationCode.getOriginalImage()),
                    verificationCode.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(this);
            verifyCodeDialog.setImages(
                    BitmapDecoder.decode(verificationCode.getOriginalImage()),
                    BitmapDecoder.decode(verificationCode.getSlidingImage()),
                    BitmapDecoder.decode(verificationCode.getOriginalImage()),
                    verificationCode.getYheight());
            verifyCodeDialog.show();
        }

        // The listener is replaced on each new captcha, so slide checks always carry the latest
        // codeId and never a stale one.
        verifyCodeDialog.setOnVerifyListener(new ZTBVerifyCodeDialog.VerifyListener() {
            @Override
            public void onSlideProgress(float progress) {
                // The slider progress goes as its string form, for example 0.5f becomes "0.5".
                mPresenter.checkVerificationCode(verificationCode.getCodeId(), String.valueOf(progress));
            }

            @Override
            public void onRefresh() {
                // A manual refresh requests a new captcha using the current area code and the
                // trimmed phone number.
                mPresenter.requestCaptchaCheck(areaCode, binding.etPhone.getText().toString().trim());
            }
        });
    }

    @Override
    public void showCheckResult(final CheckVerificationCodeBean checkResult) {
        // On success the SMS request carries the captcha success id, and the dialog closes one
        // second later so its success state stays visible briefly.
        if ("01".equals(checkResult.getCheckStatus())) { //校验成功
            verifyCodeDialog.showSuccess();
            mPresenter.sendSmsCode(areaCode, binding.etPhone.getText().toString().trim(), checkResult.getCaptchaSuccessId());
            new Handler().postDelayed(this::dismissVerifyDialog, 1000);
        } else { //校验失败
            // On failure the dialog returns to its loading state, and new images are fetched only
            // when freshCode is "01".
            verifyCodeDialog.startLoading();
            if ("01".equals(checkResult.getFreshCode())) {
                mPresenter.requestCaptchaCheck(areaCode, binding.etPhone.getText().toString().trim()); //重新获取图片
            }
        }
    }

    @Override
    public void onCheckCodeFailed() {
        // Relies on the dialog existing, since a check can only start from one of its slides.
        verifyCodeDialog.startLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no SMS was ever sent, so there is nothing to dispose.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if ("area".equals(eventMessage.getType())) {
            // Reads the "area" bundle entry as a DictionaryBean and uses its key as the code; for
            // example a key of "86" displays as "+86".
            areaCode = ((DictionaryBean) eventMessage.getData().getSerializable("area")).getDictKey();
            binding.tvAreaCode.setText("+" + areaCode);
        }
    }

    private static void openDictionaryList(View view) {
        ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 1)
                .withInt("dicType", 1) //区号字典
                .navigation();
    }

    private void onRequestSmsClick(View view) {
        // A blank phone number stops the request before any captcha is fetched.
        if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
            showMessage("请输入新手机号码");
            return;
        }
        showLoading();
        mPresenter.requestCaptchaCheck(areaCode, binding.etPhone.getText().toString().trim());
    }

    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
            showMessage("请输入新手机号码");
            return;
        }
        // The phone number is checked before the code, so an empty phone is reported first.
        if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString().trim())) {
            showMessage("请输入验证码");
            return;
        }
        showLoading();
        mPresenter.submitAccountRetrieve(areaCode, binding.etPhone.getText().toString().trim(), binding.etVerifyCode.getText().toString().trim(), smsId, modifyId);
    }

    private void dismissVerifyDialog() {
        verifyCodeDialog.dismiss();
    }

    // 60-second countdown on the get-code button, disabled until it ends
    private void startCountdown() {
        // interval emits 0, 1, 2 and so on once a second starting at once, and take(60) stops
        // after 60 ticks. map turns tick n into 59 − n, so the label counts from "已发送(59s)" down
        // to "已发送(0s)" before onComplete restores the button.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 59 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        binding.tvGetVerifyCode.setClickable(false);
                        binding.tvGetVerifyCode.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.text_gray));
                        binding.tvGetVerifyCode.setBackground(ContextCompat.getDrawable(mContext, com.calreren.ztb.common.R.drawable.bg_gray_corner_5dp));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        binding.tvGetVerifyCode.setText("已发送(" + value + "s)");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion after the 60th tick makes the button clickable again and
                        // restores its colors and original text.
                        binding.tvGetVerifyCode.setClickable(true);
                        binding.tvGetVerifyCode.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.white));
                        binding.tvGetVerifyCode.setBackground(ContextCompat.getDrawable(mContext, com.calreren.ztb.common.R.drawable.btn_blue_5dp));
                        binding.tvGetVerifyCode.setText(R.string.user_get_verify_code);
                    }
                });
    }

    private void onSuccessConfirmed(DialogInterface dialog, int which) {
        // Finishes the activities above LoginActivity while keeping LoginActivity itself; the
        // explicit finish() makes sure this screen also closes.
        ActivityUtils.finishToActivity(LoginActivity.class, false);
        finish();
    }
}
