package com.calreren.ztb.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import java.time.LocalDate;

import ztbserver.Server;

/**
 * The certificate rules that catch faults: PIN format, confirmation and strength, wrong PINs
 * counted up to a lock, an order that stays unpaid until its provider pays the right amount, the
 * price that follows the chosen type and package, renewals, and the free certificate once.
 */
@RunWith(RobolectricTestRunner.class)
public class CertRulesTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private CertFixture me;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
        me = new CertFixture(server, "张证书", "11010119800101010");
    }

    @After
    public void end() {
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
        ARouter.getInstance().build("/cert/ModifyPasswordActivity").withInt("fromType", 1).withInt("status", 1).navigation();
        driver.settle(800);
        driver.type("codeInputView", "13579");
        driver.click("btn_confirm");
        assertEquals("请输入6位证书密码", CertFixture.toast());
        driver.type("codeInputView", "135790");
        driver.settle(800);
        driver.type("codeInputView", "135791");
        driver.click("btn_confirm");
        assertEquals("两次密码不一致，请重新输入！", CertFixture.toast());
        assertEquals("", String.valueOf(((android.widget.TextView) driver.find("codeInputView")).getText()));
        driver.back();
        driver.settle(800);
        driver.type("codeInputView", "123456");
        driver.settle(800);
        driver.type("codeInputView", "123456");
        driver.click("btn_confirm");
        driver.settle(1000);
        assertNotNull(driver.find("证书密码过于简单，请勿使用连续或重复的数字"));
        assertEquals("00", me.call("ztb-appserver/appUser/getUserInfo").getJSONObject("data").getString("isHavePinCode"));
        assertEquals("证书密码格式有误", me.call("ztb-appserver/appUser/setPinCode", "pinCode", "135790").getString("msg"));
    }

    @Test
    public void wrongPinsAreCountedAndTheFifthLocksUntilAnSmsReset() throws Exception {
        me.call("ztb-appserver/appUser/setPinCode", "pinCode", CertPasswordTest.md5("135790"));
        for (int i = 0; i < 4; i++) {
            assertEquals("02", CertPasswordTest.verify(me, "000001"));
        }
        // The fifth wrong one, here as the old PIN of a change, locks it.
        assertEquals("证书密码错误次数过多，已锁定30分钟，可通过忘记密码重置", me.call("ztb-appserver/appUser/updatePinCode",
                "pinCode", CertPasswordTest.md5("246810"), "oldPinCode", CertPasswordTest.md5("111112")).getString("msg"));
        assertEquals("03", CertPasswordTest.verify(me, "135790")); // locked, the right PIN too
        JSONObject sms = me.call("blade-resource/sms/endpoint/ztb-send-user-message").getJSONObject("data");
        String modifyId = me.call("blade-resource/sms/endpoint/ztb-validate-message", "smsId", sms.getString("smsId"),
                "smsCode", server.latestSmsCode(me.phone)).getJSONObject("data").getString("smsValidateResultId");
        assertEquals(200, me.call("ztb-appserver/appUser/resetPinCode", "pinCode", CertPasswordTest.md5("246810"), "modifyId", modifyId).getInt("code"));
        assertEquals("01", CertPasswordTest.verify(me, "246810"));
        assertEquals(400, me.call("ztb-appserver/appUser/resetPinCode", "pinCode", CertPasswordTest.md5("802468"), "modifyId", modifyId).getInt("code"));
    }

    @Test
    public void anUnpaidOrderStaysUnpaidUntilItsProviderPaysTheRightAmount() throws Exception {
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
        ZTBPayment.setTestResult(ZTBPayment.TestResult.UNKNOWN);
        driver.click("confirmButton");
        driver.settle(3600);
        driver.click("确认购买");
        driver.settle(1500);
        assertEquals("支付失败", CertFixture.toast()); // the app asked the server, which has no payment
        assertEquals(ConfirmOrderActivity.class, driver.current().getClass());

        String order = me.orders().getJSONObject(0).getString("outTradeNo");
        assertEquals("支付金额与订单不符", me.providerPaid(order, "4.98").getString("msg"));
        assertEquals("00", me.call("ztb-appserver/payment/getOrderResult", "outTradeNo", order).getJSONObject("data").getString("payStatus"));
        assertEquals(0, me.list("ztb-appserver/cert/listOrgCert", "orgId", org).length());
        assertEquals(200, me.providerPaid(order, "498.00").getInt("code"));
        assertEquals(200, me.providerPaid(order, "498.00").getInt("code")); // told twice, issued once
        assertEquals(1, me.list("ztb-appserver/cert/listCertRecord", "orgId", org, "caType", "01", "platformCode", "P0002").length());
    }

    @Test
    public void thePriceFollowsTheChosenTypeAndPackage() throws Exception {
        String org = me.createOrg("星河科技有限公司", "91310000MA1XH0101A");
        me.onThePhone(driver.app(), org);
        driver.launch();
        openPay(org, "星河科技有限公司", "P0003");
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
        assertEquals("所选套餐不适用于当前身份或平台", order(org, "01", "P0003", "PC0001", "198.00").getString("msg"));
        assertEquals("“工程建设招投标平台”仅支持办理企业证书",
                me.call("ztb-appserver/cert/listPriceType", "caType", "00", "platformCode", "P0003").getString("msg"));
    }

    @Test
    public void aRenewalStartsTheDayAfterTheCurrentPackageEnds() throws Exception {
        String bought = order("-1", "00", "P0002", "PC0001", "198.00").getJSONObject("data").getString("outTradeNo");
        me.providerPaid(bought, "198.00");
        LocalDate end = LocalDate.now().plusYears(1).minusDays(1);
        JSONObject amount = me.call("ztb-appserver/cert/calculateAmount", "caType", "00", "orgId", "-1",
                "platformCode", "P0002", "priceConfigId", "PC0002").getJSONObject("data");
        assertEquals(end.plusYears(2).toString(), amount.getString("calculateEndTime"));
        JSONObject query = me.call("ztb-appserver/payment/queryPayOrder", "platformCode", "P0002", "caType", "00",
                "priceType", "01").getJSONObject("data");
        assertEquals("01", query.getString("status"));
        assertTrue(query.getString("msg").contains(end.plusDays(1).toString()));
        me.providerPaid(order("-1", "00", "P0002", "PC0002", "358.00").getJSONObject("data").getString("outTradeNo"), "358.00");
        org.json.JSONArray records = me.list("ztb-appserver/cert/listCertRecord", "orgId", "-1", "caType", "00", "platformCode", "P0002");
        assertEquals("00", records.getJSONObject(0).getString("useStatus")); // the renewal, not started yet
        assertEquals("01", records.getJSONObject(1).getString("useStatus"));
    }

    @Test
    public void theFreeCertificateIsClaimedOnce() throws Exception {
        me.onThePhone(driver.app(), "");
        driver.launch();
        openPay("-1", "张证书", "P0001");
        assertNotNull(driver.find("是否免费领取"));
        driver.click("确定");
        driver.settle(1000);
        assertEquals("免费领取", text("payButton"));
        driver.click("payButton");
        driver.settle(1000);
        driver.click("confirmButton");
        driver.settle(6500);
        driver.click("confirmButton");
        driver.settle(1500);
        assertEquals(PaySuccessActivity.class, driver.current().getClass());
        assertEquals("个人证书体验90天", me.list("ztb-appserver/cert/listUserCert").getJSONObject(0).getString("productName"));
        assertEquals("您已在该平台办理过证书，不能再次免费领取", me.call("ztb-appserver/cert/freeClaim", "platformCode", "P0001",
                "certCode", "CA01").getString("msg"));
        assertEquals("00", me.call("ztb-appserver/cert/getPlatformHandleStatus", "platformCode", "P0001")
                .getJSONObject("data").getString("handleStatus"));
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
        return me.call("ztb-appserver/payment/submitOrder", "priceConfigId", priceConfigId, "platformCode", platform,
                "caType", caType, "orgId", orgId, "payMode", "01", "payAmount", amount,
                "certCode", "P0003".equals(platform) ? "CA02" : "CA01", "certPrice", amount, "invoiceFlag", "00");
    }
}
