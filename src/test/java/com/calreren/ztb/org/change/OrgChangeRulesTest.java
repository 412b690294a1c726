package com.calreren.ztb.org.change;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import ztbserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the organisation-change endpoints as the stand-in keeps them: who may decide,
 * take back or withdraw and in which state, what an ended authorisation blocks and what renewing
 * it moves, and the checks on applications and information changes.
 */
public class OrgChangeRulesTest {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Server server;
    private ChangeBackend backend;

    @Before
    public void openOrg() throws Exception {
        server = Server.start(0);
        backend = new ChangeBackend(server);
        backend.openOrg();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private String sealId() throws Exception {
        return backend.call(backend.memberToken, "ztb-appserver/sealUseAuth/getSealAndScene", "orgId", backend.orgId,
                "authSceneType", "00").getJSONArray("sealList").getJSONObject(0).getString("sealId");
    }

    /** The member's application to sign with the seal for a year; answers the envelope. */
    private JSONObject apply(String token, String path, String sealId, LocalDateTime start, LocalDateTime end) throws Exception {
        return backend.post(token, "ztb-appserver/sealUseAuth/" + path, "orgId", backend.orgId, "platformCode", "P001",
                "sealId", sealId, "bizType", "01", "startTime", start.format(MINUTE), "endTime", end.format(MINUTE),
                "applyReason", "投标需要");
    }

    private JSONObject applyForAYear() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        return apply(backend.memberToken, "applySealAuth", sealId(), now, now.plusYears(1));
    }

    private JSONArray tasks(String token, String auditStatus) throws Exception {
        return backend.list(token, "ztb-appserver/task/listTask", "orgId", backend.orgId, "auditStatus", auditStatus,
                "current", "1", "size", "20");
    }

    private JSONArray applications(String token, String path, String validStatus, String kind) throws Exception {
        return backend.list(token, "ztb-appserver/sealUseAuth/" + path, "orgId", backend.orgId, "validStatus", validStatus,
                "auditStatusValue", kind, "current", "1", "size", "20", "authSceneType", "");
    }

    private static void refused(JSONObject answer, String message) throws Exception {
        assertEquals(answer.toString(), 400, answer.getInt("code"));
        assertEquals(message, answer.getString("msg"));
    }

    @Test
    public void aTaskIsDecidedOnceAndOnlyByItsDecider() throws Exception {
        assertEquals(200, applyForAYear().getInt("code"));
        String taskId = tasks(backend.managerToken, "00").getJSONObject(0).getString("waitTaskId");
        refused(backend.post(backend.memberToken, "ztb-appserver/task/auditTask", "waitTaskId", taskId, "auditStatus", "01"),
                "您不是该任务的审批人");
        String authId = applications(backend.memberToken, "listMyApply", "01", "").getJSONObject(0).getString("id");
        refused(backend.post(backend.managerToken, "ztb-appserver/sealUseAuth/takeBackSealAuth", "authId", authId),
                "只有生效中的授权可以收回");

        backend.call(backend.managerToken, "ztb-appserver/task/auditTask", "waitTaskId", taskId, "auditStatus", "02");
        refused(backend.post(backend.managerToken, "ztb-appserver/task/auditTask", "waitTaskId", taskId, "auditStatus", "01"),
                "该任务已处理");
        assertEquals(0, tasks(backend.managerToken, "00").length());
        assertEquals("02", tasks(backend.managerToken, "01").getJSONObject(0).getString("auditStatus"));
        assertEquals(0, applications(backend.memberToken, "listMyApply", "01", "").length());
        assertEquals(authId, applications(backend.memberToken, "listMyApply", "00", "02").getJSONObject(0).getString("id"));
    }

    @Test
    public void revokingAPendingApplicationWithdrawsItsTask() throws Exception {
        applyForAYear();
        String authId = applications(backend.memberToken, "listMyApply", "01", "").getJSONObject(0).getString("id");
        refused(backend.post(backend.managerToken, "ztb-appserver/sealUseAuth/revokeSealAuth", "authId", authId),
                "只能撤销自己的授权申请");
        backend.call(backend.memberToken, "ztb-appserver/sealUseAuth/revokeSealAuth", "authId", authId);
        assertEquals(0, tasks(backend.managerToken, "00").length());
        assertEquals(0, applications(backend.managerToken, "listAllApply", "01", "").length());
    }

