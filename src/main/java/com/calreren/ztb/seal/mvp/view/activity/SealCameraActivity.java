/*
 * Full-screen camera page that captures a seal photo inside a guide frame sized for the seal type
 * passed in. Tapping the take button disables input and asks the camera view for a picture. On
 * success the saved file path goes back to the caller as the "result" extra with RESULT_OK, and
 * the activity finishes. The camera view is paused and resumed together with the activity.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.seal.bean.SealTypeBean;
import com.calreren.ztb.seal.mvp.view.widget.Camera2View;
import com.calreren.ztb.utils.StatusBarUtils;

import tools.DensityUtils;

import seal.binding.SealCameraBinding;

@Route(path = "/seal/SealCameraActivity")
public class SealCameraActivity extends ZTBBaseActivity {

    /**
     * Injected from the "sealType" extra. initView dereferences it, so the extra is required.
     */
    @Autowired
    SealTypeBean sealType;

    SealCameraBinding binding;

    /**
     * Disables both the button and the surface while the loading indicator shows, so a second tap
     * cannot start another capture. The success listener then finishes the activity.
     */
    private void startCapture() {
        showLoading("正在拍摄");
        binding.takeButton.setEnabled(false);
        binding.cameraSurface.setEnabled(false);
        binding.cameraSurface.takePicture();
    }

    @Override
    protected View getContentView() {
        binding = SealCameraBinding.inflate(getLayoutInflater());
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
        binding.takeButton.setOnClickListener(this);
        binding.cameraSurface.setOnTakePictureSuccessListener(new Camera2View.TakePictureSuccessListener() {
            @Override
            public void onSuccess(String path) {
                Intent data = new Intent();
                data.putExtra("result", path);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        binding.titleBar.applyDefaultStyle();
        binding.titleBar.setBgColor(R.color.trans);
        binding.titleBar.showBackButton();
        binding.titleBar.setTitleText("扫描印章");

        StatusBarUtils.setLightStatusBar(this, false, true);

        // The frame is two-thirds of the screen width and square by default. For type "01" the
        // height follows a 300:120 ratio, so on a 1080-pixel-wide screen the frame is 720×288.
        int frameWidth = (int) (DensityUtils.getScreenWidth(mContext) * 2f / 3);
        int frameHeight = frameWidth;
        if ("01".equals(sealType.getSealType())) {
            // 长方形，比例为300*120
            frameHeight = (int) (frameWidth * 120f / 300);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.frameView.getLayoutParams();
        layoutParams.width = frameWidth;
        layoutParams.height = frameHeight;
        binding.frameView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a click from the view with id cameraTake starts a capture. All clicks still reach
        // the base handler first.
        if (v.getId() == com.calreren.ztb.seal.R.id.cameraTake) {
            startCapture();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Releases the camera when the page leaves the foreground. onResume hands it back with
        // this activity.
        super.onPause();
        binding.cameraSurface.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.cameraSurface.resume(this);
    }
}
