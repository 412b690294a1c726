/*
 * Runs the signed-in app under Robolectric against a local test server and checks two rules. The
 * first is that an empty or malformed e-mail is refused and the stored address stays empty. The
 * second is that 25 bought orders load as a page of 20, then a page of 5. Each test calls start
 * itself, so the order test can buy certificates on the server before the app launches. end always
 * closes the open screens and then stops the server.
 */
package com.calreren.ztb.user.profile;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.mvp.view.activity.EditEmailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import ztbserver.Server;

/**
 * The rules of the profile and orders: e-mail validation and order paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /**
     * Driver output goes to an in-memory stream, so runs stay quiet.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private Account account;

    /**
     * Screens left on the event bus are forgotten before the server starts, and the account signs
     * in before any launch.
     */
    private void start() throws Exception {
        Screen.forgetEarlierScreens();
        server = Server.start(Server.DEFAULT_PORT);
        account = Account.signIn(server, driver.app(), "13900000804");
    }

    @After
    public void end() {
        try {
            // The finally block stops the server even when closing the screens throws.
            Screen.close(driver);
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void malformedEmailsAreRefusedAndTheOldOneKept() throws Exception {
        start();
        driver.launch();
        driver.settle(800);
        Screen.open(driver, "/my/EditEmailActivity");
        driver.click("tvSubmit");
        driver.settle(300);
        // Submitting with the field empty must raise the empty-address toast before any format
        // check.
        assertEquals("请输入电子邮箱", Screen.toast());
        driver.type("etEmail", "li.lei@example");
        // The pause moves the clock past the click debounce, so the second tap on tvSubmit is not
        // swallowed.
        Screen.pause(driver);
        driver.click("tvSubmit");
        driver.settle(1000);
        assertEquals(EditEmailActivity.class, driver.current().getClass());
        assertEquals("邮箱格式不正确", Screen.toast());
        // The server still holds an empty e-mail, so the refused address was never sent.
        assertEquals("", account.call("ztb-appserver/appUser/getUserInfo").getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void ordersArePagedTwentyAtATime() throws Exception {
        start();
        account.buyCertificates(server, 25);
        driver.launch();
        driver.settle(800);
        Screen.open(driver, "/my/OrderCentreActivity");
        RecyclerView orders = ((ZTBLoadingRecyclerView) driver.find("recyclerView")).getRecyclerView();
        // The 25 orders show as 20 after the first load.
        assertEquals(20, count(orders));
        orders.scrollToPosition(19);
        driver.settle(1500);
        // Scrolling to index 19, the last of page one, triggers the next load: 20 + 5 = 25.
        assertEquals("the second page is added once the list's end is reached", 25, count(orders));
        orders.scrollToPosition(24);
        driver.settle(1000);
        // Reaching the end of the 25 loads nothing more.
        assertEquals(25, count(orders));
    }

    @SuppressWarnings("unchecked")
    private static int count(RecyclerView list) {
        // Counts the adapter's data list, that is the items loaded so far, not the rows laid out
        // on screen.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Object, ?>) list.getAdapter()).getData().size();
    }
}
