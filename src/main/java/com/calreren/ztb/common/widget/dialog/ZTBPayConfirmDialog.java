/*
 * Bottom confirmation dialog whose sure button stays inactive during a countdown and becomes
 * clickable only when the count reaches zero, while cancel works at once. PayBuilder fills a
 * PayParams object; build() creates the dialog and binds the params to the views, and show()
 * starts the countdown. A Handler re-posts countdownTask every second, and each tick updates the
 * button label. At zero, bindSureButton swaps in the active background, the plain text and the
 * click listener. Ticking stops once the dialog is no longer showing, and each show() restarts
 * from the full count.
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

import app.dialog.binding.PayConfirmDialogBinding;

public class ZTBPayConfirmDialog extends BaseBottomDialog {

    private PayParams params;
    private PayConfirmDialogBinding binding;

    private Handler handler;
    private int countdown;

    /**
     * The constructor is private, so every instance comes from PayBuilder.build() and has params
     * bound before show() can run. The no-argument Handler binds to the constructing thread's
     * Looper, so the dialog must be built on a thread that has one, such as the main thread.
     */
    private ZTBPayConfirmDialog(Context context) {
        super(context);
        handler = new Handler();
    }

    /**
     * One tick of the countdown, run once per second on the handler. Returning when the dialog is
     * not showing ends the chain without re-posting. With the default of 3, the label reads (3),
     * then (2), then (1), and three seconds after show() the count hits 0 and the button is
     * activated.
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
        binding = PayConfirmDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        // Cancel is live from the start. It dismisses first, then passes the button's view id to
        // the listener as the second argument.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.cancelListener != null) {
                    params.cancelListener.onClick(ZTBPayConfirmDialog.this, binding.cancelButton.getId());
                }
            }
        });
    }

    /**
     * super.show() runs first, so isShowing() is true when the first tick checks it. Removing
     * pending callbacks keeps a second show() from running two chains that would each decrement
     * countdown. Clearing the listener and setting the inactive background makes a re-shown dialog
     * start locked again.
     */
    @Override
    public void show() {
        super.show();
        handler.removeCallbacks(countdownTask);
        countdown = params.countdown;
        binding.sureButton.setOnClickListener(null);
        binding.sureButton.setBackground(ContextCompat.getDrawable(params.context, R.drawable.btn_blue_small_alpha));
        startCountdown();
    }

    /**
     * Final state after the countdown: the counter label is replaced by the plain sure text and
     * the listener is attached. A click dismisses before notifying.
     */
    private void bindSureButton() {
        binding.sureButton.setBackground(ContextCompat.getDrawable(params.context, R.drawable.btn_blue_small_orange));
        binding.sureButton.setText(params.sureText);
        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (params.sureListener != null) {
                    params.sureListener.onClick(ZTBPayConfirmDialog.this, binding.sureButton.getId());
                }
            }
        });
    }

    /**
     * Called once from build(). Views whose text is null or empty are hidden, so the sure button
     * and its countdown appear only when sure text was given. The tip view and its container
     * follow the same visibility rule.
     */
    private void bindParams(PayParams params) {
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
        // cancelable defaults to false and PayBuilder never sets it, so back and outside taps do
        // not close the dialog.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }


    /**
     * Shows the current count and schedules the next tick one second later. Concatenation turns
     * sureText into a plain String, so any styled spans are dropped until bindSureButton restores
     * the original text.
     */
    private void startCountdown() {
        binding.sureButton.setText(params.sureText + " (" + countdown + ")");
        handler.postDelayed(countdownTask, 1000);
    }

    private static class PayParams {
        Context context;

        public CharSequence title;
        public CharSequence content;
        public CharSequence sureText;
        public DialogInterface.OnClickListener sureListener;
        public CharSequence cancelText;
        public DialogInterface.OnClickListener cancelListener;
        public boolean cancelable = false;
        /**
         * Stays 0 until setSureButton or setSureButtonWithColor runs; setSureButton supplies
         * R.color.white.
         */
        public int sureColor;
        public CharSequence tip;
        /**
         * The number of one-second ticks before the sure button unlocks. PayBuilder has no setter
         * for it, so it is 3 for every dialog built here.
         */
        public int countdown = 3;

        public PayParams(Context context) {
            this.context = context;
        }
    }

    public static class PayBuilder {

        private final PayParams params;

        public PayBuilder(Context context) {
            params = new PayParams(context);
        }

        public PayBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public PayBuilder setTip(CharSequence tip) {
            params.tip = tip;
            return this;
        }

        public PayBuilder setContent(CharSequence content) {
            params.content = content;
            return this;
        }

        public PayBuilder setCancelButton(CharSequence sequence, DialogInterface.OnClickListener listener) {
            params.cancelText = sequence;
            params.cancelListener = listener;
            return this;
        }

        public PayBuilder setSureButton(CharSequence sequence, DialogInterface.OnClickListener listener) {
            setSureButtonWithColor(sequence, listener, ContextCompat.getColor(params.context, R.color.white));
            return this;
        }

        public PayBuilder setSureButtonWithColor(CharSequence sequence, DialogInterface.OnClickListener listener, int color) {
            params.sureText = sequence;
            params.sureListener = listener;
            params.sureColor = color;
            return this;
        }

        /**
         * The dialog keeps this same params object, so a listener replaced on the builder after
         * build() is the one called on click.
         */
        public ZTBPayConfirmDialog build() {
            ZTBPayConfirmDialog dialog = new ZTBPayConfirmDialog(params.context);
            applyParams(dialog, params);
            return dialog;
        }

        public ZTBPayConfirmDialog show() {
            ZTBPayConfirmDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Static bridge that lets the builder reach the private bindParams.
     */
    static void applyParams(ZTBPayConfirmDialog dialog, PayParams params) {
        dialog.bindParams(params);
    }
}
