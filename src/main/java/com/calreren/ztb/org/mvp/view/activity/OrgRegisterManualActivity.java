/*
 * Collects three images for manual company review: a business license and the front and back of
 * the legal representative's id. It then uploads them and submits the registration. Tapping an
 * empty slot requests storage permission and keeps the first returned path; tapping a filled slot
 * opens the preview screen, and a "delete" EventMessage with the matching tag empties the slot.
 * Submit checks all three paths, compresses them on a fixed pool of 10 and hands them to the
 * presenter; onFilesUploaded then submits orgInfo's data with the three file ids.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgRegisterManualModel;
import com.calreren.ztb.org.mvp.presenter.OrgRegisterManualPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ImageLoader;

import app.bank.binding.RegisterManualBinding;

import app.contract.OrgFileUploadView;

import event.EventMessage;

import permission2.PermissionHelper;


@Route(path = "/org/OrgRegisterManualActivity")
public class OrgRegisterManualActivity extends ZTBBaseLoadingPageActivity<OrgRegisterManualPresenter> implements OrgFileUploadView {

    private RegisterManualBinding binding;

    /**
     * Package-private so the injector in this package can set it; agreeClean is passed unchanged
     * to submitOrgRegister.
     */
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    String agreeClean;

    /**
     * Null or empty means the slot has no image; TextUtils.isEmpty treats both alike, and
     * onEventBus resets a slot to empty.
     */
    private String facePhotoPath;
    private String backPhotoPath;
    private String licensePath;

    /**
     * Only the first path is kept; the list needs at least one entry or get(0) throws.
     */
    private void onLicenseSelected(List<String> data) {
        licensePath = data.get(0);
        ImageLoader.getInstance().loadImage(mContext, licensePath, binding.ivUploadBusiness, R.mipmap.org_icon_upload_license_1);
    }

    private void onFaceSelected(List<String> data) {
        facePhotoPath = data.get(0);
        ImageLoader.getInstance().loadImage(mContext, facePhotoPath, binding.ivUploadFace, com.calreren.ztb.common.R.mipmap.icon_upload_face);
    }

    private void onBackSelected(List<String> data) {
        backPhotoPath = data.get(0);
        ImageLoader.getInstance().loadImage(mContext, backPhotoPath, binding.ivUploadBack, com.calreren.ztb.common.R.mipmap.icon_upload_back);
    }

    private void onSubmitClick(View v) {
        // The checks stop at the first missing image, in license, face, back order, so no
        // compression starts until all three exist.
        if (TextUtils.isEmpty(licensePath)) {
            showMessage("请上传企业证件照");
            return;
        }
        if (TextUtils.isEmpty(facePhotoPath)) {
            showMessage("请上传法定代表人证件照正面");
            return;
        }
        if (TextUtils.isEmpty(backPhotoPath)) {
            showMessage("请上传法定代表人证件照反面");
            return;
        }
        // Loading is shown before the background work; on this path CompressImagesTask.onFail is
        // what hides it again.
        showLoading();
        // The 10 here must match ThreadUtils.getFixedPool(10) in onDestroy.
        ThreadUtils.executeByFixed(10, new CompressImagesTask());
    }

    // Compresses the three selected images off the main thread, then uploads them
    private class CompressImagesTask extends ThreadUtils.SimpleTask<List<String>> {
        @Override
        public List<String> doInBackground() throws Throwable {
            // The order license, face, back is fixed; onSuccess and onFilesUploaded read by index 0, 1 and
            // 2.
            List<String> result = new ArrayList<>();

            String filePath1 = compress(licensePath);
            String filePath2 = compress(facePhotoPath);
            String filePath3 = compress(backPhotoPath);

            result.add(filePath1);
            result.add(filePath2);
            result.add(filePath3);
            return result;
        }

        @Override
        public void onSuccess(List<String> result) {
            mPresenter.uploadLicenseImages(result.get(0), result.get(1), result.get(2));
        }

        @Override
        public void onFail(Throwable t) {
            // Hiding loading here unblocks the page so the user can tap submit again.
            super.onFail(t);
            hideLoading();
            showMessage("文件处理失败，请重试");
        }
    }

    /**
     * Tags 1, 2 and 3 map to face, back and license; any other value does nothing. The tag string
     * sent, "face", "back" or "business", is what onEventBus matches to clear that slot.
     */
    private void previewImage(int tag) {
        ArrayList<LocalMedia> result = new ArrayList<LocalMedia>();
        LocalMedia image = new LocalMedia();
        if(tag == 1) {
            image.setPath(facePhotoPath);
            result.add(image);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", result)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        } else if (tag == 2) {
            image.setPath(backPhotoPath);
            result.add(image);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", result)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (tag == 3) {
            image.setPath(licensePath);
            result.add(image);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", result)
                    .withInt("position", 0)
                    .withString("tag", "business")
                    .navigation();
        }
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> fileResultList) {
        // When getIsOrgLegal() is "00", the representative's name and id are sent. Any other
        // value, null included since equals is called on the literal, sends "" for both.
        mPresenter.submitOrgRegister(orgInfo.getOrgName(), orgInfo.getOrgCode(),
                orgInfo.getRegionCode(), "00".equals(orgInfo.getIsOrgLegal()) ? orgInfo.getLegalRealName() : "",
                "00".equals(orgInfo.getIsOrgLegal()) ? orgInfo.getLegalIdNumber() : "",
                orgInfo.getIsOrgLegal(), agreeClean,
                fileResultList.get(0).getFileId(), fileResultList.get(1).getFileId(),
                fileResultList.get(2).getFileId());
    }

    @Override
    protected View getContentView() {
        binding = RegisterManualBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterManualPresenter(new OrgRegisterManualModel(), this);
    }

    @Override
    public void initListener() {
        // These three route to the onClick override below, which branches on view id.
        binding.ivUploadBusiness.setOnClickListener(this);
        binding.ivUploadFace.setOnClickListener(this);
        binding.ivUploadBack.setOnClickListener(this);
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onSubmitClick);
        binding.tvCheckExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgCheckExampleActivity")
                        .withInt("exampleType", 1)
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        showContentPage();
    }

    @Override
    protected String getPageTitle() {
        return "信息审核";
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each slot ignores taps that util.ClickUtils.isFastClick flags, then picks or previews
        // depending on whether a path is held.
        if (v.getId() == R.id.ivUploadBusiness) {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(licensePath)) {
                    PermissionHelper.requestStoragePermission(mContext, this::onLicenseSelected);
                } else {
                    previewImage(3);
                }
            }
        } else if (v.getId() == R.id.ivUploadFace) {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(facePhotoPath)) {
                    PermissionHelper.requestStoragePermission(mContext, this::onFaceSelected);
                } else {
                    previewImage(1);
                }
            }
        } else if (v.getId() == R.id.ivUploadBack) {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(backPhotoPath)) {
                    PermissionHelper.requestStoragePermission(mContext, this::onBackSelected);
                } else {
                    previewImage(2);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on that pool, so a compression still pending when the screen closes does
        // not go on to call the presenter.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    /**
     * Delivered on the main thread, so it can reset the ImageViews directly; a slot changes only
     * when the Bundle's "tag" matches one of the three strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        if ("delete".equals(message.getType())) {
            Bundle bundle = message.getData();
            String tag = bundle.getString("tag");
            if ("back".equals(tag)) {
                backPhotoPath = "";
                binding.ivUploadBack.setImageResource(com.calreren.ztb.common.R.mipmap.icon_upload_back);
            } else if ("face".equals(tag)) {
                facePhotoPath = "";
                binding.ivUploadFace.setImageResource(com.calreren.ztb.common.R.mipmap.icon_upload_face);
            } else if ("business".equals(tag)) {
                licensePath = "";
                binding.ivUploadBusiness.setImageResource(R.mipmap.org_icon_upload_license_1);
            }
        }
    }

    /**
     * Returning true opts this screen into EventBus delivery, which onEventBus relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
