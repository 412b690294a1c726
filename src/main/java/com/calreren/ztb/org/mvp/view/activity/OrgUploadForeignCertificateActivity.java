/*
 * Collects a foreign company's certificate application: a business certificate image, the legal
 * representative's front and back ID images and, depending on two flags, a main-manager letter and
 * a legal-seal letter. Chosen image paths are kept in fields, cleared by "delete" EventBus
 * messages and checked in submitForm. A background task compresses everything into a five-slot
 * list that goes to the presenter's uploadCertificateFiles. The file IDs that arrive in
 * onFilesUploaded go on to submitCertificate, and onCertificateSubmitted opens the review page.
 * isOrgLegal, set through showOrgInfo after initData, and legalAuthType decide which letters are
 * required and sent.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgUploadCertificateModel;
import com.calreren.ztb.org.mvp.presenter.OrgUploadCertificatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import databinding.OrgUploadCertificateBinding;


import app.contract.OrgInfoLoadView;

import app.util.ImageLoader;

import permission2.PermissionHelper;

import event.EventMessage;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * -- 境外企业证件认证申请
 */
@Route(path = "/org/OrgUploadCertificateActivity")
public class OrgUploadForeignCertificateActivity extends ZTBBaseLoadingPageActivity<OrgUploadCertificatePresenter> implements OrgInfoLoadView {
    /**
     * Filled from the intent extras; used to load org info, in the template preview URLs, in the
     * submission and when opening the review page.
     */
    @Autowired
    String orgId;
    private OrgUploadCertificateBinding binding;
    /**
     * Local paths of the picked images; null or empty means nothing is chosen, so a click opens
     * the picker instead of the preview and submitForm refuses to continue.
     */
    private String backImagePath;
    private String faceImagePath;
    private String businessImagePath;
    // "00"：未开启法定代表人电子签章授权，"01"：已开启
    private String legalAuthType = "00";
    /**
     * Cached in initView and read when a template download listener builds its preview URL.
     */
    private String userId;
    /**
     * Stays false until showOrgInfo runs, so until org info arrives the main-manager letter counts
     * as required.
     */
    private boolean isOrgLegal;

    @Override
    protected String getPageTitle() {
        return "企业证件照认证";
    }

