/*
 * Shows the review state of the certificate authentication on the register review screen,
 * relabelled by certificationStatus: "01" passed, "02" refused, and any other value pending.
 * onRefresh acts on the same status, going on to the success page, restarting through the
 * type-selection route, or fetching the status again.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;

/**
 * 对公银行账号认证审核
 */
@Route(path = "/org/OrgAccountAuthReviewActivity")
public class OrgAccountAuthReviewActivity extends OrgRegisterReviewActivity {
    @Override
    protected String getPageTitle() {
        return "企业证件照认证审核";
    }

    private void onCustomerServiceClick(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean bean) {
        super.showRegisterReview(bean);
        // The same three-way status check drives both the labels here and the main button's action
        // in onRefresh.
        if ("01".equals(bean.getCertificationStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.review.setText("审核通过");
            binding.reviewTips.setText(bean.getAuditOpinion());
            binding.mainBtn.setText("下一步");
        } else if ("02".equals(bean.getCertificationStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.review.setText("审核拒绝");
            //链接
            binding.reviewTips.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
            // The refusal text is the audit opinion followed by two string resources, and the
            // second is made a blue clickable span that opens customer service.
            SpanUtils.with(binding.reviewTips)
                    .append(bean.getAuditOpinion())
                    .append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> {
                        onCustomerServiceClick(view);
                    })
                    .append("。")
                    .create();
            binding.mainBtn.setText("重新认证");
        } else {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.review.setText("审核中");
            binding.reviewTips.setText(R.string.org_review_tips);
            binding.mainBtn.setText("刷新审核状态");
        }
    }

    @Override
    protected void onRefresh() {
        // Acts on the status from the last loaded reviewBean, not on a fresh request.
        if ("01".equals(reviewBean.getCertificationStatus())) {
            ARouter.getInstance().build("/org/OrgRegisterSuccessActivity")
                    .withString("orgId", orgId).navigation();
            finish();
        } else if ("02".equals(reviewBean.getCertificationStatus())) {
            ARouter.getInstance().build("/org/OrgRegisterTypeSelect")
                    .withString("orgId", orgId).navigation();
            finish();
        } else {
            // For a pending review, refreshing is flagged and loading shown, then refreshData runs
            // 250 ms later on the current thread's looper.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(() -> refreshData(), 250);
        }
    }
}
