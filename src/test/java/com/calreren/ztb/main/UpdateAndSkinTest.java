package com.calreren.ztb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import utils.SpUtils;
import ztbserver.Server;

/**
 * Home asks the server for the newest version (a newer one is offered, a forced
 * one cannot be put off, not even after the hand-off to the installer, one put off is not offered again, the offer
 * shows again after a rotation) and for the festival skin.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndSkinTest {

    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    /** The server as published: -Dztbserver.release and -Dztbserver.skin are read when it starts. */
    private void start(String release, String skin) throws Exception {
        System.setProperty("ztbserver.release", release);
        System.setProperty("ztbserver.skin", skin);
        try {
            server = Server.start(Server.DEFAULT_PORT);
        } finally {
            System.clearProperty("ztbserver.release");
            System.clearProperty("ztbserver.skin");
        }
        Session.signIn(server, driver.app(), Session.newPhone());
        driver.launch();
        driver.settle(1500);
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    @After
    public void end() {
        Session.closeApp(driver);
        server.stop();
    }

    @Test
    public void newerVersionIsOfferedUntilPutOff() throws Exception {
        start("2.1.0", "");
        assertNotNull(driver.find("发现新版本 V2.1.0"));
        driver.click("以后再说");
        driver.settle(200);
        assertNull(driver.showingDialog());
        assertEquals("2.1.0", SpUtils.getString(driver.app(), "sp_ignorable_version"));

        driver.restart();
        driver.settle(1500);
        assertEquals(MainActivity.class, driver.current().getClass());
        assertNull(driver.find("发现新版本 V2.1.0"));
    }

    @Test
    public void theOfferSurvivesARotation() throws Exception {
        start("2.1.0", "");
        assertNotNull(driver.find("发现新版本 V2.1.0"));
        driver.current().recreate();
        driver.settle(1500);
        assertEquals(MainActivity.class, driver.current().getClass());
        assertNotNull(driver.find("发现新版本 V2.1.0"));
    }

    @Test
    public void forcedVersionCannotBePutOff() throws Exception {
        SpUtils.putString(driver.app(), "sp_ignorable_version", "2.1.0");
        // 2.0.1 is forced, so a 2.0.0 client must take 2.1.0 even though 2.1.0 itself is not.
        start("2.0.1:01,2.1.0", "");
        assertNotNull(driver.find("发现新版本 V2.1.0"));
        assertEquals(View.GONE, driver.find("btn_close").getVisibility());
        driver.back();
        driver.settle(200);
        assertNotNull(driver.find("发现新版本 V2.1.0"));
        driver.click("btn_update");
        driver.settle(3000);
        assertNotNull(driver.find("立即安装"));
    }

    @Test
    public void forcedVersionInstallsTheDownloadedFile() throws Exception {
        start("2.1.0:01", "");
        driver.click("btn_update");
        driver.settle(3000);
        // Once downloaded, the button hands that file to the installer at once: no second download.
        driver.click("立即安装");
        Intent install = shadowOf(driver.app()).peekNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install == null ? null : install.getType());
    }

    @Test
    public void greySkinDuringTheCampaign() throws Exception {
        start("", "grey");
        assertNull(driver.showingDialog());
        View decor = driver.current().getWindow().getDecorView();
        assertEquals(View.LAYER_TYPE_HARDWARE, decor.getLayerType());
    }
}
