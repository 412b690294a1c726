/*
 * Drives the settings, log-upload and help screens of the signed-in app against a local test
 * server. Each test starts on the Me tab of a fresh sign-in and ends by closing screens, then
 * stopping the server. Sign-out is verified three ways: by the login screen, by the cleared local
 * token, and by the server refusing the old session. The log test writes a marker line first, so
 * the uploaded content can be matched on the server. The help test searches two help centres and
 * checks the result counts.
 */
package com.calreren.ztb.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.user.mvp.view.activity.AboutUsActivity;
import com.calreren.ztb.user.mvp.view.activity.HelpCentreActivity;
import com.calreren.ztb.user.mvp.view.activity.LoginActivity;
import com.calreren.ztb.user.mvp.view.activity.SettingActivity;
import com.calreren.ztb.user.mvp.view.activity.UploadLogActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import logging.LogManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * Settings (update check, about, sign-out), a day's log uploaded, the help centre searched
 * from the customer-service centre.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {

    /**
     * Setting the system property profile.verbose prints the driver's trace; otherwise it is
     * discarded.
     */
    private final AppDriver driver = new AppDriver(Boolean.getBoolean("profile.verbose") ? System.out : new PrintStream(new ByteArrayOutputStream()));
    private Server server;
    private Account account;

    @Before
    public void signIn() throws Exception {
        Screen.forgetEarlierScreens();
        server = Server.start(Server.DEFAULT_PORT);
        account = Account.signIn(server, driver.app(), "13900000802");
        driver.launch();
        driver.settle(800);
        driver.click("tab_my");
        driver.settle(800);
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

    /**
     * Fails early if the settings icon did not open SettingActivity.
     */
    private void openSettings() {
        driver.click("ivSetting");
        driver.settle(500);
        assertEquals(SettingActivity.class, driver.current().getClass());
    }

    @Test
    public void updateCheckAboutAndSignOut() throws Exception {
        openSettings();
        driver.click("llVersion");
        driver.settle(1500);
        // The version check answers asynchronously, so this polls up to 5 s for the up-to-date
        // toast.
        assertEquals("当前已是最新版本!", Screen.waitForToast(driver, "当前已是最新版本!", 5000));

        driver.click("rlAboutUs");
        driver.settle(400);
        assertEquals(AboutUsActivity.class, driver.current().getClass());
        driver.click("rlAgreement");
        driver.settle(400);
        assertEquals(PublicWebViewActivity.class, driver.current().getClass());
        // Two backs go from the web view to About, then back to settings, where tvLogout is.
        driver.back();
        driver.settle(400);
        driver.back();
        driver.settle(400);

        driver.click("tvLogout");
        driver.settle(400);
        // The sign-out asks for confirmation in a dialog.
        driver.click("确定");
        driver.settle(1000);
        assertEquals(LoginActivity.class, driver.current().getClass());
        // The token stored under sp_user_token is emptied.
        assertEquals("", SpUtils.getString(driver.app(), "sp_user_token"));
        // The server now rejects the old session with its expired-login message.
        assertEquals("登录已失效，请重新登录", account.refusal("ztb-appserver/appUser/getUserInfo"));
    }

    @Test
    public void aDaysLogIsUploaded() throws Exception {
        // This line is written before upload, so the uploaded log must contain it.
        LogManager.logError("profile-test marker line");
        openSettings();
        driver.click("rlUploadLog");
        driver.settle(500);
        assertEquals(UploadLogActivity.class, driver.current().getClass());
        driver.click("btnSubmit");
        driver.settle(400);
        // A submit without a date is refused with a toast.
        assertEquals("请选择日期", Screen.toast());
        driver.click("layoutDate");
        driver.settle(400);
        // Accepts the picker's preset date.
        driver.click("确定");
        driver.settle(400);
        driver.click("btnSubmit");
        driver.settle(1500);
        Screen.waitFor(driver, "提交成功", 5000);
        // Success shows as a dialog containing the success text, not as a toast.
        assertTrue(driver.showingDialog() != null && driver.find("提交成功") != null);

        JsonArray logs = account.call("blade-resource/file/listAppLog").getAsJsonArray();
        // The server holds exactly one log for this account, and it contains the marker.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).getAsJsonObject().get("content").getAsString().contains("profile-test marker line"));
    }

    @Test
    public void helpCentreIsSearchedFromCustomerService() {
        driver.click("rlContactService");
        driver.settle(800);
        Screen.waitFor(driver, "如何完成实名认证？", 5000);
        // The customer-service screen lists exactly seven hot issues.
        assertEquals("hot issues, at most seven", 7, ((RecyclerView) driver.find("recyclerView")).getAdapter().getItemCount());
        driver.click("tvProblemCentre");
        driver.settle(800);
        Screen.waitFor(driver, "订单与发票", 5000);
        assertEquals(HelpCentreActivity.class, driver.current().getClass());
        assertNotNull(driver.find("订单与发票"));

        driver.type("etSearch", "发票");
        driver.settle(300);
        RecyclerView results = ((com.calreren.ztb.common.widget.ZTBLoadingRecyclerView) driver.find("recyclerView")).getRecyclerView();
        // Typing filters the list with no submit; this query matches three entries.
        assertEquals(3, results.getAdapter().getItemCount());
        driver.click("如何换开发票？");
        driver.settle(400);
        assertEquals(PublicWebViewActivity.class, driver.current().getClass());
        // The tapped entry opens the web view on a help URL carrying an id.
        assertTrue(((PublicWebViewActivity) driver.current()).getIntent().getStringExtra("url").contains("/static/help?id="));

        driver.back();
        driver.settle(400);
        driver.type("etSearch", "没有这个问题");
        driver.settle(300);
        // A query with no match shows an empty-state message quoting the query.
        assertNotNull(driver.find("没有找到“没有这个问题”相关的内容"));

        // Opens the help screen directly with fromType 2, which gives it a different title and a
        // different set of entries.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/HotProblemActivity").withInt("fromType", 2).navigation();
        driver.settle(800);
        assertEquals("企业帮助中心", Screen.text(driver, "tv_main_title"));
        driver.type("etSearch", "邀请");
        driver.settle(300);
        RecyclerView org = ((com.calreren.ztb.common.widget.ZTBLoadingRecyclerView) driver.find("recyclerView")).getRecyclerView();
        // On this screen, this query matches exactly one entry.
        assertEquals(1, org.getAdapter().getItemCount());
        assertNotNull(driver.find("如何邀请成员加入组织？"));
    }
}
