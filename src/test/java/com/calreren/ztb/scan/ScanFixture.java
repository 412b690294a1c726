package com.calreren.ztb.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.EncryptUtils;
import com.calreren.ztb.AppDriver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import utils.SpUtils;
import ztbserver.Server;

/**
 * What the scan tests start from, made through the stand-in's own endpoints: a user signed in and
 * verified by the operator check, with a certificate PIN; organisations opened in the back office,
 * certificates claimed; the codes a trading platform shows; and the scan of such a code's picture
 * from the album, as a person picks it.
 */
final class ScanFixture {

    static final String PIN = "135790";
    static final String PLATFORM = "P0001";

    private static final OkHttpClient HTTP = new OkHttpClient();

    final Server server;
    final String phone;
    final String token;
    final String userId;
    final String idNumber;

    /** Signed in by one-click (the stand-in carrier's SIM number). */
    ScanFixture(Server server, String realName, String idStem17) throws Exception {
        this(server, null, realName, idStem17);
    }

    /** Signed in by an SMS code to that phone (null: one-click). */
    ScanFixture(Server server, String smsPhone, String realName, String idStem17) throws Exception {
        this.server = server;
        server.setCaptchaEnabled(false);
        JSONObject auth;
        if (smsPhone == null) {
            auth = data(null, "blade-auth/oauth/token", "grant_type", "phone", "accessToken", "one-click-" + System.nanoTime());
        } else {
            String smsId = data(null, "blade-resource/sms/endpoint/ztb-send-message", "areaCode", "86", "phone", smsPhone)
                    .getString("smsId");
            auth = data(null, "blade-auth/oauth/token", "grant_type", "sms", "areaCode", "86", "phone", smsPhone,
                    "smsId", smsId, "smsCode", server.latestSmsCode(smsPhone));
        }
        token = auth.getString("access_token");
        phone = auth.getString("account");
        String operatorPhone = "135" + phone.substring(3);
        idNumber = idNumber(idStem17);
        JSONObject check = data(token, "ztb-appserver/appUser/userPhoneVerify", "verifyType", "04", "realName", realName,
                "idNumber", idNumber, "areaCode", "86", "phone", operatorPhone);
        post(token, "ztb-appserver/appUser/registerAndVerifyFinancial", "regionCode", "CN", "identityType", "00",
                "realName", realName, "idNumber", idNumber, "verifyType", "04", "smsId", check.getString("smsId"),
                "areaCode", "86", "phone", operatorPhone, "checkCode", server.latestSmsCode(operatorPhone));
        userId = data(token, "ztb-appserver/appUser/getUserInfo").getString("userId");
        call("ztb-appserver/appUser/setPinCode", "pinCode", EncryptUtils.encryptMD5ToString(PIN));
    }

    /** A certified organisation whose main manager is this user, with a certificate on the platform. */
    String orgWithCert(String orgName, String orgCode) throws Exception {
        String orgId = data(null, "ztb-manager/org/createOrg", "orgName", orgName, "orgCode", orgCode,
                "managerPhone", phone, "groupName", "默认管理组").getString("orgId");
        claimCert(orgId);
        return orgId;
    }

    /** The free first certificate of the identity ("-1" alone) on the platform. */
    void claimCert(String orgId) throws Exception {
        checked("freeClaim", call("ztb-appserver/cert/freeClaim", "orgId", orgId, "platformCode", PLATFORM, "certCode", "CA01"));
    }

