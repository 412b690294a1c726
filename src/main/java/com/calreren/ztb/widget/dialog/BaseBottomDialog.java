package com.calreren.ztb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calreren.ztb.widget.R;

/**
 * Base of the app's dialogs. The content view is created in the constructor, so a builder can
 * fill it right after construction; when the dialog is first shown it is initialised and the
 * window sized: getDialogRatio() percent of the screen width, placed by getGravity(). Bottom
 * sheets override initWindow.
 */
public abstract class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        this(context, R.style.widget_ActionSheetDialogStyle);
    }

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getDialogView());
        // The layouts draw their own (rounded) background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        initWindow(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Inflates the content; called once, from the constructor.
     */
    protected abstract View getDialogView();

    /**
     * Sets up the content (listeners, initial state); called once, when the dialog is first shown.
     */
    protected abstract void initDialog();

    /**
     * Width of the dialog in percent of the screen width.
     */
    protected int getDialogRatio() {
        return 80;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Sizes and places the window when the dialog is first shown.
     *
     * @param width  screen width in pixels
     * @param height screen height in pixels
     */
    protected void initWindow(int width, int height) {
        Window window = getWindow();
        window.setGravity(getGravity());
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width * getDialogRatio() / 100;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * The full width of the screen in pixels, for bottom sheets.
     */
    protected int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
