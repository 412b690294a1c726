/*
 * Connects a web page in a BridgeWebView to native features: device, app and network info, the
 * stored user token, consent-gated user data, page navigation, payment, QR scanning and WeChat
 * sharing. Each JS-callable method receives a JSON string and a callback id, does its work inside
 * a runnable posted to the WebView, and answers through sendResponse with a JSON object that
 * carries a "status" field. Some answers arrive later, from a consent dialog's listener, from an
 * RxJava request kept in a CompositeDisposable, or from an EventBus event. Event-driven answers go
 * to mCallbackId, the id stored by the most recent call. The constructor registers with EventBus,
 * so the owner must call onDestroy to unregister and cancel pending requests.
 */
package com.calreren.ztb.miniprogram;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import app.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.google.gson.reflect.TypeToken;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.bean.ShareDataBean;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.payment.PaymentResultListener;
import com.calreren.ztb.payment.ZTBPayment;
import com.calreren.ztb.widget.LoadingDialog;

import util.ClickUtils;
import utils.SpUtils;

import com.google.gson.Gson;
import json.JsonObjectBuilder;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import com.lzy.okhttputils.OkHttpUtils;

import com.lzy.okhttputils.callback.FileCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouteNavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.common.AppDirectories;

import event.EventMessage;

import app.util.ImageLoader;
import app.util.PermissionRequester;
import app.util.RxTransformers;
import app.util.WeChatShare;

/**
 * <pre>
 *     des     : JS和Java交互类
 * </pre>
 */
public class MiniProgramWebViewBridge extends BridgeWebView.BaseJavascriptInterface {

    /**
     * WebView whose UI thread runs every handler's runnable and which carries each JSON reply back
     * to the page through sendResponse.
     */
    private BridgeWebView mWebView;
    /**
     * Record of the running mini program. It is handed to every consent dialog, its id is sent
     * with authorize requests, and it is forwarded as "appData" to each page this bridge opens.
     */
    private ApplicationCenterBean.Records mAppData;
    /**
     * Holds the subscriptions of the authorize requests started after consent, so onDestroy can
     * cancel any that are still in flight.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Callback id stored by the most recent bridge call. EventBus events carry no id, so
     * onEventBus replies to this value. An invoice choice, scan result or share outcome is
     * therefore delivered to whichever call set it last.
     */
    private String mCallbackId;


