/*
 * First step of changing or recovering a phone number. The user enters a number and can pick an
 * area code (default "86") on a dictionary screen, whose choice comes back as an EventBus "area"
 * message. With fromType 4, Next checks the account through accountRetrieve and opens
 * VerifyUserInfoActivity. Otherwise Next requests a slider captcha; a passed check asks for an
 * SMS, and showSmsCode then opens VerifyCodeActivity with the number, area code, smsId, modifyId
 * and fromType. A "finish" event closes this screen.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.AccountRetrieveView;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.bean.CheckVerificationCodeBean;
import com.calreren.ztb.user.bean.VerificationCodeBean;
import com.calreren.ztb.user.mvp.model.ModifyPhoneModel;
import com.calreren.ztb.user.mvp.presenter.ModifyPhonePresenter;
import com.calreren.ztb.user.mvp.view.widget.ZTBVerifyCodeDialog;

import util.BitmapDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.binding.BindPhoneBinding;

import event.EventMessage;

/**
 * 类的描述:更换/找回手机号第一步
 */
@Route(path = "/user/ModifyPhoneActivity")
public class ModifyPhoneActivity extends ZTBBaseActivity<ModifyPhonePresenter> implements AccountRetrieveView {

    private BindPhoneBinding binding;

    @Autowired
    int fromType;

    @Autowired
    String modifyId;

    /**
     * Built lazily by showVerificationCode; the check callbacks assume it exists.
     */
    private ZTBVerifyCodeDialog verifyCodeDialog;

    //手机区号
    private String areaCode = "86";

    @Override
    public void initData() {
        
    }

