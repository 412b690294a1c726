/*
 * Each test runs one scanned action from start to finish against the local server. A ScanFixture
 * user is signed in, verified, given a PIN and either an organisation with a certificate or a
 * personal certificate and seal; the session is then written to the phone. Acting as the trading
 * platform, the test asks the server for a code, launches the app, scans the code's picture from
 * the home tab, picks an identity and types the PIN. It then checks the screen or toast, and reads
 * the result the platform would read through getQrCodeResult. Every test starts its own server and
 * closes the app before that server stops.
 */
package com.calreren.ztb.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.scan.bean.QrCodeActionBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;
import com.calreren.ztb.scan.mvp.view.activity.login.ScanLoginConfirmActivity;
import com.calreren.ztb.scan.mvp.view.activity.login.ScanLoginIdentityActivity;
import com.google.gson.Gson;
import com.calreren.ztb.scan.mvp.view.activity.message.ScanMessageSignIdentityActivity;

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

import ztbserver.Server;

/**
 * A code a trading platform shows is scanned from its picture, dispatched by its action,
 * confirmed as an identity with the certificate PIN, and done on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanConfirmTest {

    /**
     * The driver's log goes into an in-memory stream, so it is never printed.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void start() throws Exception {
        // Every test starts on the same fixed port, so the previous test's server must already be
        // stopped.
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        // The finally block stops the server even when closing the screens throws.
        try {
            ScanFixture.closeApp(driver);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void aLoginIsConfirmedAsTheOrganisationWithThePin() throws Exception {
        // With no SMS phone, the fixture signs in by one-click and adds the ID check digit to this
        // 17-digit stem. Each test uses its own name and stem.
        ScanFixture me = new ScanFixture(server, "李扫码", "11010119800101011");
        String orgId = me.orgWithCert("远山建设有限公司", "91310000MA1YT0101L");
        me.onThePhone(driver.app());
        // The extra name and value pairs after the action type are passed as they are to the
        // platform's createQrCode call.
        JSONObject code = me.platformCode("01", "needCert", "01");
        // The app is launched only after onThePhone, so it starts signed in as this test's user
        // and not as a user from an earlier test.
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, code.getString("qrCode"));
        assertEquals(ScanLoginIdentityActivity.class, driver.current().getClass());
        assertTrue(ScanFixture.shown(driver).contains("远山建设有限公司"));
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        // The PIN step shows the platform's name before any digits are typed.
        assertTrue(ScanFixture.shown(driver).contains("公共资源交易平台"));
        ScanFixture.typePin(driver, ScanFixture.PIN);

        assertEquals("操作成功", ScanFixture.toast());
        assertEquals(MainActivity.class, driver.current().getClass());
        // The platform's view of the code: status "02" and the organisation chosen in the app.
        JSONObject outcome = me.outcome(code.getString("actionId"));
        assertEquals("02", outcome.getString("status"));
        assertEquals(orgId, outcome.getString("orgId"));
        // dataType "01" lists the organisation's operation records, with the scan login first.
        JSONArray records = me.list("ztb-appserver/scan/listOperationRecord", "orgId", orgId, "dataType", "01");
        assertEquals("扫码登录", records.getJSONObject(0).getString("operationName"));
    }

    @Test
    public void aSealSignatureIsConfirmedAsThePersonAfterTheWarning() throws Exception {
        ScanFixture me = new ScanFixture(server, "王签章", "11010119800101012");
        // "-1" claims the certificate for the person alone, with no organisation, and personalSeal
        // then gives that person a seal.
        me.claimCert("-1");
        me.personalSeal();
        me.onThePhone(driver.app());
        JSONObject code = me.platformCode("03", "allowUserType", "00", "signOriVal", "投标文件摘要");
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, code.getString("qrCode"));
        // The personal identity is tapped, so no organisation is used. The outcome's userType "00"
        // checks this.
        driver.click("layoutPersonalItem");
        driver.click("btn_confirm");
        driver.settle(300);
        assertTrue(ScanFixture.shown(driver).contains("您已选择个人身份"));
        // The test lets 3.5 s pass after the warning appears before tapping 确认无误 on it.
        driver.settle(3500);
        driver.click("确认无误");
        ScanFixture.idle(driver, 500);
        ScanFixture.typePin(driver, ScanFixture.PIN);
        assertTrue(ScanFixture.shown(driver).contains("请前往交易平台完成签章操作"));
        driver.click("确定");
        driver.settle(500);

        assertEquals(MainActivity.class, driver.current().getClass());
        JSONObject outcome = me.outcome(code.getString("actionId"));
        assertEquals("02", outcome.getString("status"));
        assertEquals("00", outcome.getString("userType"));
        // The signature is checked only by its length, 44 characters, not by its content.
        assertEquals(44, outcome.getString("result").length());
    }

    @Test
    public void aRevocationTakesTheNamedPersonsFirstIdentity() throws Exception {
        ScanFixture me = new ScanFixture(server, "赵撤章", "11010119800101013");
        String orgId = me.orgWithCert("青禾科技有限公司", "91310000MA1YT0102P");
        me.onThePhone(driver.app());
        // The platform names the signer by the MD5 of the full ID number, check digit included.
        // The certificate serial passed here must come back in the result.
        JSONObject code = me.platformCode("04", "idNumberMD5", com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(me.idNumber),
                "signCertSn", "SN0001");
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, code.getString("qrCode"));
        // No identity is tapped. Confirm takes the one the screen starts on, which must be the
        // organisation, because the outcome's orgId is checked against it.
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        ScanFixture.typePin(driver, ScanFixture.PIN);

        assertEquals("操作成功", ScanFixture.toast());
        JSONObject outcome = me.outcome(code.getString("actionId"));
        assertEquals("02", outcome.getString("status"));
        assertEquals(orgId, outcome.getString("orgId"));
        assertTrue(outcome.getString("result").contains("SN0001"));
    }

    @Test
    public void whatIsEncryptedByScanIsDecryptedByScanOfTheSameIdentity() throws Exception {
        ScanFixture me = new ScanFixture(server, "钱加密", "11010119800101014");
        me.orgWithCert("白石咨询有限公司", "91310000MA1YT0103T");
        me.onThePhone(driver.app());
        JSONObject encrypt = me.platformCode("05", "signOriVal", "报价：壹佰万元整");
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, encrypt.getString("qrCode"));
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        ScanFixture.typePin(driver, ScanFixture.PIN);
        assertTrue(ScanFixture.shown(driver).contains("请在交易平台完成加密后续操作"));
        driver.click("确定");
        driver.settle(500);
        // The ciphertext the server gave back becomes the input of the decrypt code below.
        String sealed = me.outcome(encrypt.getString("actionId")).getString("result");

        JSONObject decrypt = me.platformCode("06", "signOriVal", sealed);
        // The second scan starts again from the home tab's scan button.
        ScanFixture.scanFromHome(driver, decrypt.getString("qrCode"));
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        ScanFixture.typePin(driver, ScanFixture.PIN);
        assertTrue(ScanFixture.shown(driver).contains("请前往交易平台确认解密结果"));
        // The round trip holds only if decryption uses the same identity that encrypted.
        assertEquals("报价：壹佰万元整", me.outcome(decrypt.getString("actionId")).getString("result"));
    }

    @Test
    public void aMessageIsSignedAsTheOrganisation() throws Exception {
        ScanFixture me = new ScanFixture(server, "孙签名", "11010119800101015");
        String orgId = me.orgWithCert("云栖物流有限公司", "91310000MA1YT0104X");
        me.onThePhone(driver.app());
        JSONObject code = me.platformCode("07", "signOriVal", "登录挑战 8842");
        driver.launch();
        ScanFixture.idle(driver, 500);

        ScanFixture.scanFromHome(driver, code.getString("qrCode"));
        // A message-signing code opens its own identity screen, not the login one.
        assertEquals(ScanMessageSignIdentityActivity.class, driver.current().getClass());
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        ScanFixture.typePin(driver, ScanFixture.PIN);

        assertEquals("操作成功", ScanFixture.toast());
        JSONObject outcome = me.outcome(code.getString("actionId"));
        assertEquals(orgId, outcome.getString("orgId"));
        assertEquals(44, outcome.getString("result").length());
    }

    @Test
    public void theFullPageConfirmationOpensByRouteAndConfirms() throws Exception {
        ScanFixture me = new ScanFixture(server, "蒋整页", "11010119800101027");
        String orgId = me.orgWithCert("丹霞文旅有限公司", "91310000MA1YT0112Q");
        me.onThePhone(driver.app());
        JSONObject code = me.platformCode("01", "needCert", "01");
        // The fixture's call does not check the answer's code. An error answer with no data fails
        // at getJSONObject.
        JSONObject info = me.call("ztb-appserver/scan/getQrCodeInfo", "qrCode", code.getString("qrCode"))
                .getJSONObject("data").getJSONObject("qrInfo");
        driver.launch();
        ScanFixture.idle(driver, 500);

        // Opening the route directly skips the scan and identity screens, so the test builds the
        // two extras those screens would pass. Gson's lenient parsing accepts the single-quoted
        // identity.
        ARouter.getInstance().build("/scan/ScanLoginConfirmActivity")
                .withSerializable("qrCodeInfo", new Gson().fromJson(info.toString(), QrCodeActionBean.class))
                .withSerializable("identity", new Gson().fromJson("{currentUserType:'01',orgId:'" + orgId
                        + "',orgName:'丹霞文旅有限公司',realName:'蒋整页'}", ScanIdentityListBean.class))
                .navigation();
        ScanFixture.idle(driver, 500);
        assertEquals(ScanLoginConfirmActivity.class, driver.current().getClass());
        // The certificate claimed by orgWithCert is shown on this page.
        assertTrue(ScanFixture.shown(driver).contains("企业证书体验90天"));
        driver.click("btn_confirm");
        ScanFixture.idle(driver, 500);
        ScanFixture.typePin(driver, ScanFixture.PIN);

        assertEquals(MainActivity.class, driver.current().getClass());
        assertEquals("02", me.outcome(code.getString("actionId")).getString("status"));
    }
}
