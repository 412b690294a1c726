/*
 * Checks the server's and the app's rules for making and deleting seals and for personal
 * signatures, mostly by posting straight to app server endpoints with the helpers of SealTestBase.
 * make, seals and orgInfo wrap the makeOrgSeal, listOrgSeal and orgDetail calls, so each case can
 * be built in one line. Seal pictures are drawn with ring and uploaded first to get a fileId, and
 * each reply's message or code is compared with the expected refusal. Where a rule also shows in
 * the UI, startAs and open bring up the screen so its text or toast can be checked.
 */
package com.calreren.ztb.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calreren.ztb.seal.mvp.view.activity.OrgMakeSealActivity;
import com.calreren.ztb.seal.mvp.view.activity.UserSignActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.awt.image.BufferedImage;

/**
 * The seal rules: seal types and the legal representative's seal, who may delete a seal, and the
 * empty signature.
 */
public class SealRulesTest extends SealTestBase {

    @Test
    public void legalSealNeedsANameOfTwoToFourCharactersAndTheAuthorisation() throws Exception {
        // The legal representative's name here has five characters, one more than the four
        // allowed, so the legal seal must be refused.
        String token = user("13700000301", "欧阳娜娜娜", "11010119900307124");
        String orgId = org("13700000301", "欧阳科技有限公司", "91330106MA2SEAL3", "欧阳娜娜娜", true);
        startAs(token, orgId);
        // The make screen is opened by route, with the organisation details fetched from the
        // server passed as its orgInfo extra.
        open("/seal/OrgMakeSealActivity", "orgInfo", orgInfo(token, orgId));
        assertScreen(OrgMakeSealActivity.class);
        // Picking the legal representative's seal type shows the refusal as a toast straight away.
        click("法定代表人章");
        assertTrue(toast(), toast().contains("法定代表人姓名不符合制作要求"));

        String fileId = upload(token, ring(200, 200));
        // The server applies the same rules: type "06" gets the name refusal, type "99" is
        // rejected, and a seal number with a hyphen breaks the letters-and-digits rule.
        assertEquals("法定代表人姓名不符合制作要求，请选择其他方式", make(token, orgId, fileId, "06", "").getString("msg"));
        assertEquals("印章类型不正确", make(token, orgId, fileId, "99", "").getString("msg"));
        assertEquals("印章编号只能由数字和字母组成，且不超过20位", make(token, orgId, fileId, "03", "12-34").getString("msg"));

        String manager = user("13700000302", "孙七", "11010119900307125");
        String other = org("13700000302", "孙七有限公司", "91330106MA2SEAL4", "王法人", false);
        // The second organisation's representative has a three-character name, which is within the
        // rule, so type "06" is refused here only for the missing authorisation.
        assertEquals("请先申请法定代表人电子签章授权", make(manager, other, upload(manager, ring(200, 200)), "06", "").getString("msg"));
    }

    @Test
    public void onlyTheLegalRepresentativeOrTheMainManagerDeletes() throws Exception {
        String manager = user("13700000401", "周八", "11010119900307126");
        String orgId = org("13700000401", "周八有限公司", "91330106MA2SEAL5", "王法人", false);
        // A type "03" seal with no number is made first so there is one to delete.
        assertEquals(200, make(manager, orgId, upload(manager, ring(200, 200)), "03", "").getInt("code"));
        String sealId = seals(manager, orgId).getJSONObject(0).getString("sealId");

        String member = user("13700000402", "吴九", "11010119900307127");
        // The member is added through the manager endpoint without a token.
        data(null, "ztb-manager/org/addMember", "orgId", orgId, "phone", "13700000402");
        // The server refuses the member's delete, and the app shows the member the seal list with
        // neither the delete nor the make action.
        assertEquals("您无权删除该印章", post(member, "ztb-appserver/seal/deleteOrgSeal", "orgId", orgId, "sealId", sealId).getString("msg"));
        startAs(member, orgId);
        click("ivSealManager");
        assertTrue(screenText(), screenText().contains("公章"));
        assertFalse(screenText(), screenText().contains("删除"));
        assertFalse(screenText(), screenText().contains("制作印章"));

        // a main manager whose authorisation has ended is sent to renew it
        String late = user("13700000403", "郑十", "11010119900307128");
        // mainManagerExpire is set to a day already past, so making a seal answers with data code
        // "6001" instead of a message.
        String lateOrg = data(null, "ztb-manager/org/createOrg", "orgName", "郑十有限公司", "orgCode", "91330106MA2SEAL6X",
                "managerPhone", "13700000403", "legalRealName", "王法人", "mainManagerExpire", "2020-01-01").getString("orgId");
        assertEquals("6001", make(late, lateOrg, upload(late, ring(200, 200)), "03", "").getJSONObject("data").getString("code"));

        // The main manager, who is not the legal representative here, can still delete: the
        // reply's data code is "00" and the list then becomes empty.
        JSONObject deleted = post(manager, "ztb-appserver/seal/deleteOrgSeal", "orgId", orgId, "sealId", sealId);
        assertEquals("00", deleted.getJSONObject("data").getString("code"));
        assertEquals(0, seals(manager, orgId).length());
    }

    @Test
    public void anEmptySignatureIsRefused() throws Exception {
        String token = user("13700000701", "陈三", "11010119900307131");
        startAs(token, "");
        open("/seal/UserSignActivity");
        assertScreen(UserSignActivity.class);
        // Saving with nothing drawn is refused on the screen, which stays open.
        click("btn_save");
        assertEquals("请设置您的签名信息", toast());
        assertScreen(UserSignActivity.class);

        // A TYPE_INT_ARGB image starts fully transparent, so the uploaded signature is blank; the
        // server refuses it and the user's seal list stays empty.
        String blank = upload(token, new BufferedImage(300, 120, BufferedImage.TYPE_INT_ARGB));
        assertEquals("签名为空，请重新签名", post(token, "ztb-appserver/seal/makeUserSeal", "fileId", blank, "sealType", "01").getString("msg"));
        assertEquals(0, post(token, "ztb-appserver/seal/listUserSeal").getJSONArray("data").length());
    }

    private JSONObject make(String token, String orgId, String fileId, String sealType, String number) throws Exception {
        // sealNumber is always sent, even when it is an empty string.
        return post(token, "ztb-appserver/seal/makeOrgSeal", "fileId", fileId, "orgId", orgId, "sealType", sealType, "sealNumber", number);
    }

    private JSONArray seals(String token, String orgId) throws Exception {
        return post(token, "ztb-appserver/seal/listOrgSeal", "orgId", orgId).getJSONArray("data");
    }

    /**
     * Decodes the orgDetail data with Gson into the bean that the make screen takes as its orgInfo
     * extra.
     */
    private com.calreren.ztb.common.contract.OrgInfoBean orgInfo(String token, String orgId) throws Exception {
        return new com.google.gson.Gson().fromJson(data(token, "ztb-appserver/org/orgDetail", "orgId", orgId).toString(),
                com.calreren.ztb.common.contract.OrgInfoBean.class);
    }
}
