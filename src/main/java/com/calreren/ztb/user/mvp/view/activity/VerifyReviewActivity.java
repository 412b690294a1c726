/*
 * Shows the state of the user's personal verification review, taken from the audit status in each
 * UserInfo result. "01" opens AuthSuccessActivity and closes this screen. "02" shows the refusal
 * opinion with a customer-service link and a resubmit button, and any other status shows a refresh
 * button. Tapping the button either reopens BasicInfoCommitActivity (after a refusal) or asks the
 * presenter for fresh data, which arrives again in showUserInfo.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.UserInfoView;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.user.R;
import databinding.VerifyReviewBinding;
import com.calreren.ztb.user.mvp.model.VerifyReviewModel;
import com.calreren.ztb.user.mvp.presenter.VerifyReviewPresenter;

@Route(path = "/user/VerifyReviewActivity")
public class VerifyReviewActivity extends ZTBBaseReviewActivity<VerifyReviewPresenter> implements UserInfoView {

    private VerifyReviewBinding binding;
    /**
     * Status from the latest showUserInfo. It is null until the first result, so an early tap
     * refreshes rather than resubmits.
     */
    private String auditStatus;
    /**
     * Set only by the refresh button, so the next result shows "刷新成功". It is cleared once
     * shown.
     */
    private boolean refreshRequested = false;

    @Override
    protected View getContentView() {
        binding = VerifyReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyReviewPresenter(new VerifyReviewModel(), this);
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(new View[]{binding.tvSubmit}, view -> {
            if (view.getId() == R.id.tvSubmit) {
                if ("02".equals(auditStatus)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/BasicInfoCommitActivity").navigation();
                    finish();
                } else {
                    refreshRequested = true;
                    showLoading();
                    // The loading view is shown first and the request follows 250 ms later.
                    new Handler().postDelayed(this::refreshData, 250);
                }
            }
        });
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        showContentPage();
        if (refreshRequested) {
            showMessage("刷新成功");
            refreshRequested = false;
        }
        // Only "01" and "02" have their own branches; any other value, including null, is treated
        // as under review.
        auditStatus = userInfo.getAuditStatus();
        if ("01".equals(auditStatus)) {
            binding.ivStatus.setImageResource(com.calreren.ztb.common.R.mipmap.icon_review_success);
            binding.tvStatus.setText("审核通过");
            // Navigation happens before finish, so this screen is not left in the back stack
            // behind the success page.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/AuthSuccessActivity").navigation();
            finish();
        } else if ("02".equals(auditStatus)) {
            binding.ivStatus.setImageResource(com.calreren.ztb.common.R.mipmap.icon_review_refuse);
            binding.tvStatus.setText("审核拒绝");
            // 添加超链接
            SpanUtils.with(binding.tvContent).append(userInfo.getAuditOpinion())
                    .append(getString(com.calreren.ztb.common.R.string.org_has_problem))
                    .append(getString(com.calreren.ztb.common.R.string.org_contact_service)).setClickSpan(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common), false, this::openCustomerService)
                    .append("。")
                    .create();
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText("重新提交");
        } else {
            binding.ivStatus.setImageResource(com.calreren.ztb.common.R.mipmap.icon_review);
            binding.tvStatus.setText("审核中");
            binding.tvContent.setText(com.calreren.ztb.common.R.string.org_review_tips);
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvSubmit.setText("刷新审核状态");
        }
    }

    @Override
    protected String getPageTitle() {
        return "个人认证";
    }

    @Override
    protected void refreshData() {
        mPresenter.refreshUserInfo();
    }

    private void openCustomerService(View v) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }
}
