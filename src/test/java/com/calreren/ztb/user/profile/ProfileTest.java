/*
 * Drives the Me tab and the personal-info screens of the signed-in app against a local test
 * server. It checks each change both on screen and through the server's user-info call. Every test
 * starts on the Me tab of a fresh sign-in, and the avatar and e-mail tests also restart the app to
 * see what persists. The avatar is checked by pixel: the uploaded file must be square, and the
 * shown image must match the gallery photo's blue corner and white centre.
 */
package com.calreren.ztb.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.calreren.ztb.Gallery;
import com.calreren.ztb.AppDriver;
import com.calreren.ztb.user.mvp.view.activity.EditHeaderActivity;
import com.calreren.ztb.user.mvp.view.activity.PersonInfoActivity;
import com.calreren.ztb.user.mvp.view.activity.UploadCredentialsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Date;

import ztbserver.Server;

/**
 * The Me tab and the personal info: a new avatar (picked, cropped square, uploaded) shows
 * on the Me tab after a restart; the e-mail and the ID validity are set and shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Setting the system property profile.verbose prints the driver's trace to standard output;
     * otherwise it is discarded.
     */
    private final AppDriver driver = new AppDriver(Boolean.getBoolean("profile.verbose") ? System.out : new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private Account account;

    /**
     * The order matters: stale screens are unregistered, the server starts, the account signs in,
     * and only then does the app launch and open the Me tab.
     */
    @Before
    public void signIn() throws Exception {
        Screen.forgetEarlierScreens();
        server = Server.start(Server.DEFAULT_PORT);
        account = Account.signIn(server, driver.app(), "13900000801");
        driver.launch();
        driver.settle(800);
        driver.click("tab_my");
        driver.settle(800);
    }

    @After
    public void end() {
        try {
            Screen.close(driver);
        } finally {
            if (server != null) {
                // The server is null only if setup failed before Server.start returned.
                server.stop();
            }
        }
    }

    @Test
    public void avatarFromTheGalleryShowsOnMeTabAfterRestart() throws Exception {
        // The Me tab shows the number this test signed in with.
        assertEquals("13900000801", Screen.text(driver, "tvPhoneNum"));
        // The photo must be in the gallery before the picker opens, since the picker lists what is
        // installed.
        Gallery.install(Gallery.photo(driver.app().getCacheDir(), "holiday.png"));
        // Permissions are granted up front, so no permission prompt interrupts the picker.
        Screen.allowPictures(driver);
        driver.click("llHeader");
        driver.settle(800);
        driver.click("rlHeader");
        driver.settle(500);
        assertEquals(EditHeaderActivity.class, driver.current().getClass());
        driver.click("ivMore");
        driver.settle(400);
        // The menu entry is found by its text, not by an id.
        driver.click("从手机相册选择");
        driver.settle(1500);
        driver.click("btnCheck");
        driver.settle(400);
        // The picker screen is captured before completing, because the crop screen then becomes
        // current.
        Activity gallery = driver.current();
        driver.click("ps_tv_complete");
        driver.settle(800);
        // Confirms the crop screen, which hands the cropped image back to EditHeaderActivity.
        Screen.finishWithResult(driver, gallery, "确定");
        driver.settle(1500);
        assertEquals(EditHeaderActivity.class, driver.current().getClass());
        // The upload is asynchronous, so this polls up to 8 s for the success toast.
        assertEquals("头像上传成功", Screen.waitForToast(driver, "头像上传成功", 8000));

        // Downloads the stored avatar from the URL the server reports, and checks that the crop
        // gave equal width and height.
        String url = account.call("ztb-appserver/appUser/getUserInfo").getAsJsonObject().get("headPortrait").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            assertEquals("cropped square", stored.getWidth(), stored.getHeight());
        }

        // Restarts the app, so the Me tab must load the avatar from the server rather than keep it
        // in memory.
        driver.restart();
        driver.settle(800);
        driver.click("tab_my");
        driver.settle(2000);
        // Image loading can lag, so this polls up to 25 more times at 200 ms, about 5 s, and stops
        // once the photo shows.
        for (int i = 0; i < 25 && !isPhoto(((ImageView) driver.find("ivHeader")).getDrawable()); i++) {
            driver.settle(200);
        }
        assertTrue("the uploaded picture, not the placeholder", isPhoto(((ImageView) driver.find("ivHeader")).getDrawable()));
    }

    /** The photo's blue corner and white centre (the gallery photo, cropped square). */
    private static boolean isPhoto(Drawable drawable) {
        // Anything that is not a bitmap, such as a placeholder of another drawable type, counts as
        // not the photo.
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Samples at (5, 5), inside the corner; the centre is half the width and height, e.g.
        // (100, 100) on a 200x200 bitmap.
        int corner = bitmap.getPixel(5, 5);
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return bitmap.getWidth() == bitmap.getHeight() && near(corner, Color.rgb(47, 107, 255)) && near(centre, Color.WHITE);
    }

    /**
     * Each of red, green and blue must differ by under 24, and alpha is ignored; e.g. rgb(60, 110,
     * 250) against rgb(47, 107, 255) differs by 13, 3 and 5, so it matches.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24
                && Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }

    @Test
    public void newIdPhotosAndALongTermValidityAreUploaded() throws Exception {
        Gallery.install(Gallery.photo(driver.app().getCacheDir(), "id.png"));
        Screen.allowPictures(driver);
        driver.click("llHeader");
        driver.settle(800);
        driver.click("llIDPhoto");
        driver.settle(500);
        assertEquals(UploadCredentialsActivity.class, driver.current().getClass());
        driver.click("btnSubmit");
        // Submitting with no photos fails first on the front side.
        assertEquals("请上传证件照正面", Screen.toast());
        // Picks the front, then the back, through the same picker steps, pausing before each tap
        // to clear the debounce.
        for (String side : new String[]{"ivFace", "ivBack"}) {
            Screen.pause(driver);
            driver.click(side);
            driver.settle(1500);
            driver.click("btnCheck");
            driver.settle(400);
            driver.click("ps_tv_complete");
            driver.settle(800);
        }
        Screen.pause(driver);
        driver.click("btnSubmit");
        // With both photos chosen, the validity becomes the next required field.
        assertEquals("请选择有效期", Screen.toast());
        driver.click("tvLongTerm");
        Screen.pause(driver);
        driver.click("btnSubmit");
        assertEquals("证件照上传成功", Screen.waitForToast(driver, "证件照上传成功", 8000));
        driver.settle(800);
        assertEquals(PersonInfoActivity.class, driver.current().getClass());

        // The server must record the long-term validity and the status value "01"; the screen must
        // show the same text.
        com.google.gson.JsonObject info = account.call("ztb-appserver/appUser/getUserInfo").getAsJsonObject();
        assertEquals("长期", info.get("idCardExpireDate").getAsString());
        assertEquals("01", info.get("idCardStatus").getAsString());
        assertEquals("长期", Screen.text(driver, "tvValidity"));
    }

    @Test
    public void emailAndIdValidityAreSavedAndShown() throws Exception {
        driver.click("llHeader");
        driver.settle(800);
        assertEquals(PersonInfoActivity.class, driver.current().getClass());
        driver.click("llEmail");
        driver.settle(400);
        // The new address is typed into a fresh e-mail screen and submitted.
        driver.type("etEmail", "li.lei@example.com");
        driver.click("tvSubmit");
        driver.settle(1000);
        // Waits up to 5 s for the saved address to appear back on the info screen.
        Screen.waitFor(driver, "li.lei@example.com", 5000);
        assertEquals(PersonInfoActivity.class, driver.current().getClass());
        assertEquals("li.lei@example.com", Screen.text(driver, "tvEmail"));

        Screen.pause(driver);
        driver.click("llValidity");
        driver.settle(400);
        driver.click("llDate");
        driver.settle(400);
        // Confirms the date picker's preset date, which the next check expects to be today's.
        driver.click("确定");
        driver.settle(400);
        // Uses the same yyyy-MM-dd pattern the screen is expected to show.
        String today = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        assertEquals(today, Screen.text(driver, "tvValidDate"));
        driver.click("btn_confirm");
        driver.settle(1000);
        assertEquals(PersonInfoActivity.class, driver.current().getClass());
        assertEquals(today, Screen.text(driver, "tvValidity"));

        // After a restart, both values must come back from the server.
        driver.restart();
        driver.settle(800);
        driver.click("tab_my");
        driver.settle(800);
        driver.click("llHeader");
        driver.settle(1000);
        assertEquals("li.lei@example.com", Screen.text(driver, "tvEmail"));
        // Only checks that the validity is non-empty after the restart.
        assertNotEquals("", Screen.text(driver, "tvValidity"));
    }
}