    @Test
    public void anEndedAuthorisationBlocksDecidingUntilRenewed() throws Exception {
        applyForAYear();
        String taskId = tasks(backend.managerToken, "00").getJSONObject(0).getString("waitTaskId");
        backend.call(null, "ztb-manager/org/setAuthExpire", "orgId", backend.orgId, "scene", "01",
                "expireTime", LocalDate.now().minusDays(1).toString());

        JSONObject expired = backend.call(backend.managerToken, "ztb-appserver/task/auditTask", "waitTaskId", taskId, "auditStatus", "01");
        assertEquals("6001", expired.getString("code"));
        assertEquals(1, tasks(backend.managerToken, "00").length());
        assertEquals("01", backend.list(backend.managerToken, "ztb-appserver/org/listOrgAuthWillExpired")
                .getJSONObject(0).getString("identifier"));

        refused(backend.post(backend.memberToken, "ztb-appserver/org/updateOrgLegalCertificate", "orgId", backend.orgId,
                "orgGroupId", "", "legalCertificateFileId", "f1", "manualServiceStatus", "00", "validityPeriod", "01",
                "certificateType", "01"), "您不是该授权的持有人，不能更新该授权");
        JSONObject renewed = backend.call(backend.managerToken, "ztb-appserver/org/updateOrgLegalCertificate", "orgId", backend.orgId,
                "orgGroupId", "", "legalCertificateFileId", "f1", "manualServiceStatus", "00", "validityPeriod", "01",
                "certificateType", "01");
        assertTrue(renewed.getBoolean("success"));
        assertEquals(LocalDate.now().plusYears(1).toString(), backend.call(backend.managerToken,
                "ztb-appserver/org/getOrgAndLegalSealAuthExpireTime", "orgId", backend.orgId).getString("mainManagerExpireTime"));
        assertEquals(0, backend.list(backend.managerToken, "ztb-appserver/org/listOrgAuthWillExpired").length());
        assertEquals("200", backend.call(backend.managerToken, "ztb-appserver/task/auditTask", "waitTaskId", taskId,
                "auditStatus", "01").getString("code"));
    }

    @Test
    public void theLegalSealRenewalSentByAnotherHolderWaitsForManualReview() throws Exception {
        JSONObject setLegal = backend.call(null, "ztb-manager/org/createOrg", "managerPhone", ChangeBackend.MEMBER,
                "orgName", "另一家有限公司", "orgCode", "91330106MA2OTHER01", "legalRealName", "李法人");
        String otherOrg = setLegal.getString("orgId");
        String[] form = {"orgId", otherOrg, "orgGroupId", "", "legalCertificateFileId", "f2", "manualServiceStatus", "00",
                "validityPeriod", "01", "certificateType", "02"};
        JSONObject auto = backend.call(backend.memberToken, "ztb-appserver/org/updateOrgLegalCertificate", form);
        assertEquals(false, auto.getBoolean("success"));
        assertEquals("01", auto.getString("manualServiceStatus"));
        form[7] = "01";
        backend.call(backend.memberToken, "ztb-appserver/org/updateOrgLegalCertificate", form);
        assertEquals("00", backend.call(backend.memberToken, "ztb-appserver/org/getOrgCertificateAuditsStatus", "orgId", otherOrg,
                "orgGroupId", "", "scene", "02").getString("auditStatus"));
        backend.call(null, "ztb-manager/org/auditOrgCertificate", "orgId", otherOrg, "scene", "02", "auditStatus", "01");
        assertEquals(LocalDate.now().plusYears(1).toString(), backend.call(backend.memberToken,
                "ztb-appserver/org/getOrgAndLegalSealAuthExpireTime", "orgId", otherOrg).getString("legalSealExpireTime"));
    }

