/*
 * A FrameLayout that stacks four full-size children and shows exactly one of them at a time
 * according to a PageStatus. The children are the content view supplied by the subclass through
 * getLayoutView, an inflated loading view, an empty view wrapped in its own frame, and an inflated
 * error view. They are built once from the constructor and the page starts in the loading state.
 * Tapping the error or empty view moves back to loading and calls the subclass's onReloadRequested
 * hook. Because getLayoutView runs inside the base constructor, the subclass constructor body and
 * its field initializers have not run yet; only the protected context may be relied on there.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LoadingPage extends FrameLayout {
    private FrameLayout emptyView;   // 空数据
    /**
     * Inflated into the empty wrapper at construction, so changing this field later has no effect
     * on the existing empty view.
     */
    private int emptyLayoutId = R.layout.widget_layout_empty_view;

    protected View loadingView;
    protected View errorView;
    protected View contentView;
    /**
     * Null until initViews ends by setting STATE_LOADING.
     */
    protected PageStatus pageStatus;
    protected Context context;

    public LoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initViews, since the create methods and the subclass's
        // getLayoutView all use it.
        this.context = context;
        initViews();
    }

    public enum PageStatus {
        STATE_UNKNOWN,
        STATE_LOADING,
        STATE_ERROR,
        STATE_EMPTY,
        STATE_SUCCESS,
    }

    /**
     * The state switches to loading before the hook, so a hook that reports its result straight
     * away is not overwritten by the loading state.
     */
    private void reload() {
        setPageStatus(PageStatus.STATE_LOADING);
        onReloadRequested();
    }

    private FrameLayout createEmptyView() {
        // The inflated layout sits inside a wrapper frame so that setEmptyView can swap the child
        // while the wrapper keeps its click listener and visibility handling.
        FrameLayout emptyView = new FrameLayout(context);
        View childView = LayoutInflater.from(context).inflate(emptyLayoutId, null);
        emptyView.addView(childView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return emptyView;
    }

    private View createErrorView() {
        return LayoutInflater.from(context).inflate(R.layout.widget_layout_error_view, null);
    }

    private View createLoadingView() {
        return LayoutInflater.from(context).inflate(R.layout.widget_layout_load_view, null);
    }

    private void initViews() {
        // Children are added in this order, so later ones draw above earlier ones; since only one
        // is visible at a time, the order matters only for layering.
        if (contentView == null) {
            contentView = getLayoutView();
            addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (loadingView == null) {
            loadingView = createLoadingView();
            addView(loadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (emptyView == null) {
            emptyView = createEmptyView();
            addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (errorView == null) {
            errorView = createErrorView();
            addView(errorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        // Error and empty views double as retry buttons.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        setPageStatus(PageStatus.STATE_LOADING);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public PageStatus getPageState() {
        return pageStatus;
    }

    /**
     * Looks up ids in the default empty layout; after setEmptyView replaces it, the ids may be
     * missing and the null checks skip the update.
     */
    public void setEmptyContentRes(int iconId, int messageId) {
        if (emptyView == null) return;

        ImageView imageView = emptyView.findViewById(R.id.iv_empty_preview);
        TextView textView = emptyView.findViewById(R.id.tv_empty_content);
        if (imageView != null) {
            imageView.setImageResource(iconId);
        }
        if (textView != null) {
            textView.setText(messageId);
        }
    }

    public void setEmptyContent(int iconId, String message) {
        if (emptyView == null) return;

        ImageView imageView = emptyView.findViewById(R.id.iv_empty_preview);
        TextView textView = emptyView.findViewById(R.id.tv_empty_content);
        if (imageView != null) {
            imageView.setImageResource(iconId);
        }
        if (textView != null) {
            textView.setText(message);
        }
    }

    /**
     * Fills the error layout's icon and message; a missing id skips that part.
     */
    public void setErrorIconAndMessage(int icon, String tip) {
        if (emptyView == null) return;

        ImageView image = errorView.findViewById(R.id.iv_error_image);
        TextView textView = errorView.findViewById(R.id.tv_error_message);
        if (image != null) {
            image.setImageResource(icon);
        }
        if (textView != null) {
            textView.setText(tip);
        }
    }

    public void showSuccess() {
        setPageStatus(PageStatus.STATE_SUCCESS);
    }

    public void showEmpty() {
        // Already empty, so visibility is already right and nothing needs to change.
        if (pageStatus == PageStatus.STATE_EMPTY) {
            return;
        }
        setPageStatus(PageStatus.STATE_EMPTY);
    }

    /**
     * The empty page with this icon and message.
     */
    public void showEmpty(int iconId, String message) {
        // The content is updated before the early return in showEmpty, so new text and icon apply
        // even when the page is already empty.
        setEmptyContent(iconId, message);
        showEmpty();
    }

    public void showError(String tip) {
        // The message text always updates, but the state does not change when already in error or
        // success, so an error after content has loaded leaves the content visible.
        setErrorContent(tip);
        if (pageStatus == PageStatus.STATE_ERROR || pageStatus == PageStatus.STATE_SUCCESS) {
            return;
        }
        setPageStatus(PageStatus.STATE_ERROR);
    }

    public void showLoading() {
        setPageStatus(PageStatus.STATE_LOADING);
    }

    /**
     * Single place that applies a state: loading shows for both UNKNOWN and LOADING, and each
     * other child shows only for its own state, e.g. STATE_EMPTY leaves only the empty wrapper
     * visible.
     */
    public void setPageStatus(PageStatus status) {
        pageStatus = status;
        if (loadingView != null) {
            if (status == PageStatus.STATE_UNKNOWN || status == PageStatus.STATE_LOADING) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(status == PageStatus.STATE_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(status == PageStatus.STATE_ERROR ? View.VISIBLE : View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(status == PageStatus.STATE_SUCCESS ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Replaces only the wrapper's children, so the wrapper keeps its reload click listener and its
     * visibility control.
     */
    public void setEmptyView(View view) {
        emptyView.removeAllViews();
        emptyView.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Package-private so subclasses in this package, such as LoadingWebView, can reuse it in their
     * own showError.
     */
    void setErrorContent(String tip) {
        if (errorView == null) return;
        TextView textView = errorView.findViewById(R.id.tv_error_message);
        if (textView != null) {
            textView.setText(tip);
        }
    }

    protected abstract void onReloadRequested();
    /**
     * Must return a new view; it is added once at full size and shown only in STATE_SUCCESS.
     */
    protected abstract View getLayoutView();
}
