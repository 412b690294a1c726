/*
 * Shows the current organization's home page: it loads details for the organization id stored
 * through AppUtils, fills the name, manager and e-license labels, and shows or hides menu rows by
 * the role flags in the returned OrgInfoBean. Requests go through OrgPresenter, whose results come
 * back through the OrgApplyView methods implemented here. The orgInfo field keeps the last bean
 * that had a non-empty id, and most click handlers and the expiry callback read it, so those paths
 * expect a load to have succeeded first. Most rows open another screen through ARouter, passing
 * orgInfo or its id. The company-change row first checks the main manager's authorization expiry,
 * then asks the presenter for the apply status before picking a screen.
 */
package com.calreren.ztb.org.mvp.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.mvp.model.OrgModel;
import com.calreren.ztb.org.mvp.presenter.OrgPresenter;

import utils.SpUtils;

import java.text.ParseException;

import app.common.ResultCodes;

import app.bank.binding.OrgFragmentBinding;

import app.contract.OrgApplyView;

import util.CalendarUtil;

import anim.AnimationUtils2;

import guide.GuideListener;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

@Route(path = "/org/OrgFragment")
public class OrgFragment extends ZTBBaseLoadingPageFragment<OrgPresenter> implements OrgApplyView {

    /**
     * Set in getContentView; every view access goes through it, so it is usable only after that
     * call.
     */
    private OrgFragmentBinding binding;

    /**
     * Replaced only when showOrgInfoApplied receives a non-empty org id; a later response with an
     * empty id leaves the previous bean in place, and it stays null until the first such response.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected void onResumeAgain() {
        // Refetches on each repeat resume, so returning to this fragment refreshes the roles,
        // labels and expiry rows.
        loadOrgInfo();
    }

    @Override
    protected View getContentView() {
        binding = OrgFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        // No title text; initView hides the title bar anyway.
        return null;
    }

    @Override
    public void initContract() {
        // The presenter gets this fragment as its view, so its results arrive in the show*
        // callbacks below.
        presenter = new OrgPresenter(new OrgModel(), this);
    }

    @Override
    public void initData() {
        loadOrgInfo();
    }

    private void loadOrgInfo() {
        // With no stored id, for example after showErrorMessage or showOrgInfoApplied cleared it
        // to an empty string, no request is sent and the page is left as it is.
        if (TextUtils.isEmpty(AppUtils.getOrgId(context))) {
            return;
        }
        presenter.loadOrgInfo(AppUtils.getOrgId(context));
    }

    @Override
    public void initListener() {
        // Guards each listed row against rapid repeated taps and routes all of them to
        // onViewClick; the three expiry rows below are not in this list and get plain listeners.
        ClickUtils.applySingleDebouncing(new View[]{binding.llOrgInfo, binding.llOrgMember, binding.llOrgLicense, binding.llEIdLicense, binding.llOrgUpdateInfo,
                binding.ivSwitchOrg, binding.llApplyOrgManager, binding.llSeal, binding.llCert, binding.llOrgHelpCentre, binding.llApply,
                binding.llApplyGroupManager, binding.llOperationRecord, binding.llWaitTask,}, this::onViewClick);

        // The three expiry rows send the same org and group ids and differ only in the code:
        // main-manager row CODE_01, group row CODE_00, legal-seal row CODE_02.
        binding.expiredTimeViewMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitOrgAuth(orgInfo.getOrgId(), orgInfo.getGroupId(), ResultCodes.CODE_01);
            }
        });
        binding.expiredTimeViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitOrgAuth(orgInfo.getOrgId(), orgInfo.getGroupId(), ResultCodes.CODE_00);
            }
        });
        binding.expiredTimeViewLegal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitOrgAuth(orgInfo.getOrgId(), orgInfo.getGroupId(), ResultCodes.CODE_02);
            }
        });
    }

    @Override
    public void initView() {
        getTitleBar().setVisibility(View.GONE);
        // The title bar is hidden, so the content is pushed down by the status bar height plus
        // SizeUtils.dp2px(45.0F) instead.
        binding.llContent.setPadding(0, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(45.0F), 0, 0);
        // Shown by the loading page in its empty state; its button lets the user pick an
        // organization.
        loadingPage.setEmptyView(createEmptyView());
    }

    private View createEmptyView() {
        View view = View.inflate(context, R.layout.common_layout_empty_view_btn, null);
        view.findViewById(R.id.btn_empty).setOnClickListener(OrgFragment::onEmptyButtonClick);
        return view;
    }

    /**
     * Static because it uses no fragment state, only a route.
     */
    private static void onEmptyButtonClick(View view) {
        ARouter.getInstance().build("/org/OrgListActivity").navigation();
    }


