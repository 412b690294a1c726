/*
 * Builds a notice dialog pinned to the top of the window that shows a title and a content line. It
 * uses the base dialog class with its own style, width ratio and gravity. TopFloatBuilder fills
 * TopFloatParams, and build() creates the dialog and binds the params. The builder has no show(),
 * so the caller shows the returned dialog.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calreren.ztb.widget.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import app.dialog.binding.TopFloatDialogBinding;

public class ZTBTopFloatDialog extends BaseBottomDialog {

    TopFloatDialogBinding binding;
    private TopFloatParams params;

    public ZTBTopFloatDialog(Context context) {
        // The style comes from the widget module's R, while the default color below comes from
        // com.calreren.ztb.common.R.
        super(context, R.style.widget_FloatDialogStyle);
    }

    @Override
    protected View getDialogView() {
        binding = TopFloatDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * No listeners are attached; the views only display text.
     */
    @Override
    protected void initDialog() {
    }

    /**
     * Hides the title or content view when its text is null or empty. cancelable is false by
     * default and the builder never sets it, so back and outside touches do not dismiss the
     * dialog, and closing it falls to a dismiss() call by the caller.
     */
    private void bindParams(TopFloatParams params) {
        this.params = params;
        binding.title.setText(params.title);
        binding.content.setText(params.content);
        binding.content.setTextColor(params.color);
        binding.title.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.content.setVisibility(TextUtils.isEmpty(params.content) ? View.GONE : View.VISIBLE);
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected int getDialogRatio() {
        return 90;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    private static class TopFloatParams {
        Context context;

        public CharSequence title;
        public CharSequence content;
        public int color;
        public boolean cancelable = false;
        public int duration = 100;

        public TopFloatParams(Context context) {
            this.context = context;
            // Content color defaults to R.color.col_333 from the common module; the builder offers
            // no way to change it.
            this.color = ContextCompat.getColor(context, com.calreren.ztb.common.R.color.col_333);
        }
    }

    public static class TopFloatBuilder {

        private final TopFloatParams params;

        public TopFloatBuilder(Context context) {
            params = new TopFloatParams(context);
        }

        public TopFloatBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public TopFloatBuilder setContent(CharSequence content) {
            params.content = content;
            return this;
        }

        public ZTBTopFloatDialog build() {
            ZTBTopFloatDialog dialog = new ZTBTopFloatDialog(params.context);
            applyParams(dialog, params);
            return dialog;
        }
    }

    /**
     * Static bridge that lets the builder reach the private bindParams.
     */
    static void applyParams(ZTBTopFloatDialog dialog, TopFloatParams params) {
        dialog.bindParams(params);
    }
}
