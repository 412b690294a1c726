// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What SmartRefreshLayout offers to listeners and headers. */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends a running refresh: the header gets onFinish and slides back. */
    RefreshLayout finishRefresh();

    /** Pulls the header down by itself and refreshes; false when a refresh is not possible now. */
    boolean autoRefresh();

    RefreshState getState();

    ViewGroup getLayout();
}
