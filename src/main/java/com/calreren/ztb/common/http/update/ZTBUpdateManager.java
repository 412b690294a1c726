/*
 * Runs an XUpdate version check against the server's version endpoint, plugging in the custom
 * parser and prompter and tracking whether a download is in progress. The static init must be
 * called with the Application first, because it registers the HTTP service on the global XUpdate
 * instance. Each instance owns one UpdateManager and one prompter. The download listener flips
 * isUpdateDoing, and update() reads that flag together with the prompter's state before it starts
 * another check.
 */
package com.calreren.ztb.common.http.update;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;

import com.xuexiang.xupdate.UpdateManager;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public class ZTBUpdateManager {

    private UpdateManager updateManager;
    private ZTBUpdatePrompter prompter;
    /**
     * Set true in onStart and back to false on download completion or error; both update overloads
     * read it in their guard.
     */
    private boolean isUpdateDoing=false;

    public ZTBUpdateManager(Context context, boolean isIgnorable) {
     this(context, isIgnorable,false);
    }

    public ZTBUpdateManager(Context context, boolean isIgnorable,boolean isForce) {

        // An AppCompatActivity context gets a fragment-based prompter; any other context gets the
        // plain dialog prompter.
        if (context instanceof AppCompatActivity) {
            prompter = new ZTBUpdatePrompter(((AppCompatActivity) context).getSupportFragmentManager(), isIgnorable, isForce);
        } else {
            prompter = new ZTBUpdatePrompter(isIgnorable, isForce);
        }

        // Auto mode is off, so the custom prompter decides what is shown. The request sends the
        // running version name alongside fixed platform and type values, to the base_url string
        // resource plus the version path.
        updateManager = XUpdate.newBuild(context)
                .isAutoMode(false)
                .isWifiOnly(false)
                .param("platform", "Android")
                .param("appId", "com.example.app")
                .param("version", AppUtils.getAppVersionName())
                .param("type", "00")
                .updateUrl(context.getString(com.calreren.ztb.R.string.base_url) + "blade-resource/appVersion/selectVersion")
                .updateParser(new ZTBUpdateParser(isIgnorable))
                .updatePrompter(prompter)
                .promptWidthRatio(0.8f)
                .supportBackgroundUpdate(true)
                .setOnFileDownloadListener(new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        isUpdateDoing=true;
                    }

                    @Override
                    public void onProgress(float progress, long total) {

                    }

                    @Override
                    public boolean onCompleted(File file) {
                        isUpdateDoing=false;
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        isUpdateDoing=false;
                    }
                })
                .build();
    }

    public static void init(Application context) {
        XUpdate.get()
                .isWifiOnly(false)
                .setIUpdateHttpService(new ZTBUpdateHttpService(context))
                .init(context);

    }

    /**
     * Builds a manager that is not forced and starts a check at once; the returned instance can
     * later be asked isDialogShowing.
     */
    public static ZTBUpdateManager checkForUpdate(Context context, boolean isIgnorable) {
        ZTBUpdateManager updateManager = new ZTBUpdateManager(context, isIgnorable);
        updateManager.update();
        return updateManager;
    }


    /**
     * Only the prompter's plain dialog is consulted, so a fragment dialog shown for an activity
     * context is not reflected here.
     */
    public boolean isDialogShowing() {
        return prompter.isPromptShowing();
    }

    public void update() {

        // A new check is skipped only when a download is running and the prompt is visible at the
        // same time; either condition alone lets the check proceed.
        if(isUpdateDoing&&prompter.isPromptShowing()){
            return;
        }

        // The listener is stored on the global XUpdate instance, so it replaces whatever an
        // earlier call or another manager installed.
        XUpdate.get().setOnUpdateFailureListener(new OnUpdateFailureListener() {
            @Override
            public void onFailure(UpdateError error) {
                // Code 4000 shows a toast asking the user to retry the download, and 4001 one
                // asking them to grant file read/write permission; any other code shows nothing.
                if (error.getCode() == 4000) {
                    Toast.makeText(updateManager.getContext(), "下载更新失败,请重试", Toast.LENGTH_LONG).show();
                } else if (error.getCode() == 4001) {
                    Toast.makeText(updateManager.getContext(), "安装新版需要授予文件读写权限，请同意", Toast.LENGTH_LONG).show();
                }
            }
        });

        updateManager.update();
    }

    public void update(OnUpdateFailureListener failureListener) {

        if(isUpdateDoing&&prompter.isPromptShowing()){
            return;
        }

        // Same guard as update(), but the caller's listener replaces the global one, so the toasts
        // appear only if that listener shows them.
        XUpdate.get().setOnUpdateFailureListener(failureListener);

        updateManager.update();
    }

}
