/*
 * Shows the verification-success page and offers the next steps: creating or joining an
 * organization, finishing, or handling a personal certificate. initData colors part of the tip
 * text. initListener routes three views' clicks to onClick, which picks an action by view id. The
 * page also closes itself when an EventBus "close_auth_success" action arrives while it is not yet
 * destroyed.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import user.binding.AuthSuccessBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.common.widget.dialog.ZTBHintDialog;

import commonview.AboutUsView;

/**
 * <pre>
 *     desc   : 认证成功
 * </pre>
 */
@Route(path = "/user/AuthSuccessActivity")
public class AuthSuccessActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private AuthSuccessBinding viewBinding;

    @Override
    protected View getContentView() {
        viewBinding = AuthSuccessBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "认证成功";
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        String content = "企业用户办理企业证书，请先";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Indices 6 to 10 (end exclusive) of the 13-character text cover the four characters for
        // enterprise certificate, which get the col_hint color from the common module's resources.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.col_hint)), 6, 10, 34);
        viewBinding.tvContent.setText(spannableStringBuilder);
    }

    @Override
    public void initListener() {
        viewBinding.llJoinOrg.setOnClickListener(this);
        viewBinding.tvFinish.setOnClickListener(this);
        viewBinding.tvHandlePersonCert.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Nothing is loaded for this page, so the content page is shown straight away instead of a
        // loading state.
        showContentPage();
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The ids compared below come from the user module's
        // R, not the common R imported at the top.
        super.onClick(v);
        if (v.getId() == com.calreren.ztb.user.R.id.llJoinOrg) {
            // 创建/加入企业
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
        } else if (v.getId() == com.calreren.ztb.user.R.id.tvFinish) {
            // Finishing is not immediate. The dialog's create/join button opens the organization
            // guide, and its later button finishes this page.
            new ZTBHintDialog.HintBuilder(mContext)
                    .setTitle("温馨提示")
                    .setMessage("企业用户办理企业证书，请先创建/加入企业")
                    .setFooter("企业认证需0-2个工作日，请尽快办理！")
                    .setNegativeButton("创建/加入", (dialog, which) -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterGuideActivity").navigation())
                    .setPositiveButton("稍后再说", (dialog, which) -> finish())
                    .show();
        } else if (v.getId() == com.calreren.ztb.user.R.id.tvHandlePersonCert) {
            // Only informs the user where to go. The confirm button has no listener attached.
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("请前往\"首页-证书管理-办理个人证书\"进行办理；\n个人证书不可签署企业印章")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventBusDispose(String action, Bundle bundle) {
        if ("close_auth_success".equals(action)) {
            // The destroyed check skips finish for an activity that has already been torn down.
            if (!isDestroyed()) finish();
        }
    }
}
