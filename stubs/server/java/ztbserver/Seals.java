package ztbserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * Seals: an organisation's seals (official, contract, finance and the legal representative's)
 * and a user's personal seals (a handwritten signature, a name seal), each made from an uploaded
 * picture, which is kept and served back; making one of a type voids the one in use of that
 * type. Also the records of making and voiding, the server's check that a picture is a seal, and
 * the legal representative's e-signature authorisation (application, manual review, status).
 *
 * <p>Codes: isAvailable "01" in use, "00" voided (in a record: "01" a seal made, "00" one voided);
 * a legal authorisation's auditStatus "00" none, "01" authorised, "02" refused, "03" in manual
 * review; a picture check's ocrStatus "00" a seal, "01" doubtful (the user may go on), "02" not
 * usable. The organisation actions answer {code, msg}: 6001 when the main manager's authorisation
 * has expired, 6003 when the legal representative's e-signature authorisation has.
 *
 * <p>Back office (not called by the app): {@code ztb-manager/seal/auditLegalSeal} decides a
 * pending legal authorisation (orgId, auditStatus "01" approve or "02" refuse, auditOpinion).
 */
class Seals {

    static final String LEGAL_SEAL = "06";
    static final String SIGNATURE = "01";
    static final String NAME_SEAL = "02";
    /** Organisation seal types: type, short name, the name drawn on the template. */
    static final String[][] ORG_TYPES = {
            {"03", "公章", ""},
            {"05", "合同专用章", "合同专用章"},
            {"04", "财务专用章", "财务专用章"},
            {LEGAL_SEAL, "法定代表人章", "法定代表人章"}};
    static final String[][] USER_TYPES = {
            {SIGNATURE, "个人签名", "个人签名"},
            {NAME_SEAL, "个人名章", "个人名章"}};
    /** Platforms that accept the legal representative's seal: code, name. */
    static final String[][] LEGAL_PLATFORMS = {
            {"P0001", "公共资源交易平台"},
            {"P0003", "工程建设招投标平台"},
            {"P0004", "电子合同签署平台"}};
    /** A seal's certificate is valid this many years from its making. */
    static final int VALIDITY_YEARS = 2;
    private static final String DICTIONARY = "blade-system/dict-biz/endpoint/getDictionary";
    private static final String DOWNLOAD = "blade-resource/file/download";

    static class Seal {
        String sealId;
        /** The organisation, or "" for a personal seal. */
        String orgId = "";
        /** The owner of a personal seal, "" for an organisation's. */
        String ownerId = "";
        String sealType;
        String typeDesc;
        /** Whose seal it is: the organisation's or the user's name. */
        String holderName;
        String sealNumber = "";
        int version;
        byte[] image;
        String imageType;
        int width;
        int height;
        String makerName;
        String created;
        String certSn;
        String validUntil;
        boolean available = true;
        String voiderName = "";
        String voided = "";
        /** The order of its making and voiding among all the seal events. */
        long madeSeq;
        long voidedSeq;
        /** http://host:port the maker reached, for the picture's address outside a request. */
        String origin;
    }

    static class LegalApplication {
        String orgId;
        String applicantId;
        String fileId;
        String validityPeriod;
        String auditStatus = "03";
        String auditOpinion = "";
        String created;
    }

    private final Accounts accounts;
    private final Orgs orgs;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Seal> seals = new LinkedHashMap<>();
    private long events;
    /** The latest legal authorisation application of each organisation. */
    private final Map<String, LegalApplication> legal = new LinkedHashMap<>();
    private Map<String, Server.Handler> routes;

    Seals(Accounts accounts, Orgs orgs) {
        this.accounts = accounts;
        this.orgs = orgs;
        orgs.orgSeals = this::orgSeals; // the seals a member may apply to use (OrgChanges.sealSource)
    }

