/*
 * Keeps accounts, SMS codes, captchas, captcha passes and revoked token ids only in in-memory maps
 * guarded by the object's lock, so all of it is gone once the process stops; routes binds each
 * endpoint path to one of the handlers here, and the package-private methods let the other server
 * classes share the same accounts and codes.
 */
package ztbserver;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * Sign-in: client secrets, the slider captcha, SMS codes, tokens (SMS, WeChat, one-click,
 * refresh), sign-out and the signed-in user's info.
 */
class Accounts {

    static final int SMS_CODE_LENGTH = 4;
    static final long SMS_TTL_MS = 5 * 60_000;
    static final long SMS_INTERVAL_MS = 60_000;
    static final int SMS_MAX_TRIES = 5;
    static final long CAPTCHA_TTL_MS = 2 * 60_000;
    static final int CAPTCHA_MAX_TRIES = 3;
    static final float CAPTCHA_TOLERANCE = 0.03f;
    static final long ACCESS_TTL_S = 2 * 3600;
    static final long REFRESH_TTL_S = 30 * 24 * 3600;

    private static final int CAPTCHA_W = 310;
    private static final int CAPTCHA_H = 155;
    private static final int PIECE = 48;

    /** The next face check's result, as the face service reports it to the server, shows another person. */
    volatile boolean anotherFaceNext;

    static class User {
        String userId;
        String areaCode;
        String phone;
        String wechatOpenId;
        String realName = "";
        String idNumber = "";
        String identityType = "";
        String regionCode = "";
        String email = "";
        String headPortrait = "";
        String certificationStatus = "00";
    }

    static class SmsCode {
        String id;
        String areaCode;
        String phone;
        String code;
        long expires;
        int tries;
    }

    static class Captcha {
        String id;
        float answer;
        long expires;
        int tries;
    }

    volatile boolean captchaEnabled;
    private final SecureRandom random = new SecureRandom();
    private final byte[] tokenKey;
    private final Map<String, String> clientSecrets = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, SmsCode> smsById = new HashMap<>();
    private final Map<String, SmsCode> latestSmsByPhone = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, Long> captchaPasses = new HashMap<>();
    private final Set<String> revokedTokenIds = new HashSet<>();
    private final Set<String> usedOneClickTokens = new HashSet<>();
    private final String simPhone;

    Accounts(boolean captchaEnabled) {
        this.captchaEnabled = captchaEnabled;
        // Tokens are signed, so a token stays valid after the server restarts with the same key.
        tokenKey = System.getProperty("ztbserver.secret", "ztbserver-dev-signing-key").getBytes(StandardCharsets.UTF_8);
        // The number the stand-in carrier reports for one-click sign-in.
        simPhone = System.getProperty("ztbserver.simPhone", "13800138000");
        clientSecrets.put("simpleLogin/android", randomHex(24));
        clientSecrets.put("simpleLogin/ios", randomHex(24));
    }

    void routes(Map<String, Server.Handler> routes) {
        routes.put("blade-system/common/getClientSecret", this::clientSecret);
        routes.put("blade-resource/sms/endpoint/ztb-captcha-image", r -> captchaImage());
        routes.put("blade-resource/sms/endpoint/ztb-verify-captcha", this::verifyCaptcha);
        routes.put("blade-resource/sms/endpoint/ztb-send-message", this::sendSms);
        routes.put("blade-resource/sms/endpoint/ztb-send-user-message", this::sendUserSms);
        routes.put("blade-resource/sms/endpoint/ztb-send-phone-message", this::sendPhoneSms);
        routes.put("blade-resource/sms/endpoint/ztb-validate-message", this::validateSms);
        routes.put("blade-auth/oauth/token", this::token);
        routes.put("blade-auth/oauth/logout", this::logout);
        routes.put("ztb-appserver/appUser/getUserInfo", r -> userInfo(requireUser(r)));
        routes.put("ztb-appserver/appUser/getUserCertificationStatus", r -> userInfo(requireUser(r)));
    }

    // ---- client secret ----

    private synchronized Object clientSecret(Server.Request r) throws Server.ApiError {
        String secret = clientSecrets.get(r.param("secretType") + "/" + r.param("systemType"));
        if (secret == null) {
            throw new Server.ApiError(400, "不支持的密钥类型");
        }
        return map("secretValue", secret);
    }

