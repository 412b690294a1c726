/*
 * Takes a newly signed-in user through each way of real-name authentication, starting from
 * basicInfo. Each test checks both the screen reached and the user info the server answers for the
 * token. The operator and face tests choose the mainland region with ID_CARD, which leads to the
 * method choice. The document test chooses the Hong Kong region and number, which goes straight to
 * the document screen.
 */
package com.calreren.ztb.user.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.mvp.view.activity.AuthMethodChooseActivity;
import com.calreren.ztb.user.mvp.view.activity.AuthSuccessActivity;
import com.calreren.ztb.user.mvp.view.activity.CertificationCommitActivity;
import com.calreren.ztb.user.mvp.view.activity.SmsAuthActivity;
import com.calreren.ztb.user.mvp.view.activity.VerifyReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import usersession.UserSessionManager;

/**
 * Real-name authentication, from where every screen that asks for it starts it
 * (IUserService.startCertification): the operator's SMS check, the face check, documents with a
 * manual review.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends AuthTestBase {

    @Test
    public void operatorCheckVerifiesTheUser() {
        String token = signedIn("13911110001");
        assertEquals(AuthMethodChooseActivity.class, basicInfo("中国大陆", "张三", ID_CARD));
        driver.click("运营商认证");
        driver.settle(300);
        assertEquals(SmsAuthActivity.class, driver.current().getClass());
        driver.type("phoneEditText", "13911110002");
        driver.click("getCodeButton");
        driver.settle(800);
        // The code is read from the server for the checked phone, which is a different number from
        // the signed-in one.
        driver.type("codeEditText", backend.code("13911110002"));
        driver.click("submitButton");
        driver.settle(1200);

        assertEquals(AuthSuccessActivity.class, driver.current().getClass());
        assertEquals("01", backend.userInfo(token).getCertificationStatus());
        // The locally saved session now carries the real name, so the app refreshed its saved user
        // info after success, not only the server's record.
        assertEquals("张三", UserSessionManager.getInstance().getUserInfo(driver.app()).getRealName());
        assertTrue(ZTBServiceProvider.getInstance().getUserService().isRealNameVerified());
    }

    @Test
    public void faceCheckVerifiesTheUser() {
        String token = signedIn("13911110003");
        basicInfo("中国大陆", "李四", ID_CARD);
        driver.click("人脸识别认证");
        driver.settle(300);
        // The longer settle lets the face check run to its end before the success screen is
        // checked.
        driver.click("tvNext");
        driver.settle(1500);

        assertEquals(AuthSuccessActivity.class, driver.current().getClass());
        assertEquals("02", backend.userInfo(token).getCertificationType());
        assertTrue(ZTBServiceProvider.getInstance().getUserService().isRealNameVerified());
    }

    @Test
    public void unreadableDocumentsGoToManualReviewWhichTheBackOfficeApproves() throws IOException {
        String token = signedIn("13911110005");
        assertEquals(CertificationCommitActivity.class, basicInfo("中国香港", "陈大文", "H12345678"));
        // Both photos are 120 by 80, small enough that the test expects the automatic check to
        // fail and to offer manual review.
        pickPhoto("ivUploadFace", 120, 80);
        pickPhoto("ivUploadHold", 120, 80);
        driver.click("tvSubmit");
        driver.settle(1500);
        driver.click("转人工审核");
        driver.settle(1500);

        assertEquals(VerifyReviewActivity.class, driver.current().getClass());
        assertEquals("审核中", text("tv_status"));
        // While the review is pending, both the audit status and the certification status read
        // "00".
        assertEquals("00", backend.userInfo(token).getAuditStatus());
        assertEquals("00", backend.userInfo(token).getCertificationStatus());

        // The back office approves with auditStatus "01" and no token; the test then taps the
        // refresh button so the screen picks the change up.
        backend.post("ztb-manager/appUser/auditUserCertification", null, "phone", "13911110005", "auditStatus", "01");
        driver.click("刷新审核状态");
        driver.settle(1200);
        assertEquals(AuthSuccessActivity.class, driver.current().getClass());
        assertEquals("01", backend.userInfo(token).getCertificationStatus());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/PersonInfoActivity").navigation();
        driver.settle(1200);
        assertEquals("证件照片认证", text("tvCertificationType"));
    }
}
