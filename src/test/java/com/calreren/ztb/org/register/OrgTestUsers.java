package com.calreren.ztb.org.register;

import android.content.Context;

import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import usersession.UserSessionManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * Users for the organisation tests, made through the stand-in's own endpoints: SMS sign-in and
 * real-name authentication by the operator check; and the session the app keeps for them.
 */
final class OrgTestUsers {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private OrgTestUsers() {
    }

    /** Signs in by SMS (the server's captcha off) and answers the access token. */
    static String signIn(Server server, String phone) throws Exception {
        server.setCaptchaEnabled(false);
        JSONObject sms = call(server, null, "blade-resource/sms/endpoint/ztb-send-message", "areaCode", "86", "phone", phone);
        JSONObject token = call(server, null, "blade-auth/oauth/token", "grant_type", "sms", "areaCode", "86",
                "phone", phone, "smsId", sms.getJSONObject("data").getString("smsId"),
                "smsCode", server.latestSmsCode(phone));
        return token.getJSONObject("data").getString("access_token");
    }

    /** Real-name authentication by the operator check, on another phone held by that person. */
    static void verify(Server server, String token, String realName, String idNumber, String operatorPhone) throws Exception {
        JSONObject sms = call(server, token, "ztb-appserver/appUser/userPhoneVerify", "verifyType", "04",
                "realName", realName, "idNumber", idNumber, "areaCode", "86", "phone", operatorPhone);
        call(server, token, "ztb-appserver/appUser/registerAndVerifyFinancial", "regionCode", "CN",
                "identityType", "00", "realName", realName, "idNumber", idNumber, "verifyType", "04",
                "smsId", sms.getJSONObject("data").getString("smsId"), "areaCode", "86", "phone", operatorPhone,
                "checkCode", server.latestSmsCode(operatorPhone));
    }

    /** A signed-in, verified user: answers the token. */
    static String verifiedUser(Server server, String phone, String realName, String idNumber, String operatorPhone) throws Exception {
        String token = signIn(server, phone);
        verify(server, token, realName, idNumber, operatorPhone);
        return token;
    }

    /** Puts the session where the app keeps it (agreement accepted, token, user info). */
    static void putSession(Context context, Server server, String token) throws Exception {
        JSONObject info = call(server, token, "ztb-appserver/appUser/getUserInfo");
        SpUtils.putBoolean(context, "sp_user_protocol", true);
        SpUtils.putString(context, "sp_user_token", token);
        // through the session manager, which keeps the user it read last (another test's)
        UserSessionManager.getInstance().saveUserInfo(context,
                new Gson().fromJson(info.getJSONObject("data").toString(), UserInfo.class));
    }

    /** One form POST; answers the envelope, failing on a business error. */
    static JSONObject call(Server server, String token, String path, String... form) throws Exception {
        JSONObject answer = post(server, token, path, form);
        if (answer.getInt("code") != 200) {
            throw new IllegalStateException(path + ": " + answer.optString("msg"));
        }
        return answer;
    }

    /** One form POST; answers the envelope as it is. */
    static JSONObject post(Server server, String token, String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/" + path)
                .post(body.build());
        if (token != null) {
            request.header("Blade-Auth", "bearer " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            try {
                return new JSONObject(response.body().string());
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Keeps what the server prints on its console from now on, as a person would read it there
     * (the amount its stand-in bank paid, SMS sent).
     */
    static Console watchConsole() {
        Console console = new Console(System.out);
        System.setOut(console);
        return console;
    }

    static final class Console extends java.io.PrintStream {
        private final StringBuffer seen = new StringBuffer();

        Console(java.io.OutputStream out) {
            super(out, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            seen.append(new String(buf, off, len, java.nio.charset.StandardCharsets.UTF_8));
        }

        /** The last amount paid into that account, as the console showed it. */
        String paymentAmount(String bankCard) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("payment (\\S+) yuan to \\S+ account " + bankCard).matcher(seen);
            String amount = null;
            while (m.find()) {
                amount = m.group(1);
            }
            return amount;
        }

        String text() {
            return seen.toString();
        }
    }

    /** A valid unified social credit code (GB 32100 check character) from a 17-character stem. */
    static String creditCode(String stem17) {
        String chars = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        int[] weights = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += chars.indexOf(stem17.charAt(i)) * weights[i];
        }
        return stem17 + chars.charAt((31 - sum % 31) % 31);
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
