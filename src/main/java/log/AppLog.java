package log;

import android.util.Log;

import logging.LogManager;

/**
 * One-line logging of app events: to logcat and to the day's log file (see LogManager), which the
 * user can upload from the settings.
 */
public class AppLog {

    private static final String TAG = "ZTB";

    private AppLog() {
    }

    public static void log(String msg) {
        LogManager.log(Log.INFO, TAG, msg);
    }
}
