// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One version check: asks the server through the app's IUpdateHttpService, has the app's parser
 * read the answer, and hands a newer version to the app's prompter. The prompter's choices come
 * back through the IUpdateProxy methods (download, background, cancel). Failures go to
 * XUpdate's OnUpdateFailureListener.
 */
public class UpdateManager implements IUpdateProxy {

    private final Context context;
    private final String updateUrl;
    private final Map<String, Object> params;
    private final boolean isGet;
    private final boolean isWifiOnly;
    private final boolean isAutoMode;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private final PromptEntity promptEntity;
    private final OnFileDownloadListener downloadListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean checking;
    private String downloadingUrl;
    private OnFileDownloadListener promptListener;

    private UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        params = builder.params;
        isGet = builder.isGet;
        isWifiOnly = builder.isWifiOnly;
        isAutoMode = builder.isAutoMode;
        parser = builder.parser;
        prompter = builder.prompter;
        promptEntity = builder.promptEntity;
        downloadListener = builder.downloadListener;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void update() {
        IUpdateHttpService http = XUpdate.get().httpService;
        if (checking || downloadingUrl != null) {
            fail(UpdateError.CHECK_UPDATING, "an update check or download is running");
        } else if (http == null || TextUtils.isEmpty(updateUrl)) {
            fail(UpdateError.CHECK_NET_REQUEST, "no IUpdateHttpService or update url");
        } else if (isWifiOnly && !onWifi()) {
            fail(UpdateError.CHECK_NO_WIFI, "not on Wi-Fi");
        } else {
            checking = true;
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    main.post(() -> onCheckResult(result));
                }

                @Override
                public void onError(Throwable throwable) {
                    main.post(() -> {
                        checking = false;
                        fail(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable.getMessage()));
                    });
                }
            };
            if (isGet) {
                http.asyncGet(updateUrl, params, callback);
            } else {
                http.asyncPost(updateUrl, params, callback);
            }
        }
    }

    private void onCheckResult(String json) {
        checking = false;
        if (TextUtils.isEmpty(json)) {
            fail(UpdateError.CHECK_JSON_EMPTY, "empty answer");
            return;
        }
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(json, entity -> main.post(() -> onParsed(entity)));
            } else {
                onParsed(parser.parseJson(json));
            }
        } catch (Exception e) {
            fail(UpdateError.CHECK_PARSE, String.valueOf(e.getMessage()));
        }
    }

    private void onParsed(UpdateEntity entity) {
        if (entity == null) {
            fail(UpdateError.CHECK_PARSE, "the parser found no version");
        } else if (!entity.isHasUpdate()) {
            fail(UpdateError.CHECK_NO_NEW_VERSION, "already the newest version");
        } else if (isAutoMode) {
            startDownload(entity, null);
        } else {
            prompter.showPrompt(entity, this, promptEntity);
        }
    }

    @Override
    public void startDownload(UpdateEntity entity, OnFileDownloadListener listener) {
        IUpdateHttpService http = XUpdate.get().httpService;
        String url = entity.getDownloadUrl();
        if (http == null || TextUtils.isEmpty(url)) {
            fail(UpdateError.DOWNLOAD_FAILED, "no download url");
            return;
        }
        promptListener = listener;
        downloadingUrl = url;
        File dir = new File(context.getCacheDir(), "xupdate");
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update_" + entity.getVersionName() + ".apk";
        }
        // In this stub the APK is fetched by calling the app's IUpdateHttpService.download
        // directly, with no notification. XUpdate itself runs the download in its DownloadService
        // and shows its progress in a notification.
        http.download(url, dir.getPath(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                main.post(() -> eachListener(l -> l.onStart()));
            }

            @Override
            public void onProgress(float progress, long total) {
                main.post(() -> eachListener(l -> l.onProgress(progress, total)));
            }

            @Override
            public void onSuccess(File file) {
                main.post(() -> {
                    downloadingUrl = null;
                    boolean install = isAutoMode;
                    for (OnFileDownloadListener l : new OnFileDownloadListener[]{downloadListener, promptListener}) {
                        if (l != null) {
                            install |= l.onCompleted(file);
                        }
                    }
                    if (install) {
                        _XUpdate.startInstallApk(context, file);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> {
                    downloadingUrl = null;
                    eachListener(l -> l.onError(throwable));
                    fail(UpdateError.DOWNLOAD_FAILED, String.valueOf(throwable.getMessage()));
                });
            }
        });
    }

    @Override
    public void backgroundDownload() {
        // The download keeps running; only the prompt stops following it.
        promptListener = null;
    }

    @Override
    public void cancelDownload() {
        IUpdateHttpService http = XUpdate.get().httpService;
        if (downloadingUrl != null && http != null) {
            http.cancelDownload(downloadingUrl);
        }
        downloadingUrl = null;
        promptListener = null;
    }

    private void eachListener(java.util.function.Consumer<OnFileDownloadListener> call) {
        if (downloadListener != null) {
            call.accept(downloadListener);
        }
        if (promptListener != null) {
            call.accept(promptListener);
        }
    }

    private boolean onWifi() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (SecurityException e) {
            return false;
        }
    }

    private void fail(int code, String message) {
        XUpdate.get().onUpdateError(new UpdateError(code, message));
    }

    /** Collects one check's settings; the defaults come from XUpdate.get(). */
    public static class Builder {

        private final Context context;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final PromptEntity promptEntity = new PromptEntity();
        private String updateUrl;
        private boolean isGet = XUpdate.get().isGet;
        private boolean isWifiOnly = XUpdate.get().isWifiOnly;
        private boolean isAutoMode = XUpdate.get().isAutoMode;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;
        private OnFileDownloadListener downloadListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder isWifiOnly(boolean isWifiOnly) {
            this.isWifiOnly = isWifiOnly;
            return this;
        }

        public Builder isAutoMode(boolean isAutoMode) {
            this.isAutoMode = isAutoMode;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder promptWidthRatio(float widthRatio) {
            promptEntity.setWidthRatio(widthRatio);
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            promptEntity.setSupportBackgroundUpdate(support);
            return this;
        }

        public Builder setOnFileDownloadListener(OnFileDownloadListener listener) {
            this.downloadListener = listener;
            return this;
        }

        public UpdateManager build() {
            if (parser == null || prompter == null) {
                throw new IllegalStateException("UpdateManager.Builder needs updateParser and updatePrompter");
            }
            return new UpdateManager(this);
        }
    }
}
