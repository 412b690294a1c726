package ztbserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static ztbserver.Server.map;

/**
 * Mini programs, the platform pickers and redeem codes.
 *
 * <p>Mini programs: the app centre's list is {@link Home}'s; this class adds a uni-app program
 * (landingPageType 03, its .wgt package built from the app's current version), serves each web
 * program (landingPageType 01) as an H5 page that calls the app's JavaScript bridge, and does the
 * third-party authorisation: {@code ztb-appserver/third/authorize} gives the signed-in user's
 * consent to an app as a one-time code (five minutes), which the app's own server exchanges for
 * the phone or the real name at {@code ztb-appserver/third/getAuthorizeInfo}; apps of authLevel 03
 * need the user to belong to an organisation ({@code ztb-appserver/appUser/orgJoinInfo}). Back office:
 * {@code ztb-manager/serviceconfig/updateServiceVersion} (id, version) publishes a new version.
 *
 * <p>Platforms: the pickers' list is every platform that sells certificates ({@link Certs}) and
 * the ones that only take seal-use authorisations, with their index letter ("#" for a name that
 * starts with no letter) and online status; a name search matches part of the name.
 *
 * <p>Redeem codes: 16 letters and digits, each for one price of a platform ({@link Certs#PRICES}),
 * valid until a day, optionally only for one organisation. A real-name verified user enters one;
 * an unknown, used or expired one is refused; using it gives the package to the user alone
 * (personal prices) or to a certified organisation of theirs (enterprise prices), once. The back
 * office issues codes at {@code ztb-manager/exchangeCode/issue} (platformCode, priceId, orgId,
 * validDays, count; printed on the console); {@code -Dztbserver.cdkeys=CODE:PLATFORM:PRICE[:ORGCODE|-][:DAYS],...}
 * issues fixed ones at the start (DAYS below 0: already expired).
 */
class Minis {

    static final long AUTH_CODE_TTL_MS = 5 * 60_000;
    static final String UNI_APP_NAME = "电子发票助手";
    static final String CODE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Platforms that take seal-use authorisations but sell no certificates: code, name, letter, onlineStatus. */
    static final String[][] OTHER_PLATFORMS = {
            {"P0101", "北京市公共资源交易平台", "B", "01"},
            {"P0102", "湖南省政府采购网", "H", "01"},
            {"P0103", "江苏省招标投标公共服务平台", "J", "01"},
            {"P0104", "上海市建设工程交易服务中心", "S", "01"},
            {"P0105", "四川省电子化招标采购平台", "S", "01"},
            {"P0106", "123招标采购平台", "#", "01"},
            {"P0107", "粤港澳大湾区交易平台", "Y", "00"},
    };

    /** A consent given to an app, waiting for the app's server to take it. */
    static class AuthCode {
        String code;
        String clientId;
        String userId;
        String authType;
        long expires;
    }

    /** A redeem code and, once used, who used it for whom. */
    static class Redeem {
        String id;
        String code;
        String platformCode;
        Certs.Price price;
        /** The only organisation that may use it, or "". */
        String orgId = "";
        LocalDate validUntil;
        String usedBy;
        String holder;
        String usedTime;
        String orderSn;
        long usedSeq;
    }

    private final Accounts accounts;
    private final Orgs orgs;
    private final Home home;
    private final Certs certs;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, AuthCode> authCodes = new HashMap<>();
    private final Map<String, Redeem> codes = new LinkedHashMap<>();
    private long serial;

    Minis(Accounts accounts, Orgs orgs, Home home, Certs certs, OrgChanges orgChanges) {
        this.accounts = accounts;
        this.orgs = orgs;
        this.home = home;
        this.certs = certs;
        synchronized (home) {
            home.app(UNI_APP_NAME, "03", "02", "1", "");
            Map<String, Object> uni = home.apps().get(home.apps().size() - 1);
            uni.put("servicePath", "/static/unimp/" + uni.get("appId") + ".wgt");
        }
        orgChanges.platformName = this::platformName;
        for (String item : System.getProperty("ztbserver.cdkeys", "").split(",")) {
            if (!item.isBlank()) {
                seed(item.trim());
            }
        }
    }

