/*
 * Gives LoadingRecyclerView the same setup as the other loading widgets: empty and error images,
 * one "暂无数据" text for both states, and a blue tint on the loading spinner. All of it happens in
 * the three-argument constructor, which the two-argument one delegates to.
 */
package com.calreren.ztb.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.LoadingRecyclerView;

public class ZTBLoadingRecyclerView extends LoadingRecyclerView {
    public ZTBLoadingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBLoadingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEmptyContent(R.mipmap.widget_img_page_empty, "暂无数据");
        setErrorIconAndMessage(R.mipmap.widget_img_page_error, "暂无数据");
        ProgressBar view = loadingView.findViewById(com.calreren.ztb.widget.R.id.pb_show_load);
        view.setIndeterminateTintList(
                ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.blue_common)));
    }
}
