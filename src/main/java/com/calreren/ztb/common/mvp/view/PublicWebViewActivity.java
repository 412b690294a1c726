/*
 * Hosts a web page reached through an ARouter route. onCreate injects url, title and popup,
 * inflates the layout, styles the status bar, then sets up the title bar before configuring the
 * WebView and loading url. WebView callbacks feed back into the activity: progress drives the
 * progress bar through dispatchProgress, page titles replace the title text, and load results
 * reach the overridable hooks onPageLoaded and onPageError. Back navigation walks the WebView
 * history before leaving, and page script can close the screen through the bridge object named
 * android.
 */
package com.calreren.ztb.common.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.utils.StatusBarUtils;
import com.calreren.ztb.widget.R;

import app.dialog.binding.CommonActivityPublicWebviewBinding;

@Route(path = "/public/PublicWebViewActivity")
public class PublicWebViewActivity extends Activity {

    protected CommonActivityPublicWebviewBinding binding;
    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    boolean popup;

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        // Set WebView download listener to open downloads in system browser
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The WebView never downloads anything itself, and each download URL goes out as
                // an ACTION_VIEW intent.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Set WebChromeClient to handle progress and title updates
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                dispatchProgress(PublicWebViewActivity.this, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webViewTitle) {
                super.onReceivedTitle(view, webViewTitle);
                // Empty page titles are skipped, so the title set in initTitleBar stays in place.
                if (!TextUtils.isEmpty(webViewTitle)) {
                    binding.titleBar.setTitleText(webViewTitle);
                }
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Load callbacks can arrive after the activity is destroyed, and this check keeps
                // the hooks from running on a finished screen.
                if (isDestroyed()) {
                    return;
                }
                onPageLoaded();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (isDestroyed()) {
                    return;
                }
                onPageError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Block loading when the certificate cannot be verified
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Delegates to the String overload below, which returns null, so each request
                // loads normally.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewClient's default request-based overload forwards here, so this handles
                // both. tel: links are handed to the dialer and consumed, and any other URL keeps
                // loading in the WebView.
                if (url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // 忽略异常，防止崩溃
                    }
                    return true; // 拦截tel协议，不让WebView处理
                }
                return false; // 默认让WebView继续加载
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });

        // Configure WebSettings
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // An https page cannot pull in http subresources under this mode.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // A wide viewport with overview mode fits the page width to the screen, and text zoom
        // fixed at 100 keeps the system font scale from resizing page text.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Pages close this screen with window.android.close().
        binding.webView.addJavascriptInterface(this, "android");
        // Load the URL
        binding.webView.loadUrl(url);
    }

    public void onPageLoaded() {

    }

    public void onPageError() {

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Each update shows the bar again, so a new navigation makes it reappear after it was hidden.
     * It hides once progress passes 99, which means at 100.
     */
    private void updateProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
        if (progress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @JavascriptInterface
    public void close() {
        finish();
    }

    protected void initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitleText(title);
        }
        binding.titleBar.getLeftView().setOnClickListener(this::onBackClick);

        // In popup mode the back arrow gets a close icon, but it still runs onBackClick and steps
        // back through history first. The extra close button finishes the screen at once.
        if (popup) {
            binding.titleBar.getLeftView().setImageResource(R.mipmap.widget_close_black);
            binding.titleBar.getIvClose().setVisibility(View.VISIBLE);
            binding.titleBar.getIvClose().setOnClickListener(this::onCloseClick);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history first, and closes the activity only when no history
        // is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initTitleBar and setupWebView, which read title, popup and
        // url.
        ARouter.getInstance().inject(this);
        binding = CommonActivityPublicWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, com.calreren.ztb.common.R.color.white);
        StatusBarUtils.setLightStatusBar(this, true, false);
        // Init
        initTitleBar();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards a progress value from the WebChromeClient to the given activity's progress bar.
     */
    static void dispatchProgress(PublicWebViewActivity activity, int progress) {
        activity.updateProgress(progress);
    }

}
