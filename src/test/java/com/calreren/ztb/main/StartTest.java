/*
 * Starts the app from its launcher and checks the first-run path by two things: the stored consent
 * flag sp_user_protocol and the class of the current activity. The first test accepts the
 * agreement dialog and pages through the guide to sign-in. The second refuses twice and finds no
 * activity left. The third sets the flag before launch, as a later start would find it, so neither
 * the dialog nor the guide appears.
 */
package com.calreren.ztb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.user.mvp.view.activity.GuideActivity;
import com.calreren.ztb.user.mvp.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import utils.SpUtils;

/**
 * The start, from the manifest's launcher: consent, guide, sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Whatever the driver prints goes into a buffer that nothing reads, which keeps test output
     * quiet.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));

    @Test
    public void firstRunAsksConsentThenGuidesToSignIn() {
        driver.launch();
        assertTrue("agreement dialog", driver.showingDialog() != null);
        driver.click("btn_confirm");
        driver.settle(100);
        assertTrue(SpUtils.getBoolean(driver.app(), "sp_user_protocol"));
        assertEquals(GuideActivity.class, driver.current().getClass());
        // It takes three taps on btn_next, each given time to settle, to leave the guide for
        // LoginActivity.
        for (int page = 0; page < 3; page++) {
            driver.click("btn_next");
            driver.settle(100);
        }
        assertEquals(LoginActivity.class, driver.current().getClass());
    }

    @Test
    public void decliningTwiceEndsTheApp() {
        driver.launch();
        driver.click("btn_cancel");
        driver.settle(100);
        assertTrue("asked again", driver.showingDialog() != null);
        driver.click("btn_cancel");
        driver.settle(100);
        // A null current activity means the second refusal finished the whole app, not just the
        // dialog.
        assertNull(driver.current());
        assertTrue(!SpUtils.getBoolean(driver.app(), "sp_user_protocol"));
    }

    @Test
    public void laterStartSkipsConsentAndGuide() {
        SpUtils.putBoolean(driver.app(), "sp_user_protocol", true);
        driver.launch();
        assertNull(driver.showingDialog());
        assertEquals(LoginActivity.class, driver.current().getClass());
    }
}
