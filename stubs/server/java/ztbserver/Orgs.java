package ztbserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static ztbserver.Server.map;

/**
 * Organisations: their groups, members, roles (legal representative, main manager, group
 * managers and the expiry of their authorisations), applications (main manager, change of group);
 * the organisation tab, my organisations,
 * organisation info and leaving, members and groups.
 *
 * <p>Codes: certificationStatus "00" being registered, "01" certified, "02" refused; isJoin "01"
 * member, "00" join pending, "02" join refused; role flags "01" yes, "00" no; an application's
 * auditStatus "-1" none, "00" pending, "01" approved, "02" refused. Answers to the role changes
 * carry {code, msg}: code 6001 (main manager) or 6002 (group manager) when the acting manager's
 * authorisation has expired.
 *
 * <p>For the other organisation classes (package-private): {@link #createOrg}, {@link #org},
 * {@link #requireMember}, {@link #addMember}, {@link #setJoinState}, {@link #orgInfo},
 * {@link #record}, {@link #apply}, {@link #pendingFor}, {@link #decide}, the fields of
 * {@link Org} and {@link Group}, and {@link #onJoinRequest} (joinOrgAsNormal from someone who is
 * not a member yet; members asking for it change their group).
 *
 * <p>Back office (not called by the app): {@code ztb-manager/org/createOrg} opens a certified
 * organisation for an account, {@code ztb-manager/org/addMember} adds an account to a group,
 * {@code ztb-manager/org/auditApplication} decides an application.
 */
class Orgs {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** An authorisation this close to its end is listed as expiring. */
    static final int EXPIRY_WARNING_DAYS = 30;

    static final String APPLY_MAIN_MANAGER = "mainManager";
    static final String APPLY_CHANGE_GROUP = "changeGroup";

    static class Org {
        final String orgId;
        String orgName;
        String orgCode;
        String orgType = "01";
        String regionCode = "";
        String legalRealName = "";
        String legalIdNumber = "";
        /** The account of the legal representative, when known. */
        String legalUserId = "";
        String certificationStatus = "00";
        String registerStatus = "00";
        String certificateTime = "";
        String businessLicenseUrl = "";
        String businessLicenseEleStatus = "00";
        String registrantId = "";
        String mainManagerId = "";
        /** yyyy-MM-dd, or "" for "until changed or cancelled". */
        String mainManagerExpire = "";
        String legalSealExpire = "";
        final Map<String, Group> groups = new LinkedHashMap<>();
        final Map<String, Member> members = new LinkedHashMap<>();
        /** userId to "00" (join pending) or "02" (join refused), for those not members yet. */
        final Map<String, String> joinStates = new LinkedHashMap<>();

        Org(String orgId) {
            this.orgId = orgId;
        }
    }

    static class Group {
        final String groupId;
        String groupName;
        String managerId = "";
        String managerExpire = "";
        boolean allowJoin = true;

        Group(String groupId, String groupName) {
            this.groupId = groupId;
            this.groupName = groupName;
        }
    }

    static class Member {
        final String userId;
        String groupId;
        final String joined = LocalDateTime.now().format(TIME);

        Member(String userId, String groupId) {
            this.userId = userId;
            this.groupId = groupId;
        }
    }

    static class Application {
        String id;
        String type;
        String orgId;
        String userId;
        String groupId = "";
        String reason = "";
        String fileId = "";
        String validityPeriod = "";
        String auditStatus = "00";
        String auditOpinion = "";
        String deciderId = "";
        String created;
    }

