/*
 * Tells the user the sign-in has expired and signs them out, either after they confirm or at once
 * when no screen can host the prompt. Work is moved to the main thread, and at most one prompt is
 * shown at a time. Signing out always clears the saved session before the login page is opened.
 */
package com.calreren.ztb.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import router.RouteNavigator;

import usersession.UserSessionManager;

/**
 * 登录失效（接口返回 401）提示：确定后清除登录信息并回到登录页
 */
public class LogoutDialog {

    private static final LogoutDialog INSTANCE = new LogoutDialog();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Several requests may fail with 401 at once; only one dialog is shown.
     */
    private ZTBAlertDialog dialog;

    private LogoutDialog() {
    }

    public static LogoutDialog get() {
        return INSTANCE;
    }

    public void showLogoutDialog(String msg) {
        // Dialogs need the main thread; calls from other threads post show to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            mainHandler.post(() -> show(msg));
        }
    }

    private void show(String msg) {
        Activity activity = BaseApplication.getActivity();
        // The showing check comes before the activity check, so a repeat call while the prompt is
        // up neither shows a second prompt nor signs out early.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Without a live screen there is nothing to show the dialog on: sign out at once.
        if (activity == null || activity.isFinishing()) {
            logout();
            return;
        }
        dialog = new ZTBAlertDialog.AlertBuilder(activity)
                .setTitle("提示")
                .setMessage(msg == null || msg.isEmpty() ? "登录已失效，请重新登录" : msg)
                .setPositiveButton("确定", (d, which) -> logout())
                .show();
    }

    private void logout() {
        // Reset first so a later expiry can raise a fresh prompt.
        dialog = null;
        // The session is cleared before navigating, so the login page starts without the old
        // token.
        UserSessionManager.getInstance().clearSession(BaseApplication.getContext());
        // NEW_TASK with CLEAR_TASK leaves the login page as the only screen in a new task, so
        // pressing back cannot return to signed-in pages.
        RouteNavigator.getInstance().build("/user/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }
}
