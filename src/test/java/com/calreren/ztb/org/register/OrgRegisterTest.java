/*
 * UI tests that drive the app's organisation registration and certification screens against a test
 * server, starting each case from a signed-in user with `startAs`. Some tests build the whole path
 * through the screens, and others first register over the API with `call` and then open a screen
 * by route with the returned `orgId`. Two helpers fill the shared steps: `fillRegisterForm` for
 * the basic form and `payByAccount` for the micro-payment, which reads the paid amount from the
 * console. Review steps are passed by `backOfficeApproves`, after which `tvMainBtn` is tapped once
 * to refresh the status and once more to go on.
 */
package com.calreren.ztb.org.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.face.api.ZIMFacade;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgAccountAuthReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgEIdRegisterActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterBasicInfoReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterManualActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterSuccessActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterTypeSelectActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadForeignCertificateActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadForeignCertificationReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadLicenseActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgUploadLicenseReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgVerifyPaymentActivity;

import org.junit.Test;

/**
 * Registering an organisation (mainland, manual review, non-mainland) and
 * certifying it (legal representative's face, account payment, certificate photos), and the
 * electronic business licence.
 */
public class OrgRegisterTest extends OrgTestBase {

    /**
     * Every test in this class registers with this one code, and the first test depends on a
     * second registration with the same code being refused.
     */
    static final String CODE = OrgTestUsers.creditCode("91330106MA2ABCDE1");
    /**
     * The same card number is used to apply for the payment, to look up the paid amount on the
     * console and to check the card shown on the verify screen.
     */
    static final String CARD = "6222020200112233";

    /** The basic information form of a mainland organisation, the registrant its legal representative. */
    void fillRegisterForm(String name, String code) {
        // Types the name and code, accepts the area picker's preselected choice, and flips
        // `switchLegal` so the registrant counts as the legal representative.
        type("etOrgName", name);
        type("etOrgCode", code);
        click("llSelectArea");
        click("确定");
        click("switchLegal");
    }

    /** From the choice of ways: the account micro-payment applied for, its amount typed and verified. */
    void payByAccount() {
        click("bankView");
        // Tapping `bankView` can open a web page first; going back from it returns to the choice
        // of ways so the bank form can be filled.
        if (screen() == PublicWebViewActivity.class) {
            driver.back();
            driver.settle(300);
        }
        click("llSelectBank");
        click("中国工商银行");
        type("etBankAccount", CARD);
        // `llPayment` must be tapped before applying; without it the payment form refuses with a
        // toast, as `OrgRulesTest` shows.
        click("llPayment");
        click("tvApply");
        assertScreen(OrgVerifyPaymentActivity.class);
        assertEquals(CARD, text("tvBankCard"));

        // Reads the amount the console recorded for this card, so the verification always succeeds
        // on the first try.
        type("etAmount", console.paymentAmount(CARD));
        click("btnSubmit");
        click("立即核验");
    }

    @Test
    public void accountPaymentCertifiesAndTheOrganisationShowsInTheTab() throws Exception {
        startAs(user("13800000001", "张三", "11010119900307123", "13800000002"));
        click("tab_org");
        click("创建企业");
        click("llOperatorRegister");
        fillRegisterForm("杭州测试科技有限公司", CODE);
        click("tvSubmit");
        assertScreen(OrgRegisterTypeSelectActivity.class);

        payByAccount();
        assertScreen(OrgRegisterSuccessActivity.class);
        click("tvFinish");
        assertScreen(MainActivity.class);
        // Moving to `tab_home` and back to `tab_org` makes the organisation tab rebuild its
        // contents, so the new name can appear in the screen text.
        click("tab_home");
        click("tab_org");
        assertTrue(screenText(), screenText().contains("杭州测试科技有限公司"));

        // the same code again: the server's refusal, with the way to join instead
        open("/org/OrgRegisterActivity");
        // A second form with a different name but the same `CODE` must be refused by the server,
        // and the dialog must offer to join the existing organisation instead.
        fillRegisterForm("杭州测试科技", CODE);
        click("tvSubmit");
        assertTrue(dialog(), dialog().contains("企业已存在"));
        assertTrue(dialog(), dialog().contains("立即加入"));
    }