    /**
     * Registration with EventBus happens here, so every instance must later be paired with
     * onDestroy. The callback map is handed to the base interface unchanged.
     */
    public MiniProgramWebViewBridge(Map<String, OnBridgeCallback> callbackMap, BridgeWebView webView, ApplicationCenterBean.Records appCenterBean) {
        super(callbackMap);
        this.mWebView = webView;
        this.mAppData = appCenterBean;
        EventBus.getDefault().register(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 获取当前网络状态
     */
    private String getNetWorkTypeStr() {
        // Maps the NetworkUtils enum onto the lowercase strings sent to the page, for example
        // NETWORK_4G becomes "4g" and NETWORK_WIFI becomes "wifi". Every other value falls to
        // "unKnown".
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_5G:
                return "5g";
            case NETWORK_WIFI:
                return "wifi";

            default:
                return "unKnown";
        }
    }

    /**
     * 检查传入的接口名在本类中是否存在
     */
    @JavascriptInterface
    public void checkJsApi(String data, String callbackId) {
        // Reports, for each name in a JSON array, whether this class declares a method with that
        // name. The result goes under "checkResult" as a name-to-boolean object.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObject = new JsonObjectBuilder();

                try {

                    // getDeclaredMethods also returns private and non-bridge methods, and matching
                    // looks only at the name. Helpers such as toFileName or onDestroy therefore
                    // also report true, while inherited methods report false.
                    Method[] methods = MiniProgramWebViewBridge.this.getClass().getDeclaredMethods();

                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    // Data must be a JSON array of strings. Malformed text makes Gson throw, and
                    // empty input gives a null list whose loop throws. Both are caught below and
                    // answered with status "fail".
                    List<String> list = new Gson().fromJson(data, listType);
                    JsonObjectBuilder jsonApiObject = new JsonObjectBuilder();
                    // Example: data ["getDeviceInfo","foo"] produces
                    // {"getDeviceInfo":true,"foo":false}. A name listed twice rewrites the same
                    // key with the same value.
                    for (String api : list) {
                        for (Method method : methods) {
                            System.out.println(method.getName());
                            if (method.getName().equals(api)) {
                                jsonApiObject.put(api, true);
                                break;
                            }
                        }
                        // The false entry is added only when the inner loop broke without a match.
                        // A match has already put true under this key.
                        if (!jsonApiObject.containsKey(api)) {
                            jsonApiObject.put(api, false);
                        }

                    }

                    jsonObject.put("status", "ok");
                    jsonObject.putObject("checkResult", jsonApiObject);
                } catch (Exception e) {
                    jsonObject.put("status", "fail");
                }
                // Sent after either branch, so the page gets exactly one reply whether parsing
                // succeeded or failed.
                mWebView.sendResponse(jsonObject.toString(), callbackId);
            }
        });
    }

    /**
     * 接口名：chooseInvoiceTitle
     * 接口描述：选择本地保存的发票抬头
     */
    @JavascriptInterface
    public void chooseInvoiceTitle(final String data, final String callbackId) {
        // A repeated call inside the ClickUtils interval is dropped before mCallbackId changes, so
        // the earlier call keeps its pending callback id.
        if (ClickUtils.isFastClick()) return;
        // Stored before posting because the chosen invoice title arrives later as a
        // "select_invoice" event, and onEventBus replies to mCallbackId.
        mCallbackId = callbackId;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // The real-name check runs before any dialog. If it fails, the page gets "fail"
                // with "用户未实名" and no dialog is shown.
                if (!ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(mWebView.getContext())) {
                    JsonObjectBuilder jsonObject2 = new JsonObjectBuilder();
                    jsonObject2.put("status", "fail");
                    jsonObject2.put("errMsg", "用户未实名");
                    mWebView.sendResponse(jsonObject2.toString(), callbackId);
                    return;
                }
                // Consent dialog for this mini program. On agreement it only opens the invoice
                // title list with fromType 2. The page's answer comes from onEventBus when that
                // list posts "select_invoice", not from this listener.
                new UserInfoAppAuthDialog.Builder(mWebView.getContext())
                        .setAppInfo(mAppData)
                        .setAuthType(3)
                        .setListener(new UserInfoAppAuthDialog.OnAuthResultListener() {
                            @Override
                            public void onResult(boolean isAgree) {
                                if (!isAgree) {
                                    JsonObjectBuilder jsonObject = new JsonObjectBuilder();
                                    jsonObject.put("status", "fail");
                                    jsonObject.put("errMsg", "用户拒绝");
                                    mWebView.sendResponse(jsonObject.toString(), callbackId);
                                    return;
                                }
                                RouteNavigator.getInstance()
                                        .build("/my/InvoiceTitleListActivity")
                                        .withInt("fromType", 2)
                                        .navigation();
                            }

                        }).show();
            }
        });
    }

    /**
     * 接口名：exitApp
     * 接口描述：退出小程序
     */
    @JavascriptInterface
    public void exitApp(final String data, final String callbackId) {
        // Closes the mini program through
        // ActivityUtils.finishActivity(MiniProgramWebActivity.class). The status object built here
        // is not passed to sendResponse.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObject = new JsonObjectBuilder();
                jsonObject.put("status", "ok");
                ActivityUtils.finishActivity(MiniProgramWebActivity.class);
            }
        });
    }

    /**
     * 接口名：getAppInfo
     * 接口描述：获取小程序信息
     */
    @JavascriptInterface
    public void getAppInfo(final String data, final String callbackId) {
        // Describes the host application, meaning manufacturer, app name, package and version
        // name, rather than the mini program record in mAppData.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                jsonObjectBuilder.put("status", "ok");
                jsonObjectBuilder.put("brand", DeviceUtils.getManufacturer());
                // The blankj AppUtils is named in full because the simple name AppUtils is already
                // taken by the imported app.util.AppUtils.
                jsonObjectBuilder.put("appName", com.blankj.utilcode.util.AppUtils.getAppName());
                jsonObjectBuilder.put("package", com.blankj.utilcode.util.AppUtils.getAppPackageName());
                jsonObjectBuilder.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
                mWebView.sendResponse(jsonObjectBuilder.toString(), callbackId);
            }
        });
    }

    /**
     * 接口名：getBladeAuth
     * 接口描述：获取本地保存的用户token
     */
    @JavascriptInterface
    public void getBladeAuth(final String data, final String callbackId) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                // Reads the token stored in SharedPreferences under "sp_user_token" through
                // SpUtils and passes it to the page unchanged.
                jsonObjectBuilder.put("bladeAuth", SpUtils.getString(BaseApplication.getContext(), "sp_user_token"));
                jsonObjectBuilder.put("status", "ok");
                // mCallbackId equals callbackId here because it was assigned earlier in this same
                // runnable on the UI thread.
                mWebView.sendResponse(jsonObjectBuilder.toString(), mCallbackId);
            }
        });
    }

    /**
     * 接口名：getCertificationInfo
     * 接口描述：获取授权码
     */
    @JavascriptInterface
    public void getCertificationInfo(final String data, final String callbackId) {
        // Same fast-click guard as chooseInvoiceTitle: a dropped call leaves the earlier
        // mCallbackId in place.
        if (ClickUtils.isFastClick()) return;
        mCallbackId = callbackId;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Real-name verification gates this call. An unverified user gets "fail" with
                // "用户未实名" and never sees the consent dialog.
                if (!ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(mWebView.getContext())) {
                    JsonObjectBuilder jsonObjects = new JsonObjectBuilder();
                    jsonObjects.put("status", "fail");
                    jsonObjects.put("errMsg", "用户未实名");
                    mWebView.sendResponse(jsonObjects.toString(), callbackId);
                    return;
                }
                new UserInfoAppAuthDialog.Builder(mWebView.getContext())
                        .setAppInfo(mAppData)
                        .setAuthType(2)
                        .setListener(new UserInfoAppAuthDialog.OnAuthResultListener() {
                            @Override
                            public void onResult(boolean isAgree) {
                                // The listener builds a single result object, which the network
                                // callbacks below then fill in. Because refusal returns at once,
                                // those callbacks always start from an empty object.
                                JsonObjectBuilder result = new JsonObjectBuilder();
                                if (!isAgree) {
                                    result.put("status", "fail");
                                    result.put("errMsg", "用户拒绝");
                                    mWebView.sendResponse(result.toString(), callbackId);
                                    return;
                                }

                                // After consent, requests an authorization code with scope
                                // "personInfo" for this mini program's id. The scheduler
                                // transformer and data transformer come from RxTransformers. The
                                // subscription is added to mCompositeDisposable so onDestroy can
                                // cancel it.
                                mCompositeDisposable.add(
                                        ZTBHttpClient.getInstance().getApiService(MiniProgramApiService.class)
                                                .authorize("personInfo", mAppData.getId())
                                                .compose(RxTransformers.schedulerTransformer())
                                                .compose(RxTransformers.dataTransformer())
                                                .subscribeWith(new DisposableSubscriber<AuthorizeResultBean>() {
                                                    @Override
                                                    public void onNext(AuthorizeResultBean bean) {
                                                        // The reply holds only the code from
                                                        // AuthorizeResultBean, not the personal data itself.
                                                        result.put("code", bean.getCode());
                                                        result.put("status", "ok");
                                                        mWebView.sendResponse(result.toString(), callbackId);
                                                    }

                                                    @Override
                                                    public void onError(Throwable t) {
                                                        result.put("status", "fail");
                                                        // ZTBExceptionHelper turns the Throwable into the
                                                        // message sent as errMsg.
                                                        result.put("errMsg", ZTBExceptionHelper.handleException(t));
                                                        mWebView.sendResponse(result.toString(), callbackId);
                                                    }

                                                    // Nothing is sent on completion because onNext has
                                                    // already answered.
                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                })
                                );
                            }
                        }).show();
            }
        });
    }

    /**
     * 接口名：getDeviceInfo
     * 接口描述：获取设备信息
     */
    @JavascriptInterface
    public void getDeviceInfo(final String data, final String callbackId) {
        // Describes the device: manufacturer, model, the fixed platform "android", and under
        // "version" the Android SDK level from DeviceUtils rather than the app version.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                jsonObjectBuilder.put("status", "ok");
                jsonObjectBuilder.put("brand", DeviceUtils.getManufacturer());
                jsonObjectBuilder.put("model", DeviceUtils.getModel());
                jsonObjectBuilder.put("platform", "android");
                jsonObjectBuilder.putRaw("version", DeviceUtils.getSDKVersionCode());
                mWebView.sendResponse(jsonObjectBuilder.toString(), callbackId);
            }
        });
    }

    /**
     * 接口名：getNetworkType
     * 接口描述：获取网络信息
     */
    @JavascriptInterface
    public void getNetworkType(final String data, final String callbackId) {
        // Network type is read when the call runs, using getNetWorkTypeStr's string mapping.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                jsonObjectBuilder.put("status", "ok");
                jsonObjectBuilder.put("networkType", getNetWorkTypeStr());
                mWebView.sendResponse(jsonObjectBuilder.toString(), callbackId);
            }
        });
    }

    /**
     * 接口名：getPhoneNumber
     * 接口描述：获取手机号码
     */
    @JavascriptInterface
    public void getPhoneNumber(final String data, final String callbackId) {
        // Fast-click guard as above; a dropped call sends no reply and keeps the earlier
        // mCallbackId.
        if (ClickUtils.isFastClick()) return;
        mCallbackId = callbackId;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Unlike getCertificationInfo and getUserInfo, no real-name check runs before this
                // consent dialog.
                new UserInfoAppAuthDialog.Builder(mWebView.getContext())
                        .setAppInfo(mAppData)
                        .setAuthType(1)
                        .setListener(new UserInfoAppAuthDialog.OnAuthResultListener() {
                            @Override
                            public void onResult(boolean isAgree) {
                                JsonObjectBuilder result = new JsonObjectBuilder();
                                if (!isAgree) {
                                    result.put("status", "fail");
                                    result.put("errMsg", "用户拒绝");
                                    mWebView.sendResponse(result.toString(), callbackId);
                                    return;
                                }
                                // Same authorize flow as getCertificationInfo but with scope
                                // "telephoneInfo". The page receives an authorization code rather
                                // than the phone number.
                                mCompositeDisposable.add(
                                        ZTBHttpClient.getInstance().getApiService(MiniProgramApiService.class)
                                                .authorize("telephoneInfo", mAppData.getId())
                                                .compose(RxTransformers.schedulerTransformer())
                                                .compose(RxTransformers.dataTransformer())
                                                .subscribeWith(new DisposableSubscriber<AuthorizeResultBean>() {
                                                    @Override
                                                    public void onNext(AuthorizeResultBean bean) {
                                                        result.put("code", bean.getCode());
                                                        result.put("status", "ok");
                                                        mWebView.sendResponse(result.toString(), callbackId);
                                                    }

                                                    @Override
                                                    public void onError(Throwable t) {
                                                        result.put("status", "fail");
                                                        result.put("errMsg", ZTBExceptionHelper.handleException(t));
                                                        mWebView.sendResponse(result.toString(), callbackId);
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                })
                                );
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 接口名：getUserInfo
     * 接口描述：获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo(final String data, final String callbackId) {
        // Fast-click guard as above; a dropped call sends no reply and keeps the earlier
        // mCallbackId.
        if (ClickUtils.isFastClick()) return;
        mCallbackId = callbackId;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Real-name verification gates this call. An unverified user gets "fail" with
                // "用户未实名".
                if (!ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(mWebView.getContext())) {
                    JsonObjectBuilder jsonObject2 = new JsonObjectBuilder();
                    jsonObject2.put("status", "fail");
                    jsonObject2.put("errMsg", "用户未实名");
                    mWebView.sendResponse(jsonObject2.toString(), callbackId);
                    return;
                }
                new UserInfoAppAuthDialog.Builder(mWebView.getContext())
                        .setAppInfo(mAppData)
                        .setAuthType(4)
                        .setListener(new UserInfoAppAuthDialog.OnAuthResultListener() {
                            @Override
                            public void onResult(boolean isAgree) {
                                // Both outcomes share one object and one sendResponse below.
                                // Refusal fills "fail" and errMsg, while agreement fills the
                                // profile fields.
                                JsonObjectBuilder jsonObject = new JsonObjectBuilder();
                                if (!isAgree) {
                                    jsonObject.put("status", "fail");
                                    jsonObject.put("errMsg", "用户拒绝");
                                } else {
                                    // Head portrait and email are read from the user service
                                    // directly, with no network request, so agreement is answered
                                    // synchronously.
                                    jsonObject.put("headPortrait", ZTBServiceProvider.getInstance().getUserService().getUserInfo().getHeadPortrait());
                                    jsonObject.put("email", ZTBServiceProvider.getInstance().getUserService().getUserInfo().getEmail());
                                    jsonObject.put("status", "ok");
                                }
                                mWebView.sendResponse(jsonObject.toString(), callbackId);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 接口名：navigateTo
     * 接口描述：保留当前页面，跳转到应用内的某个页面
     */
    @JavascriptInterface
    public void navigateTo(final String data, final String callbackId) {
        // Expects data to be a JSON object with a "url" string, and opens that url in a new mini
        // program page.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObjectBuilder = GsonUtils.fromJson(data, JsonObjectBuilder.class);
                String url = jsonObjectBuilder.get("url").getAsString();
                JsonObjectBuilder bean = new JsonObjectBuilder();
                bean.put("status", "ok");
                // Status "ok" is sent before navigation starts, so the reply reflects only that
                // the url was read, not that the page opened.
                mWebView.sendResponse(bean.toString(), mCallbackId);
                // Opens a further MiniProgramWebActivity with the same appData while leaving the
                // current page on the stack, in contrast to redirectTo and relaunch.
                RouteNavigator.getInstance()
                        .build("/miniprogram/MiniProgramWebActivity")
                        .withString("url", url)
                        .withSerializable("appData", mAppData)
                        .navigation();

            }
        });
    }

    /**
     * The owner must call this when the WebView is torn down. Unregistering stops events from
     * reaching a dead page. Disposing cancels pending authorize requests, and RxJava disposes
     * anything added to the composite afterwards.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.dispose();
    }

    /**
     * Delivered on the main thread, so sendResponse runs on the WebView's UI thread like the
     * posted handlers. Replies go to mCallbackId, and actions other than the three handled here
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        Bundle bundle = eventMessage.getBundle();
        if ("share_wx".equals(eventMessage.getAction())) {
            JsonObjectBuilder resultBean = new JsonObjectBuilder();
            // The WeChat share outcome is read from the bundle's "errCode": 0 answers "ok" and any
            // other value answers "fail".
            if (eventMessage.getBundle().getInt("errCode") == 0) {
                resultBean.put("status", "ok");
                mWebView.sendResponse(resultBean.toString(), mCallbackId);
            } else {
                resultBean.put("status", "fail");
                mWebView.sendResponse(resultBean.toString(), mCallbackId);
            }
        } else if ("select_invoice".equals(eventMessage.getAction())) {
            // The chosen invoice title arrives as a serializable bundle extra.
            InvoiceTitleListBean dataBean = (InvoiceTitleListBean) bundle.getSerializable("invoice");
            // Round-tripping through Gson turns the bean's fields into top-level keys of the
            // reply, and "status" is then added beside them.
            JsonObjectBuilder jsonObject = GsonUtils.fromJson(GsonUtils.toJson(dataBean), JsonObjectBuilder.class);
            jsonObject.put("status", "ok");
            mWebView.sendResponse(jsonObject.toString(), mCallbackId);
        } else if ("scan_result".equals(eventMessage.getAction())) {
            // The scanned text is forwarded as "resultStr" with status "ok".
            String result = eventMessage.getBundle().getString("result");
            JsonObjectBuilder jsonObject = new JsonObjectBuilder();
            jsonObject.put("resultStr", result);
            jsonObject.put("status", "ok");
            mWebView.sendResponse(jsonObject.toString(), mCallbackId);
        }
    }

    /**
     * 接口名：payment
     * 接口描述：调用支付
     */
    @JavascriptInterface
    public void payment(final String data, final String callbackId) {
        // Expects data to be a JSON object with "payMode", "orderNo" and "outTradeNo" strings.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObject = GsonUtils.fromJson(data, JsonObjectBuilder.class);
                String payMode = jsonObject.get("payMode").getAsString();
                String orderNo = jsonObject.get("orderNo").getAsString();
                String outTradeNo = jsonObject.get("outTradeNo").getAsString();
                final JsonObjectBuilder result = new JsonObjectBuilder();
                // Only payMode "01" chooses Alipay. Any other value, including an unknown one,
                // falls to the WeChat branch.
                if ("01".equals(payMode)) {// 支付宝支付
                    // orderNo is passed as the order info and outTradeNo as the order number. The
                    // payment starts from the activity returned by BaseApplication.getActivity().
                    ZTBPayment.aliPay().setOrderInfo(orderNo).setOrderNo(outTradeNo)
                            .setPaymentResultListener(new PaymentResultListener() {
                                @Override
                                public void onFailed(String failedCode, String failType) {
                                    result.put("status", "fail");
                                    result.put("errMsg", failType);
                                    mWebView.sendResponse(result.toString(), callbackId);
                                }

                                @Override
                                public void onSuccess(String orderId) {
                                    result.put("status", "ok");
                                    mWebView.sendResponse(result.toString(), callbackId);
                                }

                                @Override
                                public void onUnKnow(String unKnown) {

                                }
                            }).startPayment(BaseApplication.getActivity());
                } else {//微信支付
                    // Same callbacks and field mapping as the Alipay branch, but through
                    // ZTBPayment.wxPay().
                    ZTBPayment.wxPay().setOrderInfo(orderNo).setOrderNo(outTradeNo)
                            .setPaymentResultListener(new PaymentResultListener() {
                                @Override
                                public void onFailed(String failedCode, String failType) {
                                    result.put("status", "fail");
                                    result.put("errMsg", failType);
                                    mWebView.sendResponse(result.toString(), callbackId);
                                }

                                @Override
                                public void onSuccess(String orderId) {
                                    result.put("status", "ok");
                                    mWebView.sendResponse(result.toString(), callbackId);
                                }

                                @Override
                                public void onUnKnow(String unKnown) {

                                }
                            }).startPayment(BaseApplication.getActivity());
                }
            }
        });
    }

    /**
     * 接口名：redirectTo
     * 接口描述：关闭当前页面，跳转到应用内的某个页面
     */
    @JavascriptInterface
    public void redirectTo(final String data, final String callbackId) {
        // Same parsing and early "ok" reply as navigateTo, but the current page is closed after
        // the new one is requested.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObjectBuilder = GsonUtils.fromJson(data, JsonObjectBuilder.class);
                String url = jsonObjectBuilder.get("url").getAsString();
                JsonObjectBuilder bean = new JsonObjectBuilder();
                bean.put("status", "ok");
                mWebView.sendResponse(bean.toString(), mCallbackId);
                RouteNavigator.getInstance()
                        .build("/miniprogram/MiniProgramWebActivity")
                        .withString("url", url)
                        .withSerializable("appData", mAppData)
                        .navigation();
                // Finishes the activity returned by BaseApplication.getActivity(). Requesting the
                // new page first keeps the mini program from dropping to the screen below before
                // its replacement starts.
                BaseApplication.getActivity().finish();
            }
        });
    }

    /**
     * 接口名：relaunch
     * 接口描述：打开应用内的某个页面，并关闭其他小程序页面
     */
    @JavascriptInterface
    public void relaunch(final String data, final String callbackId) {
        // Same parsing and early "ok" reply as navigateTo, then every existing mini program page
        // is closed.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                JsonObjectBuilder jsonObjectBuilder = GsonUtils.fromJson(data, JsonObjectBuilder.class);
                String url = jsonObjectBuilder.get("url").getAsString();
                JsonObjectBuilder bean = new JsonObjectBuilder();
                bean.put("status", "ok");
                mWebView.sendResponse(bean.toString(), mCallbackId);
                // The new page is requested first. It is not created while this runnable is still
                // running on the main thread, so the loop below finishes only the pages that
                // already existed.
                RouteNavigator.getInstance()
                        .build("/miniprogram/MiniProgramWebActivity")
                        .withString("url", url)
                        .withSerializable("appData", mAppData)
                        .navigation();
                for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                    Activity activity = ActivityUtils.getActivityList().get(i);
                    // Matching uses exact class equality, so subclasses of MiniProgramWebActivity
                    // are not finished.
                    if (activity.getClass().equals(MiniProgramWebActivity.class)) {
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * 接口名：scanQRCode
     * 接口描述：扫码二维码
     */
    @JavascriptInterface
    public void scanQRCode(final String data, final String callbackId) {
        // Needs the camera permission, and expects data to be a JSON object with an integer
        // "needResult".
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                PermissionRequester.request(Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        JsonObjectBuilder jsonObjectBuilder = GsonUtils.fromJson(data, JsonObjectBuilder.class);
                        // needResult 0 opens ScanOnlyResultActivity without a real-name check. Any
                        // other value first requires real-name verification and then opens
                        // ScanActivity.
                        int needResult = jsonObjectBuilder.get("needResult").getAsInt();
                        String router = "/scan/ScanOnlyResultActivity";

                        if (needResult != 0) {
                            if (!ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(mWebView.getContext())) {
                                JsonObjectBuilder jsonObject2 = new JsonObjectBuilder();
                                jsonObject2.put("status", "fail");
                                jsonObject2.put("errMsg", "用户未实名");
                                mWebView.sendResponse(jsonObject2.toString(), callbackId);
                                return;
                            }
                            router = "/scan/ScanActivity";
                        }

                        String path = router;
                        // Nothing is sent when a scanner opens. The page's answer comes from
                        // onEventBus when a "scan_result" event arrives.
                        RouteNavigator.getInstance().build(path).navigation();

                    }

                    @Override
                    public void onDenied() {
                        // A permission tip is shown and the page receives "fail" with "没有相机授权".
                        AppUtils.showPermissionTip(mWebView.getContext(), Manifest.permission.CAMERA);
                        JsonObjectBuilder jsonObject = new JsonObjectBuilder();
                        jsonObject.put("errMsg", "没有相机授权");
                        jsonObject.put("status", "fail");
                        mWebView.sendResponse(jsonObject.toString(), callbackId);
                    }
                });

            }
        });
    }

    /**
     * 接口名：shareToWx
     * 接口描述：分享到微信
     */
    @JavascriptInterface
    public void shareToWx(final String data, final String callbackId) {
        // Dispatches on ShareDataBean's type code to one of four WeChat share kinds. Scene "01"
        // maps to 0 and any other scene to 1 in every WeChatShare call.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mCallbackId = callbackId;
                final JsonObjectBuilder jsonObject = new JsonObjectBuilder();
                final ShareDataBean bean = GsonUtils.fromJson(data, ShareDataBean.class);
                // Successful shares are not answered here. The page learns the outcome from
                // onEventBus when a "share_wx" event arrives.
                if ("00".equals(bean.getType())) {//分享链接
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The app's logo mipmap is decoded and passed with the link's url,
                            // title and content.
                            WeChatShare.getInstance().shareWebpage(mWebView.getContext(), BitmapFactory.decodeResource(mWebView.getResources(), com.calreren.ztb.common.R.mipmap.logo),
                                    "01".equals(bean.getScene()) ? 0 : 1, bean.getUrl(), bean.getTitle(), bean.getContent());
                        }
                    });

                } else if ("01".equals(bean.getType())) {//分享图片
                    // The image is loaded from its url on a separate thread so the UI thread is
                    // not blocked. The bitmap is then posted back to the WebView for sharing.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = ImageLoader.getInstance().loadBitmap(mWebView.getContext(), bean.getImgUrl());
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    WeChatShare.getInstance().shareImage(mWebView.getContext(), bitmap, "01".equals(bean.getScene()) ? 0 : 1);

                                }
                            });
                        }
                    }).start();
                } else if ("02".equals(bean.getType())) {//分享文件

                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Needs storage permission because the file is downloaded to local
                            // storage before WeChat can share it.
                            PermissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionRequester.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // A loading dialog stays up until the download either fails or
                                    // succeeds.
                                    final LoadingDialog loadingDialog = new LoadingDialog(mWebView.getContext());
                                    loadingDialog.setMessage("加载中...");
                                    loadingDialog.show();
                                    // Downloads the file into the share directory from
                                    // AppDirectories. Its name is title plus extension, passed
                                    // through toFileName so it stays a single file inside that
                                    // directory.
                                    OkHttpUtils.get(bean.getUrl())
                                            .execute(new FileCallback(AppDirectories.getInstance().getShareDataDirectory(mWebView.getContext()),
                                                    toFileName(bean.getTitle() + bean.getFileExtension())) {
                                                @Override
                                                public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                                                    super.onError(isFromCache, call, response, e);
                                                    loadingDialog.dismiss();
                                                    JsonObjectBuilder jsonObject1 = new JsonObjectBuilder();
                                                    jsonObject1.put("errMsg", "下载文件失败");
                                                    jsonObject1.put("status", "fail");
                                                    mWebView.sendResponse(jsonObject1.toString(), callbackId);
                                                }

                                                @Override
                                                public void onResponse(boolean isFromCache, File file, Request request, Response response) {
                                                    // The downloaded file's path and name are handed to
                                                    // WeChatShare, and then the dialog is dismissed.
                                                    WeChatShare.getInstance().shareFile(mWebView.getContext(), file.getPath(), file.getName());
                                                    loadingDialog.dismiss();
                                                }
                                            });
                                }

                                @Override
                                public void onDenied() {
                                    // A permission tip is shown and the page receives "fail" with
                                    // "没有存储授权".
                                    AppUtils.showPermissionTip(mWebView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    JsonObjectBuilder jsonObject = new JsonObjectBuilder();
                                    jsonObject.put("errMsg", "没有存储授权");
                                    jsonObject.put("status", "fail");
                                    mWebView.sendResponse(jsonObject.toString(), callbackId);
                                }
                            });

                        }
                    });
                } else if ("03".equals(bean.getType())) {//分享文本

                    // Text sharing sends the bean's content with the mapped scene value.
                    WeChatShare.getInstance().shareText(mWebView.getContext(), bean.getContent(), "01".equals(bean.getScene()) ? 0 : 1);
                } else {
                    // Any other type code is answered immediately with status "cancel".
                    jsonObject.put("status", "cancel");
                    mWebView.sendResponse(jsonObject.toString(), callbackId);
                }
            }
        });

    }

    /**
     * 将分享标题转换为单级文件名
     */
    private static String toFileName(String name) {
        // Both path separators become underscores, so a title cannot reach a subdirectory. For
        // example "a/b.pdf" becomes "a_b.pdf".
        String fileName = name.replace('/', '_').replace('\\', '_');
        // A name of exactly "." or ".." would point at the directory itself or its parent, so its
        // dots are replaced, turning ".." into "__".
        if (".".equals(fileName) || "..".equals(fileName)) {
            return fileName.replace('.', '_');
        }
        return fileName;
    }

    /**
     * Synchronous send from the bridge base class. It always returns an empty string; answers
     * reach the page only through sendResponse.
     */
    @Override
    public String send(String data) {
        return "";
    }
}
