/*
 * Shows the application centre as a four-column grid built on the base list activity.
 * getContentView inflates the binding, and the base class then uses getRecyclerView and
 * getBaseQuickAdapter. loadListData ignores the page number and asks the presenter for the list.
 * The presenter calls back getAppListSuccess, which appends the records. Load-more is disabled and
 * no refresh layout is supplied. Tapping a cell passes the record through a fast-click guard to
 * the mini-program service's startAppMiniProgram.
 */
package com.calreren.ztb.miniprogram;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.miniprogram.databinding.MiniprogramActivityAppListBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.ClickUtils;

@Route(path = "/miniprogram/MiniProgramListActivity")
public class MiniProgramListActivity extends ZTBBaseListActivity<MiniProgramListPresenter, ApplicationCenterBean.Records> implements MiniProgramListContract.View {
    /**
     * Assigned in getContentView; getRecyclerView reads binding.rvApp, so it must not be called
     * before the content view is created.
     */
    MiniprogramActivityAppListBinding binding;

    @Override
    protected View getContentView() {
        binding = MiniprogramActivityAppListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initLHView() {

    }

    @Override
    public void initContract() {
        // The presenter is built with the empty list model and this activity as its view.
        mPresenter = new MiniProgramListPresenter(new MiniProgramListModel(), this);
    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that isFastClick reports as too quick is dropped, so a double tap cannot
                // open the same application twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The record comes from the adapter at the tapped position, and the shared service
                // decides how to open it.
                ZTBServiceProvider.getInstance().getMiniProgramService().startAppMiniProgram(baseAdapter.getItem(position));
            }
        });
    }

    @Override
    protected BaseQuickAdapter<ApplicationCenterBean.Records, BaseViewHolder> getBaseQuickAdapter() {
        return new MiniProgramAdapter();
    }

    @Override
    protected String getPageTitle() {
        return "应用中心";
    }

    @Override
    protected int getColumnNumber() {
        return 4;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        // Returning null means this screen supplies no pull-to-refresh layout.
        return null;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.rvApp;
    }

    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected void loadListData(int page) {
        // The page argument is not used; every call requests the full list through the presenter.
        mPresenter.getAppList();
    }

    @Override
    public void getAppListSuccess(ApplicationCenterBean applicationCenterBean) {
        // Records are appended through the base class's addData rather than replacing what is
        // shown.
        addData(applicationCenterBean.getRecords());
    }
}
