/*
 * Lists an organisation's authorisations that are no longer in force, split across three filter
 * tabs. loadListData asks the presenter for one page of records, filtered by orgId, a fixed "00",
 * the current tab's authStatus and authSceneType. Each page arrives in showOrgAuthRecords and goes
 * to the base list's addData. Each tab click updates which tab is selected, stores that tab's
 * status code and calls refreshList, so the next load uses the new filter.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordBean;
import com.calreren.ztb.org.mvp.model.OrgApplyAuthModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplyAuthPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgApplyAuthAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.dialog.binding.CommonActivityRefreshListBinding;
import app.contract.OrgAuthRecordView;

@Route(path = "/org/OrgApplyInvalidActivity")
public class OrgApplyInvalidActivity extends ZTBBaseListActivity<OrgApplyAuthPresenter, OrgApplyAuthRecordBean> implements OrgAuthRecordView {

    // "01" expired, "02" refused, "03" taken back
    private String authStatus = "01";
    CommonActivityRefreshListBinding binding;
    /**
     * orgId and authSceneType come from intent extras of the same names and are passed unchanged
     * into every load.
     */
    @Autowired
    String orgId;
    @Autowired
    String authSceneType;

    @Override
    protected void initLHView() {
        // Reuses the shared refresh-list layout: the tab strip is turned on, three filters get
        // labels, and the first tab starts selected to match authStatus's initial "01".
        binding.llTab.setVisibility(View.VISIBLE);
        binding.tvFilter1.setText("已过期");
        binding.tvFilter2.setText("已拒绝");
        binding.tvFilter4.setText("已收回");

        // Only the second tab's container is made visible here; the third filter slot is left
        // untouched.
        binding.rlFilter2.setVisibility(View.VISIBLE);
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter4.setSelected(false);
    }

    @Override
    protected void loadListData(int pageNum) {
        // The second argument is always "00" on this screen, the same value the adapter is built
        // with.
        mPresenter.loadApplyAuthRecords(orgId, "00", authStatus, pageNum, authSceneType);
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
    protected BaseQuickAdapter<OrgApplyAuthRecordBean, BaseViewHolder> getBaseQuickAdapter() {
        // The "00" passed here matches the fixed value sent with every load request.
        return new OrgApplyAuthAdapter(false, "00", false);
    }

    @Override
    protected void initLHListener() {
        // The text views take the clicks, while the handlers draw the selection on the matching rl
        // containers.
        binding.tvFilter1.setOnClickListener(this::selectExpiredTab);
        binding.tvFilter2.setOnClickListener(this::selectRefusedTab);
        binding.tvFilter4.setOnClickListener(this::selectRecycledTab);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showOrgAuthRecords(List<OrgApplyAuthRecordBean> recordBeans) {
        addData(recordBeans);
    }

    @Override
    protected String getPageTitle() {
        return "已失效授权";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyAuthPresenter(new OrgApplyAuthModel(), this);
    }

    /**
     * Each handler selects its own tab, clears the other two, and sets authStatus before calling
     * refreshList, so the reload already sees the new code. For example, tapping 已拒绝 stores "02".
     */
    private void selectExpiredTab(View view) {
        binding.rlFilter1.setSelected(true);
        binding.rlFilter2.setSelected(false);
        binding.rlFilter4.setSelected(false);
        authStatus = "01";
        refreshList();
    }

    private void selectRefusedTab(View view) {
        binding.rlFilter2.setSelected(true);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter4.setSelected(false);
        authStatus = "02";
        refreshList();
    }

    /**
     * Keeps the same order as the other two handlers: selection first, then the "03" code, then
     * the refresh.
     */
    private void selectRecycledTab(View view) {
        binding.rlFilter2.setSelected(false);
        binding.rlFilter1.setSelected(false);
        binding.rlFilter4.setSelected(true);
        authStatus = "03";
        refreshList();
    }
}