    @Test
    public void paymentCertifiesARegistrantWhoIsNotTheLegalRepresentativeOnceTheLetterIsReviewed() throws Exception {
        String token = user("13800000601", "钱七", "11010119890307123", "13800000602");
        // Registers over the API with `isLegal` "00" and a separate legal representative, so after
        // payment the flow asks for an authorisation letter instead of finishing.
        String orgId = call(token, "ztb-appserver/org/baseInfoRegister", "orgName", "授权书科技有限公司", "orgCode", CODE,
                "orgType", "00", "regionCode", "330106", "isLegal", "00", "legalRealName", "李法人",
                "legalIdNumber", OrgTestUsers.idNumber("11010519800101001")).getString("orgId");
        startAs(token);
        open("/org/OrgRegisterTypeSelect", "orgId", orgId);
        payByAccount();
        assertScreen(OrgUploadLicenseActivity.class);

        // the letter cannot be verified automatically: offered the manual review, and waits there
        pickPhoto("ivUpload");
        click("submitButton");
        // Waits for the upload to be checked; only then is the manual-review dialog on screen.
        driver.settle(1500);
        assertTrue(dialog(), dialog().contains("转人工审核"));
        click("转人工审核");
        assertScreen(OrgUploadLicenseReviewActivity.class);
        assertEquals("审核中", text("tvReview"));
        backOfficeApproves(orgId, "legal");
        // The first tap refreshes the review status after the back-office approval; only the
        // second tap, once it reads approved, moves on to the success screen.
        click("tvMainBtn");
        driver.settle(500);
        assertEquals("审核通过", text("tvReview"));
        click("tvMainBtn");
        assertScreen(OrgRegisterSuccessActivity.class);
        // Confirms on the server side that the organisation's certification status changed, not
        // only the screen.
        assertEquals("01", call(token, "ztb-appserver/org/getOrgBaseInfo", "orgId", orgId).getString("certificationStatus"));
    }

    @Test
    public void legalRepresentativesFaceCertifies() throws Exception {
        String token = user("13800000101", "李四", "11010119880307123", "13800000102");
        String orgId = call(token, "ztb-appserver/org/baseInfoRegister", "orgName", "李四贸易有限公司", "orgCode", CODE,
                "orgType", "00", "regionCode", "310101", "isLegal", "01").getString("orgId");
        startAs(token);
        // The face SDK result is set before the screen opens, so the face check started by
        // `tvNext` returns it; the test expects the success screen.
        ZIMFacade.setVerifyResult(1000);
        open("/org/OrgRegisterTypeSelect", "orgId", orgId);
        click("legalView");
        click("tvNext");
        driver.settle(1500);
        assertScreen(OrgRegisterSuccessActivity.class);
    }

    @Test
    public void unverifiableCodeGoesToManualReviewThenCertification() throws Exception {
        // Keeps the first 17 characters of `CODE` and replaces its last one with a character that
        // cannot equal it. For example, a code ending in "5" gets "0", and one ending in "0" gets
        // "1", so the final check character no longer matches.
        String wrongCheck = CODE.substring(0, 17) + (CODE.endsWith("0") ? "1" : "0");
        String token = user("13800000201", "王五", "11010119850307123", "13800000202");
        startAs(token);
        open("/org/OrgRegisterActivity");
        fillRegisterForm("手工审核有限公司", wrongCheck);
        click("tvSubmit");
        assertTrue(dialog(), dialog().contains("转人工审核"));
        click("转人工审核");
        assertScreen(OrgRegisterManualActivity.class);
        pickPhoto("ivUploadBusiness");
        pickPhoto("ivUploadFace");
        pickPhoto("ivUploadBack");
        click("tvSubmit");
        driver.settle(1500);
        assertScreen(OrgRegisterBasicInfoReviewActivity.class);
        assertEquals("审核中", text("tvReview"));

        // The organisation was created only through the screens, so its id is looked up by the
        // registered name before approval.
        backOfficeApproves(orgIdOf(token, "手工审核有限公司"), "info");
        click("tvMainBtn");
        driver.settle(500);
        assertEquals("审核通过", text("tvReview"));
        click("tvMainBtn");
        // Passing basic-information review leads back to the choice of certification ways, not to
        // success.
        assertScreen(OrgRegisterTypeSelectActivity.class);
    }

