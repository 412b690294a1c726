package com.calreren.ztb.org.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgListModel;
import com.calreren.ztb.org.mvp.presenter.OrgListPresenter;
import com.calreren.ztb.org.mvp.view.activity.OrgListActivity;
import com.calreren.ztb.org.mvp.view.adapter.OrgListAdapter;

import java.util.List;

import app.bank.binding.OrgFragmentOrgListBinding;
import app.contract.OrgListView;

/**
 * 我的企业: the organisations of the signed-in user. Tapping a joined one makes it the current
 * organisation; one still being registered continues its certification; a pending or refused
 * join shows its review. Shown inside the organisation tab (showTitle) and in OrgListActivity.
 */
@Route(path = "/org/OrgListFragment")
public class OrgListFragment extends ZTBBaseLoadingPageFragment<OrgListPresenter> implements OrgListView {

    /** In the organisation tab the fragment has its own title; OrgListActivity has the page's. */
    @Autowired
    boolean showTitle;

    /** Opened from a message: choosing an organisation closes the list the way it came in. */
    @Autowired
    boolean fromMessage;

    private OrgFragmentOrgListBinding binding;
    private OrgListAdapter adapter;

    @Override
    protected View getContentView() {
        binding = OrgFragmentOrgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "我的企业";
    }

    @Override
    public void initContract() {
        presenter = new OrgListPresenter(new OrgListModel(), this);
    }

    @Override
    public void initView() {
        if (showTitle) {
            getTitleBar().hideBackButton();
        } else {
            getTitleBar().setVisibility(View.GONE);
        }
        adapter = new OrgListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoadingPage();
        presenter.loadOrgList();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> onOrgClick(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tvDelete) {
                confirmDelete(adapter.getItem(position));
            }
        });
        ClickUtils.applySingleDebouncing(binding.tvJoin,
                v -> ARouter.getInstance().build("/org/OrgSearchActivity").navigation());
        ClickUtils.applySingleDebouncing(binding.tvCreateOrg,
                v -> ARouter.getInstance().build("/org/OrgRegisterGuideActivity").navigation());
    }

    private void onOrgClick(OrgInfoBean org) {
        if (org == null) {
            return;
        }
        if (!"01".equals(org.getCertificationStatus())) {
            // 未认证: go on with its certification
            ARouter.getInstance().build("/org/OrgRegisterTypeSelect").withString("orgId", org.getOrgId()).navigation();
        } else if ("01".equals(org.getIsJoin())) {
            // 切换当前企业
            ZTBServiceProvider.getInstance().getOrgService().setOrgInfo(org);
            adapter.notifyDataSetChanged();
            // In OrgListActivity the choice closes the list; in the tab, HomeOrgFragment shows the
            // organisation instead.
            if (getActivity() instanceof OrgListActivity) {
                getActivity().finish();
                if (fromMessage) {
                    getActivity().overridePendingTransition(0, com.calreren.ztb.common.R.anim.anim_bottom_out);
                }
            }
        } else {
            // 审核中或已拒绝
            ARouter.getInstance().build("/org/OrgJoinReviewActivity").withSerializable("orgInfo", org).navigation();
        }
    }

    private void confirmDelete(OrgInfoBean org) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("提示")
                .setMessage("确定删除“" + org.getOrgName() + "”吗？删除后需重新注册认证。")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> {
                    showLoading();
                    presenter.exitOrg(org.getOrgId());
                })
                .show();
    }

    @Override
    public void showOrgList(List<OrgInfoBean> orgList) {
        showContentPage();
        adapter.setNewData(orgList);
        binding.tvEmpty.setVisibility(orgList == null || orgList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called once an organisation is deleted: the list is asked again, so what is left is shown
     * (or the empty hint when nothing is).
     */
    @Override
    public void showOrgListEmpty() {
        presenter.loadOrgList();
    }

    @Override
    protected void onResumeAgain() {
        presenter.loadOrgList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && presenter != null) {
            presenter.loadOrgList();
        }
    }

    @Override
    protected void onEventMessage(String event, Bundle bundle) {
        if ("select_org_home".equals(event) || "exit_org_home".equals(event)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
