/*
 * Shows the review state of a request to move an organization into another management group, with
 * one button that acts on that state. Status answers from the presenter arrive through
 * showApplyStatus, which stores them in applyStatus and redraws the icon, texts and button label.
 * onActionClick then reads that stored status to decide whether to close, reopen the change screen
 * or reload. orgInfo must be injected before refreshData runs, because its org id keys every
 * status request.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.mvp.model.OrgChangeGroupReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgChangeGroupReviewPresenter;

import app.bank.binding.RegisterReviewBinding;

import app.contract.ApplyStatusView2;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgChangeGroupReviewActivity")
public class OrgChangeGroupReviewActivity extends ZTBBaseReviewActivity<OrgChangeGroupReviewPresenter> implements ApplyStatusView2 {
    @Autowired
    OrgInfoBean orgInfo;
    private RegisterReviewBinding binding;
    /**
     * Last status shown. It is null until the first showApplyStatus call, and onActionClick reads
     * it to pick its branch.
     */
    private ApplyStatusBean applyStatus;
    /**
     * Only a reload the user asked for sets this, so the success toast appears once for that
     * reload and never for the first load.
     */
    private boolean refreshing = false;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void refreshData() {
        mPresenter.loadChangeGroupStatus(orgInfo.getOrgId());
    }

    @Override
    protected View getContentView() {
        binding = RegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "申请转移管理组";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgChangeGroupReviewPresenter(new OrgChangeGroupReviewModel(), this);
    }

    @Override
    public void initListener() {
        // The click is debounced, so quick repeat taps fire one action.
        ClickUtils.applySingleDebouncing(binding.mainBtn, this::onActionClick);
    }

    @Override
    public void initData() {
    }

    private void onActionClick(View v) {
        // The branches follow showApplyStatus. "01" (shown as approved) just closes. "02" (shown
        // as refused) opens the change-group screen again with the same orgInfo and closes this
        // one. Any other status reloads.
        if ("01".equals(applyStatus.getAuditStatus())) {
            finish();
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            ARouter.getInstance()
                    .build("/org/OrgChangeGroupActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
            finish();
        } else {
            refreshing = true;
            showLoading();
            // Handler() binds to this thread's looper, so refreshData runs here about 250 ms
            // later, after the loading view is up.
            new Handler().postDelayed(this::refreshData, 250);
        }
    }

    @Override
    public void showApplyStatus(ApplyStatusBean result) {
        showContentPage();
        applyStatus = result;
        if (refreshing) {
            showMessage("刷新成功");
            refreshing = false;
        }
        // Any status other than "01" or "02", null included, falls through to the pending layout.
        if ("01".equals(result.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.review.setText("审核通过");
            binding.mainBtn.setText("完成");
            binding.reviewTips.setVisibility(View.GONE);
        } else if ("02".equals(result.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.review.setText("审核拒绝");
            binding.reviewTips.setText(result.getAuditOpinion());
            binding.mainBtn.setText("重新提交");
        } else {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.review.setText("审核中");
            binding.reviewTips.setText("已向管理组管理员提交申请，请耐心等待审核。");
            binding.mainBtn.setText("刷新审核状态");
        }
    }
}
