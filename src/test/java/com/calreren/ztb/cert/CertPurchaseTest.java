/*
 * Walks one organisation through a full certificate purchase under Robolectric against a locally
 * started Server. It checks the app's screens and toasts at each step and the server's order
 * records after each payment attempt. The payment outcome is a static value on ZTBPayment: the
 * test flips it from UNPAID to PAID, and end resets it so no later test inherits it. Only after
 * the test reports the provider's payment to the server does the certificate show up in the
 * manager's list, the detail screen and the order centre.
 */
package com.calreren.ztb.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.AppDriver;
import com.calreren.ztb.cert.mvp.view.activity.CertDetailActivity;
import com.calreren.ztb.cert.mvp.view.activity.CertManagerActivity;
import com.calreren.ztb.cert.mvp.view.activity.ConfirmOrderActivity;
import com.calreren.ztb.cert.mvp.view.activity.PaySuccessActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.payment.ZTBPayment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ztbserver.Server;

/**
 * Certificates — the manager's list, a purchase for the organisation through the two
 * agreements, confirm order and payment (unpaid, then paid), the handling records and the order
 * centre.
 */
@RunWith(RobolectricTestRunner.class)
public class CertPurchaseTest {

    /**
     * Driver output is written to an unread in-memory buffer.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
    }

    @After
    public void end() {
        // The payment result is static and outlives the test, so it is set back to the UNPAID
        // default before the app closes.
        ZTBPayment.setTestResult(ZTBPayment.TestResult.UNPAID);
        CertFixture.closeApp(driver);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void anOrganisationBuysACertificateThatIsListedOnlyOncePaid() throws Exception {
        CertFixture me = new CertFixture(server, "张证书", "11010119800101010");
        // The created organisation's id is what the app is signed in with and what the purchase
        // screen receives.
        String org = me.createOrg("星河科技有限公司", "91310000MA1XH0101A");
        me.onThePhone(driver.app(), org);
        driver.launch();
        driver.settle(1500);
        driver.click("ivCertManager");
        driver.settle(1500);
        assertNotNull(driver.find("星河科技有限公司"));
        // Before any purchase the manager lists the organisation but has no certificates ("暂无数据").
        assertNotNull(driver.find("暂无数据"));

        // Into the purchase with identity and platform given, as a scan's "buy" does.
        ARouter.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", new OrgInfoBean(org, "星河科技有限公司", null))
                .withSerializable("platform", new PlatformInfoBean("P0002", "政府采购电子卖场"))
                .navigation();
        driver.settle(1500);
        assertNotNull(driver.find("正在办理星河科技有限公司的企业证书"));
        driver.click("payButton");
        driver.settle(1000);
        driver.click("confirmButton"); // the authorisation letter
        // The long settle outlasts the CA agreement's countdown, before which its confirm button
        // does nothing.
        driver.settle(6500);
        driver.click("confirmButton"); // the CA agreement, once its countdown is over
        driver.settle(1500);
        assertEquals(ConfirmOrderActivity.class, driver.current().getClass());
        // The purchase agreement must be ticked before the order can be confirmed.
        driver.click("agreementLayout");
        pay();
        assertEquals("支付未完成", CertFixture.toast());
        assertEquals(ConfirmOrderActivity.class, driver.current().getClass());
        // With the UNPAID result the app stays on the order screen and the server's order remains
        // unpaid ("00").
        assertEquals("00", me.orders().getJSONObject(0).getString("payStatus"));

        ZTBPayment.setTestResult(ZTBPayment.TestResult.PAID);
        // Paying again submits a new order, so the newest one is at index 0 below and the earlier
        // one at index 1.
        pay();
        assertEquals(PaySuccessActivity.class, driver.current().getClass());
        JSONObject order = me.orders().getJSONObject(0);
        // The app's PAID result alone leaves the server's order unpaid; only the provider's notice
        // below settles it.
        assertEquals("00", order.getString("payStatus"));
        assertEquals("02", me.orders().getJSONObject(1).getString("payStatus")); // replaced, closed
        // Reports the provider's payment of 498.00 for the new order's trade number, which the
        // server accepts.
        assertEquals("success", me.providerPaid(order.getString("outTradeNo"), "498.00").getJSONObject("data").getString("result"));

        driver.click("btnContinue");
        driver.settle(500);
        assertEquals(CertManagerActivity.class, driver.current().getClass());
        // Opened again from home: the driver does not resume the uncovered screen.
        driver.back();
        driver.settle(500);
        driver.click("ivCertManager");
        driver.settle(1500);
        // Reopened after the provider's notice, the list now holds the certificate.
        assertNull(driver.find("暂无数据"));
        driver.click("政府采购电子卖场");
        driver.settle(1500);
        assertEquals(CertDetailActivity.class, driver.current().getClass());
        assertNotNull(driver.find("企业证书1年"));
        assertNotNull(driver.find("生效中"));
        // First page of the order centre, ten per page; the newest order heads it.
        JSONArray centre = me.list("ztb-appserver/payment/listUserOrderForInvoice", "current", "1", "size", "10");
        assertEquals("企业证书1年", centre.getJSONObject(0).getString("productName"));
        assertEquals("星河科技有限公司", centre.getJSONObject(0).getString("orgName"));
    }

    /** Confirms the order in the purchase dialog (its button waits three seconds). */
    private void pay() {
        driver.click("confirmButton");
        // Waits past the dialog button's three-second delay before "确认购买" can be tapped.
        driver.settle(3600);
        driver.click("确认购买");
        driver.settle(1500);
    }
}
