/*
 * Shows one organization's seals, with a header for organization seals, a make-seal button, a
 * sliding personal-seal panel and a link to the making records. With fromType 0 the organization
 * comes from the org id stored by AppUtils: loadListData asks the presenter for the org info,
 * showOrgInfo stores it, and refreshOrgViews then requests the seal list, the organization seal
 * list and the authorization check. With any other fromType, refreshOrgViews uses the injected
 * orgInfo directly. The presenter reports back through the OrgSealView callbacks, which fill the
 * list, toggle the header and decide which seals may be deleted. In mode 0, a guide that appears
 * once leads into a second guide for the panel.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.util.AppUtils;

import guide.OrgGuideComponent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.mvp.model.OrgSealModel;
import com.calreren.ztb.seal.mvp.presenter.OrgSealPresenter;
import com.calreren.ztb.seal.mvp.view.adapter.OrgSealAdapter;
import com.calreren.ztb.seal.mvp.view.widget.GuideStepComponent;
import com.calreren.ztb.seal.mvp.view.widget.OrgSealMakeTypeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import utils.SpUtils;

import java.util.List;

import router.RouteNavigator;

import seal.binding.OrgSealListBinding;

import contract.OrgSealView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;

@Route(path = "/seal/OrgSealListActivity")
public class OrgSealListActivity extends ZTBBaseListActivity<OrgSealPresenter, SealInfoBean> implements OrgSealView {

    @Autowired(name = "orgInfo")
    OrgInfoBean orgInfo;

    /**
     * 0 selects the stored-organization mode in initLHView, loadListData, onResumeRefresh and the
     * click guards; other values rely on orgInfo from the intent.
     */
    @Autowired(name = "fromType")
    int fromType;

    /**
     * Created in getContentView; every other method reads views through it, so getContentView has
     * to run before them.
     */
    OrgSealListBinding binding;
    /**
     * True while personSealLayout sits at its original position; togglePanel reads it before
     * flipping it.
     */
    private boolean panelExpanded = true; // 默认展开
    private OrgSealAdapter sealAdapter;

    /**
     * Only assigned when fromType is 0, so it stays null in the other mode and the empty-id guards
     * never trigger there.
     */
    private String selectedOrgId;//选中的企业id

    @Override
    protected String getPageTitle() {
        return "企业印章";
    }

    @Override
    protected View getContentView() {
        binding = OrgSealListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initContract() {
        // The presenter gets this activity as its view, so its results come back through the
        // OrgSealView methods below.
        mPresenter = new OrgSealPresenter(new OrgSealModel(), this);
    }

    @Override
    protected void initLHView() {
        getTitleBar().getRightTextView().setText("制作记录");
        // Only mode 0 shows the organization picker and the personal-seal panel and runs the
        // guides, which target those two layouts.
        if (fromType == 0) {
            selectedOrgId = AppUtils.getOrgId(mContext);
            binding.orgLayout.setVisibility(View.VISIBLE);
            binding.personSealLayout.setVisibility(View.VISIBLE);

            // Waits 300 ms on orgLayout before the first guide highlights it.
            binding.orgLayout.postDelayed(() -> {
                //指南开始
                runBeginnerGuide(this);
            }, 300);
        }
    }


    @Override
    protected boolean isDisableLoadMore() {
        // The list is treated as unpaged, and loadListData ignores its page argument.
        return true;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> getBaseQuickAdapter() {
        // Kept in a field so setLegalSealStatus can walk its rows and notify it.
        sealAdapter = new OrgSealAdapter();
        return sealAdapter;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected void loadListData(int page) {
        if (fromType == 0) {
            if (!TextUtils.isEmpty(this.selectedOrgId)) {
                mPresenter.loadOrgInfo(this.selectedOrgId);
            } else {
                addData(null);
            }
        } else {
            this.refreshOrgViews();
        }
    }


    @Override
    public void showSealList(List<SealInfoBean> list) {
        for (SealInfoBean info : list) {
            if ("01".equals(orgInfo.getIsOrgLegal())) {
                info.setShowDelete(true);
            }
        }
        addData(list);
        if ("00".equals(orgInfo.getIsOrgLegal()) && "01".equals(orgInfo.getIsOrgManager())) {
            //仅管理可申请
            mPresenter.loadLegalSealStatus(orgInfo.getOrgId(), false);
        } else {
            binding.applyLegalLayout.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    protected void initLHListener() {
        binding.orgLayout.setOnClickListener(v -> openOrgList(v));
        binding.personSealLayout.setOnClickListener(v -> openUserSealList(v));
        binding.expandIcon.setOnClickListener(v -> togglePanel(v));
        // Debounced so repeated taps don't open several make-type dialogs.
        ClickUtils.applySingleDebouncing(binding.registerText, v -> onMakeSealClick(v));
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 0 the records page needs a chosen organization, so it shows a message
                // and stops while no org id is stored.
                if (fromType == 0 && TextUtils.isEmpty(selectedOrgId)) {
                    showMessage("请选择主企业");
                    return;
                }

                RouteNavigator.getInstance()
                        .build("/seal/OrgSealRecordActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            }
        });

        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the seal module's R by full name, because the imported R is the common
                // module's.
                if (view.getId() == com.calreren.ztb.seal.R.id.btn_delete) {
                    //删除印章
                    if (util.ClickUtils.isFastClick()) {
                        return;
                    }
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle("删除印章？")
                            .setMessage("删除印章后，已有授权用户不受影响。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletion needs the org id, the tapped row's seal id and the
                                    // group id; the row is looked up by position only when the
                                    // user confirms.
                                    mPresenter.deleteSeal(orgInfo.getOrgId(), baseAdapter.getItem(position).getSealId(), orgInfo.getGroupId());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else if (view.getId() == com.calreren.ztb.seal.R.id.ll_Tips) {
                    //平台合法性说明
                    RouteNavigator
                            .getInstance()
                            .build("/seal/LegalSealSupportPlatformActivity")
                            .navigation();
                }
            }
        });

        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //印章详情
                RouteNavigator.getInstance()
                        .build("/seal/SealDetailActivity")
                        .withString("sealId", baseAdapter.getItem(position).getSealId())
                        .navigation();
            }
        });
    }

    /**
     * Static and ignores its view; the parameter only lets it fit the click-listener lambda.
     */
    private static void openOrgList(View view) {
        RouteNavigator.getInstance().build("/org/OrgListActivity").navigation();
    }


    /**
     * 打开个人印章列表
     */
    private static void openUserSealList(View v) {
        RouteNavigator.getInstance()
                .build("/seal/UserSealListActivity")
                .navigation();
    }


    /**
     * The current state is passed before it is flipped, so an expanded panel slides right and a
     * collapsed one returns to 0. Example: a 300 px panel at density 3 moves by 300 − 165 = 135
     * px, leaving 55 dp showing; the icon then turns to icon_expand_left.
     */
    private void togglePanel(View v) {
        // 切换面板的显示状态并进行动画处理
        animatePanel(binding.personSealLayout, panelExpanded);

        // 切换状态
        panelExpanded = !panelExpanded;

        // 切换箭头图标
        if (panelExpanded) {
            binding.expandIcon.setImageResource(R.mipmap.icon_expand_right);
        } else {
            binding.expandIcon.setImageResource(R.mipmap.icon_expand_left);
        }
    }


    /**
     * 展开状态下将面板平移隐藏到右侧，否则移回原位
     */
    public void animatePanel(View view, boolean shouldExpand) {
        // 设置结束的平移量
        float end = shouldExpand ? view.getWidth() - ConvertUtils.dp2px(55) : 0;

        // 执行平移动画
        view.animate().translationX(end)
                .setDuration(300)  // 动画持续时间
                .setInterpolator(new AccelerateDecelerateInterpolator()) // 插值器
                .start();
    }


    /**
     * Uses the same mode-0 guard as the records link, then hands the current orgInfo to the
     * make-type dialog.
     */
    private void onMakeSealClick(View v) {
        //制作印章类型选择
        if (fromType == 0 && TextUtils.isEmpty(selectedOrgId)) {
            showMessage("请选择主企业");
            return;
        }
        new OrgSealMakeTypeDialog(mContext, orgInfo)
                .show();
    }

    @Override
    public void showOrgSealList(String orgName) {
        binding.msgText.setText(orgName);
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        this.orgInfo = orgInfo;
        binding.orgNameText.setText(orgInfo.getOrgName());
        this.refreshOrgViews();
    }

    /**
     * 按当前企业信息刷新界面并加载数据
     */
    private void refreshOrgViews() {
        // The make-seal button appears when either isOrgManager or isOrgLegal is "01". Otherwise
        // it is INVISIBLE, so the layout keeps its space.
        binding.registerText.setVisibility(("01".equals(orgInfo.getIsOrgManager()) || "01".equals(orgInfo.getIsOrgLegal())) ? View.VISIBLE : View.INVISIBLE);
        binding.registerText.setText("制作印章");
        // All three requests use the same org id, and their results come back through separate
        // callbacks.
        this.mPresenter.loadSealList(this.orgInfo.getOrgId());
        this.mPresenter.loadOrgSealList(this.orgInfo.getOrgId());
        this.mPresenter.checkAuthExpired(this.orgInfo);
    }


    @Override
    public void onApplySuccess(ApplyStatusBean bean, String applyType) {
        if (("-1".equals(bean.getAuditStatus()) || "01".equals(bean.getAuditStatus()))) {
            RouteNavigator.getInstance().
                    build("/org/OrgUpdateAuthActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", applyType)
                    .navigation();
        } else {
            RouteNavigator.getInstance().
                    build("/org/OrgUpdateAuthReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", applyType)
                    .navigation();
        }
    }

    @Override
    public void showEmptySealList() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void refreshSealList() {
        this.refreshList();
    }


    @Override
    public void showOrgInfoError(String message) {
        if (!TextUtils.isEmpty(message)) {
            AppUtils.setOrgId(mContext, "");
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> closeOnConfirm(dialog, which))
                    .show();
        }

    }


    @Override
    protected void onResumeRefresh() {
        if (fromType == 0) {
            this.selectedOrgId = AppUtils.getOrgId(mContext);
        }
        this.refreshList();
    }


    @Override
    public void setLegalSealStatus(int visibility) {
        // 企业尚未申请法定代表人电子签章授权，
        binding.applyLegalLayout.setVisibility(visibility);
        // Rebuilds the message with a clickable "立即申请" span; tapping it shows loading and requests
        // the legal-seal status with true.
        SpanUtils.with(binding.noSealMsgText).append("企业尚未申请法定代表人电子签章授权，")
                .append("立即申请").setClickSpan(getColor(R.color.blue_common), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //申请法定代表人
                        showLoading();
                        mPresenter.loadLegalSealStatus(orgInfo.getOrgId(), true);
                    }
                }).
                create();

        //申请入口显示时，法定代表人印章不可删除
        for (SealInfoBean node : sealAdapter.getData()) {
            // This overrides showSealList's flags. Rows of other seal types are always deletable,
            // while "06" rows are deletable only when the apply entry is not VISIBLE. Example:
            // VISIBLE with types "03" and "06" shows delete on the "03" row only.
            if ("06".equals(node.getSealType())) {
                if (visibility == View.VISIBLE) {
                    node.setShowDelete(false);
                } else {
                    node.setShowDelete(true);
                }
            } else {
                node.setShowDelete(true);
            }
        }
        // The flags changed on the adapter's data only appear on screen after this full redraw.
        sealAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLegalSealStatus(LegalSealStatus tag) {
        //申请法定代表人印章
        if ("00".equals(tag.getAuditStatus()) || "01".equals(tag.getAuditStatus())) {
            RouteNavigator
                    .getInstance()
                    .build("/seal/ApplyLegalSealActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        } else {
            RouteNavigator
                    .getInstance()
                    .build("/seal/ApplyLegalSealReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .navigation();
        }
    }

    /**
     * Matches the dialog's click-listener signature; any confirmation closes the page.
     */
    private void closeOnConfirm(DialogInterface dialog, int which) {
        finish();
    }


    /**
     * 显示新手指南（仅首次）
     */
    private void showBeginnerGuide() {
        // The flag is written before the guide is shown, so an interrupted guide still counts as
        // seen. Because the panel guide is started only from this guide's dismiss, it runs at most
        // once per stored flag too.
        if (SpUtils.getBoolean(mContext, "sp_seal_beginner", false)) {
            //已经显示过，不再处理
            return;
        }
        SpUtils.putBoolean(mContext, "sp_seal_beginner", true);

        // 建造者模式初始化
        new GuideBuilder().setTargetView(binding.orgLayout)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

                    @Override
                    public void onShown() {

                    }

                    // Dismissing the first guide chains straight into the panel guide.
                    @Override
                    public void onDismiss() {
                        //新手指南
                        runPanelGuide(OrgSealListActivity.this);
                    }
                })
                .addComponent(new OrgGuideComponent())
                .createGuide()
                .show(getActivity());

    }

    /**
     * 运行新手指南
     */
    private static void runBeginnerGuide(OrgSealListActivity activity) {
        activity.showBeginnerGuide();
    }

    /**
     * 运行按钮说明
     */
    private static void runPanelGuide(OrgSealListActivity activity) {
        activity.showPanelGuide();
    }

    /**
     * Highlights personSealLayout with the same overlay settings as the first guide; its dismiss
     * starts nothing further.
     */
    private void showPanelGuide() {
        // 建造者模式初始化
        new GuideBuilder().setTargetView(binding.personSealLayout)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .addComponent(new GuideStepComponent())
                .createGuide()
                .show(getActivity());
    }

}
