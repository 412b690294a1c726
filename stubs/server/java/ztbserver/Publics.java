/*
 * Serves three things from memory, with no outside service. The first is authorisation letters,
 * built on each request as a one-page PDF from the template title, the request's parameters and
 * the signed-in user. The second is announcement pages, rendered from the fixed PAGES table in two
 * path forms. The third is face verification, in which no image is compared: initFaceVerify checks
 * the ID number's checksum and stores a Certify under a random id for ten minutes. faceImageVerify
 * then spends that id once. It passes unless the id is stale or was issued for another purpose. It
 * also fails when its ID number differs from the check that last passed for the same modifyId, or
 * when Accounts.anotherFaceNext forces a single failure. Failures are counted per modifyId until a
 * pass clears them, and the third one reports manual review.
 */
package ztbserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static ztbserver.Server.map;

/**
 * What the public screens fetch: authorisation letters as PDF (downloaded with the sign-in token),
 * the announcement pages the in-app browser opens, and face verification (a certify id for the
 * face check, then its result for a phone change).
 */
class Publics {

    /** How long a certify id can be used after it was issued. */
    static final long CERTIFY_TTL_MS = 10 * 60_000L;
    /** Failed results for one phone change before it goes to manual review. */
    static final int FACE_MAX_FAILURES = 3;

