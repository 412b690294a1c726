package com.calreren.ztb.user.auth;

import android.content.Context;

import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import usersession.UserSessionManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * The backend stand-in seen from a test: its own endpoints over HTTP (sign-in, the back office),
 * and a signed-in session saved the way the app saves it.
 */
final class Backend {

    private static final OkHttpClient HTTP = new OkHttpClient();

    final Server server;

    Backend() {
        server = Server.start(Server.DEFAULT_PORT);
        // The slider captcha is sign-in's business; these tests send their SMS without it.
        server.setCaptchaEnabled(false);
    }

    void stop() {
        server.stop();
    }

    /** POSTs a form, answers the envelope {code, msg, data}. */
    JsonObject post(String path, String token, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/" + path).post(body.build());
        if (token != null) {
            request.header("Blade-Auth", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the phone in by SMS (an account is made on first sign-in); answers the token. */
    String token(String phone) {
        JsonObject sms = post("blade-resource/sms/endpoint/ztb-send-message", null, "areaCode", "86", "phone", phone);
        JsonObject answer = post("blade-auth/oauth/token", null, "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", sms.getAsJsonObject("data").get("id").getAsString(), "smsCode", server.latestSmsCode(phone));
        if (answer.get("code").getAsInt() != 200) {
            throw new IllegalStateException(answer.get("msg").getAsString());
        }
        return answer.getAsJsonObject("data").get("access_token").getAsString();
    }

    /** The phone in the device (the one-click sign-in's number). */
    static final String SIM_PHONE = "13800138000";

    /**
     * One-click sign-in of the phone in the device: no SMS, so no wait for the SMS interval after
     * a code was sent to it. Answers the envelope.
     */
    JsonObject oneClick() {
        return post("blade-auth/oauth/token", null, "grant_type", "phone", "accessToken", "carrier-" + System.nanoTime());
    }

    UserInfo userInfo(String token) {

        return new Gson().fromJson(post("ztb-appserver/appUser/getUserInfo", token).get("data"), UserInfo.class);
    }

    /** A signed-in start: the token and user info saved as UserSessionManager does after sign-in. */
    String signIn(Context app, String phone) {
        String token = token(phone);
        SpUtils.putString(app, "sp_user_token", token);
        UserSessionManager.getInstance().saveUserInfo(app, userInfo(token));
        return token;
    }

    /** Real-name authentication by the operator check, over the server's own endpoints. */
    void certify(String token, String realName, String idNumber, String checkedPhone) {
        JsonObject sms = post("ztb-appserver/appUser/userPhoneVerify", token, "realName", realName, "idNumber", idNumber,
                "areaCode", "86", "phone", checkedPhone, "verifyType", "04");
        JsonObject answer = post("ztb-appserver/appUser/registerAndVerifyFinancial", token, "regionCode", "CN",
                "identityType", "00", "realName", realName, "idNumber", idNumber, "areaCode", "86", "phone", checkedPhone,
                "checkCode", code(checkedPhone), "smsId", sms.getAsJsonObject("data").get("id").getAsString(),
                "verifyType", "04", "certifyId", "", "sceneType", "");
        if (answer.get("code").getAsInt() != 200) {
            throw new IllegalStateException(answer.get("msg").getAsString());
        }
    }

    /** Uploads one file as the app's batch upload does; answers its file id. */
    String upload(String token, String bucket, byte[] png) {
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "{\"fileName\":\"" + bucket + ".png\",\"bucket\":\"" + bucket + "\"}",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png))
                .build();
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/blade-resource/file/uploadBatch").post(body);
        if (token != null) {
            request.header("Blade-Auth", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            return answer.getAsJsonArray("data").get(0).getAsJsonObject().get("fileId").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the console printed as the last code sent to that phone. */

    String code(String phone) {
        return server.latestSmsCode(phone);
    }
}
