/*
 * Shows the review state of a join request for the routed organisation and offers actions on it.
 * refreshData asks the presenter for the state by org id. showOrgJoinState redraws the page from
 * joinType ("00" is a group join, anything else an enterprise join) and status ("02" approved,
 * "03" rejected, anything else pending), and stores the status. The main button then reads that
 * status to finish, reopen the org detail page, or run a delayed refresh. Pending layouts add
 * debounced urge, withdraw and retrieve links that call the presenter. showJoinStateCode reports
 * revoke and urge results.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgJoinStateBean;
import com.calreren.ztb.org.mvp.model.OrgJoinReviewModel;
import com.calreren.ztb.org.mvp.presenter.OrgJoinReviewPresenter;

import app.bank.binding.OrgActivityJoinReviewBinding;
import constant.AppConstants;
import app.contract.OrgJoinView;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import util.ClickUtils;

/**
 * 加入企业后的待审核界面
 */
@Route(path = "/org/OrgJoinReviewActivity")
public class OrgJoinReviewActivity extends ZTBBaseReviewActivity<OrgJoinReviewPresenter> implements OrgJoinView {

    /**
     * Supplies the org id for loading, urging and withdrawing, and is passed back to the detail
     * page on resubmission.
     */
    @Autowired OrgInfoBean orgInfo;

    private OrgActivityJoinReviewBinding binding;
    /**
     * Status from the latest load; it is null before the first one, so an early tap takes the
     * refresh branch.
     */
    private String status;
    /**
     * Set on a manual refresh, so the next load shows the refresh toast. It is cleared once
     * shown.
     */
    private boolean refreshing = false;

    @Override
    protected String getPageTitle() {
        return "加入企业";
    }

