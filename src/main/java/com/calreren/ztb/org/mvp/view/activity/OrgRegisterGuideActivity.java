/*
 * Offers the entry points for company registration: a back button plus four rows that each open an
 * ARouter route. The routes are company search, the eID registration notice, standard registration
 * and foreign registration. initListener wires the rows, and initView offsets llMain for the
 * full-screen layout. The foreign registration screen finishes this activity by class when a
 * registration fails with status "01".
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;

import app.bank.binding.RegisterGuideBinding;

import commonview.AboutUsView;

@Route(path = "/org/OrgRegisterGuideActivity")
public class OrgRegisterGuideActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {

    private RegisterGuideBinding binding;

    private void onBackClick(View v) {
        finish();
    }

    private static void openOrgSearch(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgSearchActivity").navigation();
    }

    private static void openEIdRegisterNotice(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgEIdRegisterNoticeActivity").navigation();
    }

    private static void openOrgRegister(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }

    private static void openForeignRegister(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterForeignActivity").navigation();
    }

    @Override
    protected View getContentView() {
        binding = RegisterGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only back needs an instance method, since it must finish this activity.
        binding.rlBack.setOnClickListener(this::onBackClick);
        binding.llJoin.setOnClickListener(OrgRegisterGuideActivity::openOrgSearch);
        binding.llEIdRegister.setOnClickListener(OrgRegisterGuideActivity::openEIdRegisterNotice);
        binding.llOperatorRegister.setOnClickListener(OrgRegisterGuideActivity::openOrgRegister);
        binding.llForeignRegister.setOnClickListener(OrgRegisterGuideActivity::openForeignRegister);
    }

    @Override
    public void initView() {
        // Full-screen mode lets content draw under the status bar, so llMain is pushed down by the
        // status bar height plus SizeUtils.dp2px(10.0F).
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // New LayoutParams replace whatever llMain had from its layout, keeping full width and
        // wrapping height.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, statusBarHeight + SizeUtils.dp2px(10.0F), 0, 0);

        binding.llMain.setLayoutParams(params);
    }

    /**
     * True turns on the full-screen mode whose status-bar overlap initView compensates for.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
