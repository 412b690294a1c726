package com.calreren.ztb.user.profile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.AppDriver;

import org.robolectric.shadows.ShadowToast;

/**
 * What the profile tests do on the screen beside the driver's steps: open a route as the app's
 * own links do, read a toast or a view's text, and the host's part of a picture pick (grant the
 * media permissions, hand a finished screen's result back to the screen that asked for it).
 */
final class Screen {

    private Screen() {
    }

    /**
     * Clears the static state that an earlier test in this JVM left behind: the click guards' (the
     * clock restarts with each test, while the last click time and the debounce flags stay) and
     * the picture selector's open selections.
     */
    static void resetClickGuards() throws Exception {
        java.lang.reflect.Field last = util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        java.lang.reflect.Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener")
                .getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field times = com.blankj.utilcode.util.DebouncingUtils.class.getDeclaredField("KEY_MILLIS_MAP");
        times.setAccessible(true);
        ((java.util.Map<?, ?>) times.get(null)).clear();
        com.luck.picture.lib.config.SelectorProviders.getInstance().destroy();
    }

    /**
     * A person's pause between taps: the main looper's clock moves on a second, past the click
     * debounce windows (the driver's settle moves it only by the slices it idles).
     */
    static void pause(AppDriver driver) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        driver.settle(100);
    }

    /** Lets the app run until target (an id name or a text) is on screen, at most ms. */
    static void waitFor(AppDriver driver, String target, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (driver.find(target) == null && System.currentTimeMillis() < end) {
            driver.settle(200);
        }
    }

    /** Lets the app run until the last toast says text, at most ms; answers the last toast. */
    static String waitForToast(AppDriver driver, String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!text.equals(toast()) && System.currentTimeMillis() < end) {
            driver.settle(200);
        }
        return toast();
    }

    /** Opens a route the way the app's menus do and lets the screen load. */
    static void open(AppDriver driver, String path) {
        ARouter.getInstance().build(path).navigation();
        driver.settle(800);
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    static String text(AppDriver driver, String id) {
        return String.valueOf(((TextView) driver.find(id)).getText());
    }

    /** The person answers "allow" to the camera and photo permissions. */
    static void allowPictures(AppDriver driver) {
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Clicks target on a screen started for a result, and returns that result to the screen below. */
    static void finishWithResult(AppDriver driver, Activity below, String target) {
        Activity top = driver.current();
        driver.click(target);
        shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        driver.settle(1500);
    }
}
