/*
 * Shows a paged history of the user's seals, split into two tabs that map to record types "01" and
 * "02". The base list class drives paging through loadListData, which passes the current
 * recordType and page to the presenter. Rows arrive in showHistoryList, and switching tabs changes
 * recordType and then reloads the list.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.seal.mvp.model.UserSealHistoryListModel;
import com.calreren.ztb.seal.mvp.presenter.UserSealHistoryListPresenter;
import com.calreren.ztb.seal.mvp.view.adapter.UserSealRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.dialog.binding.CommonActivityRefreshListBinding;

import contract.SealHistoryView;

/**
 * 我的印章历史记录列表
 */
@Route(path = "/seal/UserSealHistoryListActivity")
public class UserSealHistoryListActivity extends ZTBBaseListActivity<UserSealHistoryListPresenter, SealInfoBean> implements SealHistoryView {


    /**
     * Assigned only in getContentView; the view getters and tab setup depend on it.
     */
    CommonActivityRefreshListBinding binding;

    /**
     * 查询的印章类型，默认01
     */
    private String recordType = "01";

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
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> getBaseQuickAdapter() {
        return new UserSealRecordAdapter();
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
    protected void loadListData(int page) {
        // recordType is read each time a page loads, so a tab switch takes effect on the next
        // refresh.
        mPresenter.loadSealHistory(recordType, page);
    }

    @Override
    protected void initLHView() {
        // Makes the tab row visible and labels filter1 as the personal signature and filter4 as
        // the personal name seal; filter1 starts selected to match the default "01".
        binding.llTab.setVisibility(View.VISIBLE);
        binding.tvFilter1.setText("个人签名");
        binding.tvFilter4.setText("个人名章");
        binding.rlFilter1.setSelected(true);
        binding.rlFilter4.setSelected(false);
    }

    @Override
    protected void initLHListener() {
        // Only the text views get listeners, while the rl containers only carry the selected
        // state.
        binding.tvFilter1.setOnClickListener(this::selectNormalTab);
        binding.tvFilter4.setOnClickListener(this::selectLegalTab);
    }


    @Override
    public void initContract() {
        mPresenter = new UserSealHistoryListPresenter(new UserSealHistoryListModel(), this);
    }

    @Override
    public void showHistoryList(List<SealInfoBean> historyList) {
        // On the first page, e.g. right after a tab switch, the list is scrolled back to the top
        // before the rows are added.
        if (getPage() == 1) {
            //第一页时滚动到顶部
            recyclerView.scrollToPosition(0);
        }
        addData(historyList);

    }


    /**
     * recordType is set before refreshList so the reload queries the new type; tapping the active
     * tab simply reloads it.
     */
    private void selectNormalTab(View v) {
        binding.rlFilter1.setSelected(true);
        binding.rlFilter4.setSelected(false);
        recordType = "01";
        refreshList();
    }

    /**
     * Same as selectNormalTab, but switches to "02" and highlights filter4.
     */
    private void selectLegalTab(View v) {
        binding.rlFilter4.setSelected(true);
        binding.rlFilter1.setSelected(false);
        recordType = "02";
        refreshList();
    }
}
