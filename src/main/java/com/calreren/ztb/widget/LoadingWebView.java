/*
 * A LoadingPage whose content is a WebView created in getLayoutView, with retry taps sent to an
 * optional ReloadListener. It overrides showError so that an error can replace content that is
 * already shown.
 */
package com.calreren.ztb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class LoadingWebView extends LoadingPage {

    private WebView webView;
    private ReloadListener afreshListener;

    public LoadingWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onReloadRequested() {
        if (afreshListener != null) {
            afreshListener.onAfreshRequest();
        }
    }

    @Override
    protected View getLayoutView() {
        // Runs during the base constructor; the field has no initializer, so this value survives
        // the subclass's own field setup.
        webView = new WebView(context);
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void showError(String tip) {
        setErrorContent(tip);
        // Unlike the base class, only a repeated error is skipped, so an error arriving after
        // success still switches to the error view.
        if (pageStatus == PageStatus.STATE_ERROR) {
            return;
        }
        setPageStatus(PageStatus.STATE_ERROR);
    }

    public void setOnAfreshReqListener(ReloadListener listener) {
        afreshListener = listener;
    }

    public interface ReloadListener {
        void onAfreshRequest();
    }
}
