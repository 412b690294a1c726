/*
 * Collects identity-document photos for the user described by userInfo, uploads them and submits
 * the certification request. Tapping an empty image slot asks for storage permission and loads the
 * picked image; tapping a filled slot opens a preview, and a matching "delete" event through
 * onEventBus clears that slot. Submitting validates the slots, compresses the images on a fixed
 * pool of 10 threads, then chains presenter calls: uploadIdCardImages, showUploadResult,
 * submitCertification, showCommonResult, loadUserInfo and finally showUserInfo, which routes by
 * verifyType and closes this page. onResume and onSubmitClick both derive verifyType from the
 * identity type.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.ProfileEditView;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.R;
import app.util.ImageLoader;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.UserInfo;
import event.EventMessage;
import permission2.PermissionHelper;
import router.RouteNavigator;
import usersession.UserSessionManager;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import user.binding.ActivityCertificationCommitBinding;
import com.calreren.ztb.user.mvp.model.CertificationCommitModel;
import com.calreren.ztb.user.mvp.presenter.CertificationCommitPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 信息认证资料提交页
 */
@Route(path = "/user/CertificationCommitActivity")
public class CertificationCommitActivity extends ZTBBaseLoadingPageActivity<CertificationCommitPresenter> implements ProfileEditView {

    private ActivityCertificationCommitBinding binding;
    /**
     * Local paths of the picked images. An empty string marks a slot with no image; the click
     * handlers and onSubmitClick test for it, and onEventBus restores it.
     */
    private String faceImagePath = "";
    private String backImagePath = "";
    private String holdImagePath = "";
    /**
     * File ids from the upload result. They are kept only in the non-"00" branch of
     * showUploadResult, so submitManualReview can resend them.
     */
    private String faceFileId;
    private String holdFileId;
    /**
     * showUserInfo reads this to choose the next page. onResume and onSubmitClick overwrite it
     * from the identity type, and submitManualReview forces it to "01".
     */
    private String verifyType = "00";//01：人工审核，00：立即认证

    /**
     * Injected from the "userInfo" intent extra. onResume, onSubmitClick and showUploadResult
     * dereference it without a null check, so the page must be opened with that extra.
     */
    @Autowired
    UserInfo userInfo;

    private void onFaceClick(View view) {
        // Drops taps that follow the previous one too quickly, so a double tap cannot start two
        // permission requests or two previews.
        if (util.ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(faceImagePath)) {
            // Only the first returned path is used, so the callback needs the list to hold at
            // least one entry.
            PermissionHelper.requestStoragePermission(mContext, new PermissionHelper.MediaPathsListener() {
                @Override
                public void onSuccess(List<String> paths) {
                    faceImagePath = paths.get(0);
                    ImageLoader.getInstance().loadImage(mContext, faceImagePath, binding.ivUploadFace, R.mipmap.icon_upload_face);
                }
            });
        } else {
            // Type 1 falls into previewImage's default branch, which shows the front photo.
            previewImage(1);
        }
    }

    /**
     * Same pick-or-preview flow as onFaceClick, but for the back photo. onResume shows this row
     * only for identity type "00".
     */
    private void onBackClick(View view) {
        if (util.ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            PermissionHelper.requestStoragePermission(mContext, new PermissionHelper.MediaPathsListener() {
                @Override
                public void onSuccess(List<String> paths) {
                    backImagePath = paths.get(0);
                    ImageLoader.getInstance().loadImage(mContext, backImagePath, binding.ivUploadBack, R.mipmap.icon_upload_back);
                }
            });
        } else {
            previewImage(2);
        }
    }

    /**
     * Same pick-or-preview flow for the hand-held photo. Its placeholder comes from the user
     * module's resources rather than the common ones.
     */
    private void onHoldClick(View view) {
        if (util.ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(holdImagePath)) {
            PermissionHelper.requestStoragePermission(mContext, new PermissionHelper.MediaPathsListener() {
                @Override
                public void onSuccess(List<String> paths) {
                    holdImagePath = paths.get(0);
                    ImageLoader.getInstance().loadImage(mContext, holdImagePath, binding.ivUploadHold, com.calreren.ztb.user.R.mipmap.user_icon_upload_hold);
                }
            });
        } else {
            previewImage(3);
        }
    }

