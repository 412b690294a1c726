/*
 * Shows a bottom dialog with an icon, an optional title and message, sure and cancel buttons, and
 * a close button, all set up through a fluent builder. IconBuilder collects settings into an
 * IconParams object. build() constructs the dialog and hands those params to bindParams, which
 * copies them onto the inflated views; show() does the same and then displays the dialog. Sure and
 * cancel taps go through onClick, which dismisses before calling the matching listener, while the
 * close button only dismisses.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import app.dialog.binding.DialogIconBinding;

public class ZTBIconDialog extends BaseBottomDialog implements View.OnClickListener {

    DialogIconBinding binding;
    private IconParams params;

    private ZTBIconDialog(Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        // The binding is kept in a field because bindParams and every click handler read it later,
        // so this must have run before any of them.
        binding = DialogIconBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.sure.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        // Closing through this button calls neither listener, unlike the sure and cancel buttons.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Runs once from build(), right after construction. Each text view or button whose text is
     * null or empty is hidden, so a button appears only once its text has been given.
     */
    private void bindParams(IconParams params) {
        this.params = params;
        binding.title.setText(params.title);
        binding.content.setText(params.message);
        binding.content.setTextColor(params.messageColor);
        binding.sure.setText(params.positiveText);
        binding.sure.setTextColor(params.positiveColor);
        binding.cancel.setText(params.negativeText);
        binding.title.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.content.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        binding.sure.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        binding.cancel.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        binding.ivIcon.setImageDrawable(params.icon);
        // showIcon controls only the close button's visibility; the icon image is set whatever its
        // value.
        binding.btnClose.setVisibility(params.showIcon ? View.VISIBLE : View.GONE);
        // One flag drives both back-key and outside-touch cancelling. It defaults to false, so by
        // default the dialog closes only through its buttons.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    protected int getDialogRatio() {
        return 75;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes before the listener runs. The listener's second argument is the clicked
        // view's id, not a DialogInterface button constant, so listeners must compare against
        // R.id.tv_sure or R.id.tv_cancel.
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, v.getId());
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, v.getId());
            }
        }
    }

    /**
     * Holds every setting. IconBuilder fills it, and bindParams and onClick read it. The dialog
     * keeps a reference to this same object rather than a copy.
     */
    private static class IconParams {
        Context context;

        public Drawable icon;

        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable = false;
        /**
         * Stays 0 until setPositiveButton or setPositiveButtonWithColor runs; before that
         * positiveText is null, so the button is hidden anyway.
         */
        public int positiveColor;
        public int messageColor;
        public boolean showIcon = true;


        public IconParams(Context context) {
            this.context = context;
            // The message color starts as R.color.text_gray, resolved from the builder's context;
            // no builder method changes it.
            this.messageColor = ContextCompat.getColor(context, R.color.text_gray);
        }
    }

    public static class IconBuilder {

        private final IconParams params;

        public IconBuilder(Context context) {
            params = new IconParams(context);
        }

        public IconBuilder setIcon(int icon) {
            // Resolves the resource id to a Drawable immediately, using the builder's context.
            params.icon = params.context.getDrawable(icon);
            return this;
        }

        public IconBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public IconBuilder setShowIcon(boolean showIcon) {
            params.showIcon = showIcon;
            return this;
        }

        public IconBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public IconBuilder setPositiveButton(CharSequence sequence, DialogInterface.OnClickListener listener) {
            // Supplies R.color.blue_common as the default text color; use
            // setPositiveButtonWithColor to choose another.
            setPositiveButtonWithColor(sequence, listener, ContextCompat.getColor(params.context, R.color.blue_common));
            return this;
        }

        public IconBuilder setPositiveButtonWithColor(CharSequence sequence, DialogInterface.OnClickListener listener, int color) {
            params.positiveText = sequence;
            params.positiveListener = listener;
            params.positiveColor = color;
            return this;
        }


        /**
         * Each call creates a new dialog that points at this builder's params object. A listener
         * changed on the builder after build() still reaches onClick, because onClick reads params
         * at tap time, but texts and colors were already copied onto the views.
         */
        public ZTBIconDialog build() {
            ZTBIconDialog dialog = new ZTBIconDialog(params.context);
            applyParams(dialog, params);
            return dialog;
        }

        /**
         * Shortcut for build() followed by show(); the dialog is returned so the caller can
         * dismiss it later.
         */
        public ZTBIconDialog show() {
            ZTBIconDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Static bridge that lets the builder reach the private bindParams.
     */
    static void applyParams(ZTBIconDialog dialog, IconParams params) {
        dialog.bindParams(params);
    }
}
