package com.calreren.ztb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar for forms inside a scrolling page: once a drag starts on it, the scrolling parents may
 * not take the gesture over, so a slightly slanted drag still moves the thumb instead of the page.
 */
public class ZTBSeekBar extends AppCompatSeekBar {
    public ZTBSeekBar(Context context) {
        super(context);
    }

    public ZTBSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTBSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            ViewParent parent = getParent();
            if (parent != null) {
                int action = event.getActionMasked();
                parent.requestDisallowInterceptTouchEvent(
                        action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }
}
