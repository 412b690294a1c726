/*
 * Drives the app's real-name and verification-code screens with AuthTestBase's driver against a
 * local server reached over HTTP, and checks where a refusal leaves the user. Each test signs in
 * its own phone number first, so one test's account never meets another's. Some steps are done
 * straight through backend calls instead of the screens, and the saved session is then refreshed
 * so the app sees the server's state. The screen reached is read as the class of driver.current()
 * after the looper settles, and a refusal as the latest toast's text.
 */
package com.calreren.ztb.user.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.mvp.view.activity.BasicInfoCommitActivity;
import com.calreren.ztb.user.mvp.view.activity.SmsAuthActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyCodeActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyReviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import usersession.UserSessionManager;

/**
 * Real-name authentication and the account's changes where they refuse or wait, as the screens
 * show it: a malformed ID number, a wrong
 * SMS code, a refused review, and the shared code screen's certificate-password check (which
 * must not sign the user out).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest extends AuthTestBase {

    @Test
    public void aMalformedIdNumberStaysOnBasicInfoWithTheServersMessage() {
        signedIn("13977770001");
        // The number differs from ID_CARD only in its last character. basicInfo answers the screen
        // left after tapping next, so getting BasicInfoCommitActivity back means the form was
        // refused.
        assertEquals(BasicInfoCommitActivity.class, basicInfo("中国大陆", "张三", "110105194912310021"));
        assertEquals("证件号码格式不正确", toastText());
    }

    @Test
    public void aWrongSmsCodeLeavesTheUserUnverified() {
        String token = signedIn("13977770002");
        basicInfo("中国大陆", "张三", ID_CARD);
        driver.click("运营商认证");
        driver.settle(300);
        driver.type("phoneEditText", "13977770003");
        driver.click("getCodeButton");
        driver.settle(800);
        // Types a code that is surely wrong: if the server sent "0000" the test types "1111",
        // otherwise it types "0000".
        driver.type("codeEditText", "0000".equals(backend.code("13977770003")) ? "1111" : "0000");
        driver.click("submitButton");
        driver.settle(800);
        assertEquals(SmsAuthActivity.class, driver.current().getClass());
        assertEquals("验证码错误", toastText());
        // The server-side status, read with the same token, is still "00" after the refusal.
        assertEquals("00", backend.userInfo(token).getCertificationStatus());
    }

    @Test
    public void aRefusedReviewShowsItsOpinionAndStartsOver() throws IOException {
        String token = signedIn("13977770004");
        String front = backend.upload(token, "idCardFront", png(640, 400));
        String hand = backend.upload(token, "idCardHand", png(640, 400));
        // Submits the documents over HTTP instead of through the screens and asks for manual
        // review; the side photo and the expiry date are sent blank.
        backend.post("ztb-appserver/appUser/userCertificateVerify", token, "regionCode", "HK", "identityType", "01",
                "realName", "陈大文", "idNumber", "H12345678", "idCardFront", front, "idCardSide", "",
                "idCardHand", hand, "idCardExpireDate", "", "manualServiceStatus", "01");
        // The back-office call carries no token. It refuses the review with an opinion that the
        // review screen must then show.
        backend.post("ztb-manager/appUser/auditUserCertification", null, "phone", "13977770004",
                "auditStatus", "02", "auditOpinion", "证件照片不清晰");
        // Without saving the refreshed user info, startCertification would read the session saved
        // at sign-in, from before the refusal.
        UserSessionManager.getInstance().saveUserInfo(driver.app(), backend.userInfo(token));
        // a pending or refused review is where the certification starts
        ZTBServiceProvider.getInstance().getUserService().startCertification();
        driver.settle(1000);
        assertEquals(VerifyReviewActivity.class, driver.current().getClass());
        assertEquals("审核拒绝", text("tv_status"));
        assertTrue(text("tvContent").startsWith("证件照片不清晰"));
        driver.click("重新提交");
        driver.settle(300);
        assertEquals(BasicInfoCommitActivity.class, driver.current().getClass());
    }

    @Test
    public void theCertificatePasswordCodeCheckKeepsTheUserSignedIn() {
        String token = signedInOnThisPhone();
        // Asks for a code sent to this user's own phone; the answer's data.id goes to the screen
        // as smsId.
        JsonObject sms = backend.post("blade-resource/sms/endpoint/ztb-send-user-message", token);
        // as the certificate password screens open it
        ARouter.getInstance().build("/user/VerifyCodeActivity").withString("phoneNum", Backend.SIM_PHONE)
                .withString("areaCode", "86").withString("smsId", sms.getAsJsonObject("data").get("id").getAsString())
                .withInt("fromType", 1).navigation();
        driver.settle(300);
        assertEquals(VerifyCodeActivity.class, driver.current().getClass());
        // No button is tapped after the code is typed; the settle that follows gives the screen
        // time to act on it.
        driver.type("codeInputView", backend.code(Backend.SIM_PHONE));

        driver.settle(800);

        assertNull("no cancellation dialog", driver.find("注销成功"));
        assertTrue(UserSessionManager.getInstance().isLoggedIn(driver.app()));
        assertEquals(200, backend.post("ztb-appserver/appUser/getUserInfo", token).get("code").getAsInt());
    }
}
