/*
 * Bottom confirmation dialog with a countdown-locked sure button, an immediate cancel button and
 * an optional checkbox whose state is saved through SpUtils. ScanBuilder fills ScanParams,
 * including the countdown length; build() creates the dialog and binds the params. show() starts a
 * one-second Handler loop that relabels the sure button until the count reaches zero, and then
 * bindSureButton makes the button clickable. Ticks stop when the dialog is not showing, and each
 * show() restarts from the configured count.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import app.dialog.binding.ScanConfirmDialogBinding;

import utils.SpUtils;

public class ZTBScanConfirmDialog extends BaseBottomDialog {

    private ScanParams params;
    private ScanConfirmDialogBinding binding;

    private Handler handler;
    private int countdown;

    /**
     * The constructor is private, so every instance comes from ScanBuilder.build() with params
     * bound before show(). The no-argument Handler uses the constructing thread's Looper, so the
     * dialog must be built on a thread that has one.
     */
    private ZTBScanConfirmDialog(Context context) {
        super(context);
        handler = new Handler();
    }

    /**
     * One countdown tick. With the default of 5, the label runs from (5) down to (1) and the
     * button unlocks five seconds after show(). With setCountdown(0), the label shows (0); one
     * tick later countdown becomes -1, which still counts as finished, so the button unlocks after
     * one second. Returning early when the dialog is hidden ends the chain.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) {
                return;
            }
            countdown--;
            if (countdown <= 0) {
                //结束倒计时
                bindSureButton();
            } else {
                startCountdown();
            }
        }
    };

    @Override
    protected View getDialogView() {
        binding = ScanConfirmDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        // Cancel works immediately. It dismisses, then passes the button's view id to the
        // listener.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.cancelListener != null) {
                    params.cancelListener.onClick(ZTBScanConfirmDialog.this, binding.cancelButton.getId());
                }
            }
        });
        // Each tap flips the checkbox's selected state and at once stores the new value under
        // sp_check_scan_confirm through SpUtils, so the stored value matches the last tap.
        binding.checkboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkbox.setSelected(!binding.checkbox.isSelected());
                SpUtils.putBoolean(params.context, "sp_check_scan_confirm", binding.checkbox.isSelected());
            }
        });
    }

    @Override
    public void show() {
        // super.show() comes first so isShowing() is true for the first tick. Removing queued
        // callbacks stops a repeated show() from running two chains at once. The count, listener
        // and background are then reset so the button starts locked again.
        super.show();
        handler.removeCallbacks(countdownTask);
        countdown = params.countdown;
        binding.sureButton.setOnClickListener(null);
        binding.sureButton.setBackground(ContextCompat.getDrawable(params.context, R.drawable.btn_blue_small_alpha));
        startCountdown();
    }

    /**
     * Reached when the count drops to zero or below. It restores the plain sure text, switches to
     * the active background and attaches the listener, which dismisses before notifying.
     */
    private void bindSureButton() {
        binding.sureButton.setBackground(ContextCompat.getDrawable(params.context, R.drawable.btn_blue_small_orange));
        binding.sureButton.setText(params.sureText);
        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.sureListener != null) {
                    params.sureListener.onClick(ZTBScanConfirmDialog.this, binding.sureButton.getId());
                }
            }
        });
    }

    /**
     * Called once from build(). Null or empty texts hide their views, and the tip view and its
     * container share one rule. The checkbox row follows showCheckbox.
     */
    private void bindParams(ScanParams params) {
        this.params = params;
        binding.title.setText(params.title);
        binding.content.setText(params.content);
        binding.sureButton.setText(params.sureText);
        binding.cancelButton.setText(params.cancelText);
        binding.title.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        binding.content.setVisibility(TextUtils.isEmpty(params.content) ? View.GONE : View.VISIBLE);
        binding.sureButton.setVisibility(TextUtils.isEmpty(params.sureText) ? View.GONE : View.VISIBLE);
        binding.cancelButton.setVisibility(TextUtils.isEmpty(params.cancelText) ? View.GONE : View.VISIBLE);
        binding.sureButton.setTextColor(params.sureColor);
        binding.tip.setVisibility(TextUtils.isEmpty(params.tip) ? View.GONE : View.VISIBLE);
        binding.tipLayout.setVisibility(TextUtils.isEmpty(params.tip) ? View.GONE : View.VISIBLE);
        binding.tip.setText(params.tip);
        binding.checkboxLayout.setVisibility(params.showCheckbox ? View.VISIBLE : View.GONE);
        // cancelable is false by default and ScanBuilder never sets it, so only the buttons close
        // the dialog.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }


    /**
     * Shows the current count and schedules the next tick in one second. The concatenation
     * produces a plain String, so spans in sureText are lost until bindSureButton sets it again.
     */
    private void startCountdown() {
        binding.sureButton.setText(params.sureText + " (" + countdown + ")");
        handler.postDelayed(countdownTask, 1000);
    }

    private static class ScanParams {
        Context context;

        public CharSequence title;
        public CharSequence content;
        public CharSequence sureText;
        public DialogInterface.OnClickListener sureListener;
        public CharSequence cancelText;
        public DialogInterface.OnClickListener cancelListener;
        /**
         * Defaults to true, so the checkbox row shows unless setShowCheckbox(false) is called.
         */
        public boolean showCheckbox = true;
        public boolean cancelable = false;
        public int sureColor;
        public CharSequence tip;
        /**
         * Default number of one-second ticks before unlocking; setCountdown overrides it per
         * builder.
         */
        public int countdown = 5;

        public ScanParams(Context context) {
            this.context = context;
        }
    }

    public static class ScanBuilder {

        private final ScanParams params;

        public ScanBuilder(Context context) {
            params = new ScanParams(context);
        }

        /**
         * Any value of 1 or less unlocks after a single one-second tick, because the task treats
         * every count at or below zero as finished.
         */
        public ScanBuilder setCountdown(int countdown) {
            params.countdown = countdown;
            return this;
        }

        public ScanBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public ScanBuilder setTip(CharSequence tip) {
            params.tip = tip;
            return this;
        }

        public ScanBuilder setContent(CharSequence content) {
            params.content = content;
            return this;
        }

        public ScanBuilder setCancelButton(CharSequence sequence, DialogInterface.OnClickListener listener) {
            params.cancelText = sequence;
            params.cancelListener = listener;
            return this;
        }

        public ScanBuilder setSureButton(CharSequence sequence, DialogInterface.OnClickListener listener) {
            setSureButtonWithColor(sequence, listener, ContextCompat.getColor(params.context, R.color.white));
            return this;
        }

        /**
         * The color is applied to the sure button's text in bindParams; setSureButton passes
         * R.color.white.
         */
        public ScanBuilder setSureButtonWithColor(CharSequence sequence, DialogInterface.OnClickListener listener, int color) {
            params.sureText = sequence;
            params.sureListener = listener;
            params.sureColor = color;
            return this;
        }

        public ScanBuilder setShowCheckbox(boolean showCheckbox) {
            params.showCheckbox = showCheckbox;
            return this;
        }

        /**
         * The dialog keeps this same params object, so a listener replaced on the builder
         * afterwards is the one called on click.
         */
        public ZTBScanConfirmDialog build() {
            ZTBScanConfirmDialog dialog = new ZTBScanConfirmDialog(params.context);
            applyParams(dialog, params);
            return dialog;
        }

        public ZTBScanConfirmDialog show() {
            ZTBScanConfirmDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Static bridge that lets the builder reach the private bindParams.
     */
    static void applyParams(ZTBScanConfirmDialog dialog, ScanParams params) {
        dialog.bindParams(params);
    }
}
