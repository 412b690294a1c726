package com.calreren.ztb.cert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import usersession.UserSessionManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * What the certificate tests start from, made through the stand-in's own endpoints: a user signed
 * in by SMS and verified by the operator check, an organisation of theirs opened in its back
 * office, and the session the app keeps on the phone. Also plays the payment provider, which
 * tells the server an order is paid.
 */
final class CertFixture {

    private static final OkHttpClient HTTP = new OkHttpClient();

    final Server server;
    final String phone;
    final String token;
    final String userId;

    /**
     * Signs in by one-click (the stand-in carrier's SIM number, so that no SMS to the user's own
     * phone is pending) and verifies the account under that name.
     */
    CertFixture(Server server, String realName, String idStem17) throws Exception {
        this.server = server;
        server.setCaptchaEnabled(false);
        JSONObject auth = data(null, "blade-auth/oauth/token", "grant_type", "phone", "accessToken", "one-click-" + System.nanoTime());
        token = auth.getString("access_token");
        phone = auth.getString("account");
        String operatorPhone = "135" + phone.substring(3);
        String idNumber = idNumber(idStem17);
        JSONObject check = data(token, "ztb-appserver/appUser/userPhoneVerify", "verifyType", "04", "realName", realName,
                "idNumber", idNumber, "areaCode", "86", "phone", operatorPhone);
        post(token, "ztb-appserver/appUser/registerAndVerifyFinancial", "regionCode", "CN", "identityType", "00",
                "realName", realName, "idNumber", idNumber, "verifyType", "04", "smsId", check.getString("smsId"),
                "areaCode", "86", "phone", operatorPhone, "checkCode", server.latestSmsCode(operatorPhone));
        userId = data(token, "ztb-appserver/appUser/getUserInfo").getString("userId");
    }

    /** A certified organisation whose main manager is this user; answers its id. */
    String createOrg(String orgName, String orgCode) throws Exception {
        return data(null, "ztb-manager/org/createOrg", "orgName", orgName, "orgCode", orgCode,
                "managerPhone", phone, "groupName", "默认管理组").getString("orgId");
    }

    /** Puts the session where the app keeps it, with orgId as the current organisation. */
    void onThePhone(Context context, String orgId) throws Exception {
        SpUtils.putBoolean(context, "sp_user_protocol", true);
        SpUtils.putBoolean(context, "sp_guide_apply", true);
        SpUtils.putBoolean(context, "sp_guide_beginner", true);
        SpUtils.putBoolean(context, "sp_guide_home", true);
        SpUtils.putBoolean(context, "sp_cert_beginner", true);
        SpUtils.putString(context, "sp_user_token", token);
        // Through the session, which also replaces what an earlier test left in its memory.
        UserSessionManager.getInstance().saveUserInfo(context,
                new Gson().fromJson(data(token, "ztb-appserver/appUser/getUserInfo").toString(), UserInfo.class));
        SpUtils.putString(context, "sp_org_id_" + userId, orgId);
    }

    /** The answer {code, msg, data} of one of the app's calls made as this user. */
    JSONObject call(String path, String... form) throws Exception {
        return post(token, path, form);
    }

    JSONArray list(String path, String... form) throws Exception {
        return checked(path, post(token, path, form)).getJSONArray("data");
    }

    /** The user's certificate orders as the back office sees them, newest first. */
    JSONArray orders() throws Exception {
        return checked("listCertOrder", post(null, "ztb-manager/payment/listCertOrder", "phone", phone)).getJSONArray("data");
    }

    /** As the payment provider: the order is paid (Alipay's TRADE_SUCCESS notification). */
    JSONObject providerPaid(String outTradeNo, String amount) throws Exception {
        return post(null, "ztb-appserver/payment/payNotify", "out_trade_no", outTradeNo,
                "total_amount", amount, "trade_status", "TRADE_SUCCESS");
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

    /** Ends every activity still open, so that none of them hears the next test's events. */
    static void closeApp(AppDriver driver) {
        while (driver.current() != null) {
            driver.current().finish();
            driver.settle(50);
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
