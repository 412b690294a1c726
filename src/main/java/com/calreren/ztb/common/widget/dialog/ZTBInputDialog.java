/*
 * Bottom dialog that asks for a single text value and hands it to an InputCallback. The value
 * comes either from a plain field with a clear button or, in password mode, from a separate field.
 * InputBuilder fills an InputParams object, and build() creates the dialog and binds those params
 * to the views. onClick then routes the sure, cancel and clear taps. The sure path checks and
 * reports the input but leaves the dialog open; only cancel dismisses it.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import app.dialog.binding.DialogInputBinding;

public class ZTBInputDialog extends BaseBottomDialog implements View.OnClickListener {

    DialogInputBinding binding;
    InputParams params;

    public ZTBInputDialog(Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        binding = DialogInputBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.sure.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
    }

    /**
     * passwordMode picks the visible input. When it is false, invitation and the clear button
     * show; when it is true, only invitationSingle shows. Both fields get the same hint. Unlike
     * the sibling dialogs, empty texts do not hide the title or the buttons here.
     */
    public void bindParams(InputParams params) {
        this.params = params;
        binding.title.setText(params.title);
        binding.invitation.setHint(params.hint);
        binding.invitation.setVisibility(params.passwordMode ? View.GONE : View.VISIBLE);
        binding.clearButton.setVisibility(params.passwordMode ? View.GONE : View.VISIBLE);
        binding.invitationSingle.setHint(params.hint);
        binding.invitationSingle.setVisibility(params.passwordMode ? View.VISIBLE : View.GONE);
        binding.sure.setText(params.sureText);
        binding.cancel.setText(params.cancelText);
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            // Password-mode input is taken as typed, while plain-field input is trimmed. So three
            // spaces typed in the plain field become empty and are rejected, but the same spaces
            // in password mode pass through.
            String code = params.passwordMode ? binding.invitationSingle.getText().toString() : binding.invitation.getText().toString().trim();
            // Empty input shows a toast and returns without calling the callback, leaving the
            // dialog open for another try.
            if (code.isEmpty()) {
                Toast.makeText(getContext(), "请输入6位数证书密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // No dismiss happens on this path, so closing the dialog after a valid entry is left
            // to the callback.
            if (params.callback != null) {
                params.callback.onInput(code);
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
            if (params.cancelListener != null) {
                // Dismisses before notifying, and passes the clicked view's id as the listener's
                // second argument.
                params.cancelListener.onClick(this, v.getId());
            }
        } else if (v.getId() == R.id.clean) {
            // Clears only the plain field, which is the one shown alongside the clear button.
            binding.invitation.getText().clear();
        }
    }

    private static class InputParams {
        Context context;

        public CharSequence title;
        public CharSequence hint;
        public CharSequence sureText;
        public CharSequence cancelText;
        public InputCallback callback;
        public DialogInterface.OnClickListener cancelListener;
        /**
         * InputBuilder sets neither flag, so dialogs it builds cannot be cancelled by back or
         * outside touch, and they use the plain field.
         */
        public boolean cancelable = false;
        public boolean passwordMode = false;

        public InputParams(Context context) {
            this.context = context;
        }
    }

    public static class InputBuilder {

        private final InputParams params;

        public InputBuilder(Context context) {
            params = new InputParams(context);
        }

        public InputBuilder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public InputBuilder setHint(CharSequence hint) {
            params.hint = hint;
            return this;
        }

        public InputBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            params.cancelText = text;
            params.cancelListener = listener;
            return this;
        }

        public InputBuilder setPositiveButton(String text, InputCallback callback) {
            params.sureText = text;
            params.callback = callback;
            return this;
        }

        /**
         * bindParams reads binding straight after construction, so getDialogView must already have
         * run inside the constructor chain.
         */
        public ZTBInputDialog build() {
            ZTBInputDialog dialog = new ZTBInputDialog(params.context);
            dialog.bindParams(params);
            return dialog;
        }

        public ZTBInputDialog show() {
            ZTBInputDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Receives the entered text on each sure tap, already checked to be non-empty.
     */
    public interface InputCallback {
        void onInput(String password);
    }
}
