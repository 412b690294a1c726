// Stand-in for XPopup (not served by any registry): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Opens directly below the anchor (atView) and covers the screen from there down: the layout at
 * the top, the rest dimmed unless hasShadowBg(false). A touch below the layout closes the popup
 * when dismissOnTouchOutside, and also reaches the views under it when isClickThrough.
 */
public abstract class PartShadowPopupView extends BasePopupView {

    private final FrameLayout container;

    public PartShadowPopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected ViewGroup getImplContainer() {
        return container;
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(ViewGroup content) {
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        FrameLayout.LayoutParams params = super.popupLayoutParams(content);
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] parent = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            content.getLocationInWindow(parent);
            params.topMargin = Math.max(0, anchor[1] - parent[1] + popupInfo.atView.getHeight());
        }
        return params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
            return !popupInfo.isClickThrough;
        }
        return super.onTouchEvent(event);
    }
}
