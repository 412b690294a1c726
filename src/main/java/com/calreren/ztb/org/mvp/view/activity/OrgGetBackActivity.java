/*
 * Lets the user upload a signed authorisation letter to recover an organisation's management group
 * (fromType CODE_00) or the organisation itself (other fromType values). initView picks the
 * template code, texts and title from fromType, and the upload view's template callback opens a
 * PDF preview. The debounced submit button validates input, compresses the file on a background
 * pool and passes the result to the presenter. onDestroy cancels that pool, and an event bus
 * "delete" message clears the chosen file.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import binding.OrgGetBackBinding;
import app.common.ResultCodes;
import app.contract.OrgEmptyView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.org.mvp.model.OrgGetBackModel;
import com.calreren.ztb.org.mvp.presenter.OrgGetBackPresenter;
import com.calreren.ztb.utils.PhoneMaskUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

@Route(path = "/org/OrgGetBackActivity")
public class OrgGetBackActivity extends ZTBBaseLoadingPageActivity<OrgGetBackPresenter> implements OrgEmptyView {
    private OrgGetBackBinding binding;
    @Autowired
    String orgId;
    /**
     * Filled from the extra key "group". It is added to the template URL only for CODE_00, but is
     * always passed to the presenter.
     */
    @Autowired
    String groupId;
    @Autowired
    String fromType;
    /**
     * Read from the user service in initView, so template URLs built from clicks carry it only
     * after initView has run.
     */
    private String userId;
    /**
     * Both stay empty strings unless fromType is CODE_01, so other modes submit "" for both.
     */
    private String legalRepName = "";
    private String legalRepIdNumber = "";
    /**
     * Replaced in initView for CODE_00, and used for the upload tip, the missing-file message and
     * the preview title.
     */
    private String title = "企业找回授权书";

    @Override
    protected View getContentView() {
        binding = OrgGetBackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return ResultCodes.CODE_00.equals(fromType) ? "找回企业管理组" : "找回企业";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgGetBackPresenter(new OrgGetBackModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                // Joins the base_url string with the template code and validity period passed by
                // the upload view, plus orgId and userId. The same URL serves as both preview and
                // share link.
                String previewUrl = getString(com.calreren.ztb.R.string.base_url) + "ztb-appserver/common/getPdfTemplate?templateCode=" + templateCode + "&orgId=" + orgId + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                if (ResultCodes.CODE_00.equals(fromType)) {
                    previewUrl = previewUrl + "&orgGroupId=" + groupId;
                }
                ARouter.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl)
                        .withString("shareUrl", previewUrl)
                        .withString("title", title)
                        .navigation();
            }
        });
        // The legal representative's name and ID number are shown, and asked for, only when the
        // organisation is recovered (CODE_01).
        ClickUtils.applySingleDebouncing(binding.submitButton, v -> {
            // Checks stop at the first failure: a file is needed in every mode, the two inputs
            // only for CODE_01, and trimming makes blank input count as empty.
            if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
                showMessage("请上传" + title);
                return;
            }
            if (ResultCodes.CODE_01.equals(fromType) && TextUtils.isEmpty(binding.legalRepNameInput.getText().toString().trim())) {
                showMessage("请输入法定代表人姓名");
                return;
            }
            if (ResultCodes.CODE_01.equals(fromType) && TextUtils.isEmpty(binding.legalRepIdInput.getText().toString().trim())) {
                showMessage("请输入法定代表人证件号码");
                return;
            }
            submit();
        });
    }

    private void submit() {
        if (ResultCodes.CODE_01.equals(fromType)) {
            legalRepName = binding.legalRepNameInput.getText().toString().trim();
            String idName = binding.legalRepIdInput.getText().toString().trim();
            // Trimmed and upper-cased before normalising, so " ab12x " reaches normalize as
            // "AB12X".
            legalRepIdNumber = PhoneMaskUtils.normalize(idName.toUpperCase());
        }
        showLoading("上传中");
        // Runs on the fixed pool of size 10 that onDestroy cancels. The loading view is hidden
        // here only on failure, while success hands over to the presenter.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // 压缩待上传文件
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String path) {
                // Uploads the compressed path rather than the original, with the validity period
                // currently chosen in the upload view.
                mPresenter.uploadTrustAndSubmitGetBack(path, fromType, orgId, legalRepName, legalRepIdNumber, groupId, binding.uploadFileView.getValidityPeriod());
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideLoading();
                showMessage("文件处理失败，请重试");
            }
        });
    }

    @Override
    public void initView() {
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        if (ResultCodes.CODE_00.equals(fromType)) {
            binding.statusText.setText("正在向企业主管理员申请重置管理组管理员");
            title = "企业管理组找回授权书";
            binding.uploadFileView.setTemplateCode("orgGroupManagerRetrieveTrust");
            binding.uploadFileView.setValidityTips("授权至管理员更换或取消之日止");
        } else {
            binding.statusText.setText("正在向平台申诉重置企业主管理员");
            binding.submitButton.setText("提交人工审核");
            binding.uploadFileView.setTemplateCode("orgMainManagerRetrieveTrust");
            // Only this branch shows the manual review section and renames the submit button. The
            // CODE_00 branch sets a validity tip instead.
            binding.manualReviewLayout.setVisibility(View.VISIBLE);
        }
        binding.uploadTipText.setText("请上传" + title);
        showContentPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        String message = msg.getMessage();
        if ("delete".equals(message)) {
            binding.uploadFileView.clearFile();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
