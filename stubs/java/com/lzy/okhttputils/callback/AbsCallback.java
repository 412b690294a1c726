// Stand-in for okhttputils 1.x (com.lzy, not served by any registry): only the members this app calls, on okhttp3.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Turns a response into T (on the network thread) and reports on the main thread. */
public abstract class AbsCallback<T> {

    /** Reads the successful response; runs off the main thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** response is null when no answer came. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
