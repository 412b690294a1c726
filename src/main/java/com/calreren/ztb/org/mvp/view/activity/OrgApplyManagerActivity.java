/*
 * Lets a user apply to become an organisation's main administrator by uploading an authorisation
 * letter. A debounced tvSubmit click checks that a file was chosen, and uploadAndSubmit then runs
 * it through compress on a fixed pool of 10 threads. The result goes to the presenter's
 * uploadWaitTask. Upload results arriving in onFilesUploaded are submitted with orgId and the
 * validity period, and showCommonData opens the review screen for the same orgId before closing
 * this one. An event-bus "delete" message clears the chosen file, and onDestroy cancels pending
 * work on the pool.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgApplyManagerModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplyManagerPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import app.bank.binding.ApplyManagerBinding;
import app.contract.CommonDataView;

@Route(path = "/org/OrgApplyManagerActivity")
public class OrgApplyManagerActivity extends ZTBBaseLoadingPageActivity<OrgApplyManagerPresenter> implements CommonDataView {
    @Autowired
    String orgId;

    private ApplyManagerBinding binding;
    /**
     * Set in initView from the user service; the template preview URL includes it.
     */
    private String userId;

    /**
     * The loading indicator shown here is hidden in showCommonData once the submit succeeds, or
     * when compressing the file fails.
     */
    private void uploadAndSubmit() {
        showLoading();
        // compress the chosen file off the main thread, then hand it to the presenter
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The path is read on the worker thread; onSubmitClick has already ruled out a
                // null or empty path before this task starts.
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String result) {
                // Blankj delivers onSuccess on the main thread, and the loading indicator stays up
                // until showCommonData hides it.
                mPresenter.uploadWaitTask(result);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideLoading();
                showMessage("文件处理失败，请重试");
            }
        });
    }

    private void onSubmitClick(View view) {
        // The id check keeps this handler limited to tvSubmit, the only view registered with it.
        if (view.getId() == R.id.tvSubmit) {
            if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
                showMessage("请上传申请主管理员授权书");
                return;
            }
            uploadAndSubmit();
        }
    }

    @Override
    public void showCommonData(CommonBean result) {
        hideLoading();
        showMessage("提交成功");
        // The review screen gets the same orgId this screen was opened with, and finish then
        // removes the form from the back stack.
        ARouter.getInstance().build("/org/OrgApplyReviewActivity").withString("orgId", orgId).navigation();
        finish();
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> resultBeans) {
        // Only the first result's file id is submitted, together with the validity period
        // currently chosen in the upload view.
        mPresenter.submitManagerAction(orgId, resultBeans.get(0).getFileId(), binding.uploadFileView.getValidityPeriod());
    }

    @Override
    protected View getContentView() {
        binding = ApplyManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyManagerPresenter(new OrgApplyManagerModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                // Puts the template code, orgId, userId and chosen validity period into the query
                // string, and the same address is used for both preview and sharing.
                String previewUrl = "https://server.example/appserver/common/getPdfTemplate?templateCode=" + templateCode + "&orgId=" + orgId + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                ARouter.getInstance().build("/public/PreviewPdfActivity")
                        .withString("previewUrl", previewUrl).withString("shareUrl", previewUrl)
                        .withString("title", "申请主管理员授权书")
                        .navigation();
            }
        });
        // applySingleDebouncing ignores repeat clicks inside its debounce window, so one tap
        // starts one upload.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvSubmit}, this::onSubmitClick);
    }

    @Override
    public void initView() {
        showContentPage();
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
    }

    @Override
    protected String getPageTitle() {
        return "申请主管理员";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the same fixed pool of 10 that uploadAndSubmit used, so a compression
        // that finishes after close does not reach the presenter.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        // Turns on the event-bus subscription that onEventBus depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can touch the view; message
        // types other than "delete" are ignored.
        if ("delete".equals(message.getType())) {
            binding.uploadFileView.clearFile();
        }
    }
}
