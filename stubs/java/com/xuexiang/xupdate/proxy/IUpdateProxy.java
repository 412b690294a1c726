// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/** What a prompter may do with a found update (UpdateManager implements it). */
public interface IUpdateProxy {

    Context getContext();

    /** Checks the version again. */
    void update();

    /** Downloads the new APK; listener may be null. */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener);

    /** Lets a running download go on without the prompt's progress display. */
    void backgroundDownload();

    void cancelDownload();
}
