/*
 * Collects an organization's certificate images, compresses and uploads them, then submits the
 * resulting file ids for review. initData loads the org info through the presenter, and
 * showOrgInfo fills the header and sets isLegal, which decides whether the authorization letter is
 * shown and required. Each image slot either asks for storage permission and stores the picked
 * image or, once filled, opens a preview whose delete action returns as an EventBus message that
 * empties the slot. submit checks the slots, compresses on a fixed pool and hands the files to the
 * presenter; onFilesUploaded submits the ids, and onCertificateSubmitted opens the review page.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgUploadCertificateModel;
import com.calreren.ztb.org.mvp.presenter.OrgUploadCertificatePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import databinding.OrgActivityUploadCertificateBinding;

import app.contract.OrgInfoLoadView;

import event.EventMessage;

import app.util.ImageLoader;

import permission2.PermissionHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;

/**
 * 上传认证资料的页面
 */
@Route(path = "/org/OrgUploadCertificateActivity")
public class OrgUploadCertificateActivity extends ZTBBaseLoadingPageActivity<OrgUploadCertificatePresenter> implements OrgInfoLoadView {

    private OrgActivityUploadCertificateBinding binding;
    /**
     * Injected from the "orgId" extra before initData uses it to load the org info; it is also put
     * into the template URL and the final submit call.
     */
    @Autowired
    String orgId;

    private String userId; // 用户ID
    // 文件名
    private String licensePath, authPath, facePath, backPath;
    private String licenseUrl, authUrl, faceUrl, backUrl;
    // 是否是法人组织
    private boolean isLegal;

    @Override
    protected View getContentView() {
        binding = OrgActivityUploadCertificateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUploadCertificatePresenter(new OrgUploadCertificateModel(), this);
    }

    @Override
    public void initData() {
        // Org info arrives later in showOrgInfo; until it does, isLegal stays false and submit
        // treats the authorization letter as required.
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        binding.ivUploadBusiness.setOnClickListener(this);
        binding.ivUploadCertificate.setOnClickListener(this);
        binding.ivUploadFace.setOnClickListener(this);
        binding.ivUploadBack.setOnClickListener(this);
        binding.tvDownloadAuth.setOnClickListener(this);
        ClickUtils.applySingleDebouncing(binding.btnSubmit, v -> submit(v));
    }

