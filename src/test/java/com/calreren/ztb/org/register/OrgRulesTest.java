/*
 * UI and presenter tests of the organisation rules: form validation order, special characters in
 * names, the payment agreement, verification tries and daily limits, area lists, join requests,
 * invitation codes and recovery checks. Most tests set up state over the API with `call` or
 * `certifiedOrg` and then open the screen under test by route. Messages are read from toasts
 * through `toast`, from dialogs through `dialog`, and from console output. Link text inside a
 * `TextView` is tapped through `clickSpan`, and `tapAgain` waits before repeated taps of the same
 * button. The area-list test runs the presenter alone, against a stub model and a proxy view.
 */
package com.calreren.ztb.org.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.AreaListBean;
import com.calreren.ztb.org.mvp.model.OrgRegisterModel;
import com.calreren.ztb.org.mvp.presenter.OrgRegisterPresenter;
import com.calreren.ztb.org.mvp.view.activity.OrgApplyPaymentActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgGetBackActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterTypeSelectActivity;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Flowable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.contract.OrgAreaView;

/**
 * The rules of registration, certification, joining and recovery, as the screens meet them: the
 * register form's checks and area lists, special characters, the payment's agreement, tries and
 * daily applications, join requests withdrawn and urged, invitation codes used once, recovery with
 * the wrong legal representative.
 */
public class OrgRulesTest extends OrgTestBase {

    /**
     * Shared by the tests that register over the API; organisations made by `certifiedOrg` use
     * their own codes instead.
     */
    static final String CODE = OrgTestUsers.creditCode("91440300MA5ABCDE1");

    /** The text of the last toast (the app's toasts carry their own view). */
    String toast() {
        // Returns "" when no toast was shown, so a comparison fails with a readable message
        // instead of a null.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A toast without a custom view carries plain text, which the shadow returns directly.
        if (toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        List<String> texts = new ArrayList<>();
        // Gathers every text in the custom view depth first and joins them with spaces. For
        // example, a title view and a message view give "title message".
        collect(toast.getView(), texts);
        return String.join(" ", texts);
    }

    private void collect(View view, List<String> into) {
        // The two checks are independent, so a view that is both a `TextView` and a `ViewGroup`
        // adds its own text and then its children's.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Taps the link part of a text (a clickable span), as a finger on those words does. */
    void clickSpan(String id, String words) {
        TextView view = (TextView) driver.find(id);
        // Assumes the view's text is a `Spanned`; plain text fails the cast before any span is
        // searched.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // The first clickable span whose covered text contains `words` is clicked, so text
            // matching several links always hits the earliest one returned.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(words)) {
                span.onClick(view);
                driver.settle(800);
                return;
            }
        }
        // The message includes the view's whole text to show which links were there.
        throw new AssertionError("no link " + words + " in " + text);
    }

    /** Taps a button again: the app lets one tap a second through it. */
    void tapAgain(String target) {
        // Waits 1100 ms, just over one second, before tapping the same button again.
        driver.settle(1100);
        click(target);
    }

    @Test
    public void registerFormAsksForEachMissingFieldInTurn() throws Exception {
        startAs(user("13800000601", "冯一", "11010119910307123", "13800000602"));
        open("/org/OrgRegisterActivity");
        // Each submit with the form still incomplete must raise the toast for the first field
        // still empty. The order checked is name, code, area, legal name, then legal ID.
        tapAgain("tvSubmit");
        assertEquals("请输入企业名称", toast());
        type("etOrgName", "表单校验有限公司");
        tapAgain("tvSubmit");
        assertEquals("请输入统一社会信用代码/组织机构代码", toast());
        type("etOrgCode", CODE);
        tapAgain("tvSubmit");
        assertEquals("请选择企业注册地", toast());
        click("llSelectArea");
        click("确定");
        tapAgain("tvSubmit");
        assertEquals("请输入法定代表人姓名", toast());
        type("etName", "冯一");
        tapAgain("tvSubmit");
        assertEquals("请输入法定代表人证件号码", toast());
        // the legal representative's ID is the user's own: asked to confirm, then the user counts as legal
        type("etIdNumber", OrgTestUsers.idNumber("11010119910307123"));
        tapAgain("tvSubmit");
        assertTrue(dialog(), dialog().contains("企业法定代表人证件号与当前用户一致"));
        click("正确无误");
        assertScreen(OrgRegisterTypeSelectActivity.class);
    }

