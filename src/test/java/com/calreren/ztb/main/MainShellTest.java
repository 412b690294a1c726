/*
 * Checks MainActivity's tab switching against a local Server. Each test signs in, launches the app
 * and settles, then acts through tab clicks, back presses, EventBus posts or server data, and
 * checks which tab's fragment is showing. assertShown ties one tab index to three things at once:
 * the fragment tag in TABS, that fragment's added and hidden state, and the selected state of the
 * matching tab view. The Server is started once for the class, and the app is closed after each
 * test.
 */
package com.calreren.ztb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calreren.ztb.AppDriver;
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
import java.time.LocalDate;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import ztbserver.Server;

/**
 * The home shell after sign-in: its tabs are shown and hidden, the tab events switch them,
 * and back pressed twice leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Fragment tags in tab order 0 to 3; assertShown relies on this order matching the id array it
     * picks the tab view from.
     */
    private static final String[] TABS = {"/main/HomeFragment", "/main/HomeOrgFragment", "/main/MessageFragment", "/my/MyFragment"};

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private static Server server;

    private Session session;

    @Before
    public void signIn() throws Exception {
        session = Session.signIn(server, driver.app(), Session.newPhone());
    }

    @BeforeClass
    public static void startServer() {
        server = Server.start(Server.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void end() {
        Session.closeApp(driver);
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        driver.launch();
        driver.settle(1000);
        assertEquals(MainActivity.class, driver.current().getClass());
        // The app is the newest version: no update prompt.
        assertNull(driver.showingDialog());
        assertShown(0);
        // These are parallel arrays: clicking ids[i] must show tab tabs[i], so the loop visits the
        // org, message and me tabs and ends back on home.
        String[] ids = {"tab_org", "tab_message", "tab_my", "tab_home"};
        int[] tabs = {1, 2, 3, 0};
        for (int i = 0; i < ids.length; i++) {
            driver.click(ids[i]);
            driver.settle(300);
            assertShown(tabs[i]);
        }

        driver.back();
        driver.settle(100);
        assertEquals(MainActivity.class, driver.current().getClass());
        // The first back press only shows this toast and keeps MainActivity open.
        assertEquals("再按一次退出程序", Session.toastText());
        driver.back();
        driver.settle(100);
        // After the second press the driver has no current activity, which means the app has left.
        assertNull(driver.current());
    }

    @Test
    public void tabEventsSelectMeAndMessages() {
        driver.launch();
        driver.settle(1000);
        // MainActivity listens on the default EventBus, so posting the event directly tests the
        // tab switch without any click.
        EventBus.getDefault().post(new EventMessage("main_select_my", null));
        driver.settle(200);
        assertShown(3);
        EventBus.getDefault().post(new EventMessage("main_select_message", null));
        driver.settle(200);
        assertShown(2);
    }

    @Test
    public void expiringAuthorisationOffersItsRenewal() throws Exception {
        // An organisation whose main manager (this user) is authorised for three more days.
        Session.post("ztb-manager/org/createOrg", null, "managerPhone", session.phone, "orgName", "测试科技有限公司",
                "orgCode", "91110000MA00000001", "mainManagerExpire", LocalDate.now().plusDays(3).toString());
        // The organisation is created before launch so that it already exists on the server when
        // the app loads; LocalDate.toString gives the ISO year-month-day form.
        driver.launch();
        driver.settle(1500);
        assertNotNull(driver.find("以下组织授权即将到期，请及时更新"));
        assertNotNull(driver.find("主管理员授权即将到期"));
        driver.click("测试科技有限公司");
        driver.settle(1000);
        // Tapping the organisation's name closes the dialog and opens the renewal screen with
        // fromType "01".
        assertNull(driver.showingDialog());
        assertEquals("com.calreren.ztb.org.mvp.view.activity.OrgUpdateAuthActivity", driver.current().getClass().getName());
        assertEquals("01", driver.current().getIntent().getStringExtra("fromType"));
    }

    /** The tab's page is the one showing; the others that were opened are hidden. */
    private void assertShown(int tab) {
        FragmentActivity main = (FragmentActivity) driver.current();
        for (int i = 0; i < TABS.length; i++) {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(TABS[i]);
            if (i == tab) {
                // The selected tab's fragment must exist, be added and not be hidden.
                assertTrue(TABS[i] + " shown", page != null && page.isAdded() && !page.isHidden());
            } else if (page != null) {
                // Tabs that were never opened have no fragment and are skipped; the ones that were
                // opened must be hidden.
                assertTrue(TABS[i] + " hidden", page.isHidden());
            }
        }
        // The inline id array is in the same order as TABS, so tab picks the matching tab view,
        // and that view must be selected.
        assertTrue(main.findViewById(new int[]{R.id.tab_home, R.id.tab_org, R.id.tab_message, R.id.tab_my}[tab]).isSelected());
    }
}
