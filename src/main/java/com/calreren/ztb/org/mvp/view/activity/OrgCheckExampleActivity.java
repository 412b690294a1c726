/*
 * Full-screen page that shows one of two example images and closes from its back button.
 * Full-screen mode lets content run under the status bar, so initView pushes the 44 dp title bar
 * down by the status bar height. It then picks the image from exampleType.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.org.R;

import binding.OrgCheckExampleBinding;

import commonview.AboutUsView;

@Route(path = "/org/OrgCheckExampleActivity")
public class OrgCheckExampleActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {

    private OrgCheckExampleBinding binding;
    /**
     * Injected from the "exampleType" extra. 1 selects the license example and every other value
     * selects the auth example.
     */
    @Autowired
    int exampleType;

    @Override
    protected View getContentView() {
        binding = OrgCheckExampleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarLightMode(this, false);
        int statusHeight = BarUtils.getStatusBarHeight();
        // SizeUtils.dp2px converts the fixed 44 dp height into pixels for the screen's density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
        // Keep the title bar below the status bar in full screen mode
        params.setMargins(0, statusHeight, 0, 0);
        binding.titleBar.setLayoutParams(params);
        // A missing extra leaves exampleType at 0, which lands in the else branch.
        if (exampleType == 1) {
            binding.exampleImage.setImageResource(R.mipmap.org_icon_license_example);
        } else {
            binding.exampleImage.setImageResource(R.mipmap.org_auth_example);
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initData() {

    }


    private void onCloseClick(View v) {
        finish();
    }

}
