/*
 * Robolectric tests of two rules the app applies itself when the server reports a state: a
 * main-manager authorisation past its date, and a session whose organisation no longer holds the
 * user. start makes two verified users on a fresh Server before every test; each test then sets up
 * the organisation over HTTP, stores one user's session with onThePhone and launches the app.
 */
package com.calreren.ztb.org.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;

import utils.SpUtils;
import ztbserver.Server;

/**
 * The rules of members and roles the app answers itself: an expired authorisation, and a member
 * removed while the tab shows the organisation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgMemberRulesTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private OrgHomeFixture fixture;
    private OrgHomeFixture.User manager;
    private OrgHomeFixture.User member;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
        fixture = new OrgHomeFixture(server);
        manager = fixture.new User("13700000201", "王管理", "11010119800101201");
        member = fixture.new User("13700000202", "李成员", "11010119900202202");
    }

    @After
    public void end() {
        OrgHomeFixture.closeApp(driver);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void anExpiredMainManagerAuthorisationStopsARemovalAndOffersTheUpdate() throws Exception {
        // mainManagerExpire is yesterday's date as yyyy-MM-dd, so the authorisation has already
        // lapsed when the app starts.
        String org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0231A", "研发部",
                "mainManagerExpire", LocalDate.now().minusDays(1).toString());
        fixture.addMember(org, member, "研发部");
        manager.onThePhone(driver.app(), org);
        driver.launch();
        OrgHomeFixture.settle(driver, 1000);
        // home lists the expired authorisation in its own dialog first
        assertNotNull(driver.find("星河科技有限公司"));
        // That dialog has to be closed before the tab bar can be clicked.
        driver.click("btn_close");
        OrgHomeFixture.settle(driver, 300);
        driver.click("tab_org");
        OrgHomeFixture.settle(driver, 1500);
        assertNotNull(driver.find("已过期"));
        driver.click("llOrgMember");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("李成员");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("btn_delete");
        OrgHomeFixture.settle(driver, 300);
        driver.click("确定");
        OrgHomeFixture.settle(driver, 1500);

        assertNotNull(driver.find("立即更新"));
        assertNotNull(driver.find("主管理员授权已于"));
        // The member is still found on the server, so the expired authorisation stopped the
        // removal rather than only warning after it.
        assertNotNull(fixture.member(manager, org, member));
    }

    @Test
    public void aRemovedMemberIsToldAndTheTabGoesBackToTheList() throws Exception {
        String org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0241A", "研发部");
        fixture.addMember(org, member, "市场部");
        // The removal is made through the manager's own app call before the member's app starts,
        // so the member's stored session still names the organisation.
        manager.data("ztb-appserver/orgGroup/removeMemberFormOrg", "orgId", org, "userId", member.userId);
        member.onThePhone(driver.app(), org);
        driver.launch();
        OrgHomeFixture.settle(driver, 1000);
        driver.click("tab_org");
        OrgHomeFixture.settle(driver, 1500);

        assertNotNull(driver.find("您已不在“星河科技有限公司”中"));
        // The key is already emptied while the notice is still up, before its button is pressed;
        // "x" as default makes a missing key fail.
        assertEquals("", SpUtils.getString(driver.app(), "sp_org_id_" + member.userId, "x"));
        driver.click("确定");
        OrgHomeFixture.settle(driver, 1000);
        assertTrue(driver.find("tvCreateOrg").isShown());
    }
}
