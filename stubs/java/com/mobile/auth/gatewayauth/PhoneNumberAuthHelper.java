// Stand-in for the Aliyun number-authentication (one-click login) SDK (not served by any registry):
// only the members this app calls. A phone with a SIM: the authorisation page is shown and its
// sign-in button hands back a new token, which the server stand-in turns into the SIM's number
// (ztbserver.simPhone). With -Dgatewayauth.sim=none there is no SIM, and
// every check and token request fails with 600007, so the app keeps to SMS sign-in.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;
    private static final boolean noSim = "none".equals(System.getProperty("gatewayauth.sim"));
    private static int tokens;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIControlClickListener clickListener;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private String sdkInfo;
    private boolean backHandledByApp;
    private Dialog page;
    private Button loginButton;

    private PhoneNumberAuthHelper() {
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    /** Removes views added one by one (none in this stand-in); registered layouts stay. */
    public void removeAuthRegisterViewConfig() {
    }

    /** true: the back key only reports 700000 to the click listener, the app closes the page. */
    public void closeAuthPageReturnBack(boolean handledByApp) {
        backHandledByApp = handledByApp;
    }

    /** Answers 600024 when one-click sign-in can work, a failure otherwise. */
    public void checkEnvAvailable(int type) {
        // The service type is ignored, so this stub gives the same answer for every type the SDK
        // distinguishes.
        String failure = failure();
        if (failure != null) {
            answer(false, failure);
        } else {
            answer(true, result("600024", "终端支持认证", null));
        }
    }

    /** Opens the authorisation page; its sign-in button answers 600000 with the token. */
    public void getLoginToken(Context context, int timeoutMillis) {
        // timeoutMillis is ignored. This stub never reports a timeout, however long the page stays
        // open.
        String failure = failure();
        if (failure != null) {
            answer(false, failure);
            return;
        }
        main.post(() -> showPage(context));
    }

    public void hideLoginLoading() {
        if (loginButton != null) {
            loginButton.setEnabled(true);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
            loginButton = null;
        }
    }

    /**
     * Only checks that setAuthSDKInfo received a non-empty string. The SDK also rejects a key it
     * cannot parse with 600017.
     */
    private String failure() {
        if (TextUtils.isEmpty(sdkInfo)) {
            return result("600017", "AppID、Appkey解析失败", null);
        }
        if (noSim) {
            return result("600007", "未检测到sim卡", null);
        }
        return null;
    }

    private void showPage(Context context) {
        quitLoginPage();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * dp);
        root.setPadding(pad, pad, pad, pad);

        if (!uiConfig.get("navHidden", false)) {
            TextView back = new TextView(context);
            back.setText("返回");
            back.setOnClickListener(v -> onBack(context));
            root.addView(back);
        }
        TextView number = new TextView(context);
        // The stub shows fixed text where the SDK shows the masked phone number of the SIM.
        number.setText("本机号码");
        number.setGravity(Gravity.CENTER);
        number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        root.addView(number);
        String slogan = uiConfig.get("sloganText", "");
        if (!slogan.isEmpty()) {
            TextView sloganView = new TextView(context);
            sloganView.setText(slogan);
            sloganView.setGravity(Gravity.CENTER);
            sloganView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.get("sloganTextSizeDp", 13));
            root.addView(sloganView);
        }

        CheckBox agree = new CheckBox(context);
        loginButton = new Button(context);
        loginButton.setText(uiConfig.get("logBtnText", "本机号码一键登录"));
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.get("logBtnTextSizeDp", 16));
        Drawable background = uiConfig.get("logBtnBackgroundDrawable", (Drawable) null);
        if (background != null) {
            loginButton.setBackground(background);
        }
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (uiConfig.get("logBtnHeight", 44) * dp));
        int margin = (int) (uiConfig.get("logBtnMarginLeftAndRight", 0) * dp);
        buttonParams.setMargins(margin, pad, margin, pad);
        loginButton.setOnClickListener(v -> {
            click("700002", context, agree.isChecked());
            // With the agreement unchecked, the stub only reports 700002 to the click listener. No
            // toast or shake animation follows, whatever setLogBtnToastHidden and
            // setProtocolShakePath say.
            if (agree.isChecked()) {
                loginButton.setEnabled(false);
                // The token is made up locally rather than obtained from a carrier. The counter
                // makes each token distinct within one process.
                answer(true, result("600000", "获取token成功", "carrier-" + System.nanoTime() + "-" + ++tokens));
            }
        });
        root.addView(loginButton, buttonParams);

        if (!uiConfig.get("switchAccHidden", false)) {
            TextView other = new TextView(context);
            other.setText("切换到其他方式");
            other.setGravity(Gravity.CENTER);
            other.setOnClickListener(v -> {
                click("700001", context, agree.isChecked());
                quitLoginPage();
            });
            root.addView(other);
        }
        String[] one = uiConfig.get("appPrivacyOne", new String[]{"", ""});
        String[] two = uiConfig.get("appPrivacyTwo", new String[]{"", ""});
        agree.setText("同意" + uiConfig.get("vendorPrivacyPrefix", "《") + "中国移动认证服务条款"
                + uiConfig.get("vendorPrivacySuffix", "》") + one[0] + two[0]);
        agree.setChecked(uiConfig.get("privacyState", false));
        agree.setOnCheckedChangeListener((button, checked) -> click("700003", context, checked));
        root.addView(agree);

        // Registered layouts are appended below the built-in views in registration order. Their
        // own layout parameters decide their size, not the SDK's placement.
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View custom = LayoutInflater.from(context).inflate(config.layoutId, root, false);
            root.addView(custom);
            if (config.delegate != null) {
                config.delegate.attach(custom);
            }
        }

        page = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        page.setContentView(root);
        page.setCancelable(false);
        page.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                onBack(context);
                return true;
            }
            return keyCode == android.view.KeyEvent.KEYCODE_BACK;
        });
        page.show();
        answer(true, result("600001", "唤起授权页成功", null));
    }

    private void onBack(Context context) {
        click("700000", context, false);
        if (!backHandledByApp) {
            quitLoginPage();
            answer(false, result("700000", "用户取消登录", null));
        }
    }

    private void click(String code, Context context, boolean checked) {
        if (clickListener != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("isChecked", checked);
            } catch (JSONException ignored) {
                // a boolean always fits
            }
            clickListener.onClick(code, context, json.toString());
        }
    }

    private void answer(boolean success, String json) {
        if (reporter.isLoggerEnable()) {
            Log.d("PhoneNumberAuthHelper", json);
        }
        TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        main.post(() -> {
            if (success) {
                target.onTokenSuccess(json);
            } else {
                target.onTokenFailed(json);
            }
        });
    }

    private static String result(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            if (token != null) {
                json.put("token", token);
            }
        } catch (JSONException ignored) {
            // plain strings always fit
        }
        return json.toString();
    }
}
