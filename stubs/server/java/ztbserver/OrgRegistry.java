/*
 * Serves the organisation registration, certification, joining and recovery endpoints from
 * in-memory maps and lists, and every handler except regions and banks locks the shared Orgs
 * instance so that both classes change together. routes wraps only handlers already in the table
 * (face-check initialisation, the two user-info paths, orgDetail, orgUserStatus): each wrapper
 * calls the previous handler and then edits its map answer. No timer decides reviews. Instead,
 * settle and settleRetrieval approve anything that has been pending for REVIEW_MS the next time
 * that registration or recovery is read. settle then certifies the organisation once an approved
 * certificate or a verified payment and the legal representative's part are both done. Join
 * requests, invitations and recoveries keep insertion order, and latestJoin and latestRetrieval
 * scan from the end to find a user's newest entry.
 */
package ztbserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static ztbserver.Server.map;

/**
 * Registering organisations and certifying them, the electronic business licence (eID), joining
 * one (search, join requests, QR and SMS invitations) and recovering an organisation or a
 * management group whose manager cannot be reached. The organisations themselves live in
 * {@link Orgs}; this class keeps what their registration, joining and recovery go through.
 *
 * <p>Registration: baseInfoRegister checks the form, the unified social credit code (GB 32100
 * check character; a code that fails it cannot be verified and is offered the manual review),
 * special characters in the name ("02", cleaned on consent) and codes already registered ("00" by
 * this user and not certified yet, "01" by someone else). A registration that passes opens the
 * organisation in {@link Orgs} (not certified); the manual review (files) keeps its basic
 * information pending. Certification: the legal representative's face check, the corporate
 * account's micro-payment (a random amount, printed on the console as a bank would show it on the
 * statement; three tries, three payments a day), or certificate photos (manual review). A
 * registrant who is not the legal representative also needs the legal representative's
 * authorisation letter (manual review).
 *
 * <p>Reviews ("00" pending, "01" approved, "02" refused) are decided by the back office
 * ({@code ztb-manager/org/auditRegistration}, {@code ztb-manager/orgGroup/auditRetrieve}) or,
 * failing that, approved when {@code -Dztbserver.reviewMs} (default ten minutes) have passed.
 *
 * <p>Joining: isJoin (as orgUserStatus answers it) "00" not in it, "01" member, "02" refused,
 * "03" request pending. A request goes to the manager of the group asked for (the main manager
 * when it has none, or for a new group); managers decide it through {@link #joinRequestsFor} and
 * {@link #decideJoin} (work approvals) or the back office ({@code ztb-manager/orgGroup/auditJoin}).
 * An invitation QR code is read and accepted once, within seven days; accepted from a manager of
 * its group it adds the member at once, from another member it is a request to that manager.
 * {@link #invitation} reads one for the scan service.
 */
class OrgRegistry {

    static final long REVIEW_MS = Long.getLong("ztbserver.reviewMs", 10 * 60_000L);
    static final int PAYMENT_MAX = 3;
    static final int VERIFY_MAX = 3;
    static final long DAY_MS = 24 * 3600_000L;
    static final long INVITE_TTL_MS = 7 * DAY_MS;
    static final long REMIND_INTERVAL_MS = 3 * 3600_000L;
    static final long EID_TTL_MS = 10 * 60_000L;

    static final String USCC_CHARS = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    static final int[] USCC_WEIGHTS = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
    static final Pattern SPECIAL = Pattern.compile("[^\\u4e00-\\u9fa5A-Za-z0-9（）()·]");

    /** What one organisation's registration and certification went through. */
    static class Registration {
        String orgId;
        String registrantId;
        /** "01" basic information, "02" manual review, "03" non-mainland, "04" electronic licence. */
        String registerType = "01";
        /** How it was certified: "face", "payment", "certificate", "eid"; "" not yet. */
        String certifiedBy = "";
        Review info;
        Review certificate;
        Review legal;
        final Map<String, String> files = new LinkedHashMap<>();
    }

    static class Review {
        final long submitted = System.currentTimeMillis();
        String status = "00";
        String opinion = "";
        String auditor = "";
    }

    static class Payment {
        String bankCard;
        String bankId;
        String bankName;
        /** Yuan, two decimals; null once verified or out of tries. */
        String amount;
        int triesLeft;
        boolean verified;
        final List<Long> applied = new ArrayList<>();
    }

    static class EIdSession {
        String qrid;
        String userId;
        /** "00" waiting for the licence holder, "01" authorised. */
        String status = "00";
        final long created = System.currentTimeMillis();
        Map<String, Object> licence;
    }

    static class Invitation {
        String qrId;
        String orgId;
        String groupId;
        String inviterId;
        final long created = System.currentTimeMillis();
        String acceptedBy = "";
    }

    static class JoinRequest {
        String id;
        String orgId;
        String userId;
        /** "00" to a management group, "01" to the main manager (a new group). */
        String joinType = "00";
        String groupId = "";
        String groupName = "";
        String reason = "";
        String fileId = "";
        String validityPeriod = "";
        String inviterId = "";
        /** "00" pending, "01" approved, "02" refused, "03" revoked. */
        String auditStatus = "00";
        String auditOpinion = "";
        String deciderId = "";
        long remindedAt;
        final String created = LocalDateTime.now().format(Orgs.TIME);
    }

    static class Retrieval {
        String id;
        String orgId;
        String userId;
        /** "" recovers the organisation (main manager), else that management group. */
        String groupId = "";
        String legalRealName = "";
        String legalIdNumber = "";
        String fileId = "";
        String validityPeriod = "";
        Review review = new Review();
        boolean revoked;
    }

    private final Accounts accounts;
    private final Orgs orgs;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, EIdSession> eidSessions = new HashMap<>();
    /** orgId to the licence read through the eID, shown on the licence info screen. */
    private final Map<String, Map<String, Object>> licences = new HashMap<>();
    private final Map<String, Invitation> invitations = new LinkedHashMap<>();
    private final List<JoinRequest> joinRequests = new ArrayList<>();
    private final List<Retrieval> retrievals = new ArrayList<>();
    /** orgId + phone to the time an SMS invitation went there. */
    private final Map<String, Long> smsInvites = new HashMap<>();
    /** Face checks of legal representatives (fromSource "03"): certifyId to the user checked. */
    private final Map<String, String[]> legalFaceChecks = new HashMap<>();

    OrgRegistry(Accounts accounts, Orgs orgs) {
        this.accounts = accounts;
        this.orgs = orgs;
    }

    /** Registers after {@link Orgs}: it decorates orgDetail and orgUserStatus and answers its join requests. */
    void routes(Map<String, Server.Handler> routes) {
        routes.put("blade-system/region/lazy-tree", this::regions);
        routes.put("ztb-appserver/org/baseInfoRegister", this::registerBaseInfo);
        routes.put("ztb-appserver/org/notMainlandOrgRegister", this::registerNotMainland);
        routes.put("ztb-appserver/org/getOrgBaseInfo", this::baseInfo);
        routes.put("ztb-appserver/org/getTempOrgAuditInfo", this::auditInfo);
        routes.put("ztb-appserver/org/legalFaceAuthFinancial", this::legalFace);
        routes.put("ztb-appserver/org/listBankName", this::banks);
        routes.put("ztb-appserver/org/paymentApply", this::applyPayment);
        routes.put("ztb-appserver/org/queryRecord", this::paymentRecord);
        routes.put("ztb-appserver/org/paymentVerify", this::verifyPayment);
        routes.put("ztb-appserver/org/uploadAuthFile", this::uploadAuthFile);
        routes.put("ztb-appserver/org/electricLicense-getQrId", this::eidQrId);
        routes.put("ztb-appserver/org/electricLicense-getAuthResult", this::eidAuthResult);
        routes.put("ztb-appserver/org/electricLicense-businessLicense", this::eidBusinessLicense);
        routes.put("ztb-appserver/org/electricLicense-orgRegister", this::eidRegister);
        routes.put("ztb-appserver/org/electricLicense-editOrgInfo", this::eidEditOrgInfo);
        routes.put("ztb-appserver/org/electricLicense-getOrgInfo", this::eidOrgInfo);
        routes.put("ztb-appserver/org/electricLicense-notify", this::eidNotify);
        routes.put("ztb-appserver/org/searchList", this::search);
        routes.put("ztb-appserver/orgGroup/joinOrgAndCreateGroup", this::joinAndCreateGroup);
        routes.put("ztb-appserver/orgGroup/joinApplyStatus", this::joinStatus);
        routes.put("ztb-appserver/orgGroup/joinRevokeApply", this::revokeJoin);
        routes.put("ztb-appserver/orgGroup/joinApplyRemindManager", this::remindManager);
        routes.put("ztb-appserver/orgGroup/getUserIdentify", this::userIdentify);
        routes.put("ztb-appserver/orgQr/getQrInfo", this::qrInfo);
        routes.put("ztb-appserver/orgQr/getQrInviterOrgInfo", this::qrInviterInfo);
        routes.put("ztb-appserver/orgQr/qrInviteJoinOrg", this::qrJoin);
        routes.put("ztb-appserver/orgQr/invitePage", this::invitePage);
        routes.put("ztb-appserver/orgQr/smsInvite", this::smsInvite);
        routes.put("ztb-appserver/orgGroup/getRetrieveOrgStatus", r -> retrieveStatus(r, false));
        routes.put("ztb-appserver/orgGroup/getRetrieveOrgGroupStatus", r -> retrieveStatus(r, true));
        routes.put("ztb-appserver/orgGroup/retrieveOrg", r -> retrieve(r, false));
        routes.put("ztb-appserver/orgGroup/retrieveOrgGroup", r -> retrieve(r, true));
        routes.put("ztb-appserver/orgGroup/revokeRetrieveOrg", r -> revokeRetrieve(r, false));
        routes.put("ztb-appserver/orgGroup/revokeRetrieveOrgGroup", r -> revokeRetrieve(r, true));
        routes.put("ztb-manager/org/auditRegistration", this::adminAuditRegistration);
        routes.put("ztb-manager/orgGroup/auditJoin", this::adminAuditJoin);
        routes.put("ztb-manager/orgGroup/auditRetrieve", this::adminAuditRetrieve);
        orgs.onJoinRequest = this::joinAsMember;
        Server.Handler faceInit = routes.get("ztb-appserver/faceVerify/initFaceVerify");
        routes.put("ztb-appserver/faceVerify/initFaceVerify", r -> "03".equals(r.param("fromSource")) || faceInit == null
                ? initLegalFace(r) : faceInit.handle(r));
        for (String path : new String[]{"ztb-appserver/appUser/getUserInfo", "ztb-appserver/appUser/getUserCertificationStatus"}) {
            Server.Handler info = routes.get(path);
            if (info != null) {
                routes.put(path, r -> withIdNumberMd5(info.handle(r)));
            }
        }
        decorate(routes, "ztb-appserver/org/orgDetail");
        decorate(routes, "ztb-appserver/org/orgUserStatus");
    }

