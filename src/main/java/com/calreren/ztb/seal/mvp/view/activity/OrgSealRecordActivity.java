/*
 * Lists the seal-making records of the organization passed as "orgInfo", filtered by one of four
 * seal-type tabs. Each tab highlights itself, clears the other three, stores its type code in
 * statusFilter and refreshes. loadListData then sends the org id, the code and the page to the
 * presenter, and the results return through showSealList. Loading more is not turned off here, so
 * later pages append.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.seal.mvp.model.OrgSealRecordModel;
import com.calreren.ztb.seal.mvp.presenter.OrgSealRecordPresenter;
import com.calreren.ztb.seal.mvp.view.adapter.OrgSealRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.dialog.binding.CommonActivityRefreshListBinding;

import contract.SealRecordView;

@Route(path = "/seal/OrgSealRecordActivity")
public class OrgSealRecordActivity extends ZTBBaseListActivity<OrgSealRecordPresenter, SealInfoBean> implements SealRecordView {

    @Autowired(name = "orgInfo")
    OrgInfoBean orgInfo;

    CommonActivityRefreshListBinding binding;

    /**
     * Starts at "03" to match the first tab, which initLHView marks as selected.
     */
    private String statusFilter = "03";

    @Override
    protected String getPageTitle() {
        return "制作记录";
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSealRecordPresenter(new OrgSealRecordModel(), this);
    }

    @Override
    protected void initLHView() {
        // Filters 2 and 3 are made visible here; filters 1 and 4 keep their layout visibility.
        binding.llTab.setVisibility(View.VISIBLE);
        binding.rlFilter2.setVisibility(View.VISIBLE);
        binding.rlFilter3.setVisibility(View.VISIBLE);

        binding.tvFilter1.setText("公章");
        binding.tvFilter2.setText("合同专用章");
        binding.tvFilter3.setText("财务专用章");
        binding.tvFilter4.setText("法定代表人章");

        // The initial selection has to match statusFilter's default, or the first load would show
        // a different type than the highlighted tab.
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter3.setSelected(false);
        binding.rlFilter4.setSelected(false);


    }

    @Override
    protected void initLHListener() {
        binding.tvFilter1.setOnClickListener(v -> selectFilterFirst(v));
        binding.tvFilter2.setOnClickListener(v -> selectFilterSecond(v));
        binding.tvFilter3.setOnClickListener(v -> selectFilterThird(v));
        binding.tvFilter4.setOnClickListener(v -> selectFilterFourth(v));
    }

    /**
     * The tabs map to the codes "03", "05", "04" and "06" in on-screen order, so the second and
     * third tabs are not in numeric order. Example: tapping the third tab selects rlFilter3 and
     * reloads with "04".
     */
    private void selectFilterFirst(View v) {
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter3.setSelected(false);
        binding.rlFilter4.setSelected(false);


        statusFilter = "03";
        refreshList();
    }

    private void selectFilterSecond(View v) {
        binding.rlFilter2.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter3.setSelected(false);
        binding.rlFilter4.setSelected(false);
        statusFilter = "05";
        refreshList();
    }

    private void selectFilterThird(View v) {
        binding.rlFilter3.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter4.setSelected(false);
        statusFilter = "04";
        refreshList();
    }


    private void selectFilterFourth(View v) {
        binding.rlFilter4.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter3.setSelected(false);
        statusFilter = "06";
        refreshList();
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter receives orgInfo when it is created, so the organization's data is available
        // while rows are bound.
        return new OrgSealRecordAdapter(orgInfo);
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected void loadListData(int page) {
        // The page comes from the base list. The filter is read when the request is made, so it
        // has to be set before refreshList.
        mPresenter.loadSealRecords(orgInfo.getOrgId(), statusFilter, page);
    }

    @Override
    public void showSealList(List<SealInfoBean> list) {
        // On the first page, which includes a reload after switching tabs, the list scrolls back
        // to the top; later pages are appended where the user is.
        if (getPage() == 1) {
            recyclerView.scrollToPosition(0);
        }
        addData(list);
    }
}