    /** Announcement pages: file name (under static/announcement/) to title and body. */
    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("user-agreement.html", new String[]{"用户协议",
                "欢迎使用本应用。注册或登录即表示您同意本协议。",
                "您应妥善保管账号与证书口令，因保管不善造成的损失由您自行承担。"});
        PAGES.put("privacy-policy.html", new String[]{"隐私政策",
                "我们仅在提供服务所必需的范围内收集您的手机号、实名信息与设备信息。",
                "未经您的同意，我们不会向第三方提供您的个人信息。"});
        PAGES.put("sdkPermissionDesc.html", new String[]{"第三方信息共享清单",
                "人脸核验、推送、统计与分享服务由第三方 SDK 提供，仅用于对应功能。"});
        PAGES.put("logout-agreement.html", new String[]{"注销账号重要提醒",
                "注销后账号下的证书、印章与组织关系将无法恢复。",
                "请确认已处理完全部待办事项后再申请注销。"});
        PAGES.put("agreement.html", new String[]{"企业对公打款服务协议",
                "平台将向企业对公账户打入一笔随机金额，企业回填金额即完成认证。"});
        PAGES.put("beginners-guide/beginners-guide.html", new String[]{"新手教程",
                "第一步：完成实名认证。", "第二步：创建或加入组织。", "第三步：申领证书与印章。"});
        PAGES.put("enterprise-payment-process/enterprise-payment-process.html", new String[]{"企业对公账户认证指引",
                "1. 填写企业对公账户信息。", "2. 等待平台打款。", "3. 回填收到的金额完成认证。"});
    }

    /** Titles of the letter templates, by template code. */
    private static final Map<String, String> TEMPLATES = new LinkedHashMap<>();

    static {
        TEMPLATES.put("orgMainManagerTrust", "Main manager authorisation letter");
        TEMPLATES.put("orgLegalSealTrust", "Legal representative e-signature authorisation letter");
        TEMPLATES.put("orgGroupManagerTrust", "Management group authorisation letter");
        TEMPLATES.put("orgMainManagerRetrieveTrust", "Main manager recovery authorisation letter");
        TEMPLATES.put("orgGroupManagerRetrieveTrust", "Management group recovery authorisation letter");
        TEMPLATES.put("orgMainManagerUpdateTrust", "Main manager change authorisation letter");
        TEMPLATES.put("orgGroupManagerUpdateTrust", "Management group change authorisation letter");
    }

    /** One face check that the server prepared. */
    static class Certify {
        String certifyId;
        String userId;
        String realName;
        String idNumber;
        String fromSource;
        String faceType;
        long expires;
        boolean used;
    }

    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Certify> certifies = new HashMap<>();
    private final Map<String, Integer> faceFailures = new HashMap<>();
    /** Phone changes whose face check passed: modifyId to the certify id that passed. */
    private final Map<String, String> passedModifies = new HashMap<>();

    Publics(Accounts accounts) {
        this.accounts = accounts;
    }

    void routes(Map<String, Server.Handler> routes) {
        routes.put("ztb-appserver/common/getPdfTemplate", this::pdfTemplate);
        routes.put("appserver/common/getPdfTemplate", this::pdfTemplate);
        for (Map.Entry<String, String[]> page : PAGES.entrySet()) {
            Server.Handler handler = r -> new Server.Raw("text/html;charset=UTF-8", page(page.getValue()));
            routes.put("static/announcement/" + page.getKey(), handler);
            routes.put("ztb/static/announcement/" + page.getKey(), handler);
        }
        routes.put("ztb-appserver/faceVerify/initFaceVerify", this::initFaceVerify);
        routes.put("ztb-appserver/faceVerify/faceImageVerify", this::faceImageVerify);
    }

    // ---- authorisation letters ----

    /**
     * The letter for the signed-in user, filled with the organisation and validity asked for. A
     * user can only fetch letters in their own name.
     */
    private Object pdfTemplate(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String code = r.required("templateCode", "模板编码");
        String title = TEMPLATES.get(code);
        if (title == null) {
            throw new Server.ApiError(400, "授权书模板不存在");
        }
        String userId = r.param("userId");
        if (!userId.isEmpty() && !userId.equals(user.userId)) {
            throw new Server.ApiError(403, "只能下载本人的授权书");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Template: " + code);
        lines.add("Organisation: " + r.required("orgId", "组织"));
        if (!r.param("orgGroupId").isEmpty()) {
            lines.add("Management group: " + r.param("orgGroupId"));
        }
        lines.add("Authorised user: " + user.userId + " (+" + user.areaCode + " " + user.phone + ")");
        String validity = r.param("validityPeriod");
        lines.add("Valid for: " + (validity.isEmpty() ? "-" : validity + " year(s)"));
        lines.add("Issued: " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        return new Server.Raw("application/pdf", pdf(title, lines));
    }

    /**
     * A one-page PDF (A4, Helvetica) with a title and lines of text. Only Latin-1 text can be
     * drawn with the standard font.
     */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 18 Tf 56 780 Td (").append(pdfText(title)).append(") Tj ET\n");
        int y = 740;
        for (String line : lines) {
            content.append("BT /F1 12 Tf 56 ").append(y).append(" Td (").append(pdfText(line)).append(") Tj ET\n");
            y -= 20;
        }
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "endstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                out.append('\\').append(c);
            } else {
                out.append(c < 256 ? c : '?');
            }
        }
        return out.toString();
    }

    // ---- announcement pages ----

    /** The page, with a button that closes the in-app browser through its JavaScript interface. */
    private static byte[] page(String[] page) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(page[0]).append("</title></head><body><h3>").append(page[0]).append("</h3>");
        for (int i = 1; i < page.length; i++) {
            html.append("<p>").append(page[i]).append("</p>");
        }
        html.append("<p><a href=\"tel:400-000-0000\">客服电话 400-000-0000</a></p>")
                .append("<button onclick=\"window.android &amp;&amp; window.android.close()\">我知道了</button>")
                .append("</body></html>");
        return html.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- face verification ----

    /**
     * Prepares a face check of the person named (fromSource "01": the signed-in user's real-name
     * authentication; "02": a phone change, made before signing in) and returns its certify id.
     */
    private synchronized Object initFaceVerify(Server.Request r) throws Server.ApiError {
        String realName = r.required("realName", "姓名");
        String idNumber = r.required("idNumber", "身份证号").toUpperCase(Locale.ROOT);
        String metaInfo = r.required("metaInfo", "设备信息");
        String fromSource = r.required("fromSource", "业务来源");
        if (!metaInfo.contains("\"deviceType\"")) {
            throw new Server.ApiError(400, "设备信息不正确");
        }
        if (!validIdNumber(idNumber)) {
            throw new Server.ApiError(400, "身份证号码有误，请核对后重新输入");
        }
        Certify certify = new Certify();
        if ("01".equals(fromSource)) {
            Accounts.User user = accounts.requireUser(r);
            if ("01".equals(user.certificationStatus)) {
                throw new Server.ApiError(400, "您已完成实名认证");
            }
            certify.userId = user.userId;
        } else if (!"02".equals(fromSource)) {
            throw new Server.ApiError(400, "业务来源不正确");
        }
        certify.certifyId = randomHex(16);
        certify.realName = realName;
        certify.idNumber = idNumber;
        certify.fromSource = fromSource;
        certify.faceType = r.param("faceType");
        certify.expires = System.currentTimeMillis() + CERTIFY_TTL_MS;
        certifies.put(certify.certifyId, certify);
        System.out.println("ztbserver face check " + certify.certifyId + " for " + realName);
        return map("certifyId", certify.certifyId, "outerOrderNo", randomHex(8), "requestId", randomHex(8),
                "code", "200", "message", "success");
    }

    /**
     * The result of a phone change's face check. A certify id counts once, only for the purpose it
     * was issued for and before it expires; after {@link #FACE_MAX_FAILURES} failures the change
     * goes to manual review (manualServiceStatus "01").
     */
    private synchronized Object faceImageVerify(Server.Request r) throws Server.ApiError {
        String certifyId = r.required("certifyId", "认证标识");
        String modifyId = r.required("modifyId", "变更标识");
        Certify certify = certifies.get(certifyId);
        String failure = null;
        if (certify == null || certify.used || certify.expires < System.currentTimeMillis()) {
            failure = "人脸核验已失效，请重新认证";
        } else if (!"02".equals(certify.fromSource) || !r.param("fromSource").equals(certify.fromSource)) {
            failure = "人脸核验与当前业务不符";
        } else if (passedModifies.containsKey(modifyId)
                && !certifies.get(passedModifies.get(modifyId)).idNumber.equals(certify.idNumber)) {
            failure = "人脸核验与账号实名信息不一致";
        } else if (accounts.anotherFaceNext) {
            accounts.anotherFaceNext = false;
            failure = "人脸核验与账号实名信息不一致";
        }
        if (certify != null) {
            certify.used = true;
        }
        if (failure == null) {
            passedModifies.put(modifyId, certifyId);
            faceFailures.remove(modifyId);
            return map("success", true, "message", "核验通过", "manualServiceStatus", "00");
        }
        int failures = faceFailures.merge(modifyId, 1, Integer::sum);
        boolean manual = failures >= FACE_MAX_FAILURES;
        return map("success", false, "manualServiceStatus", manual ? "01" : "00",
                "message", manual ? "多次核验未通过，请上传证件人工审核" : failure);
    }

    /** A mainland resident ID number: 17 digits and the ISO 7064 check character. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
