package com.calreren.ztb.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calreren.ztb.seal.mvp.view.activity.UserSealListActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSignActivity;

import org.json.JSONArray;
import org.junit.Test;

/**
 * Job 24: a user's handwritten signature, made from the personal seals and shown there.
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
        sign(driver.find("signature_pad"));
        click("btn_save");
        settle(1500);
        assertTrue(dialog(), dialog().contains("制作成功"));
        click("确定");
        settle(1000);
        assertScreen(UserSealListActivity.class);
        assertTrue(screenText(), screenText().contains("个人签名"));
        JSONArray seals = post(token, "ztb-appserver/seal/listUserSeal").getJSONArray("data");
        assertEquals("01", seals.getJSONObject(0).getString("sealType"));
    }

    /** A stroke across the pad, as a finger draws it. */
    static void sign(View pad) {
        long down = SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 20; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE,
                    20 + i * (pad.getWidth() - 40) / 20f, y + (i % 2 == 0 ? 30 : -30), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, pad.getWidth() - 20, y, 0));
    }
}
