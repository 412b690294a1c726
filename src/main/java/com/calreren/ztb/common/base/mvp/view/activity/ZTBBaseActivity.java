/*
 * Base activity that runs a fixed start-up order in onCreate. That order is optional EventBus
 * registration, orientation, route injection, status bar, contract setup and content view, then
 * initView, initListener and initData. onDestroy undoes the EventBus registration, finishes the
 * presenter and closes the loading dialog. The class also holds shared helpers for toasts, alert
 * dialogs, focus and shrinking large images. Subclasses change its behaviour by overriding small
 * hooks such as useEventBus, getScreenOrientation and isUseFullScreenMode.
 */
package com.calreren.ztb.common.base.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.utils.StatusBarUtils;
import com.calreren.ztb.widget.LoadingDialog;

import event.EventMessage;

import mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.base.BasePageInit;

import router.RouteNavigator;

import tools.BitmapSaver;
import tools.ToastUtils2;

/**
 * 简述:Activity父类
 */
public abstract class ZTBBaseActivity<P extends IPresenter> extends AppCompatActivity implements BasePageInit, View.OnClickListener {

    /**
     * Never assigned in this class. When set, it is finished and cleared in onDestroy.
     */
    public P mPresenter;
    public Context mContext;
    private LoadingDialog ztbLoadingDialog;

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        setRequestedOrientation(getScreenOrientation());
        RouteNavigator.getInstance().inject(this);
        setStatusBar();
        initContract();
        //防止多个地方设置contentView,可以将布局设置放在一个地方
        createContentView();
        // Runs after createContentView, so subclasses can look up their views here.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected int getStatusBarColor() {
        return R.color.white;
    }

    private void setStatusBar() {
        // Full-screen mode skips the bar colour. Dark status bar icons are applied in either mode
        // when isUseBlackFontWithStatusBar returns true.
        if (isUseFullScreenMode()) {
            StatusBarUtils.setFullScreen(this);
        } else {
            StatusBarUtils.setStatusBarColor(this, getStatusBarColor());
        }
        if (isUseBlackFontWithStatusBar()) {
            StatusBarUtils.setLightStatusBar(this, true, isUseFullScreenMode());
        }
    }

    protected boolean isUseFullScreenMode() {
        return false;
    }

    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    protected void createContentView() {
        View contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    //提交数据前图片大于1.5MB时压缩处理
    public String compress(String imgPath) {
        // Returns the original path unless the file is strictly larger than 1,572,864 bytes. A 2
        // MB file is compressed into cache/<current millis>.jpeg under the cache directory, and
        // that new path is returned. If compressImage reports failure, the original path comes
        // back.
        String targetPath = imgPath;
        long cutLength = 1024 * 1024 * 1;//1MB
        long mLength = FileUtils.getFileByPath(targetPath).length();
        if (mLength > cutLength + cutLength / 2) {//大于1.5MB
            targetPath = BitmapSaver.getCacheDirectory(mContext) + "cache/" + TimeUtils.getNowMills() + ".jpeg";
            boolean result = BitmapSaver.compressImage(imgPath, 1536, targetPath);
            if (!result) targetPath = imgPath;
        }
        return targetPath;
    }

    protected abstract View getContentView();

    /**
     * 屏幕方向
     */
    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 这个Activity是否会使用eventBus
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * eventbus 的订阅者方法
     */
    @Subscribe
    public void eventBusDispose(EventMessage msg) {
        try {
            // Exceptions thrown by a subclass handler are printed and swallowed here. Only
            // subclasses whose useEventBus returns true ever receive events, since only they
            // register.
            onEventBusDispose(msg.getAction(), msg.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onEventBusDispose(String action, Bundle bundle) {
    }

    /**
     * 请求焦点
     */
    public void getFocus(final View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when onCreate registered, so useEventBus must return the same value for
        // the whole life of the activity.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.finish();
            mPresenter = null;
        }
        if (ztbLoadingDialog != null && ztbLoadingDialog.isShowing()) {
            ztbLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void hideLoading() {
        if (ztbLoadingDialog != null) ztbLoadingDialog.dismiss();
    }

    public void showLoading(String s) {
        // The dialog is created once and reused; later calls only change its message.
        if (ztbLoadingDialog == null) ztbLoadingDialog = new LoadingDialog(this);
        ztbLoadingDialog.setMessage(s);
    }

    public void showMessage(String message) {
        // Null or empty messages are ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message);
        }
    }

    public void showErrorConfirmDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            new ZTBAlertDialog.AlertBuilder(mContext).setTitle("提示").setMessage(message).setPositiveButton("确定", null).create().show();
        }
    }

    public void showTips(String title) {
        showTips(title, "");
    }

    public void showTips(String title, String message) {
        // Unlike showErrorConfirmDialog, this has no empty check: a tip with only a title shows an
        // empty message.
        new ZTBAlertDialog.AlertBuilder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    public void showMessage(int message) {
        // Takes a string resource id, not text.
        ToastUtils2.showToast(this, getString(message));
    }
}
