package com.calreren.ztb.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import usersession.UserSessionManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * A signed-in start for the tests: signs a phone in at the backend stand-in by SMS, as the sign-in
 * screen does, and keeps the session the way the app keeps it (token, user info, consent given).
 */
final class Session {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int phones;

    final String phone;
    final String token;
    final String userId;

    private Session(String phone, String token, String userId) {
        this.phone = phone;
        this.token = token;
        this.userId = userId;
    }

    /** A phone number no other sign-in of this run used (the server sends one SMS a minute to a phone). */
    static String newPhone() {
        return String.format("139%08d", (System.currentTimeMillis() / 1000 % 100000) * 1000 + phones++);
    }

    static Session signIn(Server server, Context app, String phone) throws Exception {
        JsonObject sms = post("blade-resource/sms/endpoint/ztb-send-phone-message", null, "phone", phone).getAsJsonObject();
        JsonObject auth = post("blade-auth/oauth/token", null, "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", sms.get("smsId").getAsString(), "smsCode", server.latestSmsCode(phone)).getAsJsonObject();
        String token = auth.get("access_token").getAsString();
        JsonElement user = post("ztb-appserver/appUser/getUserInfo", token);
        SpUtils.putBoolean(app, "sp_user_protocol", true);
        SpUtils.putString(app, "sp_user_token", token);
        SpUtils.putString(app, "sp_refresh_token", auth.get("refresh_token").getAsString());
        UserSessionManager.getInstance().saveUserInfo(app, new Gson().fromJson(user, UserInfo.class));
        return new Session(phone, token, user.getAsJsonObject().get("userId").getAsString());
    }

    /** Ends every activity still open, so that none of them hears the next test's events. */
    static void closeApp(AppDriver driver) {
        while (driver.current() != null) {
            driver.current().finish();
            driver.settle(50);
        }
    }

    /** The text of the latest toast (AndroidUtilCode draws it in a view of its own). */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return String.valueOf(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The data of a call to the server, as this user; fails on an error answer. */
    JsonElement call(String path, String... form) throws Exception {
        return post(path, token, form);
    }

    static JsonElement post(String path, String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + Server.DEFAULT_PORT + "/" + path).post(body.build());
        if (token != null) {
            request.header("Blade-Auth", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (answer.get("code").getAsInt() != 200) {
                throw new IllegalStateException(path + ": " + answer);
            }
            return answer.get("data");
        }
    }
}
