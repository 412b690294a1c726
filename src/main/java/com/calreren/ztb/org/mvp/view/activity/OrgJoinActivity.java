/*
 * Lets the user apply to join the organisation passed in orgInfo, in one of two modes chosen once
 * from whether group is non-empty. In join-group mode a typed reason, capped at 50 characters, is
 * sent to the presenter with the org and group ids. In create-group mode the user names a group
 * and picks an authorization letter, which is compressed on a worker thread and handed to the
 * presenter. onFilesUploaded then submits the request with the first file's id. Presenter
 * callbacks decide the outcome: success opens the review page and closes earlier pages of the
 * flow, and a "01" manual-service status offers to resubmit for review with the stored file id.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.model.OrgJoinModel;
import com.calreren.ztb.org.mvp.presenter.OrgJoinPresenter;

import app.bank.binding.OrgActivityJoinBinding;
import constant.AppConstants;
import app.contract.OrgRegisterSaveView;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import util.ClickUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Join page with two modes chosen by ObjectUtils.isNotEmpty(group): joining an existing management group with a
 * written reason, or creating a new group by uploading a signed authorization letter.
 */
@Route(path = "/org/OrgJoinActivity")
public class OrgJoinActivity extends ZTBBaseLoadingPageActivity<OrgJoinPresenter>
        implements OrgRegisterSaveView {

    /**
     * Assigned in getContentView; every other method reaches the views through it.
     */
    private OrgActivityJoinBinding binding;
    /**
     * Filled from the "orgInfo" extra. initView and every submit read it without a null check, so
     * the route must supply it.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Optional. When it is null, the page runs in create-group mode; when it is present, it runs
     * in join-group mode. Both initView and onApplyClick test it the same way, so the two always
     * agree.
     */
    @Autowired
    OrgGroupOrBankBean group;

    /**
     * Null until onFilesUploaded stores the first result's id. submitReview reuses it, so a
     * manual-review resubmission sends the same file without uploading again.
     */
    private String uploadedFileId;
    /**
     * Read once in initView; only the template download URL uses it.
     */
    private String userId;

    @Override
    public boolean useEventBus() {
        // Opts this page into event-bus delivery, which onEventBus relies on for the "delete"
        // action.
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "加入企业";
    }


    @Override
    protected View getContentView() {
        binding = OrgActivityJoinBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // The presenter gets this activity as its OrgRegisterSaveView, so its results come back
        // through onOrgRegisterSaved, onRegisterComplete and onFilesUploaded.
        mPresenter = new OrgJoinPresenter(new OrgJoinModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Nothing is fetched for this page (initData is empty), so the content page is shown at
        // once.
        showContentPage();
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();

        binding.tvOrgName.setText(orgInfo.getOrgName());
        binding.tvOrgCode.setText(orgInfo.getOrgCode());

        if (ObjectUtils.isNotEmpty(group)) {
            binding.llMember.setVisibility(View.VISIBLE);
            binding.tvGroup.setText("管理组");
            binding.tvManager.setText("管理员");
            // Join-group mode reuses the create-time and manager views to show the group name and
            // the group manager.
            binding.tvCreateTime.setText(group.getGroupName());
            binding.tvOrgManager.setText(group.getGroupManagerName());
            SpanUtils.with(binding.tvGetBack).append("管理员无法联系（离职或其他），试试")
                    .append(" 找回管理组 ")
                    .setClickSpan(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common), false, view -> {
                        // Clears the highlight so the tapped span does not stay tinted after the
                        // click.
                        binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
                        // ClickUtils.isFastClick drops repeated taps, so at most one retrieval
                        // check starts per quick burst.
                        if (!ClickUtils.isFastClick()) {
                            mPresenter.checkDualIdentityAndJoin(orgInfo.getOrgId(), group.getGroupId());
                        }
                    }).create();
        } else {
            binding.llChildManager.setVisibility(View.VISIBLE);
            // Create-group mode shows the organisation's certificate time and main manager
            // instead.
            binding.tvCreateTime.setText(orgInfo.getCertificateTime());
            binding.tvOrgManager.setText(orgInfo.getOrgManagerName());
            SpanUtils.with(binding.tvGetBack).append("主管理员无法联系（离职或其他），试试")
                    .append(" 找回企业 ")
                    .setClickSpan(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common), false, view -> {
                        binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
                        if (!ClickUtils.isFastClick()) {
                            // Retrieval of the whole organisation passes only the org id with
                            // RETRIEVE_TYPE_ORG; no group id is involved.
                            mPresenter.checkAuditStatusAndJoin(orgInfo.getOrgId(), AppConstants.RETRIEVE_TYPE_ORG);
                        }
                    }).create();
        }
    }

    @Override
    public void initListener() {
        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, and cuts anything past 50
                // characters. Pasting 8 characters into 45 gives 53, so the text becomes the first
                // 50 and the cursor, which was at 53, is clamped to 50. A cursor at 10 stays at
                // 10. The setText call fires this listener again, but now with 50 characters, so
                // it does not loop.
                Editable editable = binding.etReason.getText();
                int len = editable.length();
                if (len > 50) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 50);
                    binding.etReason.setText(newStr);
                    // setText replaces the Editable, so the new one must be fetched before moving
                    // the selection.
                    editable = binding.etReason.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                    showMessage("最多可输入50个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                // The preview URL carries the template code and validity period chosen in the
                // upload view, plus the org id and the current user id, appended to the base_url
                // resource. The same URL is used for both preview and sharing.
                String url = getString(com.calreren.ztb.R.string.base_url) + "ztb-appserver/common/getPdfTemplate?templateCode=" + templateCode + "&orgId=" + orgInfo.getOrgId() +
                        "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", url)
                        .withString("shareUrl", url)
                        .withString("title", "企业管理组认证授权书")
                        .navigation();
            }
        });

        // Debounces the apply button so one tap yields at most one submit or compression run.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(new View[]{
                binding.tvApply,
        }, this::onApplyClick);
    }

    private void onApplyClick(View v) {
        getFocus(v);
        if (v.getId() == R.id.tvApply) {
            // Checks are ordered by mode: join-group needs a non-blank reason; create-group needs
            // a group name first, then a chosen file.
            if (ObjectUtils.isNotEmpty(group)) {
                if (TextUtils.isEmpty(binding.etReason.getText().toString().trim())) {
                    showMessage("请输入加入说明");
                    return;
                }
                showLoading();
                // The reason is trimmed the same way it was checked, so whitespace-only input
                // never reaches the presenter.
                mPresenter.submitJoinWithCode(orgInfo.getOrgId(), group.getGroupId(), binding.etReason.getText().toString().trim());
            } else {
                //上传文件：
                if (TextUtils.isEmpty(binding.etManagerGroup.getText().toString().trim())) {
                    showMessage("请输入管理组名称");
                    return;
                }
                // An empty file path means no letter is selected, or it was cleared by a "delete"
                // event.
                if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
                    showMessage("请上传企业管理组认证授权书");
                    return;
                }
                uploadLicense();
            }
        }
    }

    private void uploadLicense() {
        showLoading();
        // Compression runs on the shared fixed pool of size 10, the same pool onDestroy cancels.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String result) {
                // Loading stays visible; the compressed path goes to the presenter, and nothing
                // here hides it on success.
                mPresenter.loadWaitTaskList(result);
            }

            @Override
            public void onFail(Throwable t) {
                // A compression failure ends the flow here: loading is hidden and nothing is
                // submitted.
                super.onFail(t);
                hideLoading();
                showMessage("文件处理失败，请重试");
            }
        });
    }

    @Override
    public void onOrgRegisterSaved(OrgRegisterBean data) {
        // Three outcomes are possible. Success finishes the flow. A "01" manual-service status
        // shows the server message with a "submit for review" button. Any other failure shows only
        // the message with a confirm button.
        if (data.isSuccess()) {
            onJoinSuccess();
        } else {
            if ("01".equals(data.getManualServiceStatus())) {
                //需要人工审核的情况
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle("提示")
                        .setMessage(data.getMessage())
                        .setPositiveButton("提交审核", this::submitReview)
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this)
                        .setTitle("提示")
                        .setMessage(data.getMessage())
                        .setPositiveButton(getString(com.calreren.ztb.common.R.string.confirm), null)
                        .show();
            }
        }
    }

    @Override
    public void onRegisterComplete() {
        // Completion from the presenter follows the same success path as a successful save.
        onJoinSuccess();
    }

    /**
     * Opens the review page with the same orgInfo before closing this page. It then finishes the
     * search, detail and register-guide pages and broadcasts "close_auth_success" so other
     * listeners can close too.
     */
    private void onJoinSuccess() {

        //跳转提交成功页面
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgJoinReviewActivity").withSerializable("orgInfo", orgInfo).navigation();

        ActivityUtils.finishActivity(OrgSearchActivity.class);
        ActivityUtils.finishActivity(OrgDetailActivity.class);
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        EventBus.getDefault().post(new EventMessage("close_auth_success", null));
        finish();
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> files) {
        //上传文件 提交加入申请回调
        uploadedFileId = files.get(0).getFileId();
        // Uses only the first upload result and needs at least one. It sends an empty
        // manual-service flag, so this is the normal, non-review submission.
        mPresenter.submitJoinRequest(orgInfo.getOrgId(),
                binding.etManagerGroup.getText().toString().trim(),
                files.get(0).getFileId(), "", binding.uploadFileView.getValidityPeriod());
    }


    /**
     * Same request as onFilesUploaded but with the stored file id and "01", the status that made
     * onOrgRegisterSaved offer this dialog.
     */
    private void submitReview(DialogInterface dialog, int which) {
        showLoading();
        mPresenter.submitJoinRequest(orgInfo.getOrgId(),
                binding.etManagerGroup.getText().toString().trim(),
                uploadedFileId, "01", binding.uploadFileView.getValidityPeriod());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getFixedPool(10) returns the pool uploadLicense used, so a pending compression is
        // cancelled rather than delivered to a destroyed page.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        // Clears the chosen file so the next apply asks for a new upload.
        if ("delete".equals(eventMessage.getAction())) {
            binding.uploadFileView.clearFile();
        }
    }
}
