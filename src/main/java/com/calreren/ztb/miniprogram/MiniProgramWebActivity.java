/*
 * Shows a mini program's web page in a WebView and links it to native features. initView sets the
 * title and back handling. initWebView then installs the download, chrome and navigation clients,
 * applies settings and attaches a MiniProgramWebViewBridge as "WebViewJavascriptBridge". It loads
 * the url with headers describing the app, the device and the stored user token. File uploads
 * share mUploadCallbackAboveL between onShowFileChooser, the storage picker callback and
 * onActivityResult, and each of them answers and clears it. WeChat share results arrive over
 * EventBus and are passed to the page through a JavaScript call.
 */
package com.calreren.ztb.miniprogram;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppUtils;
import app.util.PermissionRequester;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.miniprogram.databinding.MiniprogramActivityWebviewBinding;

import tools.MimeTypeUtils;
import utils.SpUtils;

import com.google.gson.Gson;

import permission2.PermissionHelper;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

@Route(path = "/miniprogram/MiniProgramWebActivity")
public class MiniProgramWebActivity extends ZTBBaseActivity {
    /**
     * Request code linking the system chooser started in onShowFileChooser to its result in
     * onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 10001;
    private MiniprogramActivityWebviewBinding mBinding;
    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    ApplicationCenterBean.Records appData;
    /**
     * Pending WebView upload callback; set when the page opens a file chooser and cleared once a
     * result is delivered, because WebView expects one answer per request.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Created in initWebView and released in onDestroy, so onDestroy relies on initWebView having
     * run.
     */
    MiniProgramWebViewBridge mBridge;
    @Override
    protected View getContentView() {

        mBinding = MiniprogramActivityWebviewBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();

    }

    @Override
    public void initContract() {

    }
    @Override
    public void initListener() {
        // The close icon finishes the activity at once, while the left view first walks back
        // through page history via onBackPressed.
        mBinding.titleBar.getIvClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // An empty route title leaves the title bar unchanged until onReceivedTitle supplies one.
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleBar.setTitleText(title);
        }
        mBinding.titleBar.getLeftView().setOnClickListener(v -> onBackPressed());

