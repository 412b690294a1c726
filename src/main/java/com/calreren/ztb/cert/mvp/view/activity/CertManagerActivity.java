/*
 * Lists certificate platforms either for the signed-in person (fromType 0) or for an organisation
 * (any other fromType, with the organisation-switch UI shown). loadListData picks the source.
 * Personal mode builds an orgInfo from the user's profile and asks the presenter for managed
 * certificates. Enterprise mode first loads the organisation for selectedOrgId, and
 * onOrgInfoLoaded then searches that organisation's certificates. The presenter delivers the
 * results through showCerts. selectedOrgId is re-read from AppUtils on every resume refresh, and
 * orgInfo is forwarded to the detail and pay screens.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.cert.mvp.model.CertManageModel;
import com.calreren.ztb.cert.mvp.presenter.CertManagePresenter;
import com.calreren.ztb.cert.mvp.view.adapter.CertPlatformAdapter;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import guide.OrgGuideComponent;

import hint.CertsGuideComponent;

import utils.SpUtils;

import java.util.List;

import viewbinding.CertManagerBinding;

import contract.CertManageView;

import router.RouteNavigator;

/**
 * 证书管理
 */
@Route(path = "/cert/CertManagerActivity")
public class CertManagerActivity extends ZTBBaseListActivity<CertManagePresenter, CertPlatformBean> implements CertManageView {
    /**
     * Filled from the "orgInfo" extra, then replaced by loadListData in personal mode or by
     * onOrgInfoLoaded in enterprise mode. The detail and pay routes forward whatever value it
     * holds at that moment.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * 0 selects personal mode and any other value selects enterprise mode, except onPayClick,
     * which tests for exactly 1. If no extra is passed, it stays at the int default 0.
     */
    @Autowired
    int fromType;

    /**
     * Assigned in getContentView, which must therefore run before any listener or view-setup
     * method here dereferences it.
     */
    private CertManagerBinding binding;

    /**
     * The organisation whose certificates are loaded. When it is empty, loadListData shows the
     * empty page and onPayClick refuses to continue in mode 1.
     */
    private String selectedOrgId;

    /**
     * True while layoutPersonalCert sits at its laid-out position, which is the starting state.
     */
    private boolean expanded = true;

    @Override
    protected View getContentView() {
        binding = CertManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return fromType == 0 ? "个人证书" : "企业证书";
    }

    @Override
    public void initContract() {
        mPresenter = new CertManagePresenter(new CertManageModel(), this);
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return null;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new CertPlatformAdapter();
    }

