/*
 * Exercises the redeem-code screens under Robolectric against a local server that is started and
 * stopped around each test. Each test seeds an account through MiniFixture and has codes issued on
 * the server, then works through the app: openExchange walks from home to the exchange screen, and
 * enter types a code and taps exchange. Results are checked on screen and in toasts. Where the
 * effect lies on the server, its endpoints are called directly.
 */
package com.calreren.ztb.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.cdkey.mvp.view.activity.ExchangeCodeActivity;
import com.calreren.ztb.cdkey.mvp.view.activity.ExchangeCodeUseActivity;
import com.calreren.ztb.cdkey.mvp.view.activity.ExchangeRecordActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ztbserver.Server;

/**
 * Redeem codes. A code the back office issued for the user's organisation is entered,
 * used for that organisation (which then holds the certificate) and listed in the records; used
 * again it is refused. Then the rules: an unknown code, a personal code, an unverified user.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeTest {

    /**
     * The driver's log goes to an in-memory stream that nothing reads.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        // The finally block stops the server even when closing the app throws, which frees the
        // fixed port for the next test.
        try {
            MiniFixture.closeApp(driver);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCodeForTheOrganisationIsRedeemedListedAndThenRefused() throws Exception {
        MiniFixture me = new MiniFixture(server, "13700000008", "冯兑换", "11010119900909090");
        String org = me.createOrg("南山科技有限公司", "91310000MA1NS0909Y");
        me.onThePhone(driver.app(), org);
        // Takes the exchangeCode string of the first code issued for P0002 to this organisation.
        String code = me.issueCodes("P0002", "PC0011", org, 30).getJSONObject(0).getString("exchangeCode");
        openExchange();
        // The code is typed in four-character groups separated by spaces, with everything from
        // index 12 on in lower case, so the screen has to accept spaced and mixed-case input. The
        // substring calls need a code of at least 12 characters.
        enter(code.substring(0, 4) + " " + code.substring(4, 8) + " " + code.substring(8, 12) + " " + code.substring(12).toLowerCase());
        assertEquals(ExchangeCodeUseActivity.class, driver.current().getClass());
        assertNotNull(driver.find("企业证书1年"));
        assertNotNull(driver.find("仅限：政府采购电子卖场使用"));

        // The organisation is chosen in a list opened from layoutSelectOrg, and its name must then
        // show on the use screen.
        driver.click("layoutSelectOrg");
        driver.settle(1500);
        driver.click("南山科技有限公司");
        driver.settle(500);
        assertNotNull(driver.find("南山科技有限公司"));
        driver.click("btn_confirm");
        driver.settle(1500);
        assertNotNull(driver.find("兑换成功"));
        driver.click("确定");
        driver.settle(500);
        assertEquals(ExchangeCodeActivity.class, driver.current().getClass());
        // After success the screen returns to the exchange screen with an empty input.
        assertEquals("", ((EditText) driver.find("etExchangeCode")).getText().toString());
        // The server's own certificate list for the organisation confirms the redemption; only its
        // first entry is checked.
        JSONArray certs = me.call("ztb-appserver/cert/listOrgCert", "orgId", org).getJSONArray("data");
        assertEquals("政府采购电子卖场", certs.getJSONObject(0).getString("platformName"));

        driver.click("兑换记录");
        driver.settle(1500);
        assertEquals(ExchangeRecordActivity.class, driver.current().getClass());
        assertNotNull(driver.find("南山科技有限公司"));
        assertNotNull(driver.find("冯兑换"));
        driver.back();
        driver.settle(300);
        // The same code entered a second time is refused by toast.
        enter(code);
        assertEquals("该兑换码已被使用", driver.toastText());
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        MiniFixture me = new MiniFixture(server, "13700000009", "陈规则", "11010119911010100");
        String org = me.createOrg("北辰科技有限公司", "91310000MA1BC1010Z");
        me.onThePhone(driver.app(), org);
        openExchange();
        // Tapping exchange with nothing typed is refused by toast before any code is looked up.
        driver.click("btnExchange");
        assertEquals("请输入兑换码", driver.toastText());
        // A well-formed but unknown code is refused, and the screen stays on the exchange screen.
        enter("ABCD EFGH JKLM NPQR");
        assertEquals("兑换码不存在，请核对后重新输入", driver.toastText());
        assertEquals(ExchangeCodeActivity.class, driver.current().getClass());

        // A personal code goes to the account holder only.
        enter(me.issueCodes("P0001", "PC0001", "", 30).getJSONObject(0).getString("exchangeCode"));
        // The personal code opens the use screen with the account holder's own name already filled
        // in.
        assertEquals(ExchangeCodeUseActivity.class, driver.current().getClass());
        assertNotNull(driver.find("陈规则"));
        driver.click("layoutSelectOrg");
        driver.settle(300);
        // Trying to pick an organisation for a personal code only shows this notice.
        assertNotNull(driver.find("个人证书兑换码仅限账号持有人使用"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyFirst() throws Exception {
        // With no name and no id number, the account is left unverified.
        MiniFixture me = new MiniFixture(server, "13700000011", null, null);
        me.onThePhone(driver.app(), "");
        String code = me.issueCodes("P0001", "PC0001", "", 30).getJSONObject(0).getString("exchangeCode");
        openExchange();
        enter(code);
        assertNotNull(driver.find("请先完成实名认证后，方可使用兑换码功能"));
        // The server's getExchangeInfo answers with the same message the app shows for this
        // unverified account.
        assertEquals("请先完成实名认证后，方可使用兑换码功能",
                me.call("ztb-appserver/exchangeCode/getExchangeInfo", "exchangeCode", code).getString("msg"));
    }

    /** Home, the Me tab, 兑换码. */
    private void openExchange() {
        driver.launch();
        driver.settle(1500);
        driver.click("tab_my");
        driver.settle(1000);
        driver.click("llCDKey");
        driver.settle(1000);
        // Fails the test here if the Me-tab entry did not reach the exchange screen.
        assertEquals(ExchangeCodeActivity.class, driver.current().getClass());
    }

    private void enter(String code) throws Exception {
        // Called before each typed code, so every call of enter starts from the same tap-guard
        // state, whichever step came before it.
        MiniFixture.freshTapGuard();
        driver.type("etExchangeCode", code);
        driver.click("btnExchange");
        // The 1500 ms settle lets the exchange request finish before callers read the screen or
        // the toast.
        driver.settle(1500);
    }
}