    void routes(Map<String, Server.Handler> routes) {
        synchronized (home) {
            for (Map<String, Object> app : home.apps()) {
                String path = ((String) app.get("servicePath")).substring(1);
                if ("01".equals(app.get("landingPageType"))) {
                    byte[] page = h5Page(app);
                    routes.put(path, r -> new Server.Raw("text/html;charset=UTF-8", page));
                } else if ("03".equals(app.get("landingPageType"))) {
                    routes.put(path, r -> new Server.Raw("application/octet-stream", wgt(app)));
                    String name = (String) app.get("serviceName");
                    routes.put("static/app/icon/" + app.get("id") + ".png", r -> new Server.Raw("image/png", Home.icon(name)));
                }
            }
        }
        routes.put("ztb-appserver/third/authorize", this::authorize);
        routes.put("ztb-appserver/third/getAuthorizeInfo", this::authorizeInfo);
        routes.put("ztb-manager/serviceconfig/updateServiceVersion", this::updateVersion);
        routes.putIfAbsent("ztb-appserver/appUser/orgJoinInfo", this::orgJoinInfo);

        routes.put("ztb-appserver/platform/getPlatformList", this::platformList);
        routes.put("static/platform/icon", r -> new Server.Raw("image/png", Home.icon(platformName(r.param("code")))));

        routes.put("ztb-appserver/exchangeCode/getExchangeInfo", this::exchangeInfo);
        routes.put("ztb-appserver/exchangeCode/exchange", this::exchange);
        routes.put("ztb-appserver/exchangeCode/listExchangeRecord", this::records);
        routes.put("ztb-manager/exchangeCode/issue", this::issue);
    }

    // ---- mini programs ----

    private Map<String, Object> app(String id) throws Server.ApiError {
        synchronized (home) {
            for (Map<String, Object> app : home.apps()) {
                if (app.get("id").equals(id)) {
                    return app;
                }
            }
        }
        throw new Server.ApiError(400, "应用不存在或已下线");
    }

    /** The signed-in user agrees that an app may read their phone (telephoneInfo) or real name (personInfo). */
    private synchronized Object authorize(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String authType = r.required("authType", "授权类型");
        if (!"telephoneInfo".equals(authType) && !"personInfo".equals(authType)) {
            throw new Server.ApiError(400, "不支持的授权类型");
        }
        Map<String, Object> app = app(r.required("clientId", "应用"));
        if ("personInfo".equals(authType) && !"01".equals(user.certificationStatus)) {
            throw new Server.ApiError(400, "请先完成实名认证");
        }
        AuthCode code = new AuthCode();
        code.code = hex(16);
        code.clientId = (String) app.get("id");
        code.userId = user.userId;
        code.authType = authType;
        code.expires = System.currentTimeMillis() + AUTH_CODE_TTL_MS;
        authCodes.put(code.code, code);
        return map("code", code.code);
    }

    /** The app's server takes a consent code (once) and gets what the user agreed to give. */
    private synchronized Object authorizeInfo(Server.Request r) throws Server.ApiError {
        AuthCode code = authCodes.remove(r.required("code", "授权码"));
        if (code == null || code.expires < System.currentTimeMillis() || !code.clientId.equals(r.param("clientId"))) {
            throw new Server.ApiError(400, "授权码无效或已过期");
        }
        Accounts.User user = orgs.user(code.userId);
        String openId = code.clientId + "-" + code.userId;
        if ("telephoneInfo".equals(code.authType)) {
            return map("authType", code.authType, "openId", openId, "phone", user.phone);
        }
        return map("authType", code.authType, "openId", openId, "realName", user.realName, "idNumber", user.idNumber);
    }

    /** Whether the user belongs to an organisation (joinStatus "01") or to none ("00"): apps of authLevel 03 need one. */
    private Object orgJoinInfo(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        for (Orgs.Org org : orgs.orgs()) {
            synchronized (orgs) {
                if (org.members.containsKey(user.userId)) {
                    return map("joinStatus", "01");
                }
            }
        }
        return map("joinStatus", "00");
    }

