// Stand-in for JCore (JPush's core SDK, not served by any registry): only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stores the user's consent to data collection. JPushInterface registers only while it is granted.
 */
public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        // JPushInterface.init reads this key (granted unless refused).
        context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .edit().putBoolean("collection_auth", auth).apply();
    }
}
