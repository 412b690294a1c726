/*
 * Lets the user replace their avatar: the more button opens a bottom dialog, camera and storage
 * permissions are then requested in turn, the gallery opens and the picked image is cropped to a
 * square with UCrop, then shown and uploaded. The presenter calls showUploadResult with the
 * uploaded file ids, which starts the avatar update, and onUploadFinished then confirms it and
 * posts a "refresh" event.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.UploadView;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import app.util.ImageLoader;
import app.util.PermissionRequester;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.widget.dialog.ImageBottomDialog;
import com.calreren.ztb.user.mvp.model.EditHeaderModel;
import com.calreren.ztb.user.mvp.presenter.EditHeaderPresenter;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import user.binding.ActivityEditHeaderBinding;

import usersession.UserSessionManager;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import engine.PickerEngine;

import com.luck.picture.lib.basic.PictureSelector;

/**
 * 修改头像
 */
@Route(path = "/my/EditHeaderActivity")
public class EditHeaderActivity extends ZTBBaseActivity<EditHeaderPresenter> implements UploadView {
    private ActivityEditHeaderBinding binding;
    /**
     * Path of the image last returned by the picker, set just before the upload starts.
     */
    private String imagePath;

    @Override
    public void initView() {
        // Full-screen mode lets content draw under the status bar, so the 44dp header gets a top
        // margin equal to the status bar height to stay below it.
        BarUtils.setStatusBarLightMode(this, false);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.llHeader.setLayoutParams(layoutParams);
        UserInfo userInfo = UserSessionManager.getInstance().getUserInfo(mContext);
        // The stored avatar is shown at start, with the default header icon passed as the
        // placeholder.
        ImageLoader.getInstance().loadImage(mContext, userInfo.getHeadPortrait(), binding.ivHeader, com.calreren.ztb.common.R.mipmap.icon_default_header);

    }

    @Override
    protected View getContentView() {
        binding = ActivityEditHeaderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new EditHeaderPresenter(new EditHeaderModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Debouncing both buttons stops a quick double tap from opening two dialogs or finishing
        // twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivBack, binding.ivMore}, this::onImageViewClick);
    }

    private void onImageViewClick(View view) {
        if (view.getId() == com.calreren.ztb.user.R.id.ivBack) {
            finish();
        } else if (view.getId() == com.calreren.ztb.user.R.id.ivMore) {
            showImageSourceDialog();

        }
    }

    private void showImageSourceDialog() {
        new ImageBottomDialog(this) {
            @Override
            public void onSave() {
                super.onSave();
                PermissionRequester.request(Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        requestReadStoragePermission();
                    }

                    @Override
                    public void onDenied() {
                        AppUtils.showPermissionTip(EditHeaderActivity.this.mContext, Manifest.permission.CAMERA);
                    }
                });
            }
        }.setText("从手机相册选择").show();
    }


    private void requestReadStoragePermission() {
        PermissionRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                openImagePicker();
            }

            @Override
            public void onDenied() {
                AppUtils.showPermissionTip(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }

    private void openImagePicker() {
        PictureSelector.create(mContext).openGallery(SelectMimeType.ofImage())
                .setImageEngine(PickerEngine.create())
                .setSelectionMode(1)
                .isPageStrategy(true, true)
                .setCropEngine((fragment, src, dest, cropArgs, requestCode) -> {
                    startCrop(fragment, src, dest, cropArgs, requestCode);
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked image is used; it is shown at once, before the
                        // upload completes, while a loading indicator covers the upload.
                        imagePath = (result.get(0).getAvailablePath());
                        ImageLoader.getInstance().loadWithPlaceholder(mContext, imagePath, binding.ivHeader);
                        showLoading("上传中");
                        mPresenter.uploadHeaderPortrait(imagePath);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Called by the picker's crop engine; UCrop writes the crop to destinationUri and reports back
     * to the given fragment under requestCode, which is how the picker receives the cropped
     * result.
     */
    private void startCrop(Fragment fragment, Uri sourceUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(sourceUri, destinationUri, dataSource);
        uCrop.setImageEngine(new HeaderCropImageEngine(this));
        uCrop.withOptions(buildCropOptions());
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

    /**
     * Builds a square 1:1 crop with bottom controls, grid and circular dimming off, only the crop
     * frame shown, and black bars with white toolbar widgets.
     */
    private UCrop.Options buildCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        options.withAspectRatio(1, 1);
        options.setCircleDimmedLayer(false);
        options.setShowCropGrid(false);
        options.setShowCropFrame(true);
        int colorRes = R.color.ps_color_black;
        options.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        options.setToolbarColor(ContextCompat.getColor(this, colorRes));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
        return options;
    }

    /**
     * Lets UCrop load its preview through the app's ImageLoader; it loads with the activity's
     * context rather than the one UCrop passes in.
     */
    private static class HeaderCropImageEngine implements com.yalantis.ucrop.UCropImageEngine {
        final EditHeaderActivity activity;

        HeaderCropImageEngine(EditHeaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            ImageLoader.getInstance().loadWithPlaceholder(activity.mContext, url, imageView);
        }

        @Override
        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {

        }
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> result) {
        // Only the first uploaded file's id is sent, matching the single image picked above.
        mPresenter.updateHeaderPortrait(result.get(0).getFileId());

    }

    @Override
    public void onUploadFinished() {
        showMessage("头像上传成功");
        // Listeners for "refresh" messages can reload user data to show the new avatar.
        EventBus.getDefault().post(new EventMessage("refresh", null));

    }
}
