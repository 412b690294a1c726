/*
 * Screen for renewing an authorization letter for the administrator, main administrator or legal
 * representative seal, chosen by the fromType code. Submitting runs a chain: the picked file is
 * compressed on a background pool, uploaded through the presenter, and the returned file id is
 * registered; the presenter answers through showUploadedFiles, showOrgRegisterResult and
 * showOrgAuthTimeResult. The fields submitType and uploadedFileId carry state between these steps,
 * so a registration flagged for manual handling can be resent with the same file id and submitType
 * "01" once the user confirms.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.OrgUploadFileView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.model.OrgUpdateAuthModel;
import com.calreren.ztb.org.mvp.presenter.OrgUpdateAuthPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bank.binding.OrgUpdateAuthBinding;

import app.common.ResultCodes;

import app.contract.OrgRegisterView2;

import router.RouteNavigator;

import event.EventMessage;

/**
 * 企业更新授权
 */
@Route(path = "/org/OrgUpdateAuthActivity")
public class OrgUpdateAuthActivity extends ZTBBaseLoadingPageActivity<OrgUpdateAuthPresenter> implements OrgRegisterView2 {

    private OrgUpdateAuthBinding binding; // 视图绑定对象
    @Autowired
    OrgInfoBean orgInfo;

    @Autowired
    String fromType; // 授权类型：管理员、主管理员或法定代表人电子签章
    /**
     * Reset to "00" for the first registration of each upload and set to "01" only in
     * submitAfterConfirm; showOrgRegisterResult reads it to decide whether to open the review
     * screen.
     */
    private String submitType = "00"; // 提交类型 00 上传后提交 01 确认后提交
    /**
     * Kept so the confirmed resubmission reuses the upload instead of sending the file again.
     */
    private String uploadedFileId; // 上传成功后的文件ID
    /**
     * Replaced in every initView branch; used in the missing-file prompt, the upload tips and the
     * template preview title.
     */
    private String docName = "主管理员授权书"; // 授权文件名
    private String userId;

    private void uploadAndSubmit() {
        submitType = "00";
        showLoading("上传中");
        // Runs on the fixed pool of size 10 that onDestroy cancels, so a pending compression is
        // cancelled when the screen is destroyed.
        ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return compress(binding.uploadFileView.getFilePath());
            }

            @Override
            public void onSuccess(String result) {
                // On success the loading indicator stays up for the upload; only the failure path
                // below hides it.
                mPresenter.uploadBatchFiles(result, OrgUpdateAuthActivity.this.fromType);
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
    public void showUploadedFiles(List<UploadFileResultBean> resultBean) {
        // Only the first returned file is used; an empty list would throw
        // IndexOutOfBoundsException here.
        uploadedFileId = resultBean.get(0).getFileId();
        mPresenter.registerOrg(orgInfo.getOrgId(), orgInfo.getGroupId(), uploadedFileId, submitType, binding.uploadFileView.getValidityPeriod(), fromType);
    }

    private void submit(View view) {
        if (TextUtils.isEmpty(binding.uploadFileView.getFilePath())) {
            showMessage("请上传" + docName);
            return;
        }
        uploadAndSubmit();
    }

    @Override
    public void showOrgRegisterResult(OrgRegisterBean orgRegisterBean) {
        if (orgRegisterBean.isSuccess()) {
           // After a confirmed ("01") resubmission the review screen is opened as well; in both
           // cases the success message is shown and the screen finishes.
           if("01".equals(submitType)){
                RouteNavigator.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfo).withString("fromType", fromType).navigation();
               showMessage("提交成功");
           }
            showMessage("授权更新成功");
            finish();
        } else {
            // 需人工处理
            if ("01".equals(orgRegisterBean.getManualServiceStatus())) {
                new ZTBAlertDialog.AlertBuilder(this).setTitle("提示")
                        .setMessage(orgRegisterBean.getMessage())
                        .setPositiveButton(ResultCodes.CODE_00.equals(fromType) ? "确定提交" : "转人工审核", (di, i) -> { // 用户选择确定提交 拼装数据继续走提交
                            submitAfterConfirm(di, i);
                        }).setNegativeButton("取消", null).show();
            } else {
                new ZTBAlertDialog.AlertBuilder(this).setTitle("提示")
                        .setMessage(orgRegisterBean.getMessage())
                        .setPositiveButton(getString(R.string.confirm), null).show();
            }
        }
    }

