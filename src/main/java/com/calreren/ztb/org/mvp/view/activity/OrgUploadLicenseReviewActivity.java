/*
 * Shows the review state of the authorization letters on top of the registration review screen,
 * keyed on getLegalAuthStatus: "01" approved, "02" refused, anything else pending.
 * showRegisterReview picks the icon, text and button label from that status. onRefresh acts on the
 * same status: approval leaves the screen, refusal reopens the upload screen, and pending reloads
 * after a short delay. reviewBean, orgId, binding and refreshing come from the parent class.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.org.bean.OrgRegisterReviewBean;

import router.RouteNavigator;

/**
 * 功能：企业授权书审核界面
 */
@Route(path = "/org/OrgUploadLicenseReviewActivity")
public class OrgUploadLicenseReviewActivity extends OrgRegisterReviewActivity {
    /**
     * When true, approval simply finishes instead of opening the register-success screen. The flag
     * is also forwarded when a refusal sends the user back to upload.
     */
    @Autowired
    boolean formBankCert;

    @Override
    protected String getPageTitle() {
        return "企业授权认证审核";
    }

    @Override
    protected void onRefresh() {
        if ("01".equals(reviewBean.getLegalAuthStatus())) {
            if (!formBankCert) {
                RouteNavigator.getInstance().build("/org/OrgRegisterSuccessActivity")
                        .withString("orgId", orgId)
                        .navigation();
            }
            finish();
        } else if ("02".equals(reviewBean.getLegalAuthStatus())) {
            // A refusal reopens the upload screen with the same org ID and flag, then closes this
            // one.
            RouteNavigator.getInstance().build("/org/OrgUploadLicenseActivity")
                    .withString("orgId", orgId)
                    .withBoolean("formBankCert", formBankCert)
                    .navigation();
            finish();
        } else {
            // Still pending: marks a refresh in progress, shows loading, and calls refreshData 250
            // ms later on this thread's looper.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(() -> refreshData(), 250);
        }
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean reviewBean) {
        // The parent fills its views first; the branches below then override the icon, status,
        // tips and button text.
        super.showRegisterReview(reviewBean);

        if ("01".equals(reviewBean.getLegalAuthStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.review.setText("审核通过");
            binding.reviewTips.setText(reviewBean.getAuditOpinion());
            binding.mainBtn.setText("下一步");
        } else if ("02".equals(reviewBean.getLegalAuthStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.review.setText("审核拒绝");
            // A transparent highlight keeps the clickable span from flashing a background when
            // tapped.
            binding.reviewTips.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
            // The tips read: opinion, problem text, clickable contact-service text, then "。".
            // setClickSpan applies only to the contact-service text appended just before it.
            SpanUtils.with(binding.reviewTips)
                    .append(reviewBean.getAuditOpinion())
                    .append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onContactServiceClick(view))
                    .append("。")
                    .create();
            binding.mainBtn.setText("重新提交");
        } else {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.review.setText("审核中");
            binding.reviewTips.setText(R.string.org_review_tips);
            binding.mainBtn.setText("刷新审核状态");
        }
    }

    /**
     * Opens customer service through WeChatShare when the contact-service span is tapped.
     */
    private void onContactServiceClick(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

}
