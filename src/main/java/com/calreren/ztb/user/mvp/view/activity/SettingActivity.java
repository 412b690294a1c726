/*
 * Backs the settings screen: logging out, opening related account pages, checking for an app
 * update and switching push on or off. getContentView must run first because every other method
 * reads the binding it creates. The "sp_push_disable" preference links initData, which shows it on
 * the switch, with the push callbacks, which write it. Logout runs as a chain: a confirm dialog,
 * then the presenter's logout, then onRefreshComplete, which clears the stored login and restarts
 * at the login screen.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import binding.SettingBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.http.update.ZTBUpdateManager;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.mvp.model.SettingModel;
import com.calreren.ztb.user.mvp.presenter.SettingPresenter;
import com.xuexiang.xupdate.entity.UpdateError;

import contract.RefreshView;

import push.PushHelper;

import router.RouteNavigator;

import tools.ToastUtils2;

import utils.SpUtils;

import usersession.UserSessionManager;

@Route(path = "/my/SettingActivity")
public class SettingActivity extends ZTBBaseLoadingPageActivity<SettingPresenter> implements RefreshView {

    /**
     * Set in getContentView; initData, initListener and the click handlers all dereference it.
     */
    private SettingBinding binding;

    /**
     * Created in initView and used only by the version row's click, so that click must come after
     * initView.
     */
    private ZTBUpdateManager updateManager;

    @Override
    protected View getContentView() {
        binding = SettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new SettingPresenter(new SettingModel(), this);
    }

    @Override
    public void initData() {
        // The preference stores "disabled", so the default false means a fresh install shows push
        // as on; the switch state is its inverse.
        boolean disablePush = SpUtils.get(this,"sp_push_disable",false);
        binding.pushSwitch.setChecked(!disablePush);

        binding.tvVersion.setText(AppUtils.getVersionName(BaseApplication.getContext()));
    }

    @Override
    public void initListener() {
        // Each of these seven rows ignores rapid repeat clicks, and all of them share one handler
        // that branches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvLogout, binding.rlAboutUs, binding.rlUploadLog, binding.llCancelAccount
                , binding.llThirdAccount, binding.llModifyPhone, binding.llVersion}, this::onSettingItemClick);
        // Toggling the switch does not write the preference directly; that happens only when
        // PushHelper invokes the callback passed in onPushSwitchChanged.
        binding.pushSwitch.setOnCheckedChangeListener(this::onPushSwitchChanged);
    }

    @Override
    public void initView() {
        showContentPage();
        updateManager = new ZTBUpdateManager(mContext, false);
    }

    private void onSettingItemClick(View v) {
        // Logout needs a confirmation first; cancelling ("let me think again") just closes the
        // dialog.
        if (v.getId() == R.id.tvLogout) {
            //退出登录
            new ZTBAlertDialog
                .AlertBuilder(this)
                .setTitle("退出登录？")
                .setPositiveButtonWithColor(getString(com.calreren.ztb.common.R.string.confirm), (dialogInterface, i) -> {
                    // The loading indicator stays up until the presenter reports back, which
                    // reaches onRefreshComplete.
                    showLoading();
                    mPresenter.logout();
                }, ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common))
                .setNegativeButton("我再想想", null)
                .show();
        } else if (v.getId() == R.id.rlAboutUs) {
            //关于我们
            RouteNavigator.getInstance().build("/my/AboutUsActivity").navigation();
        } else if (v.getId() == R.id.rlUploadLog) {
            //上传日志
            RouteNavigator.getInstance().build("/my/UploadLogActivity").navigation();
        } else if (v.getId() == R.id.llCancelAccount) {
            //注销账号
            RouteNavigator.getInstance().build("/my/CancelAccountActivity").navigation();
        } else if (v.getId() == R.id.llThirdAccount) {
            //第三方账号管理
            RouteNavigator.getInstance().build("/my/ThirdAccountActivity").navigation();
        } else if (v.getId() == R.id.llModifyPhone) {
            //修改手机号
            RouteNavigator.getInstance().build("/user/ModifyPhoneActivity").withInt("fromType",2).navigation();
        } else if (v.getId() == R.id.llVersion) {
            //版本号
            updateManager.update(this::handleUpdateError);
        }
    }

    /**
     * Code 4000 gives the download-failed message and 4001 the file-permission message; every
     * other code shows the "already the latest version" message.
     */
    private void handleUpdateError(UpdateError error) {
        if (error.getCode() == 4000) {
            showMessage("下载更新失败,请重试");
        } else if (error.getCode() == 4001) {
            showMessage("安装新版需要授予文件读写权限，请同意");
        } else {
            showMessage("当前已是最新版本!");
        }
    }

    /**
     * Passed to PushHelper.turnOnPush as its callback, so the stored flag is cleared only when
     * PushHelper calls it.
     */
    private void enablePush(){
        SpUtils.put(mContext,"sp_push_disable",false);
    }
    private void disablePush(){
        SpUtils.put(mContext,"sp_push_disable",true);
    }

    /**
     * open is the switch's new checked state; each direction calls PushHelper with the matching
     * preference writer.
     */
    private void onPushSwitchChanged(CompoundButton switchView,boolean open){
        if(open){
            PushHelper.turnOnPush(mContext,this::enablePush);
        }else{
            PushHelper.turnOffPush(mContext,this::disablePush);
        }
    }

    @Override
    protected String getPageTitle() {
        return "设置";
    }

    /**
     * Blanks the stored token and clears the session before navigating. NEW_TASK with CLEAR_TASK
     * removes the existing back stack, this screen included, so Back cannot return to a logged-out
     * settings page.
     */
    @Override
    public void onRefreshComplete() {
        showMessage("退出成功");
        SpUtils.put(this, "sp_user_token", "");
        UserSessionManager.getInstance().clearSession(this);
        RouteNavigator.getInstance().build("/user/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks the system notification permission, not the push switch, on every resume, so
        // returning from system settings shows the current state.
        boolean notificationEnable = NotificationUtils.areNotificationsEnabled();
        if(notificationEnable){
            ToastUtils2.show("消息通知已开启");
        }else{
            ToastUtils2.show("消息通知已关闭");
        }

    }

}
