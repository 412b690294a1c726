/*
 * Bottom sheet dialog with a save button and a cancel button; any click closes it. A click on the
 * view with id tvSave first calls onSave, which is empty here so subclasses can override it.
 * initWindow pins the window to the bottom edge at the width from getWindowWidth, with a slide
 * style, and lets back or outside taps close it.
 */
package com.calreren.ztb.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import app.dialog.binding.ImageBottomDialogBinding;

public class ImageBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    ImageBottomDialogBinding binding;
    public ImageBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        binding = ImageBottomDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.save.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSave) {
            onSave();
        }
        dismiss();
    }

    public void onSave(){

    }

    public ImageBottomDialog setText(String text) {
        // Uses binding, so it works only after getDialogView has inflated the layout; it returns
        // this so calls can be chained.
        binding.save.setText(text);

        return this;
    }

    @Override
    protected void initWindow(int width, int height) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.widget_dialog_bottom);  //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getWindowWidth(this.getContext());
        dialogWindow.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
