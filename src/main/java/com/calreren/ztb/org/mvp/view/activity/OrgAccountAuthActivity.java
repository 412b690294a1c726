/*
 * Collects a company's certificate photo, its corporate-account opening proof and, for some
 * organisations, two authorization letters, then submits them for authentication. initData asks
 * the presenter for the organisation's info, and showOrgInfo decides from it whether the
 * authorization letter is required. The apply button checks the inputs and starts SubmitAuthTask,
 * which compresses the files on a fixed pool of 10 threads. onSuccess hands the four paths to the
 * presenter for upload, onFilesUploaded keeps the returned file ids and calls submitAccountAuth,
 * and onOrgRegistered opens the next page or shows a dialog. Images deleted on the preview page
 * come back as EventBus messages that clear the matching path.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.model.OrgAccountAuthModel;
import com.calreren.ztb.org.mvp.presenter.OrgAccountAuthPresenter;

import app.bank.binding.AccountAuthBinding;
import app.contract.OrgRegisterView;
import app.util.ImageLoader;
import permission2.PermissionHelper;
import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对公银行账号认证
 */
@Route(path = "/org/OrgAccountAuthActivity")
public class OrgAccountAuthActivity extends ZTBBaseLoadingPageActivity<OrgAccountAuthPresenter> implements OrgRegisterView {
    /**
     * Filled from the "orgId" intent extra by the injector; used to load org info, to submit, and
     * in the template download URLs.
     */
    @Autowired
    String orgId;
    private AccountAuthBinding binding;
    /**
     * Local path of the chosen account-opening proof image; null or "" means none, so tapping
     * ivProve opens the picker instead of the preview.
     */
    private String provePath;
    /**
     * Server file id of the proof, set from the second upload result and reused if the user
     * resubmits for manual review.
     */
    private String proveFileId;
    private String licensePath;
    private String licenseFileId;
    /**
     * Server id of the authorization letter; "" unless the upload result list has a third entry.
     */
    private String mainManagerTrustFileId;
    private String legalSealTrustFileId;
    /**
     * "00" while the legal-seal switch is off and "01" while on; it decides whether the seal
     * letter is required, compressed and sent with its validity period.
     */
    private String legalSealAuthType = "00";
    /**
     * Sent with each submission; onOrgRegistered opens the registration success page only for "00"
     * and otherwise the review page.
     */
    private String submitType = "01";
    /**
     * True when the org info reports isOrgLegal "01"; when false, the authorization letter must be
     * uploaded and its validity period is sent.
     */
    private boolean isOrgLegal;
    /**
     * Kept so a successful submission can pass its orgId to the review page.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected String getPageTitle() {
        return "企业证件照认证";
    }

    @Override
    protected View getContentView() {
        binding = AccountAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new OrgAccountAuthPresenter(new OrgAccountAuthModel(), this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        // The four views share one debounced handler, which branches on the clicked view's id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvApply, binding.tvCheckExample, binding.ivProve, binding.ivLicense
        }, v -> {
            // Checks run in order (certificate, proof, authorization letter only when not legal,
            // seal letter only when the switch is on), and the first gap shows a single message
            // and stops.
            if (v.getId() == R.id.tvApply) {
                if (TextUtils.isEmpty(licensePath)) {
                    showMessage("请上传企业证件照");
                    return;
                }
                if (TextUtils.isEmpty(provePath)) {
                    showMessage("请上传企业对公账户开户证明");
                    return;
                }
                if (!isOrgLegal && TextUtils.isEmpty(binding.legalCertificateFileView.getFilePath())) {
                    showMessage("请上传企业认证授权书");
                    return;
                }
                if ("01".equals(legalSealAuthType)
                        && TextUtils.isEmpty(binding.legalSealFileView.getFilePath())) {
                    showMessage("请上传法定代表人电子签章授权书");
                    return;
                }
                // The same fixed pool size of 10 is cancelled in onDestroy, so a compression still
                // running when the page closes is stopped.
                submitType = "01";
                showLoading();
                ThreadUtils.executeByFixed(10, new SubmitAuthTask(OrgAccountAuthActivity.this));
            } else if (v.getId() == R.id.tvCheckExample) {
                ARouter.getInstance().build("/org/OrgCheckExampleActivity").navigation();
            } else if (v.getId() == R.id.ivProve) {
                // A second fast-click guard, from the project's own util ClickUtils, sits on top
                // of the debouncing.
                if (util.ClickUtils.isFastClick()) {
                    return;
                }
                // With no image yet, storage permission is requested and the callback's first
                // entry becomes the path; with one, preview index 1 (the proof) is opened.
                if (TextUtils.isEmpty(provePath)) {
                    PermissionHelper.requestStoragePermission(mContext,
                            permissions -> onProveSelected(permissions));
                } else {
                    previewImage(1);
                }
            } else if (v.getId() == R.id.ivLicense) {
                if (util.ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(licensePath)) {
                    PermissionHelper.requestStoragePermission(mContext,
                            permissions -> onLicenseSelected(permissions));
                } else {
                    previewImage(2);
                }
            }
        });

        // Turning the switch on makes the seal letter required and visible and explains the
        // feature in a dialog; turning it off hides the view again.
        binding.switchLegal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                legalSealAuthType = "01";
                binding.legalSealFileView.setVisibility(View.VISIBLE);
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("法定代表人电子签章授权说明")
                        .setMessage("授权主管理员在特定情况下代替法定代表人进行电子签章，该功能仅限已开通的交易平台支持")
                        .setPositiveButton("确定", null).show();
            } else {
                legalSealAuthType = "00";
                binding.legalSealFileView.setVisibility(View.GONE);
            }
        });
        //查看上传示例
        binding.tvCheckExampleLicense.setOnClickListener(view ->
                ARouter.getInstance().build("/org/OrgCheckExampleActivity")
                        .withInt("exampleType", 1).navigation());
        // Builds a template URL from the base_url string resource plus templateCode, orgId, the
        // current user's id and validityPeriod, and opens it in the PDF preview as both preview
        // and share URL.
        binding.legalCertificateFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                String url = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate?" +
                        "templateCode=" + templateCode +
                        "&orgId=" + orgId +
                        "&userId=" + ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId() +
                        "&validityPeriod=" + validityPeriod;
                ARouter.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", url).withString("shareUrl", url)
                        .withString("title", "企业认证授权书")
                        .navigation();
            }
        });
        // Same URL scheme as the authorization letter template, shown under the legal-seal letter
        // title.
        binding.legalSealFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                String url = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate?" +
                        "templateCode=" + templateCode +
                        "&orgId=" + orgId +
                        "&userId=" + ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId() +
                        "&validityPeriod=" + validityPeriod;
                ARouter.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", url).withString("shareUrl", url)
                        .withString("title", "企业法定代表人电子签章授权书")
                        .navigation();
            }
        });
    }

    @Override
    public void showOrgInfo(OrgInfoBean bean) {
        // Leaves the loading state before the org flags are applied.
        showContentPage();
        orgInfo = bean;
        isOrgLegal = "01".equals(bean.getIsOrgLegal());
        // Only a non-legal org gets both authorization sections made visible; nothing here hides
        // them again.
        if (!isOrgLegal) {
            binding.llCertificate.setVisibility(View.VISIBLE);
            binding.llLegalSeal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOrgRegistered(OrgRegisterBean bean) {
        // Closing the type-selection screen first means going back from the next page does not
        // return to it.
        if (bean.isSuccess()) {
            showMessage("提交成功");
            ActivityUtils.finishActivity(OrgRegisterTypeSelectActivity.class);
            if ("00".equals(submitType)) {
                ARouter.getInstance().build("/org/OrgRegisterSuccessActivity")
                        .withString("orgId", orgId).navigation();
            } else {
                ARouter.getInstance().build("/org/OrgAccountAuthReviewActivity")
                        .withSerializable("orgId", orgInfo.getOrgId()).navigation();
            }
            finish();
        } else if ("01".equals(bean.getManualServiceStatus())) {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(bean.getMessage())
                    .setPositiveButton("转人工审核", (dialog, which) -> {
                        submitType = "01";
                        showLoading();
                        mPresenter.submitAccountAuth(orgId, licenseFileId, proveFileId,
                                mainManagerTrustFileId, legalSealTrustFileId, submitType,
                                !isOrgLegal ? binding.legalCertificateFileView.getValidityPeriod() : "",
                                "01".equals(legalSealAuthType) ? binding.legalSealFileView.getValidityPeriod() : ""
                        );
                    })
                    .setNegativeButton("取消", null).show();
        } else {
            // Any other failure only shows the server's message, and the form stays as filled.
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(bean.getMessage())
                    .setPositiveButton(getString(com.calreren.ztb.common.R.string.confirm), null)
                    .show();
        }
    }

    /**
     * Static nested task that reaches the activity only through owner; it compresses the chosen
     * files off the UI thread before upload.
     */
    private static class SubmitAuthTask extends ThreadUtils.SimpleTask<List<String>> {
        OrgAccountAuthActivity owner;