    /**
     * The organisation answers gain what registration knows (legalAuthStatus) and the join states
     * in the app's codes ("00" for someone with no request).
     */
    private void decorate(Map<String, Server.Handler> routes, String path) {
        Server.Handler next = routes.get(path);
        if (next == null) {
            return;
        }
        routes.put(path, r -> {
            Object answer = next.handle(r);
            if (answer instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> info = (Map<String, Object>) answer;
                synchronized (orgs) {
                    Object orgId = info.get("orgId");
                    Registration reg = orgId == null ? null : registrations.get(orgId.toString());
                    if (reg != null) {
                        settle(reg);
                    }
                    info.put("legalAuthStatus", reg == null || reg.legal == null ? ("01".equals(info.get("isOrgLegal")) ? "01" : "00") : reg.legal.status.equals("00") ? "03" : reg.legal.status);
                    if ("".equals(info.get("isJoin"))) {
                        info.put("isJoin", "00");
                    }
                }
            }
            return answer;
        });
    }

    /**
     * User info gains idNumberMd5 (lower-case MD5 of the upper-case ID number): the register form
     * compares the legal representative's ID typed with it.
     */
    @SuppressWarnings("unchecked")
    private static Object withIdNumberMd5(Object answer) {
        if (answer instanceof Map) {
            Map<String, Object> info = (Map<String, Object>) answer;
            Object id = info.get("idNumber");
            info.put("idNumberMd5", id == null || id.toString().isEmpty() ? "" : md5(id.toString().toUpperCase(Locale.ROOT)));
        }
        return answer;
    }

    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- regions ----

    private static final Map<String, Map<String, Map<String, String>>> MAINLAND = new LinkedHashMap<>();
    private static final Map<String, String> PROVINCE_CODES = new LinkedHashMap<>();
    private static final Map<String, String> CITY_CODES = new LinkedHashMap<>();
    /** Key "0" is the mainland; the others are where a non-mainland organisation may be registered. */
    private static final Map<String, String> COUNTRIES = new LinkedHashMap<>();