    @Test
    public void specialCharactersInTheNameAreClearedOnlyWithConsent() throws Exception {
        String token = user("13800000611", "陈二", "11010119900101123", "13800000612");
        startAs(token);
        open("/org/OrgRegisterActivity");
        type("etOrgName", "星光#科技有限公司");
        type("etOrgCode", CODE);
        click("llSelectArea");
        click("确定");
        click("switchLegal");
        click("tvSubmit");
        assertTrue(dialog(), dialog().contains("重要提示"));
        assertTrue(dialog(), dialog().contains("#"));
        // Choosing to edit shows a second dialog explaining the character. Confirming it and
        // submitting again offers to continue, which registers with the character removed.
        click("返回修改");
        assertTrue(dialog(), dialog().contains("#特殊字符无法正常办理数字证书"));
        click("确定");
        tapAgain("tvSubmit");
        click("继续注册");
        assertScreen(OrgRegisterTypeSelectActivity.class);
        // Passes only if an organisation exists under the name without "#", showing the stored
        // name was cleaned.
        orgIdOf(token, "星光科技有限公司");
    }

    @Test
    public void paymentAmountHasThreeTriesThenNeedsANewPayment() throws Exception {
        String token = user("13800000621", "褚三", "11010119890307123", "13800000622");
        String orgId = call(token, "ztb-appserver/org/baseInfoRegister", "orgName", "打款核验有限公司", "orgCode", CODE,
                "orgType", "00", "regionCode", "110101", "isLegal", "01").getString("orgId");
        JSONObject applied = call(token, "ztb-appserver/org/paymentApply", "orgId", orgId, "bankCard", "6217000011112222",
                "bankId", "105", "bankName", "中国建设银行");
        assertEquals("01", applied.getString("status"));
        String paid = console.paymentAmount("6217000011112222");
        // Picks whichever of "0.01" and "0.02" differs from the paid amount, so every try is
        // wrong.
        String wrong = "0.01".equals(paid) ? "0.02" : "0.01";
        startAs(token);
        open("/org/OrgVerifyPaymentActivity", "orgId", orgId);
        assertTrue(text("tvVerifyTip"), text("tvVerifyTip").contains("3/3"));
        // Three wrong tries, with `left` going 2, 1, 0. The first two dialogs state the tries
        // remaining, and the third says they are used up.
        for (int left = 2; left >= 0; left--) {
            type("etAmount", wrong);
            tapAgain("btnSubmit");
            click("立即核验");
            assertTrue(dialog(), dialog().contains(left > 0 ? "您还有" + left + "次验证机会" : "验证次数已用完"));
            click("确定");
            driver.settle(500);
        }
        assertEquals("重新申请打款", text("btnSubmit"));
        assertFalse(driver.find("etAmount").isEnabled());
        // the amount once paid no longer counts
        type("etAmount", paid);
        click("btnSubmit");
        // A guide page can cover the form, so one back press is tried before the assertion.
        if (screen() != OrgApplyPaymentActivity.class) {
            driver.back();
            driver.settle(300);
        }
        assertScreen(OrgApplyPaymentActivity.class);
    }

    @Test
    public void aFourthPaymentTheSameDayIsRefused() throws Exception {
        String token = user("13800000631", "卫四", "11010119880307123", "13800000632");
        String orgId = call(token, "ztb-appserver/org/baseInfoRegister", "orgName", "打款次数有限公司", "orgCode", CODE,
                "orgType", "00", "regionCode", "110101", "isLegal", "01").getString("orgId");
        // Three applications over the API use up the day's allowance, so the one made through the
        // form is the fourth.
        for (int i = 0; i < 3; i++) {
            call(token, "ztb-appserver/org/paymentApply", "orgId", orgId, "bankCard", "6217000011113333", "bankId", "105",
                    "bankName", "中国建设银行");
        }
        fillPaymentForm(token, orgId, "打款次数有限公司", "6217000011113333");
        click("llPayment");
        click("tvApply");
        assertTrue(dialog(), dialog().contains("24小时内仅可申请3次打款"));
        // The refusal keeps the user on the application form.
        assertEquals(OrgApplyPaymentActivity.class, driver.current().getClass());
    }