    void routes(Map<String, Server.Handler> routes) {
        this.routes = routes;
        put("ztb-appserver/seal/listOrgSeal", this::listOrgSeal);
        put("ztb-appserver/seal/getOrgSealMsg", this::orgSealMsg);
        put("ztb-appserver/seal/deleteOrgSeal", this::deleteOrgSeal);
        put("ztb-appserver/seal/listOrgSealRecord", this::orgRecords);
        put("ztb-appserver/seal/getSealDetail", this::detail);
        put("ztb-appserver/seal/listOrgSealType", r -> {
            memberOrg(r, accounts.requireUser(r));
            return types(ORG_TYPES);
        });
        put("ztb-appserver/seal/isOrgSealMade", r -> {
            Orgs.Org org = memberOrg(r, accounts.requireUser(r));
            return map("isMadeSeal", Orgs.flag(inUse(org.orgId, "", r.required("sealType", "印章类型")) != null));
        });
        put("ztb-appserver/seal/checkSealImage", this::checkImage);
        put("ztb-appserver/seal/makeOrgSeal", this::makeOrgSeal);
        put("ztb-appserver/seal/applyLegalSeal", this::applyLegal);
        put("ztb-appserver/seal/getLegalSealStatus", this::legalStatus);
        put("ztb-appserver/seal/listLegalSealPlatform", this::legalPlatforms);
        put("ztb-appserver/seal/listUserSeal", this::listUserSeal);
        put("ztb-appserver/seal/deleteUserSeal", this::deleteUserSeal);
        put("ztb-appserver/seal/listUserSealRecord", this::userRecords);
        put("ztb-appserver/seal/listUserSealType", r -> {
            accounts.requireUser(r);
            return types(USER_TYPES);
        });
        put("ztb-appserver/seal/isUserSealMade", r -> {
            Accounts.User user = accounts.requireUser(r);
            return map("isMadeSeal", Orgs.flag(inUse("", user.userId, r.required("sealType", "印章类型")) != null));
        });
        put("ztb-appserver/seal/makeUserSeal", this::makeUserSeal);
        put("ztb-manager/seal/auditLegalSeal", this::adminAuditLegal);
        put("static/seal", r -> {
            Seal seal = seals.get(r.param("sealId"));
            if (seal == null) {
                throw new Server.ApiError(404, "印章不存在");
            }
            return new Server.Raw("image/" + seal.imageType.toLowerCase(), seal.image);
        });
        put("static/seal/platform", r -> new Server.Raw("image/png", icon(platformName(r.param("code")))));
        // the personal seal types a template makes
        Server.Handler dictionary = routes.get(DICTIONARY);
        routes.put(DICTIONARY, r -> {
            if ("seal_type_person_make".equals(r.param("code"))) {
                return List.of(map("code", "seal_type_person_make", "dictKey", NAME_SEAL, "dictValue", "个人名章", "remark", ""));
            }
            if (dictionary == null) {
                throw new Server.ApiError(404, "接口不存在：" + DICTIONARY);
            }
            return dictionary.handle(r);
        });
    }

    /** Every handler works under the organisations' lock, as Orgs' own do. */
    private void put(String path, Server.Handler handler) {
        routes.put(path, r -> {
            synchronized (orgs) {
                return handler.handle(r);
            }
        });
    }

    // ---- for the other classes ----

