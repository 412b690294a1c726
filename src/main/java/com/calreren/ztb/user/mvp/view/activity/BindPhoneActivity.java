/*
 * Binds a phone number to the account, using a WeChat code and state taken from the launching
 * intent. Confirm sends the area code and phone to the presenter's checkCaptchaAndSendSms. The
 * presenter replies through VerificationView callbacks: showVerificationCode for a sliding
 * captcha, showCheckResult for a captcha check result, and showSmsCode for a sent SMS. Once the
 * captcha passes, the SMS is requested with the captcha success id. When an SMS id arrives, the
 * login verification page opens with the phone, area code, SMS id, wxCode and state.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import user.binding.BindPhoneBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.mvp.model.BindPhoneModel;
import com.calreren.ztb.user.mvp.presenter.BindPhonePresenter;
import com.calreren.ztb.user.mvp.view.widget.ZTBVerifyCodeDialog;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.VerificationView;
import util.BitmapDecoder;

/**
 * 绑定手机号
 */
@Route(path = "/my/BindPhoneActivity")
public class BindPhoneActivity extends ZTBBaseActivity<BindPhonePresenter> implements VerificationView {

    /**
     * Both injected strings are passed unchanged to the login verification page and stay null when
     * absent.
     */
    @Autowired
    String wxCode;

    @Autowired
    String state;

    private BindPhoneBinding viewBinding;
    /**
     * Created by showVerificationCode and reused while it is showing. showCheckResult and
     * onCheckVerificationCodeFailed use it without a null check, so they depend on a captcha
     * having been shown first.
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;

    /**
     * Defaults to "86" and is replaced by the key of the region picked on the dictionary page. It
     * is sent with every captcha and SMS request.
     */
    private String areaCode = "86";

    @Override
    protected View getContentView() {
        viewBinding = BindPhoneBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new BindPhonePresenter(new BindPhoneModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        viewBinding.llSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared dictionary page opens with fromType 1 and dicType 1, and onEventBus
                // below handles the selected region.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/DictionaryListActivity")
                        .withInt("fromType", 1)
                        .withInt("dicType", 1)
                        .navigation();
            }
        });
        // Debounced so that rapid repeated taps do not fire several captcha requests.
        ClickUtils.applySingleDebouncing(viewBinding.btnConfirm, this::requestSmsCode);
    }

    @Override
    public void initView() {
        viewBinding.titleBar.applyDefaultStyle();
        viewBinding.tvTitle.setText(com.calreren.ztb.user.R.string.user_bind_phone);
        viewBinding.tvTips.setText(com.calreren.ztb.user.R.string.user_bind_phone_tips);
        viewBinding.btnConfirm.setText("确认绑定");
    }

    private void requestSmsCode(View view) {
        showLoading();
        // The phone number is only trimmed here, with no local format check.
        mPresenter.checkCaptchaAndSendSms(areaCode, viewBinding.etPhone.getText().toString().trim());
    }

    @Override
    public void showSmsCode(SmsBean data) {
        showMessage(getString(R.string.sms_send_success));
        // Forwards the trimmed phone, the SMS id from the response, the area code and the injected
        // wxCode and state, with fromType 2.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/LoginVerifyActivity")
                .withString("phoneNum", viewBinding.etPhone.getText().toString().trim())
                .withInt("fromType", 2)
                .withString("wxCode", wxCode)
                .withString("state", state)
                .withString("smsId", data.getId())
                .withString("areaCode", areaCode)
                .navigation();
    }

    @Override
    public void showVerificationCode(VerificationCodeBean data) {
        // A dialog that is already visible is refreshed in place with the new images. Otherwise a
        // new dialog is created and shown.
        if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
            verifyCodeDialog.setImages(BitmapDecoder.decode(data.getOriginalImage()), BitmapDecoder.decode(data.getSlidingImage()),
                    BitmapDecoder.decode(data.getOriginalImage()), data.getYheight());
        } else {
            verifyCodeDialog = new ZTBVerifyCodeDialog(this);
            verifyCodeDialog.setImages(BitmapDecoder.decode(data.getOriginalImage()), BitmapDecoder.decode(data.getSlidingImage()),
                    BitmapDecoder.decode(data.getOriginalImage()), data.getYheight());
            verifyCodeDialog.show();
        }
        // The listener is set again on every call, so slide progress is checked against the codeId
        // of the latest captcha, not an earlier one.
        verifyCodeDialog.setOnVerifyListener(new ZTBVerifyCodeDialog.VerifyListener() {

            @Override
            public void onSlideProgress(float progress) {
                // Progress is sent as its string form, so 0.42f is sent as "0.42".
                mPresenter.checkVerificationCode(data.getCodeId(), String.valueOf(progress));
            }

            @Override
            public void onRefresh() {
                // Refresh asks for a new captcha through the same request that the confirm button
                // makes.
                mPresenter.checkCaptchaAndSendSms(areaCode, viewBinding.etPhone.getText().toString().trim());
            }
        });
    }

    @Override
    public void showCheckResult(CheckVerificationCodeBean data) {
        // On check status "01" the dialog shows success and the SMS is requested with the returned
        // captcha success id. The dialog then closes 1000 ms later, so the success state stays
        // visible briefly.
        if ("01".equals(data.getCheckStatus())) {
            verifyCodeDialog.showSuccess();
            mPresenter.sendSmsCode(areaCode, viewBinding.etPhone.getText().toString().trim(), data.getCaptchaSuccessId());
            new Handler().postDelayed(this::dismissVerifyDialog, 1000);
        } else {
            // Any other status puts the dialog back into loading. A new captcha is requested only
            // when freshCode is "01".
            verifyCodeDialog.startLoading();
            // 验证错误需要重新获取图形验证码数据
            if ("01".equals(data.getFreshCode())) {
                mPresenter.checkCaptchaAndSendSms(areaCode, viewBinding.etPhone.getText().toString().trim());
            }
        }
    }

    private void dismissVerifyDialog() {
        verifyCodeDialog.dismiss();
    }

    @Override
    public void onCheckVerificationCodeFailed() {
        // A failed check request only returns the dialog to loading and requests no new captcha.
        verifyCodeDialog.startLoading();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        if ("area".equals(msg.getAction())) {
            // 选择的国家
            DictionaryBean data = (DictionaryBean) msg.getBundle().getSerializable("area");
            areaCode = data.getDictKey();
            // The code is shown with a plus sign, so key "86" is displayed as "+86".
            viewBinding.tvAreaCode.setText("+" + areaCode);
        }
    }
}
