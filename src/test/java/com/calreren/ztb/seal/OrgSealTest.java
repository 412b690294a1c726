/*
 * Exercises making, listing, viewing and deleting an organisation's seals through the UI, using
 * SealTestBase helpers to create a user and organisation, open the app as them and tap through the
 * screens. A seal is made from a template, from a camera photo or from an uploaded picture, and
 * each path ends on the seal list. The saved seal image is downloaded from the server's
 * sealImageUrl, decoded into a Bitmap, and checked for a transparent ground and a minimum count of
 * red pixels through redPixels. The photo and upload tests run with ShadowMediaImages and use
 * images drawn with ring. The last test stops the server to reach the error page.
 */
package com.calreren.ztb.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import android.app.Activity;

import com.calreren.ztb.seal.mvp.view.activity.OrgMakeSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgScanSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgUploadSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.SealCameraActivity;
import com.calreren.ztb.seal.mvp.view.activity.SealUCropActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgSealListActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgSealRecordActivity;
import com.calreren.ztb.seal.mvp.view.activity.SealDetailActivity;


import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * An organisation's seals — made from a template on the home tab's seal shortcut, listed
 * with their record and detail, and deleted; made from a photo of the seal or an uploaded picture.
 */
public class OrgSealTest extends SealTestBase {

    @Test
    public void managerMakesASealFromTheTemplateAndSeesItWithItsRecord() throws Exception {
        String token = user("13700000001", "张三", "11010119900307123");
        String orgId = org("13700000001", "杭州印章科技有限公司", "91330106MA2SEAL0", "张三", true);
        startAs(token, orgId);

        click("ivSealManager");
        assertScreen(OrgSealListActivity.class);
        assertTrue(screenText(), screenText().contains("企业暂无印章"));
        click("制作印章");
        click("btn_make");
        assertScreen(OrgMakeSealActivity.class);
        click("btn_confirm");
        settle(1500);
        assertScreen(OrgSealListActivity.class);
        assertTrue(screenText(), screenText().contains("公章"));

        // the server keeps the drawn seal: a red ring on a transparent ground
        JSONArray seals = post(token, "ztb-appserver/seal/listOrgSeal", "orgId", orgId).getJSONArray("data");
        assertEquals(1, seals.length());
        Bitmap image;
        // The image is read straight from its URL and decoded, and try-with-resources closes the
        // stream.
        try (InputStream in = new URL(seals.getJSONObject(0).getString("sealImageUrl")).openStream()) {
            image = BitmapFactory.decodeStream(in);
        }
        // The top-left corner lies outside the ring, so it must be fully transparent, and more
        // than 500 red pixels shows the ring itself was drawn.
        assertEquals(Color.TRANSPARENT, image.getPixel(0, 0));
        assertTrue(redPixels(image) > 500);

        click("制作记录");
        assertScreen(OrgSealRecordActivity.class);
        // The record entry shows the seal with its "@1" suffix and the name of its maker.
        assertTrue(screenText(), screenText().contains("公章@1"));
        assertTrue(screenText(), screenText().contains("制作人：张三"));
        back();

        click("公章");
        assertScreen(SealDetailActivity.class);
        assertTrue(screenText(), screenText().contains("杭州印章科技有限公司"));
        back();

        // The deletion is checked on the server first and then on screen, where the empty-list
        // prompt returns.
        click("btn_delete");
        click("确定");
        assertEquals(0, post(token, "ztb-appserver/seal/listOrgSeal", "orgId", orgId).getJSONArray("data").length());
        assertTrue(screenText(), screenText().contains("企业暂无印章"));
    }

