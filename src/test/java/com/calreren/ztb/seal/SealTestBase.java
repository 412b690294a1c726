package com.calreren.ztb.seal;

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
import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import usersession.UserSessionManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * The seal screens as a signed-in, verified user reaches them, with the server stand-in behind
 * them; the users and organisations are made through the stand-in's own endpoints (SMS sign-in,
 * the operator check, the back office).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class SealTestBase {

    private static final OkHttpClient HTTP = new OkHttpClient();

    final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    Server server;

    @Before
    public void startServer() {
        server = Server.start(Server.DEFAULT_PORT);
        server.setCaptchaEnabled(false);
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** A signed-in user verified by the operator check (the ID number from a 17-digit stem); answers the token. */
    String user(String phone, String name, String idStem) throws Exception {
        JSONObject sms = data(null, "blade-resource/sms/endpoint/ztb-send-message", "areaCode", "86", "phone", phone);
        String token = data(null, "blade-auth/oauth/token", "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", sms.getString("smsId"), "smsCode", server.latestSmsCode(phone)).getString("access_token");
        String operatorPhone = "135" + phone.substring(3);
        JSONObject check = data(token, "ztb-appserver/appUser/userPhoneVerify", "verifyType", "04", "realName", name,
                "idNumber", idNumber(idStem), "areaCode", "86", "phone", operatorPhone);
        data(token, "ztb-appserver/appUser/registerAndVerifyFinancial", "regionCode", "CN", "identityType", "00",
                "realName", name, "idNumber", idNumber(idStem), "verifyType", "04", "smsId", check.getString("smsId"),
                "areaCode", "86", "phone", operatorPhone, "checkCode", server.latestSmsCode(operatorPhone));
        return token;
    }

    /**
     * A certified organisation opened by the back office with the account of managerPhone as its
     * main manager; legalName is its legal representative, who is the manager when managerIsLegal.
     */
    String org(String managerPhone, String orgName, String codeStem, String legalName, boolean managerIsLegal) throws Exception {
        return data(null, "ztb-manager/org/createOrg", "orgName", orgName, "orgCode", codeStem + "X",
                "managerPhone", managerPhone, "legalRealName", legalName, "managerIsLegal", managerIsLegal ? "01" : "00")
                .getString("orgId");
    }

    /** Starts the app signed in with that token, orgId its current organisation (a later call switches). */
    void startAs(String token, String orgId) throws Exception {
        JSONObject info = data(token, "ztb-appserver/appUser/getUserInfo");
        SpUtils.putBoolean(driver.app(), "sp_user_protocol", true);
        SpUtils.putBoolean(driver.app(), "sp_seal_beginner", true);
        SpUtils.putBoolean(driver.app(), "sp_guide_beginner", true);
        SpUtils.putBoolean(driver.app(), "sp_guide_home", true);
        SpUtils.putString(driver.app(), "sp_user_token", token);
        UserSessionManager.getInstance().saveUserInfo(driver.app(), new Gson().fromJson(info.toString(), UserInfo.class));
        SpUtils.putString(driver.app(), "sp_org_id_" + info.getString("userId"), orgId);
        if (driver.current() == null) {
            driver.launch();
            ((BaseApplication) driver.app()).initPrivacySDK();
        } else {
            driver.restart();
        }
        driver.settle(1200);
    }

    /** Opens a screen by its route with extras (name, value pairs). */
    void open(String path, Object... extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof String) {
                postcard.withString((String) extras[i], (String) extras[i + 1]);
            } else if (extras[i + 1] instanceof Integer) {
                postcard.withInt((String) extras[i], (Integer) extras[i + 1]);
            } else {
                postcard.withSerializable((String) extras[i], (Serializable) extras[i + 1]);
            }
        }
        postcard.navigation();
        driver.settle(1200);
    }

    void click(String target) {
        driver.click(target);
        settle(1000);
    }

    /** Clicks target without settling, as a first tap (the app's double-tap guard forgets earlier taps). */
    void tap(String target) {
        ReflectionHelpers.setStaticField(util.ClickUtils.class, "lastClickTime", -1L);
        driver.click(target);
    }

    void back() {
        driver.back();
        settle(800);
    }

    /**
     * Lets the app run, and resumes the screen on top when it was left paused: the driver resumes
     * a screen that comes back on top only if it lost the window focus, which a screen keeps when
     * another is started over it.
     */
    @SuppressWarnings("unchecked")
    void settle(long ms) {
        driver.settle(ms);
        Activity top = driver.current();
        if (top != null && !(Boolean) ReflectionHelpers.callInstanceMethod(top, "isResumed")) {
            java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> stack =
                    ReflectionHelpers.getField(driver, "stack");
            stack.get(stack.size() - 1).resume();
            driver.settle(ms);
        }
    }

    Class<? extends Activity> screen() {
        return driver.current().getClass();
    }

    void assertScreen(Class<? extends Activity> expected) {
        assertEquals(expected, screen());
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

    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : String.join(" | ",
                texts(ShadowToast.getLatestToast().getView(), new ArrayList<>()));
    }

    private static ArrayList<String> texts(View view, ArrayList<String> into) {
        if (view == null) {
            return into;
        }
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The data of one of the app's calls made as that user (null: no one signed in); fails on a business error. */
    JSONObject data(String token, String path, String... form) throws Exception {
        JSONObject answer = post(token, path, form);
        if (answer.getInt("code") != 200) {
            throw new IllegalStateException(path + ": " + answer.optString("msg"));
        }
        return answer.optJSONObject("data");
    }

    /** One form POST; answers the envelope {code, msg, data} as it is. */
    JSONObject post(String token, String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).post(body.build());
        if (token != null) {
            request.header("Blade-Auth", "bearer " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    /** Uploads a picture as the app does (bucket sealImage); answers its file id. */
    String upload(String token, java.awt.image.BufferedImage picture) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "{\"fileName\":\"seal.png\",\"bucket\":\"sealImage\"}",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray()))
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/blade-resource/file/uploadBatch")
                .header("Blade-Auth", "bearer " + token).post(body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONArray("data").getJSONObject(0).getString("fileId");
        }
    }

    /** A transparent picture with a red ring (a seal), w by h pixels. */
    static java.awt.image.BufferedImage ring(int w, int h) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.setStroke(new java.awt.BasicStroke(Math.min(w, h) / 12f));
        g.drawOval(w / 10, h / 10, w * 8 / 10, h * 8 / 10);
        g.dispose();
        return image;
    }

    /** A valid mainland ID number (GB 11643 check digit) from a 17-digit stem. */
    static String idNumber(String stem17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (stem17.charAt(i) - '0') * weights[i];
        }
        return stem17 + "10X98765432".charAt(sum % 11);
    }
}
