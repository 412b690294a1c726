/*
 * Checks the certificate rules under Robolectric, each test on a fresh Server and a fresh
 * CertFixture user made in start. Rules are checked from both sides: through the app's screens
 * (toasts, labels, amounts) and by calling the server directly with inputs the app would not send.
 * openPay and pickPlatform reach the purchase screen with or without a preset platform, and order
 * submits an order straight to the server. The static payment result is reset in end because one
 * test switches it to UNKNOWN.
 */
package com.calreren.ztb.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.AppDriver;
import com.calreren.ztb.cert.mvp.view.activity.ConfirmOrderActivity;
import com.calreren.ztb.cert.mvp.view.activity.ModifyPasswordActivity;
import com.calreren.ztb.cert.mvp.view.activity.PaySuccessActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.payment.ZTBPayment;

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
 * The certificate rules that catch faults: PIN format, confirmation and strength, an order the
 * app leaves unpaid when the payment's outcome is unknown, the price that follows the chosen type
 * and package, and the free certificate once and on its own platform only.
 */
@RunWith(RobolectricTestRunner.class)
public class CertRulesTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    /**
     * Made in start for each test so it belongs to that test's server.
     */
    private CertFixture me;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
        me = new CertFixture(server, "张证书", "11010119800101010");
    }

    @After
    public void end() {
        // Restores the static payment default that anUnknownPaymentOutcomeLeavesTheOrderUnpaid
        // changes.
        ZTBPayment.setTestResult(ZTBPayment.TestResult.UNPAID);
        CertFixture.closeApp(driver);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aPinMustBeSixDigitsTypedTheSameTwiceAndNotAnEasyOne() throws Exception {
        me.onThePhone(driver.app(), "");
        driver.launch();
        // Opens the PIN-setting page directly by its route with the extras fromType 1 and status
        // 1.
        ARouter.getInstance().build("/cert/ModifyPasswordActivity").withInt("fromType", 1).withInt("status", 1).navigation();
        driver.settle(800);
        // Five digits are refused at confirm with the six-digit message.
        driver.type("codeInputView", "13579");
        driver.click("btn_confirm");
        assertEquals("请输入6位证书密码", CertFixture.toast());
        driver.type("codeInputView", "135790");
        driver.settle(800);
        // A second entry differing from the first is refused, and the entry box is emptied for
        // another try.
        driver.type("codeInputView", "135791");
        driver.click("btn_confirm");
        assertEquals("两次密码不一致，请重新输入！", CertFixture.toast());
        assertEquals("", String.valueOf(((android.widget.TextView) driver.find("codeInputView")).getText()));
        // Back returns to the first page so a new PIN can be entered from the start.
        driver.back();
        driver.settle(800);
        driver.type("codeInputView", "123456");
        driver.settle(800);
        driver.type("codeInputView", "123456");
        driver.click("btn_confirm");
        driver.settle(1000);
        // A run of consecutive digits is refused as too simple, and the server still reports no
        // PIN ("00").
        assertNotNull(driver.find("证书密码过于简单，请勿使用连续或重复的数字"));
        assertEquals("00", me.call("ztb-appserver/appUser/getUserInfo").getJSONObject("data").getString("isHavePinCode"));
        // The server also rejects a PIN sent unhashed, since the app sends the MD5 hex string.
        assertEquals("证书密码格式有误", me.call("ztb-appserver/appUser/setPinCode", "pinCode", "135790").getString("msg"));
    }

    @Test
    public void anUnknownPaymentOutcomeLeavesTheOrderUnpaid() throws Exception {
        String org = me.createOrg("星河科技有限公司", "91310000MA1XH0101A");
        me.onThePhone(driver.app(), org);
        driver.launch();
        openPay(org, "星河科技有限公司", "P0002");
        driver.click("payButton");
        driver.settle(1000);
        driver.click("confirmButton");
        driver.settle(6500);
        driver.click("confirmButton");
        driver.settle(1500);
        driver.click("agreementLayout");
        // With an UNKNOWN outcome the app asks the server, which has no payment for the order, so
        // the app reports failure and stays on the order screen.
        ZTBPayment.setTestResult(ZTBPayment.TestResult.UNKNOWN);
        driver.click("confirmButton");
        driver.settle(3600);
        driver.click("确认购买");
        driver.settle(1500);
        assertEquals("支付失败", CertFixture.toast()); // the app asked the server, which has no payment
        assertEquals(ConfirmOrderActivity.class, driver.current().getClass());
    }

    @Test
    public void thePriceFollowsTheChosenTypeAndPackage() throws Exception {
        String org = me.createOrg("星河科技有限公司", "91310000MA1XH0101A");
        me.onThePhone(driver.app(), org);
        driver.launch();
        // Opens on P0003 with the code also used as the platform's name.
        openPay(org, "星河科技有限公司", "P0003");
        // The default choice costs 498.00, the two-year choice 898.00, and the first count package
        // (20 uses) 100.00.
        assertEquals("498.00", text("amountText"));
        driver.click("企业证书2年");
        driver.settle(1000);
        assertEquals("898.00", text("amountText"));
        driver.click("次数套餐");
        driver.settle(1500);
        assertNotNull(driver.find("企业证书20次"));
        assertEquals("100.00", text("amountText"));
        assertNotNull(driver.find("1. 证书次包购买成功后立即生效，90天内有效，到期未使用次数自动作废。"));
        // The server takes only the catalogue price of a package for that identity and platform.
        assertEquals("套餐价格已变动，请重新下单", order(org, "01", "P0003", "PC0011", "1.00").getString("msg"));
        // A catalogue package that does not fit this identity and platform is refused even at its
        // own price of 198.00.
        assertEquals("所选套餐不适用于当前身份或平台", order(org, "01", "P0003", "PC0001", "198.00").getString("msg"));
        // caType "00" is refused on P0003 with the message that this platform handles only
        // enterprise certificates.
        assertEquals("“工程建设招投标平台”仅支持办理企业证书",
                me.call("ztb-appserver/cert/listPriceType", "caType", "00", "platformCode", "P0003").getString("msg"));
    }

    @Test
    public void theFreeCertificateIsClaimedOnce() throws Exception {
        me.onThePhone(driver.app(), "");
        driver.launch();
        // Opens with orgId "-1" and the user's own name on P0001, which first offers the free
        // claim.
        openPay("-1", "张证书", "P0001");
        assertNotNull(driver.find("是否免费领取"));
        driver.click("确定");
        driver.settle(1000);
        // After accepting, the button reads "免费领取" and the flow goes through both agreements to
        // PaySuccessActivity with no payment dialog.
        assertEquals("免费领取", text("payButton"));
        driver.click("payButton");
        driver.settle(1000);
        driver.click("confirmButton");
        driver.settle(6500);
        driver.click("confirmButton");
        driver.settle(1500);
        assertEquals(PaySuccessActivity.class, driver.current().getClass());
        assertEquals("个人证书体验90天", me.list("ztb-appserver/cert/listUserCert").getJSONObject(0).getString("productName"));
        // A second claim on the same platform is refused by the server.
        assertEquals("您已在该平台办理过证书，不能再次免费领取", me.call("ztb-appserver/cert/freeClaim", "platformCode", "P0001",
                "certCode", "CA01").getString("msg"));
        assertEquals("00", me.call("ztb-appserver/cert/getPlatformHandleStatus", "platformCode", "P0001")
                .getJSONObject("data").getString("handleStatus"));
    }

    @Test
    public void aPlatformChosenAfterTheFreeOneIsPaidFor() throws Exception {
        me.onThePhone(driver.app(), "");
        driver.launch();
        // No platform is given here, so it is chosen with the picker.
        ARouter.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", new OrgInfoBean("-1", "张证书", null))
                .navigation();
        driver.settle(1500);
        pickPlatform("公共资源交易平台");
        driver.click("确定"); // 是否免费领取
        driver.settle(1000);
        assertEquals("免费领取", text("payButton"));
        // Switching to another platform after accepting the free claim turns the button back to
        // "立即办理", priced at 198.00.
        pickPlatform("政府采购电子卖场");
        assertEquals("立即办理", text("payButton"));
        assertEquals("198.00", text("amountText"));
    }

    private void pickPlatform(String name) {
        // Opens the picker, taps the named platform, then confirms with "正确无误".
        driver.click("platformSelectLayout");
        driver.settle(1500);
        driver.click(name);
        driver.settle(300);
        driver.click("正确无误");
        driver.settle(1500);
    }

    private void openPay(String orgId, String orgName, String platformCode) {
        ARouter.getInstance().build("/cert/CertPayActivity")
                .withSerializable("orgInfo", new OrgInfoBean(orgId, orgName, null))
                .withSerializable("platform", new PlatformInfoBean(platformCode, platformCode))
                .navigation();
        driver.settle(1500);
    }

    private String text(String id) {
        return String.valueOf(((android.widget.TextView) driver.find(id)).getText());
    }

    private JSONObject order(String orgId, String caType, String platform, String priceConfigId, String amount) throws Exception {
        // Submits directly to submitOrder with payAmount and certPrice both set to amount;
        // certCode is CA02 for P0003 and CA01 otherwise.
        return me.call("ztb-appserver/payment/submitOrder", "priceConfigId", priceConfigId, "platformCode", platform,
                "caType", caType, "orgId", orgId, "payMode", "01", "payAmount", amount,
                "certCode", "P0003".equals(platform) ? "CA02" : "CA01", "certPrice", amount, "invoiceFlag", "00");
    }
}
