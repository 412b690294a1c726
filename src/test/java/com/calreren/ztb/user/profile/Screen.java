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
     * Ends every activity still open: the ones left would stay registered on the app's event bus,
     * which outlives the test in this JVM, and answer the next test's events (with a loading
     * dialog over its screen).
     */
    static void close(AppDriver driver) {
        for (int i = 0; i < 20 && driver.current() != null; i++) {
            driver.current().finish();
            driver.settle(20);
        }
    }

    /**
     * Unregisters the screens that earlier test classes left open from the app's event bus (it
     * outlives each test's app): some reload on any event, with a loading dialog over this test's
     * screen.
     */
    static void forgetEarlierScreens() {
        java.util.Map<Object, ?> subscribers = org.robolectric.util.ReflectionHelpers.getField(
                org.greenrobot.eventbus.EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new java.util.ArrayList<>(subscribers.keySet())) {
            if (subscriber instanceof Activity || subscriber instanceof androidx.fragment.app.Fragment) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
            }
        }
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
        driver.click(target);
        driver.settle(1500);
    }
}
