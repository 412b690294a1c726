/*
 * Abstract LoadingPage base that gives every subclass the shared empty and error images, one
 * "暂无数据" text for both states, and a blue tint on the loading spinner. The one- and two-argument
 * constructors chain to the three-argument one, so this setup runs whichever constructor is used.
 */
package com.calreren.ztb.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.calreren.ztb.common.R;
import com.calreren.ztb.widget.LoadingPage;

public abstract class ZTBLoadingPage extends LoadingPage {
    public ZTBLoadingPage(Context context) {
        this(context, null);
    }

    public ZTBLoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBLoadingPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEmptyContent(R.mipmap.widget_img_page_empty, "暂无数据");
        setErrorIconAndMessage(R.mipmap.widget_img_page_error, "暂无数据");
        ProgressBar view = loadingView.findViewById(com.calreren.ztb.widget.R.id.pb_show_load);
        view.setIndeterminateTintList(
                ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.blue_common)));
    }

}
