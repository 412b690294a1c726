package com.calreren.ztb.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.scan.mvp.view.activity.ScanActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;

import ztbserver.Server;

/**
 * The scan rules: a wrong PIN, an expired code, codes the app does not know, leaving the identity
 * screen, one person per code and one action per PIN check, and the record filters.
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
        ScanFixture.typePin(driver, "111222");
        String shown = ScanFixture.shown(driver);
        assertTrue(shown.contains("证书密码错误，还可尝试4次"));
        assertEquals("01", me.outcome(code.getString("actionId")).getString("status"));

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
        JSONObject unknown = me.platformCode("08", "actionName", "新业务");
        driver.launch();
        ScanFixture.idle(driver, 500);
        Thread.sleep(1200);

        ScanFixture.scanFromHome(driver, expiring.getString("qrCode"));
        assertEquals("二维码已过期，请在交易平台刷新二维码后重新扫码", ScanFixture.toast());
        assertEquals(ScanActivity.class, driver.current().getClass());
        assertEquals("04", me.outcome(expiring.getString("actionId")).getString("status"));

        ScanFixture.pickPicture(driver, unknown.getString("qrCode"));
        assertEquals("无法识别二维码", ScanFixture.toast());
        assertEquals(ScanActivity.class, driver.current().getClass());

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
        driver.back();
        ScanFixture.idle(driver, 500);

        assertEquals(MainActivity.class, driver.current().getClass());
        JSONObject outcome = me.outcome(code.getString("actionId"));
        assertEquals("03", outcome.getString("status"));
        assertEquals("用户取消", outcome.getString("reason"));
        assertEquals("该二维码已取消，请在交易平台刷新二维码", me.call("ztb-appserver/scan/getQrCodeInfo",
                "qrCode", code.getString("qrCode")).getString("msg"));
    }

    @Test
    public void oneScannerPerCodeOnePinCheckPerActionAndOnlyTheSealingIdentityDecrypts() throws Exception {
        ScanFixture me = new ScanFixture(server, "许规则", "11010119800101023");
        String orgId = me.orgWithCert("东篱农业有限公司", "91310000MA1YT0110J");
        ScanFixture other = new ScanFixture(server, "13900000024", "何旁人", "11010119800101024");
        JSONObject code = me.platformCode("05", "signOriVal", "机密");
        me.call("ztb-appserver/scan/getQrCodeInfo", "qrCode", code.getString("qrCode"));
        assertEquals("该二维码已被其他用户扫描，请在交易平台刷新二维码", other.call("ztb-appserver/scan/getQrCodeInfo",
                "qrCode", code.getString("qrCode")).getString("msg"));

        String verifyId = me.verifyId(ScanFixture.PIN);
        me.call("ztb-appserver/scan/confirmScan", "actionId", code.getString("actionId"), "userType", "01", "orgId", orgId);
        assertEquals(200, me.call("ztb-appserver/scan/confirmEncrypt", "actionId", code.getString("actionId"),
                "userType", "01", "orgId", orgId, "verifyId", verifyId).getInt("code"));
        JSONObject again = me.platformCode("01");
        me.call("ztb-appserver/scan/getQrCodeInfo", "qrCode", again.getString("qrCode"));
        assertEquals("身份校验已失效，请重新验证证书密码", me.call("ztb-appserver/scan/confirmLogin",
                "actionId", again.getString("actionId"), "userType", "01", "orgId", orgId, "verifyId", verifyId).getString("msg"));

        String sealed = me.outcome(code.getString("actionId")).getString("result");
        me.claimCert("-1");
        JSONObject decrypt = me.platformCode("06", "signOriVal", sealed);
        assertEquals("解密失败：密文不是当前身份的证书加密的", me.act(decrypt, "00", "-1", "confirmDecrypt").getString("msg"));
    }

    @Test
    public void theRecordsFollowEveryFilter() throws Exception {
        ScanFixture me = new ScanFixture(server, "罗筛选", "11010119800101025");
        String orgId = me.orgWithCert("西岭能源有限公司", "91310000MA1YT0111M");
        me.claimCert("-1");
        me.act(me.platformCode("01"), "01", orgId, "confirmLogin");
        me.act(me.platformCode("07", "signOriVal", "x"), "01", orgId, "confirmMessageSign");
        me.act(me.platformCode("01"), "00", "-1", "confirmLogin");
        String today = LocalDate.now().toString();
        String tomorrow = LocalDate.now().plusDays(1).toString();

        assertEquals(2, records(me, "orgId", orgId, "dataType", "01").length());
        assertEquals(1, records(me, "orgId", "", "dataType", "01").length());
        assertEquals("签名", records(me, "orgId", orgId, "dataType", "01", "operationType", "07")
                .getJSONObject(0).getString("operationName"));
        assertEquals(2, records(me, "orgId", orgId, "dataType", "01", "operationType", "01,07").length());
        assertEquals(0, records(me, "orgId", orgId, "dataType", "01", "platformCodes", "P0002").length());
        assertEquals(2, records(me, "orgId", orgId, "dataType", "01", "startTime", today, "endTime", today).length());
        assertEquals(0, records(me, "orgId", orgId, "dataType", "01", "startTime", tomorrow).length());
        assertEquals(1, records(me, "orgId", orgId, "dataType", "01", "keyword", "签名").length());
        assertEquals("扫码登录", records(me, "orgId", orgId, "dataType", "01", "current", "2", "size", "1")
                .getJSONObject(0).getString("operationName"));
        assertEquals(2, records(me, "orgId", orgId, "dataType", "00", "userIds", me.userId).length());
        assertEquals(0, records(me, "orgId", orgId, "dataType", "00", "userIds", "someone-else").length());

        ScanFixture member = new ScanFixture(server, "13900000026", "马成员", "11010119800101026");
        me.call("ztb-manager/org/addMember", "orgId", orgId, "phone", member.phone);
        assertEquals("仅企业管理员可查看企业的扫码记录", member.call("ztb-appserver/scan/listOperationRecord",
                "orgId", orgId, "dataType", "00").getString("msg"));
        assertEquals(0, records(member, "orgId", orgId, "dataType", "01").length());
    }

    private static JSONArray records(ScanFixture who, String... form) throws Exception {
        return who.list("ztb-appserver/scan/listOperationRecord", form);
    }
}
