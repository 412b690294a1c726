/*
 * Shows the review state of a legal representative seal application and lets the user act on it.
 * refreshData asks the presenter for the organization's status. showLegalSealStatus stores the
 * result and sets the icon, texts and button label for audit status "01" (approved), "02"
 * (refused) or anything else (still in review). The bottom button reads the stored status to close
 * the page, reopen the application page, or reload the status. refreshRequested is shared between
 * the button and the status callback so that a manual reload shows a confirmation toast.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.seal.mvp.model.ApplyLegalSealReviewModel;
import com.calreren.ztb.seal.mvp.presenter.ApplyLegalSealReviewPresenter;

import seal.binding.ApplyReviewBinding;
import router.RouteNavigator;
import sealcontract.ApplyLegalSealReviewView;

@Route(path = "/seal/ApplyLegalSealReviewActivity")
public class ApplyLegalSealReviewActivity extends ZTBBaseReviewActivity<ApplyLegalSealReviewPresenter>
        implements ApplyLegalSealReviewView {

    @Autowired
    OrgInfoBean orgInfo;
    private ApplyReviewBinding binding;
    /**
     * Set on a manual refresh, so the next status load shows the toast. It is cleared once shown.
     */
    private boolean refreshRequested = false;
    private LegalSealStatus status;

    @Override
    protected String getPageTitle() {
        return "申请法定代表人电子签章授权";
    }

    @Override
    public void initData() {

    }

    @Override
    protected void refreshData() {
        // Needs orgInfo injected by the router, and the presenter answers through
        // showLegalSealStatus.
        mPresenter.loadLegalSealStatus(orgInfo.getOrgId());
    }

    @Override
    protected View getContentView() {
        binding = ApplyReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ApplyLegalSealReviewPresenter(new ApplyLegalSealReviewModel(), this);
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.mainButton, this::onBottomButtonClicked);
    }

    private void onBottomButtonClicked(View view) {
        // status stays null until the first showLegalSealStatus call, so a tap before the first
        // load throws a NullPointerException.
        if ("01".equals(status.getAuditStatus())) {
            finish();
        } else if ("02".equals(status.getAuditStatus())) {
            // After a refusal, the application page opens with the same orgInfo for a new
            // submission, and this page closes.
            RouteNavigator.getInstance().build("/seal/ApplyLegalSealActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
            finish();
        } else {
            // Any status other than "01" or "02" is treated as still in review, so the tap reloads
            // the status and flags the load for a toast.
            refreshRequested = true;
            showLoading();
            // The loading indicator appears at once, and the status request is sent 250 ms later
            // on the main thread.
            new Handler().postDelayed(this::refreshData, 250L);
        }
    }

    @Override
    public void showLegalSealStatus(LegalSealStatus status) {
        // Replaces the loading page that the manual reload showed.
        showContentPage();
        this.status = status;
        if (refreshRequested) {
            showMessage("刷新成功");
            refreshRequested = false;
        }
        if ("01".equals(status.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
            binding.reviewText.setText("审核通过");
            binding.reviewTipsText.setText("您的申请已通过人工审核。");
            binding.mainButton.setText("完成");
        } else if ("02".equals(status.getAuditStatus())) {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
            binding.reviewText.setText("审核拒绝");
            // The opinion and two string resources are joined in one text. Only the last piece
            // gets the blue click span that opens customer service.
            SpanUtils.with(binding.reviewTipsText)
                    .append(status.getAuditOpinion())
                    .append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onContactServiceClicked)
                    .create();
            // A transparent highlight keeps a tapped link from showing a colored background.
            binding.reviewTipsText.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
            binding.mainButton.setText("重新提交");
        } else {
            binding.reviewIcon.setImageResource(R.mipmap.icon_review);
            binding.reviewText.setText("审核中");
            binding.reviewTipsText.setText(R.string.org_review_tips);
            binding.mainButton.setText("刷新审核状态");
        }
    }

    private void onContactServiceClicked(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }
}
