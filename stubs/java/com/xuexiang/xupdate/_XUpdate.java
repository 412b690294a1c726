// Stand-in for XUpdate (not served by any registry): only the members this app calls.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;

/** The library's internal entry points. */
public final class _XUpdate {

    private _XUpdate() {
    }

    /** Hands the APK to the system installer. */
    public static void startInstallApk(Context context, File apk) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.INSTALL_FAILED, String.valueOf(e.getMessage())));
        }
    }
}