    private void submitAfterConfirm(DialogInterface dialog, int which) {
        submitType = "01";
        showLoading();
        // Registers again with the stored uploadedFileId rather than uploading the file anew.
        mPresenter.registerOrg(orgInfo.getOrgId(), orgInfo.getGroupId(), uploadedFileId, submitType, binding.uploadFileView.getValidityPeriod(), fromType);
    }

    @Override
    protected View getContentView() {
        binding = OrgUpdateAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // CODE_01 maps to main administrator, CODE_02 to legal representative seal and CODE_00 to
        // administrator; anything else, including null, gets the generic title.
        if (ResultCodes.CODE_01.equals(fromType)) return "更新主管理员授权";
        else if (ResultCodes.CODE_02.equals(fromType)) return "更新法定代表人电子签章授权";
        else if (ResultCodes.CODE_00.equals(fromType)) return "更新管理员授权";
        else return "更新授权";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgUpdateAuthPresenter(new OrgUpdateAuthModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadAuthTime(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        binding.uploadFileView.setOnDownloadTemplateListener(new OrgUploadFileView.OnDownloadTemplateListener() {
            @Override
            public void onDownloadTemplate(String templateCode, String validityPeriod) {
                // userId is set in initView; if it were still null the URL would carry the text
                // "null".
                String previewUrl = getString(com.calreren.ztb.R.string.base_url) + "appserver/common/getPdfTemplate?templateCode=" + templateCode + "&orgId=" + orgInfo.getOrgId() + "&userId=" + userId + "&validityPeriod=" + validityPeriod;
                RouteNavigator.getInstance().build("/public/PreviewPdfActivity").withString("previewUrl", previewUrl).withString("shareUrl", previewUrl).withString("title", docName).navigation();
            }
        });
        // Debouncing keeps rapid taps from starting several upload chains at once.
        ClickUtils.applySingleDebouncing(binding.btnSubmit, view -> submit(view));

    }

    @Override
    public void initView() {
        userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        if (ResultCodes.CODE_02.equals(fromType)) {
            docName = "企业法定代表人电子签章授权书";
            binding.uploadFileView.setTemplateCode("orgLegalSealTrust");
        } else if (ResultCodes.CODE_00.equals(fromType)) {
            docName = "企业管理员授权书";
            binding.uploadFileView.setTemplateCode("orgGroupManagerUpdateTrust");
            binding.uploadFileView.setValidityTips("授权至管理员更换或取消之日止");
        } else {
            binding.uploadFileView.setTemplateCode("orgMainManagerUpdateTrust");
            docName = "企业主管理员授权书";
        }
        binding.tvUploadTips.setText("请上传" + docName);
        showContentPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Targets the same size-10 fixed pool used by uploadAndSubmit, so a compression still
        // pending is cancelled with the screen.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        // A "delete" event clears the chosen file, so the next submit asks for an upload again.
        if ("delete".equals(eventMessage.getType())) {
            binding.uploadFileView.clearFile();
        }
    }

    @Override
    public void showOrgAuthTimeResult(OrgAuthTimeDetail authTimeDetail) {
        // Only the expiry matching fromType is shown, and an empty value leaves the existing text
        // untouched.
        if (ResultCodes.CODE_01.equals(fromType) && !TextUtils.isEmpty(authTimeDetail.getMainManagerExpireTime())) {
            binding.tvCurrentValidity.setText("当前授权有效期至：" + authTimeDetail.getMainManagerExpireTime());
        }
        if (ResultCodes.CODE_02.equals(fromType) && !TextUtils.isEmpty(authTimeDetail.getLegalSealExpireTime())) {
            binding.tvCurrentValidity.setText("当前授权有效期至：" + authTimeDetail.getLegalSealExpireTime());
        }
        if (ResultCodes.CODE_00.equals(fromType) && !TextUtils.isEmpty(authTimeDetail.getManagerExpireTime())) {
            binding.tvCurrentValidity.setText("当前授权有效期至：" + authTimeDetail.getManagerExpireTime());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
