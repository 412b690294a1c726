/*
 * Lets an organization upload an enterprise authorization letter and, when the switch is on, a
 * legal-representative e-signature authorization letter, then submits both for review. initData
 * asks the presenter for org info, and showOrgInfo stores it; the template previews and every
 * submission read orgInfo, so they need that response first. A debounced tap validates the chosen
 * files, compresses them on a background pool, and hands the paths to the presenter for upload.
 * onFilesUploaded then submits the returned file IDs, and onOrgEdited routes the result. The
 * result can also offer a manual-review resubmission that reuses the stored IDs.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.model.OrgUploadLicenseModel;
import com.calreren.ztb.org.mvp.presenter.OrgUploadLicensePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import databinding.OrgUploadLicenseBinding;

import app.contract.OrgEditView;

import event.EventMessage;

import router.RouteNavigator;

/**
 * 功能：机构上传证照
 */
@Route(path = "/org/OrgUploadLicenseActivity")
public class OrgUploadLicenseActivity extends ZTBBaseLoadingPageActivity<OrgUploadLicensePresenter> implements OrgEditView {

    private OrgUploadLicenseBinding binding;
    /**
     * Filled in initView from the user service and used only in the template preview URLs.
     */
    private String userId;
    /**
     * Used only for the initial org info request; later calls take the org ID from orgInfo
     * instead.
     */
    @Autowired
    String orgId;
    /**
     * When true, a normal successful submission just finishes instead of opening the
     * register-success screen. The flag is also forwarded to the review screen.
     */
    @Autowired
    boolean formBankCert;

    //企业认证授权书文件ID
    private String licenseFileId;
    //法定代表人电子签章授权书文件ID
    private String legalFileId;

    /**
     * 是否授权法定代表人电子签章
     * 00-否，01-是
     */
    private String legalAgentFlag = "00";

    /**
     * 审核方式
     * 00-普通提交
     * 01-转人工审核
     */
    private String reviewMode = "00";

