/*
 * Lists the seal records of one authorization, picked by the injected authId, in a single list
 * with paging and pull-to-refresh turned off. The base list activity calls loadListData, which
 * asks the presenter for the records, and the presenter replies through showOrgAuthSeals, which
 * appends them to the adapter. A tap on a row's tips child opens the page of platforms that
 * support legal seals.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;
import com.calreren.ztb.org.mvp.model.OrgApplyAuthSealListModel;
import com.calreren.ztb.org.mvp.presenter.OrgApplyAuthSealListPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgApplyAuthSealListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.contract.OrgAuthSealView;
import app.dialog.binding.CommonActivityRefreshListBinding;

@Route(path = "/org/OrgApplyAuthSealListActivity")
public class OrgApplyAuthSealListActivity
        extends ZTBBaseListActivity<OrgApplyAuthSealListPresenter, OrgApplyAuthRecordSealBean>
        implements OrgAuthSealView {
    /**
     * Set from the "authId" intent extra and passed unchanged to every records request.
     */
    @Autowired
    String authId;
    CommonActivityRefreshListBinding binding;

    @Override
    protected String getPageTitle() {
        return "印章信息";
    }

    @Override
    protected BaseQuickAdapter<OrgApplyAuthRecordSealBean, BaseViewHolder> getBaseQuickAdapter() {
        return new OrgApplyAuthSealListAdapter();
    }

    @Override
    protected View getContentView() {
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

    /**
     * Load-more is off because all records arrive in one response.
     */
    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplyAuthSealListPresenter(new OrgApplyAuthSealListModel(), this);
    }

    @Override
    protected void initLHView() {
        // Pull-to-refresh is off as well, so the list is filled only by the initial load.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the ll_Tips child reacts; other child clicks are ignored.
            if (view.getId() == R.id.ll_Tips) {
                ARouter.getInstance().build("/seal/LegalSealSupportPlatformActivity").navigation();
            }
        });
    }

    @Override
    protected void loadListData(int page) {
        // The page number is ignored, and each call requests the full record list for authId.
        mPresenter.loadSealAuthRecords(authId);
    }

    @Override
    public void showOrgAuthSeals(List<OrgApplyAuthRecordSealBean> list) {
        // Records are appended through the base class's addData.
        addData(list);
    }
}
