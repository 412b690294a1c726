/*
 * Lets the user make a personal seal by photographing one. After a type is picked and camera
 * permission is granted, the camera page returns a photo path (request 10002). That photo is
 * cropped into a timestamped PNG in the seal directory (request 10001), and the cropped bitmap
 * goes to the presenter's scanBitmap. showScanResult stores the scanned path and submitSeal sends
 * it with the chosen colour to recognizeSeal. showRecognizedText then stores and shows the final
 * image that confirm uploads. Changing colour re-runs recognition and changing type clears both
 * paths, so an image made under other settings is never uploaded.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.PermissionRequester;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.bean.SealTypeBean;
import com.calreren.ztb.seal.mvp.model.UserScanSealModel;
import com.calreren.ztb.seal.mvp.presenter.UserScanSealPresenter;
import com.calreren.ztb.seal.mvp.view.widget.UCropBuilder;

import java.io.File;
import java.util.List;

import app.util.ImageLoader;

import app.common.AppDirectories;

import contract.ScanSealView;

import router.RouteNavigator;

import seal.binding.ScanOrgSealBinding;

import util.ClickUtils;

/**
 * 通过扫描生成人员印章
 */
@Route(path = "/seal/UserScanSealActivity")
public class UserScanSealActivity extends ZTBBaseLoadingPageActivity<UserScanSealPresenter> implements ScanSealView {


    /**
     * Assigned only in getContentView; everything else reading views relies on that.
     */
    ScanOrgSealBinding binding;
    /**
     * 选中的印章类型
     */
    private SealTypeBean selectedSealType;

    /**
     * Scanned image waiting for colour recognition; set in showScanResult and cleared in
     * selectSealType, and submitSeal does nothing while it is null.
     */
    private String pickedImagePath;
    /**
     * 上传到接口的印章图片
     */
    private String sealImagePath;

    /**
     * 印章颜色
     */
    private int selectedColor = Color.RED;


    @Override
    protected String getPageTitle() {
        return "扫描印章";
    }

