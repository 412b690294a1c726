/*
 * A LoadingPage whose content is a RecyclerView created in getLayoutView. Retry taps on the error
 * or empty view go to an optional ReloadListener, and showEmptyView and hideEmptyView switch
 * between the empty and success states.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingRecyclerView extends LoadingPage {

    private RecyclerView recyclerView;
    private ReloadListener afreshListener;

    public LoadingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onReloadRequested() {
        // Without a listener a retry tap only shows the loading state.
        if (afreshListener != null) {
            afreshListener.onAfreshRequest();
        }
    }

    @Override
    protected View getLayoutView() {
        // Runs during the base constructor; the field has no initializer, so this value survives
        // the subclass's own field setup.
        recyclerView = new RecyclerView(context);
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The list's empty view in place of the list (the scan identity list).
     */
    public void showEmptyView() {
        showEmpty();
    }

    public void hideEmptyView() {
        showSuccess();
    }

    public void setOnAfreshReqListener(ReloadListener listener) {
        afreshListener = listener;
    }

    public interface ReloadListener {
        void onAfreshRequest();
    }
}
