package com.calreren.ztb.user.profile;

import android.content.Context;

import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import usersession.UserSessionManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * A signed-in start: signs a phone in at the backend stand-in by SMS, as the sign-in screen does,
 * and keeps the session the way UserSessionManager keeps it.
 */
final class Account {

    private static final OkHttpClient HTTP = new OkHttpClient();

    final String token;

    private Account(String token) {
        this.token = token;
    }

    static Account signIn(Server server, Context app, String phone) throws Exception {
        JsonObject sms = post("blade-resource/sms/endpoint/ztb-send-phone-message", null, "phone", phone).getAsJsonObject();
        JsonObject auth = post("blade-auth/oauth/token", null, "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", sms.get("smsId").getAsString(), "smsCode", server.latestSmsCode(phone)).getAsJsonObject();
        Account account = new Account(auth.get("access_token").getAsString());
        SpUtils.putBoolean(app, "sp_user_protocol", true);
        SpUtils.putString(app, "sp_user_token", account.token);
        UserSessionManager.getInstance().saveUserInfo(app, new Gson().fromJson(account.call("ztb-appserver/appUser/getUserInfo"), UserInfo.class));
        return account;
    }

    /**
     * Verifies the user by the operator check and buys count personal certificates through the
     * purchase's calls, each paid as the payment provider tells the server (the test's own call).
     */
    void buyCertificates(Server server, int count) throws Exception {
        String operator = "13500000000", id = "11010519491231002X";
        String smsId = call("ztb-appserver/appUser/userPhoneVerify", "verifyType", "04", "realName", "李雷", "idNumber", id,
                "areaCode", "86", "phone", operator).getAsJsonObject().get("smsId").getAsString();
        call("ztb-appserver/appUser/registerAndVerifyFinancial", "regionCode", "CN", "identityType", "00", "realName", "李雷",
                "idNumber", id, "verifyType", "04", "smsId", smsId, "areaCode", "86", "phone", operator,
                "checkCode", server.latestSmsCode(operator));
        for (int i = 0; i < count; i++) {
            String order = call("ztb-appserver/payment/submitOrder", "priceConfigId", "PC0001", "platformCode", "P0002",
                    "caType", "00", "orgId", "-1", "payMode", "01", "payAmount", "198.00", "certCode", "CA01",
                    "invoiceFlag", "00").getAsJsonObject().get("outTradeNo").getAsString();
            post("ztb-appserver/payment/payNotify", null, "out_trade_no", order, "total_amount", "198.00", "trade_status", "TRADE_SUCCESS");
        }
    }

    /** The data of a call to the server as this user; fails on an error answer. */
    JsonElement call(String path, String... form) throws Exception {
        return post(path, token, form);
    }

    /** The message of a call the server refuses, or null when it accepts it. */
    String refusal(String path, String... form) throws Exception {
        try {
            call(path, form);
            return null;
        } catch (IllegalStateException refused) {
            return refused.getMessage().substring(refused.getMessage().indexOf(": ") + 2);
        }
    }

    private static JsonElement post(String path, String token, String... form) throws Exception {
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
                throw new IllegalStateException(path + ": " + answer.get("msg").getAsString());
            }
            return answer.get("data");
        }
    }
}
