/*
 * Lists the organizations the current user belongs to and opens an organization's seal list when a
 * row is tapped. The base list activity drives loading through loadListData, which asks the
 * presenter for the whole list. The presenter, holding this activity as its view, returns the rows
 * through showOrgList. A header shows the user's real name and leads to the user's own seal list,
 * and a text link opens the organization registration guide.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.seal.mvp.model.SealManageModel;
import com.calreren.ztb.seal.mvp.presenter.SealManagePresenter;
import com.calreren.ztb.seal.mvp.view.adapter.SealOrgListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import seal.binding.ManageBinding;

import contract.SealManageView;

import router.RouteNavigator;

@Route(path = "/seal/SealManagerActivity")
public class SealManagerActivity extends ZTBBaseListActivity<SealManagePresenter, OrgInfoBean> implements SealManageView {
    ManageBinding binding;

    @Override
    protected View getContentView() {
        binding = ManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new SealManagePresenter(new SealManageModel(), this);
    }

    @Override
    protected boolean isDisableLoadMore() {
        // The whole list arrives in one response, so paging is switched off.
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "印章管理";
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.listView;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        // No pull-to-refresh view is supplied to the base list.
        return null;
    }

    @Override
    protected BaseQuickAdapter<OrgInfoBean, BaseViewHolder> getBaseQuickAdapter() {
        return new SealOrgListAdapter();
    }

    @Override
    protected void loadListData(int targetPage) {
        // targetPage is ignored: every call reloads the full organization list.
        mPresenter.loadOrgList();
    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's OrgInfoBean as "orgInfo", the key the org-level seal
                // pages read.
                RouteNavigator.getInstance().build("/seal/OrgSealListActivity")
                        .withSerializable("orgInfo", baseAdapter.getItem(position))
                        .navigation();
            }
        });
        binding.applyText.setOnClickListener(SealManagerActivity::navigateToRegisterGuide);
    }

    @Override
    protected void initLHView() {
        // Reads the real name from the shared user service at view setup, and sets the empty-state
        // text shown when the user belongs to no organization.
        binding.nameText.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
        setEmptyContent(R.mipmap.icon_data_empty, "您还没有加入企业");
        binding.userLayout.setOnClickListener((v) -> {
            RouteNavigator.getInstance().build("/seal/UserSealListActivity").navigation();
        });
    }

    private static void navigateToRegisterGuide(View v) {
        RouteNavigator.getInstance().build("/org/OrgRegisterGuideActivity").navigation();
    }

    @Override
    public void showOrgList(List<OrgInfoBean> orgInfoBeans) {
        // Hands the rows to the base class's addData.
        addData(orgInfoBeans);
    }
}