    @Override
    protected View getContentView() {
        binding = ScanOrgSealBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initContract() {
        mPresenter = new UserScanSealPresenter(new UserScanSealModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadSealTypes();
    }

    @Override
    public void initListener() {
        // Each colour button marks itself and clears the other two; recognition re-runs only when
        // the colour actually changes, so re-tapping the current colour costs nothing.
        binding.redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.redButton.setSelected(true);
                binding.blueButton.setSelected(false);
                binding.blackButton.setSelected(false);
                if (selectedColor != Color.RED) {
                    selectedColor = Color.RED;
                    submitSeal();
                }
            }
        });
        binding.blueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.redButton.setSelected(false);
                binding.blueButton.setSelected(true);
                binding.blackButton.setSelected(false);
                if (selectedColor != Color.BLUE) {
                    selectedColor = Color.BLUE;
                    submitSeal();
                }
            }
        });
        binding.blackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.redButton.setSelected(false);
                binding.blueButton.setSelected(false);
                binding.blackButton.setSelected(true);
                if (selectedColor != Color.BLACK) {
                    selectedColor = Color.BLACK;
                    submitSeal();
                }
            }
        });
        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is required because the camera page receives it and the crop ratio
                // depends on it.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (selectedSealType == null) {
                    showMessage("请选择印章类型");
                    return;
                }
                //相机权限
                PermissionRequester.request(Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {

                    // The request code 10002 is what onActivityResult matches to start cropping
                    // the returned photo.
                    @Override
                    public void onGranted() {
                        //打开拍照页面，拍照完成之后会返回到本页面
                        RouteNavigator.getInstance().build("/seal/SealCameraActivity")
                                .withSerializable("sealType", selectedSealType)
                                .navigation(UserScanSealActivity.this.getActivity(), 10002);

                    }

                    @Override
                    public void onDenied() {
                        AppUtils.showPermissionTip(mContext, Manifest.permission.CAMERA);
                    }

                });

            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sealImagePath is set only by showRecognizedText and cleared by submitSeal and
                // selectSealType, so confirm is refused while recognition is pending or after a
                // type change; this check runs before the fast-click guard.
                if (TextUtils.isEmpty(sealImagePath)) {
                    showMessage("请拍摄印章");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The existence check uses the type code, not the name.
                mPresenter.checkSealMade(selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {
        // Red starts selected to match selectedColor's initial value; the first auto-selected type
        // may switch it.
        binding.redButton.setSelected(true);
        binding.colorTitle.setText("印章颜色");
    }

    /**
     * Crop options depend on the type: "01" gets a 5:2 frame, e.g. wide and short, while every
     * other code gets a square 1:1 frame; grid hidden, frame shown, bottom controls hidden.
     */
    private UCropBuilder.Options buildCropOptions() {
        UCropBuilder.Options options = new UCropBuilder.Options();
        options.setHideBottomControls(true);
        if ("01".equals(selectedSealType.getSealType())) {
            options.setAspectRatio(5.0F, 2.0F);
        } else {
            options.setAspectRatio(1.0F, 1.0F);
        }
        options.setShowCropGrid(false);
        options.setShowCropFrame(true);
        options.setDarkStatusBarBlack(true);

        return options;
    }

    @Override
    public void showSealMade() {
        // The message uses the type's display name; only the positive button proceeds to upload.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("印章已存在")
                .setMessage("存在生效中的" + selectedSealType.getSealName() + "，是否删除原有印章并制作新的印章？")
                .setPositiveButton("作废并制作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showMakeSealForm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showSealTypes(List<SealTypeBean> sealTypes) {
        // Rebuilds the grid from scratch; each cell is tagged with its type code so selectSealType
        // can find and unmark it.
        binding.sealTypeGrid.removeAllViews();
        for (int i = 0; i < sealTypes.size(); i++) {
            final SealTypeBean type = sealTypes.get(i);
            View typeView = View.inflate(mContext, com.calreren.ztb.seal.R.layout.seal_item_type, null);
            binding.sealTypeGrid.addView(typeView);
            ((TextView) typeView.findViewById(com.calreren.ztb.seal.R.id.tv_type_name)).setText(type.getSealName());
            typeView.setTag(type.getSealType());
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reference comparison against the same list bean, so re-tapping the current
                    // type keeps the current photo.
                    if (selectedSealType == type) {
                        return;
                    }
                    selectSealType(typeView, type);
                }
            });
            // The first type is selected automatically, which also applies that type's colour
            // rules.
            if (i == 0) {
                selectSealType(typeView, type);
            }
        }
    }

    @Override
    public void showMakeSealForm() {
        // Uploads the recognised image path, not the raw crop.
        mPresenter.uploadSealImage(sealImagePath, selectedSealType.getSealType());
    }

    /**
     * 选中印章类型
     */
    private void selectSealType(View typeView, SealTypeBean selectedBean) {
        // Switching type drops both image paths, so a photo cropped to the old type's ratio cannot
        // be confirmed.
        typeView.setSelected(true);
        if (selectedSealType != null) {
            binding.sealTypeGrid.findViewWithTag(selectedSealType.getSealType()).setSelected(false);
        }
        selectedSealType = selectedBean;
        pickedImagePath = null;
        sealImagePath = null;
        // Type "02" shows the legal-seal placeholder; every other code shows the signature
        // placeholder.
        binding.sealView.setImageResource("02".equals(selectedBean.getSealType()) ? com.calreren.ztb.common.R.mipmap.icon_seal_legal_placeholder : com.calreren.ztb.seal.R.mipmap.seal_icon_sign_placeholder);
        // For "02", black is hidden and red offered. If black was active, the simulated red click
        // sets selectedColor to red; its submitSeal call does nothing because pickedImagePath was
        // just cleared.
        if ("02".equals(selectedBean.getSealType())) {
            binding.blackButton.setVisibility(View.GONE);
            if (selectedColor == Color.BLACK) {
                //默认红色
                binding.redButton.performClick();
            }
            binding.redButton.setVisibility(View.VISIBLE);

        } else {
            // For other types red is hidden and black shown; an active red switches to black, e.g.
            // the initial red state with a first type of "01" ends on black, while blue is kept.
            binding.blackButton.setVisibility(View.VISIBLE);
            binding.redButton.setVisibility(View.GONE);
            if (selectedColor == Color.RED) {
                //默认黑色
                binding.blackButton.performClick();
            }
        }
    }


    @Override
    public void showRecognizedText(String sealImagePath) {
        // This path is what the confirm button requires and what gets uploaded.
        this.sealImagePath = sealImagePath;
        //加载印章图片
        ImageLoader.getInstance().loadWithPlaceholder(mContext, sealImagePath, binding.sealView);
    }

    @Override
    public void showScanResult(String sealImagePath) {
        // Recognition runs right away with whichever colour is selected.
        this.pickedImagePath = sealImagePath;
        //提交印章
        submitSeal();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, such as cancels, are ignored for both requests.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                if (data != null) {

                    String path = data.getStringExtra("result");
                    // Destination is the seal directory plus a separator and
                    // "<currentTimeMillis>.png", so each crop writes a new file.
                    String sealFileName = AppDirectories.getInstance().getSealDirectory(mContext);
                    sealFileName += File.separator + System.currentTimeMillis() + ".png";
                    UCropBuilder builder = UCropBuilder.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(sealFileName)));
                    builder.withOptions(buildCropOptions());
                    // Request 10001 brings the cropped output back to the branch below.
                    builder.start(this, 10001);
                }
            } else if (requestCode == 10001) {
                try {
                    // A null bitmap and any exception while reading the crop both end in the same
                    // failure message.
                    final Uri resultUri = UCropBuilder.getOutputUri(data);
                    Bitmap resultBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    if (resultBitmap != null) {
                        // The cropped bitmap is scanned with the current type code; its result
                        // comes back through showScanResult.
                        mPresenter.scanBitmap(resultBitmap, selectedSealType.getSealType());
                    } else {
                        showMessage("图片剪裁失败");
                    }

                } catch (Exception e) {
                    showMessage("图片剪裁失败");
                }
            }
        }
    }

    /**
     * Needs a scanned image; clears the old recognised image before showing loading so confirm
     * cannot send an image made with the previous colour.
     */
    private void submitSeal() {
        if (pickedImagePath != null) {
            sealImagePath = null;
            showLoading();
            //按当前选中的颜色上传
            mPresenter.recognizeSeal(selectedColor, pickedImagePath);
        }
    }
}
