/*
 * Adds paged list loading on top of the loading-page fragment, using a RecyclerView taken from a
 * ZTBLoadingRecyclerView, a BaseQuickAdapter, optional pull-to-refresh and load-more. initView
 * wires the refresh layout, extra views and the list; initData, the refresh listener and the
 * load-more listener all call the subclass's requestData with pageIndex. The subclass hands
 * results back through setListData or showErrorPage. pageIndex is the shared state: refresh resets
 * it to 1, load-more increments it before requesting, and a failed later page decrements it again.
 */
package com.calreren.ztb.common.base.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import mvp.IPresenter;

/**
 * 描述：list列表的页面基类
 */

public abstract class ZTBBaseListFragment<P extends IPresenter, T extends Serializable> extends ZTBBaseLoadingPageFragment<P> {

    /**
     * Taken from getLoadingRecyclerView during initView and null before that.
     */
    protected RecyclerView recyclerView;
    /**
     * 默认从1开始第一页
     */
    private int pageIndex = 1;
    /**
     * True only until this class's first onResume completes; it is passed to onFirstResume and is
     * separate from the base class's firstResume.
     */
    protected boolean firstLoad = true;
    /**
     * Built by createAdapter; when it is null, bindRecyclerView wires nothing and setListData does
     * nothing.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Null when getRefreshLayout returns null, in which case no refresh listener is set and
     * finishRefresh calls are skipped.
     */
    protected SmartRefreshLayout refreshLayout;

    /**
     * 绑定RecyclerView,适配器等
     */
    private void bindRecyclerView() {
        // getLoadingRecyclerView is used without a null check here, so it must return a view by
        // the time initView runs.
        recyclerView = getLoadingRecyclerView().getRecyclerView();
        adapter = createAdapter();
        if(adapter != null && recyclerView != null) {
            setupRecyclerView();
            // Load-more is registered unless isLoadMoreDisabled returns true.
            if (!isLoadMoreDisabled()) {
                adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
            }
            // A reload from the list's own error view calls initData, which requests the current
            // pageIndex rather than resetting it to 1.
            getLoadingRecyclerView().setOnAfreshReqListener(new LoadingRecyclerView.ReloadListener() {
                @Override
                public void onAfreshRequest() {
                    ZTBBaseListFragment.this.initData();
                }
            });
        }
    }

    /**
     * Values above 1 switch the list to a grid with that many columns.
     */
    protected int getSpanCount(){
        return 1;
    }

    /**
     * 设置需要绑定的RecyclerView的LayoutManager，并绑定适配器
     */
    private void setupRecyclerView() {
        // Example: a span count of 2 gives a two-column GridLayoutManager, while 1 or less gives a
        // vertical LinearLayoutManager.
        if(getSpanCount() > 1){
            recyclerView.setLayoutManager(new GridLayoutManager(context,getSpanCount()));
        }else{
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager); //LayoutManager的设置
        }
        recyclerView.setAdapter(adapter);
    }

    protected abstract ZTBLoadingRecyclerView getLoadingRecyclerView();

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    @Override
    protected View createLoadingPage(){
        View view = getContentView();
        loadingPage = getLoadingRecyclerView();
        return view;
    }

    /**
     * 设置列表数据源
     */
    protected void setListData(List<T> listData) {
        // Does nothing until bindRecyclerView has set both the adapter and the RecyclerView.
        if(adapter != null && recyclerView != null) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            // Clears the adapter's load-more state before the new page is applied.
            adapter.loadMoreComplete();
            if (listData != null && listData.size() > 0) {
                showContentPage();
                // Example: page 1 with 20 items replaces the adapter data, while page 3 with 5
                // items appends them and then ends load-more because 5 is below 20.
                if (pageIndex == 1) { //第一页重置adapter
                    adapter.setNewData(listData);
                } else { //加载更多 追加数据
                    adapter.addData(listData);
                }
            } else {
                // An empty result shows the empty page only on page 1; an empty later page keeps
                // the rows already shown.
                if (pageIndex == 1) {
                    showEmptyPage();
                }
            }
            // A page is treated as full at 20 items; a last page of exactly 20 leaves load-more
            // on, so one more request returns empty and ends it there.
            if (listData == null || listData.size() < 20) {
                adapter.loadMoreEnd();
            }
        }
    }

    protected void reloadData() {
        // Resets to the first page so setListData replaces the data instead of appending.
        pageIndex = 1;
        requestData(pageIndex);
    }

    protected void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    /**
     * Pull-to-refresh resets to page 1 and requests it; the spinner is stopped later in
     * setListData or showErrorPage.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshContainer) {
            setPageIndex(1);
            requestData(pageIndex);
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The increment already updates the field, so setPageIndex writes the same value again
            // before the request.
            pageIndex++;
            setPageIndex(pageIndex);
            requestData(pageIndex);
        }
    };

    protected boolean isLoadMoreDisabled() {
        return false;
    }

    protected abstract void initExtraViews();

    protected abstract void addListeners();

    /**
     * Within this class the refresh and load-more indicators are finished only by setListData and
     * showErrorPage, so results should come back through one of them.
     */
    protected abstract void requestData(int pageIndex);

    @Override
    public void initData() {
       // Uses the current pageIndex, which after load-more is the latest page requested.
       requestData(pageIndex);
    }

    @Override
    public void initListener() {
        addListeners();
    }

    @Override
    public void initView() {
        // The refresh layout is set up first, then the subclass's extra views, then the list
        // binding.
        initRefreshLayout();
        initExtraViews();
        bindRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is true on the first resume and false on every later one.
        onFirstResume(firstLoad);
        firstLoad = false;
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void onFirstResume(boolean isFirst) {
        //子类继承
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
    }

    @Override
    public void showErrorPage(String msg) {
        // Page 1 failure stops the refresh spinner, shows the error page and toasts the message.
        if(pageIndex == 1) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            super.showErrorPage(msg);
            showMessage(msg);
        }else{
            // Example: a load-more for page 3 fails, pageIndex goes back to 2, and the next
            // load-more increments it to 3 again; the adapter is used without a null check on this
            // branch.
            pageIndex --;
            adapter.loadMoreFail();
        }
    }

}