    static {
        province("110000", "北京市", "110100", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区");
        province("310000", "上海市", "310100", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区");
        province("440000", "广东省", "440100", "广州市", "440104", "越秀区", "440106", "天河区");
        city("440000", "440300", "深圳市", "440304", "福田区", "440305", "南山区");
        province("330000", "浙江省", "330100", "杭州市", "330102", "上城区", "330106", "西湖区");
        COUNTRIES.put("0", "中国大陆");
        COUNTRIES.put("HK", "中国香港");
        COUNTRIES.put("MO", "中国澳门");
        COUNTRIES.put("TW", "中国台湾");
        COUNTRIES.put("SG", "新加坡");
        COUNTRIES.put("US", "美国");
        COUNTRIES.put("GB", "英国");
        COUNTRIES.put("JP", "日本");
    }

    private static void province(String code, String name, String cityCode, String cityName, String... areas) {
        PROVINCE_CODES.put(code, name);
        MAINLAND.put(code, new LinkedHashMap<>());
        city(code, cityCode, cityName, areas);
    }

    private static void city(String provinceCode, String cityCode, String cityName, String... areas) {
        CITY_CODES.put(cityCode, cityName);
        Map<String, String> list = new LinkedHashMap<>();
        for (int i = 0; i < areas.length; i += 2) {
            list.put(areas[i], areas[i + 1]);
        }
        MAINLAND.get(provinceCode).put(cityCode, list);
    }

    private static boolean isMainlandArea(String code) {
        for (Map<String, Map<String, String>> cities : MAINLAND.values()) {
            for (Map<String, String> areas : cities.values()) {
                if (areas.containsKey(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** "01" the mainland's provinces, cities and districts; "02" the non-mainland places; "03" all places. */
    private Object regions(Server.Request r) throws Server.ApiError {
        String parent = r.required("parentCode", "上级编码");
        List<Object> list = new ArrayList<>();
        if ("01".equals(parent)) {
            for (Map.Entry<String, Map<String, Map<String, String>>> p : MAINLAND.entrySet()) {
                List<Object> cities = new ArrayList<>();
                for (Map.Entry<String, Map<String, String>> c : p.getValue().entrySet()) {
                    List<Object> areas = new ArrayList<>();
                    c.getValue().forEach((code, name) -> areas.add(map("code", code, "name", name)));
                    cities.add(map("code", c.getKey(), "name", CITY_CODES.get(c.getKey()), "areaList", areas));
                }
                list.add(map("key", p.getKey(), "code", p.getKey(), "name", PROVINCE_CODES.get(p.getKey()),
                        "hasChildren", true, "cityList", cities));
            }
        } else if ("02".equals(parent) || "03".equals(parent)) {
            COUNTRIES.forEach((key, name) -> {
                if ("03".equals(parent) || !"0".equals(key)) {
                    list.add(map("key", key, "code", key, "name", name, "hasChildren", false));
                }
            });
        } else {
            throw new Server.ApiError(400, "上级编码不存在");
        }
        return list;
    }

    // ---- registration ----

    /** GB 32100: 18 characters of the code alphabet with the weighted check character last. */
    static boolean usccValid(String code) {
        if (code.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            int v = USCC_CHARS.indexOf(code.charAt(i));
            if (v < 0) {
                return false;
            }
            sum += v * USCC_WEIGHTS[i];
        }
        int check = (31 - sum % 31) % 31;
        return code.charAt(17) == USCC_CHARS.charAt(check);
    }

    private static String specialCharacters(String name) {
        Set<String> found = new LinkedHashSet<>();
        Matcher m = SPECIAL.matcher(name);
        while (m.find()) {
            found.add(m.group());
        }
        return String.join("", found);
    }

    private static Map<String, Object> refused(String orgRegisterStatus, String orgId, String message) {
        return map("success", false, "orgId", orgId, "orgRegisterStatus", orgRegisterStatus,
                "manualServiceStatus", "00", "specialCharacters", "", "message", message);
    }

    private static Map<String, Object> registered(String orgId, String message) {
        return map("success", true, "orgId", orgId, "orgRegisterStatus", "", "manualServiceStatus", "00",
                "specialCharacters", "", "message", message);
    }

    private Accounts.User requireVerified(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        if (!"01".equals(user.certificationStatus)) {
            throw new Server.ApiError(400, "请先完成实名认证");
        }
        return user;
    }

    /** Answers the refusal when the code is taken: "00" by this user and not certified, else "01". */
    private Map<String, Object> codeTaken(Accounts.User user, String orgCode) {
        for (Orgs.Org o : orgs.orgs()) {
            if (o.orgCode.equalsIgnoreCase(orgCode) && !"02".equals(o.certificationStatus)) {
                if (user.userId.equals(o.registrantId) && !"01".equals(o.certificationStatus)) {
                    return refused("00", o.orgId, "您已注册该企业但未完成认证");
                }
                return refused("01", o.orgId, "“" + o.orgName + "”已在平台注册，您可以申请加入该企业");
            }
        }
        return null;
    }

    private Object registerBaseInfo(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            String orgName = r.required("orgName", "企业名称");
            String orgCode = r.required("orgCode", "统一社会信用代码").toUpperCase(Locale.ROOT);
            String orgType = r.param("orgType").isEmpty() ? "00" : r.param("orgType");
            String regionCode = r.param("regionCode");
            boolean isLegal = "01".equals(r.param("isLegal"));
            boolean manual = "01".equals(r.param("manualServiceStatus"));
            boolean mainland = "00".equals(orgType);
            if (orgName.length() < 2 || orgName.length() > 60) {
                throw new Server.ApiError(400, "企业名称长度应为2-60个字符");
            }
            if (mainland ? !isMainlandArea(regionCode) : !COUNTRIES.containsKey(regionCode) || "0".equals(regionCode)) {
                throw new Server.ApiError(400, mainland ? "请选择企业注册地" : "请选择国家/地区");
            }
            if (mainland && !orgCode.matches("[0-9A-Z]{18}")) {
                throw new Server.ApiError(400, "统一社会信用代码应为18位数字或大写字母");
            }
            if (!mainland && !orgCode.matches("[0-9A-Z-]{4,30}")) {
                throw new Server.ApiError(400, "企业编码格式不正确");
            }
            String legalName = isLegal ? user.realName : r.param("legalRealName");
            String legalId = isLegal ? user.idNumber : r.param("legalIdNumber").toUpperCase(Locale.ROOT);
            if (legalName.isEmpty()) {
                throw new Server.ApiError(400, "请输入法定代表人姓名");
            }
            if (mainland && !idNumberValid(legalId)) {
                throw new Server.ApiError(400, "法定代表人证件号码格式不正确");
            }
            Map<String, Object> taken = codeTaken(user, orgCode);
            if (taken != null) {
                return taken;
            }
            String special = specialCharacters(orgName);
            if (!special.isEmpty()) {
                if (!"01".equals(r.param("agreeCleanCharacter"))) {
                    Map<String, Object> answer = refused("02", "", "企业名称中的“" + special + "”为特殊字符，将导致无法正常办理数字证书。继续注册将清除这些字符");
                    answer.put("specialCharacters", special);
                    return answer;
                }
                orgName = SPECIAL.matcher(orgName).replaceAll("");
            }
            if (mainland && !manual && !usccValid(orgCode)) {
                Map<String, Object> answer = refused("", "", "未能核验到该企业信息，请核对统一社会信用代码；如确认无误，可上传营业执照转人工审核");
                answer.put("manualServiceStatus", "01");
                return answer;
            }
            Registration reg = new Registration();
            if (manual) {
                reg.registerType = "02";
                reg.files.put("businessLicense", requireFileId(r, "businessLicenseFileId", "请上传营业执照"));
                reg.files.put("legalIdCardFront", requireFileId(r, "legalIdCardFrontFileId", "请上传法定代表人证件照正面"));
                reg.files.put("legalIdCardSide", requireFileId(r, "legalIdCardSideFileId", "请上传法定代表人证件照反面"));
                reg.info = new Review();
            } else if (!mainland) {
                reg.registerType = "03";
            }
            Orgs.Org org = orgs.createOrg(user, orgName, orgCode, "默认管理组");
            org.orgType = mainland ? "00" : "01";
            org.regionCode = regionCode;
            org.legalRealName = legalName;
            org.legalIdNumber = legalId;
            org.legalUserId = isLegal ? user.userId : "";
            reg.orgId = org.orgId;
            reg.registrantId = user.userId;
            registrations.put(org.orgId, reg);
            System.out.println("ztbserver org registered: " + orgName + " (" + orgCode + ") by " + user.phone
                    + (manual ? ", basic information for manual review" : ""));
            return registered(org.orgId, manual ? "已提交人工审核" : "提交成功");
        }
    }

    /** A non-mainland organisation: certified with its certificate photos (manual review). */
    private Object registerNotMainland(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            String orgName = r.required("orgName", "企业名称");
            String orgCode = r.required("orgCode", "企业编码").toUpperCase(Locale.ROOT);
            String regionCode = r.required("regionCode", "国家/地区");
            String legalName = r.required("legalRealName", "法定代表人姓名");
            String legalId = r.required("legalIdNumber", "法定代表人证件号码").toUpperCase(Locale.ROOT);
            if (!COUNTRIES.containsKey(regionCode) || "0".equals(regionCode)) {
                throw new Server.ApiError(400, "请选择国家/地区");
            }
            if (!orgCode.matches("[0-9A-Z-]{4,30}")) {
                throw new Server.ApiError(400, "企业编码格式不正确");
            }
            if (!legalId.matches("[0-9A-Z()-]{6,20}")) {
                throw new Server.ApiError(400, "法定代表人证件号码格式不正确");
            }
            Map<String, Object> taken = codeTaken(user, orgCode);
            if (taken != null) {
                return taken;
            }
            Orgs.Org org = orgs.createOrg(user, orgName, orgCode, "默认管理组");
            org.orgType = "01";
            org.regionCode = regionCode;
            org.legalRealName = legalName;
            org.legalIdNumber = legalId;
            org.legalUserId = legalId.equalsIgnoreCase(user.idNumber) ? user.userId : "";
            Registration reg = new Registration();
            reg.orgId = org.orgId;
            reg.registrantId = user.userId;
            reg.registerType = "03";
            registrations.put(org.orgId, reg);
            return registered(org.orgId, "提交成功");
        }
    }

    private static String requireFileId(Server.Request r, String name, String missing) throws Server.ApiError {
        String id = r.param(name);
        if (id.isEmpty()) {
            throw new Server.ApiError(400, missing);
        }
        return id;
    }

    /** GB 11643: 17 digits, the weighted check digit (or X) last. */
    static boolean idNumberValid(String id) {
        if (!id.matches("[1-8]\\d{16}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** The registration of an organisation the user registered; refused for anyone else. */
    private Registration ownRegistration(Orgs.Org org, Accounts.User user) throws Server.ApiError {
        Registration reg = registrations.get(org.orgId);
        if (reg == null || !user.userId.equals(reg.registrantId)) {
            throw new Server.ApiError(400, "您不是该企业的注册人");
        }
        if ("01".equals(org.certificationStatus)) {
            throw new Server.ApiError(400, "该企业已完成认证");
        }
        settle(reg);
        return reg;
    }

    private Object baseInfo(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            return orgs.orgInfo(orgs.org(r.required("orgId", "企业")), user);
        }
    }

    /** Where the registration's reviews stand (the review screens). */
    private Object auditInfo(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Registration reg = registrations.get(org.orgId);
            if (reg == null || !user.userId.equals(reg.registrantId)) {
                throw new Server.ApiError(400, "您不是该企业的注册人");
            }
            settle(reg);
            Review latest = reg.legal != null && (reg.certificate == null || reg.legal.submitted > reg.certificate.submitted)
                    ? reg.legal : reg.certificate != null ? reg.certificate : reg.info;
            String certificationStatus = "01".equals(org.certificationStatus) ? "01"
                    : reg.certificate == null ? "00" : reg.certificate.status.equals("00") ? "03" : reg.certificate.status;
            return map("orgName", org.orgName,
                    "orgCode", org.orgCode,
                    "registerType", reg.registerType,
                    "infoStatus", reg.info == null ? "01" : reg.info.status,
                    "certificationStatus", certificationStatus,
                    "legalAuthStatus", reg.legal == null ? (Orgs.isLegal(org, user) ? "01" : "00") : reg.legal.status.equals("00") ? "03" : reg.legal.status,
                    "auditOpinion", latest == null ? "" : latest.opinion,
                    "auditor", latest == null ? "" : latest.auditor);
        }
    }

    /** Decides the reviews whose time has come, and certifies when the registration is complete. */
    private void settle(Registration reg) {
        long now = System.currentTimeMillis();
        for (Review review : new Review[]{reg.info, reg.certificate, reg.legal}) {
            if (review != null && "00".equals(review.status) && now - review.submitted >= REVIEW_MS) {
                review.status = "01";
                review.opinion = "审核通过";
                review.auditor = "系统";
            }
        }
        Orgs.Org org;
        try {
            org = orgs.org(reg.orgId);
        } catch (Server.ApiError gone) {
            return;
        }
        if ("01".equals(org.certificationStatus)) {
            return;
        }
        if (reg.certificate != null) {
            if ("02".equals(reg.certificate.status)) {
                org.certificationStatus = "02";
            } else if ("01".equals(reg.certificate.status) && legalDone(org, reg)) {
                certify(org, reg, "certificate");
            }
        }
        Payment payment = payments.get(org.orgId);
        if (payment != null && payment.verified && legalDone(org, reg) && !"01".equals(org.certificationStatus)) {
            certify(org, reg, "payment");
        }
    }

    private boolean legalDone(Orgs.Org org, Registration reg) {
        return !org.legalUserId.isEmpty() || (reg.legal != null && "01".equals(reg.legal.status));
    }

    private void certify(Orgs.Org org, Registration reg, String how) {
        Accounts.User registrant = orgs.user(reg.registrantId);
        org.certificationStatus = "01";
        org.registerStatus = "01";
        org.certificateTime = LocalDateTime.now().format(Orgs.TIME);
        reg.certifiedBy = how;
        System.out.println("ztbserver org certified (" + how + "): " + org.orgName + " (" + org.orgCode + ")");
    }

    // ---- certification: the legal representative's face ----

    /**
     * The face check of a legal representative (fromSource "03"): of the signed-in, verified user,
     * whose name and ID number it checks the face against. Valid ten minutes, used once.
     */
    private Object initLegalFace(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            if (!r.param("metaInfo").contains("\"deviceType\"")) {
                throw new Server.ApiError(400, "设备信息不正确");
            }
            String certifyId = hex(16);
            legalFaceChecks.put(certifyId, new String[]{user.userId, user.idNumber,
                    Long.toString(System.currentTimeMillis() + EID_TTL_MS)});
            System.out.println("ztbserver face check " + certifyId + " for " + user.realName + " (legal representative)");
            return map("certifyId", certifyId, "outerOrderNo", hex(8), "requestId", hex(8), "code", "200", "message", "success");
        }
    }

    private Object legalFace(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Registration reg = ownRegistration(org, user);
            String[] check = legalFaceChecks.remove(r.required("certifyId", "刷脸认证"));
            if (check == null || !check[0].equals(user.userId) || Long.parseLong(check[2]) < System.currentTimeMillis()) {
                throw new Server.ApiError(400, "刷脸认证已失效，请重新认证");
            }
            if (!Orgs.isLegal(org, user) || !check[1].equalsIgnoreCase(org.legalIdNumber)) {
                throw new Server.ApiError(400, "仅企业法定代表人本人可刷脸认证");
            }
            certify(org, reg, "face");
            return map("status", "01", "message", "认证成功");
        }
    }

    // ---- certification: the corporate account's micro-payment ----

    private static final String[][] BANKS = {
            {"102", "中国工商银行", "Z", "01"}, {"103", "中国农业银行", "Z", "01"}, {"104", "中国银行", "Z", "01"},
            {"105", "中国建设银行", "Z", "01"}, {"301", "交通银行", "J", "00"}, {"308", "招商银行", "Z", "00"},
            {"302", "中信银行", "Z", "00"}, {"305", "中国民生银行", "Z", "00"}, {"303", "中国光大银行", "Z", "00"},
            {"306", "广发银行", "G", "00"}, {"307", "平安银行", "P", "00"}, {"309", "兴业银行", "X", "00"},
            {"310", "上海浦东发展银行", "S", "00"}, {"313", "北京银行", "B", "00"}, {"403", "中国邮政储蓄银行", "Z", "00"},
            {"316", "浙商银行", "Z", "00"}, {"304", "华夏银行", "H", "00"}};

    private Object banks(Server.Request r) {
        String keyword = r.param("bankName");
        List<Object> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            if (keyword.isEmpty() || bank[1].contains(keyword)) {
                list.add(map("bankId", bank[0], "bankName", bank[1], "belongLetter", bank[2], "inCommonUse", bank[3]));
            }
        }
        return list;
    }

    private static String bankName(String bankId) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(bankId)) {
                return bank[1];
            }
        }
        return null;
    }

