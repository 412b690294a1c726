/*
 * Walks a main manager through applying for the legal representative's e-signature authorisation,
 * using the driver and helpers inherited from SealTestBase. The user and organisation are created
 * on the server with user and org, then startAs opens the app as that user in that organisation.
 * The signed letter is supplied by writing an image to the cache and answering the photo picker's
 * result callback directly. The review is approved through a manager endpoint, and the outcome is
 * checked both on screen and through the app server; two screens are then opened by route to check
 * what they list.
 */
package com.calreren.ztb.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.calreren.ztb.seal.mvp.view.activity.ApplyLegalSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.ApplyLegalSealReviewActivity;
import com.calreren.ztb.seal.mvp.view.activity.LegalSealSupportPlatformActivity;
import com.calreren.ztb.seal.mvp.view.activity.OrgSealListActivity;
import com.calreren.ztb.seal.mvp.view.activity.SealManagerActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The main manager applies for the legal representative's e-signature authorisation
 * with the signed letter, follows its review, and sees the platforms that accept the legal
 * representative's seal; the seal manager lists the organisations.
 */
public class LegalSealTest extends SealTestBase {

    @Test
    public void managerAppliesWithTheSignedLetterAndFollowsTheReview() throws Exception {
        String token = user("13700000101", "李四", "11010119880307123");
        // The legal representative's name given here is the one the application screen must show
        // later.
        String orgId = org("13700000101", "李四贸易有限公司", "91330106MA2SEAL1", "王法人", false);
        startAs(token, orgId);

        click("ivSealManager");
        assertScreen(OrgSealListActivity.class);
        TextView prompt = (TextView) driver.find("tv_no_seal_msg");
        assertTrue(screenText(), prompt.isShown() && prompt.getText().toString().contains("立即申请"));
        ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class)[0].onClick(prompt);
        settle(1500);
        assertScreen(ApplyLegalSealActivity.class);
        assertTrue(screenText(), screenText().contains("王法人"));

        File letter = new File(driver.app().getCacheDir(), "letter.png");
        // A blank 600 by 800 image stands as the signed letter, since only its presence matters to
        // the flow.
        ImageIO.write(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB), "png", letter);
        tap("ivUpload");
        // the photo picker opens; the letter is chosen there
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(driver.app()).getNextStartedActivity().getComponent().getClassName());
        // The picker's start is only recorded, not shown, so the test hands back the choice by
        // calling the selector config's result listener with one LocalMedia whose path and real
        // path both point at the letter.
        LocalMedia media = new LocalMedia();
        media.setPath(letter.getPath());
        media.setRealPath(letter.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        settle(500);
        click("tvSubmit");
        settle(1500);
        // Submitting offers a dialog with the manual review option, and taking it leads to the
        // review screen in its pending state.
        assertTrue(dialog(), dialog().contains("转人工审核"));
        click("转人工审核");
        settle(1500);
        assertScreen(ApplyLegalSealReviewActivity.class);
        assertTrue(screenText(), screenText().contains("审核中"));

        // The approval is posted to the manager endpoint without a token, after which the app
        // server reports auditStatus "01".
        data(null, "ztb-manager/seal/auditLegalSeal", "orgId", orgId, "auditStatus", "01");
        click("tvMainBtn");
        settle(1000);
        assertTrue(screenText(), screenText().contains("审核通过"));
        assertEquals("01", data(token, "ztb-appserver/seal/getLegalSealStatus", "operatorId", orgId).getString("auditStatus"));

        // open starts a screen by its route path instead of navigating there through the UI.
        open("/seal/LegalSealSupportPlatformActivity");
        assertScreen(LegalSealSupportPlatformActivity.class);
        assertTrue(screenText(), screenText().contains("公共资源交易平台"));
        open("/seal/SealManagerActivity");
        assertScreen(SealManagerActivity.class);
        assertTrue(screenText(), screenText().contains("李四贸易有限公司"));
    }
}
