/*
 * Shows an authorization letter in a WebView, with personal or organization wording chosen by
 * whether orgId is "-1". Confirming submits the authorization and requests the payment result.
 * showPayResult then opens the CA web page with the protocol details plus this screen's launch
 * arguments, and finishes this screen. The page can ask the app to open links in a separate web
 * screen through the "android" JavaScript interface.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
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
import com.google.gson.reflect.TypeToken;
import com.calreren.ztb.cert.R;
import com.calreren.ztb.cert.bean.CertAuthUrlBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.mvp.model.CertAuthWebModel;
import com.calreren.ztb.cert.mvp.presenter.CertAuthWebPresenter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.widget.LoadingWebView;

import java.lang.reflect.Type;

import com.google.gson.Gson;

import certbinding.CertAuthWebBinding;

import contract.CertAuthWebView;

import router.RouteNavigator;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import com.blankj.utilcode.util.ActivityUtils;

@Route(path = "/cert/CertAuthWebActivity")
public class CertAuthWebActivity extends ZTBBaseActivity<CertAuthWebPresenter> implements CertAuthWebView {
    CertAuthWebBinding binding;
    /**
     * Filled by the ARouter injector. url is the page loaded and certCode keys the payment-result
     * request. from, orgId, platform, certCa and certCode are forwarded to the CA page.
     */
    @Autowired
    String orgId;
    @Autowired
    int from;
    @Autowired
    String url;
    @Autowired
    String platform;
    @Autowired
    String certCa;
    @Autowired
    String certCode;

    @Override
    public void initContract() {
        mPresenter = new CertAuthWebPresenter(new CertAuthWebModel(), this);
    }

    @Override
    public void initListener() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both requests start on the same click without waiting for each other. "00" is
                // sent when orgId is "-1" and "01" otherwise.
                mPresenter.submitCertAuth("-1".equals(orgId) ? "00" : "01", orgId, platform, url);
                mPresenter.loadAuthPayResult(certCode);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.loadingWebView.setOnAfreshReqListener(new LoadingWebView.ReloadListener() {
            @Override
            public void onAfreshRequest() {
                // The content state is restored before reloading, replacing the error shown by
                // onReceivedError.
                binding.loadingWebView.showSuccess();
                binding.loadingWebView.getWebView().reload();
            }
        });
    }

    @Override
    public void initView() {
        // An orgId of "-1" selects the personal title and background. Any other value, including
        // null, selects the organization ones.
        binding.titleBar.setTitleText("-1".equals(orgId) ? "个人证书办理授权书" : "企业证书办理授权书");
        binding.bgImage.setImageResource("-1".equals(orgId)? R.mipmap.bg_cert_auth_person : R.mipmap.bg_cert_auth_org);
        initWebView();
        binding.loadingWebView.showSuccess();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // super runs first, so this screen is already finishing. With from == 1,
        // CertPayActivity.class is passed to ActivityUtils.finishActivity. Any other value posts "cert_auth_result" with
        // agree=false.
        super.onBackPressed();
        if(from == 1){
            ActivityUtils.finishActivity(CertPayActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("agree", false);
            EventBus.getDefault().post(new EventMessage("cert_auth_result", bundle));
        }
    }

    @Override
    protected View getContentView() {
        binding = CertAuthWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化webView，加载URL
     */
    private void initWebView() {
        binding.loadingWebView.getWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingProgressBar(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });

        binding.loadingWebView.getWebView().setWebViewClient(new WebViewClient() {

            // Returning null lets the WebView load every request itself. The WebResourceRequest
            // overload converts the request to a URL string and delegates here, so both paths
            // behave the same.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error can arrive after the activity is destroyed, and the view is not touched
                // then.
                if (isDestroyed()) return;
                binding.loadingWebView.showError("加载失败");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error stops the load instead of proceeding.
                handler.cancel();
            }
        });



        WebSettings settings = binding.loadingWebView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);//支持js的
        binding.loadingWebView.getWebView().removeJavascriptInterface("searchBoxJavaBridge_");//解决漏洞
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);//设置数据库存储
        settings.setDomStorageEnabled(true);//开启DOM存储
        settings.setAppCacheEnabled(true);// 开启 Application Caches 功能
        settings.setSavePassword(false);//数据传输保存问题
        settings.setSaveFormData(false);//数据传输保存问题
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // Page scripts reach the bridge as window.android.ztb_open_url(json). This only works
        // because JavaScript is enabled above.
        binding.loadingWebView.getWebView().addJavascriptInterface(new JsBridge(mContext), "android");

        // Loading starts last, so the first page already has progress, error handling and the
        // bridge in place.
        binding.loadingWebView.getWebView().loadUrl(url);

    }

    private class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * 在新页面打开网页传来的链接
         */
        @JavascriptInterface
        public void ztb_open_url(String json) {
            // JavascriptInterface methods run on a WebView background thread, so parsing and
            // navigation are moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<CertAuthUrlBean>() {
                        }.getType();
                        // The JSON is parsed into CertAuthUrlBean, whose url and title become
                        // extras for PublicWebViewActivity. Malformed JSON or a null result ends
                        // in the catch, and nothing opens.
                        CertAuthUrlBean certAuthUrlBean = gson.fromJson(json, type);
                        RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                                .withString("url", certAuthUrlBean.getUrl())
                                .withString("title",certAuthUrlBean.getTitle())
                                .navigation();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * 加载进度条处理
     */
    private void loadingProgressBar(int newProgress) {
        // The bar is shown on every update and hidden once progress passes 99. For example, 45
        // shows it at 45, and 100 hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(newProgress);
        if (newProgress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void showPayResult(PayResultBean payResultBean) {
        // protocolUrl is percent-decoded before being forwarded, so "a%2Fb" becomes "a/b".
        String url = Uri.decode(payResultBean.protocolUrl);
        RouteNavigator.getInstance().build("/cert//CertCAWebActivity")
                .withInt("from", from)
                .withString("url", url)
                .withString("version", payResultBean.protocolVersion)
                .withString("time", payResultBean.currentTime)
                .withString("orgId", orgId)
                .withString("platform", platform)
                .withString("certCa", certCa)
                .withString("certCode", certCode)
                .navigation();
        // Finishing after navigation means going back from the CA page does not return here.
        finish();
    }
}
