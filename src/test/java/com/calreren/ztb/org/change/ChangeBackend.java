package com.calreren.ztb.org.change;

import android.content.Context;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.google.gson.Gson;

import org.json.JSONArray;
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
 * The backend stand-in as the organisation-change tests use it: accounts signed in by SMS, an
 * organisation opened and staffed by the back office, and the session the app keeps.
 */
final class ChangeBackend {

    static final String MANAGER = "13911110001";
    static final String MEMBER = "13911110002";

    private static final OkHttpClient HTTP = new OkHttpClient();

    final Server server;
    String orgId;
    String managerToken;
    String memberToken;

    ChangeBackend(Server server) {
        this.server = server;
        server.setCaptchaEnabled(false);
    }

    /** Signs the phone in by SMS and answers its access token. */
    String signIn(String phone) throws Exception {
        JSONObject sms = call(null, "blade-resource/sms/endpoint/ztb-send-message", "areaCode", "86", "phone", phone);
        return call(null, "blade-auth/oauth/token", "grant_type", "sms", "areaCode", "86", "phone", phone,
                "smsId", sms.getString("smsId"), "smsCode", server.latestSmsCode(phone)).getString("access_token");
    }

    /**
     * A certified organisation whose main manager (its legal representative, manager of its group)
     * is MANAGER, with MEMBER in that group and one organisation seal; the main manager's
     * authorisation runs for one year.
     */
    void openOrg() throws Exception {
        managerToken = signIn(MANAGER);
        memberToken = signIn(MEMBER);
        JSONObject org = call(null, "ztb-manager/org/createOrg", "managerPhone", MANAGER, "orgName", "杭州变更测试有限公司",
                "orgCode", "91330106MA2CHG001X", "legalRealName", "王经理", "managerIsLegal", "01", "validityPeriod", "01");
        orgId = org.getString("orgId");
        call(null, "ztb-manager/org/addMember", "orgId", orgId, "phone", MEMBER);
        call(null, "ztb-manager/org/addSeal", "orgId", orgId, "sealName", "企业公章", "sealType", "01");
    }

    /** The organisation as the user's app receives it. */
    OrgInfoBean orgInfo(String token) throws Exception {
        return new Gson().fromJson(call(token, "ztb-appserver/org/orgDetail", "orgId", orgId).toString(), OrgInfoBean.class);
    }

    /** Puts the session where the app keeps it (agreement accepted, token, user info). */
    void putSession(Context context, String token) throws Exception {
        JSONObject info = call(token, "ztb-appserver/appUser/getUserInfo");
        SpUtils.putBoolean(context, "sp_user_protocol", true);
        SpUtils.putString(context, "sp_user_token", token);
        // through the session manager, which keeps the user it read last (another test's)
        UserSessionManager.getInstance().saveUserInfo(context, new Gson().fromJson(info.toString(), UserInfo.class));
    }

    /** One form POST; answers its data, failing on a business error. */
    JSONObject call(String token, String path, String... form) throws Exception {
        JSONObject answer = post(token, path, form);
        if (answer.getInt("code") != 200) {
            throw new IllegalStateException(path + ": " + answer.optString("msg"));
        }
        Object data = answer.get("data");
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject().put("list", data);
    }

    JSONArray list(String token, String path, String... form) throws Exception {
        return call(token, path, form).getJSONArray("list");
    }

    /** One form POST; answers the envelope as it is. */
    JSONObject post(String token, String path, String... form) throws IOException, org.json.JSONException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).post(body.build());
        if (token != null) {
            request.header("Blade-Auth", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
