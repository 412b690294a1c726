/*
 * Alert dialog built through AlertBuilder. The builder fills an AlertParams, create constructs the
 * dialog with the stored context, and bindParams copies each value into the inflated layout.
 * bindParams uses binding, so getDialogView must already have inflated the layout when create
 * calls it. A click on the confirm or cancel view first closes the dialog, then calls the matching
 * listener if one was set.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import app.dialog.binding.DialogAlertBinding;

public class ZTBAlertDialog extends BaseBottomDialog implements View.OnClickListener {
    private AlertParams params;
    private ZTBAlertDialog(@NonNull Context context) {
        super(context);

    }

    DialogAlertBinding binding;
    /**
     * Holds the builder's values. Until a setter runs, the message colour is col_333, both button
     * colours are 0, the dialog is not cancelable and the ratio is 80.
     */
    private static class AlertParams {
        Context context;

        public AlertParams(Context context) {
            this.context=context;
            messageColor = ContextCompat.getColor(context,R.color.col_333);
        }

        public CharSequence positiveText;    // 确定
        public CharSequence negativeText;//取消
        public CharSequence title;
        public CharSequence message;
        public boolean cancelable = false;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public int dialogRatio = 80;
        public int messageColor;
        public int positiveColor;
        public int negativeColor;
        public int gravity = Gravity.CENTER;
    }

    /**
     * Passes the builder's ratio to the base dialog: 80 unless setDialogRatio changed it.
     */
    @Override
    protected int getDialogRatio() {
        return params.dialogRatio;
    }

    private void bindParams(AlertParams p) {
        this.params = p;
        binding.title.setText(p.title);
        binding.content.setText(p.message);
        binding.content.setTextColor(p.messageColor);
        binding.sure.setText(p.positiveText);
        binding.cancel.setText(p.negativeText);
        // A null or empty text hides its view, so a dialog with no title or no cancel text simply
        // drops that part. The divider line is shown or hidden along with the cancel button.
        binding.title.setVisibility(TextUtils.isEmpty(p.title)?View.GONE:View.VISIBLE);
        binding.content.setVisibility(TextUtils.isEmpty(p.message)?View.GONE:View.VISIBLE);
        binding.content.setGravity(p.gravity);//内容-水平方向居中
        binding.sure.setVisibility(TextUtils.isEmpty(p.positiveText)?View.GONE:View.VISIBLE);
        binding.cancel.setVisibility(TextUtils.isEmpty(p.negativeText)?View.GONE:View.VISIBLE);
        binding.viewLine.setVisibility(TextUtils.isEmpty(p.negativeText)?View.GONE:View.VISIBLE);
        binding.sure.setTextColor(p.positiveColor);
        binding.cancel.setTextColor(p.negativeColor);
        // With the default of false, neither the back key nor an outside tap closes the dialog.
        setCancelable(p.cancelable);
        setCanceledOnTouchOutside(p.cancelable);
    }

    @Override
    protected View getDialogView() {
        binding = DialogAlertBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.sure.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId()==R.id.tv_sure){
            if (params.positiveListener!=null){
                // The second argument is the clicked view's id, not one of the
                // DialogInterface.BUTTON_ constants.
                params.positiveListener.onClick(this,v.getId());
            }
        }else if(v.getId()==R.id.tv_cancel){
            if (params.negativeListener!=null){
                params.negativeListener.onClick(this,v.getId());
            }
        }
    }


    public static class AlertBuilder {
        private final AlertParams params;

        public AlertBuilder(Context context) {
            params = new AlertParams(context);
        }

        public ZTBAlertDialog create() {
            final ZTBAlertDialog dialog = new ZTBAlertDialog(params.context);
            ZTBAlertDialog.applyParams(dialog, params);
            return dialog;
        }

        public AlertBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        /**
         * Passes a colour resource id, which setNegativeButtonWithColor resolves itself.
         */
        public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButtonWithColor(text,listener, R.color.col_333);
            return this;
        }

        /**
         * Here color is a resource id, resolved with ContextCompat.getColor;
         * setPositiveButtonWithColor takes an already resolved colour value instead.
         */
        public AlertBuilder setNegativeButtonWithColor(CharSequence text, DialogInterface.OnClickListener listener,int color) {
            params.negativeText=text;
            params.negativeListener=listener;
            params.negativeColor = ContextCompat.getColor(params.context,color);
            return this;
        }

        public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // The resource is resolved here because setPositiveButtonWithColor stores its colour
            // argument unchanged.
            setPositiveButtonWithColor(text,listener,ContextCompat.getColor(params.context,R.color.blue_common));
            return this;
        }

        public AlertBuilder setPositiveButtonWithColor(CharSequence text, DialogInterface.OnClickListener listener,int color) {
            params.positiveText=text;
            params.positiveListener=listener;
            params.positiveColor = color;
            return this;
        }
        public AlertBuilder setDialogRatio(int dialogRatio) {
            params.dialogRatio=dialogRatio;
            return this;
        }

        public AlertBuilder setTitle(CharSequence title) {
            params.title=title;
            return this;
        }

        public ZTBAlertDialog show() {
            final ZTBAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

    }


    /**
     * Static bridge that lets the nested builder reach the private bindParams.
     */
    static void applyParams(ZTBAlertDialog dialog, AlertParams params){
        dialog.bindParams(params);
    }
}
