/*
 * Hint dialog assembled by HintBuilder: the setters fill a HintParams, create builds the dialog,
 * and bindParams writes those values into the inflated HintDialogBinding views. Each button click
 * closes the dialog and then calls that button's listener, passing the button's view id as the
 * which argument. The listeners are read from params at click time, so params may be bound after
 * initDialog has registered the click handlers.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import app.dialog.binding.HintDialogBinding;

/**
 * 系统提示框
 */
public class ZTBHintDialog extends BaseBottomDialog {
    private ZTBHintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        binding = HintDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.positiveListener!=null){
                    params.positiveListener.onClick(ZTBHintDialog.this,binding.positiveButton.getId());
                }
            }
        });

        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.negativeListener!=null){
                    params.negativeListener.onClick(ZTBHintDialog.this,binding.negativeButton.getId());
                }
            }
        });
    }

    /**
     * Values stay null or 0 until set, and cancelable defaults to false. Only the negative button
     * has a colour field, so the positive button keeps the colour from its layout.
     */
    private static class HintParams {
        public CharSequence title;
        public CharSequence message;
        public boolean cancelable = false;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence negativeText;
        public int negativeColor;
        public CharSequence footer;

        Context context;

        public HintParams(@NonNull Context context) {
            this.context = context;
        }
    }

    //绑定控件数据
    private void bindParams(HintParams p) {
        this.params = p;
        binding.title.setText(p.title);
        binding.message.setText(p.message);
        binding.negativeButton.setText(p.negativeText);
        binding.positiveButton.setText(p.positiveText);
        // A null or empty text hides its view. The footer and its divider are shown or hidden
        // together, based on the footer text.
        binding.title.setVisibility(TextUtils.isEmpty(p.title) ? View.GONE : View.VISIBLE);
        binding.message.setVisibility(TextUtils.isEmpty(p.message) ? View.GONE : View.VISIBLE);
        binding.negativeButton.setVisibility(TextUtils.isEmpty(p.negativeText) ? View.GONE : View.VISIBLE);
        binding.positiveButton.setVisibility(TextUtils.isEmpty(p.positiveText) ? View.GONE : View.VISIBLE);
        // The colour is always applied. A colour left at 0 would be transparent, but the button is
        // hidden anyway whenever its text is empty.
        binding.negativeButton.setTextColor(p.negativeColor);
        binding.footer.setVisibility(TextUtils.isEmpty(p.footer) ? View.GONE : View.VISIBLE);
        binding.divider.setVisibility(TextUtils.isEmpty(p.footer) ? View.GONE : View.VISIBLE);
        binding.footer.setText(p.footer);


        // With the default of false, back and outside taps are ignored, which leaves the buttons
        // to close the dialog.
        setCancelable(p.cancelable);
        setCanceledOnTouchOutside(p.cancelable);
    }

    /**
     * 设置对话框扩展属性
     */
    public static class HintBuilder {
        private final HintParams params;

        public HintBuilder(Context context) {
            params = new HintParams(context);
        }

        public HintBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // The default negative text colour is white, resolved from the resource here.
            setNegativeButtonWithColor(text, listener, ContextCompat.getColor(params.context, R.color.white));
            return this;
        }

        /**
         * text_Color must be a resolved colour value, not a resource id.
         */
        public HintBuilder setNegativeButtonWithColor(CharSequence text, DialogInterface.OnClickListener listener, int text_Color) {
            params.negativeText = text;
            params.negativeListener = listener;
            params.negativeColor = text_Color;
            return this;
        }

        /**
         * Takes no colour parameter; the positive button's text colour comes from the layout.
         */
        public HintBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public HintBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }
        public HintBuilder setFooter(CharSequence footer) {
            params.footer = footer;
            return this;
        }


        public HintBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * The dialog is built with the context given to the builder. Calling create again makes a
         * new dialog bound to the same params object.
         */
        public ZTBHintDialog create() {
            ZTBHintDialog dialog = new ZTBHintDialog(params.context);
            ZTBHintDialog.applyParams(dialog, params);
            return dialog;
        }

        public ZTBHintDialog show() {
            final ZTBHintDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    HintDialogBinding binding;
    private HintParams params;


    /**
     * Package-level accessors for the private binding and params; applyParams below is the bridge
     * that create uses.
     */
    static HintDialogBinding getBinding(ZTBHintDialog dialog) {
        return dialog.binding;
    }

    static HintParams getParams(ZTBHintDialog dialog) {
        return dialog.params;
    }

    static void applyParams(ZTBHintDialog dialog, HintParams params){
        dialog.bindParams(params);
    }
}
