/*
 * Shows the outcome of an organisation authorisation review and lets the user act on it.
 * refreshData asks the presenter for the status, using the org ID, group ID and fromType. The
 * answer arrives in showApplyStatus, which stores it and sets the icon, heading, tip text and
 * button label for approved ("01"), rejected ("02") or pending (any other code). The debounced
 * main button then closes the page, reopens the authorisation form, or queries again, depending on
 * the stored status. fromType also picks the page title and the tip wording.
 */
package com.calreren.ztb.org.mvp.view.activity;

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
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.mvp.model.OrgUpdateAuthReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgUpdateAuthReviewPresenter;

import app.bank.binding.RegisterReviewBinding;

import app.contract.ApplyStatusView;

import app.common.ResultCodes;

import router.RouteNavigator;

/**
 * 企业授权审核
 */
@Route(path = "/org/OrgUpdateAuthReviewActivity")
public class OrgUpdateAuthReviewActivity extends
    ZTBBaseReviewActivity<OrgUpdateAuthReviewPresenter> implements ApplyStatusView {

  @Autowired
  OrgInfoBean orgInfo;

  @Autowired
  String fromType;

  private RegisterReviewBinding binding;

  /**
   * Set by a press while pending, so that only the next showApplyStatus shows the refresh toast,
   * and it then clears the flag.
   */
  private boolean refreshRequested = false;
  private ApplyStatusBean applyStatus;

  private void contactService(View view) {
    WeChatShare.getInstance().openCustomerService(mContext);
  }

  /**
   * Relies on applyStatus already set by showApplyStatus. "01" is approved, "02" rejected and any
   * other code, which showApplyStatus renders as pending, re-queries.
   */
  private void onBottomButtonClick(View view) {
    if ("01".equals(applyStatus.getAuditStatus())) {
      // 审核通过
      finish();
    } else if ("02".equals(applyStatus.getAuditStatus())) {
      // 审核拒绝
      RouteNavigator.getInstance().build("/org/OrgUpdateAuthActivity")
          .withSerializable("orgInfo", orgInfo)
          .withString("fromType", fromType)
          .navigation();
      // The form opens with the same orgInfo and fromType, and this page closes, so the rejected
      // result is not left under it.
      finish();
    } else {
      // 审核中
      refreshRequested = true;
      showLoading();
      // refreshData runs 250 ms later on the thread that built the Handler, here the UI thread;
      // its result comes back through showApplyStatus, which clears refreshRequested.
      new Handler().postDelayed(this::refreshData, 250);
    }
  }

  @Override
  protected void refreshData() {
    mPresenter.loadApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), fromType);
  }

  @Override
  public void showApplyStatus(ApplyStatusBean applyStatus) {
    showContentPage();
    // Stored for onBottomButtonClick, which branches on the same audit codes.
    this.applyStatus = applyStatus;
    if (refreshRequested) {
      showMessage("刷新成功");
      refreshRequested = false;
    }
    if ("01".equals(applyStatus.getAuditStatus())) {
      binding.reviewIcon.setImageResource(R.mipmap.icon_review_success);
      binding.review.setText("审核通过");
      binding.reviewTips.setText(applyStatus.getAuditOpinion());
      binding.mainBtn.setText("完成");
    } else if ("02".equals(applyStatus.getAuditStatus())) {
      binding.reviewIcon.setImageResource(R.mipmap.icon_review_refuse);
      binding.review.setText("审核拒绝");
      // For fromType CODE_00 a rejection shows only the opinion. Other values add text ending in a
      // clickable span that calls contactService.
      if (ResultCodes.CODE_00.equals(fromType)) {
        binding.reviewTips.setText(applyStatus.getAuditOpinion());
      } else {
        SpanUtils.with(binding.reviewTips)
            .append(applyStatus.getAuditOpinion())
            .append(getString(R.string.org_has_problem))
            .append(getString(R.string.org_contact_service))
            .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false,
                this::contactService)
            .setBackgroundColor(
                ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent))
            .append("。")
            .create();
      }
      binding.mainBtn.setText("重新提交");
    } else {
      binding.reviewIcon.setImageResource(R.mipmap.icon_review);
      binding.review.setText("审核中");
      // In the CODE_00 pending case the tip names the organisation's main manager from orgInfo.
      if (ResultCodes.CODE_00.equals(fromType)) {
        binding.reviewTips.setText(String.format("请耐心等待企业主管理员：%s审核，您也可致电企业主管理员进行咨询。",
            orgInfo.getOrgManagerName()));
      } else {
        binding.reviewTips.setText(R.string.org_review_tips);
      }
      binding.mainBtn.setText("刷新审核状态");
    }
  }

  @Override
  protected View getContentView() {
    binding = RegisterReviewBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  protected String getPageTitle() {
    // Each known fromType code gets its own title, and any other value, null included, falls back
    // to the generic one.
    if (ResultCodes.CODE_01.equals(fromType)) {
      return "主管理员授权审核";
    } else if (ResultCodes.CODE_02.equals(fromType)) {
      return "法定代表人电子签章授权审核";
    } else if (ResultCodes.CODE_00.equals(fromType)) {
      return "管理员授权审核";
    } else {
      return "授权审核";
    }
  }

  @Override
  public void initContract() {
    mPresenter = new OrgUpdateAuthReviewPresenter(new OrgUpdateAuthReviewModel(), this);
  }

  @Override
  public void initData() {
  }

  @Override
  public void initListener() {
    // Debouncing turns a burst of taps into one action, so a pending refresh or the form launch is
    // not run twice.
    ClickUtils.applySingleDebouncing(binding.mainBtn, this::onBottomButtonClick);
  }
}
