// Stand-in for VasDolly's channel reader (not served by any registry): only the members this app calls.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * VasDolly writes the channel into the APK signing block at packaging time; this build has no
 * such step, so the channel comes from the manifest meta-data "CHANNEL" (null when absent, as
 * for an APK without a channel).
 */
public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? null : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
