package com.calreren.ztb.org.home;

import android.content.Context;

import com.calreren.ztb.AppDriver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import utils.SpUtils;
import ztbserver.Server;

/**
 * What the organisation-home tests start from, made through the stand-in's own endpoints: users
 * signed in by SMS and verified by the operator check, organisations opened in its back office
 * ({@code ztb-manager/org/...}), and the session the app keeps for the user on the phone.
 */
final class OrgHomeFixture {

    private static final OkHttpClient HTTP = new OkHttpClient();

    final Server server;

    OrgHomeFixture(Server server) {
        this.server = server;
        server.setCaptchaEnabled(false);
    }

    /** A user of the stand-in: signed in, and verified under that name when one is given. */
    final class User {
        final String phone;
        final String token;
        final String userId;

        User(String phone, String realName, String idStem17) throws Exception {
            this.phone = phone;
            JSONObject sms = call(null, "blade-resource/sms/endpoint/ztb-send-message", "areaCode", "86", "phone", phone).getJSONObject("data");
            token = call(null, "blade-auth/oauth/token", "grant_type", "sms", "areaCode", "86", "phone", phone,
                    "smsId", sms.getString("smsId"), "smsCode", server.latestSmsCode(phone)).getJSONObject("data").getString("access_token");
            if (realName != null) {
                String operatorPhone = "135" + phone.substring(3);
                String idNumber = idNumber(idStem17);
                JSONObject check = call(token, "ztb-appserver/appUser/userPhoneVerify", "verifyType", "04", "realName", realName,
                        "idNumber", idNumber, "areaCode", "86", "phone", operatorPhone).getJSONObject("data");
                call(token, "ztb-appserver/appUser/registerAndVerifyFinancial", "regionCode", "CN", "identityType", "00",
                        "realName", realName, "idNumber", idNumber, "verifyType", "04", "smsId", check.getString("smsId"),
                        "areaCode", "86", "phone", operatorPhone, "checkCode", server.latestSmsCode(operatorPhone));
            }
            userId = call(token, "ztb-appserver/appUser/getUserInfo").getJSONObject("data").getString("userId");
        }

        /** The data of one of the app's calls made as this user; fails on an error answer. */
        Object data(String path, String... form) throws Exception {
            return call(token, path, form).opt("data");
        }

        /** The answer's code and message of a call expected to be refused. */
        JSONObject refused(String path, String... form) throws Exception {
            return post(token, path, form);
        }

        /** Puts this user's session where the app keeps it, with orgId as the current organisation. */
        void onThePhone(Context context, String orgId) throws Exception {
            JSONObject info = call(token, "ztb-appserver/appUser/getUserInfo").getJSONObject("data");
            SpUtils.putBoolean(context, "sp_user_protocol", true);
            SpUtils.putBoolean(context, "sp_guide_apply", true);
            SpUtils.putBoolean(context, "sp_guide_beginner", true);
            SpUtils.putBoolean(context, "sp_guide_home", true);
            SpUtils.putString(context, "sp_user_token", token);
            // through the session manager, which keeps the user it read last
            usersession.UserSessionManager.getInstance().saveUserInfo(context,
                    new com.google.gson.Gson().fromJson(info.toString(), com.calreren.ztb.common.contract.UserInfo.class));
            SpUtils.putString(context, "sp_org_id_" + userId, orgId);
        }
    }

    /** Opens a certified organisation in the back office; its main manager is the user. Answers its id. */
    String createOrg(User manager, String orgName, String orgCode, String groupName) throws Exception {
        return createOrg(manager, orgName, orgCode, groupName, new String[0]);
    }

    /** Opens an organisation in the back office with more of its settings (form pairs). */
    String createOrg(User manager, String orgName, String orgCode, String groupName, String... more) throws Exception {
        String[] form = new String[8 + more.length];
        String[] base = {"orgName", orgName, "orgCode", orgCode, "managerPhone", manager.phone, "groupName", groupName};
        System.arraycopy(base, 0, form, 0, 8);
        System.arraycopy(more, 0, form, 8, more.length);
        return call(null, "ztb-manager/org/createOrg", form).getJSONObject("data").getString("orgId");
    }

    /** Decides a user's pending application in the back office ("01" approve, "02" refuse). */
    void audit(String orgId, User applicant, String type, String auditStatus) throws Exception {
        call(null, "ztb-manager/org/auditApplication", "orgId", orgId, "phone", applicant.phone, "type", type, "auditStatus", auditStatus);
    }

    void addMember(String orgId, User user, String groupName) throws Exception {
        call(null, "ztb-manager/org/addMember", "orgId", orgId, "phone", user.phone, "groupName", groupName);
    }

    /** The organisation's groups and members as its member sees them. */
    JSONArray groups(User viewer, String orgId) throws Exception {
        return (JSONArray) viewer.data("ztb-appserver/orgGroup/memberGroupList", "orgId", orgId);
    }

    /** A member as the viewer sees them (memberDetail), or null when they are not in the organisation. */
    JSONObject member(User viewer, String orgId, User member) throws Exception {
        JSONObject answer = viewer.refused("ztb-appserver/orgGroup/memberDetail", "orgId", orgId, "userId", member.userId);
        return answer.getInt("code") == 200 ? answer.getJSONObject("data") : null;
    }

    /** The organisation as the user's app receives it (the OrgInfoBean the screens pass on). */
    com.calreren.ztb.common.contract.OrgInfoBean orgInfo(User user, String orgId) throws Exception {
        Object data = user.data("ztb-appserver/org/orgDetail", "orgId", orgId);
        return new com.google.gson.Gson().fromJson(data.toString(), com.calreren.ztb.common.contract.OrgInfoBean.class);
    }

    /** The group (its name) that a member is in, as the viewer sees it. */
    String groupOf(User viewer, String orgId, User member) throws Exception {
        JSONArray groups = groups(viewer, orgId);
        for (int i = 0; i < groups.length(); i++) {
            JSONArray members = groups.getJSONObject(i).getJSONArray("memberList");
            for (int j = 0; j < members.length(); j++) {
                if (members.getJSONObject(j).getString("userId").equals(member.userId)) {
                    return groups.getJSONObject(i).getString("groupName");
                }
            }
        }
        return null;
    }

    /**
     * driver.settle, and then resumes the activity on top when an activity above it has finished
     * and left it stopped (AppDriver resumes only one that lost its window focus).
     */
    static void settle(AppDriver driver, long ms) {
        driver.settle(ms);
        try {
            java.lang.reflect.Field field = AppDriver.class.getDeclaredField("stack");
            field.setAccessible(true);
            java.util.List<?> stack = (java.util.List<?>) field.get(driver);
            if (stack.isEmpty()) {
                return;
            }
            org.robolectric.android.controller.ActivityController<?> top =
                    (org.robolectric.android.controller.ActivityController<?>) stack.get(stack.size() - 1);
            if (top.get() instanceof androidx.lifecycle.LifecycleOwner && !((androidx.lifecycle.LifecycleOwner) top.get())
                    .getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                top.start().resume();
                driver.settle(ms);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends every activity still open, so that none of them hears the next test's events. */
    static void closeApp(AppDriver driver) {
        while (driver.current() != null) {
            driver.current().finish();
            driver.settle(50);
        }
    }

    private JSONObject call(String token, String path, String... form) throws Exception {
        JSONObject answer = post(token, path, form);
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
