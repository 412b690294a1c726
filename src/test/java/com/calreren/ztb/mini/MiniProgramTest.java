/*
 * Covers the app centre and its two kinds of mini program. Each test starts the server and signs
 * in a user of its own through MiniFixture, then launches the app and goes home, to the app centre
 * (更多) and into a program. For a web program it makes the page's bridge calls in Java and decodes
 * the reply scripts with answer(). For the uni-app it calls the callbacks the host handed
 * DCUniMPSDK, which sdk() reads by reflection. The static helpers app, sdk and answer are shared
 * with MiniProgramRulesTest, and end() tolerates a test that has already stopped the server.
 */
package com.calreren.ztb.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.PermissionRequest;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.miniprogram.MiniProgramListActivity;
import com.calreren.ztb.miniprogram.MiniProgramWebActivity;
import com.calreren.ztb.miniprogram.MiniProgramWebViewBridge;
import com.calreren.ztb.miniprogram.UserInfoAppAuthActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import ztbserver.Server;

/**
 * The app centre, a web mini program whose page asks the bridge for the user's info (or to
 * relaunch it on a new page), and a uni-app one that is fetched, opened and asks for the phone
 * number. Robolectric's WebView runs no JavaScript, so the page's calls are made here on the
 * object the page calls (WebViewJavascriptBridge), and its answers read from the script the bridge
 * hands the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void start() throws Exception {
        // The server is created per test, so each test's users and consent codes start from
        // nothing.
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        try {
            MiniFixture.closeApp(driver);
        } finally {
            // The list-failure test stops the server itself and nulls the field, so stopping it
            // again is skipped.
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void theAppCentreOpensAWebProgramWhoseBridgeGivesTheUserInfoAfterConsent() throws Exception {
        // Each test uses its own phone number, so no two tests in a run share a user on the
        // server.
        MiniFixture me = new MiniFixture(server, "13700000004", "赵小程", "11010119850303030");
        me.onThePhone(driver.app(), "");
        driver.launch();
        driver.settle(1500);
        driver.click("更多");
        driver.settle(1500);
        assertEquals(MiniProgramListActivity.class, driver.current().getClass());
        assertNotNull(driver.find("电子发票助手"));

        driver.click("电子签约");
        driver.settle(1000);
        assertEquals(MiniProgramWebActivity.class, driver.current().getClass());
        ShadowWebView page = shadowOf((BridgeWebView) driver.find("webView"));
        // The program's page is served by the test server on the port it actually bound.
        assertEquals("http://127.0.0.1:" + server.port() + "/static/app/sign.html", page.getLastLoadedUrl());
        // The page load carries the bare token, without the "bearer " prefix that MiniFixture.post
        // adds.
        assertEquals(me.token, page.getLastAdditionalHttpHeaders().get("Blade-Auth"));

        MiniProgramWebViewBridge bridge = (MiniProgramWebViewBridge) page.getJavascriptInterface("WebViewJavascriptBridge");
        MiniFixture.freshTapGuard();
        // The callback id is echoed back as responseId, which answer() checks.
        bridge.getUserInfo("{}", "cb_1");
        driver.settle(300);
        assertNotNull(driver.find("你的头像和邮箱"));
        driver.click("允许");
        driver.settle(300);
        // The reply is read from the last script handed to the page, so it is checked before any
        // other bridge call.
        assertEquals("ok", answer(page, "cb_1").getString("status"));

        // Asked again, the app answers at once: the consent is kept.
        MiniFixture.freshTapGuard();
        bridge.getUserInfo("{}", "cb_2");
        driver.settle(300);
        // No dialog the second time, and still an ok answer, shows the first consent was stored.
        assertNull(driver.showingDialog());
        assertEquals("ok", answer(page, "cb_2").getString("status"));
    }

    @Test
    public void aUniProgramIsFetchedAndOpenedAndGetsThePhoneAfterConsent() throws Exception {
        MiniFixture me = new MiniFixture(server, "13700000005", "钱小程", "11010119850404040");
        me.onThePhone(driver.app(), "");
        driver.launch();
        driver.settle(1500);
        driver.click("更多");
        driver.settle(1500);
        driver.click("电子发票助手");
        // The longer settle leaves time for the download and for opening the program.
        driver.settle(3000);
        // Downloaded, released and opened; the loading page then closes.
        assertEquals(MiniProgramListActivity.class, driver.current().getClass());
        JSONObject app = app(me, "电子发票助手");
        String appId = app.getString("appId");
        // Both existence and version name are read from the runtime, which confirms the fetched
        // package was released locally.
        assertTrue(DCUniMPSDK.getInstance().isExistsApp(appId));
        assertEquals("1.0.0", DCUniMPSDK.getInstance().getAppVersionInfo(appId).getString("name"));

        // The program asks for the phone number; the consent page asks the user.
        String[] reply = new String[1];
        ((IOnUniMPEventCallBack) sdk("eventCallBack")).onUniMPEventReceive("pages/index", "getPhoneNumber", null,
                new DCUniMPJSCallback() {
                    @Override
                    public void invoke(Object data) {
                        reply[0] = String.valueOf(data);
                    }
                });
        driver.settle(500);
        // The reply so far is the failure message, so a program answered at once without the
        // consent page shows what it got.
        assertEquals(reply[0], UserInfoAppAuthActivity.class, driver.current().getClass());
        assertNull(String.valueOf(driver.showingDialog()), driver.showingDialog());
        // The masked number keeps the first three and last four digits: 13700000005 gives "137" +
        // "****" + "0005".
        assertNotNull(driver.find(me.phone.substring(0, 3) + "****" + me.phone.substring(7)));
        driver.click("允许");
        driver.settle(1500);
        JSONObject result = new JSONObject(reply[0]);
        assertEquals("ok", result.getString("status"));
        // The program's server reads the phone with that code, once.
        JSONObject info = me.post(null, "ztb-appserver/third/getAuthorizeInfo", "clientId", app.getString("id"),
                "code", result.getString("code"));
        assertEquals(me.phone, info.getJSONObject("data").getString("phone"));

        // The user closes it with the capsule button (its bridge stops listening).
        ((IDCUniMPOnCapsuleCloseButtontCallBack) sdk("capsuleCallBack")).closeButtonClicked(appId);
    }

    @Test
    public void aPaymentAnswersItsOwnCallWhenThePageCallsAgainMeanwhile() throws Exception {
        ShadowWebView page = openSigningPage("13700000012");
        MiniProgramWebViewBridge bridge = (MiniProgramWebViewBridge) page.getJavascriptInterface("WebViewJavascriptBridge");

        // Both calls are made before any settle, so the network reply may arrive while the payment
        // is still open.
        bridge.payment("{\"payMode\":\"01\",\"orderNo\":\"order-1\",\"outTradeNo\":\"trade-1\"}", "cb_pay");
        bridge.getNetworkType("{}", "cb_net");
        driver.settle(300);
        // answer() reads only the last script, so this passes only if the payment's reply,
        // carrying cb_pay, is the one handed to the page last.
        assertEquals("支付未完成", answer(page, "cb_pay").getString("errMsg"));
    }

    @Test
    public void aRelaunchClosesTheCallingPageAndOpensTheNewOne() throws Exception {
        ShadowWebView page = openSigningPage("13700000015");
        MiniProgramWebActivity caller = (MiniProgramWebActivity) driver.current();
        MiniProgramWebViewBridge bridge = (MiniProgramWebViewBridge) page.getJavascriptInterface("WebViewJavascriptBridge");

        // Relaunching to the page's own URL still has to replace the activity, which is what the
        // next asserts check.
        bridge.relaunch("{\"url\":\"" + page.getLastLoadedUrl() + "\"}", "cb_relaunch");
        driver.settle(1000);
        // Either state counts, since the settle may or may not have got as far as destroying the
        // caller.
        assertTrue("calling page closed", caller.isFinishing() || caller.isDestroyed());
        assertEquals(MiniProgramWebActivity.class, driver.current().getClass());
        // A new instance is on top, not the caller reused.
        assertNotSame(caller, driver.current());
    }

    @Test
    public void aWebProgramIsDeniedTheMicrophoneItAsksFor() throws Exception {
        ShadowWebView page = openSigningPage("13700000013");

        // Slot 0 records a grant and slot 1 a denial, so both can be asserted independently.
        boolean[] answered = new boolean[2];
        // Nothing is settled after this call, so the decision must be made within
        // onPermissionRequest itself.
        page.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("http://127.0.0.1:" + server.port());
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answered[0] = true;
            }

            @Override
            public void deny() {
                answered[1] = true;
            }
        });
        assertFalse("granted", answered[0]);
        assertTrue("denied", answered[1]);
    }

    @Test
    public void theAppCentreShowsTheErrorPageWhenItsListFailsToLoad() throws Exception {
        new MiniFixture(server, "13700000014", null, null).onThePhone(driver.app(), "");
        driver.launch();
        driver.settle(1500);
        // The server goes away after home has loaded but before the app centre asks for its list.
        server.stop();
        // Nulling the field tells end() not to stop the server a second time.
        server = null;
        driver.click("更多");
        driver.settle(1500);
        assertEquals(MiniProgramListActivity.class, driver.current().getClass());
        assertNotNull(driver.find("网络连接失败，请检查网络"));
    }

    /** A new user's 电子签约 page, opened from the app centre. */
    private ShadowWebView openSigningPage(String phone) throws Exception {
        // An unverified user is enough, because these tests only need the page and its bridge.
        new MiniFixture(server, phone, null, null).onThePhone(driver.app(), "");
        driver.launch();
        driver.settle(1500);
        driver.click("更多");
        driver.settle(1500);
        driver.click("电子签约");
        driver.settle(1000);
        return shadowOf((BridgeWebView) driver.find("webView"));
    }

    /** The app centre's entry for a name, as the server lists it. */
    static JSONObject app(MiniFixture me, String name) throws Exception {
        // Only online entries with useStatus 01 are listed, and checked() throws on a non-200
        // answer.
        JSONArray records = MiniFixture.checked("apps", me.post(me.token, "ztb-manager/serviceconfig/getServiceConfigPage",
                "onLine", "1", "useStatus", "01")).getJSONObject("data").getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            // The first entry whose serviceName matches is returned, in the server's order.
            if (name.equals(records.getJSONObject(i).getString("serviceName"))) {
                return records.getJSONObject(i);
            }
        }
        // A missing entry fails the test, rather than letting a null reach the caller.
        throw new AssertionError("no app " + name);
    }

    /** What the uni-app runtime holds of the host: the callbacks it was given. */
    static Object sdk(String field) throws Exception {
        // The callbacks sit in private fields of the SDK singleton, so they are read by
        // reflection.
        Field f = DCUniMPSDK.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(DCUniMPSDK.getInstance());
    }

    /** The bridge's answer to a call, from the script it last handed the page. */
    static JSONObject answer(ShadowWebView page, String callbackId) throws Exception {
        // The reply arrives as a javascript: URL loaded into the WebView, which Robolectric
        // records as the last loaded URL.
        String script = page.getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        // The argument is taken from the first '(' to the last ')', so parentheses inside the
        // message do not cut it short.
        String literal = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        // The argument is a quoted string literal; wrapping it in brackets lets JSONArray unquote
        // it, and the string it yields is the message JSON.
        JSONObject message = new JSONObject(new JSONArray("[" + literal + "]").getString(0));
        assertEquals(callbackId, message.getString("responseId"));
        // responseData is itself a JSON string inside the message, so it is parsed a second time.
        return new JSONObject(message.getString("responseData"));
    }
}
