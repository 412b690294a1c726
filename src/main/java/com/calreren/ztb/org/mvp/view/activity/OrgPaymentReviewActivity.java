/*
 * Shows an organization's payment or manual-review status and routes the user to the next step.
 * fromType 1 selects the payment path and any other value selects the review path. Each onResume
 * resets refreshing and queries the matching status through the presenter. Results arrive through
 * onPaymentLoaded, which forwards to the payment application screen and finishes, or through
 * showPaymentStatus, which renders one of three review states. Both buttons are debounced and
 * handled in onButtonClick, which either navigates onward or re-queries after a short delay and
 * marks the next render as a refresh.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgQueryPaymentBean;
import com.calreren.ztb.org.mvp.model.OrgPaymentReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgPaymentReviewPresenter;

import app.util.WeChatShare;

import androidx.core.content.ContextCompat;

import router.RouteNavigator;

import databinding.ActivityOrgPaymentReviewBinding;

import contract.OrgPaymentReviewViewContract;

@Route(path = "/org/OrgPaymentReviewActivity")
public class OrgPaymentReviewActivity extends ZTBBaseLoadingPageActivity<OrgPaymentReviewPresenter> implements OrgPaymentReviewViewContract {

    private ActivityOrgPaymentReviewBinding binding;
    /**
     * Set by onPaymentLoaded and read on the fromType 1 branch of onButtonClick.
     */
    private OrgQueryPaymentBean paymentInfo;
    /**
     * Last status rendered by showPaymentStatus. Read by the review branch of onButtonClick to
     * decide the main button's action.
     */
    private OrgQueryPaymentBean reviewInfo;
    /**
     * Set true just before a delayed re-query so the next showPaymentStatus shows "刷新成功". onResume
     * clears it so an ordinary reload shows no message.
     */
    private boolean refreshing;

    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    int fromType;

    @Override
    public void initContract() {
        mPresenter = new OrgPaymentReviewPresenter(new OrgPaymentReviewModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Both buttons share one debounced handler, so rapid repeated taps trigger a single
        // onButtonClick.
        ClickUtils.applySingleDebouncing(new View[] {binding.tvMainBtn, binding.tvApply}, this::onButtonClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshing = false;
        // Querying in onResume rather than initData reloads the status every time the page comes
        // back into view.
        if(fromType ==1) {
            mPresenter.queryPayment(orgInfo.getOrgId());
        } else {
            mPresenter.queryReview(orgInfo.getOrgId());
        }
    }

    @Override
    public void onPaymentLoaded(OrgQueryPaymentBean paymentInfo) {
        this.paymentInfo = paymentInfo;
        // Receiving payment info moves straight to the application screen. This page is closed, so
        // it is not rendered.
        navigateToApply();
    }

    private void navigateToApply() {
        RouteNavigator.getInstance().build("/org/OrgApplyPaymentActivity")
                .withString("orgId", orgInfo.getOrgId())
                .withString("orgCode", orgInfo.getOrgCode())
                .withString("orgName", orgInfo.getOrgName())
                .navigation();
        // Finishing removes this page from the back stack, so back from the next screen does not
        // return here.
        this.finish();
    }

    private void queryPaymentStatus() {
        mPresenter.queryPayment(orgInfo.getOrgId());
    }

    private void queryReviewStatus() {
        mPresenter.queryReview(orgInfo.getOrgId());
    }

    @Override
    public void showPaymentStatus(OrgQueryPaymentBean info) {
        showContentPage();
        this.reviewInfo = info;
        if(refreshing) {
            showMessage("刷新成功");
        }
        // 审核中
        if("00".equals(info.getStatus())) {
            binding.ivStatus.setImageResource(com.calreren.ztb.common.R.mipmap.icon_review);
            binding.tvStatus.setText("审核中");
            binding.tvMessage.setText(com.calreren.ztb.common.R.string.org_review_tips);
            binding.tvMainBtn.setText("刷新审核状态");
            binding.tvApply.setVisibility(View.GONE);
        } else if("01".equals(info.getStatus())) {
            // 审核通过
            binding.ivStatus.setImageResource(com.calreren.ztb.common.R.mipmap.icon_review_success);
            binding.tvStatus.setText("审核通过");
            binding.tvMessage.setText(info.getMessage());
            binding.tvMainBtn.setText("完成");
            binding.tvApply.setVisibility(View.GONE);
        } else {
            // 审核不通过
            binding.ivStatus.setImageResource(com.calreren.ztb.common.R.mipmap.icon_review_refuse);
            binding.tvStatus.setText("审核不通过");
            binding.tvMainBtn.setText("提交人工审核");
            binding.tvApply.setVisibility(View.VISIBLE);

            // A transparent highlight keeps the tapped link from leaving a colored background in
            // the TextView.
            binding.tvMessage.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
            // The message, the problem notice and the contact text are appended in order.
            // SpanUtils applies the click span to the last appended segment, so only the contact
            // text opens customer service.
            SpanUtils.with(binding.tvMessage)
                    .append(info.getMessage())
                    .append(getString(com.calreren.ztb.common.R.string.org_has_problem))
                    .append(getString(com.calreren.ztb.common.R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, com.calreren.ztb.common.R.color.blue_common), false, v -> contactService(v))
                    .create();
        }
    }

    private void onButtonClick(View v) {
        if(v.getId() == R.id.tvMainBtn) {
            if (fromType == 1){
                // On the payment path, status "00" or "02" sends the user to the apply screen. Any
                // other status triggers a refresh instead.
                if("00".equals(paymentInfo.getStatus()) || "02".equals(paymentInfo.getStatus())) {
                    navigateToApply();
                } else {
                    // 稍后刷新缴费状态
                    refreshing = true;
                    this.showLoading();
                    // The re-query waits 250 ms after loading is shown. The result comes back
                    // through the presenter.
                    new Handler().postDelayed(() -> this.queryPaymentStatus(), 250);
                }
            } else {
                // Review path: "01" finishes on the success screen, "00" refreshes, and anything
                // else goes to account authentication with fromType 1.
                if ("01".equals(reviewInfo.getStatus())) {
                    // 审核通过, 完成
                    RouteNavigator.getInstance().build("/org/OrgRegisterSuccessActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .navigation();
                    finish();
                } else if ("00".equals(reviewInfo.getStatus())) {
                    // 稍后刷新审核状态
                    refreshing = true;
                    this.showLoading();
                    new Handler().postDelayed(() -> this.queryReviewStatus(), 250);
                } else {
                    // 审核不通过, 跳转到账户认证
                    RouteNavigator.getInstance().build("/org/OrgAccountAuthActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .withInt("fromType", 1)
                            .navigation();
                    this.finish();
                }
            }
        } else if(v.getId() == R.id.tvApply) {
            // The apply button shows loading and queries payment status, the same query onResume
            // uses for fromType 1.
            this.showLoading();
            mPresenter.queryPayment(orgInfo.getOrgId());
        }
    }

    private void contactService(View v) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgPaymentReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // Title is fixed for both payment and review paths.
        return "企业认证人工审核";
    }
}
