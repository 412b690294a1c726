package util;

import android.os.SystemClock;

/**
 * Guards against repeated taps: one tap is accepted, and further taps within the interval after it
 * are reported as fast. The state is shared by every screen.
 */
public class ClickUtils {

    /**
     * Taps closer than this to the last accepted tap are fast.
     */
    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * -1 until the first tap has been accepted.
     */
    private static long lastClickTime = -1;

    private ClickUtils() {
    }

    /**
     * @return true when this tap came too soon after the last accepted one and should be ignored;
     * false when it is accepted (and becomes the new reference point)
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
