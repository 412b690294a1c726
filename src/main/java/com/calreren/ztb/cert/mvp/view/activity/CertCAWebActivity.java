/*
 * Shows a web page, whose URL comes in with the other routed string fields. It keeps the confirm
 * button locked until a countdown runs out. On confirm it URL-encodes the page address, hands it
 * to the presenter together with the routed fields, posts an agree result, and closes. Leaving
 * through back does one of two things depending on from: it closes the payment screen, or it posts
 * a decline. The binding created in getContentView is the shared state that every other method
 * reaches into. The countdown subscription is kept so that onDestroy can stop it.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.cert.mvp.model.CertCAWebModel;
import com.calreren.ztb.cert.mvp.presenter.CertCAWebPresenter;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.widget.LoadingWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import certbinding.CertCAWebBinding;

import contract.CertCAWebView;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import com.blankj.utilcode.util.ActivityUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Shows the CA service agreement in a WebView. The confirm button stays disabled until a
 * five-second countdown ends. The user's choice is posted on the event bus as "cert_auth_result" with
 * boolean "agree".
 */
@Route(path = "/cert//CertCAWebActivity")
public class CertCAWebActivity extends ZTBBaseActivity<CertCAWebPresenter>
        implements CertCAWebView {

    @Autowired
    String orgId;
    @Autowired
    String certCa;
    @Autowired
    String certCode;
    @Autowired
    String version;
    @Autowired
    String url;
    @Autowired
    String time;
    @Autowired
    String platform;
    @Autowired
    int from;
    
    CertCAWebBinding binding;
    
    /**
     * Kept so that onDestroy can dispose the interval. Otherwise ticks would keep updating the
     * button of a destroyed activity.
     */
    private DisposableObserver<Long> countdownDisposable;
    
    /**
     * interval starts at 0 with no delay, and take(6) keeps the values 0 to 5, which map turns
     * into 5 down to 0. So "5秒" shows at once and "0秒" shows about five seconds later, just before
     * completion.
     */
    private void startCountdown() {
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)  // 每秒产生一个数字
                .take(6L)  // 发射6个数字(0,1,2,3,4,5)
                // 使用map进行转换,将发射的数字转换为倒计时的时间(5,4,3,2,1,0)
                .map(aLong -> 5 - aLong) //map每个的值 ，使用map映射，创建一个新的Observable 每项操作返回另一个结果的执行结果
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // 倒计时期间禁用按钮
                    binding.confirmButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_blue_alpha));
                    // The button is disabled when the subscription starts, before the first tick
                    // arrives.
                    binding.confirmButton.setClickable(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.confirmButton.setText("已知晓并同意签署协议（"+aLong+"秒）");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after the value 0 has been shown. It restores the normal
                        // background, makes the button clickable again, and drops the seconds from
                        // the label.
                        binding.confirmButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_blue));
                        binding.confirmButton.setClickable(true);
                        binding.confirmButton.setText("已知晓并同意签署协议");
                    }
                });
    }
    
    /**
     * Installs the progress and title callbacks and the error handling first, then applies the
     * settings, and only then loads url. That order means the first page load is already covered
     * by these handlers.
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
                if (!TextUtils.isEmpty(title)) {
                    // An empty or missing page title leaves the title set in initView in place.
                    binding.titleBar.setTitleText(title);
                }
            }
        });

        binding.loadingWebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Error callbacks can arrive after the activity is destroyed, and touching the
                // binding at that point is skipped.
                if (isDestroyed()) return;
                binding.loadingWebView.showError("加载失败");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled rather than continued, so such a
                // page never displays.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Routes the request-based overload to the URL overload. That overload returns
                // null, so the WebView fetches every resource itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });

        WebSettings webSettings = binding.loadingWebView.getWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);
        binding.loadingWebView.getWebView().removeJavascriptInterface("searchBoxJavaBridge_");

        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // With no caching, every load and reload of the agreement page fetches it from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.loadingWebView.getWebView().loadUrl(url);
    }

    /**
     * The bar is shown on each progress callback and hidden once progress passes 99. For example,
     * 99 keeps it visible and 100 hides it.
     */
    private void loadingProgressBar(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);//设置进度值
        if (progress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected View getContentView() {
        binding = CertCAWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new CertCAWebPresenter(new CertCAWebModel(), this);
    }
    
    @Override
    public void initData() {
        startCountdown();
    }
    
    @Override
    public void initListener() {
        // Only reachable after the countdown completes, since the button is unclickable until
        // then.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String encodedUrl = url;try {
                    encodedUrl = URLEncoder.encode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees UTF-8 support, so this branch is not expected to run. It
                    // rethrows unchecked only to satisfy the checked exception.
                    throw new RuntimeException(e);
                }
                // An orgId of exactly "-1" gives type "00", and any other value, null included,
                // gives "01".
                String type = "-1".equals(orgId) ? "00" : "01";
                mPresenter.submitCaWeb(type, orgId,certCode,platform,version,encodedUrl,time);

                Bundle bundle = new Bundle();
                bundle.putBoolean("agree", true);
                // The agree result is posted before finish(). Any listener on "cert_auth_result"
                // therefore receives true for this path.
                EventBus.getDefault().post(new EventMessage("cert_auth_result", bundle));

                finish();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to onBackPressed, so the on-screen back button and the system back key
                // run the same result logic.
                onBackPressed();
            }
        });
        binding.loadingWebView.setOnAfreshReqListener(new LoadingWebView.ReloadListener() {
            @Override
            public void onAfreshRequest() {
                // Shows the loading view again before reloading, so the error view is replaced
                // while the page refetches.
                binding.loadingWebView.showLoading();
                binding.loadingWebView.getWebView().reload();
            }
        });
    }
    
    @Override
    public void initView() {
        // Initial title from certCa. The WebChromeClient replaces it once the page reports a
        // non-empty title.
        binding.titleBar.setTitleText(certCa + "电子认证服务协议"); 
        initWebView();
        binding.loadingWebView.showLoading();
        binding.titleBar.applyDefaultStyle();
    }
    
    /**
     * super.onBackPressed finishes this activity first. With from == 1 the payment screen is
     * closed as well and no result is posted. Any other value posts agree = false on
     * "cert_auth_result".
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from == 1) {
            ActivityUtils.finishActivity(CertPayActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("agree", false);
            EventBus.getDefault().post(new EventMessage("cert_auth_result", bundle));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            // Null check covers a destroy that happens before initData has started the countdown.
            countdownDisposable.dispose();
        }
    }

}
