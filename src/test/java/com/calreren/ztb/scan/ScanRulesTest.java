/*
 * Checks how the scan flow handles failures, with each test run on a fresh local server and an app
 * driven under Robolectric. A fixture user is created and placed on the phone before launch, and a
 * platform code is requested from the server. The test then scans that code from the home screen
 * or picks it as a picture. Assertions combine what the app shows (toasts, screen text, the
 * current activity) with the outcome the server records for the code's actionId.
 */
package com.calreren.ztb.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.scan.mvp.view.activity.ScanActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ztbserver.Server;

/**
 * The scan rules: a wrong PIN, an expired code, codes the app does not know, leaving the identity
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanRulesTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        // Closing the app comes first, and the finally block stops the server even if closing
        // fails.
        try {
            ScanFixture.closeApp(driver);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void aWrongPinShowsTheTriesLeftAndARetryCanStillConfirm() throws Exception {
        ScanFixture me = new ScanFixture(server, "陈密码", "11010119800101020");
        me.orgWithCert("北辰建材有限公司", "91310000MA1YT0108A");
        me.onThePhone(driver.app());
        JSONObject code = me.platformCode("01");
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, code.getString("qrCode"));
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        // A PIN other than ScanFixture.PIN is refused: the screen reports four tries left and the
        // server's status for the code stays "01".
        ScanFixture.typePin(driver, "111222");
        String shown = ScanFixture.shown(driver);
        assertTrue(shown.contains("证书密码错误，还可尝试4次"));
        assertEquals("01", me.outcome(code.getString("actionId")).getString("status"));

        // Retrying with the right PIN moves the same code to status "02", so a wrong attempt does
        // not use up the code.
        driver.click("重试");
        driver.settle(500);
        ScanFixture.typePin(driver, ScanFixture.PIN);
        assertEquals("操作成功", ScanFixture.toast());
        assertEquals("02", me.outcome(code.getString("actionId")).getString("status"));
    }

    @Test
    public void expiredAndUnknownCodesAreRefusedOnTheScanScreen() throws Exception {
        ScanFixture me = new ScanFixture(server, "林过期", "11010119800101021");
        me.onThePhone(driver.app());
        JSONObject expiring = me.platformCode("01", "validSeconds", "1");
        // The second code carries type "08" with its own action name, which the app refuses when
        // it reads it, as the toast below shows.
        JSONObject unknown = me.platformCode("08", "actionName", "新业务");
        driver.launch();
        ScanFixture.idle(driver, 500);
        // The code asked for a validity of one second, so this 1200 ms wait lets it run out before
        // the scan.
        Thread.sleep(1200);

        ScanFixture.scanFromHome(driver, expiring.getString("qrCode"));
        assertEquals("二维码已过期，请在交易平台刷新二维码后重新扫码", ScanFixture.toast());
        assertEquals(ScanActivity.class, driver.current().getClass());
        // The expired scan stays on the scan screen, and the server marks the code "04".
        assertEquals("04", me.outcome(expiring.getString("actionId")).getString("status"));

        // pickPicture reads a code from a chosen image, so more codes can be tried from the same
        // scan screen.
        ScanFixture.pickPicture(driver, unknown.getString("qrCode"));
        assertEquals("无法识别二维码", ScanFixture.toast());
        assertEquals(ScanActivity.class, driver.current().getClass());

        // A plain link is refused with its own text added to the message, unlike the unknown
        // platform code, which gets a fixed message.
        ScanFixture.pickPicture(driver, "https://example.com/anything");
        assertEquals("无法识别该二维码：https://example.com/anything", ScanFixture.toast());
        assertEquals(ScanActivity.class, driver.current().getClass());
    }

    @Test
    public void leavingTheIdentityScreenCancelsTheCode() throws Exception {
        ScanFixture me = new ScanFixture(server, "黄取消", "11010119800101022");
        me.orgWithCert("南屿航运有限公司", "91310000MA1YT0109D");
        me.onThePhone(driver.app());
        JSONObject code = me.platformCode("03");
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, code.getString("qrCode"));
        // Pressing back on the identity screen, without confirming, is what cancels the code.
        driver.back();
        ScanFixture.idle(driver, 500);

        assertEquals(MainActivity.class, driver.current().getClass());
        JSONObject outcome = me.outcome(code.getString("actionId"));
        assertEquals("03", outcome.getString("status"));
        assertEquals("用户取消", outcome.getString("reason"));
        // A later lookup of the same code through getQrCodeInfo answers with the cancelled
        // message.
        assertEquals("该二维码已取消，请在交易平台刷新二维码", me.call("ztb-appserver/scan/getQrCodeInfo",
                "qrCode", code.getString("qrCode")).getString("msg"));
    }
}