    @Override
    public void initView() {
        // userId is read once here and is used only in the authorization template URL.
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every upload slot follows one pattern: a fast-click guard, then permission plus picker
        // while its path is empty, or a preview of the stored image otherwise; the preview index
        // follows the mapping in previewImage.
        if (v.getId() == R.id.ivUploadBusiness) { // 营业执照登记证
            if (util.ClickUtils.isFastClick()) return;
            if (TextUtils.isEmpty(licensePath)) {
                // The picked list is passed as both arguments, so the slot's path and URL both
                // take the same first entry.
                PermissionHelper.requestStoragePermission(mContext, paths -> onLicenseSelected(paths, paths));
            } else {
                previewImage(3);
            }
        } else if (v.getId() == com.calreren.ztb.R.id.ivUploadCertificate) {  // 企业主管理员授权书
            if (util.ClickUtils.isFastClick()) return;
            if (TextUtils.isEmpty(authPath)) {
                PermissionHelper.requestStoragePermission(mContext, paths -> onAuthSelected(paths, paths));
            } else {
                previewImage(4);
            }
        } else if (v.getId() == R.id.ivUploadFace) { // 证件照正面
            if (util.ClickUtils.isFastClick()) return;
            if (TextUtils.isEmpty(facePath)) {
                PermissionHelper.requestStoragePermission(mContext, paths -> onFaceSelected(paths, paths));
            } else {
                previewImage(1);
            }
        } else if (v.getId() == R.id.ivUploadBack) { // 证件照反面
            if (util.ClickUtils.isFastClick()) return;
            if (TextUtils.isEmpty(backPath)) {
                PermissionHelper.requestStoragePermission(mContext, paths -> onBackSelected(paths, paths));
            } else {
                previewImage(2);
            }
        } else if (v.getId() == com.calreren.ztb.R.id.tvDownloadAuth) { // 预览下载授权书
            if (util.ClickUtils.isFastClick()) return;
            // The same URL is passed as both the preview and the share address of the PDF page.
            String url = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate"
                    + "?templateCode=orgMainManagerTrust&orgId=" + orgId + "&userId=" + userId;
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewPdfActivity")
                    .withString("previewUrl", url)
                    .withString("shareUrl", url)
                    .withString("title", "企业主管理员授权书")
                    .navigation();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same 10 that submit passes to ThreadUtils.executeByFixed.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Only "delete" messages are handled; the tag names the slot using the same tags
        // previewImage sends, and setting path and URL to "" returns the slot to empty so the next
        // tap opens the picker again.
        if ("delete".equals(event.getAction())) {
            String tag = event.getData().getString("tag");
            if ("back".equals(tag)) {
                backPath = "";
                backUrl = "";
                binding.ivUploadBack.setImageResource(com.calreren.ztb.common.R.mipmap.icon_upload_back);
            } else if ("face".equals(tag)) {
                facePath = "";
                faceUrl = "";
                binding.ivUploadFace.setImageResource(com.calreren.ztb.common.R.mipmap.icon_upload_face);
            } else if ("business".equals(tag)) {
                licensePath = "";
                licenseUrl = "";
                binding.ivUploadBusiness.setImageResource(R.mipmap.org_icon_upload_license_1);
            } else if ("certificate".equals(tag)) {
                authPath = "";
                authUrl = "";
                binding.ivUploadCertificate.setImageResource(com.calreren.ztb.common.R.mipmap.icon_upload_authorization);
            }
        }
    }

    private void submit(View v) {
        // Checks run in slot order and stop at the first empty slot; the authorization letter is
        // required only when isLegal is false.
        if (TextUtils.isEmpty(licensePath)) {
            showMessage("请上传公司登记证");
        } else if (!isLegal && TextUtils.isEmpty(authPath)) {
            showMessage("请上传企业主管理员授权书");
        } else if (TextUtils.isEmpty(facePath)) {
            showMessage("请上传证件照正面");
        } else if (TextUtils.isEmpty(backPath)) {
            showMessage("请上传证件照反面");
        } else {
            showLoading();
            // zipPhotos is final so the background task can write to it; its four entries are
            // license, authorization, face and back, with "" for the authorization when the org is
            // legal.
            final String[] zipPhotos = new String[4];
            // Runs on the fixed pool of size 10 that onDestroy cancels, so a pending compression
            // task is cancelled along with the page.
            ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<List<String>>() {
                @Override
                public List<String> doInBackground() throws Throwable {
                    List<String> zipPaths = new ArrayList<>();
                    zipPhotos[0] = compress(licensePath);
                    if (!isLegal) { // 组织是法人时，不传授权书
                        zipPhotos[1] = compress(authPath);
                    } else {
                        zipPhotos[1] = "";
                    }
                    zipPhotos[2] = compress(facePath);
                    zipPhotos[3] = compress(backPath);
                    // 添加到压缩图片路径集合中
                    zipPaths.add(zipPhotos[0]);
                    zipPaths.add(zipPhotos[1]);
                    zipPaths.add(zipPhotos[2]);
                    zipPaths.add(zipPhotos[3]);
                    return zipPaths;
                }

                @Override
                public void onSuccess(List<String> paths) {
                    // The presenter gets license, face, back, authorization and an empty fifth
                    // argument, that is indices 0, 2, 3 and 1 of the compressed list.
                    mPresenter.uploadCertificateFiles(paths.get(0), paths.get(2), paths.get(3), paths.get(1), "");
                }
            });
        }
    }

    /**
     * For a legal org the authorization slot went up as "", so only result indices 0 to 2 are read
     * and the fourth id argument is ""; otherwise indices 0 to 3 are passed, and the last three
     * arguments are "" in both branches.
     */
    @Override
    public void onFilesUploaded(List<UploadFileResultBean> fileResultList) {
        // 上传成功
        if (isLegal) {
            mPresenter.submitCertificate(orgId, fileResultList.get(0).getFileId(), fileResultList.get(1).getFileId(),
                    fileResultList.get(2).getFileId(), "", "", "", "");
        } else {
            mPresenter.submitCertificate(orgId, fileResultList.get(0).getFileId(), fileResultList.get(1).getFileId(),
                    fileResultList.get(2).getFileId(), fileResultList.get(3).getFileId(), "", "", "");
        }
    }