    @Override
    public boolean useEventBus() {
        // Required for onEventBus to receive the area and finish messages.
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new ModifyPhonePresenter(new ModifyPhoneModel(),this);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = BindPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.titleBar.applyDefaultStyle();
        // fromType 4 is the recovery mode: it swaps the texts here and uses accountRetrieve in
        // onNextClick.
        if (fromType == 4){
            binding.tvTitle.setText("请输入要找回的手机号");
            binding.tvTip.setText("未实名认证的手机号暂不支持找回");
            binding.btnNext.setText("下一步");
        }
        // After a 500 ms delay the phone field is made focusable, focused and given the soft
        // keyboard.
        binding.etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etPhone.setFocusable(true);
                binding.etPhone.setFocusableInTouchMode(true);
                binding.etPhone.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etPhone,0);
            }
        }, 500);
    }

    @Override
    public void initListener() {
        // The handler is static because it reads no activity state; the chosen area arrives later
        // through onEventBus.
        binding.layoutArea.setOnClickListener(ModifyPhoneActivity::openAreaDictionary);
        ClickUtils.applySingleDebouncing(binding.btnNext,this::onNextClick);
    }

    private static void openAreaDictionary(View v) {
        // Opens the dictionary list with fromType 1 and dicType 1.
        ARouter.getInstance().build("/public/DictionaryListActivity")
                        .withInt("fromType",1)
                        .withInt("dicType", 1)
                        .navigation();
    }

    /**
     * 点击下一步
     */
    private void onNextClick(View v) {
        // Only emptiness after trimming is checked; no length or format rule is applied here.
        if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
            showMessage("请输入手机号");
            return;
        }
        //加载中
        showLoading();
        //找回用户信息验证
        if (fromType == 4) {
            // Every request after this re-reads and trims the field, so an edit made while a
            // request is pending changes the number used by later steps.
            mPresenter.accountRetrieve(areaCode,binding.etPhone.getText().toString().trim());
        }else {
            mPresenter.getVerificationCode(areaCode,binding.etPhone.getText().toString().trim());
        }
    }

    @Override
    public void showAccount(AccountRetrieveBean accountBean) {
        // Here phoneNum carries the display form, e.g. " +86 1234", whereas VerifyCodeActivity
        // gets the bare number and areaCode separately.
        ARouter.getInstance().build("/user/VerifyUserInfoActivity")
                .withString("modifyId",accountBean.getModifyId())
                .withString("phoneNum",  " +" + areaCode + " " + binding.etPhone.getText().toString().trim())
                .navigation();
    }

    @Override
    public void showSmsCode(SmsBean sms) {
        showMessage(getString(R.string.sms_send_success));
        // fromType and modifyId are passed through unchanged, so the next screen knows which flow
        // it belongs to.
        ARouter.getInstance().build("/user/VerifyCodeActivity")
                        .withString("phoneNum",  binding.etPhone.getText().toString().trim())
                        .withString("areaCode",areaCode)
                        .withString("smsId",sms.getId())
                        .withString("modifyId",modifyId)
                        .withInt("fromType",fromType)
                        .navigation();
    }

    @Override
    public void showVerificationCode(VerificationCodeBean bean) {
        // An open dialog is reused with new images; otherwise a fresh one is built and shown. The
        // listener is reset each time, so it always uses this bean's codeId.
        if (verifyCodeDialog == null || !verifyCodeDialog.isShowing()) {
            verifyCodeDialog = new ZTBVerifyCodeDialog(ModifyPhoneActivity.this);
            verifyCodeDialog.setImages(BitmapDecoder.decode(bean.getOriginalImage()),
                    BitmapDecoder.decode(bean.getSlidingImage()), BitmapDecoder.decode(bean.getOriginalImage()), bean.getYheight());
            verifyCodeDialog.show();
        }else {
            verifyCodeDialog.setImages(BitmapDecoder.decode(bean.getOriginalImage()),
                    BitmapDecoder.decode(bean.getSlidingImage()), BitmapDecoder.decode(bean.getOriginalImage()), bean.getYheight());
        }
        verifyCodeDialog.setOnVerifyListener(new ZTBVerifyCodeDialog.VerifyListener() {
            @Override
            public void onSlideProgress(float point) {
                // The slide position is sent as decimal text, e.g. 87.0f becomes "87.0".
                mPresenter.checkVerificationCode(bean.getCodeId(),String.valueOf(point));
            }

            @Override
            public void onRefresh() {
                //验证码
                mPresenter.getVerificationCode(areaCode,binding.etPhone.getText().toString().trim());
            }
        });
    }

    @Override
    public void onCheckCodeFailed() {
        // Assumes showVerificationCode already created the dialog.
        verifyCodeDialog.startLoading();
    }

    @Override
    public void showCheckResult(CheckVerificationCodeBean checkBean) {
        // Only "01" passes; any other status, null included, keeps the dialog open in its loading
        // state.
        if ("01".equals(checkBean.getCheckStatus())) {
            //校验成功
            verifyCodeDialog.showSuccess();
            //校验成功后发送验证码
            mPresenter.sendSmsCode(areaCode,binding.etPhone.getText().toString().trim(),checkBean.getCaptchaSuccessId());
            // The dialog is dismissed after one second, so the success state is visible first.
            new Handler().postDelayed(this::dismissVerifyCodeDialog,1000);
        }else {
            verifyCodeDialog.startLoading();
            //是否刷新验证码
            if ("01".equals(checkBean.getFreshCode())){
                // A new captcha is requested only when freshCode is "01".
                mPresenter.getVerificationCode(areaCode,binding.etPhone.getText().toString().trim());
            }
        }
    }

    //接收Evenbus传输的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // The bundle must hold a DictionaryBean under "area". Its dictKey becomes the area code,
        // e.g. "852" shows as "+852".
        if ("area".equals(message.getType())) {
            DictionaryBean bean = (DictionaryBean) message.getBundle().getSerializable("area");
            areaCode = bean.getDictKey();
            binding.tvAreaCode.setText("+" + areaCode);
        }else if ("finish".equals(message.getType())){
            finish();
        }
    }

    private void dismissVerifyCodeDialog() {
        verifyCodeDialog.dismiss();
    }
}
