// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Handed to a header when it is attached: the layout it belongs to. */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