    @Override
    public void onCertificateSubmitted() {
        showMessage("提交成功");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterReviewActivity")
                .withString("orgId", orgId).withString("orgType", "01")
                .navigation();
        // Besides finishing itself, the page closes OrgRegisterGuideActivity and
        // OrgEIdRegisterNoticeActivity if they are open.
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        ActivityUtils.finishActivity(OrgEIdRegisterNoticeActivity.class);
        finish();
    }

    /**
     * 用户选择营业执照图片
     *
     * @param zipLocalMedias
     */
    private void onLicenseSelected(List<String> zipLocalMedias, List<String> zipResourceUrls) {
        // Both lists are the same picker result, so path and URL take its first entry; an empty
        // list would throw here.
        licensePath = zipLocalMedias.get(0);
        licenseUrl = zipResourceUrls.get(0);
        ImageLoader.getInstance().loadImage(mContext, licenseUrl, binding.ivUploadBusiness, R.mipmap.org_icon_upload_license_1);
    }

    /**
     * 用户选择授权书图片
     *
     * @param zipLocalMedias
     */
    private void onAuthSelected(List<String> zipLocalMedias, List<String> zipResourceUrls) {
        authPath = zipLocalMedias.get(0);
        authUrl = zipResourceUrls.get(0);
        ImageLoader.getInstance().loadImage(mContext, authUrl, binding.ivUploadCertificate, com.calreren.ztb.common.R.mipmap.icon_upload_authorization);
    }

    /**
     * 用户选择证件照正面图片
     *
     * @param zipLocalMedias
     */
    private void onFaceSelected(List<String> zipLocalMedias, List<String> zipResourceUrls) {
        facePath = zipLocalMedias.get(0);
        faceUrl = zipResourceUrls.get(0);
        ImageLoader.getInstance().loadImage(mContext, faceUrl, binding.ivUploadFace, com.calreren.ztb.common.R.mipmap.icon_upload_face);
    }

    /**
     * 用户选择证件照反面图片
     *
     * @param zipLocalMedias
     */
    private void onBackSelected(List<String> zipLocalMedias, List<String> zipResourceUrls) {
        backPath = zipLocalMedias.get(0);
        backUrl = zipResourceUrls.get(0);
        ImageLoader.getInstance().loadImage(mContext, backUrl, binding.ivUploadBack, com.calreren.ztb.common.R.mipmap.icon_upload_back);
    }

    /**
     * 预览图片
     *
     * @param imageIndex
     */
    private void previewImage(int imageIndex) {
        // A one-item list is built from the slot's URL: 1 is the face, 2 the back, 3 the license
        // and any other value the authorization letter, and the tag tells the preview which slot a
        // later delete event clears.
        List<LocalMedia> imageList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        if (imageIndex == 1) {
            localMedia.setPath(faceUrl);
            imageList.add(localMedia);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) imageList)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        } else if (imageIndex == 2) {
            localMedia.setPath(backUrl);
            imageList.add(localMedia);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) imageList)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (imageIndex == 3) {
            localMedia.setPath(licenseUrl);
            imageList.add(localMedia);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) imageList)
                    .withInt("position", 0)
                    .withString("tag", "business")
                    .navigation();
        } else {
            localMedia.setPath(authUrl);
            imageList.add(localMedia);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", (Serializable) imageList)
                    .withInt("position", 0)
                    .withString("tag", "certificate")
                    .navigation();
        }
    }

    @Override
    protected String getPageTitle() {
        return "授权认证";
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {
        showContentPage();
        binding.tvOrgName.setText(orgInfoBean.getOrgName());
        binding.tvOrgCode.setText(orgInfoBean.getOrgCode());
        // isLegal is true only for the value "01", and the authorization section is made visible
        // only for non-legal orgs, the same rule submit applies.
        isLegal = "01".equals(orgInfoBean.getIsOrgLegal());
        if (!isLegal) {
            binding.layoutAuthorization.setVisibility(View.VISIBLE);
        }
    }
}