    /**
     * Null until showOrgInfo runs; the preview listeners, onFilesUploaded and onOrgEdited all call
     * getOrgId on it.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected String getPageTitle() {
        return "企业授权书认证";
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = OrgUploadLicenseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUploadLicensePresenter(new OrgUploadLicenseModel(), this);
    }

    @Override
    public void initData() {
        // The presenter's answer comes back through showOrgInfo, which also switches the page to
        // its content.
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initListener() {
        binding.licenseView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {

            @Override
            public void onDownloadTemplate(String tempCode, String validityPeriod) {
                // Builds the template URL from the base_url resource plus template code, org ID,
                // user ID and validity period. The same URL serves as both the preview and the
                // share link.
                String previewUrl = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate?templateCode=" + tempCode + "&orgId=" + orgInfo.getOrgId() + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                RouteNavigator.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", "企业认证授权书")
                        .navigation();
            }
        });
        // Same preview flow as the license view, differing only in the page title.
        binding.legalView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {

            @Override
            public void onDownloadTemplate(String tempCode, String validityPeriod) {
                String previewUrl = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate?templateCode=" + tempCode + "&orgId=" + orgInfo.getOrgId() + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                RouteNavigator.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", "企业法定代表人电子签章授权书")
                        .navigation();
            }
        });


        // Debouncing ignores rapid repeat taps, so one burst of clicks starts only one
        // compress-and-upload run.
        ClickUtils.applySingleDebouncing(binding.submitButton, view -> submitLicenses(view));

        // Checking the switch sets the flag to "01", shows the legal view and explains the feature
        // in a dialog. Unchecking hides the view without clearing its file; submit and upload then
        // skip it because the flag is "00".
        binding.agentSwitch.setOnCheckedChangeListener((buttonView, checked) -> {
            if (checked) {
                legalAgentFlag = "01";
                binding.legalView.setVisibility(View.VISIBLE);
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("法定代表人电子签章授权说明")
                        .setMessage("授权主管理员在特定情况下代替法定代表人进行电子签章，该功能仅限已开通的交易平台支持")
                        .setPositiveButton("确定", null)
                        .show();
            } else {
                legalAgentFlag = "00";
                binding.legalView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initView() {
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();

    }

    private void submitLicenses(View view) {
        // The license file is always required; the legal file is required only while
        // legalAgentFlag is "01".
        if (TextUtils.isEmpty(binding.licenseView.getFilePath())) {
            showMessage("请上传企业认证授权书");
            return;
        }

        if ("01".equals(legalAgentFlag) && TextUtils.isEmpty(binding.legalView.getFilePath())) {
            showMessage("请上传法定代表人电子签章授权书");
            return;
        }

        uploadFiles();
    }

    private void uploadFiles() {
        // Every fresh upload starts as a normal submission, even after an earlier switch to manual
        // review.
        reviewMode = "00";
        showLoading("上传中");
        // Runs on the size-10 fixed pool, the same pool that onDestroy cancels.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<List<String>>() {

            @Override
            public List<String> doInBackground() throws Throwable {
                // The list always has two entries by position: index 0 is the compressed license
                // path, and index 1 is the compressed legal path or "" when not authorizing.
                // onSuccess relies on this order.
                List<String> list = new ArrayList<>();
                String originalImg = compress(binding.licenseView.getFilePath());
                String boycottImg;
                if ("01".equals(legalAgentFlag)) {
                    boycottImg = compress(binding.legalView.getFilePath());
                } else {
                    boycottImg = "";
                }
                list.add(originalImg);
                list.add(boycottImg);
                return list;
            }

            @Override
            public void onSuccess(List<String> result) {
                // Loading stays visible here; it is left for the presenter's upload and submit
                // calls to finish.
                mPresenter.uploadLicenseFiles(result.get(0), result.get(1));
            }

            @Override
            public void onFail(Throwable t) {
                // On a compression failure, loading is hidden and the user can tap submit again.
                super.onFail(t);
                hideLoading();
                showMessage("文件处理失败，请重试");
            }
        });

    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> resultList) {
        // The first result is the license file. A second result, when present, is the legal file;
        // otherwise legalFileId stays "". Both IDs are kept in fields so the manual-review retry
        // can resubmit without uploading again.
        licenseFileId = resultList.get(0).getFileId();
        legalFileId = "";
        if (resultList.size() > 1) {
            legalFileId = resultList.get(1).getFileId();
        }

        // Both validity periods are sent even when the legal view is hidden.
        mPresenter.submitLicense(orgInfo.getOrgId(), licenseFileId, legalFileId, reviewMode, binding.licenseView.getValidityPeriod(), binding.legalView.getValidityPeriod());
    }

    @Override
    public void onOrgEdited(OrgRegisterBean registerBean) {
        // On success, reviewMode "01" (the manual retry path) opens the review screen. Otherwise
        // the register-success screen opens only when not coming from bank certification. The
        // activity finishes in every success case.
        if (registerBean.isSuccess()) {
            showMessage("提交成功");
            if ("01".equals(reviewMode)) {
                RouteNavigator.getInstance().build("/org/OrgUploadLicenseReviewActivity")
                        .withString("orgId", orgInfo.getOrgId())
                        .withBoolean("formBankCert", formBankCert)
                        .navigation();
            } else if (!formBankCert) {
                RouteNavigator.getInstance().build("/org/OrgRegisterSuccessActivity")
                        .withString("orgId", orgInfo.getOrgId())
                        .navigation();
            }

            finish();
        } else {
            // A failure with manual service status "01" offers manual review. Confirming resubmits
            // the stored file IDs with reviewMode "01", so the next success opens the review
            // screen.
            if ("01".equals(registerBean.getManualServiceStatus())) {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle("提示")
                        .setMessage(registerBean.getMessage())
                        .setPositiveButton("转人工审核", (dialog, which) -> {
                            reviewMode = "01";
                            showLoading();
                            mPresenter.submitLicense(orgInfo.getOrgId(), licenseFileId, legalFileId, reviewMode, binding.licenseView.getValidityPeriod(), binding.legalView.getValidityPeriod());
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle("提示")
                        .setMessage(registerBean.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null)
                        .show();
            }
        }
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        showContentPage();
        this.orgInfo = orgInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels work on the size-10 fixed pool used by uploadFiles, so compression still queued
        // when the screen closes is cancelled with it.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Tag "orgMainManagerTrust" clears the license file; any other tag clears the legal file.
        if ("orgMainManagerTrust".equals(event.getData().getString("tag"))) {
            binding.licenseView.clearFile();
        } else {
            binding.legalView.clearFile();
        }
    }
}