    @Override
    protected void initLHListener() {
        binding.layoutSwitchOrg.setOnClickListener(view -> {
            openOrgList(view);
        });
        binding.layoutPersonalCert.setOnClickListener(view -> {
            openPersonalCert(view);
        });
        binding.ivExpand.setOnClickListener(view -> {
            onExpandClick(view);
        });
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPlatformItemClick(adapter, view, position);
        });
        binding.btnPay.setOnClickListener(view -> {
            onPayClick(view);
        });
    }

    @Override
    protected void initLHView() {
        // Personal mode hides both the organisation switch and the shortcut to personal
        // certificates, and never reads selectedOrgId.
        if (fromType == 0) {
            binding.layoutSwitchOrg.setVisibility(View.GONE);
            binding.layoutPersonalCert.setVisibility(View.GONE);
            binding.tvCertDesc.setText("用于以个人/自然人身份签名、加解密等，不可进行企业盖章");
        } else {
            binding.layoutSwitchOrg.setVisibility(View.VISIBLE);
            binding.layoutPersonalCert.setVisibility(View.VISIBLE);
            binding.tvCertDesc.setText("用于企业成员为企业签章、加解密等，可签署企业印章");
            selectedOrgId = AppUtils.getOrgId(mContext);
            // Posting runs the guide on a later pass of the UI thread, after this setup method has
            // returned.
            binding.layoutSwitchOrg.post(new Runnable() {
                @Override
                public void run() {
                    showEnterpriseGuide();
                }
            });
        }
    }

    @Override
    protected void loadListData(int page) {
        if (fromType == 0) {
            // 个人证书
            UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
            // Supplies an orgInfo in personal mode too: id "-1" plus the user's real name and
            // portrait, so the detail and pay routes always receive one.
            orgInfo = new OrgInfoBean("-1", userInfo.getRealName(), userInfo.getHeadPortrait());
            mPresenter.loadManagedCerts(); // 个人模式
        } else {
            // 企业证书
            if (!TextUtils.isEmpty(selectedOrgId)) {
                // The answer arrives in onOrgInfoLoaded, which issues the certificate request, so
                // enterprise loading takes two presenter round trips.
                mPresenter.loadOrgInfo(selectedOrgId); // 主企业
            } else {
                showEmptyPage();
            }
        }
    }

    @Override
    protected void onResumeRefresh() {
        // 切换机构后刷新
        selectedOrgId = AppUtils.getOrgId(mContext);
        refreshList();
    }

    @Override
    protected boolean isDisableLoadMore() {
        // loadListData ignores its page argument, so paging is switched off.
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showCerts(List<CertPlatformBean> platforms) {
        addData(platforms);
    }

    private static void openOrgList(View view) {
        RouteNavigator.getInstance().build("/org/OrgListActivity").navigation();
    }

    private static void openPersonalCert(View view) {
        // Opens this same route again, passing an int extra named "from" set to 1.
        RouteNavigator.getInstance().build("/cert/CertManagerActivity")
                .withInt("from", 1).navigation();
    }

    private void onExpandClick(View view) {
        // slideView gets the old flag, so the view slides out while expanded is still true. The
        // flag then flips to false and the icon becomes icon_expand_left.
        slideView(binding.layoutPersonalCert, expanded);
        expanded = !expanded;
        if (expanded) {
            binding.ivExpand.setImageResource(R.mipmap.icon_expand_right);
        } else {
            binding.ivExpand.setImageResource(R.mipmap.icon_expand_left);
        }
    }

    private void onPlatformItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the tapped platform along with the current orgInfo and fromType, so the detail
        // screen works in the same mode.
        RouteNavigator.getInstance().build("/cert/CertDetailActivity")
                .withSerializable("platform", baseAdapter.getItem(position))
                .withSerializable("orgInfo", orgInfo)
                .withInt("fromType", fromType)
                .navigation();
    }

    /**
     * Slides the view to the right leaving 55dp visible, or back to its original position.
     */
    public void slideView(View view, boolean slideIn) {
        // With slideIn false, the translation stays 0 and the view animates back to its laid-out
        // position.
        float translationX = 0f;
        if (slideIn) {
            // The offset is the view width minus ConvertUtils.dp2px(55). A 600 px view with a 165
            // px result moves 435 px right.
            translationX = (view.getWidth() - ConvertUtils.dp2px(55.0F));
        }
        // Animates over 300 ms with ease-in/ease-out timing. Calling it again mid-animation
        // retargets the same translationX property.
        view.animate()
                .translationX(translationX)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    private void onPayClick(View view) {
        // In enterprise mode, payment needs a selected organisation. Personal mode always
        // continues, using the orgInfo built in loadListData.
        if (fromType == 1 && TextUtils.isEmpty(selectedOrgId)) {
            showMessage("请选择主企业");
            return;
        }
        RouteNavigator.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", orgInfo).navigation();
    }

    private void showEnterpriseGuide() {
        // The flag is written before the guide is shown, so the guide pair appears at most once
        // while the stored preference survives, however it is dismissed.
        if (SpUtils.getBoolean(mContext, "sp_cert_beginner", false)) {
            return;
        }
        SpUtils.putBoolean(mContext, "sp_cert_beginner", true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.layoutSwitchOrg)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Chains the second guide, which highlights layoutPersonalCert, so the two
                        // guides show one after the other.
                        showExpandGuide();
                    }
                });
        builder.addComponent(new OrgGuideComponent());
        builder.createGuide().show(getActivity());
    }

    private void showExpandGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.layoutPersonalCert)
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
                });
        builder.addComponent(new CertsGuideComponent());
        builder.createGuide().show(getActivity());
    }

    @Override
    public void onOrgInfoLoaded(OrgInfoBean orgInfo) {
        // Stored first so later detail or pay navigation carries the loaded organisation rather
        // than the injected one.
        this.orgInfo = orgInfo;
        binding.tvOrgName.setText(orgInfo.getOrgName());
        // Searches by the loaded organisation's own id, not by selectedOrgId.
        mPresenter.searchManagedCerts(this.orgInfo.getOrgId());
    }

    @Override
    public void showErrorDialog(String errorMsg) {
        // An empty message is ignored entirely and leaves the stored organisation id untouched.
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }
        // Clears the stored organisation id before the dialog appears, so later reads of
        // AppUtils.getOrgId find no organisation even if the dialog is never confirmed.
        AppUtils.setOrgId(mContext, "");
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示")
                .setMessage(errorMsg)
                .setPositiveButton("确定", (dialog, which) -> {
                    onAlertConfirmed(dialog, which);
                })
                .show();
    }

    private void onAlertConfirmed(DialogInterface dialog, int which) {
        // Confirming the only button closes the screen.
        finish();
    }
}
