/*
 * Backs a phone-carrier verification screen. The user enters a phone number and requests a code;
 * showSmsCode then stores the returned smsId and starts a 60-second countdown on the button.
 * Submitting sends the injected userInfo, phone, code and smsId, and showAuthResult reloads the
 * user profile. showUserInfo then saves it, opens the success page, broadcasts a finish event and
 * closes this screen.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import binding.SmsAuthBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.mvp.model.SmsAuthModel;
import com.calreren.ztb.user.mvp.presenter.SmsAuthPresenter;

import contract.SmsAuthView;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import router.RouteNavigator;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import usersession.UserSessionManager;
import com.blankj.utilcode.util.ClickUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

@Route(path = "/user/SmsAuthActivity")
public class SmsAuthActivity extends ZTBBaseLoadingPageActivity<SmsAuthPresenter> implements SmsAuthView {

    /**
     * Injected from the intent extra before use; both click handlers dereference it, so it must be
     * non-null.
     */
    @Autowired
    UserInfo userInfo;

    private SmsAuthBinding binding;

    /**
     * Fixed country code, passed unchanged with every code request.
     */
    private String countryCode = "86";
    /**
     * Stays empty until showSmsCode stores the server's id, so submitting before requesting a code
     * sends an empty id.
     */
    private String smsId = "";
    /**
     * Kept so onDestroy can stop the countdown.
     */
    private DisposableObserver<Long> countDownDisposable;

    @Override
    public void initData() {
    }

    @Override
    protected View getContentView() {
        binding = SmsAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new SmsAuthPresenter(new SmsAuthModel(), this);
    }

    @Override
    public void initListener() {
        // This button has no debounce; repeat taps are blocked only once a countdown starts and
        // makes it unclickable.
        binding.getCodeButton.setOnClickListener(this::onGetCodeClick);

        ClickUtils.applySingleDebouncing(binding.submitButton, this::onSubmitClick);
    }

    @Override
    public void initView() {
        showContentPage();
    }

    private void onGetCodeClick(View v) {
        // The phone number is trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(binding.phoneEditText.getText().toString().trim())) {
            showMessage("请输入手机号");
            return;
        }
        showLoading();
        // Passes the real name and ID number from userInfo plus the fixed purpose value "04"
        // unchanged.
        mPresenter.verifySmsCode(userInfo.getRealName(), userInfo.getIdNumber(), countryCode
                , binding.phoneEditText.getText().toString().trim(), "04");
    }

    private void onSubmitClick(View v) {
        // Both fields must be non-blank before submitting; the phone number is checked first, so
        // its message wins when both are empty.
        if (TextUtils.isEmpty(binding.phoneEditText.getText().toString().trim())) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(binding.codeEditText.getText().toString().trim())) {
            showMessage("请输入验证码");
            return;
        }

        showLoading();
        mPresenter.submitIdentityAuth(userInfo, binding.phoneEditText.getText().toString().trim()
                , binding.codeEditText.getText().toString().trim(), smsId);
    }

    /**
     * interval(0, 1s) emits 0, 1, 2 … starting immediately, and take(60) stops after the 60th
     * value. map turns each value n into 59 - n, so the button reads 59s at once, reaches 0s after
     * 59 seconds, and onComplete restores it right after.
     */
    private void startCountDown() {
        countDownDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        //剩余秒数
                        return 59 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Sits below subscribeOn, so it runs on the thread that calls startCountDown,
                    // before the first tick; it disables and greys out the button.
                    @Override
                    public void accept(Disposable subscription) throws Exception {//开始计时前先禁用按钮
                        binding.getCodeButton.setClickable(false);
                        binding.getCodeButton.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.text_gray));
                        binding.getCodeButton.setBackground(ContextCompat.getDrawable(mContext, com.calreren.ztb.common.R.drawable.bg_gray_corner_5dp));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    // observeOn puts each tick on the main thread, so updating the view here is
                    // allowed.
                    @Override
                    public void onNext(Long aLong) {
                        //动态显示当前秒数
                        binding.getCodeButton.setText("已发送(" + aLong + "s)");
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    // Restores clickability, colours and the original label, so another code can
                    // be requested.
                    @Override
                    public void onComplete() {
                        binding.getCodeButton.setClickable(true);
                        binding.getCodeButton.setTextColor(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.white));
                        binding.getCodeButton.setBackground(ContextCompat.getDrawable(mContext, com.calreren.ztb.common.R.drawable.btn_blue_5dp));
                        binding.getCodeButton.setText(R.string.user_get_verify_code);
                    }
                });
    }

    /**
     * The result bean is not inspected; success continues by fetching the updated user profile.
     */
    @Override
    public void showAuthResult(CommonBean bean) {

        mPresenter.loadUserInfo();
    }

    @Override
    public void showSmsCode(SmsBean data) {
        showMessage(getString(com.calreren.ztb.common.R.string.sms_send_success));
        // Needed later by onSubmitClick to pair the entered code with this send.
        this.smsId = data.getSmsId();
        startCountDown();
    }

    @Override
    public void showUserInfo(UserInfo info) {

        // The profile is saved before navigating so the next screens see it; the "finish" event is
        // for other subscribed screens, and finish() closes this one.
        UserSessionManager.getInstance().saveUserInfo(this, info);
        RouteNavigator.getInstance().build("/user/AuthSuccessActivity").navigation();
        EventBus.getDefault().post(new EventMessage("finish", null));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops further ticks from touching the binding after the activity is gone.
        super.onDestroy();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    @Override
    protected String getPageTitle() {
        return "运营商认证";
    }
}
