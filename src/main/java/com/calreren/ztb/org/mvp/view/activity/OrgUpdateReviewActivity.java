/*
 * Shows the audit result of an organization change and lets the user act on it. refreshData asks
 * the presenter for the status of orgInfo's org id. The presenter is built with this activity as
 * its view, so it answers through showApplyStatusResult, which stores the bean in applyStatus and
 * draws one of three states. The debounced action button then branches on that stored status: it
 * finishes the screen, restarts the change flow, or queries again. An EventBus message with the
 * "webView" action also closes the screen.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.mvp.model.OrgUpdateReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgUpdateReviewPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import databinding.ActivityOrgUpdateReviewBinding;

import app.contract.ApplyStatusResultView;

import event.EventMessage;

import router.RouteNavigator;

/**
 * 企业信息变更审核结果
 */
@Route(path = "/org/OrgUpdateReviewActivity")
public class OrgUpdateReviewActivity extends ZTBBaseReviewActivity<OrgUpdateReviewPresenter> implements ApplyStatusResultView {
    /**
     * Set in getContentView; every view access below assumes that method ran first.
     */
    private ActivityOrgUpdateReviewBinding binding;
    private ApplyStatusBean applyStatus;
    /**
     * Filled from the "orgInfo" extra; its org id drives every status query, and it is forwarded
     * when the flow restarts.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Once set, showApplyStatus shows the refresh message for the next result and clears it.
     */
    private boolean isRefresh = false;

    /**
     * This relies on showApplyStatus having set applyStatus. Code 01 closes the screen. Code 02
     * restarts the change flow at the notice and closes this screen. Any other code, shown as
     * pending, re-queries after 250 ms.
     */
    private void onActionClick(View view) {
        if ("01".equals(applyStatus.getAuditStatus())) {
            finish();
        } else if ("02".equals(applyStatus.getAuditStatus())) {
            RouteNavigator.getInstance()
                    .build("/org/OrgUpdateNoticeActivity")
                    .withString("url", "https://resource.example/static/announcement/enterprise-change-notice.html")
                    .withString("title", "企业变更须知")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
            // Finishing after navigation removes this result page from the back stack beneath the
            // restarted flow.
            finish();
        } else {
            isRefresh = true;
            showLoading();
            // isRefresh is set before the delayed query so that the result it triggers shows the
            // success message.
            new Handler().postDelayed(this::refreshData, 250L);
        }
    }

    private void onContactServiceClick(View view) {
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    @Override
    protected void refreshData() {
        mPresenter.loadApplyStatus(orgInfo.getOrgId());
    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgUpdateReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // Passing this activity as the view is what routes the presenter's results into
        // showApplyStatusResult.
        mPresenter = new OrgUpdateReviewPresenter(new OrgUpdateReviewModel(), this);
    }

    @Override
    public void initListener() {
        // Debouncing drops rapid repeat taps, so one press cannot queue several navigations or
        // queries.
        ClickUtils.applySingleDebouncing(binding.btnAction, this::onActionClick);
    }

    @Override
    public void showApplyStatusResult(ApplyStatusBean bean) {
        // Every result, whatever its code, swaps the loading page for the content and replaces
        // applyStatus.
        showContentPage();
        applyStatus = bean;
        if (isRefresh) {
            showMessage("刷新成功");
            isRefresh = false;
        }
        if ("01".equals(bean.getAuditStatus())) {
            binding.ivStatus.setImageResource(R.mipmap.icon_review_success);
            binding.tvStatus.setText("审核通过");
            binding.btnAction.setText("完成");
            binding.tvTips.setVisibility(View.GONE);
        } else if ("02".equals(bean.getAuditStatus())) {
            binding.ivStatus.setImageResource(R.mipmap.icon_review_refuse);
            binding.tvStatus.setText("审核拒绝");
            // For a refusal, the tips show the audit opinion followed by two string resources, the
            // second of which is a blue clickable span that opens customer service, and end with a
            // full stop.
            SpanUtils.with(binding.tvTips).append(bean.getAuditOpinion()).append(getString(R.string.org_has_problem))
                    .append(getString(R.string.org_contact_service))
                    .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onContactServiceClick)
                    .setBackgroundColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent)).append("。")
                    .create();
            binding.btnAction.setText("重新提交");
        } else {
            binding.ivStatus.setImageResource(R.mipmap.icon_review);
            binding.tvStatus.setText("审核中");
            binding.tvTips.setText(R.string.org_review_tips);
            binding.btnAction.setText("刷新审核状态");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Only the "webView" action is handled; other messages are ignored.
        if ("webView".equals(event.getAction())) {
            finish();
        }
    }

    @Override
    protected String getPageTitle() {
        return "企业信息变更";
    }

    /**
     * Left empty; status queries go through refreshData.
     */
    @Override
    public void initData() {}

    @Override
    public boolean useEventBus() {
        return true;
    }
}
