/*
 * Checks the consent and access rules of the app centre's mini programs against a server that each
 * test starts afresh and stops afterwards. MiniFixture makes a signed-in user, verified or not,
 * and seeds the session on the phone before the app is launched. A web program is opened from the
 * app centre by open(), and its page's calls are made directly on the bridge object it registered.
 * The answers are read back through MiniProgramTest.answer. A uni-app program is opened by
 * openUni() and closed through the runtime's stored capsule callback, so a version change on the
 * server can be seen as a fetch on the next open.
 */
package com.calreren.ztb.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.miniprogram.MiniProgramListActivity;
import com.calreren.ztb.miniprogram.MiniProgramWebActivity;
import com.calreren.ztb.miniprogram.MiniProgramWebViewBridge;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import utils.SpUtils;
import ztbserver.Server;

/**
 * Mini program rules: consent is kept per app and per kind of information (whole app ids), a
 * refusal stores nothing, a consent code reads once, an unverified user is sent to verify, an
 * organisation's app needs membership, and a newer uni-app version is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramRulesTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void start() throws Exception {
        // Every test here and in MiniProgramTest binds the same default port, so a server left
        // running would clash with the next one.
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        // The finally ensures the port is freed even when closing the activities throws.
        try {
            MiniFixture.closeApp(driver);
        } finally {
            server.stop();
        }
    }

    @Test
    public void consentIsKeptPerAppAndKindAndItsCodeReadsOnce() throws Exception {
        // Each test signs in a phone number of its own, and the 17-digit stem gets its check digit
        // from MiniFixture.idNumber.
        MiniFixture me = new MiniFixture(server, "13700000001", "孙同意", "11010119860505050");
        me.onThePhone(driver.app(), "");
        SpUtils.putString(driver.app(), "sp_miniprogram_auth1", "11"); // another app's grant
        ShadowWebView page = open("电子签约");
        MiniProgramWebViewBridge bridge = bridge(page);

        bridge.getPhoneNumber("{}", "cb_1");
        driver.settle(300);
        assertNotNull(driver.find("你的手机号"));
        driver.click("允许");
        driver.settle(1000);
        JSONObject phone = MiniProgramTest.answer(page, "cb_1");
        // Consent is stored as a comma-separated list of whole ids: "11" already held app 11's
        // grant, so app 1 still had to ask, and consenting appended ",1".
        assertEquals("11,1", SpUtils.getString(driver.app(), "sp_miniprogram_auth1"));
        // The code is read with no token, as the program's own server would read it, for clientId
        // 1.
        JSONObject info = me.post(null, "ztb-appserver/third/getAuthorizeInfo", "clientId", "1", "code", phone.getString("code"));
        assertEquals(me.phone, info.getJSONObject("data").getString("phone"));
        // A second read of the same code is refused, so a consent code serves only once.
        assertEquals("授权码无效或已过期", me.post(null, "ztb-appserver/third/getAuthorizeInfo", "clientId", "1",
                "code", phone.getString("code")).getString("msg"));

        // Another kind for the same app asks again; a refusal answers so and keeps nothing.
        MiniFixture.freshTapGuard();
        // The phone grant above does not cover user info, so this asks again.
        bridge.getUserInfo("{}", "cb_2");
        driver.settle(300);
        driver.click("拒绝");
        driver.settle(300);
        assertEquals("用户拒绝", MiniProgramTest.answer(page, "cb_2").getString("errMsg"));
        // The key for this kind stays empty after the refusal, because nothing is stored.
        assertEquals("", SpUtils.getString(driver.app(), "sp_miniprogram_auth4"));

        // The same kind for another app asks again.
        driver.back();
        driver.settle(500);
        page = open("发票查验");
        // The guard is cleared before every call that ends in a tap, so the memory of the earlier
        // tap cannot affect this one.
        MiniFixture.freshTapGuard();
        bridge(page).getPhoneNumber("{}", "cb_3");
        driver.settle(300);
        assertNotNull(driver.find("你的手机号"));
    }

    @Test
    public void anUnverifiedUserIsSentToVerifyAndAnOrganisationAppNeedsMembership() throws Exception {
        // With no real name the fixture skips the operator check, so this user stays unverified.
        MiniFixture me = new MiniFixture(server, "13700000002", null, null);
        me.onThePhone(driver.app(), "");
        ShadowWebView page = open("电子签约");
        bridge(page).getUserInfo("{}", "cb_1");
        driver.settle(300);
        assertEquals("用户未实名", MiniProgramTest.answer(page, "cb_1").getString("errMsg"));
        assertNotNull(driver.find("请先完成实名认证"));
        // The server refuses the same authorisation on its own, not only the app's dialog.
        assertEquals("请先完成实名认证", me.call("ztb-appserver/third/authorize", "authType", "personInfo",
                "clientId", "1").getString("msg"));

        // Cancelling the prompt and going back returns to the app centre, where the organisation's
        // app is tried next.
        driver.click("取消");
        driver.back();
        driver.settle(500);
        MiniFixture.freshTapGuard();
        driver.click("企业办事");
        driver.settle(1000);
        // The user was given no organisation (orgId ""), so the app stays on the list and shows
        // this message.
        assertNotNull(driver.find("需要您加入企业后才可以使用"));
        assertEquals(MiniProgramListActivity.class, driver.current().getClass());
    }

    @Test
    public void aNewerUniAppVersionIsFetchedAgain() throws Exception {
        MiniFixture me = new MiniFixture(server, "13700000003", "周版本", "11010119870606060");
        me.onThePhone(driver.app(), "");
        // This looks up the server's record, whose id the back office needs for the version
        // change.
        JSONObject app = MiniProgramTest.app(me, "电子发票助手");
        String appId = app.getString("appId");
        driver.launch();
        driver.settle(1500);
        openUni();
        assertEquals("1.0.0", DCUniMPSDK.getInstance().getAppVersionInfo(appId).getString("name"));
        // The program is closed in the runtime before it is reopened, so the second open has to go
        // through the version check again.
        close(appId);

        // data() throws unless the server answers code 200, so a failed version change stops the
        // test here.
        me.data("ztb-manager/serviceconfig/updateServiceVersion", "id", app.getString("id"), "version", "1.1.0");
        // Going back from the app centre leaves the user at home, where openUni starts.
        driver.back();
        driver.settle(500);
        openUni();
        // 1.1.0 here shows that the newer version was downloaded again rather than the cached
        // 1.0.0 being reused.
        assertEquals("1.1.0", DCUniMPSDK.getInstance().getAppVersionInfo(appId).getString("name"));
        close(appId);
    }

    /** From home: the app centre, then the uni-app (fetched when missing or older, then opened). */
    private void openUni() throws Exception {
        MiniFixture.freshTapGuard();
        driver.click("更多");
        driver.settle(1500);
        MiniFixture.freshTapGuard();
        driver.click("电子发票助手");
        // The longer settle leaves time to download, release and open the program.
        driver.settle(3000);
        assertEquals(MiniProgramListActivity.class, driver.current().getClass());
    }

    /**
     * This invokes the capsule callback that the host gave the SDK, as though the program's close
     * button had been pressed.
     */
    private static void close(String appId) throws Exception {
        ((IDCUniMPOnCapsuleCloseButtontCallBack) MiniProgramTest.sdk("capsuleCallBack")).closeButtonClicked(appId);
    }

    /** Opens a web app from the app centre (launching the app first when it is not running). */
    private ShadowWebView open(String name) throws Exception {
        // After a back from a web page the app is still on the app centre, so only the first open
        // launches and navigates.
        if (driver.current() == null) {
            driver.launch();
            driver.settle(1500);
            driver.click("更多");
            driver.settle(1500);
        }
        MiniFixture.freshTapGuard();
        driver.click(name);
        driver.settle(1000);
        assertEquals(MiniProgramWebActivity.class, driver.current().getClass());
        // No dialog on opening shows that consent is asked only when the page calls the bridge.
        assertNull(driver.showingDialog());
        MiniFixture.freshTapGuard(); // the page's tap comes later
        return shadowOf((BridgeWebView) driver.find("webView"));
    }

    /**
     * This is the Java object that the page reaches under the JavaScript name
     * WebViewJavascriptBridge.
     */
    private static MiniProgramWebViewBridge bridge(ShadowWebView page) {
        return (MiniProgramWebViewBridge) page.getJavascriptInterface("WebViewJavascriptBridge");
    }
}
