/*
 * Shows the review state of a main-manager application for orgId. OrgApplyReviewPresenter loads
 * the status, and showApplyStatusDetail renders it. The last status seen is kept in auditStatus
 * and decides what the single main button does: finish on approval, reapply on refusal, otherwise
 * reload. While the review is pending, a "撤销" span opens a confirm dialog, and confirming asks the
 * presenter to withdraw the application. refreshRequested links a manual reload to its "刷新成功"
 * toast.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.bank.binding.ApplyManagerReviewBinding;
import app.contract.ApplyStatusDetailView;
import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.mvp.model.OrgApplyReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplyReviewPresenter;

import router.RouteNavigator;

/**
 * 申请主管理审核
 */
@Route(path = "/org/OrgApplyReviewActivity")
public class OrgApplyReviewActivity extends ZTBBaseReviewActivity<OrgApplyReviewPresenter> implements ApplyStatusDetailView {
    private ApplyManagerReviewBinding binding;
    @Autowired
    String orgId;

    /**
     * Null until the first status arrives. Status "01" means approved, "02" refused, and anything
     * else is treated as pending.
     */
    private String auditStatus;
    /**
     * Set by a manual refresh so the next load shows "刷新成功". It is cleared once shown.
     */
    private boolean refreshRequested = false;

    /**
     * Asks the presenter for the status of orgId. The result arrives in showApplyStatusDetail.
     */
    @Override
    protected void refreshData() {
        mPresenter.loadApplyStatus(orgId);
    }

    @Override
    protected String getPageTitle() {
        return "申请主管理员";
    }

    @Override
    protected View getContentView() {
        binding = ApplyManagerReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyReviewPresenter(new OrgApplyReviewModel(), this);
    }

    @Override
    public void initListener() {
        binding.mainBtn.setOnClickListener(this::onReviewButtonClick);
    }

    /**
     * With approval, the earlier guide screen and this one close. With refusal, the user goes to
     * OrgApplyManagerActivity to apply again. Any other status, including null before the first
     * load, triggers a reload.
     */
    private void onReviewButtonClick(View view) {
        if ("01".equals(auditStatus)) {
            ActivityUtils.finishActivity(OrgApplyManagerGuideActivity.class);
            finish();
        } else if ("02".equals(auditStatus)) {
            RouteNavigator.getInstance().build("/org/OrgApplyManagerActivity")
                    .withString("orgId", orgId)
                    .navigation();
            finish();
        } else {
            refreshRequested = true;
            showLoading();
            // The reload runs 250 ms later on this thread's looper, after the loading view has
            // been shown.
            new Handler().postDelayed(this::refreshData, 250);
        }
    }

    @Override
    public void showApplyStatusDetail(ApplyStatusBean apply) {
        // Only a reload started by the button shows the toast. Clearing the flag keeps later loads
        // silent.
        if (refreshRequested) {
            showMessage("刷新成功");
            refreshRequested = false;
        }
        showContentPage();
        // Stored before rendering so that the next button tap acts on this status.
        this.auditStatus = apply.getAuditStatus();

        if ("01".equals(apply.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.review.setText("审核通过");
            binding.reviewTips.setVisibility(View.VISIBLE);
            binding.reviewTips.setText("您的主管理员申请已通过。");
            binding.reviewTips2.setVisibility(View.GONE);
            binding.mainBtn.setText("完成");
        } else if ("02".equals(apply.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.review.setText("审核拒绝");
            binding.mainBtn.setText("重新提交");

            binding.reviewTips.setText(apply.getAuditOpinion());
            // Builds the refusal text from the audit opinion and a help sentence, with a clickable
            // contact-service link that opens customer service.
            SpanUtils.with(binding.reviewTips)
                    .append(apply.getAuditOpinion())
                    .append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onContactServiceClick)
                    .append("。")
                    .create();
            // A transparent highlight keeps the clickable span from flashing a background when
            // tapped.
            binding.reviewTips.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));

            binding.reviewTips2.setVisibility(View.GONE);
        } else {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.review.setText("审核中");
            binding.reviewTips.setVisibility(View.VISIBLE);
            binding.reviewTips.setText(R.string.org_review_tips);

            binding.reviewTips2.setVisibility(View.VISIBLE);
            SpanUtils.with(binding.reviewTips2)
                    .append("您可轻点")
                    .append(" 撤销 ")
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onCancelClick)
                    .append("按钮即可取消申请。")
                    .create();

            binding.mainBtn.setText("刷新审核状态");
        }
    }

    private void onContactServiceClick(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    private void showCancelDialog() {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定撤销申请？")
                .setPositiveButton("确定", this::onCancelConfirmed)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shows loading and asks the presenter to withdraw the application for orgId. The dialog's
     * negative button does nothing.
     */
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        showLoading();
        mPresenter.withdrawApply(orgId);
    }
}
