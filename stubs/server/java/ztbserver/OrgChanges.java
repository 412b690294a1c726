package ztbserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * Changes to an organisation after it is certified: information change requests and their review,
 * the business licence, renewals of the main manager's, a group manager's and the legal
 * representative's e-seal authorisation (they move the expiry dates {@link Orgs} keeps), seal-use
 * authorisations (apply, approve, take back, revoke, with their seals and validity) and the work
 * approvals (tasks) that decide them, together with the change-of-group applications of
 * {@link Orgs} and the join requests of {@link OrgRegistry}.
 *
 * <p>Codes: an auditStatus "-1" none, "00" pending, "01" approved, "02" refused; a seal-use
 * authorisation also "03" revoked by its applicant and "04" taken back by a manager; a task
 * "03" withdrawn. Answers of the manager actions carry {code, msg}: code 6001 (main manager), 6002
 * (group manager) or 6003 (legal representative's e-seal authorisation) when the authorisation the
 * actor acts under has ended.
 *
 * <p>Back office (not called by the app): {@code ztb-manager/org/auditOrgInfoChange} and
 * {@code ztb-manager/org/auditOrgCertificate} decide the pending manual reviews,
 * {@code ztb-manager/org/addSeal} gives an organisation a seal (beside the seal module's,
 * {@link #sealSource}), {@code ztb-manager/org/setAuthExpire} sets when an authorisation ends.
 */
class OrgChanges {

    static final String SCENE_ORG = "00";
    static final String SCENE_LEGAL = "01";
    static final String TASK_SEAL_AUTH = "01";
    static final String TASK_CHANGE_GROUP = "02";
    static final String TASK_JOIN = "03";
    /** Renewal kinds, as the renew screens' fromType. */
    static final String KIND_GROUP_MANAGER = "00";
    static final String KIND_MAIN_MANAGER = "01";
    static final String KIND_LEGAL_SEAL = "02";

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Map<String, String> ORG_BIZ = new LinkedHashMap<>();
    private static final Map<String, String> LEGAL_BIZ = new LinkedHashMap<>();

    static {
        ORG_BIZ.put("01", "签章");
        ORG_BIZ.put("02", "撤章");
        ORG_BIZ.put("03", "加密");
        ORG_BIZ.put("04", "解密");
        LEGAL_BIZ.put("01", "签章");
        LEGAL_BIZ.put("02", "撤章");
    }

    static class Change {
        String id;
        String orgId;
        String userId;
        String orgName;
        String legalRealName = "";
        String legalIdNumber = "";
        String licenseFileId;
        String licenseUrl;
        boolean legalChanged;
        String faceFileId = "";
        String backFileId = "";
        String auditStatus = "00";
        String auditOpinion = "";
        String created;
    }

    static class Renewal {
        String id;
        String orgId;
        String groupId;
        String userId;
        String kind;
        String fileId;
        String validityPeriod;
        String auditStatus = "00";
        String auditOpinion = "";
        String created;
    }

    static class SealAuth {
        String id;
        String orgId;
        String userId;
        String scene;
        String platformCode;
        List<String> sealIds = new ArrayList<>();
        List<String> bizTypes = new ArrayList<>();
        String startTime;
        String endTime;
        String reason;
        String auditorId;
        String auditStatus = "00";
        String revokeUserId = "";
        String revokeTime = "";
        String created;
    }

    static class Task {
        String waitTaskId;
        String orgId;
        String type;
        String bizId;
        String applicantId;
        String auditStatus = "00";
        String auditOpinion = "";
        String deciderId = "";
        String auditTime = "";
        String created;
        /** A change of group or a join request: the groups and the reason, as asked. */
        String fromGroup = "";
        String toGroup = "";
        String reason = "";
    }

    private final Accounts accounts;
    private final Orgs orgs;
    private final List<Change> changes = new ArrayList<>();
    private final List<Renewal> renewals = new ArrayList<>();
    private final List<SealAuth> sealAuths = new ArrayList<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> seals = new LinkedHashMap<>();
    /** The organisation -Dztbserver.orgDemo opened, once it has. */
    private String demoOrgId = "";
    /** The seal module's seals of an organisation (sealId, sealName, sealType "06" the legal representative's, sealUrl), beside those of the back office. */
    Function<String, List<Map<String, Object>>> sealSource;
    /** The join requests, decided among the work approvals; Server sets it. */
    OrgRegistry registry;
    /** A platform's name from its code; the platform module may set it. */
    Function<String, String> platformName = code -> code;

    OrgChanges(Accounts accounts, Orgs orgs) {
        this.accounts = accounts;
        this.orgs = orgs;
        sealSource = orgId -> orgs.orgSeals.apply(orgId);
    }

    void routes(Map<String, Server.Handler> routes) {
        put(routes, "ztb-appserver/org/editOrgInfo", this::editOrgInfo);
        put(routes, "ztb-appserver/org/getOrgInfoChangeStatus", this::changeStatus);
        put(routes, "ztb-appserver/org/editOrgBusinessLicense", this::editLicense);
        put(routes, "ztb-appserver/org/updateOrgLegalCertificate", this::renew);
        put(routes, "ztb-appserver/org/getOrgCertificateAuditsStatus", this::renewalStatus);
        put(routes, "ztb-appserver/sealUseAuth/getSealAndScene", this::sealAndScene);
        put(routes, "ztb-appserver/sealUseAuth/applySealAuth", r -> applySealAuth(r, SCENE_ORG));
        put(routes, "ztb-appserver/sealUseAuth/applyLegalSealAuth", r -> applySealAuth(r, SCENE_LEGAL));
        put(routes, "ztb-appserver/sealUseAuth/listMyApply", r -> listSealAuths(r, true));
        put(routes, "ztb-appserver/sealUseAuth/listAllApply", r -> listSealAuths(r, false));
        put(routes, "ztb-appserver/sealUseAuth/takeBackSealAuth", this::takeBack);
        put(routes, "ztb-appserver/sealUseAuth/revokeSealAuth", this::revokeSealAuth);
        put(routes, "ztb-appserver/sealUseAuth/getApplyAuthSealList", this::authSeals);
        put(routes, "ztb-appserver/task/listTask", this::listTasks);
        put(routes, "ztb-appserver/task/auditTask", this::auditTask);
        put(routes, "ztb-appserver/task/revokeTask", this::revokeTask);
        put(routes, "ztb-appserver/task/getWaitTaskCount", this::taskCount);
        put(routes, "ztb-manager/org/auditOrgInfoChange", this::adminAuditChange);
        put(routes, "ztb-manager/org/auditOrgCertificate", this::adminAuditRenewal);
        put(routes, "ztb-manager/org/addSeal", this::adminAddSeal);
        put(routes, "ztb-manager/org/setAuthExpire", this::adminSetExpire);
        demo(routes);
        routes.put("static/orgseal", r -> {
            synchronized (orgs) {
                Map<String, Object> seal = seals.get(r.param("sealId"));
                if (seal == null) {
                    throw new Server.ApiError(404, "印章不存在");
                }
                return new Server.Raw("image/png", sealImage((String) seal.get("sealName"), "06".equals(seal.get("sealType"))));
            }
        });
    }

    /**
     * With -Dztbserver.orgDemo=managerPhone,memberPhone (for the start command): once the manager's
     * account signs in, a certified organisation of which he is the main manager, whose authorisation
     * and its legal representative's (no member) e-seal authorisation end in ten days, with an
     * organisation seal; the member's account joins it when it signs in.
     */
    private void demo(Map<String, Server.Handler> routes) {
        String[] phones = System.getProperty("ztbserver.orgDemo", "").split(",");
        Server.Handler token = routes.get("blade-auth/oauth/token");
        if (phones.length < 2 || token == null) {
            return;
        }
        routes.put("blade-auth/oauth/token", r -> {
            Object answer = token.handle(r);
            synchronized (orgs) {
                seedDemo(phones[0].trim(), phones[1].trim());
            }
            return answer;
        });
    }

    private void seedDemo(String managerPhone, String memberPhone) throws Server.ApiError {
        Accounts.User manager = null;
        Accounts.User member = null;
        for (Accounts.User u : accounts.users()) {
            if (u.phone.equals(managerPhone)) {
                manager = u;
            } else if (u.phone.equals(memberPhone)) {
                member = u;
            }
        }
        if (demoOrgId.isEmpty() && manager != null) {
            Orgs.Org org = orgs.createOrg(manager, "演示科技有限公司", "91330106MA2DEMO01X", "默认管理组");
            org.legalRealName = "赵法人";
            org.legalSealExpire = LocalDate.now().plusDays(10).format(Orgs.DAY);
            org.certificationStatus = "01";
            org.registerStatus = "01";
            org.certificateTime = now();
            org.mainManagerExpire = LocalDate.now().plusDays(10).format(Orgs.DAY);
            String sealId = orgs.newId();
            seals.put(sealId, map("sealId", sealId, "orgId", org.orgId, "sealName", "企业公章", "sealType", "01"));
            demoOrgId = org.orgId;
        }
        if (!demoOrgId.isEmpty() && member != null) {
            Orgs.Org org = orgs.org(demoOrgId);
            if (!org.members.containsKey(member.userId)) {
                orgs.addMember(org, member, org.groups.values().iterator().next());
            }
        }
    }

    /** Every handler works under the organisations' lock, as Orgs' own do. */
    private void put(Map<String, Server.Handler> routes, String path, Server.Handler handler) {
        routes.put(path, r -> {
            synchronized (orgs) {
                return handler.handle(r);
            }
        });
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

    private static Orgs.Group groupOf(Orgs.Org org, String userId) {
        Orgs.Member member = org.members.get(userId);
        return member == null ? null : org.groups.get(member.groupId);
    }

    /** The member who is the organisation's legal representative, or null. */
    private Accounts.User legalMember(Orgs.Org org) {
        for (Orgs.Member m : org.members.values()) {
            Accounts.User u = orgs.user(m.userId);
            if (Orgs.isLegal(org, u)) {
                return u;
            }
        }
        return null;
    }

    /** Who decides a seal-use application: the legal representative, else the group's manager (the main manager when there is none). */
    private String auditorFor(Orgs.Org org, Accounts.User applicant, String scene) {
        if (SCENE_LEGAL.equals(scene)) {
            Accounts.User legal = legalMember(org);
            return legal == null ? "" : legal.userId;
        }
        Orgs.Group group = groupOf(org, applicant.userId);
        if (group != null && !group.managerId.isEmpty() && !group.managerId.equals(applicant.userId)
                && org.members.containsKey(group.managerId)) {
            return group.managerId;
        }
        return org.mainManagerId;
    }

    /**
     * The ended authorisation the actor would act under ({code, msg}), or null: the legal
     * representative's e-seal authorisation for legal-seal business, else the main manager's for
     * the main manager, else the group manager's for the manager of the group concerned.
     */
    static Map<String, Object> expiredAuth(Orgs.Org org, Accounts.User actor, Orgs.Group group, boolean legalSeal) {
        if (legalSeal) {
            if (Orgs.expired(org.legalSealExpire)) {
                return map("code", "6003", "msg", "企业法定代表人电子签章授权已于" + org.legalSealExpire + "到期，请更新授权后再操作");
            }
        } else if (isMainManager(org, actor)) {
            if (Orgs.expired(org.mainManagerExpire)) {
                return map("code", "6001", "msg", "您的主管理员授权已于" + org.mainManagerExpire + "到期，请更新授权后再操作");
            }
        } else if (group != null && actor.userId.equals(group.managerId) && Orgs.expired(group.managerExpire)) {
            return map("code", "6002", "msg", "您的管理员授权已于" + group.managerExpire + "到期，请更新授权后再操作");
        }
        return null;
    }

    private static Map<String, Object> done(String msg) {
        return map("code", "200", "msg", msg);
    }

    private static String now() {
        return LocalDateTime.now().format(Orgs.TIME);
    }

    private static String fileUrl(Server.Request r, String fileId) {
        return r.origin() + "/blade-resource/file/download?fileId=" + fileId;
    }

    // ---- information changes ----

    private Change latestChange(String orgId) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            if (changes.get(i).orgId.equals(orgId)) {
                return changes.get(i);
            }
        }
        return null;
    }

    /**
     * The main manager changes the name and licence, and with isLegalChanged "01" the legal
     * representative. Automatic review ("00") takes a change that keeps the legal representative
     * at once; a new legal representative's documents need manual review ("01"), which waits for
     * the back office.
     */
    private Object editOrgInfo(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        if (!isMainManager(org, user)) {
            throw new Server.ApiError(400, "只有企业主管理员可以变更企业信息");
        }
        if (Orgs.expired(org.mainManagerExpire)) {
            throw new Server.ApiError(400, "您的主管理员授权已于" + org.mainManagerExpire + "到期，请更新授权后再变更企业信息");
        }
        Change last = latestChange(org.orgId);
        if (last != null && "00".equals(last.auditStatus)) {
            throw new Server.ApiError(400, "企业信息变更正在审核中，请勿重复提交");
        }
        Change change = new Change();
        change.orgName = r.required("orgName", "企业名称");
        change.licenseFileId = r.required("businessLicenseFileId", "营业执照");
        change.legalChanged = "01".equals(r.param("isLegalChanged"));
        if (change.legalChanged) {
            change.legalRealName = r.required("legalRealName", "法定代表人姓名");
            change.legalIdNumber = r.required("legalIdNumber", "法定代表人证件号码").toUpperCase();
            if (!Publics.validIdNumber(change.legalIdNumber)) {
                throw new Server.ApiError(400, "法定代表人证件号码格式不正确");
            }
            change.faceFileId = r.required("legalIdCardFrontFileId", "法定代表人证件照正面");
            change.backFileId = r.required("legalIdCardSideFileId", "法定代表人证件照反面");
        }
        boolean manual = "01".equals(r.param("manualServiceStatus"));
        if (!manual && change.legalChanged) {
            return map("success", false, "manualServiceStatus", "01", "orgId", org.orgId,
                    "message", "法定代表人信息无法自动核验，是否转人工审核？");
        }
        change.id = orgs.newId();
        change.orgId = org.orgId;
        change.userId = user.userId;
        change.licenseUrl = fileUrl(r, change.licenseFileId);
        change.created = now();
        changes.add(change);
        if (manual) {
            return map("success", true, "manualServiceStatus", "01", "orgId", org.orgId,
                    "message", "提交成功，请耐心等待人工审核");
        }
        applyChange(org, change, user);
        return map("success", true, "manualServiceStatus", "00", "orgId", org.orgId, "message", "企业信息变更成功");
    }

    private void applyChange(Orgs.Org org, Change change, Accounts.User operator) {
        change.auditStatus = "01";
        org.orgName = change.orgName;
        org.businessLicenseUrl = change.licenseUrl;
        if (change.legalChanged) {
            org.legalRealName = change.legalRealName;
            org.legalIdNumber = change.legalIdNumber;
            org.legalUserId = "";
        }
    }

    private Object changeStatus(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        Change change = latestChange(org.orgId);
        return map("auditStatus", change == null ? "-1" : change.auditStatus,
                "auditOpinion", change == null ? "" : change.auditOpinion,
                "orgName", org.orgName, "orgCode", org.orgCode,
                "orgGroupId", "", "orgGroupName", "", "registerType", "", "isDualIdentify", "00");
    }

    /** Only the main manager replaces the licence image, while the main manager's authorisation lasts. */
    private Object editLicense(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        String fileId = r.required("businessLicenseFileId", "营业执照");
        if (!isMainManager(org, user)) {
            throw new Server.ApiError(400, "只有企业主管理员可以更换营业执照");
        }
        Map<String, Object> expired = expiredAuth(org, user, null, false);
        if (expired != null) {
            return expired;
        }
        org.businessLicenseUrl = fileUrl(r, fileId);
        return done("更换成功");
    }

    // ---- renewing authorisations ----

    private Renewal latestRenewal(String orgId, String kind, String groupId) {
        for (int i = renewals.size() - 1; i >= 0; i--) {
            Renewal rn = renewals.get(i);
            if (rn.orgId.equals(orgId) && rn.kind.equals(kind)
                    && (!KIND_GROUP_MANAGER.equals(kind) || rn.groupId.equals(groupId))) {
                return rn;
            }
        }
        return null;
    }

    /** The holder of the authorisation: the main manager, the group's manager, or for the legal e-seal the legal representative. */
    private boolean holds(Orgs.Org org, Accounts.User user, String kind, Orgs.Group group) {
        switch (kind) {
            case KIND_MAIN_MANAGER:
                return isMainManager(org, user);
            case KIND_GROUP_MANAGER:
                return group != null && user.userId.equals(group.managerId);
            default:
                return Orgs.isLegal(org, user);
        }
    }

    /**
     * certificateType is the kind. The holder renewing its own authorisation with the signed letter
     * is taken at once (automatic review "00"); a letter for another holder (the main manager
     * sending the legal representative's e-seal authorisation) needs manual review ("01").
     */
    private Object renew(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        String kind = r.param("certificateType");
        if (!Arrays.asList(KIND_GROUP_MANAGER, KIND_MAIN_MANAGER, KIND_LEGAL_SEAL).contains(kind)) {
            throw new Server.ApiError(400, "授权类型不正确");
        }
        Orgs.Group group = KIND_GROUP_MANAGER.equals(kind) ? org.groups.get(r.param("orgGroupId")) : null;
        if (KIND_GROUP_MANAGER.equals(kind) && group == null) {
            group = groupOf(org, user.userId);
        }
        boolean holder = holds(org, user, kind, group);
        boolean mayRenew = holder || (KIND_LEGAL_SEAL.equals(kind) && isMainManager(org, user));
        if (!mayRenew) {
            throw new Server.ApiError(400, "您不是该授权的持有人，不能更新该授权");
        }
        String fileId = r.required("legalCertificateFileId", "授权书");
        Renewal last = latestRenewal(org.orgId, kind, group == null ? "" : group.groupId);
        if (last != null && "00".equals(last.auditStatus)) {
            throw new Server.ApiError(400, "该授权的更新正在审核中，请勿重复提交");
        }
        boolean manual = "01".equals(r.param("manualServiceStatus"));
        if (!manual && !holder) {
            return map("success", false, "manualServiceStatus", "01", "orgId", org.orgId,
                    "message", "授权书需由法定代表人本人签署，无法自动核验，是否转人工审核？");
        }
        Renewal renewal = new Renewal();
        renewal.id = orgs.newId();
        renewal.orgId = org.orgId;
        renewal.groupId = group == null ? "" : group.groupId;
        renewal.userId = user.userId;
        renewal.kind = kind;
        renewal.fileId = fileId;
        renewal.validityPeriod = r.param("validityPeriod");
        renewal.created = now();
        renewals.add(renewal);
        if (manual) {
            return map("success", true, "manualServiceStatus", "01", "orgId", org.orgId, "message", "提交成功，请耐心等待审核");
        }
        applyRenewal(org, renewal, user);
        return map("success", true, "manualServiceStatus", "00", "orgId", org.orgId, "message", "授权更新成功");
    }

    /** Moves the expiry: one year from today for validity "01", else until the role changes. */
    private void applyRenewal(Orgs.Org org, Renewal renewal, Accounts.User operator) {
        renewal.auditStatus = "01";
        String expiry = Orgs.expiry(renewal.validityPeriod);
        if (KIND_MAIN_MANAGER.equals(renewal.kind)) {
            org.mainManagerExpire = expiry;
        } else if (KIND_LEGAL_SEAL.equals(renewal.kind)) {
            org.legalSealExpire = expiry;
        } else {
            Orgs.Group group = org.groups.get(renewal.groupId);
            if (group != null) {
                group.managerExpire = expiry;
            }
        }
    }

    private Object renewalStatus(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        String kind = r.param("scene");
        Orgs.Group group = org.groups.get(r.param("orgGroupId"));
        if (group == null) {
            group = groupOf(org, user.userId);
        }
        Renewal renewal = latestRenewal(org.orgId, kind, group == null ? "" : group.groupId);
        return map("auditStatus", renewal == null ? "-1" : renewal.auditStatus,
                "auditOpinion", renewal == null ? "" : renewal.auditOpinion,
                "orgName", org.orgName, "orgCode", org.orgCode,
                "orgGroupId", group == null ? "" : group.groupId,
                "orgGroupName", group == null ? "" : group.groupName,
                "registerType", "", "isDualIdentify", "00");
    }

    // ---- seals ----

    private List<Map<String, Object>> storedSeals(String orgId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> seal : seals.values()) {
            if (orgId.equals(seal.get("orgId"))) {
                list.add(seal);
            }
        }
        return list;
    }

    private List<Map<String, Object>> allSeals(String orgId) {
        List<Map<String, Object>> list = storedSeals(orgId);
        list.addAll(sealSource.apply(orgId));
        return list;
    }

    private List<Map<String, Object>> sealsOf(Orgs.Org org, String scene) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> seal : allSeals(org.orgId)) {
            if ("06".equals(seal.get("sealType")) == SCENE_LEGAL.equals(scene)) {
                list.add(seal);
            }
        }
        return list;
    }

    private Map<String, Object> seal(Orgs.Org org, String sealId) {
        for (Map<String, Object> seal : allSeals(org.orgId)) {
            if (sealId.equals(seal.get("sealId"))) {
                return seal;
            }
        }
        return null;
    }

    // ---- seal-use authorisations ----

    /** The seals and business scenes one may ask for, who decides (auditUserId), who is told, and until when the decider may decide. */
    private Object sealAndScene(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        String scene = SCENE_LEGAL.equals(r.param("authSceneType")) ? SCENE_LEGAL : SCENE_ORG;
        String auditorId = auditorFor(org, user, scene);
        Accounts.User auditor = auditorId.isEmpty() ? null : orgs.user(auditorId);
        List<Object> sealList = new ArrayList<>();
        for (Map<String, Object> seal : sealsOf(org, scene)) {
            sealList.add(map("sealId", seal.get("sealId"), "sealImageUrl", sealUrl(r, seal),
                    "sealType", seal.get("sealType"), "sealTypeDesc", seal.get("sealName"), "selected", false));
        }
        List<Object> bizList = new ArrayList<>();
        (SCENE_LEGAL.equals(scene) ? LEGAL_BIZ : ORG_BIZ).forEach((key, value) -> bizList.add(map(
                "dictKey", key, "dictValue", value, "remark", bizRemark(key), "selected", false)));
        String expire;
        if (SCENE_LEGAL.equals(scene)) {
            expire = org.legalSealExpire;
        } else if (auditor != null && isMainManager(org, auditor)) {
            expire = org.mainManagerExpire;
        } else {
            Orgs.Group group = groupOf(org, user.userId);
            expire = group == null ? "" : group.managerExpire;
        }
        String cc = "";
        if (!org.mainManagerId.isEmpty() && !org.mainManagerId.equals(auditorId) && !org.mainManagerId.equals(user.userId)) {
            cc = Orgs.name(orgs.user(org.mainManagerId));
        }
        return map("sealList", sealList, "bizList", bizList,
                "auditUserId", auditorId, "auditUserName", auditor == null ? "" : Orgs.name(auditor),
                "ccUserName", cc, "expireTime", expire);
    }

    private static String bizRemark(String key) {
        switch (key) {
            case "01":
                return "使用勾选的印章签署文件";
            case "02":
                return "撤销已签署的印章";
            case "03":
                return "使用企业证书加密文件";
            default:
                return "使用企业证书解密文件";
        }
    }

    private String sealUrl(Server.Request r, Map<String, Object> seal) {
        Object url = seal.get("sealUrl");
        return url != null ? String.valueOf(url) : r.origin() + "/static/orgseal?sealId=" + seal.get("sealId");
    }

    private static LocalDateTime minute(String text, String label) throws Server.ApiError {
        try {
            return LocalDateTime.parse(text, MINUTE);
        } catch (DateTimeParseException e) {
            throw new Server.ApiError(400, label + "格式不正确");
        }
    }

    private static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty() && !list.contains(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * A member asks to use the organisation's seals (scene "00", decided by the group's manager)
     * or the legal representative's seal (scene "01", decided by the legal representative) on
     * one platform, for business scenes and a time range; the decider gets a task.
     */
    private Object applySealAuth(Server.Request r, String scene) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        Map<String, String> biz = SCENE_LEGAL.equals(scene) ? LEGAL_BIZ : ORG_BIZ;
        String platform = r.required("platformCode", "交易平台");
        List<String> bizTypes = split(r.required("bizType", "业务场景"));
        for (String b : bizTypes) {
            if (!biz.containsKey(b)) {
                throw new Server.ApiError(400, "业务场景不正确");
            }
        }
        List<String> sealIds = split(r.param("sealId"));
        if (sealIds.isEmpty() && (SCENE_LEGAL.equals(scene) || bizTypes.contains("01"))) {
            throw new Server.ApiError(400, "请选择印章");
        }
        for (String id : sealIds) {
            Map<String, Object> seal = seal(org, id);
            if (seal == null || "06".equals(seal.get("sealType")) != SCENE_LEGAL.equals(scene)) {
                throw new Server.ApiError(400, "所选印章不存在");
            }
        }
        LocalDateTime start = minute(r.required("startTime", "开始时间"), "开始时间");
        LocalDateTime end = minute(r.required("endTime", "结束时间"), "结束时间");
        if (!end.isAfter(start)) {
            throw new Server.ApiError(400, "结束时间应大于开始时间");
        }
        if (end.isBefore(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES))) {
            throw new Server.ApiError(400, "结束时间应晚于当前时间");
        }
        String reason = r.required("applyReason", "申请说明");
        Orgs.Group group = groupOf(org, user.userId);
        boolean manager = isMainManager(org, user) || (group != null && user.userId.equals(group.managerId));
        if (SCENE_ORG.equals(scene) && manager) {
            throw new Server.ApiError(400, "管理员无需申请企业授权，可申请法定代表人章授权");
        }
        if (SCENE_LEGAL.equals(scene) && Orgs.isLegal(org, user)) {
            throw new Server.ApiError(400, "您已拥有法定代表人章签章授权，无须重复申请");
        }
        String auditorId = auditorFor(org, user, scene);
        if (auditorId.isEmpty()) {
            throw new Server.ApiError(400, "企业法定代表人尚未加入企业，暂无法审批法定代表人章授权");
        }
        for (SealAuth a : sealAuths) {
            if (a.orgId.equals(org.orgId) && a.userId.equals(user.userId) && a.scene.equals(scene)
                    && a.platformCode.equals(platform) && "00".equals(a.auditStatus)) {
                throw new Server.ApiError(400, "您在该平台已有授权申请正在审核中");
            }
        }
        SealAuth auth = new SealAuth();
        auth.id = orgs.newId();
        auth.orgId = org.orgId;
        auth.userId = user.userId;
        auth.scene = scene;
        auth.platformCode = platform;
        auth.sealIds = sealIds;
        auth.bizTypes = bizTypes;
        auth.startTime = start.format(MINUTE);
        auth.endTime = end.format(MINUTE);
        auth.reason = reason;
        auth.auditorId = auditorId;
        auth.created = now();
        sealAuths.add(auth);
        addTask(orgs.newId(), org.orgId, TASK_SEAL_AUTH, auth.id, user.userId, auth.created);
        return done("提交申请成功");
    }

    private SealAuth sealAuth(String id) throws Server.ApiError {
        for (SealAuth a : sealAuths) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new Server.ApiError(400, "授权记录不存在");
    }

    private static boolean ended(SealAuth a) {
        return !LocalDateTime.parse(a.endTime, MINUTE).isAfter(LocalDateTime.now());
    }

    /** Valid: pending or approved and not ended. */
    static boolean valid(SealAuth a) {
        return ("00".equals(a.auditStatus) || "01".equals(a.auditStatus)) && !ended(a);
    }

    /** Invalid, by kind: "01" ended, "02" refused, "03" taken back ("" any of them). */
    static boolean invalidAs(SealAuth a, String kind) {
        boolean endedOnes = ("00".equals(a.auditStatus) || "01".equals(a.auditStatus)) && ended(a);
        switch (kind) {
            case "01":
                return endedOnes;
            case "02":
                return "02".equals(a.auditStatus);
            case "03":
                return "04".equals(a.auditStatus);
            default:
                return endedOnes || "02".equals(a.auditStatus) || "04".equals(a.auditStatus);
        }
    }

    /** The legal representative and the main manager oversee every authorisation; a group manager those decided by him. */
    private boolean oversees(Orgs.Org org, Accounts.User user, SealAuth a) {
        return user.userId.equals(a.auditorId) || isMainManager(org, user) || Orgs.isLegal(org, user);
    }

    private Object listSealAuths(Server.Request r, boolean mine) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        boolean validOnes = !"00".equals(r.param("validStatus"));
        String kind = r.param("auditStatusValue");
        String scene = r.param("authSceneType");
        List<Object> list = new ArrayList<>();
        for (int i = sealAuths.size() - 1; i >= 0; i--) {
            SealAuth a = sealAuths.get(i);
            if (!a.orgId.equals(org.orgId) || (!scene.isEmpty() && !scene.equals(a.scene))) {
                continue;
            }
            if (mine ? !a.userId.equals(user.userId) : !oversees(org, user, a)) {
                continue;
            }
            if (validOnes ? valid(a) : invalidAs(a, kind)) {
                list.add(record(r, org, a));
            }
        }
        return page(list, r);
    }

    private static List<Object> page(List<Object> list, Server.Request r) {
        int size = Math.max(1, parse(r.param("size"), 20));
        int current = Math.max(1, parse(r.param("current"), 1));
        int from = Math.min(list.size(), (current - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private String sealNames(Orgs.Org org, SealAuth a) {
        List<String> names = new ArrayList<>();
        for (String id : a.sealIds) {
            Map<String, Object> seal = seal(org, id);
            names.add(seal == null ? "已删除的印章" : String.valueOf(seal.get("sealName")));
        }
        return String.join("、", names);
    }

    private static String bizNames(SealAuth a) {
        List<String> names = new ArrayList<>();
        for (String b : a.bizTypes) {
            names.add((SCENE_LEGAL.equals(a.scene) ? LEGAL_BIZ : ORG_BIZ).get(b));
        }
        return String.join("、", names);
    }

    private Map<String, Object> record(Server.Request r, Orgs.Org org, SealAuth a) {
        Accounts.User applicant = orgs.user(a.userId);
        return map("id", a.id,
                "applyReason", a.reason,
                "applyUser", Orgs.name(applicant),
                "applyUserPhone", applicant.phone,
                "auditStatus", a.auditStatus,
                "auditUser", Orgs.name(orgs.user(a.auditorId)),
                "bizTypeName", bizNames(a),
                "sealTypeName", sealNames(org, a),
                "platformName", platformName.apply(a.platformCode),
                "createTime", a.created,
                "startTime", a.startTime,
                "endTime", a.endTime,
                "revokeTime", a.revokeTime,
                "revokeUserName", a.revokeUserId.isEmpty() ? "" : Orgs.name(orgs.user(a.revokeUserId)));
    }

    /** A manager who oversees an approved, unended authorisation takes it back, while his own authorisation lasts. */
    private Object takeBack(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        SealAuth a = sealAuth(r.required("authId", "授权记录"));
        Orgs.Org org = orgs.org(a.orgId);
        orgs.requireMember(org, user);
        if (!oversees(org, user, a)) {
            throw new Server.ApiError(400, "您没有收回该授权的权限");
        }
        if (!"01".equals(a.auditStatus) || ended(a)) {
            throw new Server.ApiError(400, "只有生效中的授权可以收回");
        }
        Map<String, Object> expired = expiredAuth(org, user, groupOf(org, a.userId), SCENE_LEGAL.equals(a.scene) && Orgs.isLegal(org, user));
        if (expired != null) {
            return expired;
        }
        a.auditStatus = "04";
        a.revokeUserId = user.userId;
        a.revokeTime = now();
        return done("收回成功");
    }

    /** The applicant revokes his own pending or approved authorisation; a pending one's task is withdrawn. */
    private Object revokeSealAuth(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        SealAuth a = sealAuth(r.required("authId", "授权记录"));
        if (!a.userId.equals(user.userId)) {
            throw new Server.ApiError(400, "只能撤销自己的授权申请");
        }
        if (!valid(a)) {
            throw new Server.ApiError(400, "该授权已失效，无需撤销");
        }
        a.auditStatus = "03";
        a.revokeUserId = user.userId;
        a.revokeTime = now();
        for (Task t : tasks.values()) {
            if (TASK_SEAL_AUTH.equals(t.type) && t.bizId.equals(a.id) && "00".equals(t.auditStatus)) {
                t.auditStatus = "03";
                t.deciderId = user.userId;
                t.auditTime = a.revokeTime;
            }
        }
        return done("撤销成功");
    }

    private Object authSeals(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        SealAuth a = sealAuth(r.required("authId", "授权记录"));
        Orgs.Org org = orgs.org(a.orgId);
        orgs.requireMember(org, user);
        if (!a.userId.equals(user.userId) && !oversees(org, user, a)) {
            throw new Server.ApiError(400, "您没有查看该授权的权限");
        }
        List<Object> list = new ArrayList<>();
        for (String id : a.sealIds) {
            Map<String, Object> seal = seal(org, id);
            if (seal != null) {
                list.add(map("sealName", seal.get("sealName"), "sealType", seal.get("sealType"), "sealUrl", sealUrl(r, seal)));
            }
        }
        return list;
    }

    // ---- work approvals ----

    /** A pending work approval, listed from now on. */
    private Task addTask(String id, String orgId, String type, String bizId, String applicantId, String created) {
        Task task = new Task();
        task.waitTaskId = id;
        task.orgId = orgId;
        task.type = type;
        task.bizId = bizId;
        task.applicantId = applicantId;
        task.created = created;
        tasks.put(id, task);
        return task;
    }

    /** Tasks for the change-of-group applications and join requests the user may decide, made when first seen. */
    private void adoptGroupApplications(Accounts.User user) {
        for (Orgs.Application app : orgs.pendingFor(user)) {
            String id = "cg" + app.id;
            if (!tasks.containsKey(id)) {
                Task task = addTask(id, app.orgId, TASK_CHANGE_GROUP, app.id, app.userId, app.created);
                Orgs.Org org = orgs.orgs().stream().filter(o -> o.orgId.equals(app.orgId)).findFirst().orElse(null);
                Orgs.Group from = org == null ? null : groupOf(org, app.userId);
                Orgs.Group to = org == null ? null : org.groups.get(app.groupId);
                task.fromGroup = from == null ? "" : from.groupName;
                task.toGroup = to == null ? "" : to.groupName;
                task.reason = app.reason;
            }
        }
        for (OrgRegistry.JoinRequest req : registry.joinRequestsFor(user)) {
            String id = "jr" + req.id;
            if (!tasks.containsKey(id)) {
                Task task = addTask(id, req.orgId, TASK_JOIN, req.id, req.userId, req.created);
                task.toGroup = req.groupName;
                task.reason = req.reason;
            }
        }
    }

    /** The pending join request with that id that the user decides, or null. */
    private OrgRegistry.JoinRequest joinRequest(Accounts.User user, String id) {
        for (OrgRegistry.JoinRequest req : registry.joinRequestsFor(user)) {
            if (req.id.equals(id)) {
                return req;
            }
        }
        return null;
    }

    /** The organisation's pending change-of-group application with that id (its main manager may decide them all), or null. */
    private Orgs.Application pendingGroupApp(Orgs.Org org, String appId) {
        for (Orgs.Application app : orgs.pendingFor(orgs.user(org.mainManagerId))) {
            if (app.id.equals(appId) && app.orgId.equals(org.orgId)) {
                return app;
            }
        }
        return null;
    }

    /** Whether the user decides the task now. */
    private boolean decides(Accounts.User user, Task task) throws Server.ApiError {
        if (!"00".equals(task.auditStatus)) {
            return false;
        }
        if (TASK_SEAL_AUTH.equals(task.type)) {
            return user.userId.equals(sealAuth(task.bizId).auditorId);
        }
        if (TASK_JOIN.equals(task.type)) {
            return joinRequest(user, task.bizId) != null;
        }
        for (Orgs.Application app : orgs.pendingFor(user)) {
            if (app.id.equals(task.bizId)) {
                return true;
            }
        }
        return false;
    }

    /** auditStatus "00": the tasks waiting for the user's decision; otherwise those the user decided. */
    private Object listTasks(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        adoptGroupApplications(user);
        boolean pending = !"01".equals(r.param("auditStatus"));
        List<Task> found = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (!t.orgId.equals(org.orgId)) {
                continue;
            }
            if (pending ? decides(user, t) : !"00".equals(t.auditStatus) && user.userId.equals(t.deciderId)
                    && !t.applicantId.equals(user.userId)) {
                found.add(t);
            }
        }
        found.sort((a, b) -> pending ? b.created.compareTo(a.created) : b.auditTime.compareTo(a.auditTime));
        List<Object> list = new ArrayList<>();
        for (Task t : found) {
            list.add(taskInfo(r, org, t));
        }
        return page(list, r);
    }

    private Map<String, Object> taskInfo(Server.Request r, Orgs.Org org, Task t) throws Server.ApiError {
        Accounts.User applicant = orgs.user(t.applicantId);
        List<Object> attributes = new ArrayList<>();
        attribute(attributes, "申请人", Orgs.name(applicant), "00");
        attribute(attributes, "联系电话", applicant.phone, "01");
        String title;
        if (TASK_SEAL_AUTH.equals(t.type)) {
            SealAuth a = sealAuth(t.bizId);
            title = Orgs.name(applicant) + (SCENE_LEGAL.equals(a.scene) ? "申请法定代表人章使用授权" : "申请企业印章使用授权");
            attribute(attributes, "交易平台", platformName.apply(a.platformCode), "00");
            attribute(attributes, "业务场景", bizNames(a), "00");
            if (!a.sealIds.isEmpty()) {
                attribute(attributes, "授权印章", sealNames(org, a), "03");
            }
            attribute(attributes, "开始时间", a.startTime, "00");
            attribute(attributes, "结束时间", a.endTime, "00");
            attribute(attributes, "申请说明", a.reason, "00");
        } else if (TASK_JOIN.equals(t.type)) {
            title = Orgs.name(applicant) + "申请加入企业";
            attribute(attributes, "申请加入", t.toGroup, "00");
            attribute(attributes, "申请说明", t.reason, "00");
        } else {
            title = Orgs.name(applicant) + "申请转移管理组";
            attribute(attributes, "当前管理组", t.fromGroup, "00");
            attribute(attributes, "申请加入", t.toGroup, "00");
            attribute(attributes, "申请说明", t.reason, "00");
        }
        return map("waitTaskId", t.waitTaskId, "orgId", t.orgId, "taskType", t.type, "bizId", t.bizId,
                "taskTitle", title, "applyUserId", t.applicantId, "auditStatus", t.auditStatus,
                "auditOpinion", t.auditOpinion, "auditTime", t.auditTime, "createTime", t.created,
                "taskAttributeList", attributes);
    }

    private static void attribute(List<Object> attributes, String name, String value, String textType) {
        attributes.add(map("bizAttribute", name, "bizAttributeValue", value == null ? "" : value,
                "bizIndex", String.valueOf(attributes.size() + 1), "textType", textType));
    }

    private Task task(String id) throws Server.ApiError {
        Task task = tasks.get(id);
        if (task == null) {
            throw new Server.ApiError(400, "任务不存在");
        }
        return task;
    }

    /** The decider approves ("01") or refuses ("02") a pending task while the authorisation he decides under lasts. */
    private Object auditTask(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Task task = task(r.required("waitTaskId", "任务"));
        String decision = r.required("auditStatus", "审核结果");
        if (!"01".equals(decision) && !"02".equals(decision)) {
            throw new Server.ApiError(400, "审核结果不正确");
        }
        Orgs.Org org = orgs.org(task.orgId);
        orgs.requireMember(org, user);
        if (!"00".equals(task.auditStatus)) {
            throw new Server.ApiError(400, "该任务已处理");
        }
        if (!decides(user, task)) {
            throw new Server.ApiError(400, "您不是该任务的审批人");
        }
        boolean approve = "01".equals(decision);
        if (TASK_SEAL_AUTH.equals(task.type)) {
            SealAuth a = sealAuth(task.bizId);
            if (approve) {
                Map<String, Object> expired = expiredAuth(org, user, groupOf(org, a.userId), SCENE_LEGAL.equals(a.scene));
                if (expired != null) {
                    return expired;
                }
                if (ended(a)) {
                    throw new Server.ApiError(400, "该申请的授权期限已过，无法同意");
                }
            }
            a.auditStatus = decision;
        } else if (TASK_JOIN.equals(task.type)) {
            registry.decideJoin(joinRequest(user, task.bizId), approve, r.param("auditOpinion"), user);
        } else {
            Orgs.Application app = pendingGroupApp(org, task.bizId);
            if (app == null) {
                throw new Server.ApiError(400, "该申请已处理");
            }
            Map<String, Object> expired = expiredAuth(org, user, org.groups.get(app.groupId), false);
            if (expired != null) {
                return expired;
            }
            orgs.decide(app, approve, r.param("auditOpinion"), user);
        }
        task.auditStatus = decision;
        task.auditOpinion = r.param("auditOpinion");
        task.deciderId = user.userId;
        task.auditTime = now();
        return done(approve ? "已同意" : "已拒绝");
    }

    /** The decider hands a pending task back undecided (its application is withdrawn), or the applicant withdraws it. */
    private Object revokeTask(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Task task = task(r.required("waitTaskId", "任务"));
        Orgs.Org org = orgs.org(task.orgId);
        orgs.requireMember(org, user);
        if (!"00".equals(task.auditStatus)) {
            throw new Server.ApiError(400, "该任务已处理");
        }
        if (!user.userId.equals(task.applicantId) && !decides(user, task)) {
            throw new Server.ApiError(400, "您没有撤回该任务的权限");
        }
        if (TASK_SEAL_AUTH.equals(task.type)) {
            SealAuth a = sealAuth(task.bizId);
            a.auditStatus = "03";
            a.revokeUserId = user.userId;
            a.revokeTime = now();
        } else {
            Orgs.Application app = pendingGroupApp(org, task.bizId);
            if (app != null) {
                orgs.decide(app, false, "申请已撤回", user);
            }
        }
        task.auditStatus = "03";
        task.deciderId = user.userId;
        task.auditTime = now();
        return done("已撤回");
    }

    /** The organisation tab's badge: the tasks waiting for the user's decision there. */
    private Object taskCount(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Orgs.Org org = memberOrg(r, user);
        return map("waitTaskCount", pendingTasks(org, user), "success", true);
    }

    /** Pending tasks in the organisation that the user decides. */
    int pendingTasks(Orgs.Org org, Accounts.User user) throws Server.ApiError {
        adoptGroupApplications(user);
        int n = 0;
        for (Task t : tasks.values()) {
            if (t.orgId.equals(org.orgId) && decides(user, t)) {
                n++;
            }
        }
        return n;
    }

    // ---- back office ----

    /** Decides the organisation's pending information change (auditStatus "01" approve, "02" refuse). */
    private Object adminAuditChange(Server.Request r) throws Server.ApiError {
        Orgs.Org org = orgs.org(r.required("orgId", "企业"));
        Change change = latestChange(org.orgId);
        if (change == null || !"00".equals(change.auditStatus)) {
            throw new Server.ApiError(400, "没有审核中的企业信息变更");
        }
        String decision = r.required("auditStatus", "审核结果");
        change.auditOpinion = r.param("auditOpinion");
        if ("01".equals(decision)) {
            applyChange(org, change, orgs.user(change.userId));
        } else {
            change.auditStatus = "02";
        }
        return map("auditStatus", change.auditStatus, "orgName", org.orgName);
    }

    /** Decides the organisation's pending renewal of that kind (scene), for a group manager's the group's. */
    private Object adminAuditRenewal(Server.Request r) throws Server.ApiError {
        Orgs.Org org = orgs.org(r.required("orgId", "企业"));
        Renewal renewal = latestRenewal(org.orgId, r.required("scene", "授权类型"), r.param("orgGroupId"));
        if (renewal == null || !"00".equals(renewal.auditStatus)) {
            throw new Server.ApiError(400, "没有审核中的授权更新");
        }
        renewal.auditOpinion = r.param("auditOpinion");
        if ("01".equals(r.required("auditStatus", "审核结果"))) {
            applyRenewal(org, renewal, orgs.user(renewal.userId));
        } else {
            renewal.auditStatus = "02";
        }
        return map("auditStatus", renewal.auditStatus);
    }

    /** Sets the end of an authorisation (scene as the renewals' kind; expireTime yyyy-MM-dd, "" for none). */
    private Object adminSetExpire(Server.Request r) throws Server.ApiError {
        Orgs.Org org = orgs.org(r.required("orgId", "企业"));
        String day = r.param("expireTime");
        if (!day.isEmpty()) {
            try {
                LocalDate.parse(day, Orgs.DAY);
            } catch (DateTimeParseException e) {
                throw new Server.ApiError(400, "到期日期格式不正确");
            }
        }
        switch (r.required("scene", "授权类型")) {
            case KIND_MAIN_MANAGER:
                org.mainManagerExpire = day;
                break;
            case KIND_LEGAL_SEAL:
                org.legalSealExpire = day;
                break;
            case KIND_GROUP_MANAGER:
                Orgs.Group group = org.groups.get(r.required("orgGroupId", "管理组"));
                if (group == null) {
                    throw new Server.ApiError(400, "管理组不存在");
                }
                group.managerExpire = day;
                break;
            default:
                throw new Server.ApiError(400, "授权类型不正确");
        }
        return map("expireTime", day);
    }

    /** A seal of the organisation (sealType "06" the legal representative's), its image drawn by the server. */
    private Object adminAddSeal(Server.Request r) throws Server.ApiError {
        Orgs.Org org = orgs.org(r.required("orgId", "企业"));
        String type = r.param("sealType").isEmpty() ? "01" : r.param("sealType");
        String name = r.param("sealName").isEmpty() ? ("06".equals(type) ? org.legalRealName + "印" : org.orgName + "公章")
                : r.param("sealName");
        String id = orgs.newId();
        seals.put(id, map("sealId", id, "orgId", org.orgId, "sealName", name, "sealType", type));
        return map("sealId", id);
    }

    /** A round red seal with a star (square for the legal representative's), the name along its edge where the font can draw it. */
    private static byte[] sealImage(String name, boolean legal) {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xD9, 0x1E, 0x18));
        g.setStroke(new BasicStroke(8f));
        if (legal) {
            g.drawRect(20, 20, 200, 200);
        } else {
            g.drawOval(12, 12, 216, 216);
            Polygon star = new Polygon();
            for (int i = 0; i < 10; i++) {
                double a = Math.PI / 2 + i * Math.PI / 5;
                double radius = i % 2 == 0 ? 44 : 18;
                star.addPoint((int) (120 + radius * Math.cos(a)), (int) (120 - radius * Math.sin(a)));
            }
            g.fillPolygon(star);
        }
        Font font = new Font(Font.SERIF, Font.BOLD, 28);
        if (font.canDisplayUpTo(name) == -1) {
            g.setFont(font);
            int w = g.getFontMetrics().stringWidth(name);
            g.drawString(name, 120 - w / 2, legal ? 130 : 200);
        }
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
