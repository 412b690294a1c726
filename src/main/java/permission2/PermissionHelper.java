/*
 * Requests permission to read storage and turns the user's gallery pick into a list of path
 * strings. requestStoragePermission passes a StoragePermissionListener to PermissionRequester. On
 * a grant, that listener opens the picker, and a MediaSelectListener sends the picked items back
 * through forwardMediaPaths. A denial goes to showDeniedDialog, which offers a shortcut to this
 * app's system settings page. The caller's context and callback pass unchanged through both
 * listener objects to the final onSuccess call.
 */
package permission2;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.util.PermissionRequester;

import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Receives the selected items' paths in the picker's order, once each time collectMediaPaths
     * runs.
     */
    public interface MediaPathsListener {
        void onSuccess(List<String> paths);
    }

    // ======================== 公开API ========================

    /**
     * 请求相册读取权限，授权后选择媒体资源并回调路径
     */
    public static void requestStoragePermission(final Context context,
                                                final MediaPathsListener callback) {
        PermissionRequester.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                new StoragePermissionListener(context, callback)
        );
    }

    // ======================== 内部逻辑 ========================

    static void showDeniedDialog(Context context, String message) {
        // Package-private so the listener classes in this package can reach the private dialog
        // builder.
        showSettingsDialog(context, message);
    }

    static void forwardMediaPaths(Context context, ArrayList<LocalMedia> result,
                                  MediaPathsListener callback) {
        collectMediaPaths(context, result, callback);
    }

    private static void showSettingsDialog(final Context context, String message) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a "package:" URI from this app's package name, so the settings
                        // screen opens on this app's own details page.
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void collectMediaPaths(final Context context,
                                          final ArrayList<LocalMedia> result,
                                          final MediaPathsListener callback) {
        // Paths are appended in the order of the picker's result, one entry per item, so an empty
        // result gives an empty list that is still delivered.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : result) {
            // The accessor depends on API level: getRealPath() above Android 9 (P), getPath() on 9 and
            // below.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                paths.add(media.getRealPath());
            } else {
                paths.add(media.getPath());
            }

        }
        callback.onSuccess(paths);
    }
}