    @Test
    public void certificatePhotosCertifyAfterTheirReview() throws Exception {
        String token = user("13800000301", "周八", "11010119870307123", "13800000302");
        String orgId = call(token, "ztb-appserver/org/baseInfoRegister", "orgName", "证照认证有限公司", "orgCode", CODE,
                "orgType", "00", "regionCode", "440305", "isLegal", "01").getString("orgId");
        startAs(token);
        open("/org/OrgRegisterTypeSelect", "orgId", orgId);
        click("certFileView");
        click("tvApply");
        pickPhoto("ivLicense");
        pickPhoto("ivProve");
        click("tvApply");
        driver.settle(1500);
        assertScreen(OrgAccountAuthReviewActivity.class);
        assertEquals("审核中", text("tvReview"));
        backOfficeApproves(orgId, "certificate");
        click("tvMainBtn");
        driver.settle(500);
        assertEquals("审核通过", text("tvReview"));
        click("tvMainBtn");
        assertScreen(OrgRegisterSuccessActivity.class);
    }

    @Test
    public void nonMainlandOrganisationIsCertifiedByItsCertificatePhotos() throws Exception {
        String idNumber = OrgTestUsers.idNumber("11010119860307123");
        // A verified user is used, and the same ID number is typed later as the legal
        // representative's, which makes the registration ask for confirmation.
        String token = OrgTestUsers.verifiedUser(server, "13800000401", "吴九", idNumber, "13800000402");
        startAs(token);
        open("/org/OrgRegisterGuideActivity");
        click("llForeignRegister");
        type("etOrgName", "Harbour Trading Limited");
        type("etOrgCode", "HK-2024-8899");
        click("llOrgArea");
        click("确定");
        type("etName", "吴九");
        type("etIdNumber", idNumber);
        click("tvSubmit");
        // the legal representative is the user: asked to confirm
        assertTrue(dialog(), dialog().contains("企业法定代表人证件号与当前用户证件号一致"));
        click("提交");
        assertScreen(OrgUploadForeignCertificateActivity.class);
        pickPhoto("ivUploadBusiness");
        pickPhoto("ivUploadFace");
        pickPhoto("ivUploadBack");
        click("submitButton");
        driver.settle(1500);
        assertScreen(OrgUploadForeignCertificationReviewActivity.class);
        // After upload the review is approved at once. A single `tvMainBtn` tap is expected to
        // reach success here, unlike the two taps in the mainland review screens.
        backOfficeApproves(orgIdOf(token, "Harbour Trading Limited"), "certificate");
        click("tvMainBtn");
        assertScreen(OrgRegisterSuccessActivity.class);
    }

    @Test
    public void deletingTheAmountsFirstDigitLeavesTheRest() throws Exception {
        startAs(user("13800000601", "钱七", "11010119870307123", "13800000602"));
        // The verify screen is opened with orgId "0" only to test the amount field's editing.
        open("/org/OrgVerifyPaymentActivity", "orgId", "0");
        type("etAmount", "105");
        ((android.widget.EditText) driver.find("etAmount")).getText().delete(0, 1);
        assertEquals("5", text("etAmount"));
    }

    @Test
    public void electronicLicenceRegistersAndCertifiesAtOnce() throws Exception {
        String idNumber = OrgTestUsers.idNumber("11010119840307123");
        String token = OrgTestUsers.verifiedUser(server, "13800000501", "郑十", idNumber, "13800000502");
        startAs(token);
        open("/org/OrgEIdRegisterNoticeActivity");
        click("tvRegister");
        driver.settle(800);
        // the licence holder authorises the session (its id the mini program was opened with) and
        // the eID platform tells the server; back from WeChat, the screen reads the result
        java.util.regex.Matcher session = java.util.regex.Pattern.compile("eID session (\\w+) waiting").matcher(console.text());
        assertTrue(session.find());
        // Sends the platform's notification with no user token, carrying the licence data under
        // the captured session id, as the eID platform would.
        call(null, "ztb-appserver/org/electricLicense-notify", "qrid", session.group(1),
                "companyName", "电照科技有限公司", "unisid", CODE, "name", "郑十", "legalIdNumber", idNumber,
                "typeValue", "有限责任公司", "regcap", "100万元", "esdate", "2020-01-01", "dom", "北京市海淀区",
                "opscope", "技术开发", "regorgCn", "北京市海淀区市场监督管理局");
        // Opening another screen and going back brings the eID register screen to the front again,
        // which is when it reads the result.
        open("/org/OrgCheckExampleActivity");
        driver.back();
        driver.settle(1500);
        assertScreen(OrgEIdRegisterActivity.class);
        assertEquals("电照科技有限公司", text("companyNameText"));
        // The legal representative's ID must be typed by hand and match the notified
        // `legalIdNumber` before the registration can be submitted.
        type("legalIdEdit", idNumber);
        click("submitButton");
        driver.settle(1000);
        assertScreen(OrgRegisterSuccessActivity.class);
    }
}
