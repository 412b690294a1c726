/*
 * Screen where the user uploads a signed authorization document for the organization's legal
 * representative seal and submits the application. The submit button first checks that a file is
 * chosen. The file is then compressed on a background pool and handed to the presenter for upload.
 * onUploadSuccess keeps the returned file id and submits the application, and onSubmitSuccess
 * branches on the server result. The result either confirms approval, routes to the review page
 * after a manual-review submission, offers manual review, or shows the error. manualReviewStatus
 * is the state shared across these calls, and orgInfo must be injected by the router before any of
 * them run.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.mvp.model.ApplyLegalSealModel;
import com.calreren.ztb.seal.mvp.presenter.ApplyLegalSealPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import seal.binding.ApplyLegalBinding;
import router.RouteNavigator;
import sealcontract.ApplyLegalSealView;
import event.EventMessage;

@Route(path = "/seal/ApplyLegalSealActivity")
public class ApplyLegalSealActivity extends ZTBBaseLoadingPageActivity<ApplyLegalSealPresenter> implements ApplyLegalSealView {

    @Autowired
    OrgInfoBean orgInfo;
    ApplyLegalBinding binding;
    private String userId;
    private String fileId;
    // "01" once the applicant has switched to manual review
    private String manualReviewStatus = "00";

    @Override
    protected String getPageTitle() {
        return "申请法定代表人电子签章授权";
    }

    @Override
    protected View getContentView() {
        binding = ApplyLegalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContract() {
        mPresenter = new ApplyLegalSealPresenter(new ApplyLegalSealModel(), this);
    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener((validityPeriod, selectType) -> {
            // Builds the template download URL from the two values the upload view passes in, the
            // organization id and the current userId. It then opens the URL in the PDF preview
            // route, using it as both the preview and the share address.
            String url = "https://server.example/appserver/common/getPdfTemplate?templateCode=" +
                    validityPeriod + "&orgId=" + orgInfo.getOrgId() + "&userId=" + userId + "&validityPeriod=" +
                    selectType;
            RouteNavigator.getInstance().build("/public/PreviewPdfActivity")
                    .withString("previewUrl", url)
                    .withString("shareUrl", url)
                    .withString("title", "企业法定代表人电子签章授权书")
                    .navigation();
        });
        // Debouncing lets repeated taps on submit start only one compression and upload round at a
        // time.
        ClickUtils.applySingleDebouncing(binding.submitText, this::onSubmitClicked);
    }

    @Override
    public void initView() {
        showContentPage();
        // userId is used only in the template URL built by the download listener.
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        binding.legalNameText.setText(orgInfo.getLegalRealName());
        binding.legalIdText.setText(orgInfo.getLegalIdNumber());
        binding.orgNameText.setText(orgInfo.getOrgName());
    }

    private void onSubmitClicked(View view) {
        // An empty or null path blocks submission with a prompt, so no upload happens without a
        // chosen file.
        if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
            showMessage("请上传企业法定代表人电子签章授权书");
            return;
        }
        compressAndUpload();
    }

    private void compressAndUpload() {
        showLoading();
        // Each new upload starts as an ordinary automatic submission, even if an earlier round
        // switched to manual review.
        manualReviewStatus = "00";
        // Runs on the ThreadUtils fixed pool of size 10, the same pool onDestroy cancels. The
        // compressed file path is delivered to onSuccess, which passes it to the presenter.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String result) {
                mPresenter.uploadTrustFiles(orgInfo.getOrgId(), result);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Pairs with the showLoading at the start of compressAndUpload, because no upload
                // follows a failed compression.
                hideLoading();
                showMessage("文件处理失败，请重试");
            }
        });
    }


    @Override
    public void onSubmitSuccess(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            // A success after the user chose manual review means the application is waiting for a
            // reviewer. The page hands orgInfo to the review screen and closes itself.
            if ("01".equals(manualReviewStatus)) {
                RouteNavigator.getInstance().build("/seal/ApplyLegalSealReviewActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
                finish();
            } else {
                // Any other success means the automatic check passed, and the page closes when the
                // user confirms the dialog.
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("审核通过").setMessage("请前往\"企业印章-制作印章\"自行制作法定代表人章")
                        .setPositiveButton("确定", (dialog, which) -> finish())
                        .show();
            }
        } else if ("01".equals(commonBean.getManualServiceStatus())) {
            // Set before the dialog so that submitApply sends "01". If the user cancels, the value
            // stays "01" until the next compressAndUpload resets it.
            manualReviewStatus = "01";
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(commonBean.getMessage())
                    .setPositiveButton("转人工审核", this::submitApply)
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(commonBean.getMessage())
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        }
    }

    /**
     * Resubmits with the fileId kept from the last upload, so switching to manual review does not
     * upload the file again.
     */
    private void submitApply(DialogInterface dialog, int which) {
        showLoading();
        mPresenter.submitLegalSealApply(orgInfo.getOrgId(), fileId, manualReviewStatus,
                binding.uploadFileView.getValidityPeriod());
    }

    @Override
    public void onUploadSuccess(List<UploadFileResultBean> list) {
        // Only the first upload result is used; an empty list would throw
        // IndexOutOfBoundsException here.
        fileId = list.get(0).getFileId();
        mPresenter.submitLegalSealApply(orgInfo.getOrgId(), fileId, manualReviewStatus,
                binding.uploadFileView.getValidityPeriod());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        // A "delete" event clears the chosen file, so the next submit tap is blocked until a new
        // file is picked.
        if ("delete".equals(eventMessage.getAction())) {
            binding.uploadFileView.clearFile();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels compression tasks still pending in the pool that compressAndUpload used, so
        // their callbacks do not reach a destroyed page.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }
}