    private Object updateVersion(Server.Request r) throws Server.ApiError {
        Map<String, Object> app = app(r.required("id", "应用"));
        String version = r.required("version", "版本号");
        if (!version.matches("\\d+(\\.\\d+)*")) {
            throw new Server.ApiError(400, "版本号格式有误");
        }
        synchronized (home) {
            app.put("version", version);
        }
        return map("id", app.get("id"), "version", version);
    }

    /** A web mini program: buttons that call the app's bridge; consent codes go to our server. */
    private static byte[] h5Page(Map<String, Object> app) {
        String name = (String) app.get("serviceName");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + name + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}button{display:block;width:100%;margin:8px 0;"
                + "padding:10px;border:0;border-radius:6px;background:#2F6BFF;color:#fff;font-size:15px}"
                + "pre{background:#F7F7F7;padding:8px;white-space:pre-wrap}</style></head><body>"
                + "<h2>" + name + "</h2><p>本应用经您同意后通过 App 获取以下信息。</p>"
                + "<button onclick=\"call('getUserInfo',{},show)\">获取头像和邮箱</button>"
                + "<button onclick=\"call('getPhoneNumber',{},exchange)\">获取手机号</button>"
                + "<button onclick=\"call('getCertificationInfo',{},exchange)\">获取实名信息</button>"
                + "<button onclick=\"call('scanQRCode',{needResult:0},show)\">扫一扫</button>"
                + "<button onclick=\"call('shareToWx',{type:'00',scene:'01',url:location.href,title:document.title,content:'" + name + "'},show)\">分享给微信好友</button>"
                + "<pre id=\"out\"></pre><script>\n"
                + "var CLIENT_ID='" + app.get("id") + "';\n"
                + "var nativeBridge=window.WebViewJavascriptBridge, callbacks={}, seq=0;\n"
                + "window.WebViewJavascriptBridge={_handleMessageFromNative:function(message){\n"
                + "  var m=JSON.parse(message), cb=callbacks[m.responseId]; delete callbacks[m.responseId];\n"
                + "  if(cb){cb(typeof m.responseData==='string'?JSON.parse(m.responseData):m.responseData);}}};\n"
                + "function call(api,data,cb){var id='cb_'+(++seq)+'_'+Date.now(); callbacks[id]=cb; nativeBridge[api](JSON.stringify(data),id);}\n"
                + "function show(r){document.getElementById('out').textContent=JSON.stringify(r,null,2);}\n"
                + "function exchange(r){if(r.status!=='ok'){show(r);return;}\n"
                + "  fetch('/ztb-appserver/third/getAuthorizeInfo',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},\n"
                + "  body:'clientId='+CLIENT_ID+'&code='+encodeURIComponent(r.code)}).then(function(x){return x.json();})\n"
                + "  .then(function(x){show(x.data||x.msg);});}\n"
                + "function weixin_share_completion(ok,msg){show({share:ok,msg:msg});}\n"
                + "</script></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A uni-app package: manifest.json (id, name, version) and its start page. */
    private byte[] wgt(Map<String, Object> app) {
        String appId;
        String name;
        String version;
        synchronized (home) {
            appId = (String) app.get("appId");
            name = (String) app.get("serviceName");
            version = (String) app.get("version");
        }
        String manifest = Server.toJson(map("id", appId, "name", name,
                "version", map("name", version, "code", version.replace(".", "")), "launch_path", "index.html"));
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + "<h2>" + name + " " + version + "</h2><script>"
                + "uni.sendNativeEvent('getPhoneNumber',{},function(r){document.body.append(r);});"
                + "</script></body></html>";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("manifest.json"));
                zip.write(manifest.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("index.html"));
                zip.write(page.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- platforms ----

    /** Every platform: {code, name, letter, onlineStatus}. */
    private static List<String[]> platforms() {
        List<String[]> list = new ArrayList<>();
        for (Certs.Platform p : Certs.PLATFORMS) {
            list.add(new String[]{p.code, p.name, p.letter, "01"});
        }
        for (String[] p : OTHER_PLATFORMS) {
            list.add(p);
        }
        return list;
    }

    String platformName(String code) {
        for (String[] p : platforms()) {
            if (p[0].equals(code)) {
                return p[1];
            }
        }
        return code;
    }

    private Object platformList(Server.Request r) {
        String onlineStatus = r.param("onlineStatus");
        String name = r.param("platformName").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : platforms()) {
            if ((onlineStatus.isEmpty() || onlineStatus.equals(p[3])) && p[1].toLowerCase(Locale.ROOT).contains(name)) {
                list.add(map("platformCode", p[0], "platformName", p[1],
                        "platformIconUrl", r.origin() + "/static/platform/icon?code=" + p[0],
                        "belongLetter", p[2], "onlineStatus", p[3], "isBuyed", "00"));
            }
        }
        return list;
    }

    // ---- redeem codes ----

    /** CODE:PLATFORM:PRICE[:ORGCODE|-][:DAYS] */
    private void seed(String item) {
        String[] f = item.split(":");
        try {
            String orgId = "";
            if (f.length > 3 && !f[3].equals("-")) {
                for (Orgs.Org org : orgs.orgs()) {
                    if (org.orgCode.equalsIgnoreCase(f[3])) {
                        orgId = org.orgId;
                    }
                }
                if (orgId.isEmpty()) {
                    throw new Server.ApiError(400, "no organisation with code " + f[3]);
                }
            }
            newCode(normalize(f[0]), f[1], f[2], orgId, LocalDate.now().plusDays(f.length > 4 ? Integer.parseInt(f[4]) : 90));
        } catch (Server.ApiError | RuntimeException e) {
            throw new IllegalStateException("ztbserver.cdkeys " + item + ": " + e.getMessage(), e);
        }
    }

    private synchronized Redeem newCode(String code, String platformCode, String priceId, String orgId, LocalDate validUntil) throws Server.ApiError {
        Certs.Platform platform = Certs.platform(platformCode);
        Certs.Price price = null;
        for (Certs.Price p : Certs.PRICES) {
            if (p.id.equals(priceId)) {
                price = p;
            }
        }
        if (price == null || !platform.caTypes.contains(price.caType) || !platform.priceTypes.contains(price.priceType)) {
            throw new Server.ApiError(400, "该平台没有这个套餐");
        }
        if (!orgId.isEmpty() && !"01".equals(price.caType)) {
            throw new Server.ApiError(400, "个人证书兑换码不能指定企业");
        }
        if (code.length() != 16 || codes.containsKey(code)) {
            throw new Server.ApiError(400, "兑换码须为16位且不能重复");
        }
        Redeem redeem = new Redeem();
        redeem.id = "EC" + (++serial);
        redeem.code = code;
        redeem.platformCode = platform.code;
        redeem.price = price;
        redeem.orgId = orgId;
        redeem.validUntil = validUntil;
        codes.put(code, redeem);
        System.out.println("ztbserver cdkey " + code + " (" + price.name + ", " + platform.name
                + (orgId.isEmpty() ? "" : ", only " + orgs.org(orgId).orgName) + ", valid until " + validUntil.format(DAY) + ")");
        return redeem;
    }

    private Object issue(Server.Request r) throws Server.ApiError {
        String orgId = r.param("orgId");
        if (!orgId.isEmpty()) {
            orgs.org(orgId);
        }
        int days = number(r, "validDays", 90, -3650);
        int count = number(r, "count", 1, 1);
        if (count > 100) {
            throw new Server.ApiError(400, "一次最多发放100个兑换码");
        }
        String platformCode = r.required("platformCode", "交易平台");
        String priceId = r.required("priceId", "套餐");
        List<Map<String, Object>> issued = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < count; i++) {
                String code;
                do {
                    StringBuilder sb = new StringBuilder();
                    for (int k = 0; k < 16; k++) {
                        sb.append(CODE_ALPHABET.charAt(random.nextInt(CODE_ALPHABET.length())));
                    }
                    code = sb.toString();
                } while (codes.containsKey(code));
                Redeem redeem = newCode(code, platformCode, priceId, orgId, LocalDate.now().plusDays(days));
                issued.add(map("id", redeem.id, "exchangeCode", code, "validityTermEndTime", redeem.validUntil.format(DAY)));
            }
        }
        return issued;
    }

    private static String normalize(String code) {
        return code.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private static Accounts.User verified(Accounts.User user) throws Server.ApiError {
        if (!"01".equals(user.certificationStatus)) {
            throw new Server.ApiError(400, "请先完成实名认证后，方可使用兑换码功能");
        }
        return user;
    }

    /** A code that can still be used: neither used nor expired. */
    private static Redeem usable(Redeem redeem) throws Server.ApiError {
        if (redeem == null) {
            throw new Server.ApiError(400, "兑换码不存在，请核对后重新输入");
        }
        if (redeem.usedBy != null) {
            throw new Server.ApiError(400, "该兑换码已被使用");
        }
        if (redeem.validUntil.isBefore(LocalDate.now())) {
            throw new Server.ApiError(400, "该兑换码已过期");
        }
        return redeem;
    }

    private synchronized Object exchangeInfo(Server.Request r) throws Server.ApiError {
        Accounts.User user = verified(accounts.requireUser(r));
        Redeem redeem = usable(codes.get(normalize(r.required("exchangeCode", "兑换码"))));
        if (!redeem.orgId.isEmpty() && !orgs.org(redeem.orgId).members.containsKey(user.userId)) {
            throw new Server.ApiError(400, "该兑换码仅限指定企业使用");
        }
        return json(redeem);
    }

    private synchronized Object exchange(Server.Request r) throws Server.ApiError {
        Accounts.User user = verified(accounts.requireUser(r));
        String id = r.required("id", "兑换码");
        Redeem redeem = null;
        for (Redeem each : codes.values()) {
            if (each.id.equals(id)) {
                redeem = each;
            }
        }
        usable(redeem);
        String orgId = r.param("orgId");
        if (!redeem.orgId.isEmpty() && !redeem.orgId.equals(orgId)) {
            throw new Server.ApiError(400, "该兑换码仅限“" + orgs.org(redeem.orgId).orgName + "”使用");
        }
        LocalDateTime now = LocalDateTime.now();
        redeem.holder = certs.grant(user, orgId.isEmpty() ? Certs.PERSONAL : orgId, redeem.platformCode, redeem.price.id,
                Orgs.name(user) + " 于" + now.format(DAY) + "使用兑换码兑换");
        redeem.usedBy = user.userId;
        redeem.usedTime = now.format(TIME);
        redeem.usedSeq = ++serial;
        redeem.orderSn = "DH" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", serial % 10000);
        return json(redeem);
    }

    /** The codes this user used, newest first, a page at a time. */
    private synchronized Object records(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        int current = number(r, "current", 1, 1);
        int size = number(r, "size", 20, 1);
        List<Redeem> used = new ArrayList<>();
        for (Redeem redeem : codes.values()) {
            if (user.userId.equals(redeem.usedBy)) {
                used.add(redeem);
            }
        }
        used.sort((a, b) -> Long.compare(b.usedSeq, a.usedSeq));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (current - 1) * size; i < used.size() && i < current * size; i++) {
            page.add(json(used.get(i)));
        }
        return page;
    }

    private Map<String, Object> json(Redeem redeem) throws Server.ApiError {
        String userName = "";
        String orgName = "";
        if (redeem.usedBy != null) {
            userName = Orgs.name(orgs.user(redeem.usedBy));
            if (!Certs.PERSONAL.equals(redeem.holder)) {
                orgName = orgs.org(redeem.holder).orgName;
            }
        }
        return map("id", redeem.id, "ticketName", redeem.price.name, "caType", redeem.price.caType,
                "platformCode", redeem.platformCode, "platformName", platformName(redeem.platformCode),
                "validityTermEndTime", redeem.validUntil.format(DAY), "userName", userName, "orgName", orgName,
                "createTime", redeem.usedTime == null ? "" : redeem.usedTime, "orderSn", redeem.orderSn == null ? "" : redeem.orderSn);
    }

    // ---- helpers ----

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static int number(Server.Request r, String name, int otherwise, int min) throws Server.ApiError {
        String value = r.param(name);
        if (value.isEmpty()) {
            return otherwise;
        }
        try {
            int n = Integer.parseInt(value);
            if (n < min) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, name + "参数错误");
        }
    }
}
