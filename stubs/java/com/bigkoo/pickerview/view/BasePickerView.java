// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A bar (cancel, title, submit) over a row of wheels. Shown as a panel at the bottom of the
 * activity, over a dimmed backdrop, or as a dialog when the builder said isDialog(true).
 */
public abstract class BasePickerView {

    /**
     * Builds a title bar with cancel and submit over a row of wheels, then shows it either in a
     * Dialog or as a bottom panel on a dimmed FrameLayout added to the activity's content view;
     * submit calls returnData with the view given to show(View) and then dismisses. The wheels are
     * the platform's NumberPicker, not the library's own wheel views.
     */
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheels;
    private final LinearLayout panel;
    private final TextView title;
    private FrameLayout backdrop;
    private Dialog dialog;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        int pad = dp(12);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = barText(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> dismiss());
        title = barText(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        submit.setOnClickListener(v -> {
            returnData(clickView);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, 0, pad, pad);
        panel.addView(wheels);
    }

    /** Hands the current selection to the listener. */
    protected abstract void returnData(View clickView);

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void show() {
        show(null);
    }

    public void show(View clickView) {
        this.clickView = clickView;
        if (isShowing()) {
            return;
        }
        if (mPickerOptions.isDialog) {
            dialog = new Dialog(mPickerOptions.context);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            dialog.setContentView(panel);
            dialog.show();
            return;
        }
        Activity activity = activity(mPickerOptions.context);
        ViewGroup decor = activity.findViewById(android.R.id.content);
        backdrop = new FrameLayout(activity);
        backdrop.setBackgroundColor(0x60000000);
        backdrop.setClickable(true);
        backdrop.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        backdrop.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(backdrop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : backdrop != null && backdrop.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (backdrop != null) {
            if (backdrop.getParent() != null) {
                ((ViewGroup) backdrop.getParent()).removeView(backdrop);
            }
            backdrop.removeView(panel);
            backdrop = null;
        }
    }

    /** A wheel added to the row, with the content text size. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from Android 10 (API 29), so on older versions the
        // builder's content text size is ignored here, whereas the library's wheels apply it on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected int dp(int value) {
        return (int) (value * mPickerOptions.context.getResources().getDisplayMetrics().density);
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("a picker panel needs an Activity context; use isDialog(true)");
        }
        return (Activity) context;
    }
}
