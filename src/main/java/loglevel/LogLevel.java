/*
 * Turns an android.util.Log priority into the name written in log files, with a readable fallback
 * for numbers outside the six standard levels.
 */
package loglevel;

import android.util.Log;

/**
 * Names of the android.util.Log priorities, as written into the log files.
 */
public class LogLevel {

    private LogLevel() {
    }

    public static String getLevelName(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                // Unknown priorities keep their number, so 9 gives "LEVEL9" and 0 gives "LEVEL0".
                return "LEVEL" + priority;
        }
    }
}
