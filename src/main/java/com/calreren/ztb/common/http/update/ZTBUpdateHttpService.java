/*
 * Serves XUpdate's version check and APK download over this instance's OkHttpClient, running calls
 * on OkHttp's threads and posting results and progress through a main-looper Handler; only
 * download's onStart is called directly on the caller's thread. asyncGet and asyncPost turn the
 * parameter map into query parameters or a form body and share request, which reads the whole body
 * as a string before reporting. download streams the response into a file and keeps its Call in a
 * map keyed by URL so cancelDownload can find and cancel it.
 */
package com.calreren.ztb.common.http.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * XUpdate's transport: the version check and the APK download over OkHttp, answered on the
 * main thread.
 */
public class ZTBUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by URL: two downloads of the same URL share one entry, the later call replacing the
     * earlier.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    /**
     * The context is not kept.
     */
    public ZTBUpdateHttpService(Context context) {
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value goes through String.valueOf, so a null value is sent as the text "null";
            // the builder percent-encodes keys and values.
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        request(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void request(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here on OkHttp's thread, before anything is posted; a response without a
                // body gives an empty string.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callBack.onSuccess(body));
                } else {
                    // A status outside 2xx becomes an error carrying only the code, e.g. "HTTP
                    // 404"; the body that was read is dropped.
                    mainHandler.post(() -> callBack.onError(new IOException("HTTP " + response.code())));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // Registered before enqueue, so a cancelDownload right after this call already finds the
        // call.
        downloads.put(url, call);
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloads.remove(url);
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path, fileName);
                // The file is opened before the status check, so a failed status still creates or
                // truncates it before the error is reported.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Fraction from 0 to 1, e.g. 8192 of 16384 bytes gives 0.5; with an
                        // unknown length (contentLength -1) it stays 0. One post per buffer read.
                        float progress = total > 0 ? done / (float) total : 0;
                        mainHandler.post(() -> callback.onProgress(progress, total));
                    }
                    // Posted on the same handler after the last progress post, so onSuccess comes
                    // after every progress update.
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                } finally {
                    // Runs after success and error alike, so a finished download leaves the map.
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Removing first makes a second cancel for the same URL find nothing and do nothing.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
