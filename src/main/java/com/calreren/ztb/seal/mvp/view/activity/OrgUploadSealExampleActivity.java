/*
 * Shows the seal-upload example screen in full-screen mode with a back button that closes it. The
 * header is padded down by the status-bar height so that its content clears the status bar.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.utils.StatusBarUtils;

import seal.binding.UploadExampleBinding;

@Route(path = "/seal/OrgUploadSealExampleActivity")
public class OrgUploadSealExampleActivity extends ZTBBaseActivity {

    UploadExampleBinding binding;

    @Override
    protected View getContentView() {
        binding = UploadExampleBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initContract() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener((v) -> finish());
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Turns the light status-bar mode off, then pads the header's top by the status-bar
        // height. In full-screen mode the content otherwise starts under the status bar.
        BarUtils.setStatusBarLightMode(this, false);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        binding.headerLayout.setPadding(0, statusBarHeight, 0, 0);
    }
}
