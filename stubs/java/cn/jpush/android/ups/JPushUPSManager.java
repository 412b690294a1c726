// Stand-in for JPush (not served by any registry): only the members this app calls.
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Switches push delivery on or off for this device and answers on the main thread. */
public class JPushUPSManager {

    private static final String KEY_STOPPED = "push_stopped";

    public static void turnOnPush(Context context, UPSTurnCallBack callback) {
        setStopped(context, false, callback);
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callback) {
        setStopped(context, true, callback);
    }

    private static void setStopped(Context context, boolean stopped, UPSTurnCallBack callback) {
        context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_STOPPED, stopped).apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new TokenResult(0)));
        }
    }
}
