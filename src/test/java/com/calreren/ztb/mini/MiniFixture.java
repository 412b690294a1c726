package com.calreren.ztb.mini;

import android.content.Context;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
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
 * A user of the stand-in made through its own endpoints (SMS sign-in, optionally verified by the
 * operator check), their organisation opened in its back office, and the session the app keeps
 * on the phone.
 */
final class MiniFixture {

    private static final OkHttpClient HTTP = new OkHttpClient();

    final Server server;
    final String phone;
    final String token;
    final String userId;

    /** Signs phone in by SMS; verifies the real name when realName is not null. */
    MiniFixture(Server server, String phone, String realName, String idStem17) throws Exception {
        this.server = server;
        this.phone = phone;
        server.setCaptchaEnabled(false);
        JSONObject sms = checked("sms", post(null, "blade-resource/sms/endpoint/ztb-send-phone-message", "phone", phone))
                .getJSONObject("data");
        token = checked("token", post(null, "blade-auth/oauth/token", "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", sms.getString("smsId"), "smsCode", server.latestSmsCode(phone))).getJSONObject("data")
                .getString("access_token");
        if (realName != null) {
            String operatorPhone = "135" + phone.substring(3);
            String idNumber = idNumber(idStem17);
            JSONObject check = data("ztb-appserver/appUser/userPhoneVerify", "verifyType", "04", "realName", realName,
                    "idNumber", idNumber, "areaCode", "86", "phone", operatorPhone);
            data("ztb-appserver/appUser/registerAndVerifyFinancial", "regionCode", "CN", "identityType", "00",
                    "realName", realName, "idNumber", idNumber, "verifyType", "04", "smsId", check.getString("smsId"),
                    "areaCode", "86", "phone", operatorPhone, "checkCode", server.latestSmsCode(operatorPhone));
        }
        userId = data("ztb-appserver/appUser/getUserInfo").getString("userId");
    }

    /** A certified organisation whose main manager is this user; answers its id. */
    String createOrg(String orgName, String orgCode) throws Exception {
        return checked("createOrg", post(null, "ztb-manager/org/createOrg", "orgName", orgName, "orgCode", orgCode,
                "managerPhone", phone, "groupName", "默认管理组")).getJSONObject("data").getString("orgId");
    }

    /** Puts the session where the app keeps it, guides seen, orgId (may be "") the current organisation. */
    void onThePhone(Context context, String orgId) throws Exception {
        SpUtils.putBoolean(context, "sp_user_protocol", true);
        SpUtils.putBoolean(context, "sp_guide_apply", true);
        SpUtils.putBoolean(context, "sp_guide_beginner", true);
        SpUtils.putBoolean(context, "sp_guide_home", true);
        SpUtils.putBoolean(context, "sp_cert_beginner", true);
        SpUtils.putString(context, "sp_user_token", token);
        // Through the session manager, which keeps the signed-in user in memory too.
        UserSessionManager.getInstance().saveUserInfo(context,
                new Gson().fromJson(data("ztb-appserver/appUser/getUserInfo").toString(), UserInfo.class));
        SpUtils.putString(context, "sp_org_id_" + userId, orgId);
    }

    /** Back office: redeem codes for a price of a platform (orgId "" for any organisation). */
    JSONArray issueCodes(String platformCode, String priceId, String orgId, int validDays) throws Exception {
        return checked("issue", post(null, "ztb-manager/exchangeCode/issue", "platformCode", platformCode, "priceId", priceId,
                "orgId", orgId, "validDays", String.valueOf(validDays))).getJSONArray("data");
    }

    /** The answer {code, msg, data} of a call made as this user (token null: as nobody). */
    JSONObject call(String path, String... form) throws IOException {
        return post(token, path, form);
    }

    JSONObject data(String path, String... form) throws Exception {
        return checked(path, post(token, path, form)).getJSONObject("data");
    }

    static JSONObject checked(String path, JSONObject answer) throws JSONException {
        if (answer.getInt("code") != 200) {
            throw new IllegalStateException(path + ": " + answer);
        }
        return answer;
    }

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
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Forgets the last tap the app's tap guard saw, as a new process would. */
    static void freshTapGuard() throws Exception {
        java.lang.reflect.Field last = util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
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