    /**
     * Dispatches on view id using the org module's R, while layouts and colours elsewhere come
     * from the common R.
     */
    private void onViewClick(View view) {
        if (view.getId() == com.calreren.ztb.org.R.id.llOrgInfo) {
            //企业信息
            ARouter.getInstance().build("/org/OrgBaseInfoActivity").withString("orgId", orgInfo.getOrgId()).navigation();

        } else if (view.getId() == com.calreren.ztb.org.R.id.llOrgMember) {
            //企业成员
            ARouter.getInstance().build("/org/OrgMemberListActivity").withSerializable("orgInfo", orgInfo).navigation();

        } else if (view.getId() == com.calreren.ztb.org.R.id.llOrgLicense) {
            //营业执照
            ARouter.getInstance().build("/org/OrgLicenseActivity").withSerializable("orgInfo", orgInfo).withString("url", orgInfo.getBusinessLicenseUrl())
                    .withBoolean("canEdit", "01".equals(orgInfo.getIsOrgLegal()) || "01".equals(orgInfo.getIsOrgManager())).navigation();

        } else if (view.getId() == com.calreren.ztb.org.R.id.llEIdLicense) {
            //电子营业执照
            if ("01".equals(orgInfo.getBusinessLicenseEleStatus())) {
                //已认证
                ARouter.getInstance().build("/org/OrgEIdInfoActivity").withString("orgId", orgInfo.getOrgId()).withInt("fromType", 2).navigation();
            } else {
                //未认证
                ARouter.getInstance().build("/org/OrgEIdAuthNoticeActivity").withString("orgId", orgInfo.getOrgId()).withInt("fromType", 2).navigation();
            }

        } else if (view.getId() == com.calreren.ztb.org.R.id.llApplyGroupManager) {
            //申请组管理员
            ARouter.getInstance().build("/org/OrgApplyManagerGuideActivity").withSerializable("orgInfo", orgInfo).withInt("fromType", 1).navigation();

        } else if (view.getId() == com.calreren.ztb.org.R.id.llApplyOrgManager) {
            //申请主管理员
            ARouter.getInstance().build("/org/OrgApplyManagerGuideActivity").withSerializable("orgInfo", orgInfo).withInt("fromType", 2).navigation();

        } else if (view.getId() == com.calreren.ztb.org.R.id.llOrgUpdateInfo) {
            //变更企业信息
            //提示企业认证已失效
            if (!"01".equals(orgInfo.getIsOrgLegal()) && orgInfo.getAuthTimeDetail() != null &&
                    !TextUtils.isEmpty(orgInfo.getAuthTimeDetail().getMainManagerExpireTime())) {
                // A ParseException here is only printed, and the click then falls through to the
                // apply-status request as if the date were fine.
                try {
                    long time = CalendarUtil.parseTime("yyyy-MM-dd", orgInfo.getAuthTimeDetail().getMainManagerExpireTime());
                    // Adding 86400000 ms (one day) keeps the expiry date valid through that whole
                    // day: if parseTime yields the start of day D, the dialog appears only once
                    // now reaches D plus 24 hours.
                    if (time + 86400000 <= System.currentTimeMillis()) {
                        new ZTBAlertDialog.AlertBuilder(context)
                                .setTitle("提示")
                                .setMessage("主管理员企业授权已失效，请更新授权后再提交相关申请。")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Renewal uses the "01" code with the current org and
                                        // group ids.
                                        presenter.submitOrgAuth(orgInfo.getOrgId(), orgInfo.getGroupId(), "01");
                                    }
                                })
                                .show();
                        // Returning here stops the apply-status request, so the change flow starts
                        // only after the user renews or taps again later.
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The loading state covers the wait for loadOrgApplyStatus, whose outcome comes back
            // through the presenter.
            showLoading();
            presenter.loadOrgApplyStatus(orgInfo.getOrgId());

        } else if (view.getId() == com.calreren.ztb.org.R.id.ivSwitchOrg) {
            ARouter.getInstance().build("/org/OrgListActivity").navigation();

        } else if (view.getId() == com.calreren.ztb.org.R.id.llApply) {
            //审批
            ARouter.getInstance().build("/org/OrgAuthorizationListActivity").withSerializable("orgInfo", orgInfo).navigation();
        } else if (view.getId() == com.calreren.ztb.org.R.id.ll_seal) {
            // Seal and certificate lists get fromType 1, while the help centre below gets 2.
            ARouter.getInstance().build("/seal/OrgSealListActivity")
                    .withInt("fromType", 1)
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        } else if (view.getId() == com.calreren.ztb.org.R.id.llCert) {
            ARouter.getInstance().build("/cert/CertListActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withInt("fromType", 1)
                    .navigation();
        } else if (view.getId() == com.calreren.ztb.org.R.id.llOrgHelpCentre) {
            ARouter.getInstance().build("/my/HotProblemActivity").withInt("fromType", 2).navigation();
        } else if (view.getId() == com.calreren.ztb.org.R.id.llOperationRecord) {
            ARouter.getInstance().build("/scan/ScanOperationRecordActivity").withSerializable("orgInfo", orgInfo).navigation();
        } else if (view.getId() == com.calreren.ztb.org.R.id.llWaitTask) {
            ARouter.getInstance().build("/org/OrgWaitTaskActivity").withSerializable("orgInfo", orgInfo).navigation();
        }
    }

    @Override
    public void showApplyStatusUpdate(ApplyStatusBean mOrgInfo) {
        // An audit status of "-1" or "01" opens the change notice page; any other value, including
        // null, opens the review page, because the equals calls are made on the literals.
        if ("-1".equals(mOrgInfo.getAuditStatus()) || "01".equals(mOrgInfo.getAuditStatus())) {
            ARouter.getInstance().build("/org/OrgUpdateNoticeActivity")
                    .withString("url", "https://resource.vendor.example/static/announcement/enterprise-change-notice.html")
                    .withString("title", "企业变更须知")
                    .withSerializable("orgInfo", orgInfo).navigation();
        } else {
            ARouter.getInstance().build("/org/OrgUpdateReviewActivity").withSerializable("orgInfo", orgInfo).navigation();
        }
    }

    @Override
    public void showApplyStatusWithMessage(ApplyStatusBean applyStatusBean, String fromType) {
        // Same status rule as showApplyStatusUpdate, but for the authorization-update screens, and
        // fromType is forwarded as a string.
        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
            ARouter.getInstance().build("/org/OrgUpdateAuthActivity").withSerializable("orgInfo", orgInfo).withString("fromType", fromType).navigation();
        } else {
            ARouter.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfo).withString("fromType", fromType).navigation();
        }
    }

    @Override
    public void showOrgInfoApplied(OrgInfoBean orgInfo) {
        // The content page is shown before the id check, so the empty-id dialog appears over the
        // content page.
        showContentPage();
        if (TextUtils.isEmpty(orgInfo.getOrgId())) {
            // The stored id is cleared and the dialog shown only while this fragment and any
            // parent are visible; a hidden fragment keeps the id and shows nothing, and confirming
            // the dialog posts exit_org_home.
            if (!isHidden() && (getParentFragment() == null || !getParentFragment().isHidden())) {
                AppUtils.setOrgId(context, "");
                new ZTBAlertDialog.AlertBuilder(context)
                        .setTitle("提示")
                        .setMessage(orgInfo.getMsg())
                        .setPositiveButton("确定", (dialog, which) -> {
                            EventBus.getDefault().post(new EventMessage("exit_org_home", null));
                        })
                        .show();
            }
        } else {
            this.orgInfo = orgInfo;
            binding.tvOrgName.setText(orgInfo.getOrgName());
            binding.tvManager.setText("主管理员：" + this.orgInfo.getOrgManagerName());
            binding.tvGroupManager.setText("组管理员：" + this.orgInfo.getGroupManagerName());
            if ("01".equals(this.orgInfo.getBusinessLicenseEleStatus())) {
                binding.tvEIdAuth.setText("已认证");
                binding.tvEIdAuth.setTextColor(ContextCompat.getColor(context, R.color.text_gray));

            } else {
                binding.tvEIdAuth.setText("未认证");
                binding.tvEIdAuth.setTextColor(ContextCompat.getColor(context, R.color.blue_common));
            }
            // Must run after orgInfo is assigned, since it reads the role flags from the field.
            updateRoleVisibility();
            // Issues a follow-up request for the same org id once the labels are filled.
            presenter.requestCommonResult(orgInfo.getOrgId());
        }
        // Tests the field, not the parameter, so a previously loaded org still allows the guide
        // even when this response had an empty id; posting to llApply defers the guide until the
        // row has been laid out and can be measured.
        if (this.orgInfo != null && !isHidden() && (getParentFragment() == null || !getParentFragment().isHidden())) {
            binding.llApply.post(new Runnable() {
                @Override
                public void run() {
                    showApplyGuide();
                }
            });
        }
    }

    /**
     * Role checks run in order and the first match wins: the legal flag, then org manager, then
     * group manager, then a plain member. Wait tasks are hidden only for plain members; the change
     * row shows only for the legal and org-manager branches; the two apply rows hide for legal and
     * org managers, group managers see only the org-manager apply row, and plain members see both.
     * Operation record hides only for a legal user who is not also org manager.
     */
    private void updateRoleVisibility() {
        if ("01".equals(this.orgInfo.getIsOrgLegal())) {
            binding.llWaitTask.setVisibility(View.VISIBLE);
            binding.llOrgUpdateInfo.setVisibility(View.VISIBLE);
            if ("01".equals(this.orgInfo.getIsOrgManager())) {
                //申请主管理员 组管理员
                binding.llApplyOrgManager.setVisibility(View.GONE);
                binding.vGroupManager.setVisibility(View.GONE);
                binding.llApplyGroupManager.setVisibility(View.GONE);
                //操作记录
                binding.vOperationRecord.setVisibility(View.VISIBLE);
            } else {
                //申请主管理员 组管理员
                binding.llApplyOrgManager.setVisibility(View.GONE);
                binding.vGroupManager.setVisibility(View.GONE);
                binding.llApplyGroupManager.setVisibility(View.GONE);
                //操作记录
                binding.vOperationRecord.setVisibility(View.GONE);
            }

        } else if ("01".equals(this.orgInfo.getIsOrgManager())) {
            binding.llWaitTask.setVisibility(View.VISIBLE);
            binding.llApplyOrgManager.setVisibility(View.GONE);
            binding.vGroupManager.setVisibility(View.GONE);
            binding.llApplyGroupManager.setVisibility(View.GONE);
            binding.vOperationRecord.setVisibility(View.VISIBLE);
            binding.llOrgUpdateInfo.setVisibility(View.VISIBLE);
        } else if ("01".equals(this.orgInfo.getIsGroupManager())) {
            binding.llWaitTask.setVisibility(View.VISIBLE);
            binding.llApplyOrgManager.setVisibility(View.VISIBLE);
            binding.vGroupManager.setVisibility(View.GONE);
            binding.llApplyGroupManager.setVisibility(View.GONE);
            binding.vOperationRecord.setVisibility(View.VISIBLE);
            binding.llOrgUpdateInfo.setVisibility(View.GONE);
        } else {
            binding.llWaitTask.setVisibility(View.GONE);
            binding.llApplyOrgManager.setVisibility(View.VISIBLE);
            binding.vGroupManager.setVisibility(View.VISIBLE);
            binding.llApplyGroupManager.setVisibility(View.VISIBLE);
            binding.vOperationRecord.setVisibility(View.VISIBLE);
            binding.llOrgUpdateInfo.setVisibility(View.GONE);
        }
    }

    private void showApplyGuide() {
        //审批指引只显示一次
        if (SpUtils.getBoolean(context, "sp_guide_apply", false)) {
            return;
        }
        // The flag is written before the guide is built, so the guide is attempted at most once
        // per stored preferences.
        SpUtils.putBoolean(context, "sp_guide_apply", true);

        // Highlights the approval row with a semi-transparent mask (alpha 150), rounded corners
        // and extra bottom padding, shown over the host activity.
        new GuideBuilder()
                .setTargetView(binding.llApply)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPaddingTop(5)
                .setHighTargetPaddingBottom(15)
                .setHighTargetPaddingLeft(5)
                .setHighTargetPaddingRight(5)
                .addComponent(new GuideListener())
                .createGuide()
                .show(getActivity());
    }

    @Override
    protected void onEventMessage(String event, Bundle bundle) {
        if ("select_org".equals(event)) {
            // Selecting an organization resets the scroll position to the top.
            binding.svMain.scrollTo(0, 0);
        }
    }

    @Override
    public void showCommonResult(CommonBean commonBean) {
        // Zero or negative counts hide the badge; counts above 99 show "99", so 120 shows "99" and
        // 5 shows "5".
        if (commonBean.getWaitTaskCount() > 0) {
            if (commonBean.getWaitTaskCount() > 99) {
                binding.tvTaskCount.setText("99");
            } else {
                binding.tvTaskCount.setText(String.valueOf(commonBean.getWaitTaskCount()));
            }
            binding.tvTaskCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvTaskCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // An empty message does nothing; otherwise the stored id is cleared and confirming posts
        // exit_org_home, with no visibility check, unlike showOrgInfoApplied.
        if (!TextUtils.isEmpty(message)) {
            AppUtils.setOrgId(context, "");
            new ZTBAlertDialog.AlertBuilder(context)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> {
                        EventBus.getDefault().post(new EventMessage("exit_org_home", null));
                    })
                    .show();
        }
    }

    @Override
    public void showAuthTimeDetail(OrgAuthTimeDetail orgAuthTimeDetail) {
        // Stored on orgInfo so the company-change click can later check the main manager's expiry
        // date.
        this.orgInfo.setAuthTimeDetail(orgAuthTimeDetail);
        // Becomes true when any expiry row is shown; the container at the end is visible only then
        // and only for users whose legal flag is not "01".
        boolean isShow = false;
        // Main-manager and legal-seal rows need the org-manager flag plus a non-empty date; each
        // row is decided on its own.
        if ("01".equals(orgInfo.getIsOrgManager()) && !TextUtils.isEmpty(orgAuthTimeDetail.getMainManagerExpireTime())) {
            binding.expiredTimeViewMain.setVisibility(View.VISIBLE);
            setExpireText(binding.tvExpiredTimeMain, orgAuthTimeDetail.getMainManagerExpireTime());
            isShow = true;
        } else {
            binding.expiredTimeViewMain.setVisibility(View.GONE);
        }
        if ("01".equals(orgInfo.getIsOrgManager()) && !TextUtils.isEmpty(orgAuthTimeDetail.getLegalSealExpireTime())) {
            binding.expiredTimeViewLegal.setVisibility(View.VISIBLE);
            setExpireText(binding.tvExpiredTimeLegal, orgAuthTimeDetail.getLegalSealExpireTime());
            isShow = true;
        } else {
            binding.expiredTimeViewLegal.setVisibility(View.GONE);
        }
        // The group row needs the group-manager flag without the org-manager flag, so it never
        // appears together with the main or legal row.
        if ("01".equals(orgInfo.getIsGroupManager()) && !"01".equals(orgInfo.getIsOrgManager())
                && !TextUtils.isEmpty(orgAuthTimeDetail.getManagerExpireTime())) {
            binding.expiredTimeViewGroup.setVisibility(View.VISIBLE);
            setExpireText(binding.tvExpiredTimeGroup, orgAuthTimeDetail.getManagerExpireTime());
            isShow = true;
        } else {
            binding.expiredTimeViewGroup.setVisibility(View.GONE);
        }
        binding.expiredTimeView.setVisibility(isShow && !"01".equals(orgInfo.getIsOrgLegal()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the label from daysUntil: negative shows "已过期" (expired), 0 shows "今日到期" (due today),
     * 1 to 15 shows "剩余N天" with N in the hint colour (10 gives "剩余10天"), and above 15 shows the
     * raw date. Any exception also falls back to the raw string.
     */
    public void setExpireText(TextView textView, String time) {
        SpanUtils spanUtils = SpanUtils.with(textView);
        try {
            int i = CalendarUtil.daysUntil(time, "yyyy-MM-dd");
            if (i < 0) {
                spanUtils.append("已过期").setForegroundColor(ContextCompat.getColor(context, R.color.col_hint));
            } else if (i == 0) {
                spanUtils.append("今日到期").setForegroundColor(ContextCompat.getColor(context, R.color.col_hint));
            } else if (i <= 15) {
                spanUtils.append("剩余").append(String.valueOf(i)).setForegroundColor(ContextCompat.getColor(context, R.color.col_hint)).append("天");
            } else {
                spanUtils.append(time);
            }
        } catch (Exception e) {
            spanUtils.append(time);
        }
        // create() writes the built text into the TextView passed to SpanUtils.with.
        spanUtils.create();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again, for example when switching tabs back, triggers a reload; hiding does
        // nothing.
        if (!hidden) {
            loadOrgInfo();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in from the right over 300 ms; exit returns null and keeps the default.
        if (enter) {
            return AnimationUtils2.createAnimation(AnimationUtils2.SLIDE_FROM_RIGHT, enter, 300L);
        } else {
            return null;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
