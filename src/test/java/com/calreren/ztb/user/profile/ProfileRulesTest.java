package com.calreren.ztb.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.mvp.view.activity.EditEmailActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ztbserver.Server;

/**
 * The rules of the profile, orders and invoices: e-mail validation, ID validity, feedback limits,
 * invoice titles, issuing and re-issuing, and order paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private Account account;

    private void start(int paidOrders) throws Exception {
        Screen.forgetEarlierScreens();
        System.setProperty("ztbserver.paidOrders", String.valueOf(paidOrders));
        try {
            server = Server.start(Server.DEFAULT_PORT);
        } finally {
            System.clearProperty("ztbserver.paidOrders");
        }
        account = Account.signIn(server, driver.app(), "13900000804");
    }

    @After
    public void end() {
        try {
            Screen.close(driver);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private static final String TITLE = "ztb-appserver/invoiceTitle/addOrEdit";

    private String title(String name, String tax, String type, String line, String... bank) throws Exception {
        return account.refusal(TITLE, "invoiceTitle", name, "taxNumber", tax, "invoiceType", type, "invoiceLine", line,
                "address", bank.length > 0 ? bank[0] : "", "telephoneNum", bank.length > 1 ? bank[1] : "",
                "bankName", bank.length > 2 ? bank[2] : "", "bankAccount", bank.length > 3 ? bank[3] : "");
    }

    @Test
    public void malformedEmailsAreRefusedAndTheOldOneKept() throws Exception {
        start(0);
        driver.launch();
        driver.settle(800);
        Screen.open(driver, "/my/EditEmailActivity");
        driver.click("tvSubmit");
        driver.settle(300);
        assertEquals("请输入电子邮箱", Screen.toast());
        driver.type("etEmail", "li.lei@example");
        Screen.pause(driver);
        driver.click("tvSubmit");
        driver.settle(1000);
        assertEquals(EditEmailActivity.class, driver.current().getClass());
        assertEquals("邮箱格式不正确", Screen.toast());
        assertEquals("", account.call("ztb-appserver/appUser/getUserInfo").getAsJsonObject().get("email").getAsString());

        String edit = "ztb-appserver/appUser/editUserInfo";
        for (String bad : new String[]{"a@b.c", "no-at-sign.example.com", "two@@example.com", "sp ace@example.com", "x@.com"}) {
            assertEquals(bad, "邮箱格式不正确", account.refusal(edit, "email", bad));
        }
        assertNull(account.refusal(edit, "email", "first.last+tag@mail.example.com"));
        assertEquals("请填写要修改的信息", account.refusal(edit, "email", "", "headPortrait", ""));
        assertEquals("头像文件不存在，请重新上传", account.refusal(edit, "headPortrait", "no-such-file"));
    }

    @Test
    public void idValidityAndFeedbackLimits() throws Exception {
        start(0);
        String card = "ztb-appserver/appUser/updateUserIdCard";
        assertEquals("证件已过有效期", account.refusal(card, "idCardExpireDate", "2020-01-01"));
        assertEquals("证件有效期格式不正确", account.refusal(card, "idCardExpireDate", "2030-02-30"));
        assertEquals("证件有效期格式不正确", account.refusal(card, "idCardExpireDate", "2030/01/01"));
        assertNull(account.refusal(card, "idCardExpireDate", "长期"));
        assertEquals("长期", account.call("ztb-appserver/appUser/getUserInfo").getAsJsonObject().get("idCardExpireDate").getAsString());

        String add = "blade-resource/feedback/add";
        assertEquals("意见或建议不少于10个字", account.refusal(add, "content", "太慢了", "fileId", ""));
        assertEquals("意见或建议最多50个字", account.refusal(add, "content", "很好".repeat(26), "fileId", ""));
        assertEquals("最多上传3张图片", account.refusal(add, "content", "页面显示不完整，请修复一下", "fileId", "a,b,c,d"));
        assertEquals("反馈图片不存在，请重新上传", account.refusal(add, "content", "页面显示不完整，请修复一下", "fileId", "nope"));
        assertEquals(0, account.call("blade-resource/feedback/list").getAsJsonArray().size());
    }

    @Test
    public void invoiceTitleRules() throws Exception {
        start(0);
        assertEquals("如需开具单位发票，请选择单位类型", title("李雷的公司", "", "00", "p"));
        assertEquals("请填写单位税号", title("示例科技有限公司", "", "01", "p"));
        assertEquals("单位税号格式不正确", title("示例科技有限公司", "91110000MA01ABCD", "01", "p"));
        assertEquals("单位税号格式不正确", title("示例科技有限公司", "91110000MA01ABCD1-", "01", "p"));
        assertEquals("增值税专用发票仅支持单位抬头", title("李雷", "", "00", "b"));
        assertEquals("增值税专用发票需填写注册地址、注册电话、开户银行和银行账号",
                title("示例科技有限公司", "91110000MA01ABCD1X", "01", "b", "北京市海淀区", "010-88886666", "示例银行"));
        assertEquals("银行账号格式不正确", title("示例科技有限公司", "91110000MA01ABCD1X", "01", "p", "", "", "示例银行", "62220200abc"));
        assertNull(title("示例科技有限公司", "91110000ma01abcd1x", "01", "p"));
        assertEquals("该发票抬头已存在", title("示例科技有限公司", "91110000MA01ABCD1X", "01", "p"));
        assertNull("the same name as a special title is another title",
                title("示例科技有限公司", "91110000MA01ABCD1X", "01", "b", "北京市海淀区", "010-88886666", "示例银行", "6222020012345678"));

        JsonArray saved = account.call("ztb-appserver/invoiceTitle/listTitle", "invoiceLine", "p").getAsJsonArray();
        assertEquals(1, saved.size());
        assertEquals("91110000MA01ABCD1X", saved.get(0).getAsJsonObject().get("taxNumber").getAsString());
        assertEquals("发票抬头不存在", account.refusal(TITLE, "id", "missing", "invoiceTitle", "李雷", "invoiceType", "00", "invoiceLine", "p"));
        assertEquals("发票抬头不存在", account.refusal("ztb-appserver/invoiceTitle/delete", "invoiceId", "missing"));
        assertEquals("unit titles whose name holds the typed text", 2,
                account.call("ztb-appserver/invoiceTitle/matchInvoiceTitle", "invoiceTitle", "示例科技").getAsJsonArray().size());
    }

    @Test
    public void invoicesAreIssuedOnceAndReissuedOnlyWhenIssued() throws Exception {
        start(1);
        String order = account.call("ztb-appserver/payment/listUserOrderForInvoice", "current", "1", "size", "20")
                .getAsJsonArray().get(0).getAsJsonObject().get("orderId").getAsString();
        String draw = "ztb-appserver/invoice/invoiceDraw/drawInvoice";
        String redraw = "ztb-appserver/invoice/invoiceDraw/reDrawInvoice";
        String[] person = {"orderId", order, "invoiceAmount", "198.00", "invoiceType", "00", "invoiceTitle", "李雷",
                "invoiceLine", "p", "email", "li.lei@example.com"};
        assertEquals("该订单暂未开具发票", account.refusal("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail", "orderId", order));
        assertEquals("该订单尚未开具发票，无法换开", account.refusal(redraw, person));
        assertEquals("发票金额与订单实付金额不一致", account.refusal(draw, with(person, "invoiceAmount", "98.00")));
        assertEquals("邮箱格式不正确", account.refusal(draw, with(person, "email", "li.lei")));
        assertEquals("订单不存在", account.refusal(draw, with(person, "orderId", "1")));
        assertNull(account.refusal(draw, person));
        assertEquals("该订单已开具发票，如需修改请换开发票", account.refusal(draw, person));

        String before = account.call("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail", "orderId", order)
                .getAsJsonObject().get("xmlUrl").getAsString();
        assertNull(account.refusal(redraw, with(person, "invoiceTitle", "韩梅梅")));
        String xml = new String(new URL(before).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue("the replaced invoice is voided", xml.contains("<Status>已作废</Status>"));
        assertEquals("韩梅梅", account.call("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail", "orderId", order)
                .getAsJsonObject().get("invoiceTitle").getAsString());
    }

    private static String[] with(String[] form, String key, String value) {
        String[] copy = form.clone();
        for (int i = 0; i < copy.length; i += 2) {
            if (copy[i].equals(key)) {
                copy[i + 1] = value;
            }
        }
        return copy;
    }

    @Test
    public void ordersArePagedTwentyAtATime() throws Exception {
        start(25);
        String list = "ztb-appserver/payment/listUserOrderForInvoice";
        assertEquals(5, account.call(list, "current", "2", "size", "20").getAsJsonArray().size());
        assertEquals(0, account.call(list, "current", "3", "size", "20").getAsJsonArray().size());
        assertEquals("页码不正确", account.refusal(list, "current", "0", "size", "20"));
        assertEquals("每页条数应在1到100之间", account.refusal(list, "current", "1", "size", "101"));
        JsonArray firstPage = account.call(list, "current", "1", "size", "20").getAsJsonArray();
        assertTrue("newest payment first", firstPage.get(0).getAsJsonObject().get("paymentTime").getAsString()
                .compareTo(firstPage.get(19).getAsJsonObject().get("paymentTime").getAsString()) > 0);

        driver.launch();
        driver.settle(800);
        Screen.open(driver, "/my/OrderCentreActivity");
        RecyclerView orders = ((ZTBLoadingRecyclerView) driver.find("recyclerView")).getRecyclerView();
        assertEquals(20, count(orders));
        orders.scrollToPosition(19);
        driver.settle(1500);
        assertEquals("the second page is added once the list's end is reached", 25, count(orders));
        orders.scrollToPosition(24);
        driver.settle(1000);
        assertEquals(25, count(orders));
    }

    @SuppressWarnings("unchecked")
    private static int count(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Object, ?>) list.getAdapter()).getData().size();
    }
}