    @Override
    protected View getContentView() {
        binding = OrgActivityJoinReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgJoinReviewPresenter(new OrgJoinReviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.tvMainBtn.setOnClickListener(this::onRefreshClick);
    }

    private void onRefreshClick(View v) {
        // Branches on the last loaded status: approved closes the page, rejected goes back to the
        // org detail page to resubmit, and any other status refreshes.
        if ("02".equals(status)) {
            // “审核通过”时不显示刷新，显示“完成”。
            finish();
        } else if("03".equals(status)) {
            // “审核拒绝”时不显示刷新，显示“重新提交”。
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgDetailActivity").withSerializable("orgInfo", orgInfo).navigation();
            // This page closes after opening the detail page, so the resubmission does not return
            // here.
            finish();
        } else {
            // The flag is set before loading so the next showOrgJoinState shows the refresh toast.
            // The load then starts 250 ms later on this thread's Handler.
            refreshing = true;
            showLoading();
            new Handler().postDelayed(this::refreshData, 250);
        }
    }

    @Override
    protected void refreshData() {
        mPresenter.loadJoinState(orgInfo.getOrgId());
    }

    @Override
    public void showJoinStateCode(int code) {
        // Code 2 means the request was revoked: the "refresh" listeners are told and the page
        // closes. Any other code is handled as a successful urge.
        if (code == 2) {
            // Listeners of "refresh" are told before this page closes.
            showMessage("撤销申请成功");
            EventBus.getDefault().post(new EventMessage("refresh", null));
            finish();
        } else {
            showMessage("催审成功");
            initData();
        }
    }

    @Override
    public void showOrgJoinState(OrgJoinStateBean data) {
        showContentPage();
        // Shows the toast only for a load started by the main button, then clears the flag.
        if (refreshing) {
            showMessage("刷新成功");
            refreshing = false;
        }
        // Stored before any branch, so the main button always follows the state last shown.
        status = data.getStatus();
        if ("00".equals(data.getJoinType())) {
            if ("02".equals(data.getStatus())) {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_success);
                binding.tvReviewStatus.setText("审核通过");
                binding.tvMainBtn.setText("完成");
                binding.tvReviewTips1.setVisibility(View.GONE);
                binding.tvReviewTips2.setVisibility(View.GONE);
                binding.tvReviewTips3.setVisibility(View.GONE);
                binding.tvGetBack.setVisibility(View.GONE);
            } else if ("03".equals(data.getStatus())) {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_refuse);
                binding.tvReviewStatus.setText("审核拒绝");
                binding.tvMainBtn.setText("重新提交");
                // Rejected group joins show the server message with a full stop appended.
                binding.tvReviewTips1.setText(data.getMsg() + "。");
                binding.tvReviewTips2.setVisibility(View.GONE);
                binding.tvReviewTips3.setVisibility(View.GONE);
                binding.tvGetBack.setVisibility(View.GONE);
            } else {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review);
                binding.tvReviewStatus.setText("审核中");
                binding.tvReviewTips2.setVisibility(View.VISIBLE);
                // The urge, withdraw and retrieve spans capture this load's data, so their checks
                // use the status from when the page was drawn.
                SpanUtils.with(binding.tvReviewTips2).append("您可轻点")
                        .append(" 催审 ")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onUrgeClick(data, view))
                        .append("按钮向管理组管理员重新发送您的申请。").create();
                // Names both the target group and its manager, unlike the enterprise layout, which
                // names only the main manager.
                SpanUtils.with(binding.tvReviewTips1).append("已向您的“")
                        .append(data.getOrgGroupName() + "管理员：" + data.getManagerName())
                        .append("”提交申请，请耐心等待审核！").create();
                SpanUtils.with(binding.tvReviewTips3).append("您也可轻点")
                        .append(" 撤销 ")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onWithdrawClick)
                        .append("按钮以取消申请。").create();

                binding.tvGetBack.setVisibility(View.VISIBLE);
                SpanUtils.with(binding.tvGetBack).append("管理员无法联系（离职或其他），试试")
                        .append(" 找回管理组 ")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onFindGroupClick(data, view)).create();

                // Prevents the retrieve span from keeping a tint after it is tapped.
                binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
            }
        } else {
            if ("02".equals(data.getStatus())) {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_success);
                binding.tvReviewStatus.setText("审核通过");
                binding.tvMainBtn.setText("完成");
                // Approved enterprise joins hide the whole review block rather than each tip.
                binding.llReview.setVisibility(View.GONE);
                binding.tvGetBack.setVisibility(View.GONE);
            } else if ("03".equals(data.getStatus())) {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review_refuse);
                binding.tvReviewStatus.setText("审核拒绝");
                // For "请联系客服处理" the split gives "请" and "处理", and the link text goes between them.
                // "A联系客服" gives "A" and "", so split[1] exists. With two occurrences, text after
                // the second is not shown.
                if (data.getMsg().contains("联系客服")) {
                    // keep the trailing part even when the message ends with the phrase
                    String[] split = data.getMsg().split("联系客服", -1);
                    binding.tvReviewTips1.setHighlightColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
                    // The phrase is replaced by the org_contact_service string, which opens
                    // customer service when tapped.
                    SpanUtils.with(binding.tvReviewTips1).append(split[0])
                            .append(getString(R.string.org_contact_service))
                            .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onContactServiceClick)
                            .append(split[1]).create();
                } else {
                    binding.tvReviewTips1.setText(data.getMsg());
                }
                binding.tvReviewTips2.setVisibility(View.GONE);
                binding.tvReviewTips3.setVisibility(View.GONE);
                binding.tvMainBtn.setText("重新提交");
                binding.tvGetBack.setVisibility(View.GONE);
            } else {
                binding.ivReviewStatus.setImageResource(R.mipmap.icon_review);
                binding.tvReviewStatus.setText("审核中");
                binding.tvReviewTips2.setVisibility(View.VISIBLE);
                SpanUtils.with(binding.tvReviewTips2).append("您可轻点")
                        .append(" 催审 ")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onUrgeManagerClick(data, view))
                        .append("按钮向主管理员重新发送您的申请。").create();
                SpanUtils.with(binding.tvReviewTips1).append("已向您的“")
                        .append("企业主管理员：" + data.getManagerName())
                        .append("”提交申请，请耐心等待审核！").create();
                SpanUtils.with(binding.tvReviewTips3).append("您也可轻点")
                        .append(" 撤销 ")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, this::onWithdrawManagerClick)
                        .append("按钮以取消申请。").create();

                binding.tvGetBack.setVisibility(View.VISIBLE);
                SpanUtils.with(binding.tvGetBack).append("主管理员无法联系（离职或其他），试试")
                        .append(" 找回企业 ")
                        .setClickSpan(ContextCompat.getColor(mContext, R.color.blue_common), false, view -> onFindEnterpriseClick(data, view)).create();

                binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
            }
        }
    }

    /** 催审 */
    private void onUrgeClick(OrgJoinStateBean data, View v) {
        // Only status "01" may be urged; any other pending status shows the three-hour wait
        // message.
        if ("01".equals(data.getStatus())) {
            urgeReview();
        } else {
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("每3小时可催审一次，请稍后再试")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    /** 催审 */
    private void onUrgeManagerClick(OrgJoinStateBean data, View v) {
        // Same rule for enterprise joins as onUrgeClick.
        if ("01".equals(data.getStatus())) {
            urgeReview();
        } else {
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("每3小时可催审一次，请稍后再试")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    /** 撤销 */
    private void onWithdrawClick(View v) {
        // Both withdraw links end in the same confirmation.
        confirmWithdraw();
    }

    /** 撤销 */
    private void onWithdrawManagerClick(View v) {
        confirmWithdraw();
    }

    /** 找回管理组 */
    private void onFindGroupClick(OrgJoinStateBean data, View v) {
        binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
        if (!ClickUtils.isFastClick()) {
            // Retrieval of a group sends both ids with RETRIEVE_TYPE_GROUP; enterprise retrieval
            // passes a null group id with RETRIEVE_TYPE_ORG.
            mPresenter.checkOrgJoined(data.getOrgId(), data.getOrgGroupId(), AppConstants.RETRIEVE_TYPE_GROUP);
        }
    }

    /** 找回企业 */
    private void onFindEnterpriseClick(OrgJoinStateBean data, View v) {
        binding.tvGetBack.setHighlightColor(Color.TRANSPARENT);
        if (!ClickUtils.isFastClick()) {
            mPresenter.checkOrgJoined(data.getOrgId(), null, AppConstants.RETRIEVE_TYPE_ORG);
        }
    }

    private void onContactServiceClick(View v) {
        // Opens customer service through WeChatShare.
        WeChatShare.getInstance().openCustomerService(mContext);
    }

    private void withdrawApplication(DialogInterface dialog, int which) {
        // Runs only from the confirm dialog's positive button.
        showLoading();
        mPresenter.withdrawJoinRequest(orgInfo.getOrgId());
    }

    /** 催审 */
    private void urgeReview() {

        if (!ClickUtils.isFastClick()) {
            showLoading();
            // Urging sends only the org id.
            mPresenter.submitJoinRequest(orgInfo.getOrgId());
        }
    }

    /** 确认撤销 */
    private void confirmWithdraw() {
        // The debounce keeps a double tap from stacking two confirmation dialogs.
        if (!ClickUtils.isFastClick()) {
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("确定撤销申请？")
                    .setPositiveButton("确定", this::withdrawApplication)
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