    @Test
    public void paymentIsNotAppliedForWithoutTheAgreement() throws Exception {
        String token = user("13800000711", "许二", "11010119790307123", "13800000712");
        String orgId = call(token, "ztb-appserver/org/baseInfoRegister", "orgName", "协议勾选有限公司", "orgCode", CODE,
                "orgType", "00", "regionCode", "110101", "isLegal", "01").getString("orgId");
        // `llPayment` is never tapped, so the application must stop at the agreement toast.
        fillPaymentForm(token, orgId, "协议勾选有限公司", "6217000011114444");
        click("tvApply");
        assertEquals("请阅读并同意《企业对公打款服务协议》", toast());
        assertScreen(OrgApplyPaymentActivity.class);
        // No amount was recorded for the card, proving nothing was paid.
        assertNull(console.paymentAmount("6217000011114444"));
    }

    /** The organisation's payment form open (its guide closed), with 中国建设银行 and the card. */
    private void fillPaymentForm(String token, String orgId, String orgName, String card) throws Exception {
        startAs(token);
        open("/org/OrgApplyPaymentActivity", "orgId", orgId, "orgName", orgName, "orgCode", CODE);
        // If a guide page opened over the form, going back once reaches the form itself.
        if (screen() != OrgApplyPaymentActivity.class) {
            driver.back();
            driver.settle(300);
        }
        click("llSelectBank");
        click("中国建设银行");
        type("etBankAccount", card);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aProvinceWithoutCitiesKeepsTheNextProvincesCitiesInLine() {
        // Three provinces, the middle one with no cities.
        List<AreaListBean> provinces = Arrays.asList(new Gson().fromJson("["
                + "{\"code\":\"110000\",\"name\":\"北京市\",\"hasChildren\":true,"
                + "\"cityList\":[{\"code\":\"110100\",\"name\":\"北京城区\",\"areaList\":[]}]},"
                + "{\"code\":\"710000\",\"name\":\"台湾省\",\"hasChildren\":false},"
                + "{\"code\":\"330000\",\"name\":\"浙江省\",\"hasChildren\":true,"
                + "\"cityList\":[{\"code\":\"330100\",\"name\":\"杭州市\",\"areaList\":[]}]}]", AreaListBean[].class));
        // A one-element array holds the arguments captured by the proxy, since the lambda can only
        // capture an effectively final variable.
        Object[][] shown = new Object[1][];
        OrgAreaView view = (OrgAreaView) Proxy.newProxyInstance(OrgAreaView.class.getClassLoader(),
                new Class<?>[]{OrgAreaView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showAreaList")) {
                        shown[0] = args;
                    }
                    // Every call on the proxy returns null, which fits void view methods; a method
                    // returning a primitive would fail here.
                    return null;
                });
        new OrgRegisterPresenter(new OrgRegisterModel() {
            @Override
            public Flowable<List<AreaListBean>> getAreaList(String parentId) {
                return Flowable.just(provinces);
            }
        }, view).loadAreaList(null);
        // The second argument of `showAreaList` is the city list per province.
        List<ArrayList<AreaListBean.CityListBean>> cities = (List<ArrayList<AreaListBean.CityListBean>>) shown[0][1];
        // The province with no cities must still take a slot, so there are three lists and the
        // third holds that province's city. Without the slot there would be two, with the city at
        // index 1.
        assertEquals(3, cities.size());
        assertEquals("杭州市", cities.get(2).get(0).getName());
    }

    /** A join request of user to the organisation's default group, and its review screen open. */
    OrgInfoBean askToJoin(String token, String orgId) throws Exception {
        // Takes the first group that allows joining as the target group.
        String groupId = array(token, "ztb-appserver/orgGroup/orgGroupList", "orgId", orgId, "isAllowJoin", "01")
                .getJSONObject(0).getString("groupId");
        call(token, "ztb-appserver/orgGroup/joinOrgAsNormal", "orgId", orgId, "groupId", groupId, "joinExplain", "申请加入");
        // Turns the server's status JSON into the bean the review screen expects as its `orgInfo`
        // extra.
        OrgInfoBean info = new Gson().fromJson(call(token, "ztb-appserver/org/orgUserStatus", "orgId", orgId).toString(), OrgInfoBean.class);
        startAs(token);
        open("/org/OrgJoinReviewActivity", "orgInfo", info);
        return info;
    }