        SubmitAuthTask(OrgAccountAuthActivity activity) {
            super();
            this.owner = activity;
        }

        @Override
        public List<String> doInBackground() throws Throwable {
            // The result always holds four entries in this order: certificate, proof,
            // authorization letter, seal letter. An optional file that is not needed is "", so the
            // indexes in onSuccess never shift.
            List<String> files = new ArrayList<>();
            //压缩
            String provePath = owner.compress(owner.provePath);
            String legalSealPath = "";
            if ("01".equals(owner.legalSealAuthType)) {
                legalSealPath = owner.compress(owner.binding.legalSealFileView.getFilePath());
            }
            String licensePath = owner.compress(owner.licensePath);
            String legalCertificatePath = "";
            if (!owner.isOrgLegal) {
                legalCertificatePath = owner.compress(owner.binding.legalCertificateFileView.getFilePath());
            }
            files.add(licensePath);
            files.add(provePath);
            files.add(legalCertificatePath);
            files.add(legalSealPath);
            return files;
        }

        @Override
        public void onSuccess(List<String> files) {
            owner.mPresenter.uploadAuthFiles(
                    files.get(0), files.get(1), files.get(2), files.get(3));
        }

        @Override
        public void onFail(Throwable t) {
            // A failed compression hides the loading view and asks the user to retry; nothing has
            // been uploaded by then.
            super.onFail(t);
            owner.hideLoading();
            owner.showMessage("文件处理失败，请重试");
        }
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> fileBeans) {
        // Indexes follow the upload order: 0 is the certificate and 1 the proof. With three
        // results, only mainManagerTrustFileId is set and legalSealTrustFileId stays "".
        licenseFileId = fileBeans.get(0).getFileId();
        proveFileId = fileBeans.get(1).getFileId();
        mainManagerTrustFileId = "";
        legalSealTrustFileId = "";
        if (fileBeans.size() > 2) {
            mainManagerTrustFileId = fileBeans.get(2).getFileId();
        }
        if (fileBeans.size() > 3) {
            legalSealTrustFileId = fileBeans.get(3).getFileId();
        }
        // Validity periods are sent only for letters that apply: "" for a legal org, and the seal
        // period only while legalSealAuthType is "01".
        mPresenter.submitAccountAuth(orgId, licenseFileId, proveFileId,
                mainManagerTrustFileId, legalSealTrustFileId, submitType,
                isOrgLegal ? "" : binding.legalCertificateFileView.getValidityPeriod(),
                "01".equals(legalSealAuthType) ? binding.legalSealFileView.getValidityPeriod() : ""
        );
    }

