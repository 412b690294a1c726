// Stand-in for JPush (not served by any registry): only the members this app calls. There is no
// push server: init gives the device a local registration id, and alias and push state are kept
// on the device.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    /** Broadcast action of a tapped notification; JPushMessageReceiver reacts to it. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final String TAG = "JPush";
    private static final String KEY_REG_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static boolean debug;
    private static boolean initialised;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * Starts the SDK. The device gets its registration id once collection is also authorised
     * (JCollectionAuth.setAuth may come before or after this call).
     */
    public static void init(Context context) {
        initialised = true;
        log("init, registration id \"" + getRegistrationID(context) + "\"");
    }

    /** The id this device was registered under, or "" while the SDK is not started or not authorised. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REG_ID, null);
        if (id == null && initialised && prefs.getBoolean("collection_auth", true)) {  // set by JCollectionAuth.setAuth
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString(KEY_REG_ID, id).apply();
        }
        return id == null ? "" : id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        log("alias #" + sequence + " = " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        log("alias #" + sequence + " deleted");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
