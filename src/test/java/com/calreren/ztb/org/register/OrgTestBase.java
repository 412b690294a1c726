package com.calreren.ztb.org.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.base.BaseApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import ztbserver.Server;

/**
 * The organisation screens as a signed-in, verified user reaches them, with the server stand-in
 * behind them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class OrgTestBase {

    final AppDriver driver = new AppDriver(Boolean.getBoolean("orgreg.verbose") ? System.out
            : new PrintStream(new ByteArrayOutputStream()));
    OrgTestUsers.Console console;
    private PrintStream out;
    Server server;

    @Before
    public void startServer() {
        out = System.out;
        console = OrgTestUsers.watchConsole();
        server = Server.start(Server.DEFAULT_PORT);
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // the screens end as the user leaves them, so their timers and polls stop with this test
        for (int i = 0; i < 20 && driver.current() != null; i++) {
            driver.current().finish();
            driver.settle(20);
        }
        if (server != null) {
            server.stop();
        }
        System.setOut(out);
    }

    /** A verified user: phone, name, a 17-digit ID stem, and another phone for the operator check. */
    String user(String phone, String name, String idStem, String operatorPhone) throws Exception {
        return OrgTestUsers.verifiedUser(server, phone, name, OrgTestUsers.idNumber(idStem), operatorPhone);
    }

    /** Starts the app signed in with that token (a later call switches the account). */
    void startAs(String token) throws Exception {
        OrgTestUsers.putSession(driver.app(), server, token);
        if (driver.current() == null) {
            // consent given: the SDKs behind it (the face SDK, the activity tracking) start first
            ((BaseApplication) driver.app()).initPrivacySDK();
            driver.launch();
        } else {
            driver.restart();
        }
        driver.settle(1000);
    }

    /** Opens a screen by its route with extras (name, value pairs). */
    void open(String path, Object... extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof String) {
                postcard.withString(key, (String) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else {
                postcard.withSerializable(key, (Serializable) value);
            }
        }
        postcard.navigation(driver.current());
        driver.settle(1200);
    }

    void click(String target) {
        driver.click(target);
        driver.settle(800);
        driver.report();
    }

    void type(String id, String text) {
        driver.type(id, text);
    }

    Class<? extends Activity> screen() {
        return driver.current().getClass();
    }

    void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, screen());
    }

    String text(String id) {
        View view = driver.find(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The texts of the dialog showing, joined by " | ", or "" when none shows. */
    String dialog() {
        return driver.showingDialog() == null ? "" : String.join(" | ",
                texts(driver.showingDialog().getWindow().getDecorView(), new ArrayList<>()));
    }

    /** Every text the top screen shows, joined by " | ". */
    String screenText() {
        return String.join(" | ", texts(driver.current().getWindow().getDecorView(), new ArrayList<>()));
    }

    private ArrayList<String> texts(View view, ArrayList<String> into) {
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Taps target, which opens the photo picker, and chooses a new photo there. */
    void pickPhoto(String target) throws Exception {
        driver.settle(600);
        File file = new File(driver.app().getCacheDir(), target + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        com.calreren.ztb.Gallery.pick(driver, target, file);
    }

    JSONObject call(String token, String path, String... form) throws Exception {
        return OrgTestUsers.call(server, token, path, form).optJSONObject("data");
    }

    org.json.JSONArray array(String token, String path, String... form) throws Exception {
        return OrgTestUsers.call(server, token, path, form).getJSONArray("data");
    }

    /** The id of the organisation of that name in the user's list of organisations. */
    String orgIdOf(String token, String name) throws Exception {
        org.json.JSONArray orgs = array(token, "ztb-appserver/org/orgListAll");
        for (int i = 0; i < orgs.length(); i++) {
            if (name.equals(orgs.getJSONObject(i).getString("orgName"))) {
                return orgs.getJSONObject(i).getString("orgId");
            }
        }
        throw new AssertionError("not in the list: " + name);
    }

    /** A certified organisation of that user (its legal representative), registered and face-checked. */
    String certifiedOrg(String token, String name, String codeStem) throws Exception {
        String orgId = call(token, "ztb-appserver/org/baseInfoRegister", "orgName", name,
                "orgCode", OrgTestUsers.creditCode(codeStem), "orgType", "00", "regionCode", "110105", "isLegal", "01")
                .getString("orgId");
        String certifyId = call(token, "ztb-appserver/faceVerify/initFaceVerify", "metaInfo", "{\"deviceType\":\"android\"}",
                "fromSource", "03", "faceType", "02").getString("certifyId");
        call(token, "ztb-appserver/org/legalFaceAuthFinancial", "orgId", orgId, "certifyId", certifyId, "sceneType", "02");
        return orgId;
    }

    /** The back office decides a pending review of a registration (info, certificate or legal). */
    void backOfficeApproves(String orgId, String reviewType) throws Exception {
        call(null, "ztb-manager/org/auditRegistration", "orgId", orgId, "reviewType", reviewType, "auditStatus", "01");
    }
}
