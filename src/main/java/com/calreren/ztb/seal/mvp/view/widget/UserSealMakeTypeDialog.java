/*
 * Shows a bottom sheet with a close control and three choices, each of which closes the sheet and
 * then opens a screen by route path. initDialog wires the views from the binding that
 * getDialogView inflates, so it relies on that binding being set first.
 */
package com.calreren.ztb.seal.mvp.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import router.RouteNavigator;

import seal.binding.UserMakeTypeBinding;

/**
 * Bottom sheet offering three ways to make a personal seal: from a template, by photographing a
 * seal, or by signing by hand.
 */
public class UserSealMakeTypeDialog extends BaseBottomDialog {
    /**
     * Null until getDialogView inflates it.
     */
    UserMakeTypeBinding binding;

    public UserSealMakeTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        binding = UserMakeTypeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.makeButton.setOnClickListener(v -> open("/seal/UserMakeSealActivity"));
        binding.scanButton.setOnClickListener(v -> open("/seal/UserScanSealActivity"));
        binding.signButton.setOnClickListener(v -> open("/seal/UserSignActivity"));
    }

    /**
     * Closes the sheet before opening the route, for each of the three choices.
     */
    private void open(String path) {
        dismiss();
        RouteNavigator.getInstance().build(path).navigation();
    }

    @Override
    protected void initWindow(int width, int height) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.widget_dialog_bottom);
        // The width from getWindowWidth replaces the MATCH_PARENT width set above, while the
        // height stays WRAP_CONTENT.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = getWindowWidth(getContext());
        window.setAttributes(wlp);
        // The back key and a tap outside the sheet both close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