    private final Accounts accounts;
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L * 1000);
    private final Map<String, Org> orgs = new LinkedHashMap<>();
    private final List<Application> applications = new ArrayList<>();
    /** The organisation each user last opened on the organisation tab. */
    private final Map<String, String> currentOrg = new HashMap<>();
    /** Set by the join class: joinOrgAsNormal from a user who is not a member of the organisation. */
    Server.Handler onJoinRequest;
    /** Set by the seal class: an organisation's seals in use (sealId, sealName, sealType, sealUrl). */
    java.util.function.Function<String, List<Map<String, Object>>> orgSeals = orgId -> new ArrayList<>();

    Orgs(Accounts accounts) {
        this.accounts = accounts;
        String seed = System.getProperty("ztbserver.orgs", "");
        if (!seed.isEmpty()) {
            seed(seed);
        }
    }

    /**
     * Organisations the stand-in holds from its start ({@code -Dztbserver.orgs=FILE}), one a line:
     * {@code person PHONE REALNAME IDNUMBER} (an account, verified under that name),
     * {@code org NAME CODE MANAGER_PHONE GROUP} (certified; its main manager manages the group),
     * {@code member CODE PHONE GROUP [manager]} (with "manager", the group's manager); "#" starts a comment.
     */
    private void seed(String file) {
        try {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(file))) {
                String[] f = line.trim().split("\\s+");
                if (f[0].isEmpty() || f[0].startsWith("#")) {
                    continue;
                }
                if (f[0].equals("person")) {
                    Accounts.User user = accounts.account("86", f[1]);
                    user.realName = f[2];
                    user.idNumber = f[3];
                    user.certificationStatus = "01";
                } else if (f[0].equals("org")) {
                    Accounts.User manager = accounts.account("86", f[3]);
                    Org org = createOrg(manager, f[1], f[2], f[4]);
                    org.certificationStatus = "01";
                    org.registerStatus = "01";
                    org.certificateTime = LocalDateTime.now().format(TIME);
                } else if (f[0].equals("member")) {
                    Org org = null;
                    for (Org o : orgs.values()) {
                        if (o.orgCode.equals(f[1])) {
                            org = o;
                        }
                    }
                    Accounts.User user = accounts.account("86", f[2]);
                    Group group = addGroup(org, f[3]);
                    addMember(org, user, group);
                    if (f.length > 4 && f[4].equals("manager")) {
                        group.managerId = user.userId;
                    }
                }
            }
        } catch (java.io.IOException | Server.ApiError | RuntimeException e) {
            throw new IllegalStateException("ztbserver.orgs " + file + ": " + e.getMessage(), e);
        }
    }

    void routes(Map<String, Server.Handler> routes) {
        routes.put("ztb-appserver/org/orgListAll", r -> listAll(accounts.requireUser(r)));
        routes.put("ztb-appserver/org/orgList", r -> listJoined(accounts.requireUser(r)));
        routes.put("ztb-appserver/org/orgDetail", this::detail);
        routes.put("ztb-appserver/org/orgUserStatus", this::userStatus);
        routes.put("ztb-appserver/org/delMyOrg", this::deleteMyOrg);
        routes.put("ztb-appserver/org/getOrgAndLegalSealAuthExpireTime", this::authExpireTime);
        routes.put("ztb-appserver/org/listOrgAuthWillExpired", r -> willExpire(accounts.requireUser(r)));
        routes.put("ztb-appserver/orgGroup/memberGroupList", this::memberGroups);
        routes.put("ztb-appserver/orgGroup/memberDetail", this::memberDetail);
        routes.put("ztb-appserver/orgGroup/removeMemberFormOrg", this::removeMember);
        routes.put("ztb-appserver/orgGroup/changedGroupManager", this::changeGroupManager);
        routes.put("ztb-appserver/orgGroup/changedOrgManager", this::changeOrgManager);
        routes.put("ztb-appserver/orgGroup/transferMainManager", this::transferMainManager);
        routes.put("ztb-appserver/orgGroup/exitOrg", this::exitOrg);
        routes.put("ztb-appserver/orgGroup/orgGroupList", this::groupList);
        routes.put("ztb-appserver/orgGroup/joinOrgAsNormal", this::joinOrChangeGroup);
        routes.put("ztb-appserver/orgGroup/changeGroupStatus", this::changeGroupStatus);
        routes.put("ztb-appserver/orgGroup/applyMainManager", this::applyMainManager);
        routes.put("ztb-appserver/orgGroup/applyMainManagerStatus", this::mainManagerStatus);
        routes.put("ztb-appserver/orgGroup/revokeApplyMainManager", this::revokeMainManager);
        routes.put("ztb-manager/org/createOrg", this::adminCreateOrg);
        routes.put("ztb-manager/org/addMember", this::adminAddMember);
        routes.put("ztb-manager/org/auditApplication", this::adminAudit);
    }

    // ---- data, for the other organisation classes ----

    String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    /** Registers an organisation (not certified yet) with its first group; the registrant is its member. */
    synchronized Org createOrg(Accounts.User registrant, String orgName, String orgCode, String groupName) throws Server.ApiError {
        for (Org o : orgs.values()) {
            if (o.orgCode.equalsIgnoreCase(orgCode) && !"02".equals(o.certificationStatus)) {
                throw new Server.ApiError(400, "该统一社会信用代码已注册");
            }
        }
        Org org = new Org(newId());
        org.orgName = orgName;
        org.orgCode = orgCode;
        org.registrantId = registrant.userId;
        org.mainManagerId = registrant.userId;
        orgs.put(org.orgId, org);
        Group group = addGroup(org, groupName);
        group.managerId = registrant.userId;
        org.members.put(registrant.userId, new Member(registrant.userId, group.groupId));
        return org;
    }

    synchronized Org org(String orgId) throws Server.ApiError {
        Org org = orgs.get(orgId);
        if (org == null) {
            throw new Server.ApiError(400, "企业不存在");
        }
        return org;
    }

    synchronized List<Org> orgs() {
        return new ArrayList<>(orgs.values());
    }

    synchronized void removeOrg(Org org) {
        orgs.remove(org.orgId);
        applications.removeIf(a -> a.orgId.equals(org.orgId));
    }

    /** The user's membership; code 1000 (no longer in the organisation) when there is none. */
    synchronized Member requireMember(Org org, Accounts.User user) throws Server.ApiError {
        Member member = org.members.get(user.userId);
        if (member == null) {
            throw new Server.ApiError(1000, "您已不在“" + org.orgName + "”中");
        }
        return member;
    }

    synchronized Group addGroup(Org org, String groupName) {
        for (Group g : org.groups.values()) {
            if (g.groupName.equals(groupName)) {
                return g;
            }
        }
        Group group = new Group(newId(), groupName);
        org.groups.put(group.groupId, group);
        return group;
    }

    /** Adds the user to the group (a member already in the organisation moves there). */
    synchronized Member addMember(Org org, Accounts.User user, Group group) {
        org.joinStates.remove(user.userId);
        Member member = org.members.get(user.userId);
        if (member == null) {
            member = new Member(user.userId, group.groupId);
            org.members.put(user.userId, member);
        } else {
            member.groupId = group.groupId;
        }
        return member;
    }

    synchronized void setJoinState(Org org, String userId, String state) {
        if (state == null || state.isEmpty()) {
            org.joinStates.remove(userId);
        } else {
            org.joinStates.put(userId, state);
        }
    }

    synchronized Application apply(Org org, Accounts.User user, String type) {
        Application app = new Application();
        app.id = newId();
        app.type = type;
        app.orgId = org.orgId;
        app.userId = user.userId;
        app.created = LocalDateTime.now().format(TIME);
        applications.add(app);
        return app;
    }

    synchronized Application latest(String orgId, String userId, String type) {
        for (int i = applications.size() - 1; i >= 0; i--) {
            Application app = applications.get(i);
            if (app.orgId.equals(orgId) && app.userId.equals(userId) && app.type.equals(type)) {
                return app;
            }
        }
        return null;
    }

    /**
     * The pending applications the user may decide: a change of group by the manager of the group
     * asked for (the main manager when it has none). Main-manager applications are decided by the
     * back office.
     */
    synchronized List<Application> pendingFor(Accounts.User approver) {
        List<Application> list = new ArrayList<>();
        for (Application app : applications) {
            Org org = orgs.get(app.orgId);
            if (org == null || !"00".equals(app.auditStatus) || !APPLY_CHANGE_GROUP.equals(app.type)) {
                continue;
            }
            Group target = org.groups.get(app.groupId);
            String approverId = target != null && !target.managerId.isEmpty() ? target.managerId : org.mainManagerId;
            if (approver.userId.equals(approverId) || approver.userId.equals(org.mainManagerId)) {
                list.add(app);
            }
        }
        return list;
    }

    /** Decides a pending application and, when approved, carries it out. */
    synchronized void decide(Application app, boolean approve, String opinion, Accounts.User decider) throws Server.ApiError {
        if (!"00".equals(app.auditStatus)) {
            throw new Server.ApiError(400, "该申请已处理");
        }
        Org org = org(app.orgId);
        Accounts.User applicant = user(app.userId);
        if (approve && !org.members.containsKey(app.userId)) {
            throw new Server.ApiError(400, "申请人已不在该企业中");
        }
        app.auditStatus = approve ? "01" : "02";
        app.auditOpinion = opinion == null ? "" : opinion;
        app.deciderId = decider == null ? "" : decider.userId;
        if (!approve) {
            return;
        }
        if (APPLY_CHANGE_GROUP.equals(app.type)) {
            moveToGroup(org, applicant, org.groups.get(app.groupId), decider);
        } else if (APPLY_MAIN_MANAGER.equals(app.type)) {
            org.mainManagerId = app.userId;
            org.mainManagerExpire = expiry(app.validityPeriod);
        }
    }

    private void moveToGroup(Org org, Accounts.User user, Group to, Accounts.User operator) throws Server.ApiError {
        if (to == null) {
            throw new Server.ApiError(400, "管理组不存在");
        }
        Member member = org.members.get(user.userId);
        Group from = org.groups.get(member.groupId);
        if (from != null && user.userId.equals(from.managerId)) {
            from.managerId = "";
            from.managerExpire = "";
        }
        member.groupId = to.groupId;
    }

    /** A validity period ("01" one year, anything else until changed) as an expiry date. */
    static String expiry(String validityPeriod) {
        return "01".equals(validityPeriod) ? LocalDate.now().plusYears(1).format(DAY) : "";
    }

    static boolean expired(String day) {
        return !day.isEmpty() && LocalDate.parse(day, DAY).isBefore(LocalDate.now());
    }

    synchronized Accounts.User user(String userId) {
        for (Accounts.User u : accounts.users()) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        Accounts.User gone = new Accounts.User();
        gone.userId = userId;
        gone.phone = "";
        return gone;
    }

    /** The name shown for an account: its real name, or its phone with the middle masked. */
    static String name(Accounts.User user) {
        if (user.realName != null && !user.realName.isEmpty()) {
            return user.realName;
        }
        String phone = user.phone == null ? "" : user.phone;
        return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    static boolean isLegal(Org org, Accounts.User user) {
        return user.userId.equals(org.legalUserId)
                || (!org.legalIdNumber.isEmpty() && org.legalIdNumber.equalsIgnoreCase(user.idNumber));
    }

    static String flag(boolean yes) {
        return yes ? "01" : "00";
    }

    /** The organisation as the user sees it (the app's OrgInfoBean). */
    synchronized Map<String, Object> orgInfo(Org org, Accounts.User viewer) {
        Member member = org.members.get(viewer.userId);
        Group group = member == null ? null : org.groups.get(member.groupId);
        Accounts.User mainManager = org.mainManagerId.isEmpty() ? null : user(org.mainManagerId);
        Accounts.User groupManager = group == null || group.managerId.isEmpty() ? null : user(group.managerId);
        String isJoin = member != null ? "01" : org.joinStates.getOrDefault(viewer.userId, "");
        Map<String, Object> info = map(
                "orgId", org.orgId,
                "orgName", org.orgName,
                "orgCode", org.orgCode,
                "orgType", org.orgType,
                "regionCode", org.regionCode,
                "certificationStatus", org.certificationStatus,
                "registerStatus", org.registerStatus,
                "isJoin", isJoin,
                "isOrgLegal", flag(isLegal(org, viewer)),
                "isOrgManager", flag(viewer.userId.equals(org.mainManagerId)),
                "isGroupManager", flag(group != null && viewer.userId.equals(group.managerId)),
                "legalRealName", org.legalRealName,
                "orgManagerId", org.mainManagerId,
                "orgManagerName", mainManager == null ? "" : name(mainManager),
                "orgManagerPhone", mainManager == null ? "" : mainManager.phone,
                "groupId", group == null ? "" : group.groupId,
                "orgGroupId", group == null ? "" : group.groupId,
                "groupName", group == null ? "" : group.groupName,
                "groupManagerName", groupManager == null ? "" : name(groupManager),
                "groupManagerPhone", groupManager == null ? "" : groupManager.phone,
                "userName", name(viewer),
                "phone", viewer.phone,
                "certificateTime", org.certificateTime,
                "businessLicenseUrl", org.businessLicenseUrl,
                "businessLicenseEleStatus", org.businessLicenseEleStatus,
                "taskCount", member == null ? 0 : pendingIn(org, viewer),
                "msg", "");
        return info;
    }

    private int pendingIn(Org org, Accounts.User viewer) {
        int n = 0;
        for (Application app : pendingFor(viewer)) {
            if (app.orgId.equals(org.orgId)) {
                n++;
            }
        }
        return n;
    }

    // ---- my organisations ----

    private synchronized Object listAll(Accounts.User user) {
        List<Object> list = new ArrayList<>();
        for (Org org : orgs.values()) {
            boolean registering = user.userId.equals(org.registrantId) && !"01".equals(org.certificationStatus);
            if (org.members.containsKey(user.userId) || org.joinStates.containsKey(user.userId) || registering) {
                list.add(orgInfo(org, user));
            }
        }
        return list;
    }

    private synchronized Object listJoined(Accounts.User user) {
        List<Object> list = new ArrayList<>();
        for (Org org : orgs.values()) {
            if ("01".equals(org.certificationStatus) && org.members.containsKey(user.userId)) {
                list.add(orgInfo(org, user));
            }
        }
        return list;
    }

    /** An organisation the user is no longer in answers an empty orgId and why. */
    private synchronized Object detail(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = orgs.get(r.param("orgId").isEmpty() ? currentOrg.getOrDefault(user.userId, "") : r.param("orgId"));
        if (org == null) {
            return map("orgId", "", "msg", "该企业已注销或不存在");
        }
        boolean registering = user.userId.equals(org.registrantId) && !"01".equals(org.certificationStatus);
        if (!org.members.containsKey(user.userId) && !registering) {
            return map("orgId", "", "msg", "您已不在“" + org.orgName + "”中，请重新选择企业");
        }
        currentOrg.put(user.userId, org.orgId);
        return orgInfo(org, user);
    }

    private synchronized Object userStatus(Server.Request r) throws Server.ApiError {
        return orgInfo(org(r.required("orgId", "企业")), accounts.requireUser(r));
    }

    private synchronized Object deleteMyOrg(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        if (!"01".equals(org.certificationStatus) && user.userId.equals(org.registrantId)) {
            removeOrg(org);
            return map("status", "01", "message", "删除成功");
        }
        if (org.members.containsKey(user.userId)) {
            throw new Server.ApiError(400, "已加入的企业不能删除，可在企业信息中退出企业");
        }
        if (org.joinStates.remove(user.userId) == null) {
            throw new Server.ApiError(400, "该企业不在您的列表中");
        }
        return map("status", "01", "message", "删除成功");
    }

    // ---- authorisations ----

    /**
     * The expiry of the authorisations the user acts under; all empty for someone no longer in the
     * organisation (the tab has already told them so, from orgDetail).
     */
    private synchronized Object authExpireTime(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        Member member = org.members.get(user.userId);
        if (member == null) {
            return map("mainManagerExpireTime", "", "mainManagerIsExpired", false, "managerExpireTime", "",
                    "managerIsExpired", false, "legalSealExpireTime", "", "legalSealIsExpired", false);
        }
        Group group = org.groups.get(member.groupId);
        boolean isMainManager = user.userId.equals(org.mainManagerId);
        String managerExpire = group == null || !user.userId.equals(group.managerId) ? "" : group.managerExpire;
        return map("mainManagerExpireTime", isMainManager ? org.mainManagerExpire : "",
                "mainManagerIsExpired", isMainManager && expired(org.mainManagerExpire),
                "managerExpireTime", managerExpire,
                "managerIsExpired", expired(managerExpire),
                "legalSealExpireTime", org.legalSealExpire,
                "legalSealIsExpired", expired(org.legalSealExpire));
    }

    /** Authorisations of the user ending within EXPIRY_WARNING_DAYS (or ended); identifier as the renew screens' fromType. */
    private synchronized Object willExpire(Accounts.User user) {
        List<Object> list = new ArrayList<>();
        String limit = LocalDate.now().plusDays(EXPIRY_WARNING_DAYS).format(DAY);
        for (Org org : orgs.values()) {
            Member member = org.members.get(user.userId);
            if (member == null || !"01".equals(org.certificationStatus)) {
                continue;
            }
            Accounts.User manager = user(org.mainManagerId);
            Group group = org.groups.get(member.groupId);
            if (user.userId.equals(org.mainManagerId)) {
                if (!org.mainManagerExpire.isEmpty() && org.mainManagerExpire.compareTo(limit) <= 0) {
                    list.add(expiring(org, member, manager, "01", org.mainManagerExpire));
                }
                if (!org.legalSealExpire.isEmpty() && org.legalSealExpire.compareTo(limit) <= 0) {
                    list.add(expiring(org, member, manager, "02", org.legalSealExpire));
                }
            } else if (group != null && user.userId.equals(group.managerId)
                    && !group.managerExpire.isEmpty() && group.managerExpire.compareTo(limit) <= 0) {
                list.add(expiring(org, member, manager, "00", group.managerExpire));
            }
        }
        return list;
    }

    private static Map<String, Object> expiring(Org org, Member member, Accounts.User manager, String identifier, String day) {
        return map("orgId", org.orgId, "orgName", org.orgName, "orgGroupId", member.groupId,
                "orgManagerName", name(manager), "identifier", identifier, "expireTime", day);
    }

    /**
     * Code 6001 or 6002 when the authorisation the user acts under has ended: the main manager's
     * when the user is main manager, else that of the manager of the group.
     */
    private static Map<String, Object> expiredAuth(Org org, Accounts.User actor, Group actingGroup) {
        if (actor.userId.equals(org.mainManagerId)) {
            if (expired(org.mainManagerExpire)) {
                return map("code", "6001", "msg", "您的主管理员授权已于" + org.mainManagerExpire + "到期，请更新授权后再操作");
            }
        } else if (actingGroup != null && actor.userId.equals(actingGroup.managerId) && expired(actingGroup.managerExpire)) {
            return map("code", "6002", "msg", "您的管理员授权已于" + actingGroup.managerExpire + "到期，请更新授权后再操作");
        }
        return null;
    }

    private static Map<String, Object> done(String msg) {
        return map("code", "00", "msg", msg);
    }

    // ---- members and groups ----

    boolean canDelete(Org org, Accounts.User viewer, Member target) {
        if (viewer.userId.equals(target.userId) || target.userId.equals(org.mainManagerId)) {
            return false;
        }
        if (viewer.userId.equals(org.mainManagerId) || isLegal(org, viewer)) {
            return true;
        }
        Group group = org.groups.get(target.groupId);
        return group != null && viewer.userId.equals(group.managerId) && org.members.containsKey(viewer.userId);
    }

    boolean canSetGroupManager(Org org, Accounts.User viewer, Member target) {
        Group group = org.groups.get(target.groupId);
        if (group == null || target.userId.equals(group.managerId)) {
            return false;
        }
        return viewer.userId.equals(org.mainManagerId) || isLegal(org, viewer) || viewer.userId.equals(group.managerId);
    }

    boolean canSetOrgManager(Org org, Accounts.User viewer, Member target) {
        if (viewer.userId.equals(target.userId) || target.userId.equals(org.mainManagerId)) {
            return false;
        }
        return viewer.userId.equals(org.mainManagerId) || isLegal(org, viewer);
    }

    private Map<String, Object> memberInfo(Org org, Accounts.User viewer, Member member) {
        Accounts.User u = user(member.userId);
        Group group = org.groups.get(member.groupId);
        Accounts.User groupManager = group == null || group.managerId.isEmpty() ? null : user(group.managerId);
        return map("userId", u.userId,
                "realName", name(u),
                "phone", u.phone,
                "headPortrait", u.headPortrait == null ? "" : u.headPortrait,
                "groupId", member.groupId,
                "groupName", group == null ? "" : group.groupName,
                "groupManagerName", groupManager == null ? "" : name(groupManager),
                "orgLegal", flag(isLegal(org, u)),
                "orgManager", flag(u.userId.equals(org.mainManagerId)),
                "groupManager", flag(group != null && u.userId.equals(group.managerId)),
                "canDelete", flag(canDelete(org, viewer, member)),
                "canSetOrgManager", flag(canSetOrgManager(org, viewer, member)),
                "canSetGroupManager", flag(canSetGroupManager(org, viewer, member)),
                "joinTime", member.joined);
    }

    /** Groups with their members (the managers first), filtered by name or phone; groups left empty are not listed. */
    private synchronized Object memberGroups(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        requireMember(org, user);
        String keyword = r.param("realName");
        List<Object> list = new ArrayList<>();
        for (Group group : org.groups.values()) {
            List<Object> members = new ArrayList<>();
            for (Member m : org.members.values()) {
                if (!m.groupId.equals(group.groupId)) {
                    continue;
                }
                Accounts.User u = user(m.userId);
                if (!keyword.isEmpty() && !name(u).contains(keyword) && !u.phone.contains(keyword)) {
                    continue;
                }
                Map<String, Object> info = memberInfo(org, user, m);
                boolean manager = m.userId.equals(group.managerId) || m.userId.equals(org.mainManagerId);
                members.add(manager ? 0 : members.size(), info);
            }
            if (!members.isEmpty()) {
                list.add(map("groupId", group.groupId, "groupName", group.groupName, "memberList", members, "expand", true));
            }
        }
        return list;
    }

    private synchronized Object memberDetail(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        requireMember(org, user);
        Member target = org.members.get(r.required("userId", "成员"));
        if (target == null) {
            throw new Server.ApiError(400, "该成员已不在企业中");
        }
        return memberInfo(org, user, target);
    }

    private synchronized Object removeMember(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        requireMember(org, user);
        Member target = org.members.get(r.required("userId", "成员"));
        if (target == null) {
            throw new Server.ApiError(400, "该成员已不在企业中");
        }
        if (!canDelete(org, user, target)) {
            throw new Server.ApiError(400, "您没有移除该成员的权限");
        }
        Group group = org.groups.get(target.groupId);
        Map<String, Object> expired = expiredAuth(org, user, group);
        if (expired != null) {
            return expired;
        }
        org.members.remove(target.userId);
        if (group != null && target.userId.equals(group.managerId)) {
            group.managerId = "";
            group.managerExpire = "";
        }
        if (currentOrg.containsKey(target.userId) && currentOrg.get(target.userId).equals(org.orgId)) {
            currentOrg.remove(target.userId);
        }
        return done("移除成功");
    }

    /**
     * scene "00": the legal representative or the main manager sets the manager of the member's
     * group, valid one year ("01") or until changed; "01": the group's manager hands the role over,
     * with the time left on it.
     */
    private synchronized Object changeGroupManager(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        requireMember(org, user);
        Member target = org.members.get(r.required("userId", "成员"));
        if (target == null) {
            throw new Server.ApiError(400, "该成员已不在企业中");
        }
        Group group = org.groups.get(target.groupId);
        if (user.userId.equals(target.userId) || group == null || target.userId.equals(group.managerId)) {
            throw new Server.ApiError(400, "该成员已是管理组管理员");
        }
        boolean transfer = "01".equals(r.param("scene"));
        if (transfer ? !user.userId.equals(group.managerId)
                : !(user.userId.equals(org.mainManagerId) || isLegal(org, user))) {
            throw new Server.ApiError(400, transfer ? "只有该管理组的管理员可以转让管理员" : "只有法定代表人或主管理员可以设置管理员");
        }
        Map<String, Object> expired = expiredAuth(org, user, group);
        if (expired != null) {
            return expired;
        }
        Accounts.User targetUser = user(target.userId);
        if (transfer) {
            group.managerId = target.userId;
        } else {
            group.managerId = target.userId;
            group.managerExpire = expiry(r.param("validityPeriod"));
        }
        return done("操作成功");
    }

    /**
     * scene "00": the legal representative sets the main manager, valid one year ("01") or until
     * changed; "01": the main manager hands the role over, with the time left on it.
     */
    private synchronized Object changeOrgManager(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        requireMember(org, user);
        return setMainManager(org, user, r.required("userId", "成员"), "01".equals(r.param("scene")), r.param("validityPeriod"));
    }

    private synchronized Object transferMainManager(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        requireMember(org, user);
        Object result = setMainManager(org, user, r.required("userId", "成员"), true, "");
        if (result instanceof Map && "6001".equals(((Map<?, ?>) result).get("code"))) {
            throw new Server.ApiError(6001, String.valueOf(((Map<?, ?>) result).get("msg")));
        }
        return map("status", "01", "message", "转让成功");
    }

    private Object setMainManager(Org org, Accounts.User user, String userId, boolean transfer, String validityPeriod) throws Server.ApiError {
        Member target = org.members.get(userId);
        if (target == null) {
            throw new Server.ApiError(400, "该成员已不在企业中");
        }
        if (userId.equals(org.mainManagerId)) {
            throw new Server.ApiError(400, "该成员已是主管理员");
        }
        if (transfer ? !user.userId.equals(org.mainManagerId) : !isLegal(org, user)) {
            throw new Server.ApiError(400, transfer ? "只有主管理员可以转让主管理员" : "只有法定代表人可以设置主管理员");
        }
        Map<String, Object> expired = transfer ? expiredAuth(org, user, null) : null;
        if (expired != null) {
            return expired;
        }
        org.mainManagerId = userId;
        if (!transfer) {
            org.mainManagerExpire = expiry(validityPeriod);
        }
        return done("操作成功");
    }

    /**
     * Leaving: the main manager hands the role over first unless alone, when leaving deregisters
     * the organisation; a group manager hands the group over first unless alone in it.
     */
    private synchronized Object exitOrg(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        Member member = requireMember(org, user);
        Group group = org.groups.get(member.groupId);
        if (user.userId.equals(org.mainManagerId)) {
            if (org.members.size() > 1) {
                throw new Server.ApiError(400, "您是企业主管理员，请先转让主管理员后再退出企业");
            }
            removeOrg(org);
            currentOrg.remove(user.userId);
            return map("status", "01", "message", "企业已注销");
        }
        if (group != null && user.userId.equals(group.managerId)) {
            for (Member m : org.members.values()) {
                if (m != member && m.groupId.equals(group.groupId)) {
                    throw new Server.ApiError(400, "您是管理组“" + group.groupName + "”的管理员，请先转让管理员后再退出企业");
                }
            }
            group.managerId = "";
            group.managerExpire = "";
        }
        org.members.remove(user.userId);
        currentOrg.remove(user.userId);
        return map("status", "01", "message", "退出成功");
    }

    /** The groups one may join or move to (a member's own group is left out). */
    private synchronized Object groupList(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        Member member = org.members.get(user.userId);
        boolean joinable = "01".equals(r.param("isAllowJoin"));
        List<Object> list = new ArrayList<>();
        for (Group group : org.groups.values()) {
            if ((member != null && member.groupId.equals(group.groupId)) || (joinable && !group.allowJoin)) {
                continue;
            }
            Accounts.User manager = group.managerId.isEmpty() ? null : user(group.managerId);
            list.add(map("groupId", group.groupId, "groupName", group.groupName,
                    "groupManagerName", manager == null ? "" : name(manager),
                    "groupManagerPhone", manager == null ? "" : manager.phone));
        }
        return list;
    }

    /**
     * A member asks to move to another group: decided by that group's manager (the main manager
     * when it has none); the main manager's own move takes effect at once. Someone not in the
     * organisation asks to join it ({@link #onJoinRequest}).
     */
    private synchronized Object joinOrChangeGroup(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        Member member = org.members.get(user.userId);
        if (member == null) {
            if (onJoinRequest == null) {
                throw new Server.ApiError(400, "您还不是该企业成员");
            }
            return onJoinRequest.handle(r);
        }
        Group to = org.groups.get(r.required("groupId", "管理组"));
        if (to == null) {
            throw new Server.ApiError(400, "管理组不存在");
        }
        if (to.groupId.equals(member.groupId)) {
            throw new Server.ApiError(400, "您已在该管理组中");
        }
        String reason = r.required("joinExplain", "申请说明");
        Group from = org.groups.get(member.groupId);
        if (from != null && user.userId.equals(from.managerId)) {
            for (Member m : org.members.values()) {
                if (m != member && m.groupId.equals(from.groupId)) {
                    throw new Server.ApiError(400, "您为管理组“" + from.groupName + "”的管理员，请先转让管理员");
                }
            }
        }
        Application last = latest(org.orgId, user.userId, APPLY_CHANGE_GROUP);
        if (last != null && "00".equals(last.auditStatus)) {
            throw new Server.ApiError(400, "您已有转移管理组的申请在审核中");
        }
        Application app = apply(org, user, APPLY_CHANGE_GROUP);
        app.groupId = to.groupId;
        app.reason = reason;
        if (user.userId.equals(org.mainManagerId)) {
            decide(app, true, "", user);
        }
        return map("status", "01", "message", "提交成功");
    }

    private synchronized Object changeGroupStatus(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        return status(org, latest(org.orgId, user.userId, APPLY_CHANGE_GROUP));
    }

    private Map<String, Object> status(Org org, Application app) {
        Group group = app == null ? null : org.groups.get(app.groupId);
        return map("auditStatus", app == null ? "-1" : app.auditStatus,
                "auditOpinion", app == null ? "" : app.auditOpinion,
                "orgName", org.orgName,
                "orgCode", org.orgCode,
                "orgGroupId", group == null ? "" : group.groupId,
                "orgGroupName", group == null ? "" : group.groupName,
                "registerType", "",
                "isDualIdentify", "00");
    }

    // ---- applying to be main manager ----

    private synchronized Object applyMainManager(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        requireMember(org, user);
        if (user.userId.equals(org.mainManagerId)) {
            throw new Server.ApiError(400, "您已是该企业的主管理员");
        }
        Application last = latest(org.orgId, user.userId, APPLY_MAIN_MANAGER);
        if (last != null && "00".equals(last.auditStatus)) {
            throw new Server.ApiError(400, "您的主管理员申请正在审核中");
        }
        Application app = apply(org, user, APPLY_MAIN_MANAGER);
        app.fileId = r.required("fileId", "申请主管理员授权书");
        app.validityPeriod = r.param("validityPeriod");
        return map("status", "01", "message", "提交成功", "success", true);
    }

    private synchronized Object mainManagerStatus(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        return status(org, latest(org.orgId, user.userId, APPLY_MAIN_MANAGER));
    }

    private synchronized Object revokeMainManager(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        Org org = org(r.required("orgId", "企业"));
        Application last = latest(org.orgId, user.userId, APPLY_MAIN_MANAGER);
        if (last == null || !"00".equals(last.auditStatus)) {
            throw new Server.ApiError(400, "没有审核中的申请");
        }
        applications.remove(last);
        return map("status", "01", "message", "已撤销");
    }

    // ---- back office ----

    private Accounts.User userByPhone(String phone) throws Server.ApiError {
        for (Accounts.User u : accounts.users()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        throw new Server.ApiError(400, "账号不存在：" + phone);
    }

    /**
     * Opens an organisation (certified unless certificationStatus is "00") whose main manager, and
     * manager of its first group, is the account of managerPhone.
     */
    private synchronized Object adminCreateOrg(Server.Request r) throws Server.ApiError {
        Accounts.User manager = userByPhone(r.required("managerPhone", "主管理员手机号"));
        String groupName = r.param("groupName").isEmpty() ? "默认管理组" : r.param("groupName");
        Org org = createOrg(manager, r.required("orgName", "企业名称"), r.required("orgCode", "统一社会信用代码"), groupName);
        org.legalRealName = r.param("legalRealName");
        org.legalIdNumber = r.param("legalIdNumber");
        if ("01".equals(r.param("managerIsLegal"))) {
            org.legalUserId = manager.userId;
        }
        // certificationStatus "00" opens it as still being registered (its registrant may delete it)
        org.certificationStatus = "00".equals(r.param("certificationStatus")) ? "00" : "01";
        org.registerStatus = org.certificationStatus;
        org.certificateTime = "01".equals(org.certificationStatus) ? LocalDateTime.now().format(TIME) : "";
        // mainManagerExpire (yyyy-MM-dd) dates the main manager's authorisation as given
        org.mainManagerExpire = r.param("mainManagerExpire").isEmpty() ? expiry(r.param("validityPeriod")) : r.param("mainManagerExpire");
        return map("orgId", org.orgId, "groupId", org.groups.keySet().iterator().next());
    }

    private synchronized Object adminAddMember(Server.Request r) throws Server.ApiError {
        Org org = org(r.required("orgId", "企业"));
        Accounts.User user = userByPhone(r.required("phone", "手机号"));
        Group group = addGroup(org, r.param("groupName").isEmpty() ? "默认管理组" : r.param("groupName"));
        addMember(org, user, group);
        if ("01".equals(r.param("groupManager"))) {
            group.managerId = user.userId;
            group.managerExpire = expiry(r.param("validityPeriod"));
        }
        return map("groupId", group.groupId);
    }

    /** Decides the applicant's pending application of that type (auditStatus "01" approve, "02" refuse). */
    private synchronized Object adminAudit(Server.Request r) throws Server.ApiError {
        Org org = org(r.required("orgId", "企业"));
        Accounts.User applicant = userByPhone(r.required("phone", "手机号"));
        Application app = latest(org.orgId, applicant.userId, r.required("type", "申请类型"));
        if (app == null) {
            throw new Server.ApiError(400, "没有该申请");
        }
        decide(app, "01".equals(r.required("auditStatus", "审核结果")), r.param("auditOpinion"), null);
        return status(org, app);
    }
}
