/*
 * Drives the app under Robolectric against a local server to check three scan flows from end to
 * end. Each test builds a ScanFixture user on that server, places the user on the phone with
 * onThePhone, and only then calls driver.launch, so the fixture has to be ready before launch.
 * After each scan or click, ScanFixture.idle or frames lets the UI and network settle before the
 * test asserts on the current activity or the visible text. Server-side results are read back
 * through the fixture, such as a code's outcome looked up by its actionId.
 */
package com.calreren.ztb.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgReceiveInviteActivity;
import com.calreren.ztb.scan.mvp.view.activity.eid.ScanEIdConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.record.ScanOperationRecordActivity;
import com.calreren.ztb.scan.mvp.view.activity.record.ScanOperationSearchActivity;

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
 * Verifying an electronic business licence by scanning, the scan records with their
 * filter and search, and an organisation's invitation code scanned by someone to join.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanRecordsTest {

    /**
     * The driver's log goes into an in-memory buffer that nothing keeps a reference to, so the
     * output is dropped.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void start() throws Exception {
        // A new server is started before each test and stopped after it, so each test works
        // against its own server.
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        // The app is closed first, and finally still stops the server if closing throws; the null
        // check covers a start that failed before server was assigned.
        try {
            ScanFixture.closeApp(driver);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void theLicenceIsVerifiedByScanWithThePin() throws Exception {
        ScanFixture me = new ScanFixture(server, "周执照", "11010119800101016");
        me.orgWithCert("长风贸易有限公司", "91310000MA1YT01051");
        me.onThePhone(driver.app());
        // The code is requested before launch: its qrCode is what gets scanned, and its actionId
        // is later used to read the server's outcome.
        JSONObject code = me.platformCode("02");
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, code.getString("qrCode"));
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        // With no licence held yet, confirming the scan leads to the e-ID confirm screen rather
        // than straight to the PIN.
        assertEquals(ScanEIdConfirmActivity.class, driver.current().getClass());
        // no licence yet: certified through the licence mini program, with the code alone
        driver.click("立即认证");
        ScanFixture.idle(driver, 500);
        driver.click("tvRegister");
        ScanFixture.idle(driver, 500);
        // The authorisation for this certificate number is made on the server inside driver.away,
        // with an empty second argument.
        driver.away(() -> server.licenceHolderAuthorises("91310000MA1YT01051", ""));
        ScanFixture.idle(driver, 800);
        driver.click("确定");
        ScanFixture.idle(driver, 800);
        // The test comes back to the same confirm screen, which must now show the certificate
        // number.
        assertEquals(ScanEIdConfirmActivity.class, driver.current().getClass());
        assertTrue(ScanFixture.shown(driver).contains("91310000MA1YT01051"));
        driver.click("立即核验");
        ScanFixture.idle(driver, 500);
        // Typing the fixture's PIN completes the step, and the test expects a success toast and a
        // return to the main screen.
        ScanFixture.typePin(driver, ScanFixture.PIN);

        assertEquals("操作成功", ScanFixture.toast());
        assertEquals(MainActivity.class, driver.current().getClass());
        // The server's record of the action must hold status "02" and a result that names the
        // organisation.
        JSONObject outcome = me.outcome(code.getString("actionId"));
        assertEquals("02", outcome.getString("status"));
        assertTrue(outcome.getString("result").contains("长风贸易有限公司"));
    }

    @Test
    public void theRecordsAreFilteredByTypeAndSearched() throws Exception {
        ScanFixture me = new ScanFixture(server, "吴记录", "11010119800101017");
        String orgId = me.orgWithCert("松涛设计有限公司", "91310000MA1YT01064");
        // Two actions are completed through the fixture before the app starts, so the record list
        // has a login entry and an encryption entry to filter; each call must answer code 200.
        assertEquals(200, me.act(me.platformCode("01"), "01", orgId, "confirmLogin").getInt("code"));
        assertEquals(200, me.act(me.platformCode("05", "signOriVal", "明文"), "01", orgId, "confirmEncrypt").getInt("code"));
        me.onThePhone(driver.app());
        driver.launch();
        ScanFixture.idle(driver, 500);
        driver.click("我的");
        ScanFixture.idle(driver, 500);
        driver.click("rlRecord");
        ScanFixture.idle(driver, 500);
        assertEquals(ScanOperationRecordActivity.class, driver.current().getClass());
        String all = ScanFixture.shown(driver);
        assertTrue(all.contains("松涛设计有限公司") && all.contains("扫码登录") && all.contains("加密"));

        ((com.calreren.ztb.widget.ZTBTitleBar) driver.find("titleBar")).getRightImageView().performClick();
        // The title bar's right icon opens the filter panel, and frames renders it so the type
        // grid is laid out before its children are read.
        ScanFixture.frames(driver, 600);
        android.view.ViewGroup types = (android.view.ViewGroup) driver.find("grid_operation_type");
        for (int i = 0; i < types.getChildCount(); i++) {
            // Only the cell whose texts read "加密|" is clicked, which selects the encryption type
            // alone.
            if (ScanFixture.texts(types.getChildAt(i)).equals("加密|")) {
                types.getChildAt(i).performClick();
            }
        }
        driver.click("btn_confirm");
        // After confirming, frames and a zero-length idle let the filtered list load before its
        // text is read.
        ScanFixture.frames(driver, 1500);
        ScanFixture.idle(driver, 0);
        String filtered = ScanFixture.shown(driver);
        assertTrue(filtered.contains("加密"));
        // Only the encryption record remains, so the login record must be gone.
        assertFalse(filtered.contains("扫码登录"));

        driver.click("searchBar");
        ScanFixture.idle(driver, 500);
        assertEquals(ScanOperationSearchActivity.class, driver.current().getClass());
        // The search screen is not bound by the filter: typing "登录" brings back the login record
        // that the filter hid.
        driver.type("etSearch", "登录");
        ScanFixture.idle(driver, 500);
        assertTrue(ScanFixture.shown(driver).contains("扫码登录"));
    }

    @Test
    public void anInvitationCodeScannedOpensTheInvitation() throws Exception {
        ScanFixture inviter = new ScanFixture(server, "郑邀请", "11010119800101018");
        String orgId = inviter.orgWithCert("明湖电子有限公司", "91310000MA1YT01077");
        // The invitation payload is fetched from the server by the inviter and then scanned on the
        // joining user's phone.
        String invite = inviter.call("ztb-appserver/orgQr/getQrInfo", "orgId", orgId).getJSONObject("data").getString("qrInfo");
        ScanFixture me = new ScanFixture(server, "13900000019", "冯加入", "11010119800101019");
        me.onThePhone(driver.app());
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, invite);
        ScanFixture.idle(driver, 500);

        // Scanning an invitation opens the invitation screen without a confirm step, and the
        // screen shows the inviting organisation.
        assertEquals(OrgReceiveInviteActivity.class, driver.current().getClass());
        assertTrue(ScanFixture.shown(driver).contains("明湖电子有限公司"));
    }
}
