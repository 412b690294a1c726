/*
 * Paged list activity whose page counter starts at 1. Pull-to-refresh resets it to 1, and the
 * adapter's load-more increments it and asks the subclass for that page through loadListData. The
 * subclass answers by calling addData with the rows or showErrorPage with a message. Those methods
 * decide between replacing and appending rows, showing the empty page, ending load-more and
 * rolling back a failed page. The list widget serves as the loading page, and the refresh layout's
 * own load-more is off, so the adapter drives paging.
 */
package com.calreren.ztb.common.base.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

import mvp.IPresenter;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 简述:List普通Activity父类
 */
public abstract class ZTBBaseListActivity<P extends IPresenter, T extends Serializable> extends ZTBBaseLoadingPageActivity<P> {
	private int page = 1;
	protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> baseAdapter;
    protected SmartRefreshLayout refreshView;
    private OnRefreshListener onRefreshListener = (refreshLayout) -> refreshList();
    /**
     * Increments before loading, so the first load-more after page 1 requests page 2.
     */
    private BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
		setPage(++page);
		loadListData(page);
	};

	@Override
	protected View createLoadingPage() {
		// Uses the subclass content view directly instead of wrapping it in a loading page, and
		// treats the list widget as mLoadingPage. getRecyclerView is called here, inside
		// createContentView and before initView, so it must already return the widget at this
		// point.
		View contentView = getContentView();
		mLoadingPage = getRecyclerView();
		return contentView;
	}

    private void initAdapter() {
        // More than one column gives a grid; otherwise the list is vertical.
        if (getColumnNumber() > 1) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, getColumnNumber());
            recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(baseAdapter);
    }

    private void initSwipeRefreshLayout() {
        refreshView = getRefreshView();
        if (refreshView != null) {
            // Pull-up loading is left to the adapter, so the refresh layout only handles pull-down
            // refresh.
            refreshView.setEnableLoadMore(false);
            refreshView.setOnRefreshListener(onRefreshListener);
        }
    }

    private void initLoadView() {
        recyclerView = getRecyclerView().getRecyclerView();
        baseAdapter = getBaseQuickAdapter();
        // If the subclass returns no adapter or no list, paging is not wired and addData later
        // returns early.
        if (baseAdapter == null || recyclerView == null) return;
        initAdapter();
        if (!isDisableLoadMore()) {
            baseAdapter.setOnLoadMoreListener(onLoadMoreListener, recyclerView);
        }
        // Asks the adapter to start load-more when 3 items remain before the end.
        baseAdapter.setPreLoadNumber(3);
        // The retry action reloads the current page, not page 1.
        getRecyclerView().setOnAfreshReqListener(() -> loadListData(page));
	}

    protected boolean isDisableLoadMore() {
        return false;
    }

    protected int getColumnNumber() {
        return 1;
    }

    protected abstract SmartRefreshLayout getRefreshView();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getBaseQuickAdapter();

    protected abstract void loadListData(int page);

    protected abstract void initLHView();

    protected abstract void initLHListener();

    protected abstract ZTBLoadingRecyclerView getRecyclerView();

	/**
	 * 上拉加载
	 */
	protected int getPage() {
		return page;
	}
	
	/**
	 * 上拉加载
	 */
	protected void setPage(int page) {
		this.page = page;
	}
	
	@Override
	public void initListener() {
		initLHListener();
	}
	
	@Override
	public void initData() {
		loadListData(page);
	}
	
	@Override
	public void initView() {
		initSwipeRefreshLayout();
		initLHView();
		initLoadView();
	}
	
	/**
	 * 刷新列表
	 */
	protected void refreshList() {
		page = 1;
		loadListData(1);
	}
	
	/**
	 * 增加数据
	 *
	 * @param dataList 需要增加的数据
	 */
	protected void addData(List<T> dataList) {
		// Every call finishes the refresh spinner and clears the load-more state before looking at
		// the rows. An empty result on page 1 shows the empty page; on later pages it is dropped.
		if (baseAdapter == null || recyclerView == null) return;
		if (refreshView != null) {
			refreshView.finishRefresh();
		}
		// 请求数据加载完成
		baseAdapter.loadMoreComplete();
		// 判断是否有数据
		if (dataList == null || dataList.size() == 0) {
			if (page == 1) {
				showEmptyPage();
			}
		} else {
			showContentPage();
			// 将返回数据加入到Adapter
			if (page == 1) {
				baseAdapter.setNewData(dataList);
			} else {
				if (dataList.size() > 0) {
					baseAdapter.addData(dataList);
				}
			}
		}
		// Fewer than 20 rows marks the end. A page 3 with 12 rows is appended and load-more stops,
		// while a full page of 20 leaves load-more on.
		if (dataList == null || dataList.size() < 20) {
            // 数据加载完毕
            baseAdapter.loadMoreEnd();
        }
	}
	
	@Override
	public void showErrorPage(String errorMsg) {
		// A failure on page 1 shows the error page and a toast. On a later page the counter steps
		// back, so when page 3 fails the next load-more asks for page 3 again.
		if (this.page == 1) {
			if (refreshView != null) {
				refreshView.finishRefresh();
			}
			super.showErrorPage(errorMsg);
			showMessage(errorMsg);
		} else {
			this.page--;
            baseAdapter.loadMoreFail();
		}
	}

    /**
     * 显示刷新组件
     **/
    protected void swipeRefreshLayoutShow(SmartRefreshLayout refreshView) {
        if (refreshView != null) {
            // Posted so it runs from the view's message queue after pending layout work.
            refreshView.post(new Runnable() {
                @Override
                public void run() {
                    refreshView.autoRefresh();
                }
            });
        }
    }

    /**
     * 隐藏刷新组件
     **/
    protected void swipeRefreshLayoutHide(final SmartRefreshLayout refreshView) {
        if (refreshView != null) {
            refreshView.post(new Runnable() {
                @Override
                public void run() {
                    refreshView.finishRefresh();
                }
            });
        }
    }

}
