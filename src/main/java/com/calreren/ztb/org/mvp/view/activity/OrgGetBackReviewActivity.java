/*
 * Status page for a recovery application, for an organisation (fromType CODE_01) or its management
 * group. refreshData asks the presenter for the status, and onApplyStatusUpdated stores the
 * returned bean. It then redraws the icon, texts and main button for approved ("01"), rejected
 * ("02") or any other status, shown as in review. The main button acts on that stored status: it
 * closes the flow, reopens the upload form or refreshes again. While in review, a tappable span in
 * the second tip lets the user withdraw after confirming.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.bank.binding.RegisterReviewBinding;
import app.contract.ApplyStatusUpdateView;
import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.mvp.model.OrgGetBackReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgGetBackReviewPresenter;

import app.common.ResultCodes;

@Route(path = "/org/OrgGetBackReviewActivity")
public class OrgGetBackReviewActivity extends ZTBBaseReviewActivity<OrgGetBackReviewPresenter> implements ApplyStatusUpdateView {
    private RegisterReviewBinding binding;
    @Autowired
    String orgId;
    @Autowired
    String groupId;
    @Autowired
    String isDualIdentify;
    @Autowired
    String fromType;

    /**
     * Set only by a main-button refresh, so the success toast appears for user-requested refreshes
     * and not for the first load.
     */
    private boolean refreshing = false;
    /**
     * Holds the last status from the presenter. onActionClick reads it, so the button must not act
     * before the first onApplyStatusUpdated.
     */
    private ApplyStatusBean applyStatus;

    @Override
    protected View getContentView() {
        binding = RegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return ResultCodes.CODE_00.equals(fromType) ? "找回企业管理组" : "找回企业";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgGetBackReviewPresenter(new OrgGetBackReviewModel(), this);
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.mainBtn, view -> onActionClick(view));
    }

    private void onActionClick(View view) {
        // When approved, closes this page and, where open, OrgJoinReviewActivity, OrgJoinActivity,
        // OrgDetailActivity and OrgSearchActivity.
        if ("01".equals(applyStatus.getAuditStatus())) {
            finish();
            ActivityUtils.finishActivity(OrgJoinReviewActivity.class);
            ActivityUtils.finishActivity(OrgJoinActivity.class);
            ActivityUtils.finishActivity(OrgDetailActivity.class);
            ActivityUtils.finishActivity(OrgSearchActivity.class);
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            // When rejected, reopens the upload form with the same extras, using the key "group"
            // that its injector reads, then closes this page.
            ARouter.getInstance().build("/org/OrgGetBackActivity")
                    .withString("orgId", orgId)
                    .withString("group", groupId)
                    .withString("isDualIdentify", isDualIdentify)
                    .withString("fromType", fromType)
                    .navigation();
            finish();
        } else {
            refreshing = true;
            showLoading();
            // Any other status waits 250 ms on a Handler bound to the current (UI) thread, then
            // calls refreshData with the loading view already shown.
            new Handler().postDelayed(this::refreshData, 250);
        }
    }

    private void onWithdrawClick(View view) {
        showWithdrawDialog();
    }

    private void showWithdrawDialog() {
        // 防止快速重复点击
        if (util.ClickUtils.isFastClick()) {
            return;
        }
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定撤销申请？")
                .setPositiveButton("确定", (dialog, which) -> {
                    withdraw(dialog, which);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void withdraw(DialogInterface dialog, int which) {
        showLoading();
        // CODE_01 cancels by orgId alone; any other fromType also sends groupId, matching the
        // split in refreshData.
        if (ResultCodes.CODE_01.equals(fromType)) {
            mPresenter.cancelApply(orgId);
        } else {
            mPresenter.cancelApplyWithGroup(orgId, groupId);
        }
    }

    @Override
    protected void refreshData() {
        if (ResultCodes.CODE_01.equals(fromType)) {
            mPresenter.loadApplyStatus(orgId);
        } else {
            mPresenter.loadApplyStatusWithOrg(orgId, groupId);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onApplyStatusUpdated(ApplyStatusBean applyStatus, String realName) {
        // Shows content before the status check, so the page leaves its loading state on every
        // update.
        showContentPage();
        this.applyStatus = applyStatus;
        if (refreshing) {
            refreshing = false;
            showMessage("刷新成功");
        }
        if ("01".equals(applyStatus.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.review.setText("审核通过");
            binding.reviewTips.setText(applyStatus.getAuditOpinion());
            binding.mainBtn.setText("完成");
            binding.reviewTips2.setVisibility(View.GONE);
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.review.setText("审核拒绝");
            if (ResultCodes.CODE_00.equals(fromType)) {
                binding.reviewTips.setText(applyStatus.getAuditOpinion());
            } else {
                // Outside group mode, the opinion is followed by a clickable contact-service span.
                // The transparent highlight keeps a tapped span from being shaded.
                binding.reviewTips.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
                SpanUtils.with(binding.reviewTips)
                        .append(applyStatus.getAuditOpinion())
                        .append(getString(R.string.org_has_problem))
                        .append(getString(R.string.org_contact_service))
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> contactService(view))
                        .append("。")
                        .create();
            }
            binding.mainBtn.setText("重新提交");
            binding.reviewTips2.setVisibility(View.GONE);
        } else {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.review.setText("审核中");
            if (ResultCodes.CODE_00.equals(fromType)) {
                // In group mode the reviewer is the main administrator, named by the realName the
                // presenter passes in.
                binding.reviewTips.setText(String.format("请耐心等待企业主管理员：%s审核。", realName));
            } else {
                binding.reviewTips.setText(R.string.org_review_tips);
            }
            // The withdraw link is built only in this in-review branch; the other two branches
            // hide reviewTips2.
            SpanUtils.with(binding.reviewTips2)
                    .append("您也可轻点")
                    .append(" 撤销 ")
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onWithdrawClick(view))
                    .append("按钮以取消申请。")
                    .create();
            binding.mainBtn.setText("刷新审核状态");
        }
    }

    private void contactService(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

}
