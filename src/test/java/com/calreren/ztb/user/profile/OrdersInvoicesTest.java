/*
 * Runs the order centre's invoice screens and the invoice title list against a local server, with
 * the data set up straight through Account's HTTP calls. Each test starts a fresh server and signs
 * a phone in before the app launches, so the app opens signed in, and then begins on the profile
 * tab. tap pairs every click with a settle, so the screen has changed before the next assertion.
 * Setting the profile.verbose system property sends the driver's output, the latest toast and a
 * report after each tap to standard output.
 */
package com.calreren.ztb.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.user.mvp.view.activity.AddInvoiceTitleActivity;
import com.calreren.ztb.user.mvp.view.activity.InvoiceDetailActivity;
import com.calreren.ztb.user.mvp.view.activity.InvoiceTitleListActivity;
import com.calreren.ztb.user.mvp.view.activity.OrderCentreActivity;
import com.calreren.ztb.user.mvp.view.activity.SelectInvoiceActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ztbserver.Server;

/**
 * A user with a paid order issues its invoice with a saved title, sees it in the detail,
 * re-issues it with another title; invoice titles are added, edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersInvoicesTest {

    /**
     * The same property is read again in tap; without it, the driver writes into a buffer that
     * nothing reads.
     */
    private final AppDriver driver = new AppDriver(Boolean.getBoolean("profile.verbose") ? System.out : new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private Account account;

    @Before
    public void signIn() throws Exception {
        Screen.forgetEarlierScreens();
        server = Server.start(Server.DEFAULT_PORT);
        // Signing in must come before launch: Account.signIn saves the token and user info as the
        // app's session before the app starts.
        account = Account.signIn(server, driver.app(), "13900000803");
        driver.launch();
        driver.settle(800);
        driver.click("tab_my");
        driver.settle(800);
    }

    @After
    public void end() {
        // The finally block stops the server even if closing the screens throws, so the next test
        // can start one on the same port.
        try {
            Screen.close(driver);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private void tap(String target) {
        driver.click(target);
        driver.settle(600);
        if (Boolean.getBoolean("profile.verbose")) {
            System.out.println("> click " + target + " / toast: " + Screen.toast());
            driver.report();
        }
    }

    /** A paid order, and two saved titles: an organisation's and a person's. */
    private void paidOrderWithTwoSavedTitles() throws Exception {
        // buyCertificates gives one paid order and also verifies the user. The organisation title
        // carries a tax number and the personal one does not.
        account.buyCertificates(server, 1);
        account.call("ztb-appserver/invoiceTitle/addOrEdit", "invoiceTitle", "示例科技有限公司", "taxNumber", "91110000MA01ABCD1X",
                "invoiceType", "01", "invoiceLine", "p");
        account.call("ztb-appserver/invoiceTitle/addOrEdit", "invoiceTitle", "李雷", "invoiceType", "00", "invoiceLine", "p");
    }

    private void pickSavedTitle(String title) {
        tap("tvSelectTitle");
        // Waits up to five seconds for the title's text to appear in the list before tapping it.
        Screen.waitFor(driver, title, 5000);
        assertEquals(InvoiceTitleListActivity.class, driver.current().getClass());
        tap(title);
        assertEquals(SelectInvoiceActivity.class, driver.current().getClass());
    }

    @Test
    public void invoiceIssuedWithSavedTitleThenReissuedWithAnother() throws Exception {
        paidOrderWithTwoSavedTitles();
        tap("rlOrderCentre");
        assertEquals(OrderCentreActivity.class, driver.current().getClass());
        tap("开具发票");
        assertEquals("开具发票", Screen.text(driver, "tv_main_title"));
        pickSavedTitle("示例科技有限公司");
        assertEquals("示例科技有限公司", Screen.text(driver, "etOrgTitle"));
        driver.type("etEmail", "finance@example.com");
        tap("btnSubmit");
        driver.settle(800);
        assertEquals(OrderCentreActivity.class, driver.current().getClass());

        Screen.waitFor(driver, "查看发票", 5000);
        tap("查看发票");
        driver.settle(800);
        assertEquals(InvoiceDetailActivity.class, driver.current().getClass());
        assertEquals("示例科技有限公司", Screen.text(driver, "tvInvoiceTitle"));
        assertEquals("91110000MA01ABCD1X", Screen.text(driver, "tvTaxNumber"));
        // The first invoice number is kept so that the end of the test can show that re-issuing
        // gives a new number.
        String first = Screen.text(driver, "tvInvoiceNumber");
        assertEquals(View.VISIBLE, driver.find("llCheckPdf").getVisibility());

        // Opens the PDF and sends it to an address; the success toast is checked after submitting.
        tap("llCheckPdf");
        driver.settle(800);
        tap("tvSend");
        assertEquals("发送邮箱", Screen.text(driver, "tv_main_title"));
        driver.type("etEmail", "finance@example.com");
        tap("tvSubmit");
        assertEquals("操作成功", Screen.toast());
        driver.back();
        driver.settle(600);
        assertEquals(InvoiceDetailActivity.class, driver.current().getClass());

        tap("tvApply");
        assertEquals("换开发票", Screen.text(driver, "tv_main_title"));
        pickSavedTitle("李雷");
        assertEquals("李雷", Screen.text(driver, "etPersonTitle"));
        driver.type("etEmail", "li.lei@example.com");
        tap("btnSubmit");
        driver.settle(800);
        assertEquals("the detail of the voided invoice is closed too", OrderCentreActivity.class, driver.current().getClass());

        Screen.pause(driver);
        Screen.waitFor(driver, "查看发票", 5000);
        tap("查看发票");
        driver.settle(800);
        assertEquals("李雷", Screen.text(driver, "tvInvoiceTitle"));
        assertNotEquals(first, Screen.text(driver, "tvInvoiceNumber"));
        // The personal title has no tax number, so its row is hidden in the new detail.
        assertEquals(View.GONE, driver.find("llTaxNumber").getVisibility());
    }

    @Test
    public void anOrganisationTitleTypedAfterAPersonalOneIsPickedIsLookedUp() throws Exception {
        paidOrderWithTwoSavedTitles();
        tap("rlOrderCentre");
        tap("开具发票");
        pickSavedTitle("李雷");
        // After the personal title is picked, switching to the organisation form and typing part
        // of a name should bring up the saved organisation title as a suggestion within the
        // two-second settle.
        tap("tvOrg");
        driver.type("etOrgTitle", "示例");
        driver.settle(2000);
        assertNotNull(driver.find("示例科技有限公司"));
    }

    @Test
    public void titlesAreAddedEditedAndDeleted() throws Exception {
        tap("llHeader");
        tap("rlInvoiceTitle");
        assertEquals(InvoiceTitleListActivity.class, driver.current().getClass());
        // This test creates no titles, so the list starts empty.
        assertEquals(View.VISIBLE, driver.find("emptyView").getVisibility());

        tap("btnAdd");
        assertEquals(AddInvoiceTitleActivity.class, driver.current().getClass());
        driver.type("etOrgTitle", "示例科技有限公司");
        tap("btnSubmit");
        assertEquals("请填写单位税号", Screen.toast());
        // The tax number is typed in lower case; the list below shows it in upper case.
        driver.type("etTaxNumber", "91110000ma01abcd1x");
        Screen.pause(driver);
        tap("btnSubmit");
        driver.settle(600);
        assertEquals(InvoiceTitleListActivity.class, driver.current().getClass());
        assertNotNull(driver.find("91110000MA01ABCD1X"));

        tap("btnAdd");
        driver.settle(1500);
        // A second add form takes part of the saved name. Picking the suggestion fills in its tax
        // number, and back then leaves without saving.
        driver.type("etOrgTitle", "示例");
        driver.settle(2000);
        tap("示例科技有限公司");
        assertEquals("a suggested title fills the form", "91110000MA01ABCD1X", Screen.text(driver, "etTaxNumber"));
        driver.back();
        driver.settle(600);

        // Only one title exists, so rlEdit opens it. Renaming replaces it in the list instead of
        // adding another.
        tap("rlEdit");
        assertEquals("修改发票抬头", Screen.text(driver, "tv_main_title"));
        driver.type("etOrgTitle", "示例网络科技有限公司");
        tap("btnSubmit");
        driver.settle(600);
        assertNotNull(driver.find("示例网络科技有限公司"));
        assertNull(driver.find("示例科技有限公司"));

        tap("rlEdit");
        // Deleting goes through the form's cancel button and a confirmation. The server's list,
        // asked for with an empty invoiceLine, must then be empty too.
        tap("btnCancel");
        tap("确定");
        driver.settle(600);
        assertEquals(InvoiceTitleListActivity.class, driver.current().getClass());
        assertEquals(View.VISIBLE, driver.find("emptyView").getVisibility());
        assertEquals(0, account.call("ztb-appserver/invoiceTitle/listTitle", "invoiceLine", "").getAsJsonArray().size());
    }
}
