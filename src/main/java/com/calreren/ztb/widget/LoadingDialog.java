package com.calreren.ztb.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一行提示文字。One instance is meant to be kept and reused by its page; every
 * show call only replaces the message when the dialog is already up.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.widget_LoadingDialogStyle);
        setContentView(R.layout.widget_dialog_loading);
        messageView = findViewById(R.id.tv_message);
        // A pending request must not be abandoned by a stray tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Updates the text and shows the dialog if it is not up yet. An empty message hides the text
     * line and leaves only the spinner.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        show();
    }

    public void show(String message) {
        setMessage(message);
    }

    @Override
    public void show() {
        // A finishing or destroyed activity has no window left to attach the dialog to.
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
