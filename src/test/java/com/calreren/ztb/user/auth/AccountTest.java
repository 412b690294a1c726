/*
 * Runs account flows through the app's screens on top of AuthTestBase, preparing users through
 * backend calls and checking outcomes through them. newPhone and recover are shared steps, used in
 * that order when a recovery ends on the code screen. The new number is always Backend.SIM_PHONE,
 * so a flow that moves an account is proven by backend.oneClick() answering the old user_id. The
 * cancelled account is proven by oneClick's refusal message instead, and the WeChat test by the
 * binding status the server reports.
 */
package com.calreren.ztb.user.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.user.mvp.view.activity.LoginActivity;
import com.calreren.ztb.user.mvp.view.activity.ModifyPhoneActivity;
import com.calreren.ztb.user.mvp.view.activity.RetrieveAccountActivity;
import com.calreren.ztb.user.mvp.view.activity.ThirdAccountActivity;
import com.calreren.ztb.user.mvp.view.activity.UploadRetrieveFileActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyCodeActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyUserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import usersession.UserSessionManager;
import utils.SpUtils;

/**
 * Phone change, account recovery (face check or documents with a manual review),
 * cancellation and the WeChat binding, each from the screen that starts it. The new phone is the
 * one in the device, so the tests sign it in by one-click, with no second SMS to wait for.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AuthTestBase {

    /** The new phone and its SMS code on the shared code screen. */
    private void newPhone(String phone) {
        driver.type("etPhone", phone);
        driver.click("btn_next");
        driver.settle(800);
        // Requires the shared code screen after btn_next; the code typed is the one the backend
        // last sent to that phone.
        assertEquals(VerifyCodeActivity.class, driver.current().getClass());
        driver.type("codeInputView", backend.code(phone));
        driver.click("tvSubmit");
        driver.settle(1000);
    }

    /** The recovery's start on the sign-in screen, up to the name and ID number. */
    private void recover(String oldPhone, String realName, String idNumber) {
        // Launches the app itself, so callers start from a test with no screen open.
        driver.launch();
        driver.click("tvRetrieve");
        driver.settle(300);
        // fromType 4 is what the sign-in screen's recovery link passes to ModifyPhoneActivity; the
        // phone-change test opens it with 2 itself, and the face path reaches it with 3.
        assertEquals(4, ((ModifyPhoneActivity) driver.current()).getIntent().getIntExtra("fromType", 0));
        driver.type("etPhone", oldPhone);
        driver.click("btn_next");
        driver.settle(800);
        assertEquals(VerifyUserInfoActivity.class, driver.current().getClass());
        driver.type("etRealName", realName);
        driver.type("etIdNumber", idNumber);
        driver.click("tvNext");
        driver.settle(1000);
    }

    private String userId(JsonObject tokenAnswer) {
        // The user_id inside data of a token answer.
        return tokenAnswer.getAsJsonObject("data").get("user_id").getAsString();
    }

    @Test
    public void phoneChangeThenTheNewPhoneSignsIn() {
        String token = signedIn("13933330001");
        String userId = backend.userInfo(token).getUserId();
        // as the profile page opens it
        ARouter.getInstance().build("/user/ModifyPhoneActivity").withInt("fromType", 2).navigation();
        driver.settle(300);
        newPhone(Backend.SIM_PHONE);
        // Confirming the change signs the user out: the app returns to sign-in with the new number
        // remembered.
        driver.click("确定");
        driver.settle(500);

        assertEquals(LoginActivity.class, driver.current().getClass());
        assertFalse(UserSessionManager.getInstance().isLoggedIn(driver.app()));
        assertEquals(Backend.SIM_PHONE, SpUtils.getString(driver.app(), "sp_user_remember_phone"));
        // One-click on the new phone must reach the same user_id, so the account moved rather than
        // a new one being made.
        assertEquals(userId, userId(backend.oneClick()));
    }

    @Test
    public void recoveryByFaceMovesTheAccountToTheNewPhone() {
        String userId = backend.userInfo(certified("13933330002", "王五")).getUserId();
        recover("13933330002", "王五", ID_CARD);
        // A second tvNext after the name and ID starts the face check, which ends on
        // ModifyPhoneActivity with fromType 3.
        driver.click("tvNext");
        driver.settle(1500);
        assertEquals(3, ((ModifyPhoneActivity) driver.current()).getIntent().getIntExtra("fromType", 0));
        newPhone(Backend.SIM_PHONE);

        assertEquals(LoginActivity.class, driver.current().getClass());
        assertEquals(Backend.SIM_PHONE, SpUtils.getString(driver.app(), "sp_user_remember_phone"));
        JsonObject signIn = backend.oneClick();
        assertEquals(userId, userId(signIn));
        // The account keeps certification status 01 after moving to the new phone.
        assertEquals("01", backend.userInfo(signIn.getAsJsonObject("data").get("access_token").getAsString()).getCertificationStatus());
    }

    @Test
    public void recoveryByUnreadableDocumentsWaitsForTheReview() throws IOException {
        String token = backend.token("13933330003");
        String userId = backend.userInfo(token).getUserId();
        String front = backend.upload(token, "idCardFront", png(640, 400));
        String hand = backend.upload(token, "idCardHand", png(640, 400));
        // The account was certified with a Hong Kong document and uploaded pictures, with no side
        // image and no expiry date. The recovery then goes to the document upload screen rather
        // than the face check.
        backend.post("ztb-appserver/appUser/userCertificateVerify", token, "regionCode", "HK", "identityType", "01",
                "realName", "陈大文", "idNumber", "H12345678", "idCardFront", front, "idCardSide", "", "idCardHand", hand,
                "idCardExpireDate", "", "manualServiceStatus", "00");
        recover("13933330003", "陈大文", "H12345678");
        assertEquals(UploadRetrieveFileActivity.class, driver.current().getClass());
        pickPhoto("ivFace", 120, 80);
        pickPhoto("ivHold", 120, 80);
        driver.click("btnSubmit");
        driver.settle(1500);
        assertEquals(RetrieveAccountActivity.class, driver.current().getClass());
        driver.type("etPhone", Backend.SIM_PHONE);
        driver.click("tvGetVerifyCode");
        driver.settle(800);
        driver.type("etVerifyCode", backend.code(Backend.SIM_PHONE));
        driver.click("btnSubmit");
        driver.settle(800);
        driver.click("确定");
        driver.settle(300);

        assertEquals(LoginActivity.class, driver.current().getClass());
        // Before the review the new phone is not yet the account's: the server still answers that
        // it is unregistered.
        assertEquals("该手机号未注册", backend.post("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone", null,
                "areaCode", "86", "phone", Backend.SIM_PHONE).get("msg").getAsString());
        // Only after the back office approves with auditStatus 01 does one-click on the new phone
        // reach the old user_id.
        backend.post("ztb-manager/appUser/auditAccountRetrieve", null, "phone", "13933330003", "auditStatus", "01");
        assertEquals(userId, userId(backend.oneClick()));
    }

    @Test
    public void cancelledAccountIsRefusedAtSignIn() {
        signedInOnThisPhone();
        ARouter
.getInstance().build("/my/CancelAccountActivity").navigation();
        driver.settle(800);
        driver.click("llAgreement");
        driver.click("tvConfirm");
        driver.click("确定");
        driver.settle(800);
        // The confirmation leads to the code screen with fromType 0; the test reads the extra with
        // -1 as default, so a missing extra fails.
        assertEquals(0, ((VerifyCodeActivity) driver.current()).getIntent().getIntExtra("fromType", -1));
        driver.type("codeInputView", backend.code(Backend.SIM_PHONE));
        driver.click("tvSubmit");
        driver.settle(800);
        assertTrue(driver.find("注销成功") != null);
        driver.click("确定");
        driver.settle(500);

        assertEquals(LoginActivity.class, driver.current().getClass());
        assertFalse(UserSessionManager.getInstance().isLoggedIn(driver.app()));
        // One-click on the cancelled number returns a refusal message instead of a token.
        assertEquals("该账号已注销，无法登录", backend.oneClick().get("msg").getAsString());
    }

    @Test
    public void weChatBindsAndUnbindsInTheThirdPartyList() {
        String token = signedIn("13933330005");
        ARouter.getInstance().build("/my/ThirdAccountActivity").navigation();
        driver.settle(800);
        assertEquals(ThirdAccountActivity.class, driver.current().getClass());
        assertTrue(driver.find("去绑定") != null);
        driver.click("去绑定");
        weChatAnswers("wx-bind-5");
        driver.settle(800);
        assertTrue(driver.find("去解绑") != null);
        // The server lists the WeChat binding with status 01 after binding.
        assertEquals("01", backend.post("blade-user/userAuth/socialLoginType", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());

        driver.settle(1200);
        driver.click("去解绑");
        driver.click("确定");
        driver.settle(800);
        assertTrue(driver.find("去绑定") != null);
        // After unbinding, a social sign-in with the same WeChat code reports bindingStatus 00.
        assertEquals("00", backend.post("blade-auth/oauth/token", null, "grant_type", "social", "source", "WECHAT_OPEN",
                "code", "wx-bind-5", "operateType", "00", "state", "").getAsJsonObject("data").get("bindingStatus").getAsString());
    }

    /** A signed-out user whose account was verified by the operator check. Answers its token. */
    private String certified(String phone, String realName) {
        String token = backend.token(phone);
        // The operator-check phone keeps 139 and the fourth to seventh digits and ends in 9999:
        // 13933330002 gives 13933339999.
        backend.certify(token, realName, ID_CARD, "139" + phone.substring(3, 7) + "9999");
        return token;
    }
}