    private void onProveSelected(List<String> permissions) {
        // The callback's list is expected to hold at least one entry, and its first one is kept as
        // the chosen file.
        provePath = permissions.get(0);
        // The upload icon is passed as the placeholder image.
        ImageLoader.getInstance().loadImage(mContext, provePath, binding.ivProve, R.mipmap.org_icon_upload_bank_prove);
    }

    private void onLicenseSelected(List<String> permissions) {
        licensePath = permissions.get(0);
        ImageLoader.getInstance().loadImage(mContext, licensePath, binding.ivLicense, R.mipmap.org_icon_upload_license);
    }

    /**
     * Index 1 previews the proof and 2 the certificate, while any other value opens nothing. The
     * tag sent along comes back in the delete event so the right image is cleared.
     */
    private void previewImage(int index) {
        ArrayList<LocalMedia> previewList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        if (index == 1) {
            media.setPath(provePath);
            previewList.add(media);
            ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", previewList)
                    .withInt("position", 0)
                    .withString("tag", "prove")
                    .navigation();
        } else if (index == 2) {
            media.setPath(licensePath);
            previewList.add(media);
            ARouter.getInstance().build("/public/PreviewImageActivity")
                    .withSerializable("imageList", previewList)
                    .withInt("position", 0)
                    .withString("tag", "license")
                    .navigation();
        }
    }

    /**
     * Handles only "delete" messages, dispatched by the tag set when the preview was opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        if ("delete".equals(message.getAction())) {
            String tag = message.getBundle().getString("tag");
            if ("prove".equals(tag)) {
                // Clearing the path to "" makes the next tap open the picker again and makes the
                // apply check fail until a new image is chosen.
                provePath = "";
                binding.ivProve.setImageResource(R.mipmap.org_icon_upload_bank_prove);
            } else if ("license".equals(tag)) {
                licensePath = "";
                binding.ivLicense.setImageResource(R.mipmap.org_icon_upload_license);
            } else if ("orgMainManagerTrust".equals(tag)) {
                binding.legalCertificateFileView.clearFile();
            } else if ("orgLegalSealTrust".equals(tag)) {
                binding.legalSealFileView.clearFile();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tasks on the fixed 10-thread pool that the apply button submits to.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }
}
