package com.calreren.ztb.org.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;

import org.json.JSONArray;
import org.json.JSONObject;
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
 * The rules of members and roles: who may remove whom and set managers, when a manager may leave,
 * an expired authorisation, and a member removed while the tab shows the organisation.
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
    public void aMemberMayNotRemoveOthersNorSetManagers() throws Exception {
        String org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0201A", "研发部");
        fixture.addMember(org, member, "研发部");
        JSONObject managerSeen = fixture.member(member, org, manager);
        assertEquals("00", managerSeen.getString("canDelete"));
        assertEquals("00", managerSeen.getString("canSetGroupManager"));
        assertEquals("00", managerSeen.getString("canSetOrgManager"));

        assertEquals(400, member.refused("ztb-appserver/orgGroup/removeMemberFormOrg", "orgId", org, "userId", manager.userId).getInt("code"));
        assertEquals(400, member.refused("ztb-appserver/orgGroup/changedOrgManager", "scene", "01", "orgId", org,
                "userId", member.userId, "validityPeriod", "").getInt("code"));
        OrgHomeFixture.User third = fixture.new User("13700000203", null, null);
        fixture.addMember(org, third, "研发部");
        assertEquals(400, member.refused("ztb-appserver/orgGroup/changedGroupManager", "scene", "00", "orgId", org, "groupId", "",
                "userId", third.userId, "validityPeriod", "00").getInt("code"));
        assertNotNull(fixture.member(manager, org, manager));
        assertEquals("01", fixture.member(manager, org, manager).getString("orgManager"));
    }

    @Test
    public void aGroupManagerRemovesOnlyMembersOfTheirOwnGroup() throws Exception {
        String org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0211A", "研发部");
        fixture.addMember(org, member, "市场部");
        manager.data("ztb-appserver/orgGroup/changedGroupManager", "scene", "00", "orgId", org, "groupId", "",
                "userId", member.userId, "validityPeriod", "00");
        OrgHomeFixture.User sameGroup = fixture.new User("13700000212", null, null);
        OrgHomeFixture.User otherGroup = fixture.new User("13700000213", null, null);
        fixture.addMember(org, sameGroup, "市场部");
        fixture.addMember(org, otherGroup, "研发部");

        JSONObject refused = member.refused("ztb-appserver/orgGroup/removeMemberFormOrg", "orgId", org, "userId", otherGroup.userId);
        assertEquals(400, refused.getInt("code"));
        assertNotNull(fixture.member(manager, org, otherGroup));
        assertEquals("00", ((JSONObject) member.data("ztb-appserver/orgGroup/removeMemberFormOrg", "orgId", org,
                "userId", sameGroup.userId)).getString("code"));
        assertNull(fixture.member(manager, org, sameGroup));
        assertEquals(400, member.refused("ztb-appserver/orgGroup/removeMemberFormOrg", "orgId", org, "userId", manager.userId).getInt("code"));
    }

    @Test
    public void managersLeaveOnlyWhenTheirRoleIsHandedOverOrTheyAreAlone() throws Exception {
        String org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0221A", "研发部");
        fixture.addMember(org, member, "研发部");
        assertEquals(400, manager.refused("ztb-appserver/orgGroup/exitOrg", "orgId", org).getInt("code"));

        manager.data("ztb-appserver/orgGroup/transferMainManager", "orgId", org, "userId", member.userId);
        // no longer main manager, but still the manager of a group with a member left in it
        JSONObject refused = manager.refused("ztb-appserver/orgGroup/exitOrg", "orgId", org);
        assertEquals(400, refused.getInt("code"));
        assertTrue(refused.getString("msg").contains("管理组“研发部”的管理员"));
        assertEquals("01", fixture.member(member, org, manager).getString("groupManager"));

        String alone = fixture.createOrg(member, "独立工作室", "91310000MA1DL0222B", "默认管理组");
        member.data("ztb-appserver/orgGroup/exitOrg", "orgId", alone);
        JSONArray left = (JSONArray) member.data("ztb-appserver/org/orgListAll");
        assertEquals(1, left.length());
        assertEquals(org, left.getJSONObject(0).getString("orgId"));
    }

    @Test
    public void anExpiredMainManagerAuthorisationStopsARemovalAndOffersTheUpdate() throws Exception {
        String org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0231A", "研发部",
                "mainManagerExpire", LocalDate.now().minusDays(1).toString());
        fixture.addMember(org, member, "研发部");
        manager.onThePhone(driver.app(), org);
        driver.launch();
        OrgHomeFixture.settle(driver, 1000);
        // home lists the expired authorisation in its own dialog first
        assertNotNull(driver.find("星河科技有限公司"));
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
        assertNotNull(fixture.member(manager, org, member));
    }

    @Test
    public void aRemovedMemberIsToldAndTheTabGoesBackToTheList() throws Exception {
        String org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0241A", "研发部");
        fixture.addMember(org, member, "市场部");
        manager.data("ztb-appserver/orgGroup/removeMemberFormOrg", "orgId", org, "userId", member.userId);
        member.onThePhone(driver.app(), org);
        driver.launch();
        OrgHomeFixture.settle(driver, 1000);
        driver.click("tab_org");
        OrgHomeFixture.settle(driver, 1500);

        assertNotNull(driver.find("您已不在“星河科技有限公司”中"));
        assertEquals("", SpUtils.getString(driver.app(), "sp_org_id_" + member.userId, "x"));
        driver.click("确定");
        OrgHomeFixture.settle(driver, 1000);
        assertTrue(driver.find("tvCreateOrg").isShown());
    }
}
