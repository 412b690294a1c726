package com.calreren.ztb.user.auth;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The server's rules behind jobs 6 and 7 (the backend stand-in's Users), at its endpoints: which
 * ID numbers pass, who may verify with which phone or face check, review states, recovery, phone
 * change, cancellation and WeChat binding. Each SMS goes to a phone of its own (one code a
 * minute per phone).
 */
public class UsersRulesTest {

    private static final String ID_A = "11010519491231002X";
    private static final String ID_B = "440304199001011233";

    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        System.clearProperty("ztbserver.reviewMs");
        backend.stop();
    }

    private String msg(JsonObject answer) {
        return answer.get("msg").getAsString();
    }

    private JsonObject data(JsonObject answer) {
        return answer.getAsJsonObject("data");
    }

    private JsonObject idCheck(String token, String type, String idNumber) {
        return backend.post("ztb-appserver/appUser/idNumberCheck", token, "identityType", type, "idNumber", idNumber);
    }

    private JsonObject register(String token, String name, String idNumber, String phone, String code, String smsId) {
        return backend.post("ztb-appserver/appUser/registerAndVerifyFinancial", token, "regionCode", "CN",
                "identityType", "00", "realName", name, "idNumber", idNumber, "areaCode", "86", "phone", phone,
                "checkCode", code, "smsId", smsId, "verifyType", "04", "certifyId", "", "sceneType", "");
    }

    private String phoneCheck(String token, String name, String idNumber, String phone) {
        JsonObject answer = backend.post("ztb-appserver/appUser/userPhoneVerify", token, "realName", name,
                "idNumber", idNumber, "areaCode", "86", "phone", phone, "verifyType", "04");
        return answer.get("code").getAsInt() == 200 ? data(answer).get("id").getAsString() : msg(answer);
    }

    @Test
    public void idNumbersMustBeWellFormed() {
        String token = backend.token("13966660001");
        assertEquals(200, idCheck(token, "00", ID_A).get("code").getAsInt());
        assertEquals(200, idCheck(token, "00", "11010519491231002x").get("code").getAsInt());
        assertEquals("证件号码格式不正确", msg(idCheck(token, "00", "110105194912310021")));
        assertEquals("证件号码格式不正确", msg(idCheck(token, "00", "110105194902301234")));
        assertEquals("证件号码格式不正确", msg(idCheck(token, "00", "11010519491231002")));
        assertEquals(200, idCheck(token, "01", "H12345678").get("code").getAsInt());
        assertEquals("证件号码格式不正确", msg(idCheck(token, "01", "X12345678")));
        assertEquals("证件号码格式不正确", msg(idCheck(token, "02", "1234567")));
        assertEquals("不支持的证件类型", msg(idCheck(token, "77", "12345678")));
        assertEquals(401, idCheck(null, "00", ID_A).get("code").getAsInt());
    }

    @Test
    public void theOperatorCheckHoldsThePhoneToItsHolderAndItsCode() {
        String a = backend.token("13966660011");
        String smsId = phoneCheck(a, "张三", ID_A, "13966660012");
        assertEquals("验证码错误", msg(register(a, "张三", ID_A, "13966660012", "0000".equals(backend.code("13966660012")) ? "1111" : "0000", smsId)));
        assertEquals("身份信息与运营商核验信息不一致", msg(register(a, "李四", ID_B, "13966660012", backend.code("13966660012"), smsId)));
        assertEquals("00", backend.userInfo(a).getCertificationStatus());
        assertEquals(200, register(a, "张三", ID_A, "13966660012", backend.code("13966660012"), smsId).get("code").getAsInt());
        assertEquals("01", backend.userInfo(a).getCertificationStatus());
        assertEquals("04", backend.userInfo(a).getCertificationType());

        String b = backend.token("13966660013");
        assertEquals("手机号与身份信息不一致，请使用本人实名登记的手机号", phoneCheck(b, "李四", ID_B, "13966660012"));
        assertEquals("该证件号码已被其他账号实名认证", msg(idCheck(b, "00", ID_A)));
        assertEquals("运营商认证仅支持中国大陆手机号", msg(backend.post("ztb-appserver/appUser/userPhoneVerify", b,
                "realName", "李四", "idNumber", ID_B, "areaCode", "852", "phone", "61234567", "verifyType", "04")));
        assertEquals("您已完成实名认证", msg(register(a, "张三", ID_A, "13966660012", "1234", smsId)));
    }

    @Test
    public void aFaceCheckVerifiesOnlyThePersonItWasMadeFor() {
        String token = backend.token("13966660021");
        JsonObject init = backend.post("ztb-appserver/faceVerify/initFaceVerify", token, "realName", "张三",
                "idNumber", ID_A, "metaInfo", "{\"deviceType\":\"android\"}", "fromSource", "01", "faceType", "02");
        String certifyId = data(init).get("certifyId").getAsString();
        JsonObject other = backend.post("ztb-appserver/appUser/registerAndVerifyFinancial", token, "regionCode", "CN",
                "identityType", "00", "realName", "李四", "idNumber", ID_B, "areaCode", "", "phone", "", "checkCode", "",
                "smsId", "", "verifyType", "02", "certifyId", certifyId, "sceneType", "01");
        assertEquals(false, data(other).get("success").getAsBoolean());
        assertEquals("01", data(other).get("manualServiceStatus").getAsString());
        JsonObject own = backend.post("ztb-appserver/appUser/registerAndVerifyFinancial", token, "regionCode", "CN",
                "identityType", "00", "realName", "张三", "idNumber", ID_A, "areaCode", "", "phone", "", "checkCode", "",
                "smsId", "", "verifyType", "02", "certifyId", certifyId, "sceneType", "01");
        assertEquals(true, data(own).get("success").getAsBoolean());
        assertEquals("02", backend.userInfo(token).getCertificationType());
    }

    @Test
    public void aReviewIsRefusedWithItsOpinionOrApprovedWhenItsTimeIsUp() throws Exception {
        String token = backend.token("13966660031");
        String front = backend.upload(token, "idCardFront", AuthTestBase.png(640, 400));
        String hand = backend.upload(token, "idCardHand", AuthTestBase.png(640, 400));
        String[] documents = {"regionCode", "HK", "identityType", "01", "realName", "陈大文", "idNumber", "H12345678",
                "idCardFront", front, "idCardSide", "", "idCardHand", hand, "idCardExpireDate", "", "manualServiceStatus", "01"};
        assertEquals(200, backend.post("ztb-appserver/appUser/userCertificateVerify", token, documents).get("code").getAsInt());
        assertEquals("00", backend.userInfo(token).getAuditStatus());
        assertEquals("您的认证资料正在审核中，请勿重复提交",
                msg(backend.post("ztb-appserver/appUser/userCertificateVerify", token, documents)));
        backend.post("ztb-manager/appUser/auditUserCertification", null, "phone", "13966660031",
                "auditStatus", "02", "auditOpinion", "证件照片不清晰");
        assertEquals("02", backend.userInfo(token).getAuditStatus());
        assertEquals("证件照片不清晰", backend.userInfo(token).getAuditOpinion());
        assertEquals("00", backend.userInfo(token).getCertificationStatus());

        backend.post("ztb-appserver/appUser/userCertificateVerify", token, documents);
        assertEquals("00", backend.userInfo(token).getAuditStatus());
        System.setProperty("ztbserver.reviewMs", "0");
        assertEquals("01", backend.userInfo(token).getAuditStatus());
        assertEquals("01", backend.userInfo(token).getCertificationStatus());
        assertEquals("请上传证件照正面", msg(backend.post("ztb-appserver/appUser/userCertificateVerify",
                backend.token("13966660032"), "regionCode", "HK", "identityType", "01", "realName", "陈小文",
                "idNumber", "H12345679", "idCardFront", "none", "idCardSide", "", "idCardHand", hand,
                "idCardExpireDate", "", "manualServiceStatus", "01")));
    }

    @Test
    public void recoveryChecksThePhoneThePersonAndTheNewPhone() {
        assertEquals("该手机号未注册", msg(backend.post("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone", null,
                "areaCode", "86", "phone", "13966660040")));
        backend.token("13966660041");
        assertEquals("该手机号未实名认证，暂不支持找回", msg(backend.post("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone",
                null, "areaCode", "86", "phone", "13966660041")));
        String token = backend.token("13966660042");
        backend.certify(token, "张三", ID_A, "13966660043");
        String modifyId = data(backend.post("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone", null,
                "areaCode", "86", "phone", "13966660042")).get("modifyId").getAsString();
        String[] newPhone = {"areaCode", "86", "phone", "13966660041", "smsCode", "1234", "smsId", "x", "modifyId", modifyId};
        assertEquals("请先完成身份核验", msg(backend.post("ztb-appserver/appUser/accountRetrieve-verifyNewPhone", null, newPhone)));
        for (int i = 1; i < 5; i++) {
            assertEquals("姓名或证件号码与账号实名信息不一致", msg(backend.post("ztb-appserver/appUser/accountRetrieve-verifyIdNumber",
                    null, "realName", "李四", "idNumber", ID_A, "modifyId", modifyId)));
        }
        assertEquals("核验失败次数过多，请稍后重新找回", msg(backend.post("ztb-appserver/appUser/accountRetrieve-verifyIdNumber",
                null, "realName", "李四", "idNumber", ID_A, "modifyId", modifyId)));
        assertEquals("找回申请已失效，请重新开始", msg(backend.post("ztb-appserver/appUser/accountRetrieve-verifyIdNumber",
                null, "realName", "张三", "idNumber", ID_A, "modifyId", modifyId)));
    }

    @Test
    public void phoneChangeNeedsAFreePhoneAndItsCode() {
        String token = backend.token("13966660051");
        backend.token("13966660052");
        assertEquals("新手机号不能与当前手机号相同", msg(backend.post("ztb-appserver/appUser/modifyNewPhone", token,
                "areaCode", "86", "newPhone", "13966660051", "smsCode", "1234", "smsId", "x")));
        assertEquals("该手机号已注册，请更换其他手机号", msg(backend.post("ztb-appserver/appUser/modifyNewPhone", token,
                "areaCode", "86", "newPhone", "13966660052", "smsCode", "1234", "smsId", "x")));
        String smsId = data(backend.post("blade-resource/sms/endpoint/ztb-send-message", null, "areaCode", "86",
                "phone", "13966660053")).get("id").getAsString();
        String wrong = "0000".equals(backend.code("13966660053")) ? "1111" : "0000";
        assertEquals("验证码错误", msg(backend.post("ztb-appserver/appUser/modifyNewPhone", token,
                "areaCode", "86", "newPhone", "13966660053", "smsCode", wrong, "smsId", smsId)));
        assertEquals("13966660051", backend.userInfo(token).getPhone());
    }

    @Test
    public void cancellationNeedsTheCodeAndEndsTheAccount() {
        String token = data(backend.oneClick()).get("access_token").getAsString();
        String smsId = data(backend.post("blade-resource/sms/endpoint/ztb-send-user-message", token)).get("id").getAsString();
        String wrong = "0000".equals(backend.code(Backend.SIM_PHONE)) ? "1111" : "0000";
        assertEquals("验证码错误", msg(backend.post("ztb-appserver/appUser/logoffUser", token, "smsCode", wrong, "smsId", smsId)));
        assertEquals(200, backend.post("ztb-appserver/appUser/getUserInfo", token).get("code").getAsInt());
        assertEquals(200, backend.post("ztb-appserver/appUser/logoffUser", token,
                "smsCode", backend.code(Backend.SIM_PHONE), "smsId", smsId).get("code").getAsInt());
        assertEquals(401, backend.post("ztb-appserver/appUser/getUserInfo", token).get("code").getAsInt());
        assertEquals("该账号已注销，无法登录", msg(backend.oneClick()));
    }

    @Test
    public void aWeChatAccountBindsToOneAccount() {
        String a = backend.token("13966660061");
        String b = backend.token("13966660062");
        assertEquals("未绑定微信", msg(backend.post("blade-user/userAuth/socialAuthUnBinding", a, "socialType", "WECHAT_OPEN")));
        assertEquals(200, backend.post("blade-user/userAuth/socialAuthBinding", a, "code", "wx-7", "socialType", "WECHAT_OPEN").get("code").getAsInt());
        assertEquals("已绑定微信，请先解除绑定", msg(backend.post("blade-user/userAuth/socialAuthBinding", a,
                "code", "wx-8", "socialType", "WECHAT_OPEN")));
        assertEquals("该微信已绑定其他账号", msg(backend.post("blade-user/userAuth/socialAuthBinding", b,
                "code", "wx-7", "socialType", "WECHAT_OPEN")));
        assertEquals("不支持的第三方账号类型", msg(backend.post("blade-user/userAuth/socialAuthBinding", b,
                "code", "qq-1", "socialType", "QQ")));
    }
}
