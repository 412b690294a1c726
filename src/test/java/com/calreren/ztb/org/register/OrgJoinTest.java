/*
 * Robolectric tests of how a user comes into an organisation someone else has set up: searching
 * and asking to join, scanning the manager's QR invitation, an SMS invitation to a phone contact,
 * and recovering an organisation or a management group. Each test makes its users and a certified
 * organisation through OrgTestBase helpers, which hand back tokens and ids, then starts the app as
 * one user. Where an approval is needed, the test approves with a direct back-office call and then
 * presses tvMainBtn so the review screen reloads.
 */
package com.calreren.ztb.org.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.OrgReceiveInviteInfoBean;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgDetailActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgGetBackActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgGetBackReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgJoinActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgJoinReviewActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgSearchActivity;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Finding and joining an organisation, QR and SMS invitations, recovering an
 * organisation or a management group.
 */
public class OrgJoinTest extends OrgTestBase {

    /**
     * The organisation's full name; tests search for part of it and click it in the results.
     */
    static final String ORG = "星河数据有限公司";

    /** The members of the organisation as its main manager's member list shows them. */
    String members(String token, String orgId) throws Exception {
        // The answer is turned into text because callers only check that a name appears somewhere
        // in it.
        JSONArray groups = array(token, "ztb-appserver/orgGroup/memberGroupList", "orgId", orgId, "realName", "");
        return groups.toString();
    }

    /**
     * Turns the orgDetail data into the OrgInfoBean that the invite screen takes as its orgInfo
     * extra.
     */
    OrgInfoBean orgInfo(String token, String orgId) throws Exception {
        return new Gson().fromJson(call(token, "ztb-appserver/org/orgDetail", "orgId", orgId).toString(), OrgInfoBean.class);
    }

    @Test
    public void searchAskToJoinAndTheManagersApprovalBringsTheOrganisationIntoTheTab() throws Exception {
        String a = user("13800000011", "王五", "11010119850307123", "13800000012");
        String orgId = certifiedOrg(a, ORG, "91110105MA01ABCD2");
        startAs(user("13800000021", "赵六", "11010119920307123", "13800000022"));
        click("tab_org");
        click("加入企业");
        assertScreen(OrgSearchActivity.class);
        type("etSearch", "星河数据");
        // Only an ACTION_DOWN of Enter is sent to the search field; the settle after it lets the
        // results arrive before the organisation is clicked.
        driver.find("etSearch").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        driver.settle(1000);
        click(ORG);
        assertScreen(OrgDetailActivity.class);
        // The group is picked on the detail screen before the join form opens.
        click("默认管理组");
        assertScreen(OrgJoinActivity.class);
        type("etReason", "我是财务部赵六");
        click("tvApply");
        assertScreen(OrgJoinReviewActivity.class);
        assertEquals("审核中", text("tvReviewStatus"));

        // the group's manager approves
        call(null, "ztb-manager/orgGroup/auditJoin", "orgId", orgId, "phone", "13800000021", "auditStatus", "01");
        // tvMainBtn is pressed once to reload the status after the approval and once more to leave
        // for MainActivity.
        click("tvMainBtn");
        driver.settle(500);
        assertEquals("审核通过", text("tvReviewStatus"));
        click("tvMainBtn");
        assertScreen(MainActivity.class);
        // Going to the home tab and back makes the organisation tab load again, where the joined
        // organisation should now appear.
        click("tab_home");
        click("tab_org");
        assertTrue(screenText(), screenText().contains(ORG));
    }

