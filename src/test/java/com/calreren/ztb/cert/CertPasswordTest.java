/*
 * Drives the app's certificate PIN screens under Robolectric against a locally started Server,
 * then checks both what the app shows (toasts, current activity, views) and what the server
 * recorded through CertFixture calls. Each test gets a fresh server from start, and end closes the
 * app before stopping that server. A test that stops the server itself also nulls the field, so
 * end skips a second stop. The helpers enterTwice, verify and md5 are shared: md5 hashes every PIN
 * the tests send straight to the server, both when seeding one and when checking one through
 * verify.
 */
package com.calreren.ztb.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.calreren.ztb.AppDriver;
import com.calreren.ztb.cert.mvp.view.activity.CertPasswordActivity;
import com.calreren.ztb.cert.mvp.view.activity.ModifyPasswordActivity;
import com.calreren.ztb.cert.mvp.view.activity.VerifyPasswordActivity;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyCodeActivity;
import com.codersun.fingerprintcompat.FingerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import app.common.PublicKeys;
import crypto.SignUtil;
import ztbserver.Server;

/**
 * The certificate PIN — set from the Me tab, changed after the old one is checked (a wrong
 * one shows the server's count), reset by an SMS code; fingerprint on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class CertPasswordTest {

    /**
     * Whatever the driver prints goes into an in-memory buffer that nothing reads, so test output
     * stays quiet.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    /**
     * Set anew in start for every test; null only after a test has stopped it on purpose.
     */
    private Server server;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        // The app is closed first, and the server is stopped only if the test has not already
        // stopped it and cleared the field.
        CertFixture.closeApp(driver);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void thePinIsSetChangedAndResetBySms() throws Exception {
        CertFixture me = new CertFixture(server, "张证书", "11010119800101010");
        me.onThePhone(driver.app(), "");
        driver.launch();
        driver.settle(1000);
        driver.click("我的");
        driver.settle(1000);
        driver.click("rlCertPassword");
        driver.settle(800);
        // The PIN goes in through the two-page entry; the prompt shown afterwards is then put off
        // with "以后再说", after which the app must be back on MainActivity.
        enterTwice("135790");
        driver.click("以后再说");
        driver.settle(300);
        assertEquals("密码设置成功", CertFixture.toast());
        assertEquals(MainActivity.class, driver.current().getClass());
        // The server's user info must now report the PIN as set ("01"), proving the app sent it
        // and not just showed the toast.
        assertEquals("01", me.call("ztb-appserver/appUser/getUserInfo").getJSONObject("data").getString("isHavePinCode"));

        // Switching to home and back reloads the Me tab before the PIN menu is opened again.
        driver.click("首页");
        driver.click("我的");
        driver.settle(1000);
        driver.click("rlCertPassword");
        driver.settle(800);
        driver.click("rlModifyPassword");
        driver.settle(800);
        driver.type("codeInputView", "111222");
        driver.settle(1000);
        // One wrong old PIN must show the remaining count the server returned: 4 tries left after
        // this first failure.
        assertNotNull(driver.find("证书密码错误，还可尝试4次"));
        driver.click("重试");
        // After the retry button clears the dialog, the correct old PIN opens
        // ModifyPasswordActivity.
        driver.type("codeInputView", "135790");
        driver.settle(1000);
        assertEquals(ModifyPasswordActivity.class, driver.current().getClass());
        enterTwice("246810");
        assertEquals("密码修改成功", CertFixture.toast());
        assertEquals(CertPasswordActivity.class, driver.current().getClass());

        driver.click("rlForgetPassword");
        driver.settle(1000);
        assertEquals(VerifyCodeActivity.class, driver.current().getClass());
        // The SMS code is read from the server's own record of the last code sent to this phone,
        // so the test types exactly what was issued.
        driver.type("codeInputView", server.latestSmsCode(me.phone));
        driver.settle(1000);
        enterTwice("802468");
        assertEquals("密码修改成功", CertFixture.toast());
        // After the SMS reset the new PIN verifies ("01") and the earlier changed PIN is refused
        // ("02"), so the reset really replaced it on the server.
        assertEquals("01", verify(me, "802468"));
        assertEquals("02", verify(me, "246810"));
    }

    @Test
    public void fingerprintIsTurnedOnAfterThePinAndOff() throws Exception {
        CertFixture me = new CertFixture(server, "张证书", "11010119800101010");
        // Seeds the PIN on the server directly, hashed as the app sends it, so this test starts
        // with a PIN already set.
        me.call("ztb-appserver/appUser/setPinCode", "pinCode", md5("135790"));
        me.onThePhone(driver.app(), "");
        driver.launch();
        // Opens the PIN menu by its route instead of through the Me tab.
        ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();
        driver.settle(800);
        // Kept so the test can check that verifying the PIN returns to this same activity
        // instance.
        Activity menu = driver.current();
        driver.click("switchFingerprint");
        driver.settle(800);
        assertEquals(VerifyPasswordActivity.class, driver.current().getClass());
        driver.type("codeInputView", "135790");
        driver.settle(1000);
        assertEquals(menu, driver.current());
        // Simulates a successful fingerprint touch, which completes the switch-on.
        FingerManager.touchSensor(true);
        driver.settle(1000);
        assertEquals("指纹开启成功", CertFixture.toast());
        assertTrue(((Switch) driver.find("switchFingerprint")).isChecked());
        // The server's fingerprintStatus must flip to "01" here and back to "00" after switching
        // off.
        assertEquals("01", me.call("ztb-appserver/appUser/getUserInfo").getJSONObject("data").getString("fingerprintStatus"));

        driver.click("switchFingerprint");
        driver.settle(300);
        // Switching off first asks for confirmation; only "确定" turns it off.
        assertNotNull(driver.find("确定关闭指纹验证？"));
        driver.click("确定");
        driver.settle(1000);
        assertEquals(false, ((Switch) driver.find("switchFingerprint")).isChecked());
        assertEquals("00", me.call("ztb-appserver/appUser/getUserInfo").getJSONObject("data").getString("fingerprintStatus"));
    }

    @Test
    public void thePinEntryWaitsForTheUserInfoInsteadOfCrashing() throws Exception {
        CertFixture me = new CertFixture(server, "张证书", "11010119800101010");
        me.onThePhone(driver.app(), "");
        // Stopping the server before launch makes the user-info request fail; tapping the PIN
        // entry must then leave MainActivity in place. The field is nulled so end does not stop it
        // again.
        server.stop();
        server = null;
        driver.launch();
        driver.settle(1000);
        driver.click("我的");
        driver.settle(1000);
        driver.click("rlCertPassword");
        driver.settle(500);
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    /** The PIN on the first page (which moves on by itself) and on the second, then confirmed. */
    private void enterTwice(String pin) {
        // The first page moves on by itself after six digits; the 800 ms settle lets the second
        // page appear before the same PIN is typed again.
        driver.type("codeInputView", pin);
        driver.settle(800);
        driver.type("codeInputView", pin);
        driver.click("btn_confirm");
        driver.settle(1500);
    }

    /** The server's verifyStatus for a PIN, sent the way the app signs it. */
    static String verify(CertFixture me, String pin) throws Exception {
        // One timestamp is used both as a parameter and inside the signed text, so the two match.
        String ts = String.valueOf(System.currentTimeMillis());
        // The signature covers verifyType, hashed PIN and timestamp joined by "&" (e.g.
        // "01&<md5>&<ts>"), made with SignUtil and PublicKeys.publicKey; the answer's
        // data.verifyStatus is returned.
        return me.call("ztb-appserver/appUser/verifyPinCode", "verifyType", "01", "verifyValue", md5(pin), "timestamp", ts,
                "sign", SignUtil.sign("01&" + md5(pin) + "&" + ts, PublicKeys.publicKey)).getJSONObject("data").getString("verifyStatus");
    }

    static String md5(String pin) {
        // AndroidUtilCode's MD5 of the PIN as a hex string.
        return EncryptUtils.encryptMD5ToString(pin);
    }
}
