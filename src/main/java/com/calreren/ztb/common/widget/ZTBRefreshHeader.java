/*
 * Pull-to-refresh header for SmartRefreshLayout. It maps how far the user has pulled onto a series
 * of still frames and switches to an animated drawable while refreshing. onStateChanged records
 * the current state, and onMoving checks it so that dragging cannot replace the running animation.
 * onFinish stops that animation and resets the image to the first frame. The header moves with the
 * content and ignores horizontal drag and colour changes.
 */
package com.calreren.ztb.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calreren.ztb.common.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ZTBRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView arrowImage;
    /**
     * Twelve entries, indexed by floor(percent * 12) in onMoving. The first three hold the same
     * frame, so the image stays still until a quarter of the trigger height has been pulled.
     */
    private int[] frameIds = new int[]{R.drawable.pull_refresh0, R.drawable.pull_refresh0, R.drawable.pull_refresh0, R.drawable.pull_refresh1, R.drawable.pull_refresh2, R.drawable.pull_refresh3, R.drawable.pull_refresh4, R.drawable.pull_refresh5, R.drawable.pull_refresh6, R.drawable.pull_refresh7, R.drawable.pull_refresh8, R.drawable.pull_refresh9};
    private boolean refreshing = false;
    private AnimationDrawable animationDrawable;
    private RefreshState refreshState;

    public ZTBRefreshHeader(Context context) {
        this(context, null);
    }

    public ZTBRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(com.calreren.ztb.widget.R.layout.layout_custom_refresh_header, this);
        arrowImage = rootView.findViewById(com.calreren.ztb.widget.R.id.listview_header_arrow);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int max) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While refreshing, the animated drawable set in onStateChanged is left untouched.
        if (refreshState == RefreshState.Refreshing) return;
        Log.e("CustomRefreshHeader", "" + (int) Math.floor(percent * 12));
        // Example: percent 0.5 gives index 6, which is pull_refresh4; at 0.99 the index is 11, the
        // last entry. At percent 1 or more the index would be 12, past the array's end, so the
        // final frame is set directly instead.
        if (percent < 1) {
            arrowImage.setImageResource(frameIds[(int) Math.floor(percent * 12)]);
        } else {
            arrowImage.setImageResource(R.drawable.pull_refresh9);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        arrowImage.setImageResource(R.drawable.pull_refresh0);
        // Zero asks the layout for no extra display time before the header closes.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, @NonNull RefreshState newState) {
        Log.e("RefreshState", newState.name());
        refreshState = newState;
        switch (newState) {
            case PullDownToRefresh:
                arrowImage.setImageResource(R.drawable.pull_refresh0);
                break;
            case Refreshing:
                // The cast on getDrawable assumes this resource is an animation-list. The drawable
                // is kept so that onFinish can stop it. Any other state leaves the current frame
                // as it is.
                arrowImage.setImageResource(R.drawable.anim_refreshing_success);
                animationDrawable = (AnimationDrawable) arrowImage.getDrawable();
                animationDrawable.start();
                break;
        }
    }
}
