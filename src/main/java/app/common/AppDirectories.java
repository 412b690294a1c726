/*
 * Builds storage paths under the app's internal and external files directories through one shared,
 * lazily created instance. The seal and shareData paths are created on disk before being returned.
 * The log path is only built, so it may not exist yet.
 */
package app.common;

import android.content.Context;

import com.calreren.ztb.common.http.ZTBHttpClient;

import java.io.File;

public class AppDirectories {
    private static volatile AppDirectories instance;

    /**
     * mkdirs also creates missing parents; its result is not checked, so the path is returned
     * whether or not creation succeeded.
     */
    private void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private AppDirectories() {
    }

    public static synchronized AppDirectories getInstance() {
        if (instance == null) {
            synchronized (ZTBHttpClient.class) {
                if (instance == null) {
                    instance = new AppDirectories();
                }
            }
        }

        return instance;
    }


    /**
     * 日志持久化目录
     */
    public String getLogDirectory(Context context) {
        return context.getFilesDir().getPath() + File.separator + "ztblog";
    }

    /**
     * 印章目录
     */
    public String getSealDirectory(Context context) {
        String path = context.getExternalFilesDir(null) + File.separator + "seal";
        ensureDirectory(path);
        return path;
    }

    /**
     * 共享数据目录
     */
    public String getShareDataDirectory(Context context) {
        String path = context.getExternalFilesDir(null) + File.separator + "shareData";
        ensureDirectory(path);
        return path;
    }
}