    @Test
    @Config(shadows = ShadowMediaImages.class)
    public void managerMakesASealFromAPhotoOfTheSeal() throws Exception {
        String token = user("13700000011", "赵六", "11010119910307123");
        String orgId = org("13700000011", "赵六实业有限公司", "91330106MA2SEAL2", "赵六", true);
        // what the camera sees: a red seal on white paper
        File sensor = new File(driver.app().getExternalFilesDir(null), "camera/sensor.png");
        sensor.getParentFile().mkdirs();
        // The sheet is 600 by 600 white with a 400 by 400 ring drawn at offset 100, so the ring is
        // centred with a 100 pixel margin of paper on every side.
        java.awt.image.BufferedImage paper = new java.awt.image.BufferedImage(600, 600, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = paper.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 600, 600);
        g.drawImage(ring(400, 400), 100, 100, null);
        g.dispose();
        javax.imageio.ImageIO.write(paper, "png", sensor);
        // The picture is written before startAs, so it is already in place when the camera screen
        // is reached.
        startAs(token, orgId);

        click("ivSealManager");
        click("制作印章");
        click("btn_scan");
        click("确定");
        Activity scan = driver.current();
        assertScreen(OrgScanSealActivity.class);
        click("btn_camera");
        Activity camera = driver.current();
        assertScreen(SealCameraActivity.class);
        click("cameraTake");
        settle(1500);
        Activity crop = driver.current();
        assertScreen(SealUCropActivity.class);
        click("确定");
        settle(1500);
        settle(1500);
        assertScreen(OrgScanSealActivity.class);
        click("btn_confirm");
        settle(1500);
        assertScreen(OrgSealListActivity.class);
        assertTrue(screenText(), screenText().contains("公章"));

        // the server keeps the seal lifted from the photo: red ink on a transparent ground
        JSONArray seals = post(token, "ztb-appserver/seal/listOrgSeal", "orgId", orgId).getJSONArray("data");
        Bitmap image;
        try (InputStream in = new URL(seals.getJSONObject(0).getString("sealImageUrl")).openStream()) {
            image = BitmapFactory.decodeStream(in);
        }
        // The centre of the ring was white paper in the photo, so a transparent middle pixel shows
        // the paper was removed; more than 1000 red pixels must remain as ink.
        assertEquals(Color.TRANSPARENT, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        assertTrue(redPixels(image) > 1000);
    }

    @Test
    @Config(shadows = ShadowMediaImages.class)
    public void managerUploadsAFinishedSealPicture() throws Exception {
        String token = user("13700000021", "钱七", "11010119920307123");
        String orgId = org("13700000021", "钱七商贸有限公司", "91330106MA2SEAL9", "钱七", true);
        File picture = new File(driver.app().getCacheDir(), "seal.png");
        javax.imageio.ImageIO.write(ring(300, 300), "png", picture);
        startAs(token, orgId);

        click("ivSealManager");
        click("制作印章");
        click("btn_upload");
        click("确定");
        Activity upload = driver.current();
        assertScreen(OrgUploadSealActivity.class);
        click("确定");
        // The contract seal type is chosen before the upload, and the server later stores it as
        // sealType "05".
        click("合同专用章");
        // Gallery.pick supplies the picture through the btnUpload control, and the crop screen
        // follows.
        com.calreren.ztb.Gallery.pick(driver, "btnUpload", picture);
        settle(1000);
        Activity crop = driver.current();
        assertScreen(SealUCropActivity.class);
        click("确定");
        settle(1500);
        click("btn_confirm");
        settle(1500);
        assertScreen(OrgSealListActivity.class);
        assertTrue(screenText(), screenText().contains("合同专用章"));
        assertEquals("05", post(token, "ztb-appserver/seal/listOrgSeal", "orgId", orgId).getJSONArray("data")
                .getJSONObject(0).getString("sealType"));
    }

    @Test
    public void sealTypesThatFailToLoadShowTheErrorPage() throws Exception {
        String token = user("13700000031", "孙八", "11010119930307123");
        startAs(token, org("13700000031", "宁波印章有限公司", "91330106MA2SEAL8", "孙八", true));
        click("ivSealManager");
        click("制作印章");
        // Stopping the server after the make menu opens makes the seal-type load fail, so the make
        // screen shows the network error text; the field is set to null once the server is
        // stopped.
        server.stop();
        server = null;
        click("btn_make");
        assertScreen(OrgMakeSealActivity.class);
        assertTrue(screenText(), screenText().contains("网络连接失败，请检查网络"));
    }

    /**
     * Counts the pixels that are mostly opaque (alpha over 128) and strongly red (red over 180,
     * green and blue under 90), reading every pixel with getPixel. For example, 0xFFCC2020 counts
     * (alpha 255, red 204, green and blue 32), while white or any fully transparent pixel does
     * not.
     */
    static int redPixels(Bitmap image) {
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getPixel(x, y);
                if (Color.alpha(p) > 128 && Color.red(p) > 180 && Color.green(p) < 90 && Color.blue(p) < 90) {
                    n++;
                }
            }
        }
        return n;
    }
}