    @Override
    protected View getContentView() {
        binding = OrgUploadCertificateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUploadCertificatePresenter(new OrgUploadCertificateModel(),this);
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        binding.businessLicenseImage.setOnClickListener(this);
        binding.faceImage.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        // Single debouncing stops rapid repeated taps from starting several compress-and-upload
        // runs at once.
        ClickUtils.applySingleDebouncing(binding.submitButton, this::submitForm);
        binding.legalSealCheckBox.setOnCheckedChangeListener(this::onLegalAuthCheckedChanged);
        binding.exampleLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/org/OrgCheckExampleActivity")
                        .withInt("exampleType", 1)
                        .navigation();
            }
        });

        binding.mainManagerTrustView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String code, String validityPeriod) {
                // The URL is built by plain concatenation, e.g. code "T1" and validityPeriod "1"
                // give base_url +
                // "appserver/common/getPdfTemplate?templateCode=T1&orgId=…&userId=…&validityPeriod=1".
                String previewUrl = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate?templateCode=" + code
                        + "&orgId=" + orgId
                        + "&userId=" + userId
                        + "&validityPeriod=" + validityPeriod;
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", "企业认证授权书")
                        .navigation();
            }
        });
        binding.legalSealTrustView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String code, String validityPeriod) {
                // Same URL scheme as the main-manager letter; only the preview title differs.
                String previewUrl = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate?templateCode=" + code
                        + "&orgId=" + orgId
                        + "&userId=" + userId
                        + "&validityPeriod=" + validityPeriod;
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", "企业法定代表人电子签章授权书")
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
    }

    private void submitForm(View view) {
        // Checks run in a fixed order and only the first gap is reported, e.g. with no business
        // image and no front ID image, only the business-image message shows.
        if (TextUtils.isEmpty(businessImagePath)) {
            showMessage("请上传企业证件照");
            return;
        }
        // The main-manager letter is only required while isOrgLegal is false.
        if (!isOrgLegal && TextUtils.isEmpty(binding.mainManagerTrustView.getFilePath())) {
            showMessage("请上传企业认证授权书");
            return;
        }
        // The legal-seal letter is only required while the checkbox has set legalAuthType to "01".
        if ("01".equals(legalAuthType) && TextUtils.isEmpty(binding.legalSealTrustView.getFilePath())) {
            showMessage("请上传法定代表人电子签章授权书");
            return;
        }
        if (TextUtils.isEmpty(faceImagePath)) {
            showMessage("请上传法定代表人证件照正面");
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            showMessage("请上传法定代表人证件照反面");
            return;
        }
        // The loading view stays up after this; onFail hides it if compression throws.
        showLoading();
        // Runs on the fixed pool of size 10 that onDestroy cancels, keeping file compression off
        // the main thread.
        ThreadUtils.executeByFixed(10, new CompressCertificatesTask(this));
    }

    /**
     * Sets legalAuthType, which submitForm, CompressCertificatesTask and onFilesUploaded all read,
     * so validation, compression and submission agree on whether the legal-seal letter is
     * included.
     */
    private void onLegalAuthCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            legalAuthType = "01";
            binding.legalSealTrustView.setVisibility(View.VISIBLE);
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("法定代表人电子签章授权说明")
                    .setMessage("授权主管理员在特定情况下代替法定代表人进行电子签章，该功能仅限已开通的交易平台支持")
                    .setPositiveButton("确定", null)
                    .show();
        } else {
            legalAuthType = "00";
            binding.legalSealTrustView.setVisibility(View.GONE);
        }
    }

    private void onBusinessImageSelected(List<String> paths) {
        // Only the first picked path is kept; an empty list would make get(0) throw.
        businessImagePath = paths.get(0);
        ImageLoader.getInstance().loadImage(mContext, businessImagePath, binding.businessLicenseImage, R.mipmap.org_icon_upload_license_1);
    }

    private void onFaceImageSelected(List<String> paths) {
        faceImagePath = paths.get(0);
        ImageLoader.getInstance().loadImage(mContext, faceImagePath, binding.faceImage, com.calreren.ztb.common.R.mipmap.icon_upload_face);
    }

    private void onBackImageSelected(List<String> paths) {
        backImagePath = paths.get(0);
        ImageLoader.getInstance().loadImage(mContext, backImagePath, binding.backImage, com.calreren.ztb.common.R.mipmap.icon_upload_back);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each image works the same way: with no path yet, a click requests storage permission and
        // picks a file; with a path, it opens the preview. Fast repeat clicks are ignored.
        if (v.getId() == R.id.ivUploadBusiness) {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(businessImagePath)) {
                    PermissionHelper.requestStoragePermission(mContext, this::onBusinessImageSelected);
                } else {
                    previewImage(3);
                }
            }
        } else if (v.getId() == R.id.ivUploadFace) {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(faceImagePath)) {
                    PermissionHelper.requestStoragePermission(mContext, this::onFaceImageSelected);
                } else {
                    previewImage(1);
                }
            }
        } else if (v.getId() == R.id.ivUploadBack) {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(backImagePath)) {
                    PermissionHelper.requestStoragePermission(mContext, this::onBackImageSelected);
                } else {
                    previewImage(2);
                }
            }
        }
    }

    /**
     * 查看大图
     * 1：查看正面
     * 2：查看反面
     * 3：营业执照
     */
    private void previewImage(int type) {
        // Each branch sends a one-item list at position 0; its tag ("face", "back", "business")
        // matches what onEventBus checks, so a delete event carrying it clears that image. Types
        // other than 1 to 3 open nothing.
        ArrayList<LocalMedia> imageList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        if (type == 1) {
            media.setPath(faceImagePath);
            imageList.add(media);
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "face")
                    .navigation();
        } else if (type == 2) {
            media.setPath(backImagePath);
            imageList.add(media);
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "back")
                    .navigation();
        } else if (type == 3) {
            media.setPath(businessImagePath);
            imageList.add(media);
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withString("tag", "business")
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks in the same size-10 fixed pool that submitForm uses, so a pending compress
        // task is cancelled along with the page.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> results) {
        // The optional slots are read only when the list is long enough, e.g. a four-entry result
        // gives the main-manager ID from index 3 and an empty legal-seal ID.
        String orgMainManagerTrustFid = results.size() > 3 ? results.get(3).getFileId() : "";
        String orgLegalSealTrustFid = results.size() > 4 ? results.get(4).getFileId() : "";

        String validityPeriod = "";
        // Each validity period is sent only under the same condition that made its letter
        // required, otherwise as an empty string.
        if (!isOrgLegal) {
            validityPeriod = binding.mainManagerTrustView.getValidityPeriod();
        }
        String legalValidityPeriod = "";
        if ("01".equals(legalAuthType)) {
            legalValidityPeriod = binding.legalSealTrustView.getValidityPeriod();
        }
        // Indexes 0 to 2 hold the business certificate, front and back file IDs, in the order
        // CompressCertificatesTask lists their paths; results must have at least three entries.
        mPresenter.submitCertificate(
                orgId,
                results.get(0).getFileId(),
                results.get(1).getFileId(),
                results.get(2).getFileId(),
                orgMainManagerTrustFid,
                orgLegalSealTrustFid,
                validityPeriod,
                legalValidityPeriod
        );
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Only "delete" actions are handled; clearing a path to "" makes the next click open the
        // picker again and makes submitForm reject the form.
        if ("delete".equals(message.getAction())) {
            String tag = message.getBundle().getString("tag");
            if ("back".equals(tag)) {
                backImagePath = "";
                binding.backImage.setImageResource(com.calreren.ztb.common.R.mipmap.icon_upload_back);
            } else if ("face".equals(tag)) {
                faceImagePath = "";
                binding.faceImage.setImageResource(com.calreren.ztb.common.R.mipmap.icon_upload_face);
            } else if ("business".equals(tag)) {
                businessImagePath = "";
                binding.businessLicenseImage.setImageResource(R.mipmap.org_icon_upload_license_1);
            } else if ("orgMainManagerTrust".equals(tag)) {
                // The two letters live in their own views, so clearing goes through clearFile
                // rather than a field here.
                binding.mainManagerTrustView.clearFile();
            } else if ("orgLegalSealTrust".equals(tag)){
                binding.legalSealTrustView.clearFile();
            }
        }
    }

    @Override
    public void onCertificateSubmitted() {
        showMessage("提交成功");
        // Opens the foreign review page for this org, then closes the registration guide and this
        // page so back navigation does not return to the finished form.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/org/OrgUploadForeignCertificationReviewActivity")
                .withString("orgId", orgId)
                .navigation();
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        finish();
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        showContentPage();
        // Only the exact value "01" sets isOrgLegal; when it stays false, the two legal-seal tips
        // are shown.
        isOrgLegal = "01".equals(orgInfo.getIsOrgLegal());
        if (!isOrgLegal) {
            binding.legalSealTipFirst.setVisibility(View.VISIBLE);
            binding.legalSealTipSecond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds a direct reference to the activity and reads its fields from the worker thread while
     * compressing.
     */
    static class CompressCertificatesTask extends ThreadUtils.SimpleTask<List<String>> {

        final OrgUploadForeignCertificateActivity orgActivity;

        CompressCertificatesTask(OrgUploadForeignCertificateActivity activity) {
            orgActivity = activity;
        }

        @Override
        public List<String> doInBackground() throws Throwable {
            // The list always has five entries in fixed order: business, front, back, main-manager
            // letter, legal-seal letter; a slot that is not needed holds "" instead of being left
            // out, so indexes never shift.
            List<String> paths = new ArrayList<>();
            String businessPath = orgActivity.compress(orgActivity.businessImagePath);
            String facePath = orgActivity.compress(orgActivity.faceImagePath);
            String backPath = orgActivity.compress(orgActivity.backImagePath);
            String orgMainTrustPath = "";
            if (!orgActivity.isOrgLegal) {
                orgMainTrustPath = orgActivity.compress(orgActivity.binding.mainManagerTrustView.getFilePath());
            }
            String legalSealTrustPath = "";
            if ("01".equals(orgActivity.legalAuthType)) {
                legalSealTrustPath = orgActivity.compress(orgActivity.binding.legalSealTrustView.getFilePath());
            }
            paths.add(businessPath);
            paths.add(facePath);
            paths.add(backPath);
            paths.add(orgMainTrustPath);
            paths.add(legalSealTrustPath);
            return paths;
        }

        @Override
        public void onFail(Throwable t) {
            super.onFail(t);
            // Only a failure hides the loading view here; on success it stays up.
            orgActivity.hideLoading();
            orgActivity.showMessage("文件处理失败，请重试");
        }

        @Override
        public void onSuccess(List<String> result) {
            // Passes the five slots in the same order doInBackground filled them.
            orgActivity.mPresenter.uploadCertificateFiles(
                    result.get(0),
                    result.get(1),
                    result.get(2),
                    result.get(3),
                    result.get(4)
            );
        }
    }
}
