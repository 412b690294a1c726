/*
 * Shows an organization's license image and, when the caller allows editing, lets the user pick a
 * replacement, compress it and upload it. initData shows the image from imageUrl, or a placeholder
 * when there is none. Picking a file stores its path in imagePath and reveals the submit button.
 * Submit runs compress on a fixed pool of size 10 off the main thread, then hands the result to
 * the presenter's uploadLicense. The UploadResultView callbacks keep the first result, request an
 * auth-expiry check and adopt the uploaded URL, and a "delete" event from the preview screen
 * clears the picked path.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.mvp.model.OrgLicenseModel;
import com.calreren.ztb.org.mvp.presenter.OrgLicensePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ImageLoader;
import app.contract.UploadResultView;
import permission2.PermissionHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bank.binding.OrgActivityLicenseBinding;
import event.EventMessage;

/**
 * 企业证件照
 */
@Route(path = "/org/OrgLicenseActivity")
public class OrgLicenseActivity extends ZTBBaseLoadingPageActivity<OrgLicensePresenter> implements UploadResultView {

    /**
     * Injected from the "orgInfo" extra and passed to checkAuthExpired together with the uploaded
     * file id.
     */
    @Autowired
    OrgInfoBean orgInfo;

    /**
     * Filled from the "url" extra. It holds the remote image that is shown and previewed, and
     * clearUploadResults replaces it with the uploaded file URL.
     */
    @Autowired(name = "url")
    String imageUrl;

    /**
     * When true, initView shows the update button and the preview screen may offer deletion.
     */
    @Autowired
    boolean canEdit;

    private OrgActivityLicenseBinding binding;
    /**
     * Local path of the picked image. Empty or null means nothing is picked, which blocks submit
     * and hides the preview's delete option.
     */
    private String imagePath;
    /**
     * First upload result, stored by showUploadResults and read by clearUploadResults.
     * clearUploadResults therefore relies on showUploadResults having run first.
     */
    private UploadFileResultBean uploadResult;

    @Override
    protected View getContentView() {
        binding = OrgActivityLicenseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "企业证件照";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgLicensePresenter(new OrgLicenseModel(), this);
    }

    @Override
    public void initData() {
        showContentPage();
        // An empty or null URL shows only the placeholder resource.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(mContext, imageUrl, binding.ivLicense, R.mipmap.org_icon_license_placeholder);
        } else {
            binding.ivLicense.setImageResource(R.mipmap.org_icon_license_placeholder);
        }
    }

    @Override
    public void initListener() {
        binding.tvUpdate.setOnClickListener(this::onPickImageClick);
        binding.ivLicense.setOnClickListener(this::onPreviewClick);
        // Debounced so that repeated taps on submit do not start several compress-and-upload runs.
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onUploadClick);
    }

    @Override
    public void initView() {
        // Caps the image height at 70% of ScreenUtils.getScreenHeight(). For 2000 the cap is 1400;
        // the int cast drops any fraction.
        binding.ivLicense.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.7));
        // tvUpdate is only ever made visible here. When canEdit is false it keeps the visibility
        // set by the layout.
        if (canEdit) {
            binding.tvUpdate.setVisibility(View.VISIBLE);
        }
    }

    private void onPickImageClick(View view) {
        if (!util.ClickUtils.isFastClick()) {
            pickImage();
        }
    }

    private void onPreviewClick(View view) {
        // Preview opens only when a remote URL exists; the list holds that single URL, shown at
        // position 0.
        if (!TextUtils.isEmpty(imageUrl)) {
            List<LocalMedia> images = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            media.setPath(imageUrl);
            images.add(media);

            // hideDelete is false only when editing is allowed and a local image is picked. For
            // example, canEdit true with an empty imagePath gives hideDelete true.
            ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) images)
                    .withInt("position", 0)
                    .withBoolean("hideDelete", !canEdit || TextUtils.isEmpty(imagePath))
                    .navigation();
        }
    }

    private void onUploadClick(View view) {
        // Covers both cases where no image is available: nothing was picked yet, or a delete event
        // cleared the pick. The user is prompted instead of uploading.
        if (TextUtils.isEmpty(imagePath)) {
            showMessage("请选择企业证件照");
            return;
        }

        // hideLoading appears only in CompressTask.onFail, so the success path leaves the
        // indicator showing after onSuccess.
        showLoading();
        ThreadUtils.executeByFixed(10, new CompressTask(this));
    }

    /**
     * Static nested task that holds the activity explicitly. It runs compress on the picked path
     * on a pool thread and, on success, passes the resulting file path to the presenter's
     * uploadLicense.
     */
    private static class CompressTask extends ThreadUtils.SimpleTask<String> {

        final OrgLicenseActivity activity;

        CompressTask(OrgLicenseActivity activity) {
            this.activity = activity;
        }

        @Override
        public String doInBackground() throws Throwable {
            // imagePath is read when the task runs, not when submit was tapped.
            return activity.compress(activity.imagePath);
        }

        @Override
        public void onSuccess(String filePath) {
            activity.mPresenter.uploadLicense(filePath);
        }

        @Override
        public void onFail(Throwable t) {
            super.onFail(t);
            activity.hideLoading();
            activity.showMessage("文件处理失败，请重试");
        }
    }

    private void onImagePicked(List<String> filePaths) {
        // Only the first returned path is used. An empty first path hides submit, so no missing
        // file can be uploaded.
        if (!TextUtils.isEmpty(filePaths.get(0))) {
            imagePath = filePaths.get(0);
            ImageLoader.getInstance().loadImage(mContext, imagePath, binding.ivLicense, R.mipmap.org_icon_license_placeholder);
            binding.tvSubmit.setVisibility(View.VISIBLE);
        } else {
            showMessage("图片丢失，请重新选择");
            binding.tvSubmit.setVisibility(View.GONE);
        }
    }

    private void pickImage() {
        // onImagePicked is handed to the helper as the callback that receives the picked file
        // paths.
        PermissionHelper.requestStoragePermission(mContext, this::onImagePicked);
    }

    @Override
    public boolean useEventBus() {
        // Returning true requests event-bus registration, which onEventBus depends on to receive
        // messages.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        // A "delete" event clears the picked image, reloads the view with an empty path so the
        // placeholder shows, and hides submit.
        if ("delete".equals(msg.getType())) {
            imagePath = "";
            ImageLoader.getInstance().loadImage(mContext, imagePath, binding.ivLicense, R.mipmap.org_icon_license_placeholder);
            binding.tvSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadResults(List<UploadFileResultBean> resultBeans) {
        // Only the first upload result is used: its file id goes to the auth-expiry check along
        // with orgInfo, and the bean is kept for clearUploadResults.
        mPresenter.checkAuthExpired(orgInfo, resultBeans.get(0).getFileId());
        uploadResult = resultBeans.get(0);
    }

    @Override
    public void clearUploadResults() {
        // The shown image now comes from the server URL, so later previews use it; imagePath
        // itself is left unchanged.
        imageUrl = uploadResult.getFileUrl();
        binding.tvSubmit.setVisibility(View.GONE);
        showMessage("上传成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same number 10 as ThreadUtils.executeByFixed in onUploadClick; the two must stay
        // equal.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }
}
