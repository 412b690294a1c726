/*
 * Turns a photographed seal into an uploadable image for an organization. After a type is picked
 * from the grid, the camera button requests camera permission and opens the seal camera screen for
 * a result. onActivityResult crops the returned file to a square and passes the bitmap to
 * scanSealBitmap. showOcrResult stores the raw capture, and triggerRecognize sends it to scanSeal
 * with the current color; showScanResult stores and displays a processed image path. Confirm needs
 * that processed path, calls checkSealMade, and the existing-seal dialog leads to submitSeal.
 * Changing the type, or changing the color once a capture exists, clears the processed path.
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
import app.util.ImageLoader;
import app.util.PermissionRequester;
import app.common.AppDirectories;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.bean.SealTypeBean;
import com.calreren.ztb.seal.mvp.model.OrgScanSealModel;
import com.calreren.ztb.seal.mvp.presenter.OrgScanSealPresenter;
import com.calreren.ztb.seal.mvp.view.widget.UCropBuilder;

import util.ClickUtils;
import seal.binding.ScanOrgSealBinding;
import sealcontract.OrgScanSealView;

import java.io.File;
import java.util.List;

@Route(path = "/seal/OrgScanSealActivity")
public class OrgScanSealActivity extends ZTBBaseLoadingPageActivity<OrgScanSealPresenter> implements OrgScanSealView {

    ScanOrgSealBinding binding;

    @Autowired
    OrgInfoBean orgInfo;
    private SealTypeBean selectedSealType;
    /**
     * Starts red to match the red button selected in initView. The color buttons change it, and
     * only an actual change triggers recognition again.
     */
    private int sealColor = Color.RED;
    /**
     * Path of the processed seal image, set only by showScanResult. It is cleared on a type change
     * and by triggerRecognize, and confirm refuses to continue while it is empty.
     */
    private String uploadedPath;
    /**
     * The raw image from showOcrResult, on which recognition can be run again. It is cleared on a
     * type change, and while it is null triggerRecognize does nothing.
     */
    private String capturedPath;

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
        mPresenter = new OrgScanSealPresenter(new OrgScanSealModel(),this);
    }

    @Override
    public void initData() {
        mPresenter.loadSealTypes(orgInfo.getOrgId());

    }

    @Override
    public void initListener() {
        binding.redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.redButton.setSelected(true);
                binding.blueButton.setSelected(false);
                // Tapping the color that is already active sends no new scan request.
                if (sealColor != Color.RED) {
                    sealColor = Color.RED;
                    triggerRecognize();
                }
            }
        });
        binding.blueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.redButton.setSelected(false);
                binding.blueButton.setSelected(true);
                if (sealColor != Color.BLUE) {
                    sealColor = Color.BLUE;
                    triggerRecognize();
                }
            }
        });
        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()){
                    return;
                }
                // The camera is not opened without a type, because the camera screen receives the
                // selected type.
                if (selectedSealType == null) {
                    showMessage("请选择印章类型");
                    return;
                }
                // If permission is granted, the seal camera screen opens for a result with
                // REQ_SCAN_SEAL, which onActivityResult handles. If it is denied, a permission tip
                // is shown.
                PermissionRequester.request(Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ARouter.getInstance()
                                .build("/seal/SealCameraActivity")
                                .withSerializable("sealType", selectedSealType)
                                .navigation(getActivity(), REQ_SCAN_SEAL);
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
                // This is checked before the fast-click guard, so the prompt to photograph the
                // seal appears on every tap.
                if (TextUtils.isEmpty(uploadedPath)) {
                    showMessage("请拍摄印章");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.checkSealMade(orgInfo.getOrgId(),selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {
        binding.redButton.setSelected(true);
        binding.colorTitle.setText("印章颜色");
    }

    private void selectSealType(View view, SealTypeBean sealType) {
        view.setSelected(true);
        if (selectedSealType != null) {
            binding.sealTypeGrid.findViewWithTag(selectedSealType.getSealType()).setSelected(false);
        }
        selectedSealType = sealType;
        // Any capture or processed image from the previous type is discarded. The placeholder
        // switches to the legal-seal image for type "06" and to the generic one otherwise.
        capturedPath = null;
        uploadedPath = null;
        binding.sealView.setImageResource("06".equals(sealType.getSealType()) ? R.mipmap.icon_seal_legal_placeholder : R.mipmap.icon_seal_placeholder);
    }

    @Override
    public void showSealMade() {
        // The positive button submits through submitSeal; the negative button has no listener.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("印章已存在")
                .setMessage("企业存在生效中的"+selectedSealType.getSealName()+"，是否删除原有印章并制作新的印章？\n删除印章不影响已有授权用户正常使用，如需使用最新印章，请通知企业成员重新申请授权！")
                .setPositiveButton("作废并制作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSeal();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showSealTypes(List<SealTypeBean> sealTypes) {
        // Cleared first so a repeated call replaces the items. Each item is tagged with its type
        // code so that selectSealType can find it later.
        binding.sealTypeGrid.removeAllViews();
        for (int i = 0; i < sealTypes.size(); i++) {
            final SealTypeBean sealType = sealTypes.get(i);
            final View item = View.inflate(mContext,com.calreren.ztb.seal.R.layout.seal_item_type,null);
            binding.sealTypeGrid.addView(item);
            ((TextView)item.findViewById(com.calreren.ztb.seal.R.id.tv_type_name)).setText(sealType.getSealName());
            item.setTag(sealType.getSealType());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedSealType == sealType) {
                        return;
                    }
                    selectSealType(item, sealType);
                }
            });

            // The first type is selected automatically, which also resets both paths.
            if (i == 0) {
                selectSealType(item, sealType);
            }
        }
    }

    @Override
    public void submitSeal() {
        // Uploads the processed image path, not the raw capture.
        mPresenter.uploadSealImage(orgInfo.getOrgId(),uploadedPath,selectedSealType.getSealType(),orgInfo.getGroupId());
    }

    @Override
    public void showScanResult(String path) {
        // Only the processed path is kept for upload, and the same image is shown in the preview.
        uploadedPath = path;
        ImageLoader.getInstance().loadWithPlaceholder(mContext, path, binding.sealView);
    }

    @Override
    public void showOcrResult(String rawPath) {
        // The raw path is kept so that a later color change can run recognition again on the same
        // capture without a new photo.
        capturedPath = rawPath;
        triggerRecognize();
    }

    @Override
    public void showOcrError(String message) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs the camera button's handler again, including its fast-click guard,
                        // type check and permission request.
                        binding.cameraButton.performClick();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showOcrConfirm(String message, final String sealPath) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(message)
                .setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.cameraButton.performClick();
                    }
                })
                .setNegativeButton("继续制作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continuing submits the sealPath handed to this dialog through
                        // submitSealWithAuth. It does not use uploadedPath and skips the
                        // existing-seal check.
                        mPresenter.submitSealWithAuth(sealPath, orgInfo.getOrgId(), selectedSealType.getSealType(), orgInfo.getGroupId());
                    }
                })
                .show();
    }

    @Override
    public void showApplyStatus(ApplyStatusBean applyStatusBean, String orderNo) {
        // An audit status of "-1" or "01" opens the authorization update screen, and any other
        // status opens the review screen. orderNo is passed as "fromType".
        if ("-1".equals(applyStatusBean.getAuditStatus()) ||
                "01".equals(applyStatusBean.getAuditStatus())) {
            ARouter.getInstance().build("/org/OrgUpdateAuthActivity").withSerializable("orgInfo", orgInfo)
                    .withString("fromType", orderNo)
                    .navigation();
        } else {
            ARouter.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfo)
                    .withString("fromType", orderNo)
                    .navigation();
        }
    }

    // re-runs recognition of the captured image with the current color
    private void triggerRecognize() {
        // Clearing uploadedPath first blocks confirm while a new result is pending. With no
        // capture yet, nothing is cleared and no request is sent.
        if (capturedPath != null) {
            uploadedPath = null;
            showLoading();
            mPresenter.scanSeal(sealColor, capturedPath);
        }
    }

    /**
     * The two request codes must differ so that onActivityResult can tell the camera result from
     * the crop result.
     */
    private static final int REQ_CROP = 10001;
    private static final int REQ_SCAN_SEAL = 10002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, such as a cancelled camera or crop, is ignored and leaves the
        // state unchanged.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQ_SCAN_SEAL) {
            if (null != data) {
                // The camera screen returns its file path under "result".
                String path = data.getStringExtra("result");
                // The crop target is a new PNG in the seal directory, named by the current time in
                // milliseconds, so each crop writes a separate file.
                String destPath = AppDirectories.getInstance().getSealDirectory(mContext) +
                        File.separator + System.currentTimeMillis() + ".png";
                UCropBuilder crop = UCropBuilder.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(destPath)));
                crop.withOptions(createCropOptions());
                crop.start(OrgScanSealActivity.this, REQ_CROP);
            }
        } else if (requestCode == REQ_CROP) {
            // A failure to get the output URI, an unreadable file and a null bitmap all end in the
            // same crop-failure message. Only a decoded bitmap reaches scanSealBitmap.
            try {
                Uri uri = UCropBuilder.getOutputUri(data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                if (bitmap != null) {
                    mPresenter.scanSealBitmap(bitmap);
                } else {
                    showMessage("图片剪裁失败");
                }
            } catch (Exception e) {
                showMessage("图片剪裁失败");
            }
        }
    }

    /**
     * Crops to a 1:1 square, draws the frame but no grid, and shows no bottom controls.
     */
    private UCropBuilder.Options createCropOptions() {
        UCropBuilder.Options options = new UCropBuilder.Options();
        options.setHideBottomControls(true);
        options.setAspectRatio(1f, 1f);
        options.setDarkStatusBarBlack(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(true);
        return options;
    }
}