        initWebView();
        mBinding.titleBar.getIvClose().setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }
    @SuppressLint("JavascriptInterface")
    private void initWebView(){
        /**
         * 下载功能
         */
        mBinding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not done in the WebView; the URL goes to whichever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        mBinding.webView.setWebChromeClient(new WebChromeClient()  {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Only requests that include video capture are considered; any other request, such
                // as audio alone, is denied.
                if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Once the app holds CAMERA, the page gets every resource it asked
                            // for; on refusal the request is denied and the user is told to enable
                            // it in settings.
                            PermissionRequester.request(Manifest.permission.CAMERA,new PermissionRequester.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    request.grant(request.getResources());
                                }

                                @Override
                                public void onDenied() {
                                    request.deny();
                                    com.blankj.utilcode.util.ToastUtils.showLong("未授权无法使用相机，请在设置中开启授权");
                                }

                            });
                        }
                    });
                } else {
                    request.deny();
                }
            }

            // 监听加载进度，如果加载完毕则隐藏进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress report makes the bar visible again, so a new navigation brings it
                // back after it was hidden.
                loadingProgressBar(newProgress);
            }

            // 监听加载的页面标题
            @Override
            public void onReceivedTitle(WebView view, String titleStr) {
                super.onReceivedTitle(view, titleStr);
                // A non-empty page title replaces the route title.
                if (!TextUtils.isEmpty(titleStr)) {
                    mBinding.titleBar.setTitleText(titleStr);
                }
            }

            /**
             * 文件上传
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stored before any picker starts so either branch below can answer it later.
                mUploadCallbackAboveL = valueCallback;

                // When the page names accepted types, only the first is mapped to a MIME type for
                // a system content picker; otherwise the storage picker returns file paths
                // directly.
                if (fileChooserParams.getAcceptTypes().length > 0) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType(MimeTypeUtils.getMimeType(fileChooserParams.getAcceptTypes()[0]));
                    Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                    chooser.putExtra(Intent.EXTRA_INTENT, i);
                    chooser.putExtra(Intent.EXTRA_TITLE, "文件选择");
                    startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
                } else {
                    PermissionHelper.requestStoragePermission(mContext, new PermissionHelper.MediaPathsListener() {
                        @Override
                        public void onSuccess(List<String> paths) {
                            // Only the first picked path is sent; an empty list is answered with
                            // an empty array so the page is not left waiting.
                            if (paths.size() > 0){
                                String filePath = paths.get(0);
                                //获得图片的uri
                                Uri imageUri = Uri.fromFile(new File(filePath));
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                                    mUploadCallbackAboveL = null;
                                }
                            }else{
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                                    mUploadCallbackAboveL = null;
                                }
                            }
                        }
                    });
                }
                // Returning true tells WebView that this activity owns the callback and will
                // invoke it.
                return true;
            }

        });



        // config webview
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (isDestroyed()) {
                    return;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    int errorCode = error.getErrorCode();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so pages with invalid certificates do
                // not load.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone, WeChat and Alipay links open in other apps; every other URL returns false
                // and loads in the WebView.
                if (url.startsWith("tel:") || url.startsWith("weixin") || url.startsWith("alipay")) {
                    try {

                        // startActivity throws when no app handles the scheme; the catch then
                        // shows a toast for WeChat or Alipay and ignores a failed tel: link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // 防止没有安装的情况
                        if (url.startsWith("weixin")) {
                            ToastUtils.showShort("没有安装微信客户端");
                        } else if (url.startsWith("alipay")) {
                            ToastUtils.showShort("没有安装支付宝客户端");
                        }
                    }
                    // True keeps the WebView from loading the external link itself, whether or not
                    // an app opened it.
                    return true;
                } else {
                    return false;
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based overload forwards to the URL overload, which returns null, so
                // the WebView loads every resource itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;

            }



        });


        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript must be on for the page to reach the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        // An HTTPS page will not load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowContentAccess(true);
        // Database and DOM storage let the page keep local data between loads.
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // Wide viewport together with overview mode fits the page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100); //不随系统字体大小改变而改变
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 加入js交互类
         mBridge = new MiniProgramWebViewBridge(mBinding.webView.getCallbacks(), mBinding.webView,appData);
        // The bridge gets the WebView's callbacks, the WebView and the app record; the page
        // reaches it as window.WebViewJavascriptBridge.
        mBinding.webView.addJavascriptInterface(mBridge,
                "WebViewJavascriptBridge");


        // 配置json解析库
        mBinding.webView.setGson(new Gson());

        String appVersion = AppUtils.getVersionName(BaseApplication.getContext());
        String androidVersion = DeviceUtils.getSDKVersionName();
        String platformVersion = AppUtils.getPlatformVersion();
        String model = DeviceUtils.getModel();
        String manufacturer = DeviceUtils.getManufacturer();

        String deviceId = DeviceUtils.getUniqueDeviceId();

        // These headers go only with this first load; on a non-Harmony device X-SYSTEM-VERSION
        // reads "Android " plus the SDK version name, and X-DEVICE-NAME joins model and
        // manufacturer with a hyphen.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-BUNDLE-ID", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        headers.put("X-APP-VERSION", appVersion);
        headers.put("X-SYSTEM-NAME", AppUtils.isHarmonyOs()?"HarmonyOS":"Android");

        headers.put("X-SYSTEM-VERSION", AppUtils.isHarmonyOs()?
                "HarmonyOS " + platformVersion :
                "Android " + androidVersion);
        headers.put("X-DEVICE-NAME", model + "-" + manufacturer);
        headers.put("X-DEVICE-ID", deviceId);
        // The stored user token goes with the first request so the page sees the user's login.
        headers.put("Blade-Auth", SpUtils.getString(BaseApplication.getContext(),"sp_user_token"));

        mBinding.webView.loadUrl(url,headers);
    }

    /**
     * 处理进度条
     */
    private void loadingProgressBar(int progress) {
        mBinding.progressBar.setVisibility(View.VISIBLE);//设置进度条可见
        mBinding.progressBar.setProgress(progress);

        //判断页面加载饿是否完毕，若完毕则隐藏进度条
        if (progress > 99) {
            // Progress runs 0 to 100, so the bar hides only at 100.
            mBinding.progressBar.setVisibility(View.GONE);//隐藏进度条
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending upload the result has nowhere to go.
            if (null == mUploadCallbackAboveL) {
                return;
            }
            // A cancelled picker or missing data gives null, which is answered with an empty array
            // so the page can open the chooser again.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (result != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
            }
            // Cleared so a later result cannot reach an old callback.
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * 返回键监听
     * 当webview可以返回则返回上一页，
     * 否则执行activity的返回键事件
     */
    @Override
    public void onBackPressed() {
        // 1.判断是否可以返回上一页
        // 2.是 返回上一页，否 执行activity原生的返回键
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves EventBus, then lets the bridge drop its own EventBus registration and pending
        // requests.
        EventBus.getDefault().unregister(this);
        mBridge.onDestroy();
    }

    /**
     * Registers this page for the "share_wx" answer of a share it started.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        if ("share_wx".equals(eventMessage.getMessage())) {
            Bundle extra = eventMessage.getData();
            // Bundle.getInt gives 0 when "errCode" is absent, so a missing code counts as success;
            // any other value reports failure to the page's weixin_share_completion function.
            int errCode = extra.getInt("errCode");
            if (errCode == 0) {
                mBinding.webView.loadUrl("javascript:weixin_share_completion('1','分享成功')");
            }else{
                mBinding.webView.loadUrl("javascript:weixin_share_completion('0','分享失败')");
            }
        }
    }
}
