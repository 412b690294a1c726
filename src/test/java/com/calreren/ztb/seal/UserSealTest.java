/*
 * Drives a newly verified user, started with an empty organisation id, from the home seal manager
 * into the personal seal list and has them make one seal per test. Each result is checked twice:
 * in the list's text and in the first entry that listUserSeal returns from the server. The
 * signature path passes through a success dialog, while the name-seal path returns straight to the
 * list.
 */
package com.calreren.ztb.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.calreren.ztb.seal.mvp.view.activity.UserMakeSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSealHistoryListActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSealListActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSignActivity;

import org.json.JSONArray;
import org.junit.Test;

/**
 * A user's handwritten signature and name seal, made from the personal seals and shown
 * there and in the making records.
 */
public class UserSealTest extends SealTestBase {

    @Test
    public void userDrawsASignatureAndSeesItInPersonalSeals() throws Exception {
        String token = user("13700000201", "王五", "11010119850307123");
        startAs(token, "");

        click("ivSealManager");
        click("flPersonSeal");
        assertScreen(UserSealListActivity.class);
        click("制作印章");
        click("btn_sign");
        assertScreen(UserSignActivity.class);
        driver.draw("signature_pad");
        click("btn_save");
        // click has already settled 1000 ms; the extra 1500 ms passes before the dialog's text is
        // read.
        settle(1500);
        assertTrue(dialog(), dialog().contains("制作成功"));
        click("确定");
        settle(1000);
        assertScreen(UserSealListActivity.class);
        assertTrue(screenText(), screenText().contains("个人签名"));
        // The server stores the drawn signature with sealType 01; the template name seal in the
        // next test is stored with 02.
        JSONArray seals = post(token, "ztb-appserver/seal/listUserSeal").getJSONArray("data");
        assertEquals("01", seals.getJSONObject(0).getString("sealType"));
    }

    @Test
    public void userMakesANameSealFromTheTemplateAndSeesItsRecord() throws Exception {
        String token = user("13700000211", "赵敏", "11010119860307123");
        startAs(token, "");

        click("ivSealManager");
        click("flPersonSeal");
        click("制作印章");
        click("btn_make");
        assertScreen(UserMakeSealActivity.class);
        click("btn_confirm");
        settle(1500);
        assertScreen(UserSealListActivity.class);
        assertTrue(screenText(), screenText().contains("个人名章"));
        assertEquals("02", post(token, "ztb-appserver/seal/listUserSeal").getJSONArray("data")
                .getJSONObject(0).getString("sealType"));

        // The records screen is reached from the same list, and its text is read only after
        // tvFilter4 is tapped.
        click("制作记录");
        assertScreen(UserSealHistoryListActivity.class);
        click("tvFilter4");
        assertTrue(screenText(), screenText().contains("制作人：赵敏"));
    }
}
