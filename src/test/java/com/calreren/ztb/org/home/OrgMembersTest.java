/*
 * Robolectric tests of one organisation's member screens, against a Server that start fills before
 * every test with a verified manager in group 研发部 and a verified member in 市场部. openMembers stores
 * one user's session, launches the app and goes through the organisation tab into the member list;
 * three tests then open the member's page from there and check the outcome on screen and on the
 * server through OrgHomeFixture.
 */
package com.calreren.ztb.org.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.calreren.ztb.org.mvp.view.activity.OrgApplyReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgChangeGroupReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgMemberListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.calreren.ztb.Gallery;

import java.io.File;
import ztbserver.Server;

/**
 * Members and groups: the list, a member, removing, setting a group manager, moving to
 * another group, the operation records and applying to be the main manager.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgMembersTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private OrgHomeFixture fixture;
    private OrgHomeFixture.User manager;
    private OrgHomeFixture.User member;
    private String org;

    @Before
    public void start() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
        fixture = new OrgHomeFixture(server);
        manager = fixture.new User("13700000101", "王管理", "11010119800101101");
        member = fixture.new User("13700000102", "李成员", "11010119900202102");
        // The two users start in different groups, which gives the move test a group to move into.
        org = fixture.createOrg(manager, "星河科技有限公司", "91310000MA1XH0101A", "研发部");
        fixture.addMember(org, member, "市场部");
    }

    @After
    public void end() {
        OrgHomeFixture.closeApp(driver);
        if (server != null) {
            server.stop();
        }
    }

    private void openMembers(OrgHomeFixture.User user) throws Exception {
        user.onThePhone(driver.app(), org);
        driver.launch();
        OrgHomeFixture.settle(driver, 1000);
        driver.click("tab_org");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("llOrgMember");
        OrgHomeFixture.settle(driver, 1500);
    }

    @Test
    public void theManagerSeesBothMembersAndRemovesOne() throws Exception {
        openMembers(manager);
        assertNotNull(driver.find("王管理"));
        assertNotNull(driver.find("李成员"));

        driver.click("李成员");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("btn_delete");
        OrgHomeFixture.settle(driver, 300);
        driver.click("确定");
        OrgHomeFixture.settle(driver, 1500);

        // After removal the app is back on the member list, reloaded without the member.
        assertEquals(OrgMemberListActivity.class, driver.current().getClass());
        assertNull(driver.find("李成员"));
        // null means memberDetail no longer answers 200 for the removed member.
        assertNull(fixture.member(manager, org, member));
    }

    @Test
    public void theManagerSetsAGroupManager() throws Exception {
        openMembers(manager);
        driver.click("李成员");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("btn_group_manager");
        OrgHomeFixture.settle(driver, 1000);
        driver.click("btn_confirm");
        OrgHomeFixture.settle(driver, 1500);

        // The server must hold groupManager "01" for the member, and the manager tag must be
        // visible on screen as well.
        assertEquals("01", fixture.member(manager, org, member).getString("groupManager"));
        assertNotNull(driver.find("tag_depart_manager"));
        assertTrue(driver.find("tag_depart_manager").isShown());
    }

    @Test
    public void aMemberMovesToAnotherGroupOnceItsManagerApproves() throws Exception {
        openMembers(member);
        // Run as the member, who starts the move from the list screen by its label.
        driver.click("转移管理组");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("groupSelector");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("研发部");
        OrgHomeFixture.settle(driver, 500);
        driver.type("reasonInput", "调岗到研发部");
        driver.click("submitButton");
        OrgHomeFixture.settle(driver, 1500);
        assertEquals(OrgChangeGroupReviewActivity.class, driver.current().getClass());
        assertNotNull(driver.find("审核中"));

        // The fixture approves as the back office with type changeGroup and status "01"; tvMainBtn
        // is pressed afterwards so the review screen shows the new status.
        fixture.audit(org, member, "changeGroup", "01");
        driver.click("tvMainBtn");
        OrgHomeFixture.settle(driver, 1500);

        assertNotNull(driver.find("审核通过"));
        // Checked in the groups as the manager sees them, not only on the member's screen.
        assertEquals("研发部", fixture.groupOf(manager, org, member));
    }

    @Test
    public void theOperationRecordsListThePlaceholderRows() throws Exception {
        openMembers(manager);
        driver.click("李成员");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("btn_operation");
        OrgHomeFixture.settle(driver, 1500);

        RecyclerView rows = ((ZTBLoadingRecyclerView) driver.find("rv_list")).getRecyclerView();
        // Counts the adapter's items, not the views drawn, so rows off screen count too; four are
        // expected.
        assertEquals(4, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void aMemberAppliesToBeMainManagerAndSeesThePendingReview() throws Exception {
        // openMembers is not used: the application starts from the organisation tab itself.
        member.onThePhone(driver.app(), org);
        driver.launch();
        OrgHomeFixture.settle(driver, 1000);
        driver.click("tab_org");
        OrgHomeFixture.settle(driver, 1500);
        driver.click("llApplyOrgManager");
        OrgHomeFixture.settle(driver, 1000);
        // The first tvSubmit is pressed before any letter is picked; the second, after the photo,
        // sends the application.
        driver.click("tvSubmit");
        OrgHomeFixture.settle(driver, 1500);
        // the signed letter, picked in the gallery
        Gallery.pick(driver, "ivUpload", Gallery.photo(new File(driver.app().getCacheDir(), "letter.png"), 0xFFFFFFFF, 0xFF000000));
        driver.click("tvSubmit");
        OrgHomeFixture.settle(driver, 3000);

        assertEquals(OrgApplyReviewActivity.class, driver.current().getClass());
        assertNotNull(driver.find("审核中"));
        // The server holds the application with auditStatus "00", matching the review screen's
        // 审核中.
        assertEquals("00", ((org.json.JSONObject) member.data("ztb-appserver/orgGroup/applyMainManagerStatus", "orgId", org)).getString("auditStatus"));
    }
}