    @Test
    public void applicationsAreChecked() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        String seal = sealId();
        refused(apply(backend.memberToken, "applySealAuth", seal, now.plusDays(2), now.plusDays(1)), "结束时间应大于开始时间");
        refused(apply(backend.memberToken, "applySealAuth", "", now, now.plusDays(1)), "请选择印章");
        refused(apply(backend.managerToken, "applySealAuth", seal, now, now.plusDays(1)), "管理员无需申请企业授权，可申请法定代表人章授权");
        refused(apply(backend.managerToken, "applyLegalSealAuth", seal, now, now.plusDays(1)), "所选印章不存在");
        assertEquals(200, apply(backend.memberToken, "applySealAuth", seal, now, now.plusDays(1)).getInt("code"));
        refused(apply(backend.memberToken, "applySealAuth", seal, now, now.plusDays(1)), "您在该平台已有授权申请正在审核中");
    }

    @Test
    public void informationChangesAreChecked() throws Exception {
        String[] form = {"orgId", backend.orgId, "orgName", "新名称有限公司", "legalRealName", "赵新", "legalIdNumber", "110101199003071234",
                "businessLicenseFileId", "f3", "isLegalChanged", "01", "legalIdCardFrontFileId", "f4",
                "legalIdCardSideFileId", "f5", "manualServiceStatus", "00"};
        refused(backend.post(backend.memberToken, "ztb-appserver/org/editOrgInfo", form), "只有企业主管理员可以变更企业信息");
        refused(backend.post(backend.managerToken, "ztb-appserver/org/editOrgInfo", form), "法定代表人证件号码格式不正确");
        form[7] = "110101199003071233";
        JSONObject auto = backend.call(backend.managerToken, "ztb-appserver/org/editOrgInfo", form);
        assertEquals("01", auto.getString("manualServiceStatus"));
        assertEquals(false, auto.getBoolean("success"));
        form[form.length - 1] = "01";
        assertTrue(backend.call(backend.managerToken, "ztb-appserver/org/editOrgInfo", form).getBoolean("success"));
        refused(backend.post(backend.managerToken, "ztb-appserver/org/editOrgInfo", form), "企业信息变更正在审核中，请勿重复提交");

        backend.call(null, "ztb-manager/org/auditOrgInfoChange", "orgId", backend.orgId, "auditStatus", "02", "auditOpinion", "证件不清晰");
        JSONObject status = backend.call(backend.managerToken, "ztb-appserver/org/getOrgInfoChangeStatus", "orgId", backend.orgId);
        assertEquals("02", status.getString("auditStatus"));
        assertEquals("证件不清晰", status.getString("auditOpinion"));
        assertEquals("杭州变更测试有限公司", status.getString("orgName"));
    }

    @Test
    public void aSealMadeInTheSealModuleIsOfferedForUse() throws Exception {
        // the main manager makes a contract seal from a picture, uploaded as the seal screens do
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png);
        okhttp3.Request upload = new okhttp3.Request.Builder().header("Blade-Auth", backend.managerToken)
                .url("http://127.0.0.1:" + server.port() + "/blade-resource/file/uploadBatch")
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("file", "seal.png",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray())).build()).build();
        String fileId;
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(upload).execute()) {
            fileId = new JSONObject(response.body().string()).getJSONArray("data").getJSONObject(0).getString("fileId");
        }
        String sealId = backend.call(backend.managerToken, "ztb-appserver/seal/makeOrgSeal", "orgId", backend.orgId,
                "sealType", "05", "sealNumber", "", "fileId", fileId).getString("sealId");

        JSONArray offered = backend.call(backend.memberToken, "ztb-appserver/sealUseAuth/getSealAndScene", "orgId", backend.orgId,
                "authSceneType", "00").getJSONArray("sealList");
        assertEquals(offered.toString(), 2, offered.length());
        assertEquals(sealId, offered.getJSONObject(1).getString("sealId"));
        assertEquals("合同专用章", offered.getJSONObject(1).getString("sealTypeDesc"));
        LocalDateTime now = LocalDateTime.now();
        assertEquals(200, apply(backend.memberToken, "applySealAuth", sealId, now, now.plusDays(1)).getInt("code"));
    }
}
