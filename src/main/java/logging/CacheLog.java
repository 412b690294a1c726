package logging;

import android.util.Log;

/**
 * Warnings of the file caches, to logcat.
 */
public class CacheLog {

    private static final String TAG = "FileCache";

    private CacheLog() {
    }

    /**
     * @param format a String.format pattern, e.g. "%1$d"
     */
    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }
}
