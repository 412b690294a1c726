// Stand-in for okhttputils 1.x (com.lzy, not served by any registry): only the members this app calls, on okhttp3.
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/** A request being described: url, tag (for OkHttpUtils.cancelTag), headers; execute sends it. */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        // Only stored in this stub: execute never reads cacheMode, so every request goes to the
        // network and the callbacks always get false as their first argument, whereas okhttputils
        // applies the chosen cache mode.
        this.cacheMode = cacheMode;
        return (R) this;
    }

    protected abstract Request buildRequest();

    /** Sends the request; the callback hears back on the main thread. */
    public <T> void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    main.post(() -> callback.onError(false, call, response, new IOException("HTTP " + response.code())));
                    return;
                }
                try {
                    T result = callback.parseNetworkResponse(response);
                    main.post(() -> callback.onResponse(false, result, call.request(), response));
                } catch (Exception e) {
                    main.post(() -> callback.onError(false, call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
