/*
 * Shows an organization's operation records below a horizontal row of operation types. initData
 * asks the presenter for the types, and showOrgOperationTypes fills the row and selects the first
 * one. Every selection stores the type and refreshes the list, after which loadListData requests
 * records that arrive in showOrgOperationRecords. Until a type is selected, loading fetches
 * nothing.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.org.bean.OrgOperationRecordBean;
import com.calreren.ztb.org.bean.OrgOperationTypeListBean;
import com.calreren.ztb.org.mvp.model.OrgOperationRecordModel;
import com.calreren.ztb.org.mvp.presenter.OrgOperationalRecordPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgOperationRecordAdapter;
import com.calreren.ztb.org.mvp.view.adapter.OrgOperationTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.bank.binding.OperationRecordBinding;

import app.contract.OrgOperationView;

/**
 * Func:企业操作记录
 */
@Route(path = "/org/OrgOperationRecordActivity")
public class OrgOperationRecordActivity extends ZTBBaseListActivity<OrgOperationalRecordPresenter, OrgOperationRecordBean> implements OrgOperationView {


    /**
     * Created in initLHView; the click listener and the type callback both use it.
     */
    OrgOperationTypeAdapter typeAdapter;
    OperationRecordBinding binding;

    /**
     * Stays null until a type is selected, and loadListData skips loading while it is null.
     */
    private OrgOperationTypeListBean selectedType;

    @Override
    protected String getPageTitle() {
        return "操作记录";
    }


    @Override
    protected BaseQuickAdapter<OrgOperationRecordBean, BaseViewHolder> getBaseQuickAdapter() {
        return new OrgOperationRecordAdapter();
    }

    @Override
    protected View getContentView() {
        binding = OperationRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.rvList;
    }

    @Override
    public void initData() {
        // Types are requested once here, and records follow only after one of them is selected.
        mPresenter.loadOperationTypes();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgOperationalRecordPresenter(new OrgOperationRecordModel(), this);
    }

    @Override
    protected void initLHView() {
        typeAdapter = new OrgOperationTypeAdapter();
        binding.rvType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvType.setAdapter(typeAdapter);
    }

    @Override
    protected void initLHListener() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the type that is already selected still stores it again and refreshes
                // the list.
                OrgOperationTypeListBean bean = typeAdapter.getItem(position);
                selectType(bean);
            }
        });
    }

    @Override
    protected void loadListData(int page) {
        // records are only loaded once a type is selected
        if (selectedType != null)
            mPresenter.loadRecordList();
    }

    @Override
    public void showOrgOperationTypes(List<OrgOperationTypeListBean> orgOperationTypeList) {
        typeAdapter.setNewData(orgOperationTypeList);
        // An empty type list leaves selectedType null, so the record list stays empty.
        if (orgOperationTypeList.size() > 0)
            selectType(orgOperationTypeList.get(0));
    }

    @Override
    public void showOrgOperationRecords(List<OrgOperationRecordBean> recordList) {
        addData(recordList);
    }

    private void selectType(OrgOperationTypeListBean bean) {
        // Set before refreshList so the null check in loadListData lets the reload through.
        selectedType = bean;
        refreshList();
    }

}