    /**
     * The checks run in order and stop at the first missing image: front, then back (only when the
     * identity type is "00"), then hand-held.
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(faceImagePath)) {
            showMessage("请上传证件照正面");
            return;
        }

        if ("00".equals(userInfo.getIdentityType()) && TextUtils.isEmpty(backImagePath)) {
            showMessage("请上传证件照反面");
            return;
        }

        if (TextUtils.isEmpty(holdImagePath)) {
            showMessage("请上传手持证件照");
            return;
        }

        // Identity types "00" and "99" go to manual review ("01"); any other type is certified at
        // once ("00"). This matches what onResume already set.
        if ("00".equals(userInfo.getIdentityType())
                || "99".equals(userInfo.getIdentityType())) {
            verifyType = "01";
        } else {
            verifyType = "00";
        }
        showLoading();
        // Compression runs on the fixed pool of size 10, which onDestroy cancels.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<List<String>>() {

            @Override
            public List<String> doInBackground() throws Throwable {
                // The list always has three entries, in face, back, hold order, and the back entry
                // stays "" unless the identity type is "00". For example, type "99" hands the
                // presenter (face, "", hold).
                List<String> filePath = new ArrayList<>();
                String compressFacePath = compress(faceImagePath);
                String compressBackPath = "";

                String compressHoldPath = "";
                if ("00".equals(userInfo.getIdentityType())) {
                    compressBackPath = compress(backImagePath);
                }
                compressHoldPath = compress(holdImagePath);
                filePath.add(compressFacePath);
                filePath.add(compressBackPath);
                filePath.add(compressHoldPath);
                return filePath;
            }

            @Override
            public void onSuccess(List<String> filePath) {
                // The upload result comes back through showUploadResult.
                mPresenter.uploadIdCardImages(filePath.get(0), filePath.get(1), filePath.get(2));
            }

            @Override
            public void onFail(Throwable t) {
                // The loading state is cleared here because no presenter callback follows a failed
                // compression.
                super.onFail(t);
                hideLoading();
                showMessage("文件处理失败，请重试");
            }
        });
    }

    /**
     * 提交人工审核
     */
    private void submitManualReview(DialogInterface dialog, int which) {
        // Resends the stored face and hold file ids with an empty back id and verifyType "01". It
        // relies on faceFileId and holdFileId having been set by the non-"00" branch of
        // showUploadResult.
        verifyType = "01";
        showLoading();
        mPresenter.submitCertification(userInfo, faceFileId, "", holdFileId, verifyType);
    }

