/*
 * Keeps every code, passed PIN check and record in this object's memory. The maps are touched only
 * inside synchronized sections, while the calls to other classes' routes run outside the lock,
 * which is why act checks the code is still open once more after the work. Those calls go through
 * call, which puts the given parameters in place of the request's own and restores them in a
 * finally block. The certificate keys come from HMAC-SHA256 over the ztbserver.certKey system
 * property, which has a fixed default. As a result the same holder and platform get the same key,
 * signature and serial on every run with the same seed. Expiry is never stored: status reports
 * "04" for a shown or scanned code once its time has passed.
 */
package ztbserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * Scanning: the QR codes a trading platform shows for an action it needs from a user (log in,
 * verify the electronic business licence, sign with a seal, revoke a signature, encrypt,
 * decrypt, sign a message), the app's scan of such a code (or of an organisation invitation),
 * the identities the user may act as, the confirmation with the certificate PIN or fingerprint,
 * the action itself, and the operation records.
 *
 * <p>A code's status: "00" shown, "01" scanned, "02" confirmed, "03" cancelled, "04" expired. It
 * is good for {@code validSeconds} (120 unless the platform says) until it is scanned; a code
 * scanned by one user cannot be taken over by another. An identity is the user alone
 * (userType "00", orgId "-1") or the user as a member of a certified organisation ("01").
 *
 * <p>The PIN check is the certificate PIN's ({@code ztb-appserver/appUser/verifyPinCode}, Certs):
 * each verifyId it gives is noted here and is good for one action within five minutes. The
 * certificate an identity holds on the platform, its seals and an invitation are read through
 * the routes that serve them to the app (Certs, Seals, OrgRegistry), as the signed-in user.
 *
 * <p>The work: signing (seal "03", message "07") is an HMAC-SHA256 over signOriVal with the
 * identity's certificate key; encryption ("05") is AES-GCM under the identity's key, and
 * decryption ("06") opens only what that identity's key sealed. The platform reads the outcome
 * at {@code ztb-manager/scan/getQrCodeResult}.
 *
 * <p>The platform's side (not called by the app): {@code ztb-manager/scan/createQrCode}
 * (platformCode, actionType, and optionally actionName, businessType, allowUserType "00"
 * personal only, "01" organisation only (the default for "02"), otherwise both; currentUserType, orgCode, idNumberMD5
 * of the one person who may act, needCert, needProduce, signOriVal, signCertSn, encCertSn,
 * continueId, validSeconds; format=png answers the code's picture instead of its JSON).
 */
class Scans {

    static final String CODE_PREFIX = "ztb-scan:";
    static final String INVITE_PREFIX = "ztb-org-invite:";
    static final long DEFAULT_VALID_MS = 120_000;
    static final long VERIFY_ID_TTL_MS = 5 * 60_000;
    static final String PERSONAL = "-1";

    static final Map<String, String> ACTIONS = new LinkedHashMap<>();

    static {
        ACTIONS.put("01", "扫码登录");
        ACTIONS.put("02", "电子营业执照核验");
        ACTIONS.put("03", "签章");
        ACTIONS.put("04", "撤章");
        ACTIONS.put("05", "加密");
        ACTIONS.put("06", "解密");
        ACTIONS.put("07", "签名");
    }

    private static final Map<String, String> STATUS = Map.of("00", "待扫码", "01", "已扫码", "02", "已确认",
            "03", "已取消", "04", "已过期");
    private static final Pattern USES_LEFT = Pattern.compile("剩余(\\d+)次");

    static class Action {
        String actionId;
        String actionType;
        String actionName;
        String platformCode;
        String businessType;
        String allowUserType;
        String currentUserType;
        String orgCode;
        String idNumberMD5;
        String needCert;
        String needProduce;
        String signOriVal;
        String signCertSn;
        String encCertSn;
        String continueId;
        long expires;
        String status = "00";
        String scannedBy = "";
        String userType = "";
        String orgId = "";
        String result = "";
        String reason = "";
        String updated = "";
    }

    static class Record {
        String id;
        String actionId;
        String actionType;
        String platformCode;
        String userId;
        String userName;
        String orgId;
        LocalDateTime time;
    }

    private final Accounts accounts;
    private final Orgs orgs;
    private final SecureRandom random = new SecureRandom();
    private final byte[] keySeed;
    private final Map<String, Action> actions = new LinkedHashMap<>();
    /** verifyId -> {userId, expiry}: a passed PIN or fingerprint check, good for one action. */
    private final Map<String, Object[]> verifyIds = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    private Map<String, Server.Handler> routes;

    Scans(Accounts accounts, Orgs orgs) {
        this.accounts = accounts;
        this.orgs = orgs;
        keySeed = System.getProperty("ztbserver.certKey", "ztbserver-cert-keys").getBytes(StandardCharsets.UTF_8);
    }

    /** After the routes it reads (Certs, Seals, OrgRegistry) and decorates (the PIN check). */
    void routes(Map<String, Server.Handler> routes) {
        this.routes = routes;
        routes.put("ztb-appserver/scan/getQrCodeInfo", this::qrCodeInfo);
        routes.put("ztb-appserver/scan/listIdentity", this::identities);
        routes.put("ztb-appserver/scan/confirmScan", this::confirmScan);
        routes.put("ztb-appserver/scan/cancelScan", this::cancel);
        routes.put("ztb-appserver/scan/confirmLogin", r -> act(r, "01"));
        routes.put("ztb-appserver/scan/confirmEId", r -> act(r, "02"));
        routes.put("ztb-appserver/scan/confirmSign", r -> act(r, "03"));
        routes.put("ztb-appserver/scan/confirmRevoke", r -> act(r, "04"));
        routes.put("ztb-appserver/scan/confirmEncrypt", r -> act(r, "05"));
        routes.put("ztb-appserver/scan/confirmDecrypt", r -> act(r, "06"));
        routes.put("ztb-appserver/scan/confirmMessageSign", r -> act(r, "07"));
        routes.put("ztb-appserver/scan/getOperationFilter", this::filter);
        routes.put("ztb-appserver/scan/listOperationRecord", this::recordList);
        routes.put("ztb-manager/scan/createQrCode", this::create);
        routes.put("ztb-manager/scan/getQrCodeResult", this::result);
        Server.Handler verify = routes.get("ztb-appserver/appUser/verifyPinCode");
        if (verify != null) {
            routes.put("ztb-appserver/appUser/verifyPinCode", r -> noteVerifyId(r, verify.handle(r)));
        }
    }

    // ---- the platform's side ----

    private Object create(Server.Request r) throws Server.ApiError {
        Certs.Platform platform = Certs.platform(r.required("platformCode", "交易平台"));
        String type = r.required("actionType", "操作类型");
        if (!type.matches("\\d{2}")) {
            throw new Server.ApiError(400, "操作类型有误");
        }
        Action a = new Action();
        a.actionType = type;
        a.platformCode = platform.code;
        a.actionName = r.param("actionName").isEmpty() ? ACTIONS.getOrDefault(type, "扫码操作") : r.param("actionName");
        a.businessType = r.param("businessType");
        // a licence is verified for an organisation
        a.allowUserType = r.param("allowUserType").isEmpty() && "02".equals(type) ? "01" : r.param("allowUserType");
        a.currentUserType = r.param("currentUserType");
        a.orgCode = r.param("orgCode");
        a.idNumberMD5 = r.param("idNumberMD5").toLowerCase(Locale.ROOT);
        boolean certAction = !"01".equals(type) && !"02".equals(type);
        a.needCert = r.param("needCert").isEmpty() ? Orgs.flag(certAction) : r.param("needCert");
        a.needProduce = r.param("needProduce").isEmpty() ? a.needCert : r.param("needProduce");
        a.signOriVal = r.param("signOriVal").isEmpty() ? "ZTB-" + hex(8) : r.param("signOriVal");
        a.signCertSn = r.param("signCertSn");
        a.encCertSn = r.param("encCertSn");
        a.continueId = r.param("continueId");
        long valid = DEFAULT_VALID_MS;
        if (!r.param("validSeconds").isEmpty()) {
            try {
                valid = Long.parseLong(r.param("validSeconds")) * 1000;
            } catch (NumberFormatException e) {
                throw new Server.ApiError(400, "有效期有误");
            }
            if (valid <= 0) {
                throw new Server.ApiError(400, "有效期有误");
            }
        }
        a.expires = System.currentTimeMillis() + valid;
        synchronized (this) {
            do {
                a.actionId = hex(12);
            } while (actions.containsKey(a.actionId));
            a.updated = now();
            actions.put(a.actionId, a);
        }
        System.out.println("ztbserver scan " + a.actionId + " " + a.actionName + " (" + type + ") shown on " + platform.name);
        if ("png".equals(r.param("format"))) {
            return new Server.Raw("image/png", png(CODE_PREFIX + a.actionId, 360));
        }
        return map("actionId", a.actionId, "qrCode", CODE_PREFIX + a.actionId, "expireTime",
                java.time.Instant.ofEpochMilli(a.expires).atZone(java.time.ZoneId.systemDefault()).toLocalDateTime().format(Orgs.TIME));
    }

    private synchronized Object result(Server.Request r) throws Server.ApiError {
        Action a = action(r.required("actionId", "二维码"));
        String status = status(a);
        Map<String, Object> answer = map("actionId", a.actionId, "actionType", a.actionType, "status", status,
                "statusName", STATUS.get(status), "updateTime", a.updated, "reason", a.reason);
        if (!a.scannedBy.isEmpty()) {
            Accounts.User user = orgs.user(a.scannedBy);
            answer.put("userId", user.userId);
            answer.put("userName", Orgs.name(user));
            answer.put("userType", a.userType);
            answer.put("orgId", a.userType.equals("01") ? a.orgId : "");
            answer.put("orgName", a.userType.equals("01") ? orgName(a.orgId) : "");
        }
        answer.put("result", a.result);
        return answer;
    }

    // ---- scanning ----

    private Object qrCodeInfo(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String content = r.required("qrCode", "二维码");
        if (content.startsWith(INVITE_PREFIX)) {
            Object invite = call(r, "ztb-appserver/orgQr/getQrInviterOrgInfo", "qrId", content);
            return map("qrId", content.substring(INVITE_PREFIX.length()), "qrType", "03", "qrInfo", invite);
        }
        if (!content.startsWith(CODE_PREFIX)) {
            throw new Server.ApiError(400, "无法识别该二维码：" + (content.length() > 60 ? content.substring(0, 60) + "…" : content));
        }
        synchronized (this) {
            Action a = action(content.substring(CODE_PREFIX.length()));
            checkOpen(a);
            if (!a.scannedBy.isEmpty() && !a.scannedBy.equals(user.userId)) {
                throw new Server.ApiError(400, "该二维码已被其他用户扫描，请在交易平台刷新二维码");
            }
            a.scannedBy = user.userId;
            a.status = "01";
            a.updated = now();
            System.out.println("ztbserver scan " + a.actionId + " scanned by " + user.userId);
            return map("qrId", a.actionId, "qrType", "01", "qrInfo", actionJson(r, a));
        }
    }

    private Map<String, Object> actionJson(Server.Request r, Action a) {
        String platformName = "";
        try {
            platformName = Certs.platform(a.platformCode).name;
        } catch (Server.ApiError gone) {
            // an unknown platform keeps its code only
        }
        return map("actionId", a.actionId, "actionName", a.actionName, "actionType", a.actionType,
                "allowUserType", a.allowUserType, "businessType", a.businessType, "continueId", a.continueId,
                "currentUserType", a.currentUserType, "encCertSn", a.encCertSn, "idNumberMD5", a.idNumberMD5,
                "needCert", a.needCert, "needProduce", a.needProduce, "orgCode", a.orgCode,
                "platformCode", a.platformCode, "platformLogo", r.origin() + "/static/cert/icon?code=" + a.platformCode,
                "platformName", platformName, "signCertSn", a.signCertSn, "signOriVal", a.signOriVal);
    }

    /** The identities the user may act as for this code (the code's person and organisation rules). */
    private Object identities(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        requireVerified(user);
        List<Map<String, Object>> list = new ArrayList<>();
        String md5 = r.param("idNumberMD5");
        if (!md5.isEmpty() && !md5.equalsIgnoreCase(Certs.md5(user.idNumber))) {
            return list;
        }
        String allow = r.param("allowUserType");
        String current = r.param("currentUserType");
        String orgCode = r.param("orgCode");
        if (orgAllowed(allow, current)) {
            for (Orgs.Org org : orgs.orgs()) {
                if (org.members.containsKey(user.userId) && "01".equals(org.certificationStatus)
                        && (orgCode.isEmpty() || orgCode.equalsIgnoreCase(org.orgCode))) {
                    list.add(map("currentUserType", "01", "orgId", org.orgId, "orgName", org.orgName,
                            "realName", user.realName, "userId", user.userId));
                }
            }
        }
        if (personalAllowed(allow, current)) {
            list.add(map("currentUserType", "00", "orgId", PERSONAL, "orgName", "",
                    "realName", user.realName, "userId", user.userId));
        }
        return list;
    }

    private static boolean orgAllowed(String allowUserType, String currentUserType) {
        return !"00".equals(allowUserType) && (currentUserType.isEmpty() || "01".equals(currentUserType));
    }

    private static boolean personalAllowed(String allowUserType, String currentUserType) {
        return !"01".equals(allowUserType) && (currentUserType.isEmpty() || "00".equals(currentUserType));
    }

    /**
     * The chosen identity for the code: its certificate, seal and package on the code's platform;
     * or {code 6001, msg} when the user acts as the organisation's main manager under an ended
     * authorisation.
     */
    private Object confirmScan(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Action a;
        String holder;
        synchronized (this) {
            a = scanned(r, user);
            holder = holder(user, a, r.param("userType"), r.param("orgId"));
            a.userType = PERSONAL.equals(holder) ? "00" : "01";
            a.orgId = holder;
        }
        if (!PERSONAL.equals(holder)) {
            Orgs.Org org = orgs.org(holder);
            if (user.userId.equals(org.mainManagerId) && !Orgs.isLegal(org, user) && Orgs.expired(org.mainManagerExpire)) {
                return map("code", "6001", "msg", "您的主管理员授权已于" + org.mainManagerExpire + "到期，请更新授权后再操作");
            }
        }
        Map<String, Object> cert = usableCert(r, holder, a.platformCode);
        String certStatus;
        if (cert == null) {
            certStatus = "00";
        } else if ("01".equals(a.needCert) && !authorised(user, holder)) {
            certStatus = "02";
        } else {
            certStatus = "01";
        }
        Map<String, Object> answer = map("certStatus", certStatus,
                "isSealAvailable", Orgs.flag("03".equals(a.actionType) && hasSeal(r, holder)),
                "certName", cert == null ? "" : cert.get("productDesc"),
                "algorithmName", "SM2", "algorithmType", "01",
                "certCode", certCode(holder, a.platformCode),
                "headPortrait", user.headPortrait, "userName", user.realName,
                "orgName", PERSONAL.equals(holder) ? "" : orgName(holder),
                "orgCode", PERSONAL.equals(holder) ? "" : orgs.org(holder).orgCode,
                "platformCode", a.platformCode);
        if (cert != null) {
            answer.put("accountAvailableCert", map("userId", user.userId, "orgId", holder, "platformCode", a.platformCode,
                    "caType", PERSONAL.equals(holder) ? "00" : "01",
                    "productName", cert.get("productName"), "productDesc", cert.get("productDesc"),
                    "endTime", cert.get("endTime"), "accountBalance", usesLeft(r, holder, a.platformCode), "isReFee", "01"));
        }
        return answer;
    }

    private synchronized Object cancel(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Action a = action(r.required("actionId", "二维码"));
        if (user.userId.equals(a.scannedBy) && "01".equals(status(a))) {
            a.status = "03";
            a.reason = r.param("reason");
            a.updated = now();
            System.out.println("ztbserver scan " + a.actionId + " cancelled: " + a.reason);
        }
        return map("status", "01", "message", "已取消");
    }

    // ---- the confirmed action ----

    private Object noteVerifyId(Server.Request r, Object answer) throws Server.ApiError {
        if (answer instanceof Map && "01".equals(((Map<?, ?>) answer).get("verifyStatus"))) {
            Accounts.User user = accounts.requireUser(r);
            synchronized (this) {
                verifyIds.put(String.valueOf(((Map<?, ?>) answer).get("verifyId")),
                        new Object[]{user.userId, System.currentTimeMillis() + VERIFY_ID_TTL_MS});
            }
        }
        return answer;
    }

    /** One of the actions, with the verifyId of a PIN or fingerprint check the user just passed. */
    private Object act(Server.Request r, String type) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Action a;
        String holder;
        synchronized (this) {
            a = scanned(r, user);
            if (!type.equals(a.actionType) || (!r.param("actionType").isEmpty() && !type.equals(r.param("actionType")))) {
                throw new Server.ApiError(400, "操作与二维码不符，请重新扫码");
            }
            holder = holder(user, a, r.param("userType"), r.param("orgId"));
            Object[] granted = verifyIds.remove(r.required("verifyId", "身份校验"));
            if (granted == null || !user.userId.equals(granted[0]) || (Long) granted[1] < System.currentTimeMillis()) {
                throw new Server.ApiError(400, "身份校验已失效，请重新验证证书密码");
            }
        }
        if ("01".equals(a.needCert)) {
            if (usableCert(r, holder, a.platformCode) == null) {
                throw new Server.ApiError(400, "当前身份在该平台暂无可用证书，请先办理证书");
            }
            if (!authorised(user, holder)) {
                throw new Server.ApiError(400, "您尚未获得企业授权，请先申请授权");
            }
        }
        String result = work(r, user, a, holder);
        synchronized (this) {
            checkOpen(a);
            a.userType = PERSONAL.equals(holder) ? "00" : "01";
            a.orgId = holder;
            a.result = result;
            a.status = "02";
            a.updated = now();
            Record record = new Record();
            record.id = hex(8);
            record.actionId = a.actionId;
            record.actionType = a.actionType;
            record.platformCode = a.platformCode;
            record.userId = user.userId;
            record.userName = Orgs.name(user);
            record.orgId = holder;
            record.time = LocalDateTime.now();
            records.add(record);
        }
        System.out.println("ztbserver scan " + a.actionId + " " + a.actionName + " confirmed by " + user.userId
                + " as " + (PERSONAL.equals(holder) ? "personal" : "org " + holder));
        return map("status", "01", "message", "操作成功", "actionId", a.actionId);
    }

    /** What the action yields for the platform. */
    private String work(Server.Request r, Accounts.User user, Action a, String holder) throws Server.ApiError {
        switch (a.actionType) {
            case "01":
                return Server.toJson(map("userId", user.userId, "realName", user.realName,
                        "orgId", PERSONAL.equals(holder) ? "" : holder,
                        "orgName", PERSONAL.equals(holder) ? "" : orgName(holder), "loginTime", now()));
            case "02": {
                Orgs.Org org = PERSONAL.equals(holder) ? null : orgs.org(holder);
                if (org == null || !"01".equals(org.businessLicenseEleStatus)) {
                    throw new Server.ApiError(400, "该企业尚未认证电子营业执照");
                }
                return Server.toJson(map("orgName", org.orgName, "orgCode", org.orgCode, "legalRealName", org.legalRealName,
                        "verifyTime", now()));
            }
            case "03":
                if (!hasSeal(r, holder)) {
                    throw new Server.ApiError(400, "当前身份暂无可用印章，请先制作印章");
                }
                return sign(holder, a.platformCode, a.signOriVal);
            case "04":
                return Server.toJson(map("signCertSn", a.signCertSn, "revokeTime", now()));
            case "05":
                return seal(holder, a.platformCode, a.signOriVal);
            case "06":
                return open(holder, a.platformCode, a.signOriVal);
            case "07":
                return sign(holder, a.platformCode, a.signOriVal);
            default:
                throw new Server.ApiError(400, "暂不支持该操作");
        }
    }

    // ---- identities and what they hold ----

    private static void requireVerified(Accounts.User user) throws Server.ApiError {
        if (!"01".equals(user.certificationStatus)) {
            throw new Server.ApiError(400, "请先完成实名认证");
        }
    }

    /** The holder ("-1" or an organisation) the user acts as, checked against the code's rules. */
    private String holder(Accounts.User user, Action a, String userType, String orgId) throws Server.ApiError {
        requireVerified(user);
        if (!a.idNumberMD5.isEmpty() && !a.idNumberMD5.equalsIgnoreCase(Certs.md5(user.idNumber))) {
            throw new Server.ApiError(400, "用户信息不一致");
        }
        if ("01".equals(userType)) {
            if (!orgAllowed(a.allowUserType, a.currentUserType)) {
                throw new Server.ApiError(400, "本次操作不支持企业身份");
            }
            Orgs.Org org = orgs.org(orgId);
            orgs.requireMember(org, user);
            if (!"01".equals(org.certificationStatus)) {
                throw new Server.ApiError(400, "“" + org.orgName + "”尚未完成认证");
            }
            if (!a.orgCode.isEmpty() && !a.orgCode.equalsIgnoreCase(org.orgCode)) {
                throw new Server.ApiError(400, "所选企业与交易平台要求的企业不一致");
            }
            return org.orgId;
        }
        if ("00".equals(userType)) {
            if (!personalAllowed(a.allowUserType, a.currentUserType)) {
                throw new Server.ApiError(400, "本次操作不支持个人身份");
            }
            return PERSONAL;
        }
        throw new Server.ApiError(400, "请选择身份");
    }

    /** The user alone, or the organisation's legal representative, main manager or a group manager. */
    private boolean authorised(Accounts.User user, String holder) throws Server.ApiError {
        if (PERSONAL.equals(holder)) {
            return true;
        }
        Orgs.Org org = orgs.org(holder);
        if (Orgs.isLegal(org, user) || user.userId.equals(org.mainManagerId)) {
            return true;
        }
        synchronized (orgs) {
            for (Orgs.Group group : org.groups.values()) {
                if (user.userId.equals(group.managerId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The certificate in force the holder has on the platform (the certificate list's row), or null. */
    private Map<String, Object> usableCert(Server.Request r, String holder, String platformCode) throws Server.ApiError {
        Object list = PERSONAL.equals(holder) ? call(r, "ztb-appserver/cert/listUserCert")
                : call(r, "ztb-appserver/cert/listOrgCert", "orgId", holder);
        for (Map<String, Object> row : rows(list)) {
            if (platformCode.equals(row.get("platformCode")) && "01".equals(row.get("useStatus"))) {
                return row;
            }
        }
        return null;
    }

    /** Uses left on the package in force (a count package), or -1 when it runs by time. */
    private int usesLeft(Server.Request r, String holder, String platformCode) throws Server.ApiError {
        Object list = call(r, "ztb-appserver/cert/listCertPackage", "orgId", holder,
                "isAdapt", PERSONAL.equals(holder) ? "00" : "01", "platformCode", platformCode);
        for (Map<String, Object> row : rows(list)) {
            if ("01".equals(row.get("useStatus"))) {
                Matcher m = USES_LEFT.matcher(String.valueOf(row.get("productDesc")));
                return m.find() ? Integer.parseInt(m.group(1)) : -1;
            }
        }
        return -1;
    }

    private boolean hasSeal(Server.Request r, String holder) throws Server.ApiError {
        Object list = PERSONAL.equals(holder) ? call(r, "ztb-appserver/seal/listUserSeal")
                : call(r, "ztb-appserver/seal/listOrgSeal", "orgId", holder);
        return !rows(list).isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                if (item instanceof Map) {
                    rows.add((Map<String, Object>) item);
                }
            }
        }
        return rows;
    }

    /**
     * Another class's route as the app reaches it, for the same signed-in user, with these
     * parameters in place of the request's own.
     */
    private Object call(Server.Request r, String path, String... form) throws Server.ApiError {
        Server.Handler handler = routes.get(path);
        if (handler == null) {
            throw new Server.ApiError(404, "接口不存在：" + path);
        }
        Map<String, String> own = new LinkedHashMap<>(r.params);
        r.params.clear();
        for (int i = 0; i < form.length; i += 2) {
            r.params.put(form[i], form[i + 1]);
        }
        try {
            return handler.handle(r);
        } finally {
            r.params.clear();
            r.params.putAll(own);
        }
    }

    private String orgName(String orgId) {
        try {
            return orgs.org(orgId).orgName;
        } catch (Server.ApiError gone) {
            return "";
        }
    }

    // ---- codes ----

    private Action action(String actionId) throws Server.ApiError {
        Action a = actions.get(actionId);
        if (a == null) {
            throw new Server.ApiError(400, "二维码无效，请在交易平台刷新二维码后重新扫码");
        }
        return a;
    }

    private static String status(Action a) {
        if (("00".equals(a.status) || "01".equals(a.status)) && a.expires < System.currentTimeMillis()) {
            return "04";
        }
        return a.status;
    }

    private static void checkOpen(Action a) throws Server.ApiError {
        switch (status(a)) {
            case "02":
                throw new Server.ApiError(400, "该二维码已使用，请在交易平台刷新二维码");
            case "03":
                throw new Server.ApiError(400, "该二维码已取消，请在交易平台刷新二维码");
            case "04":
                throw new Server.ApiError(400, "二维码已过期，请在交易平台刷新二维码后重新扫码");
            default:
        }
    }

    /** The code named by actionId, open and scanned by this user. */
    private Action scanned(Server.Request r, Accounts.User user) throws Server.ApiError {
        Action a = action(r.required("actionId", "二维码"));
        checkOpen(a);
        if (!user.userId.equals(a.scannedBy)) {
            throw new Server.ApiError(400, "请先扫描二维码");
        }
        return a;
    }

    // ---- certificate work (stand-in keys) ----

    /** The holder's certificate serial on the platform. */
    String certCode(String holder, String platformCode) {
        return Certs.md5("cert|" + holder + "|" + platformCode).substring(0, 20).toUpperCase(Locale.ROOT);
    }

    private byte[] key(String holder, String platformCode) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keySeed, "HmacSHA256"));
            return mac.doFinal(("key|" + holder + "|" + platformCode).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String sign(String holder, String platformCode, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key(holder, platformCode), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-GCM under the holder's key: base64 of iv and ciphertext. */
    private String seal(String holder, String platformCode, String plain) {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(holder, platformCode), "AES"), new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String open(String holder, String platformCode, String sealed) throws Server.ApiError {
        try {
            byte[] all = Base64.getDecoder().decode(sealed);
            if (all.length < 12 + 16) {
                throw new IllegalArgumentException();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(holder, platformCode), "AES"),
                    new GCMParameterSpec(128, Arrays.copyOf(all, 12)));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            throw new Server.ApiError(400, "解密失败：密文不是当前身份的证书加密的");
        }
    }

    // ---- operation records ----

    /**
     * dataType "00": everyone's records in the organisation (its managers and legal
     * representative); otherwise the user's own, as the organisation (orgId) or alone.
     */
    private String scope(Server.Request r, Accounts.User user) throws Server.ApiError {
        String orgId = r.param("orgId");
        if ("00".equals(r.param("dataType"))) {
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            orgs.requireMember(org, user);
            if (!authorised(user, org.orgId)) {
                throw new Server.ApiError(400, "仅企业管理员可查看企业的扫码记录");
            }
            return org.orgId;
        }
        if (!orgId.isEmpty() && !PERSONAL.equals(orgId)) {
            orgs.requireMember(orgs.org(orgId), user);
            return orgId;
        }
        return PERSONAL;
    }

    private Object filter(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String scope = scope(r, user);
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map.Entry<String, String> e : ACTIONS.entrySet()) {
            types.add(map("dictKey", e.getKey(), "dictValue", e.getValue()));
        }
        List<Map<String, Object>> platforms = new ArrayList<>();
        for (Certs.Platform p : Certs.PLATFORMS) {
            platforms.add(map("platformCode", p.code, "platformName", p.name));
        }
        List<Map<String, Object>> members = new ArrayList<>();
        if ("00".equals(r.param("dataType"))) {
            Orgs.Org org = orgs.org(scope);
            List<String> ids;
            synchronized (orgs) {
                ids = new ArrayList<>(org.members.keySet());
            }
            for (String id : ids) {
                members.add(map("userId", id, "realName", Orgs.name(orgs.user(id))));
            }
        }
        return map("listOperationType", types, "listPlatformInfo", platforms, "listOrgMember", members);
    }

    /** A page (current from 1, size) of the records in scope, newest first, that pass every filter. */
    private Object recordList(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String scope = scope(r, user);
        boolean everyone = "00".equals(r.param("dataType"));
        Set<String> types = set(r.param("operationType"));
        Set<String> userIds = set(r.param("userIds"));
        Set<String> platforms = set(r.param("platformCodes"));
        LocalDate from = day(r.param("startTime"));
        LocalDate to = day(r.param("endTime"));
        String keyword = r.param("keyword");
        int current = number(r.param("current"), 1);
        int size = number(r.param("size"), 20);
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (this) {
            int skip = (current - 1) * size;
            for (int i = records.size() - 1; i >= 0 && page.size() < size; i--) {
                Record rec = records.get(i);
                String platformName = platformName(rec.platformCode);
                String operation = ACTIONS.getOrDefault(rec.actionType, "扫码操作");
                if (!rec.orgId.equals(scope) || (!everyone && !rec.userId.equals(user.userId))
                        || (!types.isEmpty() && !types.contains(rec.actionType))
                        || (!userIds.isEmpty() && !userIds.contains(rec.userId))
                        || (!platforms.isEmpty() && !platforms.contains(rec.platformCode))
                        || (from != null && rec.time.toLocalDate().isBefore(from))
                        || (to != null && rec.time.toLocalDate().isAfter(to))
                        || (!keyword.isEmpty() && !platformName.contains(keyword) && !operation.contains(keyword)
                        && !rec.userName.contains(keyword))) {
                    continue;
                }
                if (skip > 0) {
                    skip--;
                    continue;
                }
                page.add(map("id", rec.id, "platformCode", rec.platformCode, "platformName", platformName,
                        "platformIconUrl", r.origin() + "/static/cert/icon?code=" + rec.platformCode,
                        "operationType", rec.actionType, "operationName", operation,
                        "userId", rec.userId, "userName", rec.userName, "orgId", rec.orgId,
                        "createTime", rec.time.format(Orgs.TIME)));
            }
        }
        return page;
    }

    private static String platformName(String code) {
        try {
            return Certs.platform(code).name;
        } catch (Server.ApiError gone) {
            return code;
        }
    }

    private static Set<String> set(String commaList) {
        Set<String> set = new HashSet<>();
        for (String item : commaList.split(",")) {
            if (!item.trim().isEmpty()) {
                set.add(item.trim());
            }
        }
        return set;
    }

    private static LocalDate day(String text) throws Server.ApiError {
        if (text.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text, Orgs.DAY);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Server.ApiError(400, "日期格式有误");
        }
    }

    private static int number(String text, int fallback) throws Server.ApiError {
        if (text.isEmpty()) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(text);
            if (n < 1) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, "分页参数有误");
        }
    }

    // ---- helpers ----

    private static String now() {
        return LocalDateTime.now().format(Orgs.TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** The QR code of the content, as the platform's page shows it. */
    static byte[] png(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
