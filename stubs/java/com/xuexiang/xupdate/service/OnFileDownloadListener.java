// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    void onProgress(float progress, long total);

    /** @return true to have the downloaded APK installed at once */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
