package com.calreren.ztb.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of tips that scrolls along when it is longer than the screen; start() sets it going.
 */
public class ZTBTipsView extends AppCompatTextView {

    public ZTBTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void start() {
        setSelected(true);
    }
}
