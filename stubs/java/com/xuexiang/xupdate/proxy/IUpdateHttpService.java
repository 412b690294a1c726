// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** The app's HTTP transport for the version check and the APK download. */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into path/fileName. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {

        void onStart();

        /** progress runs from 0 to 1; total is the file size in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
