/*
 * Runs the organisation-change flows under Robolectric against a local server. Before every test,
 * ChangeBackend seeds a fresh organisation, and ChangeApp reads the screen. A test stores a
 * signed-in session in the app's storage through signedIn, launches, then either taps through the
 * app or opens a route with ARouter, and steps through it with the driver. Back-office calls made
 * without a token set server state between steps, such as an authorisation expiry or a review
 * decision. To switch users in the middle of a test, it writes a new session and reopens a route
 * instead of relaunching. Server-side effects are checked by calling the app server with the
 * user's token.
 */
package com.calreren.ztb.org.change;

import android.os.Bundle;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.mvp.view.PreviewPdfActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateAuthActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateInfoActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUpdateReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.SelectIdentityActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import ztbserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Organisation changes, seal-use authorisations and work approvals through the app, on an
 * organisation the stand-in holds (a main manager who is
 * its legal representative, a member, a seal): change the information, replace the licence, renew
 * an expiring authorisation (its letter's template previewed); apply for a seal-use authorisation,
 * approve it, see it, take it back; choose an identity.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgChangeTest {

    /**
     * Minute precision, the form the seal-use application takes for its start and end times.
     */
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    /**
     * A new server and backend are made for each test, so the orgId and both tokens differ from
     * test to test.
     */
    private Server server;
    private ChangeBackend backend;

    @Before
    public void openOrg() throws Exception {
        server = Server.start(Server.DEFAULT_PORT);
        // The ChangeBackend constructor turns the server's captcha off, which lets openOrg sign
        // both phones in by SMS without it.
        backend = new ChangeBackend(server);
        backend.openOrg();
    }

    @After
    public void stop() {
        // The null check covers the case where starting the server threw before the field was set.
        if (server != null) {
            server.stop();
        }
    }

    /** One step of the driver (a click, a text typed), then the screen settles. */
    private void step(String line) throws Exception {
        // The driver takes each line as a command word and its target, for example "click
        // ivUpload" or "type etApplyDesc 投标需要".
        driver.step(line);
    }

    private OrgInfoBean signedIn(String token) throws Exception {
        // The session is written before launch, so the app starts already signed in as that
        // token's user.
        backend.putSession(driver.app(), token);
        driver.launch();
        driver.settle(800);
        // Returns the organisation as that user's token sees it, which is the object the routes
        // expect as orgInfo.
        return backend.orgInfo(token);
    }

    @Test
    public void renewingAnExpiringAuthorisationTakesItOffTheExpiryDialog() throws Exception {
        // With scene 01 set to expire ten days from today, the app shows the expiry dialog at
        // launch.
        backend.call(null, "ztb-manager/org/setAuthExpire", "orgId", backend.orgId, "scene", "01",
                "expireTime", LocalDate.now().plusDays(10).toString());
        signedIn(backend.managerToken);
        // The photo is placed in the gallery before the upload picker opens, so pickFirstPhoto has
        // an image to tick.
        ChangeApp.galleryWithPhoto(driver, "letter.png");
        assertTrue("expiry dialog", ChangeApp.shows(driver, "主管理员授权即将到期"));
        // Tapping the organisation's name in the expiry dialog opens the renewal screen.
        step("click 杭州变更测试有限公司");
        driver.settle(800);
        assertEquals(OrgUpdateAuthActivity.class, driver.current().getClass());
        // The date is compared in the yyyy-MM-dd form that LocalDate.toString prints.
        assertEquals("当前授权有效期至：" + LocalDate.now().plusDays(10), ChangeApp.text(driver, "tvCurrentValidity"));
        step("click ivUpload");
        ChangeApp.pickFirstPhoto(driver);
        step("click btnSubmit");
        driver.settle(2000);
        assertEquals("授权更新成功", ChangeApp.toast());
        // After renewal the server reports an empty mainManagerExpireTime, which means no expiry
        // is pending.
        assertEquals("", backend.call(backend.managerToken, "ztb-appserver/org/getOrgAndLegalSealAuthExpireTime",
                "orgId", backend.orgId).getString("mainManagerExpireTime"));
        // A restart checks the dialog as a fresh launch would show it.
        driver.restart();
        driver.settle(1500);
        assertFalse("expiry dialog after renewal", ChangeApp.shows(driver, "主管理员授权即将到期"));
    }

    @Test
    public void theRenewalLetterTemplateIsPreviewedFromTheAppsServer() throws Exception {
        backend.call(null, "ztb-manager/org/setAuthExpire", "orgId", backend.orgId, "scene", "01",
                "expireTime", LocalDate.now().plusDays(10).toString());
        signedIn(backend.managerToken);
        step("click 杭州变更测试有限公司");
        driver.settle(800);
        step("click tvDownloadAuth");
        driver.settle(1500);
        assertEquals(PreviewPdfActivity.class, driver.current().getClass());
        String previewUrl = driver.current().getIntent().getStringExtra("previewUrl");
        // The template URL must start with the app's own base_url string resource.
        assertTrue(previewUrl, previewUrl.startsWith(driver.app().getString(com.calreren.ztb.R.string.base_url)));
        assertFalse("error page", ChangeApp.shows(driver, "网络异常"));
        assertTrue("pdf shown", driver.find("pdf_view").isShown());
    }

    @Test
    public void changedInformationWaitsForReviewThenTakesEffect() throws Exception {
        signedIn(backend.managerToken);
        ChangeApp.galleryWithPhoto(driver, "licence.png");
        step("click tab_org");
        driver.settle(1500);
        step("click 杭州变更测试有限公司");
        driver.settle(1500);
        step("click llOrgUpdateInfo");
        // the notice, then the reminder: each button counts ten seconds down once its page has loaded
        driver.settle(11000);
        step("click 已阅读并同意《企业变更须知》");
        driver.settle(11000);
        step("click 已阅读并知悉证书变更风险");
        driver.settle(1000);
        assertEquals(OrgUpdateInfoActivity.class, driver.current().getClass());
        // The new name typed here is the one the server must report after approval.
        step("type orgNameEdit 杭州变更后有限公司");
        step("click licenseImage");
        ChangeApp.pickFirstPhoto(driver);
        step("click submitButton");
        driver.settle(2000);
        assertTrue(ChangeApp.shows(driver, "提交成功，请耐心等待人工审核"));
        step("click 确定");
        driver.settle(1000);
        assertEquals(OrgUpdateReviewActivity.class, driver.current().getClass());
        assertEquals("审核中", ChangeApp.text(driver, "tv_status"));

        // The back office approves with auditStatus 01; the app shows this only after 刷新审核状态 is
        // tapped.
        backend.call(null, "ztb-manager/org/auditOrgInfoChange", "orgId", backend.orgId, "auditStatus", "01");
        step("click 刷新审核状态");
        driver.settle(1000);
        assertEquals("审核通过", ChangeApp.text(driver, "tv_status"));
        assertEquals("杭州变更后有限公司", backend.orgInfo(backend.managerToken).getOrgName());
    }

    @Test
    public void replacingTheLicenceKeepsTheNewImage() throws Exception {
        // The current licence URL comes from the signed-in organisation; canEdit true makes the
        // screen offer a replacement.
        OrgInfoBean org = signedIn(backend.managerToken);
        ChangeApp.galleryWithPhoto(driver, "newlicence.png");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgLicenseActivity")
                .withSerializable("orgInfo", org).withString("url", org.getBusinessLicenseUrl())
                .withBoolean("canEdit", true).navigation();
        driver.settle(800);
        step("click 更换证件照");
        ChangeApp.pickFirstPhoto(driver);
        step("click tvSubmit");
        driver.settle(2000);
        assertEquals("上传成功", ChangeApp.toast());
        String url = backend.orgInfo(backend.managerToken).getBusinessLicenseUrl();
        // The new URL must be a file download link, and must differ from the old one.
        assertTrue(url, url.contains("/blade-resource/file/download?fileId="));
        assertNotEquals(org.getBusinessLicenseUrl(), url);
    }

    @Test
    public void memberAppliesManagerApprovesMemberSeesItManagerTakesItBack() throws Exception {
        OrgInfoBean memberOrg = signedIn(backend.memberToken);
        ChangeApp.open(driver, "/org/OrgAuthorizationListActivity", memberOrg);
        step("click 发起提交");
        driver.settle(1000);
        // The platform picker answers the way it does when a platform is chosen.
        Bundle data = new Bundle();
        // P001 here is the platform code the later seal-use application also uses.
        data.putSerializable("platform", new PlatformInfoBean("P001", "测试交易平台"));
        EventBus.getDefault().post(new EventMessage("select_platform", data));
        step("click 签章");
        step("click 企业公章");
        // The start time keeps the picker's default, while the end time is moved a year on by
        // Pickers.nextYear before it is confirmed.
        step("click layoutStartTime");
        step("click 确定");
        step("click layoutEndTime");
        Pickers.nextYear(driver);
        step("click 确定");
        step("type etApplyDesc 投标需要");
        step("click 提交申请");
        driver.settle(1000);
        assertEquals("提交申请成功", ChangeApp.toast());

        // The manager's session replaces the member's without a relaunch; the route is reopened
        // with the manager's view of the organisation.
        backend.putSession(driver.app(), backend.managerToken);
        ChangeApp.open(driver, "/org/OrgWaitTaskActivity", backend.orgInfo(backend.managerToken));
        assertTrue(ChangeApp.shows(driver, "申请企业印章使用授权"));
        // 同意 is tapped twice; only after the second does the success toast appear and the task
        // leave the list.
        step("click 同意");
        step("click 同意");
        driver.settle(1000);
        assertEquals("操作成功", ChangeApp.toast());
        assertFalse(ChangeApp.shows(driver, "申请企业印章使用授权"));

        backend.putSession(driver.app(), backend.memberToken);
        ChangeApp.open(driver, "/org/OrgAuthorizationListActivity", memberOrg);
        // The member's list shows the seal and the reason given in the application.
        assertEquals("企业公章", ChangeApp.text(driver, "tv_seal"));
        assertEquals("投标需要", ChangeApp.text(driver, "tv_reason"));

        backend.putSession(driver.app(), backend.managerToken);
        ChangeApp.open(driver, "/org/OrgAuthorizationListActivity", backend.orgInfo(backend.managerToken));
        // Taking the authorisation back also needs two taps, 收回授权 and then 收回; afterwards the
        // manager's list no longer offers 收回授权.
        step("click 收回授权");
        step("click 收回");
        driver.settle(1000);
        assertFalse("taken back: gone from the list", ChangeApp.shows(driver, "收回授权"));

        backend.putSession(driver.app(), backend.memberToken);
        ChangeApp.open(driver, "/org/OrgAuthorizationListActivity", memberOrg);
        step("click 已失效授权");
        step("click 已收回");
        driver.settle(800);
        // The person who took it back is shown with a masked phone: MANAGER 13911110001 keeps its
        // first three and last four digits, giving 139****0001.
        assertEquals("139****0001", ChangeApp.text(driver, "tv_back_user"));
    }

    @Test
    public void approvingUnderAnEndedAuthorisationLeadsToItsRenewal() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // Takes the first seal offered for scene type 00, so that the application can be made
        // through the server without the app.
        String sealId = backend.call(backend.memberToken, "ztb-appserver/sealUseAuth/getSealAndScene", "orgId", backend.orgId,
                "authSceneType", "00").getJSONArray("sealList").getJSONObject(0).getString("sealId");
        backend.call(backend.memberToken, "ztb-appserver/sealUseAuth/applySealAuth", "orgId", backend.orgId, "platformCode", "P001",
                "sealId", sealId, "bizType", "01", "startTime", now.format(MINUTE), "endTime", now.plusDays(7).format(MINUTE),
                "applyReason", "投标需要");
        // The main manager's authorisation is set to expire yesterday, after the member has
        // applied, so the task is already waiting when the manager tries to approve it.
        backend.call(null, "ztb-manager/org/setAuthExpire", "orgId", backend.orgId, "scene", "01",
                "expireTime", LocalDate.now().minusDays(1).toString());
        OrgInfoBean org = signedIn(backend.managerToken);
        // 关闭 dismisses the dialog shown at launch, so the route opens on a clear screen.
        step("click 关闭");
        ChangeApp.open(driver, "/org/OrgWaitTaskActivity", org);
        step("click 同意");
        step("click 同意");
        driver.settle(800);
        // Approval is stopped with a message naming yesterday's date in the yyyy-MM-dd form.
        assertTrue(ChangeApp.shows(driver, "您的主管理员授权已于" + LocalDate.now().minusDays(1) + "到期，请更新授权后再操作"));
        step("click 立即更新");
        driver.settle(800);
        assertEquals(OrgUpdateAuthActivity.class, driver.current().getClass());
        assertEquals("更新主管理员授权", ChangeApp.text(driver, "tv_main_title"));
    }

    /** Receives the choice the identity screen posts, as the purchase screens do. */
    public static class Chosen {
        /**
         * Stays null until a select_org event arrives; a later one replaces it.
         */
        OrgInfoBean org;

        @Subscribe
        public void onEvent(EventMessage message) {
            if ("select_org".equals(message.getAction())) {
                // Only the "org" entry of select_org events is read; every other action is
                // ignored.
                org = (OrgInfoBean) message.getData().getSerializable("org");
            }
        }
    }

    @Test
    public void choosingAnOrganisationIdentityHandsItToTheCaller() throws Exception {
        signedIn(backend.memberToken);
        Chosen chosen = new Chosen();
        // This subscriber is local to the test, so the finally block unregisters it even when an
        // assertion fails, and no later test receives events on it.
        EventBus.getDefault().register(chosen);
        try {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/SelectIdentityActivity").navigation();
            driver.settle(1000);
            assertEquals(SelectIdentityActivity.class, driver.current().getClass());
            step("click 杭州变更测试有限公司");
            driver.settle(500);
            // The posted organisation must be this test's, and the identity screen must have
            // closed once the choice is made.
            assertEquals(backend.orgId, chosen.org.getOrgId());
            assertNotEquals(SelectIdentityActivity.class, driver.current().getClass());
        } finally {
            EventBus.getDefault().unregister(chosen);
        }
    }
}
