/*
 * Drives the signed-in app through its home tab against a local Server and checks the views the
 * tab builds from server data and where its taps lead. Each test signs in an account in @Before,
 * launches MainActivity through the AppDriver, and settles so that network answers reach the views
 * before anything is asserted. Several checks compare what is shown with what Session.call fetches
 * from the same server, so the expectations follow the server's data rather than fixed text. The
 * Server is shared by all tests of the class, and the app is closed after each test.
 */
package com.calreren.ztb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import utils.SpUtils;
import ztbserver.Server;

/**
 * The home tab loads its banner, app centre and notices from the server, walks a new user
 * through its guides once; its banner opens the advert's page and its shortcuts ask an
 * unauthenticated user to authenticate first.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The driver's printed output goes into an in-memory buffer that nothing reads, which keeps
     * the test output quiet.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private static Server server;
    private Session session;

    @Before
    public void signIn() throws Exception {
        // Signs in with the phone Session.newPhone returns, called anew for each test.
        session = Session.signIn(server, driver.app(), Session.newPhone());
    }

    @BeforeClass
    public static void startServer() {
        server = Server.start(Server.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        // Every test class here starts its server on Server.DEFAULT_PORT, so this one is stopped
        // once the class's tests are done.
        server.stop();
    }

    @After
    public void end() {
        // Closes the app the driver launched before the next test signs in.
        Session.closeApp(driver);
    }

    @Test
    public void homeShowsBannerAppsAndNoticesFromTheServer() throws Exception {
        driver.launch();
        // The 1500 ms of settling gives the banner, app and notice requests time to answer before
        // the views are checked.
        driver.settle(1500);
        assertEquals(MainActivity.class, driver.current().getClass());

        assertEquals(View.VISIBLE, view(R.id.banner).getVisibility());
        assertEquals(View.GONE, view(R.id.emptyBanner).getVisibility());
        // Three apps of the server's list, then "more".
        RecyclerView apps = (RecyclerView) view(R.id.appRecycler);
        assertEquals(4, apps.getAdapter().getItemCount());
        assertNotNull(driver.find("电子签约"));
        assertNotNull(driver.find("更多"));
        // The unread messages scroll in the notice bar, newest first.
        ViewFlipper flipper = (ViewFlipper) view(R.id.messageFlipper);
        assertEquals(View.VISIBLE, view(R.id.llNotice).getVisibility());
        // Three flipper children match the three unread messages a new account starts with, the
        // same count MessageTest's badge shows.
        assertEquals(3, flipper.getChildCount());
        // The server returns the newest notice first, and its text must be what the flipper's
        // first child shows.
        String newest = session.call("ztb-appserver/message/getNoticeMessage").getAsJsonObject().get("msgContent").getAsString();
        assertEquals(newest, ((TextView) flipper.getChildAt(0).findViewById(R.id.tv_top)).getText().toString());

        // Once everything is read the bar goes; the tab reloads when it is shown again.
        session.call("ztb-appserver/message/readAllMessage");
        // Switching to the message tab and back hides the home tab and shows it again, which is
        // what makes it pick up the new read state.
        driver.click("tab_message");
        driver.settle(500);
        driver.click("tab_home");
        driver.settle(1000);
        assertEquals(View.GONE, view(R.id.llNotice).getVisibility());
    }

    @Test
    public void bannerOpensItsPage() {
        driver.launch();
        driver.settle(1500);
        driver.click("iv_banner_img");
        driver.settle(500);
        assertEquals(PublicWebViewActivity.class, driver.current().getClass());
        // The url extra must be the link the server gives for the banner's advert.
        assertEquals("https://www.example.com/cert", driver.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void shortcutsAskForRealNameFirst() {
        driver.launch();
        driver.settle(1500);
        driver.click("ivCertManager");
        driver.settle(300);
        // The certificate shortcut shows the real-name prompt first, and the prompt's button leads
        // to the basic-info form, which is checked by its class name.
        assertNotNull(driver.find("请先完成实名认证"));
        driver.click("去认证");
        driver.settle(500);
        assertEquals("com.calreren.ztb.user.mvp.view.activity.BasicInfoCommitActivity", driver.current().getClass().getName());
        // Going back returns to the home tab so the second shortcut can be tapped; that shortcut
        // must reach the same form, and no prompt text is checked on the way.
        driver.back();
        driver.settle(500);
        driver.click("ivAuthentication");
        driver.settle(500);
        assertEquals("com.calreren.ztb.user.mvp.view.activity.BasicInfoCommitActivity", driver.current().getClass().getName());
    }

    @Test
    public void guidesRunOnceAndEndOnTheOrganisationTab() {
        driver.launch();
        driver.settle(1500);
        // The tips must appear in this order, and each one is dismissed with the same button
        // before the next is looked for.
        String[] tips = {"新手教程在这里", "先完成实名认证", "管理您的数字证书", "个人或所在组织", "创建或加入组织"};
        for (String tip : tips) {
            assertNotNull(tip, driver.find(tip));
            driver.click("我知道了");
            driver.settle(300);
        }
        assertNull(driver.find("我知道了"));
        // Dismissing the last tip stores sp_guide_home, and that stored flag is what keeps the
        // guides from running again after the restart below.
        assertTrue(SpUtils.getBoolean(driver.app(), "sp_guide_home"));

        driver.restart();
        driver.settle(1500);
        assertEquals(MainActivity.class, driver.current().getClass());
        assertNull(driver.find("我知道了"));
    }

    /**
     * Looks the id up in the current activity; a missing view gives null, and the caller's
     * getVisibility would then throw.
     */
    private View view(int id) {
        return driver.current().findViewById(id);
    }
}