    @Test
    public void qrInvitationOfTheManagerMakesTheScannerAMember() throws Exception {
        String a = user("13800000011", "王五", "11010119850307123", "13800000012");
        String orgId = certifiedOrg(a, ORG, "91110105MA01ABCD2");
        startAs(a);
        open("/org/OrgInviteMemberActivity", "orgInfo", orgInfo(a, orgId));
        // The QR code is read back from the bitmap in the ImageView, as a scanner would read it
        // off the screen.
        Bitmap qr = ((BitmapDrawable) ((ImageView) driver.find("qrImage")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // the bitmap as shown, nothing around it (without the hint one code in 40 is missed)
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();

        String b = user("13800000031", "孙七", "11010119930307123", "13800000032");
        startAs(b);
        // what the scan screen reads for that code and hands to the invitation screen
        JSONObject read = call(b, "ztb-appserver/orgQr/getQrInviterOrgInfo", "qrId", content.substring(content.indexOf(':') + 1));
        open("/org/OrgReceiveInviteActivity", "inviteInfo", new Gson().fromJson(read.toString(), OrgReceiveInviteInfoBean.class));
        assertTrue(screenText(), screenText().contains(ORG));
        click("btn_commit");
        assertScreen(OrgJoinReviewActivity.class);
        // A QR invitation from the manager needs no approval: the review screen already says 审核通过
        // after btn_commit.
        assertEquals("审核通过", text("tvReviewStatus"));
        assertTrue(members(a, orgId).contains("孙七"));
    }

    @Test
    public void smsInvitationGoesToTheContactChosen() throws Exception {
        String a = user("13800000011", "王五", "11010119850307123", "13800000012");
        String orgId = certifiedOrg(a, ORG, "91110105MA01ABCD2");
        RoboCursor contacts = new RoboCursor();
        // The cursor is registered for Phone.CONTENT_URI, so the app's contacts query reads these
        // two rows.
        contacts.setColumnNames(java.util.Arrays.asList(ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
        // The first number is written with spaces to check that they are stripped when the SMS is
        // sent.
        contacts.setResults(new Object[][]{{"139 0000 1111", "钱一", null}, {"13900002222", "Alice", null}});
        startAs(a);
        ShadowContentResolver resolver = org.robolectric.Shadows.shadowOf(driver.app().getContentResolver());
        resolver.setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        open("/org/OrgInviteContactsActivity", "orgId", orgId);
        // sorted by the pinyin of their names: Alice (A) before 钱一 (Q)
        assertTrue(screenText(), screenText().indexOf("Alice") < screenText().indexOf("钱一"));
        driver.settle(600);
        // The contact's row is the grandparent of the view holding its name; its check box is
        // clicked to choose that contact.
        android.view.View row = (android.view.View) driver.find("钱一").getParent().getParent();
        row.findViewById(com.calreren.ztb.org.R.id.check).performClick();
        driver.settle(300);
        assertTrue(dialog(), dialog().contains("确定发送给"));
        click("发送");
        // The first contact's number appears with its spaces removed and +86 in front, so that
        // contact was the one chosen.
        assertTrue(console.text(), console.text().contains("SMS to +86 13900001111"));
    }

    @Test
    public void recoveringTheOrganisationMakesTheApplicantMainManager() throws Exception {
        String a = user("13800000011", "王五", "11010119850307123", "13800000012");
        String orgId = certifiedOrg(a, ORG, "91110105MA01ABCD2");
        String d = user("13800000041", "陈二", "11010119900101123", "13800000042");
        startAs(d);
        // fromType "01" is passed with the organisation id as extras to open the recovery form
        // directly.
        open("/org/OrgGetBackActivity", "orgId", orgId, "fromType", "01");
        type("legalRepNameInput", "王五");
        // The legal representative's name and ID number are those the first user was verified
        // with, built from the same stem and check digit.
        type("legalRepIdInput", OrgTestUsers.idNumber("11010119850307123"));
        pickPhoto("ivUpload");
        click("submitButton");
        driver.settle(1000);
        assertScreen(OrgGetBackReviewActivity.class);
        assertEquals("审核中", text("tvReview"));
        call(null, "ztb-manager/orgGroup/auditRetrieve", "orgId", orgId, "phone", "13800000041", "auditStatus", "01");
        click("tvMainBtn");
        driver.settle(500);
        assertEquals("审核通过", text("tvReview"));
        // isOrgManager "01" in the applicant's own orgDetail shows the recovery made them main
        // manager.
        assertEquals("01", call(d, "ztb-appserver/org/orgDetail", "orgId", orgId).getString("isOrgManager"));
    }

    @Test
    public void recoveringAGroupFromTheJoinPageAsksOnlyForTheLetter() throws Exception {
        String a = user("13800000011", "王五", "11010119850307123", "13800000012");
        String orgId = certifiedOrg(a, ORG, "91110105MA01ABCD2");
        // This user is made only so the back office can add them by phone; the returned token is
        // not needed.
        user("13800000031", "孙组长", "11010119880307123", "13800000032");
        // groupManager "01" gives 采购部 a manager, the group the later user then asks to recover.
        call(null, "ztb-manager/org/addMember", "orgId", orgId, "phone", "13800000031", "groupName", "采购部", "groupManager", "01");
        startAs(user("13800000041", "陈二", "11010119900101123", "13800000042"));
        click("tab_org");
        click("加入企业");
        type("etSearch", "星河数据");
        driver.find("etSearch").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        driver.settle(1000);
        click(ORG);
        click("采购部");
        click("找回管理组");
        assertScreen(OrgGetBackActivity.class);
        // No name or ID is typed: the photo of the letter alone is enough to reach the review
        // screen.
        pickPhoto("ivUpload");
        click("submitButton");
        driver.settle(1000);
        assertScreen(OrgGetBackReviewActivity.class);
    }
}
