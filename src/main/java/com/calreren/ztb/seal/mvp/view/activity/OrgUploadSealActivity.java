/*
 * Lets a user pick an image, crop it, and upload it as a seal of a chosen type for the
 * organization passed in orgInfo. initData asks the presenter for the seal types, and
 * showSealTypes builds one selectable tab per type. Tapping the upload area requests storage
 * permission, crops the first picked image with request code 10001, and hands the decoded bitmap
 * to the presenter. The presenter receives this activity as its view and reports back through the
 * view methods. showSealImageUrl records the uploaded path, which the confirm button,
 * regenerateSeal and the OCR dialogs then submit together with the selected type.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.bean.SealTypeBean;
import com.calreren.ztb.seal.mvp.model.OrgUploadSealModel;
import com.calreren.ztb.seal.mvp.presenter.OrgUploadSealPresenter;
import com.calreren.ztb.seal.mvp.view.widget.UCropBuilder;

import java.io.File;
import java.util.List;

import app.common.AppDirectories;

import seal.binding.UploadOrgSealBinding;

import contract.OrgUploadSealView;

import util.ClickUtils;

import router.RouteNavigator;

import permission2.PermissionHelper;

import app.util.ImageLoader;

@Route(path = "/seal/OrgUploadSealActivity")
public class OrgUploadSealActivity extends ZTBBaseLoadingPageActivity<OrgUploadSealPresenter> implements OrgUploadSealView {
    /**
     * Filled from the "orgInfo" intent extra by the companion injector. initData, the confirm path
     * and the upload paths all read its ids, so the page needs this extra to be present.
     */
    @Autowired
    OrgInfoBean orgInfo;

    UploadOrgSealBinding binding;

    /**
     * Set only by selectSealType and compared by object identity in the tab click handler. The
     * confirm, regenerate and OCR-continue paths read its type code.
     */
    private SealTypeBean selectedSealType;
    /**
     * Stays empty until showSealImageUrl runs. While it is empty, confirm shows a prompt instead
     * of checking, and selectSealType swaps in a placeholder image.
     */
    private String sealImagePath;

    /**
     * Uses only the first selected path and does nothing for an empty result. The crop output is
     * named from the current milliseconds, so each crop writes a new PNG file in the seal
     * directory. Request code 10001 must match the check in onActivityResult.
     */
    private void cropSelectedImage(List<String> result) {
        if (result.size() > 0) {
            String targetSealImagePath = AppDirectories.getInstance().getSealDirectory(mContext)
                    + File.separator + System.currentTimeMillis() + ".png";
            UCropBuilder cropBuilder = UCropBuilder.of(Uri.fromFile(new File(result.get(0))), Uri.fromFile(new File(targetSealImagePath)));
            cropBuilder.withOptions(createCropOptions());
            cropBuilder.start(this, 10001);
        }
    }

    /**
     * Locks the crop to a 1:1 square of at most 500×500 and writes PNG. PNG can keep an alpha
     * channel, which the transparent-background seal images rely on.
     */
    private UCropBuilder.Options createCropOptions() {
        UCropBuilder.Options options = new UCropBuilder.Options();
        options.setHideBottomControls(true);
        options.setAspectRatio(1.0F, 1.0F);
        options.setMaxSize(500, 500);
        options.setDarkStatusBarBlack(true);
        options.setShowCropGrid(false);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setWarpCropBounds(true);
        options.setShowCropFrame(true);
        return options;
    }

    @Override
    protected String getPageTitle() {
        return "上传印章";
    }

    @Override
    protected View getContentView() {
        binding = UploadOrgSealBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUploadSealPresenter(new OrgUploadSealModel(), this);
    }

    @Override
    public void initData() {
        // Starts the seal-type load. showSealTypes receives the result and selects the first type.
        mPresenter.loadSealTypes(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        binding.uploadLayout.setOnClickListener((v) -> openGallery());
        binding.exampleButton.setOnClickListener((v) -> RouteNavigator.getInstance().build("/seal/OrgUploadSealExampleActivity").navigation());
        // With no uploaded image the user only gets a prompt. Otherwise ClickUtils.isFastClick
        // drops rapid repeat taps, so checkSealMade is not sent twice for one press.
        binding.confirmButton.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(sealImagePath)) {
                showMessage("请先上传印章");
            } else {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.checkSealMade(orgInfo.getOrgId(), selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle("提示")
                .setMessage("仅支持上传已制作好的规范的透明背景印章图片")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Selects the new tab before clearing the old one. The old tab is found by its tag, which
     * showSealTypes set to the type code. The placeholder changes only while no image has been
     * uploaded, so an uploaded seal stays visible when the user switches types.
     */
    private void selectSealType(View tab, SealTypeBean sealTypeBean) {
        tab.setSelected(true);
        if (selectedSealType != null) {
            binding.sealTypeGrid.findViewWithTag(selectedSealType.getSealType()).setSelected(false);
        }
        selectedSealType = sealTypeBean;
        if (TextUtils.isEmpty(sealImagePath)) {
            // "06" is the legal representative seal type
            if ("06".equals(sealTypeBean.getSealType())) {
                binding.sealView.setImageResource(R.mipmap.icon_seal_legal_placeholder);
            } else {
                binding.sealView.setImageResource(R.mipmap.icon_seal_placeholder);
            }
        }
    }

    private void openGallery() {
        // The permission helper passes the picked image paths to cropSelectedImage.
        PermissionHelper.requestStoragePermission(mContext, this::cropSelectedImage);
    }

    @Override
    public void regenerateSeal() {
        mPresenter.uploadSealImage(orgInfo.getOrgId(), sealImagePath, selectedSealType.getSealType(), orgInfo.getGroupId());
    }

    @Override
    public void showMadeSealDialog() {
        // The message embeds the selected type's name. Confirming calls regenerateSeal, and
        // cancelling does nothing.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("印章已存在")
                .setMessage("企业存在生效中的" + selectedSealType.getSealName() + "，是否删除原有印章并制作新的印章？\n删除印章不影响已有授权用户正常使用，如需使用最新印章，请通知企业成员重新申请授权！")
                .setPositiveButton("重新制作", (dialog, which) -> regenerateSeal())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onApplySuccess(ApplyStatusBean statusBean, String fromType) {
        if ("-1".equals(statusBean.getAuditStatus())
                || "01".equals(statusBean.getAuditStatus())) {
            RouteNavigator.getInstance().build("/org/OrgUpdateAuthActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", fromType)
                    .navigation();
        } else {
            RouteNavigator.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", fromType)
                    .navigation();
        }
    }

    @Override
    public void showOcrError(String message) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton("重新上传", (dialog, which) -> binding.uploadLayout.performClick())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showSealTypes(List<SealTypeBean> sealTypeBeans) {
        // Clearing the grid first keeps repeated calls from stacking duplicate tabs. Each tab is
        // tagged with its type code so that selectSealType can find it later.
        binding.sealTypeGrid.removeAllViews();
        for (int i = 0; i < sealTypeBeans.size(); i++) {
            SealTypeBean sealTypeBean = sealTypeBeans.get(i);
            View sealTypeView = View.inflate(mContext, com.calreren.ztb.seal.R.layout.seal_item_type, null);
            binding.sealTypeGrid.addView(sealTypeView);
            TextView nameText = sealTypeView.findViewById(com.calreren.ztb.seal.R.id.tv_type_name);
            nameText.setText(sealTypeBean.getSealName());
            sealTypeView.setTag(sealTypeBean.getSealType());
            sealTypeView.setOnClickListener((v) -> {
                // Tapping the already selected type is ignored, which avoids re-applying the
                // placeholder.
                if (selectedSealType == sealTypeBean) {
                    return;
                }
                selectSealType(sealTypeView, sealTypeBean);
            });
            // Selects the first type automatically, so with at least one type loaded,
            // selectedSealType is set before any confirm.
            if (i == 0) {
                selectSealType(sealTypeView, sealTypeBean);
            }
        }
    }

    @Override
    public void showSealImageUrl(String sealImagePath) {
        // The stored path is what confirm and regenerateSeal submit later.
        this.sealImagePath = sealImagePath;
        ImageLoader.getInstance().loadWithPlaceholder(mContext, this.sealImagePath, binding.sealView);
    }

    @Override
    public void showOcrTipsDialog(String message, String sealImagePath) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton("重新上传", (dialog, which) -> binding.uploadLayout.performClick())
                .setNegativeButton("继续制作", (dialog, which) -> mPresenter.submitSeal(sealImagePath, orgInfo.getOrgId(), selectedSealType.getSealType(), orgInfo.getGroupId()))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 10001 is handled, so a cancelled crop is ignored silently. A
        // null bitmap and any thrown exception both show the same failure message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                try {
                    final Uri resultUri = UCropBuilder.getOutputUri(data);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    if (bitmap != null) {
                        mPresenter.uploadSealBitmap(bitmap);
                    } else {
                        showMessage("图片剪裁失败");
                    }
                } catch (Exception e) {
                    showMessage("图片剪裁失败");
                }
            }
        }
    }
}