    private Object applyPayment(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            ownRegistration(org, user);
            String bankCard = r.required("bankCard", "银行账号").replace(" ", "");
            String bankId = r.required("bankId", "开户银行");
            if (bankName(bankId) == null) {
                throw new Server.ApiError(400, "请选择银行开户行");
            }
            if (!bankCard.matches("\\d{8,30}")) {
                return paymentAnswer("02", "银行账号格式不正确，请输入8-30位数字", org, null);
            }
            Payment payment = payments.computeIfAbsent(org.orgId, k -> new Payment());
            long now = System.currentTimeMillis();
            payment.applied.removeIf(t -> now - t >= DAY_MS);
            if (payment.applied.size() >= PAYMENT_MAX) {
                return paymentAnswer("02", "24小时内仅可申请" + PAYMENT_MAX + "次打款，请明日再试", org, payment);
            }
            payment.applied.add(now);
            payment.bankCard = bankCard;
            payment.bankId = bankId;
            payment.bankName = bankName(bankId);
            payment.amount = new BigDecimal(1 + random.nextInt(99)).movePointLeft(2).toPlainString();
            payment.triesLeft = VERIFY_MAX;
            payment.verified = false;
            System.out.println("ztbserver payment " + payment.amount + " yuan to " + payment.bankName + " account "
                    + bankCard + " (" + org.orgName + ")");
            return paymentAnswer("01", "打款申请已提交，请留意企业对公账户的收款记录", org, payment);
        }
    }

    private static Map<String, Object> paymentAnswer(String status, String message, Orgs.Org org, Payment payment) {
        return map("status", status, "message", message,
                "orgName", org.orgName, "orgCode", org.orgCode,
                "bankName", payment == null || payment.bankName == null ? "" : payment.bankName,
                "bankCard", payment == null || payment.bankCard == null ? "" : payment.bankCard,
                "verifySurplusNum", payment == null || payment.amount == null ? "0" : String.valueOf(payment.triesLeft),
                "verifyMaxNum", String.valueOf(VERIFY_MAX),
                "paymentMaxNum", String.valueOf(PAYMENT_MAX));
    }

    private Object paymentRecord(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Registration reg = registrations.get(org.orgId);
            if (reg == null || !user.userId.equals(reg.registrantId)) {
                throw new Server.ApiError(400, "您不是该企业的注册人");
            }
            Payment payment = payments.get(org.orgId);
            if (payment == null) {
                return paymentAnswer("00", "尚未申请打款", org, null);
            }
            if (payment.verified) {
                return paymentAnswer("03", "对公账户已验证", org, payment);
            }
            if (payment.amount == null) {
                return paymentAnswer("02", "金额验证次数已用完，请重新申请打款", org, payment);
            }
            return paymentAnswer("01", "已向您的对公账户打入一笔随机金额，请查询收款记录后填写。", org, payment);
        }
    }

    /** "03" verified; "02" wrong (tries left, or none and a new payment is needed); "00" nothing to verify. */
    private Object verifyPayment(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Registration reg = ownRegistration(org, user);
            String amount = r.required("amount", "金额");
            Payment payment = payments.get(org.orgId);
            if (payment == null || payment.amount == null) {
                return paymentAnswer("00", "没有待验证的打款，请重新申请打款", org, payment);
            }
            BigDecimal entered;
            try {
                entered = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                throw new Server.ApiError(400, "金额格式不正确");
            }
            if (entered.compareTo(new BigDecimal(payment.amount)) == 0) {
                payment.verified = true;
                payment.amount = null;
                settle(reg);
                return paymentAnswer("03", "验证成功", org, payment);
            }
            payment.triesLeft--;
            if (payment.triesLeft <= 0) {
                payment.amount = null;
                return paymentAnswer("02", "金额验证失败，验证次数已用完，请重新申请打款", org, payment);
            }
            return paymentAnswer("02", "金额验证失败，您还有" + payment.triesLeft + "次验证机会", org, payment);
        }
    }

    /** The amount paid to that account and not verified yet (what its statement shows). */
    String paymentAmount(String bankCard) {
        synchronized (orgs) {
            for (Payment payment : payments.values()) {
                if (bankCard.equals(payment.bankCard) && payment.amount != null) {
                    return payment.amount;
                }
            }
            return null;
        }
    }

    // ---- certification files ----

    /**
     * authType "01" certificate photos (the licence, the legal representative's ID or the account's
     * proof, authorisation letters), "00" the legal representative's authorisation letters. Both go
     * to manual review; letters alone cannot be verified, so "00" is offered it first
     * (manualServiceStatus "01").
     */
    private Object uploadAuthFile(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Registration reg = ownRegistration(org, user);
            String authType = r.required("authType", "认证方式");
            Map<String, String> files = new LinkedHashMap<>();
            for (String name : new String[]{"businessLicenseFileId", "legalIdCardFrontFileId", "legalIdCardSideFileId",
                    "bankAccountFileId", "legalCertificateFileId", "legalSealAuthFileId"}) {
                if (!r.param(name).isEmpty()) {
                    files.put(name, r.param(name));
                }
            }
            if ("01".equals(authType)) {
                if (!files.containsKey("businessLicenseFileId")) {
                    throw new Server.ApiError(400, "请上传营业执照");
                }
                boolean idCard = files.containsKey("legalIdCardFrontFileId") && files.containsKey("legalIdCardSideFileId");
                if (!idCard && !files.containsKey("bankAccountFileId")) {
                    throw new Server.ApiError(400, "请上传法定代表人证件照或开户许可证");
                }
                if (org.legalUserId.isEmpty() && !files.containsKey("legalCertificateFileId")) {
                    throw new Server.ApiError(400, "请上传企业认证授权书");
                }
                reg.files.putAll(files);
                reg.certificate = new Review();
                if (files.containsKey("legalCertificateFileId") && org.legalUserId.isEmpty()) {
                    reg.legal = reg.certificate;
                }
                org.certificationStatus = "00";
            } else if ("00".equals(authType)) {
                if (!files.containsKey("legalCertificateFileId")) {
                    throw new Server.ApiError(400, "请上传企业认证授权书");
                }
                if (!"01".equals(r.param("manualServiceStatus"))) {
                    return map("success", false, "manualServiceStatus", "01",
                            "message", "授权书需由法定代表人签署，无法自动核验，是否转人工审核？");
                }
                reg.files.putAll(files);
                reg.legal = new Review();
            } else {
                throw new Server.ApiError(400, "不支持的认证方式");
            }
            if (!r.param("orgValidityPeriod").isEmpty()) {
                org.mainManagerExpire = Orgs.expiry(r.param("orgValidityPeriod"));
            }
            if (files.containsKey("legalSealAuthFileId")) {
                org.legalSealExpire = Orgs.expiry(r.param("legalSealValidityPeriod"));
            }
            return registered(org.orgId, "已提交审核");
        }
    }

    /** Back office: decides a registration's review (reviewType info, certificate or legal). */
    private Object adminAuditRegistration(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Registration reg = registrations.get(org.orgId);
            String type = r.required("reviewType", "审核类型");
            Review review = reg == null ? null : "info".equals(type) ? reg.info : "certificate".equals(type) ? reg.certificate
                    : "legal".equals(type) ? reg.legal : null;
            if (review == null || !"00".equals(review.status)) {
                throw new Server.ApiError(400, "没有待审核的申请");
            }
            boolean approve = "01".equals(r.required("auditStatus", "审核结果"));
            review.status = approve ? "01" : "02";
            review.opinion = r.param("auditOpinion").isEmpty() ? (approve ? "审核通过" : "审核未通过") : r.param("auditOpinion");
            review.auditor = "后台审核";
            if (approve && "certificate".equals(type) && org.certificationStatus.equals("02")) {
                org.certificationStatus = "00";
            }
            settle(reg);
            return map("status", "01", "message", "已审核");
        }
    }

    // ---- the electronic business licence ----

    /** A session the licence holder authorises in the eID mini program (its original id is userName). */
    private Object eidQrId(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            EIdSession session = new EIdSession();
            session.qrid = hex(12);
            session.userId = user.userId;
            eidSessions.put(session.qrid, session);
            System.out.println("ztbserver eID session " + session.qrid + " waiting for the licence holder");
            return map("status", "00", "msg", "", "qrid", session.qrid, "userName", "gh_eid_licence",
                    "qrinfo", "pages/authorize/index?qrid=" + session.qrid);
        }
    }

    private EIdSession session(Server.Request r, Accounts.User user) throws Server.ApiError {
        EIdSession session = eidSessions.get(r.required("qrid", "授权码"));
        if (session == null || !session.userId.equals(user.userId)) {
            throw new Server.ApiError(400, "电子营业执照授权不存在，请重新获取");
        }
        if (System.currentTimeMillis() - session.created > EID_TTL_MS) {
            eidSessions.remove(session.qrid);
            return null;
        }
        return session;
    }

    private Map<String, Object> eidAnswer(EIdSession session) {
        if (session == null) {
            return map("status", "02", "msg", "电子营业执照授权已过期，请重新授权");
        }
        return map("status", session.status, "msg", "01".equals(session.status) ? "授权成功" : "等待授权",
                "qrid", session.qrid, "orgInfo", session.licence);
    }

    private Object eidAuthResult(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            EIdSession session = session(r, user);
            if (session != null && "01".equals(session.status)) {
                String code = String.valueOf(session.licence.get("unisid"));
                for (Orgs.Org o : orgs.orgs()) {
                    if (o.orgCode.equalsIgnoreCase(code) && "01".equals(o.certificationStatus)) {
                        return map("status", "03", "msg", "“" + o.orgName + "”已在平台注册，请通过加入企业申请加入");
                    }
                }
            }
            return eidAnswer(session);
        }
    }

    /** Certifying an existing organisation: the licence, which must be that organisation's, is attached once authorised. */
    private Object eidBusinessLicense(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            EIdSession session = session(r, user);
            if (session != null && "01".equals(session.status)
                    && !org.orgCode.equalsIgnoreCase(String.valueOf(session.licence.get("unisid")))) {
                return map("status", "02", "msg", "该电子营业执照不属于“" + org.orgName + "”");
            }
            if (session != null && "01".equals(session.status)) {
                licences.put(org.orgId, session.licence);
                org.businessLicenseEleStatus = "01";
            }
            return eidAnswer(session);
        }
    }

    private EIdSession authorised(Server.Request r, Accounts.User user) throws Server.ApiError {
        EIdSession session = session(r, user);
        if (session == null || !"01".equals(session.status)) {
            throw new Server.ApiError(400, "电子营业执照尚未授权");
        }
        return session;
    }

    /** Registers and certifies at once: the licence proves the organisation, the ID its legal representative. */
    private Object eidRegister(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            EIdSession session = authorised(r, user);
            String legalId = r.required("legalIdNumber", "法定代表人证件号码").toUpperCase(Locale.ROOT);
            Map<String, Object> licence = session.licence;
            if (!legalId.equals(String.valueOf(licence.get("legalIdNumber")))) {
                throw new Server.ApiError(400, "法定代表人证件号码与电子营业执照不一致");
            }
            String orgCode = String.valueOf(licence.get("unisid"));
            Map<String, Object> taken = codeTaken(user, orgCode);
            if (taken != null) {
                return taken;
            }
            Orgs.Org org = orgs.createOrg(user, String.valueOf(licence.get("companyName")), orgCode, "默认管理组");
            org.orgType = "00";
            org.legalRealName = String.valueOf(licence.get("name"));
            org.legalIdNumber = legalId;
            org.legalUserId = legalId.equalsIgnoreCase(user.idNumber) ? user.userId : "";
            org.businessLicenseEleStatus = "01";
            Registration reg = new Registration();
            reg.orgId = org.orgId;
            reg.registrantId = user.userId;
            reg.registerType = "04";
            registrations.put(org.orgId, reg);
            licences.put(org.orgId, licence);
            eidSessions.remove(session.qrid);
            certify(org, reg, "eid");
            return registered(org.orgId, "注册成功");
        }
    }

    /** Attaches the licence to an organisation the user is in (its main manager or legal representative). */
    private Object eidEditOrgInfo(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            orgs.requireMember(org, user);
            EIdSession session = authorised(r, user);
            Map<String, Object> licence = session.licence;
            if (!org.orgCode.equalsIgnoreCase(String.valueOf(licence.get("unisid")))) {
                throw new Server.ApiError(400, "该电子营业执照不属于“" + org.orgName + "”");
            }
            if (!r.required("legalIdNumber", "法定代表人证件号码").equalsIgnoreCase(String.valueOf(licence.get("legalIdNumber")))) {
                throw new Server.ApiError(400, "法定代表人证件号码与电子营业执照不一致");
            }
            licences.put(org.orgId, licence);
            org.businessLicenseEleStatus = "01";
            org.legalRealName = String.valueOf(licence.get("name"));
            eidSessions.remove(session.qrid);
            return map("code", "00", "msg", "认证成功");
        }
    }

    private Object eidOrgInfo(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            orgs.requireMember(org, user);
            Map<String, Object> licence = licences.get(org.orgId);
            if (licence == null) {
                throw new Server.ApiError(400, "该企业尚未认证电子营业执照");
            }
            return licence;
        }
    }

    /**
     * The eID platform's callback once the holder authorised the session in its mini program: the
     * licence's content (companyName, unisid, name, legalIdNumber, typeValue, regcap, esdate, dom,
     * opscope, regorgCn).
     */
    private Object eidNotify(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            EIdSession session = eidSessions.get(r.required("qrid", "授权码"));
            if (session == null) {
                throw new Server.ApiError(400, "授权不存在");
            }
            String unisid = r.required("unisid", "统一社会信用代码").toUpperCase(Locale.ROOT);
            if (!usccValid(unisid)) {
                throw new Server.ApiError(400, "统一社会信用代码不正确");
            }
            Map<String, Object> licence = new LinkedHashMap<>();
            licence.put("companyName", r.required("companyName", "企业名称"));
            licence.put("unisid", unisid);
            licence.put("name", r.required("name", "法定代表人"));
            licence.put("legalIdNumber", r.required("legalIdNumber", "法定代表人证件号码").toUpperCase(Locale.ROOT));
            licence.put("typeValue", r.param("typeValue"));
            licence.put("enttypeCn", r.param("typeValue"));
            licence.put("regcap", r.param("regcap"));
            licence.put("esdate", r.param("esdate"));
            licence.put("dom", r.param("dom"));
            licence.put("opscope", r.param("opscope"));
            licence.put("regorgCn", r.param("regorgCn"));
            licence.put("image", "");
            licence.put("fileUrl", "");
            session.licence = licence;
            session.status = "01";
            return map("status", "01");
        }
    }

    /**
     * The licence holder authorises, in the licence mini program, the latest eID session waiting
     * for it: the eID platform's notify, with the organisation of that code (its name, else
     * companyName) and the session's user as its legal representative, or the one the server knows.
     */
    Object licenceHolderAuthorises(String code, String companyName) throws Server.ApiError {
        synchronized (orgs) {
            EIdSession waiting = null;
            for (EIdSession s : eidSessions.values()) {
                if ("00".equals(s.status) && (waiting == null || s.created >= waiting.created)) {
                    waiting = s;
                }
            }
            if (waiting == null) {
                throw new Server.ApiError(400, "没有等待授权的电子营业执照");
            }
            Accounts.User holder = orgs.user(waiting.userId);
            Map<String, String> licence = new LinkedHashMap<>(Map.of("qrid", waiting.qrid, "unisid", code,
                    "companyName", companyName, "name", holder.realName, "legalIdNumber", holder.idNumber));
            for (Orgs.Org o : orgs.orgs()) {
                if (o.orgCode.equalsIgnoreCase(code)) {
                    licence.put("companyName", o.orgName);
                }
                if (o.orgCode.equalsIgnoreCase(code) && !o.legalRealName.isEmpty()) {
                    licence.putAll(Map.of("name", o.legalRealName, "legalIdNumber", o.legalIdNumber));
                }
            }
            return eidNotify(new Server.Request("ztb-appserver/org/electricLicense-notify", licence, null));
        }
    }

    // ---- search ----

    /** Certified organisations whose name holds the keyword or whose code is it; and the user's own registrations. */
    private Object search(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            String keyword = r.required("orgName", "企业名称").trim();
            List<Object> list = new ArrayList<>();
            for (Orgs.Org org : orgs.orgs()) {
                boolean certified = "01".equals(org.certificationStatus);
                boolean own = user.userId.equals(org.registrantId);
                if ((certified || own) && (org.orgName.contains(keyword) || org.orgCode.equalsIgnoreCase(keyword))) {
                    Map<String, Object> info = orgs.orgInfo(org, user);
                    info.put("registerStatus", certified ? "01" : "00");
                    list.add(info);
                }
            }
            return list;
        }
    }

    // ---- joining ----

    private JoinRequest pendingJoin(String orgId, String userId) {
        for (JoinRequest req : joinRequests) {
            if (req.orgId.equals(orgId) && req.userId.equals(userId) && "00".equals(req.auditStatus)) {
                return req;
            }
        }
        return null;
    }

    private JoinRequest latestJoin(String orgId, String userId) {
        for (int i = joinRequests.size() - 1; i >= 0; i--) {
            JoinRequest req = joinRequests.get(i);
            if (req.orgId.equals(orgId) && req.userId.equals(userId)) {
                return req;
            }
        }
        return null;
    }

    private Orgs.Org joinable(Server.Request r, Accounts.User user) throws Server.ApiError {
        Orgs.Org org = orgs.org(r.required("orgId", "企业"));
        if (!"01".equals(org.certificationStatus)) {
            throw new Server.ApiError(400, "该企业尚未完成认证，暂不能加入");
        }
        if (org.members.containsKey(user.userId)) {
            throw new Server.ApiError(400, "您已加入该企业");
        }
        if (pendingJoin(org.orgId, user.userId) != null) {
            throw new Server.ApiError(400, "您有未完成的加入申请正在审核，不能发起新的申请");
        }
        return org;
    }

    /** The one who decides a request: the group's manager, the main manager for a new group or a group without one. */
    private static String approverOf(Orgs.Org org, JoinRequest req) {
        Orgs.Group group = org.groups.get(req.groupId);
        return group != null && !group.managerId.isEmpty() ? group.managerId : org.mainManagerId;
    }

    private JoinRequest newJoin(Orgs.Org org, Accounts.User user) {
        JoinRequest req = new JoinRequest();
        req.id = orgs.newId();
        req.orgId = org.orgId;
        req.userId = user.userId;
        joinRequests.add(req);
        orgs.setJoinState(org, user.userId, "03");
        return req;
    }

    /** joinOrgAsNormal from someone not in the organisation yet (through {@link Orgs#onJoinRequest}). */
    private Object joinAsMember(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            Orgs.Org org = joinable(r, user);
            Orgs.Group group = org.groups.get(r.required("groupId", "管理组"));
            if (group == null || !group.allowJoin) {
                throw new Server.ApiError(400, "该管理组不存在或不允许加入");
            }
            String reason = r.required("joinExplain", "加入说明");
            if (reason.length() > 50) {
                throw new Server.ApiError(400, "加入说明最多50个字");
            }
            JoinRequest req = newJoin(org, user);
            req.groupId = group.groupId;
            req.groupName = group.groupName;
            req.reason = reason;
            System.out.println("ztbserver join request from " + user.phone + " to " + org.orgName + " / " + group.groupName);
            return map("code", "00", "msg", "提交成功", "success", true);
        }
    }

    /** A request to the main manager to join with a new management group (its authorisation letter attached). */
    private Object joinAndCreateGroup(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            Orgs.Org org = joinable(r, user);
            String groupName = r.required("groupName", "管理组名称");
            for (Orgs.Group g : org.groups.values()) {
                if (g.groupName.equals(groupName)) {
                    return map("success", false, "orgId", org.orgId, "manualServiceStatus", "00",
                            "message", "管理组“" + groupName + "”已存在，请直接申请加入");
                }
            }
            JoinRequest req = newJoin(org, user);
            req.joinType = "01";
            req.groupName = groupName;
            req.fileId = r.required("fileId", "企业管理组认证授权书");
            req.validityPeriod = r.param("validityPeriod");
            return registered(org.orgId, "提交成功");
        }
    }

    private Object joinStatus(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            JoinRequest req = latestJoin(org.orgId, user.userId);
            if (req == null) {
                throw new Server.ApiError(400, "没有加入申请");
            }
            Accounts.User manager = orgs.user(approverOf(org, req));
            String status;
            switch (req.auditStatus) {
                case "01":
                    status = "02";
                    break;
                case "02":
                case "03":
                    status = "03";
                    break;
                default:
                    status = System.currentTimeMillis() - req.remindedAt < REMIND_INTERVAL_MS ? "04" : "01";
            }
            String msg = "02".equals(req.auditStatus) ? "您的加入申请未通过：" + req.auditOpinion
                    : "03".equals(req.auditStatus) ? "您已撤销加入申请" : "";
            return map("status", status, "msg", msg, "orgId", org.orgId,
                    "orgGroupId", req.groupId, "orgGroupName", req.groupName,
                    "managerName", Orgs.name(manager), "joinType", req.joinType,
                    "isJoin", org.members.containsKey(user.userId) ? "01" : "00".equals(req.auditStatus) ? "03" : "00");
        }
    }

    private Object revokeJoin(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            JoinRequest req = pendingJoin(org.orgId, user.userId);
            if (req == null) {
                throw new Server.ApiError(400, "没有审核中的加入申请");
            }
            req.auditStatus = "03";
            orgs.setJoinState(org, user.userId, null);
            return map("code", "00", "msg", "撤销成功");
        }
    }

    private Object remindManager(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            JoinRequest req = pendingJoin(org.orgId, user.userId);
            if (req == null) {
                throw new Server.ApiError(400, "没有审核中的加入申请");
            }
            long now = System.currentTimeMillis();
            if (now - req.remindedAt < REMIND_INTERVAL_MS) {
                throw new Server.ApiError(400, "每3小时可催审一次，请稍后再试");
            }
            req.remindedAt = now;
            Accounts.User manager = orgs.user(approverOf(org, req));
            System.out.println("ztbserver reminder to " + manager.phone + ": " + Orgs.name(user) + " 申请加入“" + org.orgName + "”，请及时审核");
            return map("code", "00", "msg", "催审成功");
        }
    }

    /**
     * Whether the manager to be recovered holds both management roles: isDualIdentify "01" when the
     * group's manager is also the main manager.
     */
    private Object userIdentify(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Orgs.Group group = org.groups.get(r.param("orgGroupId"));
            boolean dual = group != null && !group.managerId.isEmpty() && group.managerId.equals(org.mainManagerId);
            return map("auditStatus", "-1", "auditOpinion", "", "orgName", org.orgName, "orgCode", org.orgCode,
                    "orgGroupId", group == null ? "" : group.groupId, "orgGroupName", group == null ? "" : group.groupName,
                    "registerType", "", "isDualIdentify", dual ? "01" : "00");
        }
    }

    /** The pending join requests the user may decide (work approvals). */
    List<JoinRequest> joinRequestsFor(Accounts.User approver) {
        synchronized (orgs) {
            List<JoinRequest> list = new ArrayList<>();
            for (JoinRequest req : joinRequests) {
                if (!"00".equals(req.auditStatus)) {
                    continue;
                }
                try {
                    Orgs.Org org = orgs.org(req.orgId);
                    if (approver.userId.equals(approverOf(org, req)) || approver.userId.equals(org.mainManagerId)) {
                        list.add(req);
                    }
                } catch (Server.ApiError gone) {
                    // the organisation is gone with its requests
                }
            }
            return list;
        }
    }

    /** Decides a join request; approved, the user is in the group (a new group for joinType "01", managed by the user). */
    void decideJoin(JoinRequest req, boolean approve, String opinion, Accounts.User decider) throws Server.ApiError {
        synchronized (orgs) {
            if (!"00".equals(req.auditStatus)) {
                throw new Server.ApiError(400, "该申请已处理");
            }
            Orgs.Org org = orgs.org(req.orgId);
            Accounts.User user = orgs.user(req.userId);
            req.auditStatus = approve ? "01" : "02";
            req.auditOpinion = opinion == null || opinion.isEmpty() ? (approve ? "审核通过" : "管理员拒绝了您的申请") : opinion;
            req.deciderId = decider == null ? "" : decider.userId;
            if (!approve) {
                orgs.setJoinState(org, user.userId, "02");
                return;
            }
            Orgs.Group group;
            if ("01".equals(req.joinType)) {
                group = orgs.addGroup(org, req.groupName);
                if (group.managerId.isEmpty()) {
                    group.managerId = user.userId;
                    group.managerExpire = Orgs.expiry(req.validityPeriod);
                }
            } else {
                group = org.groups.get(req.groupId);
                if (group == null) {
                    throw new Server.ApiError(400, "管理组不存在");
                }
            }
            orgs.addMember(org, user, group);
        }
    }

    /** Back office: decides a join request (applyId, or orgId and the applicant's phone). */
    private Object adminAuditJoin(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            JoinRequest req = null;
            for (JoinRequest j : joinRequests) {
                boolean byId = j.id.equals(r.param("applyId"));
                boolean byOrg = j.orgId.equals(r.param("orgId")) && orgs.user(j.userId).phone.equals(r.param("phone"));
                if ((byId || byOrg) && "00".equals(j.auditStatus)) {
                    req = j;
                }
            }
            if (req == null) {
                throw new Server.ApiError(400, "没有待审核的加入申请");
            }
            Orgs.Org org = orgs.org(req.orgId);
            decideJoin(req, "01".equals(r.required("auditStatus", "审核结果")), r.param("auditOpinion"),
                    orgs.user(approverOf(org, req)));
            return map("status", "01", "message", "已审核");
        }
    }

    // ---- invitations ----

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** A new invitation code to the user's own group (each code is accepted once). */
    private Object qrInfo(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Orgs.Member member = orgs.requireMember(org, user);
            if (!"01".equals(org.certificationStatus)) {
                throw new Server.ApiError(400, "企业尚未完成认证，暂不能邀请成员");
            }
            long now = System.currentTimeMillis();
            invitations.values().removeIf(i -> now - i.created > INVITE_TTL_MS);
            Invitation invitation = new Invitation();
            invitation.qrId = hex(10);
            invitation.orgId = org.orgId;
            invitation.groupId = member.groupId;
            invitation.inviterId = user.userId;
            invitations.put(invitation.qrId, invitation);
            return map("qrInfo", "ztb-org-invite:" + invitation.qrId,
                    "shareLink", r.origin() + "/ztb-appserver/orgQr/invitePage?qrId=" + invitation.qrId);
        }
    }

    /** The invitation a QR content names (as the app's QR code carries it, or its bare id), or null. */
    private Invitation invitationOf(String content) {
        String qrId = content.startsWith("ztb-org-invite:") ? content.substring("ztb-org-invite:".length()) : content;
        return invitations.get(qrId);
    }

    private Invitation liveInvitation(String content, Accounts.User user) throws Server.ApiError {
        Invitation invitation = invitationOf(content);
        if (invitation == null || System.currentTimeMillis() - invitation.created > INVITE_TTL_MS) {
            throw new Server.ApiError(400, "邀请二维码已失效，请联系邀请人重新生成");
        }
        if (!invitation.acceptedBy.isEmpty() && !invitation.acceptedBy.equals(user.userId)) {
            throw new Server.ApiError(400, "该邀请二维码已被使用，请联系邀请人重新生成");
        }
        return invitation;
    }

    /**
     * For the scan service: the invitation a scanned QR content names, as the viewer receives it
     * (the app's OrgReceiveInviteInfoBean), or null when the content is no invitation.
     */
    Map<String, Object> invitation(String content, Accounts.User viewer) throws Server.ApiError {
        synchronized (orgs) {
            if (invitationOf(content) == null && !content.startsWith("ztb-org-invite:")) {
                return null;
            }
            return inviteInfo(liveInvitation(content, viewer), viewer);
        }
    }

    private Map<String, Object> inviteInfo(Invitation invitation, Accounts.User viewer) throws Server.ApiError {
        Orgs.Org org = orgs.org(invitation.orgId);
        Orgs.Group group = org.groups.get(invitation.groupId);
        Orgs.Member member = org.members.get(viewer.userId);
        Orgs.Group own = member == null ? null : org.groups.get(member.groupId);
        return map("qrId", invitation.qrId,
                "orgId", org.orgId, "orgName", org.orgName, "orgCode", org.orgCode,
                "inviterUserId", invitation.inviterId, "inviterUserName", Orgs.name(orgs.user(invitation.inviterId)),
                "inviterOrgGroupId", group == null ? "" : group.groupId,
                "inviterOrgGroupName", group == null ? "" : group.groupName,
                "userOrgGroupId", own == null ? "" : own.groupId,
                "userOrgGroupName", own == null ? "" : own.groupName);
    }

    private Object qrInviterInfo(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            return inviteInfo(liveInvitation(r.required("qrId", "邀请码"), user), user);
        }
    }

    /**
     * Accepting an invitation: the code the user read for that inviter and group. From a manager of
     * the group (or the main manager) the user is in at once; from anyone else it is a request to
     * the group's manager. A member already in the organisation moves to the group (a change of
     * group, decided the same way).
     */
    private Object qrJoin(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            String inviterId = r.required("inviterUserId", "邀请人");
            String groupId = r.required("orgGroupId", "管理组");
            Invitation invitation = null;
            for (Invitation i : invitations.values()) {
                if (i.orgId.equals(org.orgId) && i.inviterId.equals(inviterId) && i.groupId.equals(groupId)
                        && i.acceptedBy.isEmpty() && System.currentTimeMillis() - i.created <= INVITE_TTL_MS) {
                    invitation = i;
                }
            }
            if (invitation == null) {
                throw new Server.ApiError(400, "邀请二维码已失效，请联系邀请人重新生成");
            }
            Orgs.Group group = org.groups.get(groupId);
            if (group == null) {
                throw new Server.ApiError(400, "管理组不存在");
            }
            Accounts.User inviter = orgs.user(inviterId);
            if (!org.members.containsKey(inviterId)) {
                throw new Server.ApiError(400, "邀请人已不在该企业中");
            }
            boolean byManager = inviterId.equals(group.managerId) || inviterId.equals(org.mainManagerId);
            Orgs.Member member = org.members.get(user.userId);
            if (member != null) {
                if (member.groupId.equals(groupId)) {
                    throw new Server.ApiError(400, "您已加入该管理组，无需重复加入");
                }
                Orgs.Application last = orgs.latest(org.orgId, user.userId, Orgs.APPLY_CHANGE_GROUP);
                if (last != null && "00".equals(last.auditStatus)) {
                    throw new Server.ApiError(400, "您有未完成的加入申请正在审核，不能发起新的申请");
                }
                Orgs.Application app = orgs.apply(org, user, Orgs.APPLY_CHANGE_GROUP);
                app.groupId = groupId;
                app.reason = Orgs.name(inviter) + " 邀请";
                invitation.acceptedBy = user.userId;
                if (byManager) {
                    orgs.decide(app, true, "", inviter);
                }
                return map("code", "00", "msg", "提交成功");
            }
            if (pendingJoin(org.orgId, user.userId) != null) {
                throw new Server.ApiError(400, "您有未完成的加入申请正在审核，不能发起新的申请");
            }
            JoinRequest req = newJoin(org, user);
            req.groupId = groupId;
            req.groupName = group.groupName;
            req.inviterId = inviterId;
            req.reason = Orgs.name(inviter) + " 邀请加入";
            invitation.acceptedBy = user.userId;
            if (byManager) {
                decideJoin(req, true, "", inviter);
            }
            return map("code", "00", "msg", byManager ? "已加入" : "提交成功");
        }
    }

    /** The page a shared invitation link opens outside the app. */
    private Object invitePage(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Invitation invitation = invitationOf(r.required("qrId", "邀请码"));
            String body;
            if (invitation == null || System.currentTimeMillis() - invitation.created > INVITE_TTL_MS) {
                body = "<p>邀请已失效，请联系邀请人重新邀请。</p>";
            } else {
                Orgs.Org org = orgs.org(invitation.orgId);
                body = "<h3>" + Orgs.name(orgs.user(invitation.inviterId)) + " 邀请您加入 " + org.orgName + "</h3>"
                        + "<p>请下载一招易投APP，使用“扫一扫”扫描邀请二维码加入企业。</p>";
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>企业加入邀请</title></head><body>"
                    + body + "</body></html>";
            return new Server.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An invitation by SMS to a phone not in the organisation; once a day per phone. */
    private Object smsInvite(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            orgs.requireMember(org, user);
            String phone = r.required("phone", "手机号").replaceAll("[\\s-]", "");
            if (phone.startsWith("+86")) {
                phone = phone.substring(3);
            }
            if (!phone.matches("1\\d{10}")) {
                throw new Server.ApiError(400, "手机号格式不正确");
            }
            for (Orgs.Member m : org.members.values()) {
                if (phone.equals(orgs.user(m.userId).phone)) {
                    throw new Server.ApiError(400, "该用户已是企业成员");
                }
            }
            long now = System.currentTimeMillis();
            Long last = smsInvites.get(org.orgId + phone);
            if (last != null && now - last < DAY_MS) {
                throw new Server.ApiError(400, "今日已向该手机号发送过邀请");
            }
            smsInvites.put(org.orgId + phone, now);
            System.out.println("SMS to +86 " + phone + ": " + Orgs.name(user) + " 邀请您加入“" + org.orgName
                    + "”，请下载一招易投APP，搜索企业申请加入。");
            return map("code", "00", "msg", "邀请成功");
        }
    }

    // ---- recovery ----

    private Retrieval latestRetrieval(String orgId, String userId, String groupId) {
        for (int i = retrievals.size() - 1; i >= 0; i--) {
            Retrieval rt = retrievals.get(i);
            if (rt.orgId.equals(orgId) && rt.userId.equals(userId) && rt.groupId.equals(groupId)) {
                return rt;
            }
        }
        return null;
    }

    /** auditStatus "-1" none (or revoked), "00" pending, "01" approved, "02" refused. */
    private Object retrieveStatus(Server.Request r, boolean ofGroup) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            String groupId = ofGroup ? r.required("orgGroupId", "管理组") : "";
            Retrieval rt = latestRetrieval(org.orgId, user.userId, groupId);
            if (rt != null) {
                settleRetrieval(rt);
            }
            Orgs.Group group = org.groups.get(groupId);
            boolean dual = group != null && !group.managerId.isEmpty() && group.managerId.equals(org.mainManagerId);
            return map("auditStatus", rt == null || rt.revoked ? "-1" : rt.review.status,
                    "auditOpinion", rt == null || rt.revoked ? "" : rt.review.opinion,
                    "orgName", org.orgName, "orgCode", org.orgCode,
                    "orgGroupId", group == null ? "" : group.groupId, "orgGroupName", group == null ? "" : group.groupName,
                    "registerType", "", "isDualIdentify", dual ? "01" : "00");
        }
    }

    /**
     * Recovering the organisation needs its legal representative's name and ID number and the
     * authorisation letter; a management group needs the letter. Both go to manual review; the
     * applicant then becomes main manager (and, when the old one held both, the group's manager)
     * or the group's manager, joining the group when not in it.
     */
    private Object retrieve(Server.Request r, boolean ofGroup) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = requireVerified(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            if (!"01".equals(org.certificationStatus)) {
                throw new Server.ApiError(400, "该企业尚未完成认证");
            }
            String groupId = ofGroup ? r.required("orgGroupId", "管理组") : "";
            Orgs.Group group = ofGroup ? org.groups.get(groupId) : null;
            if (ofGroup && group == null) {
                throw new Server.ApiError(400, "管理组不存在");
            }
            if (ofGroup ? user.userId.equals(group.managerId) : user.userId.equals(org.mainManagerId)) {
                throw new Server.ApiError(400, ofGroup ? "您已是该管理组的管理员" : "您已是该企业的主管理员");
            }
            Retrieval last = latestRetrieval(org.orgId, user.userId, groupId);
            if (last != null && !last.revoked) {
                settleRetrieval(last);
                if ("00".equals(last.review.status)) {
                    throw new Server.ApiError(400, "您的找回申请正在审核中");
                }
            }
            Retrieval rt = new Retrieval();
            rt.id = orgs.newId();
            rt.orgId = org.orgId;
            rt.userId = user.userId;
            rt.groupId = groupId;
            if (!ofGroup) {
                rt.legalRealName = r.required("legalRealName", "法定代表人姓名");
                rt.legalIdNumber = r.required("legalIdNumber", "法定代表人证件号码").toUpperCase(Locale.ROOT);
                if (!rt.legalRealName.equals(org.legalRealName) || !rt.legalIdNumber.equalsIgnoreCase(org.legalIdNumber)) {
                    throw new Server.ApiError(400, "法定代表人信息与企业登记信息不一致，请核对后重新提交");
                }
            }
            rt.fileId = r.required("fileId", "找回授权书");
            rt.validityPeriod = r.param("validityPeriod");
            retrievals.add(rt);
            return registered(org.orgId, "已提交审核");
        }
    }

    private Object revokeRetrieve(Server.Request r, boolean ofGroup) throws Server.ApiError {
        synchronized (orgs) {
            Accounts.User user = accounts.requireUser(r);
            Orgs.Org org = orgs.org(r.required("orgId", "企业"));
            Retrieval rt = latestRetrieval(org.orgId, user.userId, ofGroup ? r.required("orgGroupId", "管理组") : "");
            if (rt != null) {
                settleRetrieval(rt);
            }
            if (rt == null || rt.revoked || !"00".equals(rt.review.status)) {
                throw new Server.ApiError(400, "没有审核中的找回申请");
            }
            rt.revoked = true;
            return map("status", "01", "message", "撤销成功");
        }
    }

    private void settleRetrieval(Retrieval rt) {
        if (!rt.revoked && "00".equals(rt.review.status) && System.currentTimeMillis() - rt.review.submitted >= REVIEW_MS) {
            decideRetrieval(rt, true, "审核通过", "系统");
        }
    }

    private void decideRetrieval(Retrieval rt, boolean approve, String opinion, String auditor) {
        rt.review.status = approve ? "01" : "02";
        rt.review.opinion = opinion;
        rt.review.auditor = auditor;
        if (!approve) {
            return;
        }
        Orgs.Org org;
        try {
            org = orgs.org(rt.orgId);
        } catch (Server.ApiError gone) {
            return;
        }
        Accounts.User user = orgs.user(rt.userId);
        if (rt.groupId.isEmpty()) {
            String old = org.mainManagerId;
            org.mainManagerId = user.userId;
            org.mainManagerExpire = Orgs.expiry(rt.validityPeriod);
            Orgs.Member member = org.members.get(user.userId);
            if (member == null) {
                Orgs.Group first = org.groups.values().iterator().next();
                member = orgs.addMember(org, user, first);
            }
            for (Orgs.Group g : org.groups.values()) {
                if (g.managerId.equals(old) && !old.isEmpty()) {
                    g.managerId = user.userId;
                    g.managerExpire = org.mainManagerExpire;
                }
            }
        } else {
            Orgs.Group group = org.groups.get(rt.groupId);
            if (group == null) {
                return;
            }
            String old = group.managerId;
            group.managerId = user.userId;
            group.managerExpire = Orgs.expiry(rt.validityPeriod);
            orgs.addMember(org, user, group);
            if (!old.isEmpty() && old.equals(org.mainManagerId)) {
                org.mainManagerId = user.userId;
                org.mainManagerExpire = group.managerExpire;
            }
        }
    }

    /** Back office: decides the pending recovery of an organisation or group (orgId, the applicant's phone). */
    private Object adminAuditRetrieve(Server.Request r) throws Server.ApiError {
        synchronized (orgs) {
            Retrieval found = null;
            for (Iterator<Retrieval> it = retrievals.iterator(); it.hasNext(); ) {
                Retrieval rt = it.next();
                if (rt.orgId.equals(r.param("orgId")) && orgs.user(rt.userId).phone.equals(r.param("phone"))
                        && !rt.revoked && "00".equals(rt.review.status)) {
                    found = rt;
                }
            }
            if (found == null) {
                throw new Server.ApiError(400, "没有待审核的找回申请");
            }
            boolean approve = "01".equals(r.required("auditStatus", "审核结果"));
            decideRetrieval(found, approve, r.param("auditOpinion").isEmpty() ? (approve ? "审核通过" : "审核未通过")
                    : r.param("auditOpinion"), "后台审核");
            return map("status", "01", "message", "已审核");
        }
    }
}
