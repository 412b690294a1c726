/*
 * Shows the review state of a foreign company's certificate submission on top of the shared
 * register-review page, replacing its icon, text and button label by certificationStatus. Status
 * "01" moves straight on to the success page, "02" shows the audit opinion with a clickable
 * customer-service link and offers resubmission, and any other value is treated as pending.
 * onRefresh acts on the same statuses, reopening the upload form on "02" and polling again
 * otherwise.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;

/**
 * 境外企业证件资料审核
 */
@Route(path = "/org/OrgUploadForeignCertificationReviewActivity")
public class OrgUploadForeignCertificationReviewActivity extends OrgRegisterReviewActivity {
    @Override
    protected String getPageTitle() {
        return "企业证件照认证审核";
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean registerReviewBean) {
        // The parent sets up the page first; this method then overwrites the icon, text and button
        // for each status.
        super.showRegisterReview(registerReviewBean);
        if ("01".equals(registerReviewBean.getCertificationStatus())) {
            //已通过
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.review.setText("审核通过");
            binding.mainBtn.setText("下一步");
            // On "01" the page does not wait for a tap: it opens the success page at once and
            // finishes.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/org/OrgRegisterSuccessActivity")
                    .withString("orgId", orgId)
                    .navigation();
            finish();
        } else if ("02".equals(registerReviewBean.getCertificationStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.review.setText("审核拒绝");
            // A transparent highlight keeps tapping the customer-service span from leaving a
            // coloured highlight over the text.
            binding.reviewTips.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
            // The tips read audit opinion, then the problem text, then the clickable contact text,
            // then a closing full stop.
            SpanUtils.with(binding.reviewTips).append(registerReviewBean.getAuditOpinion())
                    .append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onCustomerServiceClick)
                    .append("。")
                    .create();
            binding.mainBtn.setText("重新提交");
        } else {
            // 已提交，待审核
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.review.setText("审核中");
            binding.reviewTips.setText(R.string.org_review_tips);
            binding.mainBtn.setText("刷新审核状态");
        }
    }

    @Override
    protected void onRefresh() {
        // reviewBean must already be loaded; a null value would throw here.
        if ("01".equals(reviewBean.getCertificationStatus())) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/org/OrgRegisterSuccessActivity")
                    .withString("orgId", orgId)
                    .navigation();
        } else if ("02".equals(reviewBean.getCertificationStatus())) {
            // This route is the foreign certificate upload form, so a rejected submission goes
            // back there with the same orgId.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/org/OrgUploadCertificateActivity")
                    .withString("orgId", orgId)
                    .navigation();
            finish();
        } else {
            // Any other status counts as still pending: refreshing is set and data reloads after a
            // 250 ms delay, with loading shown meanwhile.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(this::refreshData, 250L);
        }
    }

    private void onCustomerServiceClick(View widget) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }
}
