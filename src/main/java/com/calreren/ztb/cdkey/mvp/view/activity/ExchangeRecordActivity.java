/*
 * Paged list of past redemptions built on ZTBBaseListActivity. It supplies the inflated layout's
 * recycler and refresh views and an ExchangeRecordAdapter, and forwards each page request to the
 * presenter's loadRecords. The presenter returns the rows through onRecordsLoaded, which passes
 * them to addData.
 */
package com.calreren.ztb.cdkey.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;
import com.calreren.ztb.cdkey.mvp.model.ExchangeRecordModel;
import com.calreren.ztb.cdkey.mvp.presenter.ExchangeRecordPresenter;
import com.calreren.ztb.cdkey.mvp.view.adapter.ExchangeRecordAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import contract.ExchangeRecordView;

import java.util.List;

import app.dialog.binding.CommonActivityRefreshListBinding;

/**
 * 兑换记录
 */
@Route(path = "/cdkey/ExchangeRecordActivity")
public class ExchangeRecordActivity extends ZTBBaseListActivity<ExchangeRecordPresenter, ExchangeInfoBean> implements ExchangeRecordView {

    private CommonActivityRefreshListBinding binding;

    @Override
    protected void initLHView() {

    }

    @Override
    protected void initLHListener() {

    }

    @Override
    protected View getContentView() {
        // getRecyclerView and getRefreshView read this binding, so they are only usable after
        // getContentView has run.
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    public void initContract() {
        mPresenter = new ExchangeRecordPresenter(new ExchangeRecordModel(), this);
    }

    @Override
    protected BaseQuickAdapter<ExchangeInfoBean, BaseViewHolder> getBaseQuickAdapter() {
        // Returns a new adapter on each call, so callers must keep the instance they get.
        return new ExchangeRecordAdapter();
    }

    @Override
    protected void loadListData(int pageNum) {
        // The page number is passed through unchanged; this activity keeps no paging state of its
        // own.
        mPresenter.loadRecords(pageNum);
    }

    @Override
    protected String getPageTitle() {
        return "兑换记录";
    }

    @Override
    public void onRecordsLoaded(List<ExchangeInfoBean> exchangeInfos) {
        // Each loaded page goes to the inherited addData, which handles every list update from
        // this screen.
        addData(exchangeInfos);
    }


}
