/*
 * Shows one shared prompt telling the user they are no longer in the organisation, and on confirm
 * brings the home screen back to the top. Calls from any thread are moved to the main thread. The
 * prompt is built on the foreground activity, and a call made while it is already showing does
 * nothing.
 */
package com.calreren.ztb.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import router.RouteNavigator;

/**
 * 已不在当前组织（接口返回 1000）提示：确定后回到首页。
 * 保存的组织 id 已由调用方清空，首页的组织页再显示时会换成组织列表。
 */
public class ExitOrgDialog {

    /**
     * A single instance, so the showing check below sees the dialog raised by any caller.
     */
    private static final ExitOrgDialog INSTANCE = new ExitOrgDialog();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ZTBAlertDialog dialog;

    private ExitOrgDialog() {
    }

    public static ExitOrgDialog get() {
        return INSTANCE;
    }

    /**
     * Same name as LogoutDialog's, which callers use for both.
     */
    public void showLogoutDialog(String msg) {
        // Dialogs must be created on the main thread; calls from other threads post the work to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            mainHandler.post(() -> show(msg));
        }
    }

    private void show(String msg) {
        Activity activity = BaseApplication.getActivity();
        // When there is no foreground activity, the activity is closing, or a prompt is already
        // up, nothing is shown and no navigation happens.
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new ZTBAlertDialog.AlertBuilder(activity)
                .setTitle("提示")
                .setMessage(msg == null || msg.isEmpty() ? "您已退出该企业" : msg)
                .setPositiveButton("确定", (d, which) -> backToHome(activity))
                .show();
    }

    private void backToHome(Activity activity) {
        // Cleared first so that a later call can show a new prompt.
        dialog = null;
        // CLEAR_TOP returns to the running home screen and closes the organisation pages above it.
        RouteNavigator.getInstance().build("/main/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
    }
}