    // ---- slider captcha ----

    private synchronized Object captchaImage() {
        if (!captchaEnabled) {
            return map("captchaOnOff", "00");
        }
        int x = PIECE + 20 + random.nextInt(CAPTCHA_W - 2 * PIECE - 30);
        int y = 10 + random.nextInt(CAPTCHA_H - PIECE - 20);
        BufferedImage background = drawBackground();
        Area shape = pieceShape(x, y);

        BufferedImage piece = new BufferedImage(PIECE + 12, PIECE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D pg = piece.createGraphics();
        pg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        pg.translate(-x, -y);
        pg.setClip(shape);
        pg.drawImage(background, 0, 0, null);
        pg.setClip(null);
        pg.setColor(new Color(255, 255, 255, 220));
        pg.setStroke(new BasicStroke(2f));
        pg.draw(shape);
        pg.dispose();

        Graphics2D bg = background.createGraphics();
        bg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        bg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        bg.setColor(Color.BLACK);
        bg.fill(shape);
        bg.setComposite(AlphaComposite.SrcOver);
        bg.setColor(new Color(255, 255, 255, 180));
        bg.draw(shape);
        bg.dispose();

        Captcha captcha = new Captcha();
        captcha.id = UUID.randomUUID().toString().replace("-", "");
        captcha.answer = (float) x / CAPTCHA_W;
        captcha.expires = System.currentTimeMillis() + CAPTCHA_TTL_MS;
        captchas.put(captcha.id, captcha);
        // The gap's position is printed to standard output as well as stored, whereas a slider
        // captcha service keeps it on the server side only.
        System.out.printf("Captcha %s: piece at xpos=%.3f%n", captcha.id, captcha.answer);
        return map("captchaOnOff", "01",
                "codeId", captcha.id,
                "originalImage", png(background),
                "slidingImage", png(piece),
                "xwidth", piece.getWidth(),
                "yheight", (float) y / CAPTCHA_H);
    }

    private BufferedImage drawBackground() {
        BufferedImage image = new BufferedImage(CAPTCHA_W, CAPTCHA_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, randomColor(120), CAPTCHA_W, CAPTCHA_H, randomColor(120)));
        g.fillRect(0, 0, CAPTCHA_W, CAPTCHA_H);
        for (int i = 0; i < 14; i++) {
            g.setColor(new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256), 110));
            int d = 20 + random.nextInt(70);
            g.fillOval(random.nextInt(CAPTCHA_W) - d / 2, random.nextInt(CAPTCHA_H) - d / 2, d, d);
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(255, 255, 255, 90));
            g.drawString(String.valueOf(letters.charAt(random.nextInt(letters.length()))),
                    20 + i * 75 + random.nextInt(20), 40 + random.nextInt(90));
        }
        g.dispose();
        return image;
    }

    /** A square with a round tab on the right, its left edge at x. */
    private static Area pieceShape(int x, int y) {
        Area area = new Area(new RoundRectangle2D.Float(x, y, PIECE, PIECE, 8, 8));
        area.add(new Area(new Ellipse2D.Float(x + PIECE - 6, y + PIECE / 2f - 9, 18, 18)));
        return area;
    }

    private Color randomColor(int base) {
        return new Color(base + random.nextInt(256 - base), base + random.nextInt(256 - base), base + random.nextInt(256 - base));
    }

    private static String png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized Object verifyCaptcha(Server.Request r) throws Server.ApiError {
        String codeId = r.required("codeId", "验证码标识");
        Captcha captcha = captchas.get(codeId);
        if (captcha == null || captcha.expires < System.currentTimeMillis()) {
            captchas.remove(codeId);
            return map("checkStatus", "00", "freshCode", "01");
        }
        float xpos;
        try {
            xpos = Float.parseFloat(r.param("xpos"));
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, "滑块位置不正确");
        }
        if (Math.abs(xpos - captcha.answer) <= CAPTCHA_TOLERANCE) {
            captchas.remove(codeId);
            String passId = randomHex(16);
            captchaPasses.put(passId, System.currentTimeMillis() + CAPTCHA_TTL_MS);
            return map("checkStatus", "01", "captchaSuccessId", passId, "freshCode", "00");
        }
        captcha.tries++;
        boolean exhausted = captcha.tries >= CAPTCHA_MAX_TRIES;
        if (exhausted) {
            captchas.remove(codeId);
        }
        return map("checkStatus", "00", "freshCode", exhausted ? "01" : "00");
    }

    Float captchaAnswer(String codeId) {
        synchronized (this) {
            Captcha captcha = captchas.get(codeId);
            return captcha == null ? null : captcha.answer;
        }
    }

    // ---- SMS ----

    private synchronized Object sendSms(Server.Request r) throws Server.ApiError {
        String areaCode = r.required("areaCode", "区号");
        String phone = r.required("phone", "手机号");
        checkPhone(areaCode, phone);
        if (captchaEnabled) {
            Long passExpires = captchaPasses.remove(r.param("captchaSuccessId"));
            if (passExpires == null || passExpires < System.currentTimeMillis()) {
                throw new Server.ApiError(400, "请先完成图形验证");
            }
        }
        SmsCode sms = issueSms(areaCode, phone);
        return map("id", sms.id, "smsId", sms.id);
    }

    /** To the signed-in user's own phone (account cancellation, certificate password). */
    private synchronized Object sendUserSms(Server.Request r) throws Server.ApiError {
        User user = requireUser(r);
        SmsCode sms = issueSms(user.areaCode, user.phone);
        return map("id", sms.id, "smsId", sms.id);
    }

    private synchronized Object sendPhoneSms(Server.Request r) throws Server.ApiError {
        String phone = r.required("phone", "手机号");
        checkPhone("86", phone);
        SmsCode sms = issueSms("86", phone);
        return map("id", sms.id, "smsId", sms.id, "status", "01", "message", "短信发送成功");
    }

    private synchronized Object validateSms(Server.Request r) throws Server.ApiError {
        SmsCode sms = smsById.get(r.param("smsId"));
        checkSms(sms, sms == null ? "" : sms.areaCode, sms == null ? "" : sms.phone, r.required("smsCode", "验证码"));
        return map("smsValidateResultId", randomHex(16), "status", "01", "message", "验证成功");
    }

    private SmsCode issueSms(String areaCode, String phone) throws Server.ApiError {
        long now = System.currentTimeMillis();
        SmsCode last = latestSmsByPhone.get(areaCode + phone);
        if (last != null && last.expires - SMS_TTL_MS + SMS_INTERVAL_MS > now) {
            throw new Server.ApiError(400, "验证码发送过于频繁，请稍后再试");
        }
        SmsCode sms = new SmsCode();
        sms.id = randomHex(16);
        sms.areaCode = areaCode;
        sms.phone = phone;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < SMS_CODE_LENGTH; i++) {
            code.append(random.nextInt(10));
        }
        sms.code = code.toString();
        sms.expires = now + SMS_TTL_MS;
        smsById.put(sms.id, sms);
        latestSmsByPhone.put(areaCode + phone, sms);
        // Nothing is sent to the phone: the code exists only in these maps and on standard output,
        // whereas an SMS gateway would deliver it to the phone as a text message.
        System.out.println("SMS code for +" + areaCode + " " + phone + ": " + sms.code);
        return sms;
    }

    /** Checks a code against the SMS sent to that phone; a right code can be used once. */
    private void checkSms(SmsCode sms, String areaCode, String phone, String code) throws Server.ApiError {
        if (sms == null || !sms.phone.equals(phone) || !sms.areaCode.equals(areaCode)) {
            throw new Server.ApiError(400, "请先获取验证码");
        }
        if (sms.expires < System.currentTimeMillis()) {
            smsById.remove(sms.id);
            throw new Server.ApiError(400, "验证码已过期，请重新获取");
        }
        if (!sms.code.equals(code)) {
            sms.tries++;
            if (sms.tries >= SMS_MAX_TRIES) {
                smsById.remove(sms.id);
                throw new Server.ApiError(400, "验证码错误次数过多，请重新获取");
            }
            throw new Server.ApiError(400, "验证码错误");
        }
        smsById.remove(sms.id);
    }

    /** For Users: sends a code to a phone and answers its id (the operator check). */
    synchronized String sendSmsTo(String areaCode, String phone) throws Server.ApiError {
        return issueSms(areaCode, phone).id;
    }

    /** For Users: checks a code against the SMS of that id sent to that phone. */
    synchronized void checkSmsCode(String smsId, String areaCode, String phone, String code) throws Server.ApiError {
        checkSms(smsById.get(smsId), areaCode, phone, code);
    }

    /** For Orgs: the account of that phone, made as its first sign-in makes it. */
    synchronized User account(String areaCode, String phone) {
        return userByPhone(areaCode, phone, true);
    }

    /** For Users: every account. */
    synchronized java.util.List<User> users() {
        return new java.util.ArrayList<>(usersById.values());
    }

    String latestSmsCode(String phone) {
        synchronized (this) {
            for (SmsCode sms : latestSmsByPhone.values()) {
                if (sms.phone.equals(phone)) {
                    return sms.code;
                }
            }
            return null;
        }
    }

    private static void checkPhone(String areaCode, String phone) throws Server.ApiError {
        if (!PublicData.AREA_CODES.containsKey(areaCode)) {
            throw new Server.ApiError(400, "不支持的国家和地区");
        }
        boolean ok = "86".equals(areaCode) ? phone.matches("1\\d{10}") : phone.matches("\\d{6,11}");
        if (!ok) {
            throw new Server.ApiError(400, "手机号格式不正确");
        }
    }

    // ---- tokens ----

    private synchronized Object token(Server.Request r) throws Server.ApiError {
        String grantType = r.param("grant_type");
        switch (grantType) {
            case "sms": {
                String areaCode = r.required("areaCode", "区号");
                String phone = r.required("phone", "手机号");
                checkSms(smsById.get(r.param("smsId")), areaCode, phone, r.required("smsCode", "验证码"));
                return tokens(userByPhone(areaCode, phone, true));
            }
            case "social":
                return socialToken(r);
            case "phone": {
                // One-click: the carrier turns the SDK's token into the SIM's number.
                String accessToken = r.required("accessToken", "accessToken");
                // The token's content is never read: any string not seen before is accepted and
                // always signs in the simPhone number, whereas a carrier's one-click service
                // resolves its own token to the number of the SIM that asked for it and refuses
                // tokens it did not issue.
                if (!usedOneClickTokens.add(accessToken)) {
                    throw new Server.ApiError(400, "一键登录凭证已失效，请重试");
                }
                return tokens(userByPhone("86", simPhone, true));
            }
            case "refresh_token": {
                Map<String, String> claims = verifyToken(r.required("refresh_token", "refresh_token"), "refresh");
                if (claims == null) {
                    throw new Server.ApiError(401, "登录已失效，请重新登录");
                }
                revokedTokenIds.add(claims.get("jti"));
                return tokens(userFromClaims(claims));
            }
            default:
                throw new Server.ApiError(400, "不支持的授权类型");
        }
    }

    /**
     * WeChat: the code names the WeChat user (the stand-in for WeChat's code-to-openid exchange).
     * operateType "00" signs in a bound account; "01" binds it to a phone checked by SMS.
     */
    private Object socialToken(Server.Request r) throws Server.ApiError {
        if (!"WECHAT_OPEN".equals(r.param("source"))) {
            throw new Server.ApiError(400, "不支持的第三方登录方式");
        }
        // The openId is derived from the code alone, so sending the same code again names the same
        // WeChat user again, whereas a WeChat authorisation code can be exchanged only once and
        // expires within minutes.
        String openId = "wx_" + r.required("code", "授权码");
        User bound = null;
        for (User user : usersById.values()) {
            if (openId.equals(user.wechatOpenId)) {
                bound = user;
            }
        }
        if ("01".equals(r.param("operateType"))) {
            String areaCode = r.required("areaCode", "区号");
            String phone = r.required("phone", "手机号");
            checkSms(smsById.get(r.param("smsId")), areaCode, phone, r.required("smsCode", "验证码"));
            User user = userByPhone(areaCode, phone, true);
            if (bound != null && bound != user) {
                throw new Server.ApiError(400, "该微信已绑定其他账号");
            }
            if (user.wechatOpenId != null && !user.wechatOpenId.equals(openId)) {
                throw new Server.ApiError(400, "该手机号已绑定其他微信");
            }
            user.wechatOpenId = openId;
            return tokens(user);
        }
        if (bound == null) {
            return map("bindingStatus", "00");
        }
        Map<String, Object> result = tokens(bound);
        result.put("bindingStatus", "01");
        return result;
    }

    private synchronized Object logout(Server.Request r) throws Server.ApiError {
        Map<String, String> claims = verifyToken(authToken(r), "access");
        if (claims == null) {
            throw new Server.ApiError(401, "登录已失效，请重新登录");
        }
        revokedTokenIds.add(claims.get("jti"));
        return map("status", "01", "message", "退出成功");
    }

    private User userByPhone(String areaCode, String phone, boolean create) {
        for (User user : usersById.values()) {
            if (user.phone.equals(phone) && user.areaCode.equals(areaCode)) {
                return user;
            }
        }
        if (!create) {
            return null;
        }
        User user = new User();
        user.userId = Long.toString(1_000_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L);
        user.areaCode = areaCode;
        user.phone = phone;
        usersById.put(user.userId, user);
        System.out.println("ztbserver new account " + user.userId + " for +" + areaCode + " " + phone);
        return user;
    }

    /** The user a token names; after a restart the account is made again from the token. */
    private User userFromClaims(Map<String, String> claims) {
        User user = usersById.get(claims.get("uid"));
        if (user == null) {
            user = userByPhone(claims.get("area"), claims.get("phone"), false);
        }
        if (user == null) {
            user = new User();
            user.userId = claims.get("uid");
            user.areaCode = claims.get("area");
            user.phone = claims.get("phone");
            usersById.put(user.userId, user);
        }
        return user;
    }

    private Map<String, Object> tokens(User user) {
        return map("access_token", signToken(user, "access", ACCESS_TTL_S),
                "refresh_token", signToken(user, "refresh", REFRESH_TTL_S),
                "token_type", "bearer",
                "expires_in", ACCESS_TTL_S,
                "user_id", user.userId,
                "account", user.phone);
    }

    synchronized User requireUser(Server.Request r) throws Server.ApiError {
        Map<String, String> claims = verifyToken(authToken(r), "access");
        if (claims == null) {
            throw new Server.ApiError(401, "登录已失效，请重新登录");
        }
        return userFromClaims(claims);
    }

    private static String authToken(Server.Request r) {
        String header = r.header("Blade-Auth");
        if (header.regionMatches(true, 0, "bearer ", 0, 7)) {
            header = header.substring(7).trim();
        }
        return header;
    }

    private String signToken(User user, String type, long ttlSeconds) {
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = b64(Server.toJson(map(
                "typ", type,
                "uid", user.userId,
                "phone", user.phone,
                "area", user.areaCode,
                "jti", randomHex(12),
                "exp", System.currentTimeMillis() / 1000 + ttlSeconds)));
        return header + "." + payload + "." + hmac(header + "." + payload);
    }

    /** The token's claims if it is signed by us, of that type, unexpired and not revoked. */
    private Map<String, String> verifyToken(String token, String type) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !hmac(parts[0] + "." + parts[1]).equals(parts[2])) {
            return null;
        }
        String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        Map<String, String> claims = new HashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\":\"?([^\",}]*)\"?").matcher(json);
        while (m.find()) {
            claims.put(m.group(1), m.group(2));
        }
        if (!type.equals(claims.get("typ")) || revokedTokenIds.contains(claims.get("jti"))
                || Long.parseLong(claims.getOrDefault("exp", "0")) < System.currentTimeMillis() / 1000) {
            return null;
        }
        return claims;
    }

    private String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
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

    // ---- user info ----

    private static Map<String, Object> userInfo(User user) {
        return map("userId", user.userId,
                "areaCode", user.areaCode,
                "phone", user.phone,
                "realName", user.realName,
                "idNumber", user.idNumber,
                "identityType", user.identityType,
                "regionCode", user.regionCode,
                "email", user.email,
                "headPortrait", user.headPortrait,
                "certificationStatus", user.certificationStatus,
                "certificationType", "",
                "idCardExpireDate", "",
                "idCardStatus", "",
                "auditStatus", "",
                "auditOpinion", "",
                "isHavePinCode", "00");
    }
}