    /**
     * Type 2 previews the back image, 3 the hand-held one, and any other value the front. Each tag
     * sent along must match a branch in onEventBus ("back", "hold", otherwise front) so that a
     * delete clears the right slot.
     */
    private void previewImage(int type) {
        ArrayList<LocalMedia> images = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        if (type == 2) {
            localMedia.setPath(backImagePath);
            images.add(localMedia);
            RouteNavigator.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", images)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (type == 3) {
            localMedia.setPath(holdImagePath);
            images.add(localMedia);
            RouteNavigator.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", images)
                    .withInt("position", 0)
                    .withString("tag", "hold")
                    .navigation();
        } else {
            localMedia.setPath(faceImagePath);
            images.add(localMedia);
            RouteNavigator.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", images)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        }
    }

    @Override
    protected View getContentView() {
        // binding is created here, and every handler and onResume use it, so this must run before
        // them.
        binding = ActivityCertificationCommitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "信息认证";
    }

    @Override
    public void initContract() {
        mPresenter = new CertificationCommitPresenter(new CertificationCommitModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The three image slots use plain listeners with the isFastClick guard inside, while the
        // submit button is debounced by ClickUtils instead.
        binding.ivUploadFace.setOnClickListener(this::onFaceClick);
        binding.ivUploadBack.setOnClickListener(this::onBackClick);
        binding.ivUploadHold.setOnClickListener(this::onHoldClick);
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onSubmitClick);
    }

    @Override
    public void initView() {
        showContentPage();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Targets the same pool of 10 used in onSubmitClick, so compression started there is
        // cancelled along with the page.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this page into event delivery, which onEventBus depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Only "delete" events are handled. A tag other than "back" or "hold", including null,
        // clears the front image.
        if ("delete".equals(event.getType())) {
            String tag = event.getData().getString("tag");
            if ("back".equals(tag)) {
                backImagePath = "";
                binding.ivUploadBack.setImageResource(R.mipmap.icon_upload_back);
            } else if ("hold".equals(tag)) {
                holdImagePath = "";
                binding.ivUploadHold.setImageResource(com.calreren.ztb.user.R.mipmap.user_icon_upload_hold);
            } else {
                faceImagePath = "";
                binding.ivUploadFace.setImageResource(R.mipmap.icon_upload_face);
            }
        }
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> imageList) {
        //身份类型 00 时同时上传了反面
        if ("00".equals(userInfo.getIdentityType())) {
            // For type "00" the list is read as face, back and hold at indices 0 to 2, and manual
            // review "01" is requested.
            mPresenter.submitCertification(userInfo, imageList.get(0).getFileId(), imageList.get(1).getFileId(), imageList.get(2).getFileId(), "01");
        } else {
            // Otherwise only two entries are read, face at index 0 and hand-held at index 1. Their
            // ids are kept for a possible manual-review resubmission.
            faceFileId = imageList.get(0).getFileId();
            holdFileId = imageList.get(1).getFileId();
            mPresenter.submitCertification(userInfo, faceFileId, "", holdFileId, verifyType);
        }

    }

    @Override
    public void showCommonResult(CommonBean baseCommonBean) {
        // Success reloads the user profile, and its arrival in showUserInfo ends the flow; the
        // loading state stays shown until then.
        if (baseCommonBean.isSuccess()) {
            mPresenter.loadUserInfo();
        } else {
            hideLoading();
            //如果需要二次人工接入
            if ("01".equals(baseCommonBean.getManualServiceStatus())) {
                // Status "01" offers a resubmission through submitManualReview, and cancelling
                // only closes the dialog.
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle("提示")
                        .setMessage(baseCommonBean.getMessage())
                        .setPositiveButton("转人工审核", (dialog, which) -> submitManualReview(dialog, which))
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                // Any other failure just shows the server message.
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle("提示")
                        .setMessage(baseCommonBean.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Stores the fresh profile, opens the review page when verifyType is "01" and the success
        // page otherwise, then closes both the basic-info page and this one.
        UserSessionManager.getInstance().saveUserInfo(this, userInfo);
        if ("01".equals(verifyType)) {
            RouteNavigator.getInstance().build("/user/VerifyReviewActivity").navigation();
        } else {
            RouteNavigator.getInstance().build("/user/AuthSuccessActivity").navigation();
        }
        ActivityUtils.finishActivity(BasicInfoCommitActivity.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a preview, so verifyType, the back-row
        // visibility and the button text are reset from the identity type each time.
        if ("00".equals(userInfo.getIdentityType())) {
            verifyType = "01";
            binding.rlUploadBack.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText("提交人工审核");
        } else if ("99".equals(userInfo.getIdentityType())) {
            binding.rlUploadBack.setVisibility(View.GONE);
            verifyType = "01";
            binding.tvSubmit.setText("提交人工审核");
        } else {
            binding.rlUploadBack.setVisibility(View.GONE);
            verifyType = "00";
            binding.tvSubmit.setText("立即认证");
        }

        binding.tvName.setText(userInfo.getRealName());

        binding.tvIdNumber.setText(userInfo.getIdNumber());
    }
}
