/*
 * Robolectric tests of the organisation tab, each run against a Server started on the default
 * port. Every test builds its users and organisations over HTTP through OrgHomeFixture and writes
 * one user's session into the app's preferences with onThePhone before launching the app, so the
 * tab reads that state on first show. Assertions then check the views together with the server's
 * answers or the stored preferences.
 */
package com.calreren.ztb.org.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import utils.SpUtils;
import ztbserver.Server;

/**
 * The organisation tab, my organisations (switch, delete), organisation info and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgHomeTest {

    /**
     * The driver's log goes to an in-memory buffer that no test reads, so nothing is printed.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private OrgHomeFixture fixture;

    @Before
    public void start() {
        server = Server.start(Server.DEFAULT_PORT);
        fixture = new OrgHomeFixture(server);
    }

    @After
    public void end() {
        // closeApp comes first so no activity is still open when the server stops; the null check
        // covers start throwing before server was assigned.
        OrgHomeFixture.closeApp(driver);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * OrgHomeFixture.settle is used rather than driver.settle so that an activity left stopped
     * under a finished one is resumed before the next click.
     */
    private void openTab() {
        driver.launch();
        OrgHomeFixture.settle(driver, 1000);
        driver.click("tab_org");
        OrgHomeFixture.settle(driver, 1500);
    }

    /**
     * Takes the first group whose name matches; an unknown name fails the test instead of
     * returning null.
     */
    private String groupId(OrgHomeFixture.User viewer, String org, String name) throws Exception {
        JSONArray groups = fixture.groups(viewer, org);
        for (int i = 0; i < groups.length(); i++) {
            if (name.equals(groups.getJSONObject(i).getString("groupName"))) {
                return groups.getJSONObject(i).getString("groupId");
            }
        }
        throw new AssertionError("no group " + name);
    }

    @Test
    public void switchingOrganisationChangesTheTabAndIsKeptForThatUser() throws Exception {
        OrgHomeFixture.User a = fixture.new User("13700000011", null, null);
        String first = fixture.createOrg(a, "星河科技有限公司", "91310000MA1XH0011A", "研发部");
        String second = fixture.createOrg(a, "远山贸易有限公司", "91310000MA1YS0012B", "默认管理组");
        // in the first, a member asks to move to a's group: one task waits for a there
        OrgHomeFixture.User b = fixture.new User("13700000012", null, null);
        fixture.addMember(first, b, "市场部");
        b.data("ztb-appserver/orgGroup/joinOrgAsNormal", "orgId", first, "joinExplain", "调岗",
                "groupId", groupId(a, first, "研发部"));
        a.onThePhone(driver.app(), first);
        // A key for another user id, set to the first organisation, shows at the end that
        // switching rewrites only the signed-in user's key.
        SpUtils.putString(driver.app(), "sp_org_id_someone-else", first);
        openTab();
        assertNotNull(driver.find("星河科技有限公司"));
        assertEquals("1", ((TextView) driver.find("tvTaskCount")).getText().toString());
        assertTrue(driver.find("tvTaskCount").isShown());

        driver.click("ivSwitchOrg");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("远山贸易有限公司");
        OrgHomeFixture.settle(driver, 1500);

        assertEquals(MainActivity.class, driver.current().getClass());
        assertNotNull(driver.find("远山贸易有限公司"));
        assertNull(driver.find("星河科技有限公司"));
        // The second organisation has no pending request, so the task badge must be hidden.
        assertFalse(driver.find("tvTaskCount").isShown());
        assertEquals(second, SpUtils.getString(driver.app(), "sp_org_id_" + a.userId, ""));
        assertEquals(first, SpUtils.getString(driver.app(), "sp_org_id_someone-else", ""));
    }

    @Test
    public void anOrganisationStillBeingRegisteredCanBeDeletedFromMyList() throws Exception {
        OrgHomeFixture.User a = fixture.new User("13700000021", null, null);
        // The extra pair certificationStatus "00" opens the organisation not yet certified, the
        // kind this test expects to be deletable; "" as orgId leaves the session with no current
        // organisation.
        fixture.createOrg(a, "未完成认证有限公司", "91310000MA1WW0021C", "默认管理组", "certificationStatus", "00");
        a.onThePhone(driver.app(), "");
        openTab();
        assertNotNull(driver.find("未完成认证有限公司"));

        driver.click("tvDelete");
        OrgHomeFixture.settle(driver, 300);
        driver.click("删除");
        OrgHomeFixture.settle(driver, 1500);

        assertNull(driver.find("未完成认证有限公司"));
        // An empty list from the server shows the delete reached the server and not only the
        // screen.
        assertEquals(0, ((JSONArray) a.data("ztb-appserver/org/orgListAll")).length());
    }

    @Test
    public void aMemberSeesTheInfoAndLeaves() throws Exception {
        // Both users get a real name and ID stem, so the fixture runs the verification calls; the
        // info screen is then expected to show a's name.
        OrgHomeFixture.User a = fixture.new User("13700000031", "王管理", "11010119800101031");
        OrgHomeFixture.User b = fixture.new User("13700000032", "李成员", "11010119900202032");
        String org = fixture.createOrg(a, "星河科技有限公司", "91310000MA1XH0031A", "研发部");
        fixture.addMember(org, b, "市场部");
        b.onThePhone(driver.app(), org);
        openTab();
        driver.click("llOrgInfo");
        OrgHomeFixture.settle(driver, 1500);
        assertNotNull(driver.find("市场部"));
        assertNotNull(driver.find("王管理"));

        driver.click("exitButton");
        OrgHomeFixture.settle(driver, 3500);
        driver.click("确认退出");
        OrgHomeFixture.settle(driver, 1500);

        assertEquals(MainActivity.class, driver.current().getClass());
        // With "x" as the default, the assertion passes only if leaving wrote "" under b's key; a
        // missing key would fail.
        assertEquals("", SpUtils.getString(driver.app(), "sp_org_id_" + b.userId, "x"));
        // member answers null once memberDetail no longer returns code 200 for b.
        assertNull(fixture.member(a, org, b));
        assertNotNull(driver.find("tvCreateOrg"));
    }
}
