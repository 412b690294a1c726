/*
 * Builds one shared Retrofit instance on first use and hands out API proxies made from it. Every
 * request passes through an interceptor that adds device headers, computed once and reduced to
 * printable ASCII, plus the current sign-in token when one is saved. The server address comes from
 * a string resource, and responses are decoded with Gson and delivered as RxJava 3 types.
 */
package com.calreren.ztb.common.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.util.AppUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.calreren.ztb.R;
import com.calreren.ztb.common.base.BaseApplication;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import usersession.UserSessionManager;

/**
 * 网络请求入口：Retrofit + OkHttp + Gson + RxJava3。
 * 服务器地址取自资源 base_url；每个请求带上登录令牌 Blade-Auth 与设备信息 X-*。
 */
public class ZTBHttpClient {

    /**
     * volatile, together with the double check in getInstance, ensures that a thread seeing a
     * non-null instance also sees it fully built.
     */
    private static volatile ZTBHttpClient instance;

    private final Retrofit retrofit;
    /**
     * One proxy per API interface, made on first use.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ZTBHttpClient getInstance() {
        if (instance == null) {
            synchronized (ZTBHttpClient.class) {
                if (instance == null) {
                    // The context is used only to read the base_url resource during construction.
                    instance = new ZTBHttpClient(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    private ZTBHttpClient(Context context) {
        // Connect, read and write are limited to 15, 30 and 60 seconds, so sending a request body
        // may take up to a minute before it fails.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .build();
        // Retrofit rejects a base URL that does not end with a slash, so the base_url resource
        // must end with one or building fails.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    @SuppressWarnings("unchecked")
    public <T> T getApiService(Class<T> service) {
        // Lookup and insert are separate steps, so two threads asking at once may each create a
        // proxy; the map keeps the last one put, and each caller still gets a working proxy.
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        // The cast is unchecked but holds, because each key maps only to a proxy created for that
        // same interface.
        return (T) api;
    }

    /**
     * Adds the headers the app sends with every request: the saved token and the device headers
     * that the WebView pages also get.
     */
    private static class HeaderInterceptor implements Interceptor {

        /**
         * The device headers do not change while the app runs, so they are worked out once.
         */
        private Map<String, String> deviceHeaders;

        @Override
        public Response intercept(Chain chain) throws IOException {
            // newBuilder starts from a copy of the original request, so its method, body and
            // existing headers are kept.
            Request.Builder builder = chain.request().newBuilder();
            // header() replaces any value with the same name, so these device values win over one
            // set by the caller.
            for (Map.Entry<String, String> header : getDeviceHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            // Read on every request, so a sign-in or sign-out takes effect at once.
            String token = UserSessionManager.getInstance().getToken(BaseApplication.getContext());
            // With no saved token, the header is left out rather than sent empty.
            if (!TextUtils.isEmpty(token)) {
                builder.header("Blade-Auth", token);
            }
            return chain.proceed(builder.build());
        }

        /**
         * synchronized so that concurrent first requests compute the map only once; OkHttp can run
         * interceptors on several threads.
         */
        private synchronized Map<String, String> getDeviceHeaders() {
            if (deviceHeaders == null) {
                Context context = BaseApplication.getContext();
                boolean harmony = AppUtils.isHarmonyOs();
                // LinkedHashMap keeps insertion order, so the headers are added in the order
                // listed.
                Map<String, String> headers = new LinkedHashMap<>();
                // Sent empty, as with the PDF downloads.
                headers.put("X-APP-TYPE", "");
                headers.put("X-BUNDLE-ID", context.getPackageName());
                headers.put("X-APP-VERSION", AppUtils.getVersionName(context));
                headers.put("X-SYSTEM-NAME", harmony ? "HarmonyOS" : "Android");
                headers.put("X-SYSTEM-VERSION", harmony
                        ? "HarmonyOS " + AppUtils.getPlatformVersion()
                        : "Android " + Build.VERSION.RELEASE);
                // Joined as model, then a dash, then maker: model M2 by maker X gives "M2-X".
                headers.put("X-DEVICE-NAME", Build.MODEL + "-" + Build.MANUFACTURER);
                headers.put("X-DEVICE-ID", DeviceUtils.getUniqueDeviceId());
                // Every value is filtered, including the package name and version, because OkHttp
                // throws on any header value outside the allowed characters.
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    header.setValue(asciiOnly(header.getValue()));
                }
                deviceHeaders = headers;
            }
            return deviceHeaders;
        }

        /**
         * OkHttp refuses header values outside printable ASCII (a device name may have some).
         */
        private static String asciiOnly(String value) {
            // A null from any of the lookups becomes an empty header value instead of a failure.
            if (value == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder(value.length());
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                // Tab and codes 0x20 to 0x7E are kept, and everything else is dropped: "Abé 9"
                // becomes "Ab 9".
                if (c == '\t' || (c >= 0x20 && c < 0x7f)) {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }
}