    /** A personal name seal, made from an uploaded picture of a red ring. */
    void personalSeal() throws Exception {
        BufferedImage ring = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = ring.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.setStroke(new java.awt.BasicStroke(16));
        g.drawOval(20, 20, 160, 160);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        ImageIO.write(ring, "png", png);
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "{\"fileName\":\"seal.png\",\"bucket\":\"sealImage\"}",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray()))
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/blade-resource/file/uploadBatch")
                .header("Blade-Auth", "bearer " + token).post(body).build();
        String fileId;
        try (Response response = HTTP.newCall(request).execute()) {
            fileId = new JSONObject(response.body().string()).getJSONArray("data").getJSONObject(0).getString("fileId");
        }
        checked("makeUserSeal", call("ztb-appserver/seal/makeUserSeal", "sealType", "02", "fileId", fileId));
    }

    /** Puts the session where the app keeps it; the camera and the album are allowed. */
    void onThePhone(Context context) throws Exception {
        shadowOf((android.app.Application) context.getApplicationContext()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SpUtils.putBoolean(context, "sp_user_protocol", true);
        SpUtils.putBoolean(context, "sp_guide_apply", true);
        SpUtils.putBoolean(context, "sp_guide_beginner", true);
        SpUtils.putBoolean(context, "sp_guide_home", true);
        SpUtils.putString(context, "sp_user_token", token);
        // as the sign-in does: the session keeps the user in memory too (an earlier test's user stays there otherwise)
        usersession.UserSessionManager.getInstance().saveUserInfo(context, new com.google.gson.Gson().fromJson(
                data(token, "ztb-appserver/appUser/getUserInfo").toString(), com.calreren.ztb.common.contract.UserInfo.class));
    }

    /** As the trading platform: a new code for the action; answers {actionId, qrCode, expireTime}. */
    JSONObject platformCode(String actionType, String... more) throws Exception {
        String[] form = new String[more.length + 4];
        form[0] = "platformCode";
        form[1] = PLATFORM;
        form[2] = "actionType";
        form[3] = actionType;
        System.arraycopy(more, 0, form, 4, more.length);
        return data(null, "ztb-manager/scan/createQrCode", form);
    }

    /** As the trading platform: what became of its code. */
    JSONObject outcome(String actionId) throws Exception {
        return data(null, "ztb-manager/scan/getQrCodeResult", "actionId", actionId);
    }

    /**
     * The app's calls for a code, made directly: scan, choose the identity, pass the PIN check,
     * confirm at confirmPath (login, sign, ...). Answers the confirm call's answer.
     */
    JSONObject act(JSONObject code, String userType, String orgId, String confirmPath) throws Exception {
        String actionId = code.getString("actionId");
        checked("getQrCodeInfo", call("ztb-appserver/scan/getQrCodeInfo", "qrCode", code.getString("qrCode")));
        checked("confirmScan", call("ztb-appserver/scan/confirmScan", "actionId", actionId, "userType", userType, "orgId", orgId));
        return call("ztb-appserver/scan/" + confirmPath, "actionId", actionId, "userType", userType, "orgId", orgId,
                "verifyId", verifyId(PIN));
    }

    /** The PIN check as the app signs it; answers its verifyId (empty when refused). */
    String verifyId(String pin) throws Exception {
        String value = EncryptUtils.encryptMD5ToString(pin);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = crypto.SignUtil.sign("01&" + value + "&" + ts, app.common.PublicKeys.publicKey);
        return data(token, "ztb-appserver/appUser/verifyPinCode", "verifyType", "01", "verifyValue", value,
                "timestamp", ts, "sign", sign).getString("verifyId");
    }

    /** The answer {code, msg, data} of one of the app's calls made as this user. */
    JSONObject call(String path, String... form) throws Exception {
        return post(token, path, form);
    }

    JSONArray list(String path, String... form) throws Exception {
        return checked(path, post(token, path, form)).getJSONArray("data");
    }

    /** From the home tab: the scan button, then the album, where the person picks the code's picture. */
    static void scanFromHome(AppDriver driver, String content) throws Exception {
        driver.click("btnScan");
        idle(driver, 300);
        assertEquals(com.calreren.ztb.scan.mvp.view.activity.ScanActivity.class, driver.current().getClass());
        pickPicture(driver, content);
    }

    /** On the scan screen: the album, and the picture of a QR code of that content. */
    static void pickPicture(AppDriver driver, String content) throws Exception {
        Toast before = ShadowToast.getLatestToast();
        android.app.Activity scanner = driver.current();
        com.calreren.ztb.Gallery.pick(driver, "btn_album", com.calreren.ztb.Gallery.qr(new File(driver.app().getCacheDir(), "qr.png"), content));
        // the picture is read on a worker thread first: wait for what the scan ends in
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == before && driver.current() == scanner; i++) {
            driver.settle(100);
        }
        idle(driver, 300);
    }

    /** The six digits on the PIN sheet's number keyboard. */
    static void typePin(AppDriver driver, String pin) {
        if (driver.find("keyboard") == null) {
            throw new IllegalStateException("no PIN sheet: " + shown(driver));
        }
        for (char digit : pin.toCharArray()) {
            driver.click(String.valueOf(digit));
        }
        idle(driver, 500);
    }

    /**
     * Settles ms, then on until no call of the app to the server has run for half a second (at
     * most 20 s more): the answers, and what they open, have arrived however busy the machine is.
     */
    static void idle(AppDriver driver, long ms) {
        driver.settle(ms);
        okhttp3.Dispatcher calls = ((OkHttpClient) org.robolectric.util.ReflectionHelpers.<retrofit2.Retrofit>getField(
                com.calreren.ztb.common.http.ZTBHttpClient.getInstance(), "retrofit").callFactory()).dispatcher();
        for (int quiet = 0, i = 0; quiet < 5 && i < 200; i++) {
            driver.settle(100);
            quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /**
     * Lets ms go by with the window drawn as the screen would draw it: the drawer's slide (like
     * every scroller) moves on only when its view is drawn.
     */
    static void frames(AppDriver driver, long ms) {
        View root = driver.topWindow();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            root.draw(canvas);
            driver.settle(20);
        }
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

    /** Every text shown in the top window, one string. */
    static String shown(AppDriver driver) {
        StringBuilder sb = new StringBuilder();
        texts(driver.topWindow(), sb);
        return sb.toString();
    }

    /** Every text shown in the view, one string. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        texts(view, sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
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

    /** Ends every activity still open, so that none of them hears the next test's events. */
    static void closeApp(AppDriver driver) {
        while (driver.current() != null) {
            driver.current().finish();
            driver.settle(50);
        }
    }

    private JSONObject data(String token, String path, String... form) throws Exception {
        return checked(path, post(token, path, form)).getJSONObject("data");
    }

    private static JSONObject checked(String path, JSONObject answer) throws JSONException {
        if (answer.getInt("code") != 200) {
            throw new IllegalStateException(path + ": " + answer);
        }
        return answer;
    }

    private JSONObject post(String token, String path, String... form) throws IOException {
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
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A valid ID number (GB 11643 check digit) from its first 17 digits. */
    static String idNumber(String stem17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (stem17.charAt(i) - '0') * weights[i];
        }
        return stem17 + checks.charAt(sum % 11);
    }
}
