package com.calreren.ztb.org.change;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.AppDriver;
import com.calreren.ztb.Gallery;

import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the organisation-change tests do on the screen beside the driver's steps: open a route as
 * the app's own links do, read texts and toasts, and pick a picture from the phone's gallery.
 */
final class ChangeApp {

    private ChangeApp() {
    }

    /** Opens a route with the organisation, as the organisation tab's menu does, and lets it load. */
    static void open(AppDriver driver, String path, Object orgInfo) {
        ARouter.getInstance().build(path).withSerializable("orgInfo", (java.io.Serializable) orgInfo).navigation();
        driver.settle(1000);
    }

    /** Puts a photo in the gallery and lets the app read it. */
    static void galleryWithPhoto(AppDriver driver, String name) throws Exception {
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Gallery.install(Gallery.photo(new File(driver.app().getCacheDir(), "gallery"), name));
    }

    /** In the picker the app opened: ticks the first photo and confirms. */
    static void pickFirstPhoto(AppDriver driver) {
        driver.settle(1500);
        driver.click("btnCheck");
        driver.settle(300);
        driver.click("ps_tv_complete");
        driver.settle(800);
    }

    static String text(AppDriver driver, String target) {
        View view = driver.find(target);
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }

    /** Whether the text shows anywhere on the top window. */
    static boolean shows(AppDriver driver, String text) {
        return driver.find(text) != null;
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
}