    /**
     * An organisation's seals in use, as OrgChanges.sealSource lists them (sealId, sealName,
     * sealType, sealUrl).
     */
    List<Map<String, Object>> orgSeals(String orgId) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (orgs) {
            for (Seal seal : seals.values()) {
                if (seal.available && orgId.equals(seal.orgId)) {
                    list.add(map("sealId", seal.sealId, "sealName", seal.typeDesc, "sealType", seal.sealType,
                            "sealUrl", imageUrl(seal)));
                }
            }
        }
        return list;
    }

    // ---- who acts ----

    private Orgs.Org memberOrg(Server.Request r, Accounts.User user) throws Server.ApiError {
        Orgs.Org org = orgs.org(r.required("orgId", "企业"));
        orgs.requireMember(org, user);
        return org;
    }

    private static boolean isMainManager(Orgs.Org org, Accounts.User user) {
        return user.userId.equals(org.mainManagerId);
    }

    /** The legal representative's e-signature authorisation is in force (it may have expired). */
    private boolean legalAuthorised(Orgs.Org org) {
        LegalApplication app = legal.get(org.orgId);
        return (app != null && "01".equals(app.auditStatus)) || !org.legalSealExpire.isEmpty();
    }

    /**
     * The ended authorisation the actor acts under ({code, msg}), or null: the legal
     * representative acts in their own right; the main manager under the main manager's
     * authorisation, and for the legal representative's seal also under the legal one.
     */
    private static Map<String, Object> expiredAuth(Orgs.Org org, Accounts.User actor, String sealType) {
        if (Orgs.isLegal(org, actor)) {
            return null;
        }
        if (Orgs.expired(org.mainManagerExpire)) {
            return map("code", "6001", "msg", "您的主管理员授权已于" + org.mainManagerExpire + "到期，请更新授权后再操作");
        }
        if (LEGAL_SEAL.equals(sealType) && Orgs.expired(org.legalSealExpire)) {
            return map("code", "6003", "msg", "企业法定代表人电子签章授权已于" + org.legalSealExpire + "到期，请更新授权后再操作");
        }
        return null;
    }

    // ---- organisation seals ----

    private Object listOrgSeal(Server.Request r) throws Server.ApiError {
        Orgs.Org org = memberOrg(r, accounts.requireUser(r));
        List<Object> list = new ArrayList<>();
        for (String[] type : ORG_TYPES) {
            Seal seal = inUse(org.orgId, "", type[0]);
            if (seal != null) {
                list.add(info(seal, true));
            }
        }
        return list;
    }

    /** The notice over the list: what the organisation can do about its seals next. */
    private Object orgSealMsg(Server.Request r) throws Server.ApiError {
        Orgs.Org org = memberOrg(r, accounts.requireUser(r));
        if (legalAuthorised(org) && inUse(org.orgId, "", LEGAL_SEAL) == null) {
            return map("status", "01", "message", "企业已获得法定代表人电子签章授权，可制作法定代表人章");
        }
        for (String[] type : ORG_TYPES) {
            if (inUse(org.orgId, "", type[0]) != null) {
                return map("status", "00", "message", "");
            }
        }
        return map("status", "01", "message", "企业暂无印章，企业主管理员或法定代表人可制作印章");
    }

    /**
     * The legal representative may delete any seal; the main manager any but the legal
     * representative's seal, which also needs the legal authorisation.
     */
    private Object deleteOrgSeal(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        Seal seal = seals.get(r.required("sealId", "印章"));
        if (seal == null || !seal.available || !org.orgId.equals(seal.orgId)) {
            throw new Server.ApiError(400, "印章不存在或已删除");
        }
        boolean legalRep = Orgs.isLegal(org, user);
        boolean manager = isMainManager(org, user) && (!LEGAL_SEAL.equals(seal.sealType) || legalAuthorised(org));
        if (!legalRep && !manager) {
            throw new Server.ApiError(400, "您无权删除该印章");
        }
        Map<String, Object> expired = expiredAuth(org, user, seal.sealType);
        if (expired != null) {
            return expired;
        }
        voidSeal(seal, user);
        return map("code", "00", "msg", "删除成功");
    }

    private Object orgRecords(Server.Request r) throws Server.ApiError {
        Orgs.Org org = memberOrg(r, accounts.requireUser(r));
        return records(org.orgId, "", r.param("sealType"), r);
    }

    /** The picture must show a seal: enough ink, on a transparent ground, in a seal's shape. */
    private Object checkImage(Server.Request r) throws Server.ApiError {
        memberOrg(r, accounts.requireUser(r));
        byte[] bytes = file(r.required("fileId", "印章图片"));
        return inspect(bytes, r.param("sealType"));
    }

    static Map<String, Object> inspect(byte[] bytes, String sealType) {
        BufferedImage image = read(bytes);
        if (image == null) {
            return ocr("02", "无法识别该图片，请重新上传印章图片");
        }
        int total = image.getWidth() * image.getHeight();
        int clear = 0, ink = 0, colored = 0;
        int left = image.getWidth(), top = image.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                int alpha = argb >>> 24;
                if (alpha < 32) {
                    clear++;
                    continue;
                }
                int red = (argb >> 16) & 0xFF, green = (argb >> 8) & 0xFF, blue = argb & 0xFF;
                boolean white = Math.min(red, Math.min(green, blue)) > 225;
                if (alpha < 128 || white) {
                    continue;
                }
                ink++;
                if (red - Math.max(green, blue) > 60 || blue - Math.max(red, green) > 40) {
                    colored++;
                }
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
            }
        }
        if (ink < Math.max(30, total / 200)) {
            return ocr("02", "未识别到印章，请重新拍摄或上传清晰的印章图片");
        }
        if (clear < total / 10) {
            return ocr("02", "请使用透明背景的印章图片");
        }
        if (colored < ink * 6 / 10) {
            return ocr("01", "印章颜色不清晰，是否继续制作？");
        }
        double aspect = (right - left + 1) / (double) (bottom - top + 1);
        if (aspect < 0.75 || aspect > 1.33) {
            return ocr("01", "印章形状与所选印章类型不符，是否继续制作？");
        }
        return ocr("00", "");
    }

    private static Map<String, Object> ocr(String status, String tips) {
        return map("ocrStatus", status, "tips", tips);
    }

    /**
     * The main manager or the legal representative of a certified organisation makes a seal of
     * one of its types; the legal representative's seal needs the legal authorisation (or its
     * holder) and a name of 2 to 4 characters. The seal in use of that type is voided.
     */
    private Object makeOrgSeal(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        String[] type = type(ORG_TYPES, r.param("sealType"));
        boolean legalRep = Orgs.isLegal(org, user);
        if (!legalRep && !isMainManager(org, user)) {
            throw new Server.ApiError(400, "仅企业主管理员或法定代表人可制作印章");
        }
        if (!"01".equals(org.certificationStatus)) {
            throw new Server.ApiError(400, "企业尚未完成认证，无法制作印章");
        }
        String number = r.param("sealNumber");
        if (!number.matches("[0-9A-Za-z]{0,20}")) {
            throw new Server.ApiError(400, "印章编号只能由数字和字母组成，且不超过20位");
        }
        if (LEGAL_SEAL.equals(type[0])) {
            if (!legalRep && !legalAuthorised(org)) {
                throw new Server.ApiError(400, "请先申请法定代表人电子签章授权");
            }
            if (!org.legalRealName.matches("[\\u4e00-\\u9fa5·]{2,4}")) {
                throw new Server.ApiError(400, "法定代表人姓名不符合制作要求，请选择其他方式");
            }
        }
        Map<String, Object> expired = expiredAuth(org, user, type[0]);
        if (expired != null) {
            return expired;
        }
        Seal seal = newSeal(r, type, user);
        seal.orgId = org.orgId;
        seal.holderName = LEGAL_SEAL.equals(type[0]) ? org.legalRealName : org.orgName;
        seal.sealNumber = number;
        keep(seal, user);
        return map("code", "00", "msg", "制作成功", "sealId", seal.sealId);
    }

    // ---- the legal representative's e-signature authorisation ----

    /**
     * The main manager sends the letter the legal representative signed: it cannot be checked
     * automatically, so it goes to manual review when the applicant agrees ("01"). The legal
     * representative's own application is authorised at once.
     */
    private Object applyLegal(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        boolean legalRep = Orgs.isLegal(org, user);
        if (!legalRep && !isMainManager(org, user)) {
            throw new Server.ApiError(400, "仅企业主管理员可申请法定代表人电子签章授权");
        }
        String fileId = r.required("fileId", "企业法定代表人电子签章授权书");
        try {
            file(fileId);
        } catch (Server.ApiError missing) {
            throw new Server.ApiError(400, "授权书不存在，请重新上传");
        }
        LegalApplication last = legal.get(org.orgId);
        if (last != null && "03".equals(last.auditStatus)) {
            throw new Server.ApiError(400, "申请正在审核中，请勿重复提交");
        }
        if (legalAuthorised(org) && !Orgs.expired(org.legalSealExpire)) {
            throw new Server.ApiError(400, "企业已获得法定代表人电子签章授权");
        }
        boolean manual = "01".equals(r.param("manualServiceStatus"));
        if (!legalRep && !manual) {
            return map("success", false, "manualServiceStatus", "01",
                    "message", "授权书需由法定代表人本人签署，无法自动核验，是否转人工审核？");
        }
        LegalApplication app = new LegalApplication();
        app.orgId = org.orgId;
        app.applicantId = user.userId;
        app.fileId = fileId;
        app.validityPeriod = r.param("validityPeriod");
        app.created = LocalDateTime.now().format(Orgs.TIME);
        legal.put(org.orgId, app);
        if (legalRep) {
            authorise(org, app, user);
            return map("success", true, "manualServiceStatus", "00", "message", "授权成功");
        }
        return map("success", true, "manualServiceStatus", "01", "message", "提交成功，请耐心等待审核");
    }

    private void authorise(Orgs.Org org, LegalApplication app, Accounts.User operator) {
        app.auditStatus = "01";
        org.legalSealExpire = Orgs.expiry(app.validityPeriod);
    }

    /** operatorId is the organisation. */
    private Object legalStatus(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = orgs.org(r.required("operatorId", "企业"));
        orgs.requireMember(org, user);
        LegalApplication app = legal.get(org.orgId);
        if (legalAuthorised(org)) {
            return map("auditStatus", "01", "auditOpinion", "");
        }
        return map("auditStatus", app == null ? "00" : app.auditStatus, "auditOpinion", app == null ? "" : app.auditOpinion);
    }

    private Object adminAuditLegal(Server.Request r) throws Server.ApiError {
        Orgs.Org org = orgs.org(r.required("orgId", "企业"));
        LegalApplication app = legal.get(org.orgId);
        if (app == null || !"03".equals(app.auditStatus)) {
            throw new Server.ApiError(400, "没有待审核的申请");
        }
        if ("01".equals(r.required("auditStatus", "审核结果"))) {
            authorise(org, app, null);
        } else {
            app.auditStatus = "02";
            app.auditOpinion = r.param("auditOpinion").isEmpty() ? "授权书不符合要求。" : r.param("auditOpinion");
        }
        return map("auditStatus", app.auditStatus);
    }

    private Object legalPlatforms(Server.Request r) throws Server.ApiError {
        accounts.requireUser(r);
        List<Object> list = new ArrayList<>();
        for (String[] p : LEGAL_PLATFORMS) {
            list.add(map("platformCode", p[0], "platformName", p[1],
                    "platformIconUrl", r.origin() + "/static/seal/platform?code=" + p[0]));
        }
        return list;
    }

    private static String platformName(String code) {
        for (String[] p : LEGAL_PLATFORMS) {
            if (p[0].equals(code)) {
                return p[1];
            }
        }
        return "?";
    }

    // ---- personal seals ----

    private Object listUserSeal(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        List<Object> list = new ArrayList<>();
        for (String[] type : USER_TYPES) {
            Seal seal = inUse("", user.userId, type[0]);
            if (seal != null) {
                list.add(info(seal, true));
            }
        }
        return list;
    }

    private Object deleteUserSeal(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Seal seal = seals.get(r.required("sealId", "印章"));
        if (seal == null || !seal.available || !user.userId.equals(seal.ownerId)) {
            throw new Server.ApiError(400, "印章不存在或已删除");
        }
        voidSeal(seal, user);
        return map("code", "00", "msg", "删除成功");
    }

    private Object userRecords(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        return records("", user.userId, r.param("sealType"), r);
    }

    /**
     * A verified user makes a signature or a name seal in their name; the picture must carry ink
     * (a blank signature is refused). The one in use of that type is voided.
     */
    private Object makeUserSeal(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String[] type = type(USER_TYPES, r.param("sealType"));
        if (!"01".equals(user.certificationStatus) || user.realName.isEmpty()) {
            throw new Server.ApiError(400, "请先完成实名认证");
        }
        Seal seal = newSeal(r, type, user);
        if (SIGNATURE.equals(type[0]) && blank(seal.image)) {
            throw new Server.ApiError(400, "签名为空，请重新签名");
        }
        seal.ownerId = user.userId;
        seal.holderName = user.realName;
        keep(seal, user);
        return map("code", "00", "msg", "制作成功", "sealId", seal.sealId);
    }

    // ---- seals and records ----

    private Seal inUse(String orgId, String ownerId, String sealType) {
        for (Seal seal : seals.values()) {
            if (seal.available && seal.orgId.equals(orgId) && seal.ownerId.equals(ownerId) && seal.sealType.equals(sealType)) {
                return seal;
            }
        }
        return null;
    }

    private static String[] type(String[][] types, String sealType) throws Server.ApiError {
        for (String[] type : types) {
            if (type[0].equals(sealType)) {
                return type;
            }
        }
        throw new Server.ApiError(400, sealType.isEmpty() ? "请选择印章类型" : "印章类型不正确");
    }

    private static List<Object> types(String[][] types) {
        List<Object> list = new ArrayList<>();
        for (String[] type : types) {
            list.add(map("sealType", type[0], "sealName", type[1], "sealFullName", type[2]));
        }
        return list;
    }

    /** A seal of the type from the uploaded picture fileId, with its certificate. */
    private Seal newSeal(Server.Request r, String[] type, Accounts.User maker) throws Server.ApiError {
        byte[] bytes = file(r.required("fileId", "印章图片"));
        BufferedImage image = read(bytes);
        if (image == null) {
            throw new Server.ApiError(400, "印章图片无效，请重新制作");
        }
        Seal seal = new Seal();
        seal.sealId = orgs.newId();
        seal.sealType = type[0];
        seal.typeDesc = type[1];
        seal.image = bytes;
        seal.imageType = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G' ? "PNG" : "JPEG";
        seal.width = image.getWidth();
        seal.height = image.getHeight();
        seal.makerName = Orgs.name(maker);
        seal.created = LocalDateTime.now().format(Orgs.TIME);
        seal.validUntil = LocalDate.now().plusYears(VALIDITY_YEARS).format(Orgs.DAY);
        byte[] sn = new byte[8];
        random.nextBytes(sn);
        StringBuilder hex = new StringBuilder();
        for (byte b : sn) {
            hex.append(String.format("%02X", b));
        }
        seal.certSn = hex.toString();
        seal.origin = r.origin();
        return seal;
    }

    /** Voids the seal in use of the same type and keeps the new one as its next version. */
    private void keep(Seal seal, Accounts.User maker) {
        int version = 0;
        for (Seal s : seals.values()) {
            if (s.orgId.equals(seal.orgId) && s.ownerId.equals(seal.ownerId) && s.sealType.equals(seal.sealType)) {
                version = Math.max(version, s.version);
            }
        }
        Seal old = inUse(seal.orgId, seal.ownerId, seal.sealType);
        if (old != null) {
            voidSeal(old, maker);
        }
        seal.version = version + 1;
        seal.madeSeq = ++events;
        seals.put(seal.sealId, seal);
        System.out.println("ztbserver made seal " + seal.sealId + " " + seal.typeDesc + " v" + seal.version + " of " + seal.holderName);
    }

    private void voidSeal(Seal seal, Accounts.User voider) {
        seal.voidedSeq = ++events;
        seal.available = false;
        seal.voiderName = Orgs.name(voider);
        seal.voided = LocalDateTime.now().format(Orgs.TIME);
    }

    /** Makings and voidings of the owner's seals of one type ("" all), newest first, a page at a time. */
    private Object records(String orgId, String ownerId, String sealType, Server.Request r) {
        List<Object[]> list = new ArrayList<>();
        for (Seal seal : seals.values()) {
            if (seal.orgId.equals(orgId) && seal.ownerId.equals(ownerId) && (sealType.isEmpty() || seal.sealType.equals(sealType))) {
                list.add(new Object[]{seal.madeSeq, seal, true});
                if (!seal.available) {
                    list.add(new Object[]{seal.voidedSeq, seal, false});
                }
            }
        }
        list.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        int size = Math.max(1, parse(r.param("size"), 20));
        int from = (Math.max(1, parse(r.param("current"), 1)) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            Seal seal = (Seal) list.get(i)[1];
            boolean made = (Boolean) list.get(i)[2];
            Map<String, Object> item = info(seal, made);
            if (!made) {
                item.put("createUser", seal.voiderName);
                item.put("createTime", seal.voided);
            }
            page.add(item);
        }
        return page;
    }

    /** The app's SealInfoBean; isAvailable "01" for a seal in use or a making, "00" for a voiding. */
    private Map<String, Object> info(Seal seal, boolean made) {
        return map("sealId", seal.sealId,
                "sealName", seal.holderName,
                "sealType", seal.sealType,
                "sealTypeDesc", seal.typeDesc,
                "sealNumber", seal.sealNumber,
                "sealImageUrl", imageUrl(seal),
                "versionNum", String.valueOf(seal.version),
                "isAvailable", Orgs.flag(made),
                "createUser", seal.makerName,
                "createTime", seal.created);
    }

    private static String imageUrl(Seal seal) {
        return seal.origin + "/static/seal?sealId=" + seal.sealId + "&v=" + seal.version;
    }

    /** The owner (or a member of the owning organisation) sees a seal's detail. */
    private Object detail(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Seal seal = seals.get(r.required("sealId", "印章"));
        if (seal == null) {
            throw new Server.ApiError(400, "印章不存在");
        }
        if (seal.orgId.isEmpty() ? !user.userId.equals(seal.ownerId) : orgs.org(seal.orgId).members.get(user.userId) == null) {
            throw new Server.ApiError(400, "您无权查看该印章");
        }
        return map("sealName", seal.holderName,
                "sealTypeDesc", seal.typeDesc,
                "sealVersion", "V" + seal.version,
                "createUser", seal.makerName,
                "createTime", seal.created,
                "effectiveDuring", seal.created.substring(0, 10) + " 至 " + seal.validUntil,
                "imageType", seal.imageType,
                "imageSize", seal.width + "×" + seal.height + " 像素，" + (seal.image.length + 1023) / 1024 + "KB",
                "certOwner", seal.holderName,
                "certSn", seal.certSn);
    }

    // ---- pictures ----

    /** An uploaded file's bytes, from the file store. */
    private byte[] file(String fileId) throws Server.ApiError {
        Server.Handler download = routes.get(DOWNLOAD);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("fileId", fileId);
        Object raw = download == null ? null : download.handle(new Server.Request(DOWNLOAD, params, null));
        if (!(raw instanceof Server.Raw)) {
            throw new Server.ApiError(400, "图片不存在，请重新上传");
        }
        return ((Server.Raw) raw).body;
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** No pixel of the picture is drawn (all transparent, or all one colour). */
    static boolean blank(byte[] bytes) {
        BufferedImage image = read(bytes);
        if (image == null) {
            return true;
        }
        int first = image.getRGB(0, 0);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                if ((argb >>> 24) >= 32 && argb != first) {
                    return false;
                }
            }
        }
        return true;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static byte[] icon(String name) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xD9363E));
        g.fillRoundRect(0, 0, 96, 96, 24, 24);
        g.setColor(Color.WHITE);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 44);
        g.setFont(font);
        String letter = font.canDisplayUpTo(name.substring(0, 1)) == -1 ? name.substring(0, 1) : "P";
        g.drawString(letter, 48 - g.getFontMetrics().stringWidth(letter) / 2, 64);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
