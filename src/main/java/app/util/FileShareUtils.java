/*
 * Offers a file to any app through the system share chooser as a generic binary stream; if the
 * file does not exist, the call does nothing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileShareUtils {

    public static void shareFile(Context context, String filePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File file = new File(filePath);
        if (file.exists()) {
            shareIntent.setType("application/octet-stream");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
            }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "发送文件...");
            context.startActivity(Intent.createChooser(shareIntent, "Share File"));
        }
    }
}
