/*
 * Shows the certificate packages for one organization and platform as a single refreshable list
 * with no paging. The base list activity gets its adapter, content view, refresh layout and
 * recycler view through the overrides here. loadListData forwards orgId and platformCode to the
 * presenter, and rows come back through showCertPlatforms into addData.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.cert.mvp.model.CertAllPackageModel;
import com.calreren.ztb.cert.mvp.presenter.CertAllPackagePresenter;
import com.calreren.ztb.cert.mvp.view.adapter.CertAllPackageAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.dialog.binding.CommonActivityRefreshListBinding;

import contract.CertAllPackageView;

@Route(path = "/cert/CertAllPackageActivity")
public class CertAllPackageActivity extends ZTBBaseListActivity<CertAllPackagePresenter, CertPlatformBean> implements CertAllPackageView {
    /**
     * Filled from the "orgId" and "platformCode" extras by the matching ARouter injector. Both are
     * passed unchanged to the presenter on every load.
     */
    @Autowired
    String orgId;
    @Autowired
    String platformCode;
    CommonActivityRefreshListBinding binding;

    @Override
    public void showCertPlatforms(List<CertPlatformBean> certList) {
        addData(certList);
    }

    @Override
    protected BaseQuickAdapter<CertPlatformBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertAllPackageAdapter();
    }

    @Override
    protected View getContentView() {
        // binding is assigned only here, so getRefreshView and getRecyclerView depend on
        // getContentView having run first.
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initLHListener() {

    }

    @Override
    protected void initLHView() {

    }

    @Override
    public void initContract() {
        mPresenter = new CertAllPackagePresenter(new CertAllPackageModel(), this);
    }

    @Override
    protected void loadListData(int page) {
        // The page number is ignored: each load asks for the whole list, which matches
        // isDisableLoadMore returning true.
        mPresenter.loadCertPlatforms(orgId, platformCode);
    }

    @Override
    protected String getPageTitle() {
        return "更多套餐包";
    }

    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }
}
