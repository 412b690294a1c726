package com.calreren.ztb.user.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.mvp.view.activity.BasicInfoCommitActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import utils.SpUtils;

/**
 * What the account tests share: the backend stand-in, the app under the driver, and the steps a
 * person takes outside these screens (signing in, choosing a photo, WeChat's answer).
 */
abstract class AuthTestBase {

    static final String ID_CARD = "11010519491231002X";

    final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        SpUtils.putBoolean(driver.app(), "sp_user_protocol", true);
        // Consent given: the SDKs behind it (the face SDK among them) are started.
        ((BaseApplication) driver.app()).initPrivacySDK();
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The tap guard's last tap is static and outlives the previous test's clock.
        ReflectionHelpers.setStaticField(util.ClickUtils.class, "lastClickTime", -1L);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -600_000L);

    }

    @After
    public void tearDown() {
        // Screens left open would stay subscribed to the app's event bus in the next test.
        while (driver.current() != null) {
            driver.current().finish();
            driver.settle(50);
        }
        backend.stop();

    }

    /**
     * The app starts on sign-in; the session the server issues for the phone is saved as the app
     * saves it and sign-in closes. Answers the token.
     */
    String signedIn(String phone) {
        driver.launch();
        String token = backend.signIn(driver.app(), phone);
        driver.current().finish();
        driver.settle(100);
        return token;
    }

    /** As signedIn, for the phone in the device (one-click, so its first SMS is still to come). */
    String signedInOnThisPhone() {
        driver.launch();
        String token = backend.oneClick().getAsJsonObject("data").get("access_token").getAsString();
        SpUtils.putString(driver.app(), "sp_user_token", token);
        usersession.UserSessionManager.getInstance().saveUserInfo(driver.app(), backend.userInfo(token));
        driver.current().finish();
        driver.settle(100);
        return token;
    }

    /** Basic info with region and ID type
 from the dictionary picker; answers the next screen. */
    Class<?> basicInfo(String region, String name, String idNumber) {
        ZTBServiceProvider.getInstance().getUserService().startCertification();
        driver.settle(300);
        assertEquals(BasicInfoCommitActivity.class, driver.current().getClass());
        driver.click("llSelectArea");
        driver.settle(600);
        driver.click(region);
        driver.settle(300);
        driver.type("etName", name);
        driver.type("etIdNumber", idNumber);
        driver.click("btn_next");
        driver.settle(800);
        return driver.current().getClass();
    }

    /** A photo of that size, chosen in the picker the tap on target opened. */
    void pickPhoto(String target, int width, int height) throws IOException {
        // past the tap guard's half second on the looper's clock
        driver.settle(1200);
        File file = new File(driver.app().getCacheDir(), target + ".png");
        java.nio.file.Files.write(file.toPath(), png(width, height));
        com.calreren.ztb.Gallery.pick(driver, target, file);
    }

    String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof android.view.ViewGroup) {
            android.view.ViewGroup view = (android.view.ViewGroup) toast.getView();
            for (int i = 0; i < view.getChildCount(); i++) {
                if (view.getChildAt(i) instanceof TextView) {
                    return ((TextView) view.getChildAt(i)).getText().toString();
                }
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * A PNG of that size with a camera's grain, as a camera or the gallery gives it (the picker
     * leaves out pictures under 1 KB, as on a phone).
     */
    static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.util.Random grain = new java.util.Random(width * 31L + height);
        for (int i = 0; i < width * height; i++) {
            image.setRGB(i % width, i / width, grain.nextInt(0x1000000));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** WeChat's answer to the sign-in request the app sent, through its SDK's channel. */
    void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "ztb_login_android";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = driver.app().getPackageName();
        args.content = "weixin://sendresp?appid=" + driver.app().getString(com.calreren.ztb.R.string.wx_app_id);
        args.bundle = bundle;
        MMessageActV2.send(driver.app(), args);
        driver.settle(800);
    }
}