    @Test
    public void joinRequestIsUrgedOnceInThreeHoursAndWithdrawnOnRequest() throws Exception {
        String a = user("13800000641", "蒋五", "11010119870307123", "13800000642");
        String orgId = certifiedOrg(a, "催审撤销有限公司", "91440300MA5XYWAB1");
        String c = user("13800000651", "沈六", "11010119860307123", "13800000652");
        askToJoin(c, orgId);
        assertEquals("审核中", text("tvReviewStatus"));
        // Urging must send a reminder to the organisation's creator, who is seen in the console
        // output.
        clickSpan("tvReviewTips2", "催审");
        assertTrue(console.text(), console.text().contains("ztbserver reminder to 13800000641"));
        // urged: once refreshed, the screen knows the next urge has to wait three hours
        tapAgain("tvMainBtn");
        clickSpan("tvReviewTips2", "催审");
        assertTrue(dialog(), dialog().contains("每3小时可催审一次"));
        click("确定");
        clickSpan("tvReviewTips3", "撤销");
        assertTrue(dialog(), dialog().contains("确定撤销申请"));
        click("确定");
        assertEquals("撤销申请成功", toast());
        // After withdrawal the server must report that the user has not joined.
        assertEquals("00", call(c, "ztb-appserver/org/orgUserStatus", "orgId", orgId).getString("isJoin"));
    }

    @Test
    public void anInvitationCodeIsAcceptedOnce() throws Exception {
        String a = user("13800000661", "韩七", "11010119850307123", "13800000662");
        String orgId = certifiedOrg(a, "邀请一次有限公司", "91440300MA5QRCD01");
        String content = call(a, "ztb-appserver/orgQr/getQrInfo", "orgId", orgId).getString("qrInfo");
        // The id is the part after the first colon; with no colon `indexOf` gives -1 and the whole
        // content is kept.
        String qrId = content.substring(content.indexOf(':') + 1);
        String b = user("13800000671", "杨八", "11010119840307123", "13800000672");
        // A second user reads the invitation and joins with it, using up the code.
        JSONObject read = call(b, "ztb-appserver/orgQr/getQrInviterOrgInfo", "qrId", qrId);
        call(b, "ztb-appserver/orgQr/qrInviteJoinOrg", "inviterUserId", read.getString("inviterUserId"),
                "orgGroupId", read.getString("inviterOrgGroupId"), "orgId", orgId);
        // someone else scans the same code: the invitation screen reads it and says it is spent
        startAs(user("13800000681", "朱九", "11010119830307123", "13800000682"));
        click("btnScan");
        // A third user scans an image of the same content, made into a QR file and picked from the
        // album.
        com.calreren.ztb.Gallery.pick(driver, "btn_album", com.calreren.ztb.Gallery.qr(new java.io.File(driver.app().getCacheDir(), "invite.png"), content));
        driver.settle(2000);
        // The refusal is looked for in both the screen text and the last toast, since it may
        // appear in either.
        assertTrue(screenText() + toast(), (screenText() + toast()).contains("该邀请二维码已被使用"));
    }

    @Test
    public void recoveryWithAnotherLegalRepresentativeIsRefused() throws Exception {
        String a = user("13800000691", "秦十", "11010119820307123", "13800000692");
        String orgId = certifiedOrg(a, "找回校验有限公司", "91440300MA5GETBK1");
        startAs(user("13800000701", "尤一", "11010119810307123", "13800000702"));
        open("/org/OrgGetBackActivity", "orgId", orgId, "fromType", "01");
        type("legalRepNameInput", "秦十");
        // The ID differs from the one the organisation was registered with, while the name
        // matches.
        type("legalRepIdInput", OrgTestUsers.idNumber("11010119800307123"));
        pickPhoto("ivUpload");
        click("submitButton");
        driver.settle(800);
        assertTrue(dialog(), dialog().contains("法定代表人信息与企业登记信息不一致"));
        // The refusal keeps the user on the recovery screen.
        assertScreen(OrgGetBackActivity.class);
    }
}
