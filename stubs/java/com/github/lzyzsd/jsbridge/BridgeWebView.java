// Stand-in for JsBridge (com.github.lzyzsd, not served by any registry): only the members this app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView for pages that call Java: the app registers a BaseJavascriptInterface subclass with
 * addJavascriptInterface, the page calls its @JavascriptInterface methods with a callback id, and
 * the app answers through sendResponse, which hands the page
 * WebViewJavascriptBridge._handleMessageFromNative('{"responseId": id, "responseData": data}').
 * Answers the page sends back to Java calls arrive through BaseJavascriptInterface.response and
 * reach the OnBridgeCallback kept under that id in getCallbacks().
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    private final Map<String, OnBridgeCallback> callbacks = new HashMap<>();
    private Gson gson;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Callbacks waiting for the page's answer, by callback id. */
    public Map<String, OnBridgeCallback> getCallbacks() {
        return callbacks;
    }

    /** Turns non-String response data into JSON. */
    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /** Answers the page's call callbackId with data. */
    public void sendResponse(Object data, String callbackId) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        Object payload = data instanceof String || gson == null ? data : gson.toJson(data);
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", payload == null ? JSONObject.NULL : payload);
        } catch (JSONException e) {
            return;
        }
        String literal = JSONObject.quote(message.toString()).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + literal + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(script);
        } else {
            post(() -> loadUrl(script));
        }
    }

    /** Base of the object a page calls: send for plain messages, response for answers to Java. */
    public abstract static class BaseJavascriptInterface {

        private final Map<String, OnBridgeCallback> callbacks;

        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            this.callbacks = callbacks;
        }

        @JavascriptInterface
        public String send(String data, String callbackId) {
            return send(data);
        }

        @JavascriptInterface
        public void response(String data, String responseId) {
            if (!TextUtils.isEmpty(responseId)) {
                OnBridgeCallback callback = callbacks.remove(responseId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            }
        }

        /** A plain message from the page; the return value goes back to it. */
        public abstract String send(String data);
    }
}
