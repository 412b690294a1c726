/*
 * Keeps real-name checks, account recoveries, cancellations, WeChat bindings and uploaded files in
 * in-memory maps, read and changed mostly under the lock of the shared Accounts object, and wraps
 * routes registered earlier so their answers carry this state; none of it is written anywhere, so
 * a restart forgets every pending review, recovery and stored file.
 */
package ztbserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * The signed-in user's own account, on the accounts of {@link Accounts}: real-name authentication
 * (ID check, operator check by SMS, face check, documents with manual review), account recovery,
 * phone change, cancellation and third-party (WeChat) binding; and the file upload their screens
 * use.
 *
 * <p>Real-name state in user info: certificationStatus "00" not verified, "01" verified;
 * certificationType the way it was verified ("04" operator, "02" face, "03" documents);
 * auditStatus of a manual review "00" pending, "01" approved, "02" refused (with auditOpinion).
 * A pending review (of real-name documents, or of a recovery's new phone) is decided by the back
 * office ({@code ztb-manager/appUser/auditUserCertification} and {@code .../auditAccountRetrieve})
 * or, failing that, approved when {@code -Dztbserver.reviewMs} (default ten minutes) have passed.
 *
 * <p>Users decorates routes of the others, so Server registers it after them: user info gains
 * the review fields, the token refuses cancelled accounts, the dictionary answers the codes of
 * these screens, and the face stand-in's initFaceVerify and faceImageVerify answers tell which
 * person a certify id was made for and whether a recovery's face check passed.
 */

class Users {

    static final long REVIEW_MS = 10 * 60_000L;
    static final long RETRIEVAL_TTL_MS = 30 * 60_000L;
    static final int RETRIEVAL_MAX_TRIES = 5;
    static final int DOC_MIN_WIDTH = 300;
    static final int DOC_MIN_HEIGHT = 200;

    static final Map<String, String> IDENTITY_TYPES = new HashMap<>();

    static {
        IDENTITY_TYPES.put("00", "居民身份证");
        IDENTITY_TYPES.put("01", "港澳居民来往内地通行证");
        IDENTITY_TYPES.put("02", "台湾居民来往大陆通行证");
        IDENTITY_TYPES.put("03", "港澳台居民居住证");
    }

    /** A user's real-name record beside the account. */
    static class Certification {
        String type = "";
        String auditStatus = "";
        String auditOpinion = "";
        long submitted;
        String regionCode;
        String identityType;
        String realName;
        String idNumber;
    }

    /** An operator check: the SMS sent to a phone for a name and ID number. */
    static class PhoneCheck {
        String userId;
        String realName;
        String idNumber;
        String phone;
    }

    /** An account recovery, from the old phone to the new one. */
    static class Retrieval {
        String modifyId;
        Accounts.User user;
        long expires;
        int tries;
        boolean infoChecked;
        boolean identityVerified;
        boolean documentsSubmitted;
        String newAreaCode;
        String newPhone;
        String auditStatus = "";
        String auditOpinion = "";
        long submitted;
    }

    static class StoredFile {
        String id;
        String name;
        String bucket;
        String ownerId;
        byte[] bytes;
    }

    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Certification> certifications = new HashMap<>();
    private final Map<String, PhoneCheck> phoneChecks = new HashMap<>();
    /** The stand-in carrier's register: +86 phone -> ID number of its holder. */
    private final Map<String, String> operatorRegister = new HashMap<>();
    private final Map<String, Retrieval> retrievals = new HashMap<>();
    private final Set<String> cancelledUserIds = new HashSet<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    /** Certify ids the face stand-in issued: certifyId -> {realName, idNumber, fromSource}. */
    private final Map<String, String[]> certifyIds = new HashMap<>();
    private final Set<String> usedCertifyIds = new HashSet<>();

    Users(Accounts accounts) {
        this.accounts = accounts;
    }

    void routes(Map<String, Server.Handler> routes) {
        routes.put("ztb-appserver/appUser/idNumberCheck", this::idNumberCheck);
        routes.put("ztb-appserver/appUser/userPhoneVerify", this::userPhoneVerify);
        routes.put("ztb-appserver/appUser/registerAndVerifyFinancial", this::registerAndVerify);
        routes.put("ztb-appserver/appUser/userCertificateVerify", this::certificateVerify);
        routes.put("ztb-manager/appUser/auditUserCertification", this::auditCertification);

        routes.put("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone", this::retrieveVerifyOrigPhone);
        routes.put("ztb-appserver/appUser/accountRetrieve-verifyIdNumber", this::retrieveVerifyIdNumber);
        routes.put("ztb-appserver/appUser/accountRetrieve-uploadVerifyFile", this::retrieveUploadFiles);
        routes.put("ztb-appserver/appUser/accountRetrieve-verifyNewPhone", this::retrieveVerifyNewPhone);
        routes.put("ztb-manager/appUser/auditAccountRetrieve", this::auditRetrieval);

        routes.put("ztb-appserver/appUser/modifyNewPhone", this::modifyNewPhone);
        routes.put("ztb-appserver/appUser/getLogoffRemark", this::logoffRemark);
        routes.put("ztb-appserver/appUser/logoffUser", this::logoff);

        routes.put("blade-user/userAuth/socialLoginType", this::socialTypes);
        routes.put("blade-user/userAuth/socialAuthBinding", this::socialBind);
        routes.put("blade-user/userAuth/socialAuthUnBinding", this::socialUnbind);
        routes.put("static/social/wechat.png", r -> new Server.Raw("image/png", icon(new Color(0x07C160))));

        routes.put("blade-resource/file/uploadBatch", this::upload);
        routes.put("blade-resource/file/download", this::download);

        decorate(routes, "ztb-appserver/appUser/getUserInfo", this::withCertification);
        decorate(routes, "ztb-appserver/appUser/getUserCertificationStatus", this::withCertification);
        decorate(routes, "blade-auth/oauth/token", this::refuseCancelled);
        decorate(routes, "blade-system/dict-biz/endpoint/getDictionary", this::withDictionaries);
        decorate(routes, "ztb-appserver/faceVerify/initFaceVerify", this::noteCertifyId);
        decorate(routes, "ztb-appserver/faceVerify/faceImageVerify", this::noteFaceResult);
    }

    /** What a decorator does with a request and the decorated route's answer (null if none). */
    interface Decorator {
        Object handle(Server.Request r, Server.Handler next) throws Server.ApiError;
    }

    private static void decorate(Map<String, Server.Handler> routes, String path, Decorator decorator) {
        Server.Handler next = routes.get(path);
        if (next != null) {
            routes.put(path, r -> decorator.handle(r, next));
        }
    }

    // ---- real-name authentication ----

    private Object idNumberCheck(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            String type = r.required("identityType", "证件类型");
            String idNumber = r.required("idNumber", "证件号码").toUpperCase(Locale.ROOT);
            checkIdNumber(type, idNumber);
            checkNotTaken(user, idNumber);
            return map("success", true, "status", "01", "message", "校验通过");
        }
    }

    /** The operator check: the phone must be held (on the carrier's register) by that person. */
    private Object userPhoneVerify(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            if (!"04".equals(r.param("verifyType"))) {
                throw new Server.ApiError(400, "不支持的认证方式");
            }
            String realName = r.required("realName", "姓名");
            String idNumber = r.required("idNumber", "证件号码").toUpperCase(Locale.ROOT);
            String areaCode = r.required("areaCode", "区号");
            String phone = r.required("phone", "手机号");
            checkIdNumber("00", idNumber);
            if (!"86".equals(areaCode)) {
                throw new Server.ApiError(400, "运营商认证仅支持中国大陆手机号");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new Server.ApiError(400, "手机号格式不正确");
            }
            String holder = operatorRegister.get(phone);
            if (holder != null && !holder.equals(idNumber)) {
                throw new Server.ApiError(400, "手机号与身份信息不一致，请使用本人实名登记的手机号");
            }
            String smsId = accounts.sendSmsTo(areaCode, phone);
            PhoneCheck check = new PhoneCheck();
            check.userId = user.userId;
            check.realName = realName;
            check.idNumber = idNumber;
            check.phone = phone;
            phoneChecks.put(smsId, check);
            return map("id", smsId, "smsId", smsId);
        }
    }

    /**
     * Registers the real name after the operator check ("04": the code of its SMS) or the face
     * check ("02": a certify id the face stand-in issued for this name and ID number).
     */
    private Object registerAndVerify(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            if ("01".equals(user.certificationStatus)) {
                throw new Server.ApiError(400, "您已完成实名认证");
            }
            String regionCode = r.required("regionCode", "国家和地区");
            String identityType = r.required("identityType", "证件类型");
            String realName = r.required("realName", "姓名");
            String idNumber = r.required("idNumber", "证件号码").toUpperCase(Locale.ROOT);
            checkIdNumber(identityType, idNumber);
            checkNotTaken(user, idNumber);
            String verifyType = r.param("verifyType");
            if ("04".equals(verifyType)) {
                String smsId = r.param("smsId");
                PhoneCheck check = phoneChecks.get(smsId);
                String phone = r.required("phone", "手机号");
                if (check == null || !check.userId.equals(user.userId) || !check.phone.equals(phone)) {
                    throw new Server.ApiError(400, "请先获取验证码");
                }
                if (!check.realName.equals(realName) || !check.idNumber.equals(idNumber)) {
                    throw new Server.ApiError(400, "身份信息与运营商核验信息不一致");
                }
                accounts.checkSmsCode(smsId, r.required("areaCode", "区号"), phone, r.required("checkCode", "验证码"));
                phoneChecks.remove(smsId);
                operatorRegister.put(phone, idNumber);
            } else if ("02".equals(verifyType)) {
                String certifyId = r.param("certifyId");
                String[] issued = certifyIds.get(certifyId);
                if (issued == null || usedCertifyIds.contains(certifyId) || !"01".equals(issued[2])

                        || !issued[0].equals(realName) || !issued[1].equalsIgnoreCase(idNumber) || anotherFace()) {
                    return map("success", false, "manualServiceStatus", "01",
                            "message", "人脸核验未通过，您可以上传证件照片提交人工审核");
                }
                usedCertifyIds.add(certifyId);
            } else {
                throw new Server.ApiError(400, "不支持的认证方式");
            }
            Certification c = certification(user);
            c.auditStatus = "";
            c.auditOpinion = "";
            certify(user, c, verifyType, regionCode, identityType, realName, idNumber);
            return map("success", true, "status", "01", "message", "认证成功");
        }
    }

    /**
     * Documents: manualServiceStatus "01" submits them for manual review; "00" asks for the
     * automatic check, which reads the photos and, when it cannot, offers the manual review.
     */
    private Object certificateVerify(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            if ("01".equals(user.certificationStatus)) {
                throw new Server.ApiError(400, "您已完成实名认证");
            }
            String regionCode = r.required("regionCode", "国家和地区");
            String identityType = r.required("identityType", "证件类型");
            String realName = r.required("realName", "姓名");
            String idNumber = r.required("idNumber", "证件号码").toUpperCase(Locale.ROOT);
            checkIdNumber(identityType, idNumber);
            checkNotTaken(user, idNumber);
            StoredFile front = requireFile(r.param("idCardFront"), "请上传证件照正面");
            if ("00".equals(identityType)) {
                requireFile(r.param("idCardSide"), "请上传证件照反面");
            }
            StoredFile hand = requireFile(r.param("idCardHand"), "请上传手持证件照");
            Certification c = certification(user);
            if ("00".equals(c.auditStatus)) {
                throw new Server.ApiError(400, "您的认证资料正在审核中，请勿重复提交");
            }
            if ("01".equals(r.param("manualServiceStatus"))) {
                c.regionCode = regionCode;
                c.identityType = identityType;
                c.realName = realName;
                c.idNumber = idNumber;
                c.auditStatus = "00";
                c.auditOpinion = "";
                c.submitted = System.currentTimeMillis();
                System.out.println("ztbserver real-name review submitted for +" + user.areaCode + " " + user.phone);
                return map("success", true, "status", "00", "message", "已提交人工审核");
            }
            if (!readable(front) || !readable(hand)) {
                return map("success", false, "manualServiceStatus", "01",
                        "message", "证件照片无法自动识别，是否转人工审核？");
            }
            certify(user, c, "03", regionCode, identityType, realName, idNumber);
            return map("success", true, "status", "01", "message", "认证成功");
        }
    }

    /** The back office decides a review: userId or phone, auditStatus "01" or "02", auditOpinion. */
    private Object auditCertification(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = findUser(r);
            Certification c = certifications.get(user.userId);
            if (c == null || !"00".equals(c.auditStatus)) {
                throw new Server.ApiError(400, "该用户没有待审核的认证资料");
            }
            String status = r.required("auditStatus", "审核结果");
            if ("01".equals(status)) {
                approve(user, c);
            } else if ("02".equals(status)) {
                c.auditStatus = "02";
                c.auditOpinion = r.required("auditOpinion", "审核意见");
            } else {
                throw new Server.ApiError(400, "审核结果不正确");
            }
            return map("userId", user.userId, "auditStatus", c.auditStatus);
        }
    }

    private Accounts.User findUser(Server.Request r) throws Server.ApiError {
        String userId = r.param("userId");
        String areaCode = r.param("areaCode").isEmpty() ? "86" : r.param("areaCode");
        String phone = r.param("phone");
        for (Accounts.User user : accounts.users()) {
            if (user.userId.equals(userId) || (user.phone.equals(phone) && user.areaCode.equals(areaCode))) {
                return user;
            }
        }
        throw new Server.ApiError(400, "用户不存在");
    }

    private Certification certification(Accounts.User user) {
        Certification c = certifications.computeIfAbsent(user.userId, id -> new Certification());
        // The time rule: a review nobody decided is approved once REVIEW_MS have passed.
        if ("00".equals(c.auditStatus) && System.currentTimeMillis() - c.submitted >= Long.getLong("ztbserver.reviewMs", REVIEW_MS)) {
            approve(user, c);
        }
        return c;
    }

    private void approve(Accounts.User user, Certification c) {
        c.auditStatus = "01";
        c.auditOpinion = "";
        certify(user, c, "03", c.regionCode, c.identityType, c.realName, c.idNumber);
    }

    private void certify(Accounts.User user, Certification c, String type, String regionCode,
                         String identityType, String realName, String idNumber) {
        c.type = type;
        user.regionCode = regionCode;
        user.identityType = identityType;
        user.realName = realName;
        user.idNumber = idNumber;
        user.certificationStatus = "01";
        System.out.println("ztbserver real-name verified (" + type + ") for +" + user.areaCode + " " + user.phone);
    }

    /** An ID number verifies one account only. */
    private void checkNotTaken(Accounts.User user, String idNumber) throws Server.ApiError {
        for (Accounts.User other : accounts.users()) {
            if (other != user && "01".equals(other.certificationStatus) && idNumber.equalsIgnoreCase(other.idNumber)
                    && !cancelledUserIds.contains(other.userId)) {
                throw new Server.ApiError(400, "该证件号码已被其他账号实名认证");
            }
        }
    }

    /** The format of each identity document's number; ID cards with their check digit and birth date. */
    static void checkIdNumber(String identityType, String idNumber) throws Server.ApiError {
        boolean ok;
        switch (identityType) {
            case "00":
                ok = idNumber.matches("[1-8]\\d{16}[\\dX]") && chinaIdValid(idNumber);
                break;
            case "01":
                ok = idNumber.matches("[HM]\\d{8}(\\d{2})?");
                break;
            case "02":
                ok = idNumber.matches("\\d{8}");
                break;
            case "03":
                ok = idNumber.matches("8[123]\\d{15}[\\dX]") && chinaIdValid(idNumber);
                break;
            case "99":
                ok = idNumber.matches("[A-Z0-9]{6,20}");
                break;
            default:
                throw new Server.ApiError(400, "不支持的证件类型");
        }
        if (!ok) {
            throw new Server.ApiError(400, "证件号码格式不正确");
        }
    }

    /** GB 11643: the weighted check digit and a real birth date not in the future. */
    private static boolean chinaIdValid(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return false;
        }
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return !birth.isAfter(LocalDate.now()) && birth.getYear() >= 1900;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    // ---- user info, token and dictionaries of the other modules ----

    @SuppressWarnings("unchecked")
    private Object withCertification(Server.Request r, Server.Handler next) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            if (cancelledUserIds.contains(user.userId)) {
                throw new Server.ApiError(401, "账号已注销，请重新登录");
            }
            Certification c = certification(user);
            Map<String, Object> info = (Map<String, Object>) next.handle(r);
            info.put("certificationType", c.type);
            info.put("auditStatus", c.auditStatus);
            info.put("auditOpinion", c.auditOpinion);
            return info;
        }
    }

    /**
     * A cancelled account gets no token, however it signs in; a recovery whose review nobody
     * decided in time is approved first, so its new phone signs in.
     */
    private Object refuseCancelled(Server.Request r, Server.Handler next) throws Server.ApiError {
        synchronized (accounts) {
            long due = System.currentTimeMillis() - Long.getLong("ztbserver.reviewMs", REVIEW_MS);
            for (Retrieval pending : new ArrayList<>(retrievals.values())) {
                if ("00".equals(pending.auditStatus) && pending.submitted <= due) {
                    try {
                        checkPhoneFree(pending.user, pending.newAreaCode, pending.newPhone);
                        movePhone(pending.user, pending.newAreaCode, pending.newPhone);
                        retrievals.remove(pending.modifyId);
                    } catch (Server.ApiError taken) {
                        pending.auditStatus = "02";
                        pending.auditOpinion = taken.getMessage();
                    }
                }
            }
            Object answer = next.handle(r);

            if (answer instanceof Map && cancelledUserIds.contains(String.valueOf(((Map<?, ?>) answer).get("user_id")))) {
                throw new Server.ApiError(400, "该账号已注销，无法登录");
            }
            return answer;
        }
    }

    private Object withDictionaries(Server.Request r, Server.Handler next) throws Server.ApiError {
        switch (r.param("code")) {
            case "account_retrieve_verify":
                return List.of(dict("account_retrieve_verify", "02", "人脸识别", "刷脸核验本人身份"));
            case "account_retrieve_IDType": {
                List<Map<String, Object>> types = new ArrayList<>();
                for (String key : new String[]{"01", "02", "03"}) {
                    types.add(dict("account_retrieve_IDType", key, IDENTITY_TYPES.get(key), ""));
                }
                return types;
            }
            default:
                return next.handle(r);
        }
    }

    private static Map<String, Object> dict(String code, String key, String value, String remark) {
        return map("id", code + "_" + key, "parentId", "0", "code", code, "dictKey", key, "dictValue", value,
                "remark", remark, "sort", key, "isSealed", "0", "isDeleted", "0");
    }

    /** Whether the face service saw another person's face in this check (once). */
    private boolean anotherFace() {
        boolean other = accounts.anotherFaceNext;
        accounts.anotherFaceNext = false;
        return other;
    }

    /** Remembers who a certify id was issued for (the face stand-in's answer to initFaceVerify). */
    private Object noteCertifyId(Server.Request r, Server.Handler next) throws Server.ApiError {
        Object answer = next.handle(r);
        if (answer instanceof Map && ((Map<?, ?>) answer).get("certifyId") != null) {
            synchronized (accounts) {
                certifyIds.put(String.valueOf(((Map<?, ?>) answer).get("certifyId")), new String[]{
                        r.param("realName"), r.param("idNumber").toUpperCase(Locale.ROOT), r.param("fromSource")});
            }
        }
        return answer;
    }

    /**
     * A recovery's face check: when the face stand-in passes it for the account's own name and
     * ID number, the recovery's identity is verified.
     */
    private Object noteFaceResult(Server.Request r, Server.Handler next) throws Server.ApiError {
        Object answer = next.handle(r);
        if (answer instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) answer).get("success"))) {
            synchronized (accounts) {
                Retrieval retrieval = retrievals.get(r.param("modifyId"));
                String[] issued = certifyIds.get(r.param("certifyId"));
                if (retrieval == null) {
                    // No recovery of this server's: nothing to verify (its new phone is refused).
                    return answer;
                }
                if (!retrieval.infoChecked || issued == null

                        || !issued[0].equals(retrieval.user.realName) || !issued[1].equalsIgnoreCase(retrieval.user.idNumber)) {
                    return map("success", false, "manualServiceStatus", "00", "message", "人脸核验与账号实名信息不一致");
                }
                usedCertifyIds.add(r.param("certifyId"));
                retrieval.identityVerified = true;
            }
        }
        return answer;
    }

    // ---- account recovery ----

    private Object retrieveVerifyOrigPhone(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            String areaCode = r.required("areaCode", "区号");
            String phone = r.required("phone", "手机号");
            Accounts.User user = null;
            for (Accounts.User u : accounts.users()) {
                if (u.phone.equals(phone) && u.areaCode.equals(areaCode) && !cancelledUserIds.contains(u.userId)) {
                    user = u;
                }
            }
            if (user == null) {
                throw new Server.ApiError(400, "该手机号未注册");
            }
            if (!"01".equals(user.certificationStatus)) {
                throw new Server.ApiError(400, "该手机号未实名认证，暂不支持找回");
            }
            Retrieval retrieval = new Retrieval();
            retrieval.modifyId = randomHex(12);
            retrieval.user = user;
            retrieval.expires = System.currentTimeMillis() + RETRIEVAL_TTL_MS;
            retrievals.put(retrieval.modifyId, retrieval);
            return map("modifyId", retrieval.modifyId, "certificationStatus", user.certificationStatus,
                    "verifyStatus", "00");
        }
    }

    private Retrieval retrieval(Server.Request r) throws Server.ApiError {
        Retrieval retrieval = retrievals.get(r.param("modifyId"));
        if (retrieval == null || retrieval.expires < System.currentTimeMillis()) {
            throw new Server.ApiError(400, "找回申请已失效，请重新开始");
        }
        return retrieval;
    }

    private Object retrieveVerifyIdNumber(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Retrieval retrieval = retrieval(r);
            String realName = r.required("realName", "真实姓名");
            String idNumber = r.required("idNumber", "证件号码");
            Accounts.User user = retrieval.user;
            if (!realName.equals(user.realName) || !idNumber.equalsIgnoreCase(user.idNumber)) {
                retrieval.tries++;
                if (retrieval.tries >= RETRIEVAL_MAX_TRIES) {
                    retrievals.remove(retrieval.modifyId);
                    throw new Server.ApiError(400, "核验失败次数过多，请稍后重新找回");
                }
                throw new Server.ApiError(400, "姓名或证件号码与账号实名信息不一致");
            }
            retrieval.infoChecked = true;
            return map("modifyId", retrieval.modifyId, "identityType", user.identityType,
                    "identityTypeValue", IDENTITY_TYPES.getOrDefault(user.identityType, ""),
                    "certificationStatus", user.certificationStatus, "verifyStatus", "01");
        }
    }

    /**
     * Documents for a recovery: readable photos of the document on file verify the identity at
     * once; otherwise they wait for a manual review of the new phone (RetrieveAccountActivity).
     */
    private Object retrieveUploadFiles(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Retrieval retrieval = retrieval(r);
            if (!retrieval.infoChecked) {
                throw new Server.ApiError(400, "请先核验姓名和证件号码");
            }
            String identityType = r.required("identityType", "证件类型");
            StoredFile front = requireFile(r.param("idCardFront"), "请上传证件照正面");
            if ("00".equals(identityType)) {
                requireFile(r.param("idCardSide"), "请上传证件照反面");
            }
            StoredFile hand = requireFile(r.param("idCardHand"), "请上传手持证件照");
            retrieval.documentsSubmitted = true;
            if (!identityType.equals(retrieval.user.identityType)) {
                return map("success", false, "manualServiceStatus", "01",
                        "message", "证件类型与账号实名信息不一致，请填写新手机号提交人工审核");
            }
            if (!readable(front) || !readable(hand)) {
                return map("success", false, "manualServiceStatus", "01",
                        "message", "证件照片无法自动识别，请填写新手机号提交人工审核");
            }
            retrieval.identityVerified = true;
            return map("success", true, "status", "01", "message", "身份核验通过");
        }
    }

    /**
     * The new phone, proved by its SMS code: moved at once when the identity is verified, else
     * held for the manual review of the submitted documents.
     */
    private Object retrieveVerifyNewPhone(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Retrieval retrieval = retrieval(r);
            String areaCode = r.required("areaCode", "区号");
            String phone = r.required("phone", "新手机号");
            if (!retrieval.identityVerified && !retrieval.documentsSubmitted) {
                throw new Server.ApiError(400, "请先完成身份核验");
            }
            checkPhoneFree(retrieval.user, areaCode, phone);
            accounts.checkSmsCode(r.param("smsId"), areaCode, phone, r.required("smsCode", "验证码"));
            if (retrieval.identityVerified) {
                movePhone(retrieval.user, areaCode, phone);
                retrievals.remove(retrieval.modifyId);
                return map("status", "01", "message", "账户找回成功");
            }
            retrieval.newAreaCode = areaCode;
            retrieval.newPhone = phone;
            retrieval.auditStatus = "00";
            retrieval.submitted = System.currentTimeMillis();
            retrieval.expires = Long.MAX_VALUE;
            System.out.println("ztbserver account recovery " + retrieval.modifyId + " waits for review");
            return map("status", "00", "message", "已提交人工审核");
        }
    }

    /** The back office decides a recovery: modifyId (or the account's old phone), auditStatus, auditOpinion. */
    private Object auditRetrieval(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Retrieval retrieval = retrievals.get(r.param("modifyId"));
            for (Retrieval pending : retrievals.values()) {
                if (retrieval == null && "00".equals(pending.auditStatus) && pending.user.phone.equals(r.param("phone"))) {
                    retrieval = pending;
                }
            }

            if (retrieval == null || !"00".equals(retrieval.auditStatus)) {
                throw new Server.ApiError(400, "没有待审核的找回申请");
            }
            String status = r.required("auditStatus", "审核结果");
            if ("01".equals(status)) {
                checkPhoneFree(retrieval.user, retrieval.newAreaCode, retrieval.newPhone);
                movePhone(retrieval.user, retrieval.newAreaCode, retrieval.newPhone);
                retrievals.remove(retrieval.modifyId);
            } else if ("02".equals(status)) {
                retrieval.auditStatus = "02";
                retrieval.auditOpinion = r.required("auditOpinion", "审核意见");
            } else {
                throw new Server.ApiError(400, "审核结果不正确");
            }
            return map("modifyId", retrieval.modifyId, "auditStatus", status);
        }
    }

    // ---- phone change ----

    private Object modifyNewPhone(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            String areaCode = r.required("areaCode", "区号");
            String phone = r.required("newPhone", "新手机号");
            if (phone.equals(user.phone) && areaCode.equals(user.areaCode)) {
                throw new Server.ApiError(400, "新手机号不能与当前手机号相同");
            }
            checkPhoneFree(user, areaCode, phone);
            accounts.checkSmsCode(r.param("smsId"), areaCode, phone, r.required("smsCode", "验证码"));
            movePhone(user, areaCode, phone);
            return map("status", "01", "message", "手机号修改成功");
        }
    }

    private void checkPhoneFree(Accounts.User user, String areaCode, String phone) throws Server.ApiError {
        for (Accounts.User other : accounts.users()) {
            if (other != user && other.phone.equals(phone) && other.areaCode.equals(areaCode)) {
                throw new Server.ApiError(400, "该手机号已注册，请更换其他手机号");
            }
        }
    }

    private static void movePhone(Accounts.User user, String areaCode, String phone) {
        System.out.println("ztbserver phone of " + user.userId + ": +" + user.areaCode + " " + user.phone
                + " -> +" + areaCode + " " + phone);
        user.areaCode = areaCode;
        user.phone = phone;
    }

    // ---- cancellation ----

    private Object logoffRemark(Server.Request r) throws Server.ApiError {
        accounts.requireUser(r);
        return dict("logoff_remark", "00", "注销须知",
                "注销账号后，您将无法再使用该账号登录，账号下的实名信息、证书、印章及组织关系将被清除且无法恢复。"
                        + "\n1. 请先处理您在组织中的管理员身份；\n2. 请确认账号下没有未完成的订单；\n3. 注销需验证当前绑定的手机号。");
    }

    private Object logoff(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            accounts.checkSmsCode(r.param("smsId"), user.areaCode, user.phone, r.required("smsCode", "验证码"));
            cancelledUserIds.add(user.userId);
            user.wechatOpenId = null;
            System.out.println("ztbserver account " + user.userId + " (+" + user.areaCode + " " + user.phone + ") cancelled");
            return map("success", true, "status", "01", "msg", "您的账号已注销，感谢您的使用", "message", "注销成功");
        }
    }

    // ---- third-party accounts ----

    private Object socialTypes(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            return List.of(map("type", "WECHAT_OPEN", "name", "微信",
                    "icon", r.origin() + "/static/social/wechat.png",
                    "status", user.wechatOpenId == null ? "00" : "01"));
        }
    }

    /** The code names the WeChat user the same way sign-in reads it (Accounts.socialToken). */
    private Object socialBind(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            if (!"WECHAT_OPEN".equals(r.param("socialType"))) {
                throw new Server.ApiError(400, "不支持的第三方账号类型");
            }
            String openId = "wx_" + r.required("code", "授权码");
            if (user.wechatOpenId != null) {
                throw new Server.ApiError(400, "已绑定微信，请先解除绑定");
            }
            for (Accounts.User other : accounts.users()) {
                if (openId.equals(other.wechatOpenId)) {
                    throw new Server.ApiError(400, "该微信已绑定其他账号");
                }
            }
            user.wechatOpenId = openId;
            return map("status", "01");
        }
    }

    private Object socialUnbind(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            if (!"WECHAT_OPEN".equals(r.param("socialType"))) {
                throw new Server.ApiError(400, "不支持的第三方账号类型");
            }
            if (user.wechatOpenId == null) {
                throw new Server.ApiError(400, "未绑定微信");
            }
            user.wechatOpenId = null;
            return map("status", "00");
        }
    }

    // ---- files ----

    /**
     * Multipart parts named "file"; each part's filename is the app's UploadBatchBody as JSON
     * (fileName, bucket, businessId). The files are kept and answered in the order sent.
     */
    private Object upload(Server.Request r) throws Server.ApiError {
        String type = r.header("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.toLowerCase(Locale.ROOT).startsWith("multipart/") || !b.find() || r.body == null) {
            throw new Server.ApiError(400, "请选择要上传的文件");
        }
        Map<String, String> owner = new HashMap<>();
        try {
            owner.put("id", accounts.requireUser(r).userId);
        } catch (Server.ApiError anonymous) {
            // Account recovery uploads before anyone can sign in.
            owner.put("id", "");
        }
        List<Object> answer = new ArrayList<>();
        synchronized (accounts) {
            for (byte[][] part : parts(r.body, b.group(1))) {
                String headers = new String(part[0], StandardCharsets.UTF_8);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (!headers.contains("name=\"file\"") || !fn.find()) {
                    continue;
                }
                // URLDecoder.decode turns a plus into a space, so each plus is first escaped as
                // %2B and stays a literal plus in the decoded JSON metadata.
                String meta = URLDecoder.decode(fn.group(1).replace("+", "%2B"), StandardCharsets.UTF_8);
                StoredFile file = new StoredFile();
                file.id = randomHex(12);
                file.name = jsonField(meta, "fileName", "file");
                file.bucket = jsonField(meta, "bucket", "");
                file.ownerId = owner.get("id");
                file.bytes = part[1];
                files.put(file.id, file);
                System.out.println("ztbserver stored " + file.bucket + " file " + file.name + " (" + file.bytes.length + " bytes) as " + file.id);
                answer.add(map("fileId", file.id, "fileName", file.name, "bucket", file.bucket,
                        "fileUrl", r.origin() + "/blade-resource/file/download?fileId=" + file.id));
            }
        }
        if (answer.isEmpty()) {
            throw new Server.ApiError(400, "请选择要上传的文件");
        }
        return answer;
    }

    private Object download(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            StoredFile file = files.get(r.param("fileId"));
            if (file == null) {
                throw new Server.ApiError(404, "文件不存在");
            }
            String name = file.name.toLowerCase(Locale.ROOT);
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            return new Server.Raw(type, file.bytes);
        }
    }

    private StoredFile requireFile(String fileId, String missing) throws Server.ApiError {
        StoredFile file = files.get(fileId);
        if (file == null) {
            throw new Server.ApiError(400, missing);
        }
        return file;
    }

    /** The automatic document check: a photo of a document is an image large enough to read. */
    private static boolean readable(StoredFile file) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.bytes));
            return image != null && image.getWidth() >= DOC_MIN_WIDTH && image.getHeight() >= DOC_MIN_HEIGHT;
        } catch (IOException e) {
            return false;
        }
    }

    /** The parts of a multipart body: {headers, content}. */
    private static List<byte[][]> parts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                byte[] headers = java.util.Arrays.copyOfRange(body, start, headerEnd);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                parts.add(new byte[][]{headers, content});
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String jsonField(String json, String name, String fallback) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() && !m.group(1).isEmpty() ? m.group(1) : fallback;
    }

    private static byte[] icon(Color color) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillRoundRect(0, 0, 96, 96, 24, 24);
        g.setColor(Color.WHITE);
        g.fillOval(18, 26, 40, 32);
        g.fillOval(42, 40, 36, 28);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
