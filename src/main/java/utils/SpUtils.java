package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file, read and written through a Context.
 * Writes are committed at once and report whether they succeeded.
 */
public class SpUtils {

    private static final String FILE_NAME = "ztb_preferences";

    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // During attachBaseContext the application context is not set yet.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    /**
     * @return the stored string, or "" when there is none
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * @return the stored flag, or false when there is none
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    /**
     * Stores the value under the type it has: String, Boolean, Integer, Long or Float; anything
     * else (and null) is stored as its text.
     */
    public static boolean put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        return editor.commit();
    }

    /**
     * Reads the value with the type of defaultValue (String, Boolean, Integer, Long or Float).
     * A value stored under another type, or a default of another type, gives defaultValue.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = prefs(context);
        try {
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
            } else if (defaultValue == null || defaultValue instanceof String) {
                return (T) sp.getString(key, (String) defaultValue);
            }
        } catch (ClassCastException e) {
            return defaultValue;
        }
        return defaultValue;
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
