/*
 * Lets the signed-in user cancel the account after reading a notice and ticking an agreement.
 * initData asks the presenter for the cancellation dictionary, and showDictionary puts its remark
 * in the content text and reveals the page. Confirming with the agreement ticked opens a warning
 * dialog whose positive button, via CancelConfirmListener, requests a cancellation SMS. When
 * showSmsCode receives the sent SMS, the code verification page opens for the stored phone and
 * area code.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.view.View;

import user.binding.ActivityCancelAccountBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.user.mvp.model.CancelAccountModel;
import com.calreren.ztb.user.mvp.presenter.CancelAccountPresenter;

import contract.MiscView;
import usersession.UserSessionManager;

/**
 * 注销账号
 */
@Route(path = "/my/CancelAccountActivity")
public class CancelAccountActivity extends ZTBBaseLoadingPageActivity<CancelAccountPresenter> implements MiscView {

    private ActivityCancelAccountBinding viewBinding;

    /**
     * Read from the session in initView. showSmsCode reads its phone and area code, so it must be
     * loaded before that callback.
     */
    private UserInfo userInfo;

    @Override
    protected View getContentView() {
        viewBinding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "注销账号";
    }

    @Override
    public void initContract() {
        mPresenter = new CancelAccountPresenter(new CancelAccountModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadCancelReasons();
    }

    @Override
    public void initListener() {
        viewBinding.llAgreement.setOnClickListener(this::toggleAgreement);
        // Opening the notice needs no instance state, hence the static method reference.
        viewBinding.tvAgreement.setOnClickListener(CancelAccountActivity::openAgreement);
        ClickUtils.applySingleDebouncing(viewBinding.tvConfirm, this::confirmCancel);
    }

    @Override
    public void initView() {
        userInfo = UserSessionManager.getInstance().getUserInfo(mContext);
    }

    @Override
    public void showDictionary(DictionaryBean dataBean) {
        // The content page is revealed only once the notice text has arrived.
        showContentPage();
        viewBinding.tvContent.setText(dataBean.getRemark());
    }

    /**
     * 切换协议勾选
     */
    private void toggleAgreement(View view) {
        // The icon's selected state is the only record of whether the agreement is accepted, and
        // confirmCancel reads it back.
        viewBinding.ivAgreement.setSelected(!viewBinding.ivAgreement.isSelected());
    }

    /**
     * 打开注销账号重要提醒
     */
    private static void openAgreement(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PublicWebViewActivity")
                .withString("url", "https://resource.example/static/announcement/logout-agreement.html")
                .withString("title", "注销账号重要提醒")
                .navigation();
    }

    /**
     * 确认注销
     */
    private void confirmCancel(View view) {
        // Without the ticked agreement, only a reminder is shown and no dialog opens.
        if (!viewBinding.ivAgreement.isSelected()) {
            showMessage("请阅读并同意《注销账号重要提醒》");
        } else {
            // The positive button hands this activity to CancelConfirmListener, which starts the
            // SMS request. The negative button has no listener.
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("重要提示")
                    .setMessage("注销账号是不可逆操作，请勿轻易操作")
                    .setPositiveButton("确定", new CancelConfirmListener(CancelAccountActivity.this))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void showSmsCode(SmsBean data) {
        showMessage(getString(R.string.sms_send_success));
        // Opens the verification page with fromType 0, the stored phone and area code, and the SMS
        // id from the response.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/VerifyCodeActivity")
                .withString("phoneNum", userInfo.getPhone())
                .withString("areaCode", userInfo.getAreaCode())
                .withString("smsId", data.getId())
                .withInt("fromType", 0)
                .navigation();
    }
}
