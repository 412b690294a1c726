/*
 * SmartRefreshLayout that installs a new ZTBRefreshHeader as its refresh header whenever it is
 * inflated from XML attributes.
 */
package com.calreren.ztb.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZTBSmartRefreshLayout extends SmartRefreshLayout {

    public ZTBSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new ZTBRefreshHeader(context));
    }
}
