/*
 * Holds platforms, prices and CAs as fixed tables and keeps packages, orders, PINs, SMS grants and
 * signed agreements only in in-memory collections under the object's lock. It also wraps routes
 * that other classes registered (user info, SMS, dictionary); decorate skips a path that has no
 * handler yet, so those classes must fill the route map before this one does.
 */
package ztbserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * Certificates: the platforms that sell them, the CAs and price lists, purchase (authorisation
 * letter, CA agreement, order, payment), free claims, the packages each identity holds and their
 * handling records; and the certificate PIN (set, change, reset by SMS, verify with a count of
 * wrong tries, fingerprint flag).
 *
 * <p>An identity is the signed-in user alone (orgId "-1", caType "00", a personal certificate) or
 * the user as a member of a certified organisation (caType "01", an enterprise certificate). A
 * package's useStatus: "00" not started yet (bought while another one runs), "01" in force, "02"
 * ended. Orders: payStatus "00" unpaid, "01" paid, "02" closed (replaced by a newer order).
 *
 * <p>Payment: an order is paid only when the payment provider says so, at
 * {@code ztb-appserver/payment/payNotify} (out_trade_no, total_amount, trade_status
 * TRADE_SUCCESS), as Alipay's and WeChat Pay's servers notify the merchant. The app's payment
 * stand-in reaches no provider, so in a run nothing pays; a test that sets the stand-in paid also
 * plays the provider. A paid order issues its package and lands in the order centre (Profiles).
 * Back office: {@code ztb-manager/payment/listCertOrder} (phone) lists a user's orders.
 *
 * <p>The PIN arrives as the MD5 of the six digits and is kept salted. Five wrong tries lock it for
 * 30 minutes; a reset needs the modifyId that validating an SMS sent to the user's own phone
 * gave ({@code ztb-validate-message}). The verify request's sign is RSA over "type&value&ts" with
 * the app's public key; without the private key the stand-in checks its size and the time.
 *
 * <p>Platforms: {@link #PLATFORMS} is the stand-in's list; the picker's list routes are served
 * here unless another class has registered them first.
 */
class Certs {

    static final String PERSONAL = "-1";
    static final int PIN_MAX_TRIES = 5;
    static final long PIN_LOCK_MS = 30 * 60_000;
    static final long MODIFY_ID_TTL_MS = 10 * 60_000;
    static final long VERIFY_ID_TTL_MS = 5 * 60_000;
    static final long SIGN_SKEW_MS = 5 * 60_000;
    static final int PER_USE_DAYS = 90;

    private static final String DICTIONARY = "blade-system/dict-biz/endpoint/getDictionary";
    private static final String USER_INFO = "ztb-appserver/appUser/getUserInfo";
    private static final String USER_STATUS = "ztb-appserver/appUser/getUserCertificationStatus";
    private static final String SEND_USER_SMS = "blade-resource/sms/endpoint/ztb-send-user-message";
    private static final String VALIDATE_SMS = "blade-resource/sms/endpoint/ztb-validate-message";
    private static final String PIN_HEX = "^[0-9a-fA-F]{32}$";

    static class Platform {
        final String code;
        final String name;
        final String letter;
        /** The first certificate of an identity here is free (claimed, not bought). */
        final boolean freeClaim;
        /** Who may get a certificate here: "00" personal, "01" enterprise. */
        final Set<String> caTypes;
        final List<String> cas;
        final List<String> priceTypes;

        Platform(String code, String name, String letter, boolean freeClaim, String caTypes, String cas, String priceTypes) {
            this.code = code;
            this.name = name;
            this.letter = letter;
            this.freeClaim = freeClaim;
            this.caTypes = new HashSet<>(Arrays.asList(caTypes.split(",")));
            this.cas = Arrays.asList(cas.split(","));
            this.priceTypes = Arrays.asList(priceTypes.split(","));
        }
    }

    static class Price {
        final String id;
        final String caType;
        final String priceType;
        final String name;
        final String price;
        final String original;
        final boolean activity;
        /** Years in force ("01" packages) or uses ("02" packages, 90 days). */
        final int amount;

        Price(String id, String caType, String priceType, String name, String price, String original, boolean activity, int amount) {
            this.id = id;
            this.caType = caType;
            this.priceType = priceType;
            this.name = name;
            this.price = price;
            this.original = original;
            this.activity = activity;
            this.amount = amount;
        }
    }

    /** A package an identity holds on a platform. */
    static class Pack {
        String id;
        String userId;
        String orgId;
        String platformCode;
        String caCode;
        String name;
        String priceType;
        LocalDate start;
        LocalDate end;
        int uses;
        String payerMsg;
    }

    static class Order {
        String outTradeNo;
        String userId;
        String orgId;
        String caType;
        String platformCode;
        String caCode;
        Price price;
        String payMode;
        String invoiceFlag;
        String invoiceTitle;
        String payStatus = "00";
        String created;
    }

    static class Pin {
        String salt;
        String hash;
        int failures;
        long lockedUntil;
        String fingerprint = "00";
    }

    /** The stand-in's platforms: code, name, index letter, free first certificate, caTypes, CAs, price types. */
    static final List<Platform> PLATFORMS = List.of(
            new Platform("P0001", "公共资源交易平台", "G", true, "00,01", "CA01,CA02", "01,02"),
            new Platform("P0002", "政府采购电子卖场", "Z", false, "00,01", "CA01", "01"),
            new Platform("P0003", "工程建设招投标平台", "G", false, "01", "CA02,CA03", "01,02"),
            new Platform("P0004", "电子合同签署平台", "D", false, "00,01", "CA03", "02"));

    static final Map<String, String> CAS = new LinkedHashMap<>();
    static final Map<String, String> PRICE_TYPES = new LinkedHashMap<>();
    static final List<Price> PRICES = new ArrayList<>();

    static {
        CAS.put("CA01", "CFCA中国金融认证中心");
        CAS.put("CA02", "BJCA北京数字认证");
        CAS.put("CA03", "SHECA上海数字证书认证中心");
        PRICE_TYPES.put("01", "年度套餐");
        PRICE_TYPES.put("02", "次数套餐");
        PRICES.add(new Price("PC0001", "00", "01", "个人证书1年", "198.00", "198.00", false, 1));
        PRICES.add(new Price("PC0002", "00", "01", "个人证书2年", "358.00", "396.00", false, 2));
        PRICES.add(new Price("PC0003", "00", "02", "个人证书10次", "30.00", "30.00", false, 10));
        PRICES.add(new Price("PC0004", "00", "02", "个人证书50次", "120.00", "150.00", true, 50));
        PRICES.add(new Price("PC0011", "01", "01", "企业证书1年", "498.00", "498.00", false, 1));
        PRICES.add(new Price("PC0012", "01", "01", "企业证书2年", "898.00", "996.00", false, 2));
        PRICES.add(new Price("PC0013", "01", "01", "企业证书3年", "1188.00", "1494.00", true, 3));
        PRICES.add(new Price("PC0014", "01", "02", "企业证书20次", "100.00", "100.00", false, 20));
    }

    private final Accounts accounts;
    private final Orgs orgs;
    /** Where paid orders are listed (the order centre); may be null. */
    private final Profiles profiles;
    private final SecureRandom random = new SecureRandom();
    private final byte[] merchantKey;
    private final List<Pack> packs = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Pin> pins = new HashMap<>();
    /** SMS ids sent to a user's own phone, by user. */
    private final Map<String, Set<String>> ownSms = new HashMap<>();
    /** modifyId -> {userId, expiry}: a validated SMS code, good for one PIN reset. */
    private final Map<String, Object[]> modifyIds = new HashMap<>();
    /** verifyId -> {userId, expiry}: a PIN check passed, for the action that follows it. */
    private final Map<String, Object[]> verifyIds = new HashMap<>();
    /** Signed agreements: "auth|holder|platform" or "ca|holder|platform|ca" -> time. */
    private final Map<String, String> agreements = new HashMap<>();
    private long serial;

    Certs(Accounts accounts, Orgs orgs, Profiles profiles) {
        this.accounts = accounts;
        this.orgs = orgs;
        this.profiles = profiles;
        merchantKey = System.getProperty("ztbserver.payKey", "ztbserver-merchant-key").getBytes(StandardCharsets.UTF_8);
    }

    void routes(Map<String, Server.Handler> routes) {
        routes.putIfAbsent("ztb-appserver/platform/getPlatformList", this::platformList);
        routes.putIfAbsent("ztb-appserver/platform/platformListForOrder", this::platformListForOrder);

        routes.put("ztb-appserver/cert/listUserCert", r -> certs(r, accounts.requireUser(r), PERSONAL));
        routes.put("ztb-appserver/cert/listOrgCert", this::orgCerts);
        routes.put("ztb-appserver/cert/listCertRecord", this::records);
        routes.put("ztb-appserver/cert/listCertPackage", this::packages);
        routes.put("ztb-appserver/cert/getPlatformHandleStatus", this::platformStatus);
        routes.put("ztb-appserver/cert/listCa", this::caList);
        routes.put("ztb-appserver/cert/listPriceType", this::priceTypes);
        routes.put("ztb-appserver/cert/listPrice", this::prices);
        routes.put("ztb-appserver/cert/calculateAmount", this::calculateAmount);
        routes.put("ztb-appserver/cert/applyCert", this::applyCert);
        routes.put("ztb-appserver/cert/submitCertAuth", this::submitCertAuth);
        routes.put("ztb-appserver/cert/getCaProtocol", this::caProtocol);
        routes.put("ztb-appserver/cert/submitCaProtocol", this::submitCaProtocol);
        routes.put("ztb-appserver/cert/freeClaim", this::freeClaim);
        routes.put("static/cert/authorization", this::authorizationPage);
        routes.put("static/cert/caAgreement", this::caAgreementPage);
        routes.put("static/cert/icon", r -> new Server.Raw("image/png", icon(r.param("code"))));

        routes.put("ztb-appserver/payment/queryPayOrder", this::queryPayOrder);
        routes.put("ztb-appserver/payment/submitOrder", this::submitOrder);
        routes.put("ztb-appserver/payment/getOrderResult", this::orderResult);
        routes.put("ztb-appserver/payment/payNotify", this::payNotify);
        routes.put("ztb-manager/payment/listCertOrder", this::adminOrders);

        routes.put("ztb-appserver/appUser/setPinCode", this::setPin);
        routes.put("ztb-appserver/appUser/updatePinCode", this::updatePin);
        routes.put("ztb-appserver/appUser/resetPinCode", this::resetPin);
        routes.put("ztb-appserver/appUser/verifyPinCode", this::verifyPin);
        routes.put("ztb-appserver/appUser/setFingerprintStatus", this::setFingerprint);

        decorate(routes, USER_INFO, this::withPin);
        decorate(routes, USER_STATUS, this::withPin);
        decorate(routes, SEND_USER_SMS, this::noteOwnSms);
        decorate(routes, VALIDATE_SMS, this::noteModifyId);
        decorate(routes, DICTIONARY, this::withPayModes);
    }

    interface Decorator {
        Object handle(Server.Request r, Server.Handler next) throws Server.ApiError;
    }

    private static void decorate(Map<String, Server.Handler> routes, String path, Decorator decorator) {
        Server.Handler next = routes.get(path);
        if (next != null) {
            routes.put(path, r -> decorator.handle(r, next));
        }
    }

    // ---- platforms, CAs, prices ----

    static Platform platform(String code) throws Server.ApiError {
        for (Platform p : PLATFORMS) {
            if (p.code.equals(code)) {
                return p;
            }
        }
        throw new Server.ApiError(400, code.isEmpty() ? "请选择交易平台" : "该平台暂未开通证书办理");
    }

    private static Price price(String id) throws Server.ApiError {
        for (Price p : PRICES) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Server.ApiError(400, "请选择证书套餐");
    }

    private Map<String, Object> platformJson(Server.Request r, Platform p, String isBuyed) {
        return map("platformCode", p.code, "platformName", p.name, "platformIconUrl", iconUrl(r, p.code),
                "belongLetter", p.letter, "isBuyed", isBuyed);
    }

    private static String iconUrl(Server.Request r, String code) {
        return r.origin() + "/static/cert/icon?code=" + code;
    }

    private Object platformList(Server.Request r) {
        String name = r.param("platformName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Platform p : PLATFORMS) {
            if (name.isEmpty() || p.name.contains(name)) {
                list.add(platformJson(r, p, "00"));
            }
        }
        return list;
    }

    /** Platforms where the identity can get a certificate; isBuyed "01" where it holds one in force. */
    private Object platformListForOrder(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String orgId = r.param("orgId").isEmpty() ? PERSONAL : r.param("orgId");
        String holder = identity(user, caTypeOf(orgId), orgId);
        String name = r.param("platformName");
        synchronized (this) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Platform p : PLATFORMS) {
                if (p.caTypes.contains(caTypeOf(holder)) && (name.isEmpty() || p.name.contains(name))) {
                    list.add(platformJson(r, p, Orgs.flag(!current(user.userId, holder, p.code).isEmpty())));
                }
            }
            return list;
        }
    }

    private Object platformStatus(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String orgId = orgParam(r);
        String holder = identity(user, caTypeOf(orgId), orgId);
        Platform p = platform(r.param("platformCode"));
        synchronized (this) {
            if (p.freeClaim && held(user.userId, holder, p.code).isEmpty()) {
                return map("handleStatus", "01",
                        "handleTips", "“" + p.name + "”为首次办理的" + (PERSONAL.equals(holder) ? "个人" : "企业")
                                + "免费提供" + PER_USE_DAYS + "天数字证书，是否免费领取？");
            }
            return map("handleStatus", "00", "handleTips", "");
        }
    }

    private Object caList(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        identity(user, r.param("caType"), orgParam(r));
        Platform p = platform(r.param("platformCode"));
        checkOpenFor(p, r.param("caType"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String ca : p.cas) {
            list.add(map("certCode", ca, "certName", CAS.get(ca), "certLogo", iconUrl(r, ca)));
        }
        return list;
    }

    private static void checkOpenFor(Platform p, String caType) throws Server.ApiError {
        if (!p.caTypes.contains(caType)) {
            throw new Server.ApiError(400, "“" + p.name + "”仅支持办理" + ("00".equals(caType) ? "企业" : "个人") + "证书");
        }
    }

    private Object priceTypes(Server.Request r) throws Server.ApiError {
        accounts.requireUser(r);
        Platform p = platform(r.param("platformCode"));
        checkOpenFor(p, r.param("caType"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String type : p.priceTypes) {
            list.add(map("caPriceType", type, "desc", PRICE_TYPES.get(type)));
        }
        return list;
    }

    private Object prices(Server.Request r) throws Server.ApiError {
        accounts.requireUser(r);
        Platform p = platform(r.param("platformCode"));
        String caType = r.param("caType");
        checkOpenFor(p, caType);
        String priceType = r.param("priceType");
        if (!p.priceTypes.contains(priceType)) {
            throw new Server.ApiError(400, "该平台暂无此类套餐");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Price price : PRICES) {
            if (price.caType.equals(caType) && price.priceType.equals(priceType)) {
                list.add(priceJson(price));
            }
        }
        return list;
    }

    private static Map<String, Object> priceJson(Price p) {
        boolean discount = new BigDecimal(p.price).compareTo(new BigDecimal(p.original)) < 0;
        return map("priceConfigId", p.id, "priceType", p.priceType, "caType", p.caType,
                "payServiceName", p.name, "certPrice", p.price, "originalPrice", p.original,
                "isDiscount", Orgs.flag(discount), "isActivity", Orgs.flag(p.activity));
    }

    private Object calculateAmount(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String caType = r.param("caType");
        String holder = identity(user, caType, orgParam(r));
        Platform p = platform(r.param("platformCode"));
        Price price = price(r.param("priceConfigId"));
        checkPrice(p, price, caType);
        synchronized (this) {
            LocalDate[] term = term(user.userId, holder, p.code, price);
            return map("payAmount", price.price, "calculateEndTime", term[1].format(Orgs.DAY));
        }
    }

    private static void checkPrice(Platform p, Price price, String caType) throws Server.ApiError {
        checkOpenFor(p, caType);
        if (!price.caType.equals(caType) || !p.priceTypes.contains(price.priceType)) {
            throw new Server.ApiError(400, "所选套餐不适用于当前身份或平台");
        }
    }

    /**
     * When a package would be in force: a yearly one starts the day after the identity's last
     * yearly package there ends (a renewal), a per-use one at once, for 90 days.
     */
    private LocalDate[] term(String userId, String holder, String platformCode, Price price) {
        LocalDate today = LocalDate.now();
        if ("02".equals(price.priceType)) {
            return new LocalDate[]{today, today.plusDays(PER_USE_DAYS - 1)};
        }
        LocalDate start = today;
        for (Pack pack : held(userId, holder, platformCode)) {
            if ("01".equals(pack.priceType) && !pack.end.isBefore(start)) {
                start = pack.end.plusDays(1);
            }
        }
        return new LocalDate[]{start, start.plusYears(price.amount).minusDays(1)};
    }

    // ---- agreements ----

    /** The authorisation letter for this identity and platform (the page the app shows first). */
    private Object applyCert(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String caType = r.param("caType");
        String holder = identity(user, caType, orgParam(r));
        Platform p = platform(r.param("platformCode"));
        checkOpenFor(p, caType);
        String ca = requireCa(p, r.param("certCode"));
        String url = r.origin() + "/static/cert/authorization?caType=" + caType + "&orgId=" + holder
                + "&platformCode=" + p.code + "&certCode=" + ca;
        return map("protocolUrl", URLEncoder.encode(url, StandardCharsets.UTF_8), "protocolVersion", "V1.0",
                "currentTime", LocalDateTime.now().format(Orgs.TIME), "payStatus", "");
    }

    private static String requireCa(Platform p, String ca) throws Server.ApiError {
        if (ca.isEmpty()) {
            throw new Server.ApiError(400, "请选择数字证书");
        }
        if (!p.cas.contains(ca)) {
            throw new Server.ApiError(400, "该平台不支持所选数字证书");
        }
        return ca;
    }

    private Object submitCertAuth(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String holder = identity(user, r.param("caType"), orgParam(r));
        Platform p = platform(r.param("platformCode"));
        r.required("protocolUrl", "授权书");
        synchronized (this) {
            agreements.put("auth|" + user.userId + "|" + holder + "|" + p.code, LocalDateTime.now().format(Orgs.TIME));
        }
        return map("status", "01", "message", "已签署授权书");
    }

    private Object caProtocol(Server.Request r) throws Server.ApiError {
        accounts.requireUser(r);
        String ca = r.required("certCode", "数字证书");
        if (!CAS.containsKey(ca)) {
            throw new Server.ApiError(400, "数字证书不存在");
        }
        return map("protocolUrl", URLEncoder.encode(r.origin() + "/static/cert/caAgreement?certCode=" + ca, StandardCharsets.UTF_8),
                "protocolVersion", "V2.1", "currentTime", LocalDateTime.now().format(Orgs.TIME), "payStatus", "");
    }

    private Object submitCaProtocol(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String holder = identity(user, r.param("caType"), orgParam(r));
        Platform p = platform(r.param("platformCode"));
        String ca = requireCa(p, r.param("certCode"));
        r.required("protocolVersion", "协议版本");
        synchronized (this) {
            agreements.put("ca|" + user.userId + "|" + holder + "|" + p.code + "|" + ca, LocalDateTime.now().format(Orgs.TIME));
        }
        return map("status", "01", "message", "已签署电子认证服务协议");
    }

    private Object authorizationPage(Server.Request r) throws Server.ApiError {
        Platform p = platform(r.param("platformCode"));
        boolean personal = "00".equals(r.param("caType"));
        String who = personal ? "本人" : "本单位（企业编号 " + html(r.param("orgId")) + "）";
        return page((personal ? "个人" : "企业") + "证书办理授权书",
                "<p>" + who + "授权证书服务机构" + html(CAS.getOrDefault(r.param("certCode"), "")) + "为"
                        + (personal ? "本人" : "本单位") + "在“" + html(p.name) + "”办理数字证书，"
                        + "并同意其依法核验所提交的身份信息。</p><p>数字证书仅用于该平台上的签名、签章与加解密。</p>");
    }

    private Object caAgreementPage(Server.Request r) {
        String ca = CAS.getOrDefault(r.param("certCode"), "证书服务机构");
        return page(ca + "电子认证服务协议",
                "<p>一、本协议由订户与" + html(ca) + "订立，订户申请、使用数字证书即表示同意本协议。</p>"
                        + "<p>二、订户应提供真实、完整、准确的信息，并妥善保管证书密码。</p>"
                        + "<p>三、证书有效期届满或被吊销后，订户不得继续使用该证书。</p>");
    }

    private static Server.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>" + html(title) + "</h3>"
                + body + "</body></html>";
        return new Server.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- orders and payment ----

    /** Status "01" with a message when the identity already holds such a package there. */
    private Object queryPayOrder(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String holder = identity(user, r.param("caType"), orgParam(r));
        Platform p = platform(r.param("platformCode"));
        String priceType = r.param("priceType");
        synchronized (this) {
            Pack last = null;
            for (Pack pack : current(user.userId, holder, p.code)) {
                if (pack.priceType.equals(priceType) && (last == null || pack.end.isAfter(last.end))) {
                    last = pack;
                }
            }
            if (last == null) {
                return map("status", "00", "msg", "");
            }
            String msg = "01".equals(priceType)
                    ? "您在“" + p.name + "”已有年度套餐（有效期至" + last.end.format(Orgs.DAY) + "），继续购买的套餐将于"
                            + last.end.plusDays(1).format(Orgs.DAY) + "起生效。"
                    : "您在“" + p.name + "”的次数套餐尚余" + last.uses + "次（有效期至" + last.end.format(Orgs.DAY)
                            + "），继续购买将另行计算有效期。";
            return map("status", "01", "msg", msg);
        }
    }

    /**
     * Places an order for the package at the catalogue price; an earlier unpaid order of the same
     * identity on the platform is closed. Answers what the payment SDK is given.
     */
    private Object submitOrder(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String caType = r.param("caType");
        String holder = identity(user, caType, orgParam(r));
        Platform p = platform(r.param("platformCode"));
        Price price = price(r.param("priceConfigId"));
        checkPrice(p, price, caType);
        String ca = requireCa(p, r.param("certCode"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.required("payAmount", "支付金额"));
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, "支付金额有误");
        }
        if (amount.compareTo(new BigDecimal(price.price)) != 0) {
            throw new Server.ApiError(400, "套餐价格已变动，请重新下单");
        }
        String payMode = r.param("payMode");
        if (!"01".equals(payMode) && !"02".equals(payMode)) {
            throw new Server.ApiError(400, "请选择支付方式");
        }
        String invoiceFlag = "01".equals(r.param("invoiceFlag")) ? "01" : "00";
        if ("01".equals(invoiceFlag)) {
            r.required("invoiceTitle", "发票抬头");
        }
        synchronized (this) {
            for (Order o : orders.values()) {
                if (o.userId.equals(user.userId) && o.orgId.equals(holder) && o.platformCode.equals(p.code) && "00".equals(o.payStatus)) {
                    o.payStatus = "02";
                }
            }
            Order order = new Order();
            order.outTradeNo = "CERT" + LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%04d", ++serial);
            order.userId = user.userId;
            order.orgId = holder;
            order.caType = caType;
            order.platformCode = p.code;
            order.caCode = ca;
            order.price = price;
            order.payMode = payMode;
            order.invoiceFlag = invoiceFlag;
            order.invoiceTitle = r.param("invoiceTitle");
            order.created = LocalDateTime.now().format(Orgs.TIME);
            orders.put(order.outTradeNo, order);
            // The order string copies the shape of an Alipay app-payment request (app_id,
            // biz_content with out_trade_no, total_amount and subject, then sign) but is signed
            // with HMAC-SHA256 over a local key, whereas Alipay's SDK expects the merchant's RSA2
            // signature, and WeChat Pay's app payment takes different parameters; the same kind of
            // string is answered for both pay modes.
            String biz = "{\"out_trade_no\":\"" + order.outTradeNo + "\",\"total_amount\":\"" + price.price
                    + "\",\"subject\":\"" + price.name + "\"}";
            String body = "app_id=ztb&pay_mode=" + payMode + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8);
            return map("outTradeNo", order.outTradeNo, "orderBody", body + "&sign=" + hmac(body));
        }
    }

    private Object orderResult(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        synchronized (this) {
            Order order = orders.get(r.required("outTradeNo", "订单号"));
            if (order == null || !order.userId.equals(user.userId)) {
                throw new Server.ApiError(400, "订单不存在");
            }
            return map("payStatus", order.payStatus, "protocolUrl", "", "protocolVersion", "", "currentTime", "");
        }
    }

    /** The payment provider's notification: the order is paid; its package is issued. */
    private Object payNotify(Server.Request r) throws Server.ApiError {
        String outTradeNo = r.required("out_trade_no", "out_trade_no");
        Order order;
        String holderName;
        synchronized (this) {
            order = orders.get(outTradeNo);
            if (order == null) {
                throw new Server.ApiError(400, "订单不存在");
            }
            // No signature or app id is read from the notification: any request that names the
            // order with TRADE_SUCCESS and the order's amount marks it paid, whereas Alipay signs
            // its asynchronous notifications and the merchant checks the sign before acting on
            // one, and WeChat Pay reports with its own field names and an amount in fen.
            if (!"TRADE_SUCCESS".equals(r.param("trade_status"))) {
                return map("result", "ignored", "payStatus", order.payStatus);
            }
            if ("01".equals(order.payStatus)) {
                return map("result", "success", "payStatus", order.payStatus);
            }
            if ("02".equals(order.payStatus)) {
                throw new Server.ApiError(400, "订单已关闭");
            }
            try {
                if (new BigDecimal(r.param("total_amount")).compareTo(new BigDecimal(order.price.price)) != 0) {
                    throw new Server.ApiError(400, "支付金额与订单不符");
                }
            } catch (NumberFormatException e) {
                throw new Server.ApiError(400, "支付金额与订单不符");
            }
            order.payStatus = "01";
        }
        Accounts.User payer = orgs.user(order.userId);
        holderName = PERSONAL.equals(order.orgId) ? "" : orgName(order.orgId);
        synchronized (this) {
            LocalDate[] term = term(order.userId, order.orgId, order.platformCode, order.price);
            issue(order.userId, order.orgId, order.platformCode, order.caCode, order.price.name, order.price.priceType,
                    term, "02".equals(order.price.priceType) ? order.price.amount : 0,
                    Orgs.name(payer) + " 于" + LocalDate.now().format(Orgs.DAY) + "购买（¥" + order.price.price + "）");
        }
        if (profiles != null) {
            profiles.addPaidOrder(order.userId, Orgs.name(payer), order.price.name, order.price.price, order.caType, holderName);
        }
        return map("result", "success", "payStatus", "01");
    }

    /** Back office: a user's certificate orders (phone), newest first, with their payStatus. */
    private Object adminOrders(Server.Request r) throws Server.ApiError {
        String phone = r.required("phone", "手机号");
        synchronized (this) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : orders.values()) {
                if (phone.equals(orgs.user(o.userId).phone)) {
                    list.add(0, map("outTradeNo", o.outTradeNo, "orgId", o.orgId, "platformCode", o.platformCode,
                            "payServiceName", o.price.name, "payAmount", o.price.price, "payMode", o.payMode,
                            "invoiceFlag", o.invoiceFlag, "payStatus", o.payStatus, "createTime", o.created));
                }
            }
            return list;
        }
    }

    /** The free first certificate of a platform that offers one. */
    private Object freeClaim(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String orgId = orgParam(r);
        String holder = identity(user, caTypeOf(orgId), orgId);
        Platform p = platform(r.param("platformCode"));
        String ca = requireCa(p, r.param("certCode"));
        synchronized (this) {
            if (!p.freeClaim) {
                throw new Server.ApiError(400, "该平台暂无免费证书");
            }
            if (!held(user.userId, holder, p.code).isEmpty()) {
                throw new Server.ApiError(400, "您已在该平台办理过证书，不能再次免费领取");
            }
            LocalDate today = LocalDate.now();
            issue(user.userId, holder, p.code, ca, (PERSONAL.equals(holder) ? "个人" : "企业") + "证书体验" + PER_USE_DAYS + "天",
                    "01", new LocalDate[]{today, today.plusDays(PER_USE_DAYS - 1)}, 0, "免费领取");
        }
        return map("status", "01", "message", "领取成功");
    }

    /**
     * A package given for a redeemed code, as buying that price would give it (same identity
     * checks and term, the platform's first CA); answers the holder ("-1" or the orgId).
     */
    String grant(Accounts.User user, String orgId, String platformCode, String priceId, String payerMsg) throws Server.ApiError {
        Price price = price(priceId);
        String holder = identity(user, price.caType, orgId);
        Platform p = platform(platformCode);
        checkPrice(p, price, price.caType);
        synchronized (this) {
            issue(user.userId, holder, p.code, p.cas.get(0), price.name, price.priceType, term(user.userId, holder, p.code, price),
                    "02".equals(price.priceType) ? price.amount : 0, payerMsg);
        }
        return holder;
    }

    private void issue(String userId, String holder, String platformCode, String ca, String name, String priceType,
                       LocalDate[] term, int uses, String payerMsg) {
        Pack pack = new Pack();
        pack.id = Long.toString(System.nanoTime() % 1_000_000_000L) + (++serial);
        pack.userId = userId;
        pack.orgId = holder;
        pack.platformCode = platformCode;
        pack.caCode = ca;
        pack.name = name;
        pack.priceType = priceType;
        pack.start = term[0];
        pack.end = term[1];
        pack.uses = uses;
        pack.payerMsg = payerMsg;
        packs.add(pack);
    }

    // ---- what an identity holds ----

    /** Every package the identity ever got on the platform. */
    private List<Pack> held(String userId, String holder, String platformCode) {
        List<Pack> list = new ArrayList<>();
        for (Pack pack : packs) {
            if (pack.userId.equals(userId) && pack.orgId.equals(holder) && pack.platformCode.equals(platformCode)) {
                list.add(pack);
            }
        }
        return list;
    }

    /** The identity's packages there that are in force or not started yet. */
    private List<Pack> current(String userId, String holder, String platformCode) {
        List<Pack> list = new ArrayList<>();
        for (Pack pack : held(userId, holder, platformCode)) {
            if (!"02".equals(status(pack))) {
                list.add(pack);
            }
        }
        return list;
    }

    static String status(Pack pack) {
        LocalDate today = LocalDate.now();
        if (pack.end.isBefore(today) || ("02".equals(pack.priceType) && pack.uses <= 0)) {
            return "02";
        }
        return pack.start.isAfter(today) ? "00" : "01";
    }

    private Object orgCerts(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String orgId = r.required("orgId", "企业");
        return certs(r, user, identity(user, caTypeOf(orgId), orgId));
    }

    /** One row per platform where the identity holds a package in force or to come. */
    private synchronized List<Map<String, Object>> certs(Server.Request r, Accounts.User user, String holder) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Platform p : PLATFORMS) {
            List<Pack> current = current(user.userId, holder, p.code);
            if (current.isEmpty()) {
                continue;
            }
            Pack now = null;
            LocalDate end = null;
            for (Pack pack : current) {
                if ("01".equals(status(pack)) && now == null) {
                    now = pack;
                }
                if (end == null || pack.end.isAfter(end)) {
                    end = pack.end;
                }
            }
            Pack shown = now != null ? now : current.get(0);
            list.add(map("orgId", holder, "platformCode", p.code, "platformName", p.name,
                    "platformIconUrl", iconUrl(r, p.code),
                    "productName", shown.name, "productDesc", CAS.get(shown.caCode), "useStatus", status(shown),
                    "endTime", end.format(Orgs.DAY), "payerMsgDesc", shown.payerMsg));
        }
        return list;
    }

    private Map<String, Object> packJson(Pack pack) {
        String desc = pack.start.format(Orgs.DAY) + " 至 " + pack.end.format(Orgs.DAY)
                + ("02".equals(pack.priceType) ? "，剩余" + pack.uses + "次" : "");
        return map("orgId", pack.orgId, "platformCode", pack.platformCode, "platformName", nameOf(pack.platformCode),
                "productName", pack.name, "productDesc", desc, "useStatus", status(pack),
                "endTime", pack.end.format(Orgs.DAY), "payerMsgDesc", pack.payerMsg);
    }

    private static String nameOf(String platformCode) {
        for (Platform p : PLATFORMS) {
            if (p.code.equals(platformCode)) {
                return p.name;
            }
        }
        return platformCode;
    }

    /** The handling records: every package of the identity on the platform, newest first. */
    private Object records(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String holder = identity(user, r.param("caType"), orgParam(r));
        Platform p = platform(r.param("platformCode"));
        synchronized (this) {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Pack> all = held(user.userId, holder, p.code);
            for (int i = all.size() - 1; i >= 0; i--) {
                list.add(packJson(all.get(i)));
            }
            return list;
        }
    }

    /** The packages in force or to come ("more packages" from a scan); isAdapt "01" is the organisation. */
    private Object packages(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String holder = identity(user, "01".equals(r.param("isAdapt")) ? "01" : "00", orgParam(r));
        Platform p = platform(r.param("platformCode"));
        synchronized (this) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Pack pack : current(user.userId, holder, p.code)) {
                list.add(packJson(pack));
            }
            return list;
        }
    }

    // ---- identities ----

    private static String orgParam(Server.Request r) {
        return r.param("orgId").isEmpty() ? PERSONAL : r.param("orgId");
    }

    private static String caTypeOf(String orgId) {
        return PERSONAL.equals(orgId) ? "00" : "01";
    }

    /**
     * The holder for a caType and orgId: "-1" for the verified user alone, or a certified
     * organisation the user is a member of.
     */
    private String identity(Accounts.User user, String caType, String orgId) throws Server.ApiError {
        if (!"01".equals(user.certificationStatus)) {
            throw new Server.ApiError(400, "请先完成实名认证");
        }
        if ("00".equals(caType)) {
            if (!PERSONAL.equals(orgId)) {
                throw new Server.ApiError(400, "个人证书不能以企业身份办理");
            }
            return PERSONAL;
        }
        if (!"01".equals(caType)) {
            throw new Server.ApiError(400, "证书类型有误");
        }
        if (PERSONAL.equals(orgId)) {
            throw new Server.ApiError(400, "请选择订购身份");
        }
        Orgs.Org org = orgs.org(orgId);
        orgs.requireMember(org, user);
        if (!"01".equals(org.certificationStatus)) {
            throw new Server.ApiError(400, "“" + org.orgName + "”尚未完成认证，暂不能办理企业证书");
        }
        return orgId;
    }

    private String orgName(String orgId) {
        try {
            return orgs.org(orgId).orgName;
        } catch (Server.ApiError gone) {
            return "";
        }
    }

    // ---- PIN ----

    private Object setPin(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String md5 = pinParam(r, "pinCode");
        synchronized (this) {
            if (pins.containsKey(user.userId)) {
                throw new Server.ApiError(400, "证书密码已设置，如需更改请使用修改密码");
            }
            pins.put(user.userId, newPin(md5));
            return map("status", "01", "message", "证书密码设置成功");
        }
    }

    private Object updatePin(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String md5 = pinParam(r, "pinCode");
        String old = r.required("oldPinCode", "原证书密码").toLowerCase(Locale.ROOT);
        synchronized (this) {
            Pin pin = requirePin(user);
            checkLock(pin);
            if (!matches(pin, old)) {
                throw new Server.ApiError(400, wrongTry(pin, "原证书密码错误"));
            }
            if (matches(pin, md5)) {
                throw new Server.ApiError(400, "新证书密码不能与原密码相同");
            }
            replace(pin, md5);
            return map("status", "01", "message", "证书密码修改成功");
        }
    }

    private Object resetPin(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String md5 = pinParam(r, "pinCode");
        String modifyId = r.required("modifyId", "短信验证");
        synchronized (this) {
            Object[] granted = modifyIds.remove(modifyId);
            if (granted == null || !user.userId.equals(granted[0]) || (Long) granted[1] < System.currentTimeMillis()) {
                throw new Server.ApiError(400, "短信验证已失效，请重新获取验证码");
            }
            Pin pin = pins.get(user.userId);
            if (pin == null) {
                pins.put(user.userId, newPin(md5));
            } else {
                replace(pin, md5);
            }
            return map("status", "01", "message", "证书密码重置成功");
        }
    }

    /** verifyType "01": value is the PIN's MD5; "02": the fingerprint secret (fingerprint on). */
    private Object verifyPin(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String type = r.required("verifyType", "验证方式");
        String value = r.required("verifyValue", "验证信息").toLowerCase(Locale.ROOT);
        checkSign(r.required("timestamp", "时间戳"), r.required("sign", "签名"));
        synchronized (this) {
            Pin pin = requirePin(user);
            if (pin.lockedUntil > System.currentTimeMillis()) {
                return map("verifyStatus", "03", "verifyId", "", "message", lockMessage());
            }
            boolean ok;
            if ("01".equals(type)) {
                ok = matches(pin, value);
            } else if ("02".equals(type)) {
                if (!"01".equals(pin.fingerprint)) {
                    throw new Server.ApiError(400, "未开启指纹验证，请使用证书密码");
                }
                ok = true;
            } else {
                throw new Server.ApiError(400, "验证方式有误");
            }
            if (!ok) {
                String message = wrongTry(pin, "证书密码错误");
                return map("verifyStatus", pin.lockedUntil > System.currentTimeMillis() ? "03" : "02", "verifyId", "", "message", message);
            }
            pin.failures = 0;
            String verifyId = hex(16);
            verifyIds.put(verifyId, new Object[]{user.userId, System.currentTimeMillis() + VERIFY_ID_TTL_MS});
            return map("verifyStatus", "01", "verifyId", verifyId, "message", "验证通过");
        }
    }

    /** "01" on, "00" off: whether the user may confirm with a fingerprint instead of the PIN. */
    private Object setFingerprint(Server.Request r) throws Server.ApiError {
        Accounts.User user = accounts.requireUser(r);
        String status = r.required("fingerprintStatus", "指纹状态");
        if (!"00".equals(status) && !"01".equals(status)) {
            throw new Server.ApiError(400, "指纹状态有误");
        }
        synchronized (this) {
            requirePin(user).fingerprint = status;
            return map("status", status, "message", "01".equals(status) ? "指纹验证已开启" : "指纹验证已关闭");
        }
    }

    /** The PIN field: the MD5 (32 hex digits) of six digits, and not one of the easy ones. */
    private static String pinParam(Server.Request r, String name) throws Server.ApiError {
        String md5 = r.required(name, "证书密码").toLowerCase(Locale.ROOT);
        if (!md5.matches(PIN_HEX)) {
            throw new Server.ApiError(400, "证书密码格式有误");
        }
        if (WEAK.contains(md5)) {
            throw new Server.ApiError(400, "证书密码过于简单，请勿使用连续或重复的数字");
        }
        return md5;
    }

    private static final Set<String> WEAK = new HashSet<>();

    static {
        for (int d = 0; d <= 9; d++) {
            WEAK.add(md5(String.valueOf(d).repeat(6)));
        }
        for (int d = 0; d <= 4; d++) {
            StringBuilder up = new StringBuilder();
            StringBuilder down = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                up.append(d + i);
                down.append(9 - d - i);
            }
            WEAK.add(md5(up.toString()));
            WEAK.add(md5(down.toString()));
        }
    }

    private Pin requirePin(Accounts.User user) throws Server.ApiError {
        Pin pin = pins.get(user.userId);
        if (pin == null) {
            throw new Server.ApiError(400, "您还未设置证书密码");
        }
        return pin;
    }

    private static void checkLock(Pin pin) throws Server.ApiError {
        if (pin.lockedUntil > System.currentTimeMillis()) {
            throw new Server.ApiError(400, lockMessage());
        }
    }

    private static String lockMessage() {
        return "证书密码错误次数过多，已锁定" + PIN_LOCK_MS / 60_000 + "分钟，可通过忘记密码重置";
    }

    /** Counts a wrong PIN; the fifth locks it. Answers what the user is told. */
    private static String wrongTry(Pin pin, String what) {
        pin.failures++;
        if (pin.failures >= PIN_MAX_TRIES) {
            pin.failures = 0;
            pin.lockedUntil = System.currentTimeMillis() + PIN_LOCK_MS;
            return lockMessage();
        }
        return what + "，还可尝试" + (PIN_MAX_TRIES - pin.failures) + "次";
    }

    private Pin newPin(String md5) {
        Pin pin = new Pin();
        replace(pin, md5);
        return pin;
    }

    private void replace(Pin pin, String md5) {
        pin.salt = hex(8);
        pin.hash = sha256(pin.salt + md5);
        pin.failures = 0;
        pin.lockedUntil = 0;
    }

    private static boolean matches(Pin pin, String md5) {
        return MessageDigest.isEqual(pin.hash.getBytes(StandardCharsets.UTF_8),
                sha256(pin.salt + md5).getBytes(StandardCharsets.UTF_8));
    }

    /** RSA-1024 over "type&value&ts": 128 bytes, made within five minutes of now. */
    private static void checkSign(String timestamp, String sign) throws Server.ApiError {
        long ts;
        try {
            ts = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, "请求已过期，请重试");
        }
        if (Math.abs(System.currentTimeMillis() - ts) > SIGN_SKEW_MS) {
            throw new Server.ApiError(400, "请求已过期，请重试");
        }
        byte[] raw;
        try {
            raw = Base64.getMimeDecoder().decode(sign);
        } catch (IllegalArgumentException e) {
            raw = new byte[0];
        }
        if (raw.length != 128) {
            throw new Server.ApiError(400, "签名校验失败");
        }
    }

    // ---- decorations of other classes' routes ----

    private Object withPin(Server.Request r, Server.Handler next) throws Server.ApiError {
        Object answer = next.handle(r);
        if (answer instanceof Map) {
            Accounts.User user = accounts.requireUser(r);
            synchronized (this) {
                @SuppressWarnings("unchecked")
                Map<String, Object> info = (Map<String, Object>) answer;
                Pin pin = pins.get(user.userId);
                info.put("isHavePinCode", Orgs.flag(pin != null));
                info.put("fingerprintStatus", pin == null ? "00" : pin.fingerprint);
            }
        }
        return answer;
    }

    private Object noteOwnSms(Server.Request r, Server.Handler next) throws Server.ApiError {
        Object answer = next.handle(r);
        if (answer instanceof Map && ((Map<?, ?>) answer).get("smsId") != null) {
            Accounts.User user = accounts.requireUser(r);
            synchronized (this) {
                ownSms.computeIfAbsent(user.userId, k -> new HashSet<>()).add(String.valueOf(((Map<?, ?>) answer).get("smsId")));
            }
        }
        return answer;
    }

    /**
     * A right code for an SMS sent to the signed-in user's own phone grants one PIN reset; the
     * answer says success (the app's PIN reset reads it).
     */
    @SuppressWarnings("unchecked")
    private Object noteModifyId(Server.Request r, Server.Handler next) throws Server.ApiError {
        Object answer = next.handle(r);
        Object id = answer instanceof Map ? ((Map<?, ?>) answer).get("smsValidateResultId") : null;
        if (id != null) {
            ((Map<String, Object>) answer).putIfAbsent("success", true);
        }
        if (id != null && !r.header("Blade-Auth").isEmpty()) {
            Accounts.User user;
            try {
                user = accounts.requireUser(r);
            } catch (Server.ApiError signedOut) {
                return answer;
            }
            synchronized (this) {
                Set<String> mine = ownSms.get(user.userId);
                if (mine != null && mine.remove(r.param("smsId"))) {
                    modifyIds.put(String.valueOf(id), new Object[]{user.userId, System.currentTimeMillis() + MODIFY_ID_TTL_MS});
                }
            }
        }
        return answer;
    }

    private Object withPayModes(Server.Request r, Server.Handler next) throws Server.ApiError {
        if (!"pay_mode_type".equals(r.param("code"))) {
            return next.handle(r);
        }
        return List.of(
                map("id", "9101", "parentId", "0", "code", "pay_mode_type", "dictKey", "01", "dictValue", "支付宝",
                        "icon", iconUrl(r, "ALIPAY"), "sort", "1", "isSealed", "0", "isDeleted", "0"),
                map("id", "9102", "parentId", "0", "code", "pay_mode_type", "dictKey", "02", "dictValue", "微信支付",
                        "icon", iconUrl(r, "WXPAY"), "sort", "2", "isSealed", "0", "isDeleted", "0"));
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

    private String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(merchantKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        return digest("MD5", s);
    }

    private static String sha256(String s) {
        return digest("SHA-256", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The letters on a logo: a CA's Latin abbreviation, a platform's number, the pay mode's initials. */
    private static String label(String code) {
        if (CAS.containsKey(code)) {
            return CAS.get(code).replaceAll("[^A-Za-z].*$", "");
        }
        if (code.startsWith("P") && code.length() > 1) {
            return "P" + code.substring(code.length() - 1);
        }
        return "ALIPAY".equals(code) ? "Ali" : "WXPAY".equals(code) ? "WX" : code.length() > 2 ? code.substring(0, 2) : code;
    }

    /** A logo: a coloured rounded square with a few letters. */
    private static byte[] icon(String code) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(Color.HSBtoRGB((code.hashCode() & 0xff) / 255f, 0.55f, 0.85f)));
        g.fillRoundRect(0, 0, 96, 96, 24, 24);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, label(code).length() > 3 ? 24 : 34));
        String text = label(code);
        g.drawString(text, 48 - g.getFontMetrics().stringWidth(text) / 2, 60);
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
