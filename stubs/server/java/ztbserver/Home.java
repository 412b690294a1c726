package ztbserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static ztbserver.Server.map;

/**
 * The home screen's data: each user's messages (kept per user with their read state), the
 * notice (latest message and unread count), the festival skin, the app centre and the app's
 * published versions.
 *
 * <p>A new user's message box starts with the messages the platform sends on sign-up. Versions:
 * 2.0.0 (the app's own) is published; {@code -Dztbserver.release=2.0.1:01,2.1.0} publishes more
 * (version, and optionally its isMandatory: 00 prompt, 01 forced, 02 only on a manual check).
 * {@code -Dztbserver.skin=grey} starts a grey-skin campaign (mourning day) that runs for a day.
 * The platform's console sends a message to an account through {@code ztb-manager/message/sendMessage}.
 */
class Home {

    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final String APP_VERSION = "2.0.0";

    /** One message in a user's box. */
    static class Message {
        String msgId;
        String userId;
        String msgTitle;
        String msgContent;
        String msgType;
        String noticeType = "00";
        String jumpType;
        String orgId = "";
        String webUrl = "";
        String serviceInfo = "";
        String readType = "00";
        long created;
    }

    /** One published version of the app. */
    static class Release {
        String version;
        String isMandatory;
        String contents;
    }

    private final Accounts accounts;
    private final Map<String, List<Message>> boxes = new HashMap<>();
    private final List<Release> releases = new ArrayList<>();
    private final List<Map<String, Object>> apps = new ArrayList<>();
    private final Map<String, Object> skin;
    private long nextId = 1;

    Home(Accounts accounts) {
        this.accounts = accounts;
        release(APP_VERSION, "00", "首个版本");
        for (String item : System.getProperty("ztbserver.release", "").split(",")) {
            if (!item.isBlank()) {
                String[] part = item.trim().split(":");
                release(part[0], part.length > 1 ? part[1] : "00", "1. 优化扫码签署体验\n2. 修复已知问题");
            }
        }
        long now = System.currentTimeMillis();
        boolean grey = "grey".equalsIgnoreCase(System.getProperty("ztbserver.skin", ""));
        // activityType 00 is the grey (mourning) skin; active 01 switches the campaign on.
        skin = map("activityType", "00", "active", grey ? "01" : "00",
                "startTime", format(now - 3_600_000L), "endTime", format(now + 86_400_000L));

        app("电子签约", "01", "01", "1", "/static/app/sign.html");
        app("发票查验", "01", "01", "0", "/static/app/invoice.html");
        app("证照夹", "01", "02", "0", "/static/app/license.html");
        app("企业办事", "01", "03", "0", "/static/app/org.html");
        app("招投标助手", "01", "02", "0", "/static/app/bid.html");
        // a WeChat mini program: its path is the mini program's original id
        app("公众服务小程序", "02", "01", "0", "gh_ztb0public");
    }

    void routes(Map<String, Server.Handler> routes) {
        routes.put("ztb-appserver/message/listHomeMessage", this::homeMessages);
        routes.put("ztb-appserver/message/getNoticeMessage", this::notice);
        routes.put("ztb-appserver/message/listMessage", this::listMessages);
        routes.put("ztb-appserver/message/readMessage", this::readMessage);
        routes.put("ztb-appserver/message/readAllMessage", this::readAll);
        routes.put("ztb-manager/message/sendMessage", this::send);
        routes.put("ztb-appserver/skin/getActiveSkin", r -> skin);
        routes.put("ztb-manager/serviceconfig/getServiceConfigPage", this::appPage);
        routes.put("blade-resource/appVersion/selectVersion", this::selectVersion);
        routes.put("static/page/welcome.html", r -> new Server.Raw("text/html;charset=UTF-8",
                "<html><body><h2>欢迎使用</h2><p>在这里办理数字证书、电子印章与组织事务。</p></body></html>".getBytes(StandardCharsets.UTF_8)));
        for (Release release : releases) {
            routes.put(apkPath(release.version), r -> new Server.Raw("application/vnd.android.package-archive", apk(release.version)));
        }
        for (Map<String, Object> app : apps) {
            routes.put("static/app/icon/" + app.get("id") + ".png", r -> new Server.Raw("image/png", icon((String) app.get("serviceName"))));
            String page = "<html><body><h2>" + app.get("serviceName") + "</h2></body></html>";
            routes.put(((String) app.get("servicePath")).substring(1), r -> new Server.Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8)));
        }
    }

    // ---- messages ----

    /** The user's message box, newest first; a new box gets the sign-up messages. */
    private List<Message> box(Accounts.User user, Server.Request r) {
        List<Message> box = boxes.get(user.userId);
        if (box == null) {
            box = new ArrayList<>();
            boxes.put(user.userId, box);
            long now = System.currentTimeMillis();
            add(box, user, "欢迎使用", "感谢您注册，点击查看平台能为您做什么。", "01", "999",
                    r.origin() + "/static/page/welcome.html", now - 120_000);
            if (!"01".equals(user.certificationStatus)) {
                add(box, user, "实名认证提醒", "您尚未完成实名认证，认证后即可申请数字证书和电子印章。", "01", "100", "", now - 60_000);
            }
            add(box, user, "账号安全", "您的账号已在新设备登录，如非本人操作请及时修改绑定手机号。", "02", "101", "", now);
        }
        return box;
    }

    private void add(List<Message> box, Accounts.User user, String title, String content, String msgType,
                     String jumpType, String webUrl, long created) {
        Message m = new Message();
        m.msgId = String.valueOf(nextId++);
        m.userId = user.userId;
        m.msgTitle = title;
        m.msgContent = content;
        m.msgType = msgType;
        m.jumpType = jumpType;
        m.webUrl = webUrl;
        m.created = created;
        box.add(0, m);
    }

    private synchronized Object homeMessages(Server.Request r) throws Server.ApiError {
        List<Message> box = box(accounts.requireUser(r), r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message m : box) {
            if ("00".equals(m.readType) && list.size() < 3) {
                list.add(json(m, box));
            }
        }
        return list;
    }

    /** The newest message, carrying the number of unread ones; only the count while the box is empty. */
    private synchronized Object notice(Server.Request r) throws Server.ApiError {
        List<Message> box = box(accounts.requireUser(r), r);
        return box.isEmpty() ? map("messageUnreadNum", 0) : json(box.get(0), box);
    }

    private synchronized Object listMessages(Server.Request r) throws Server.ApiError {
        List<Message> box = box(accounts.requireUser(r), r);
        int current = number(r, "current", 1);
        int size = number(r, "size", 20);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (current - 1) * size; i < box.size() && i < current * size; i++) {
            page.add(json(box.get(i), box));
        }
        return page;
    }

    private synchronized Object readMessage(Server.Request r) throws Server.ApiError {
        List<Message> box = box(accounts.requireUser(r), r);
        String msgId = r.required("msgId", "消息id");
        for (Message m : box) {
            if (m.msgId.equals(msgId)) {
                m.readType = "01";
                return map("msgId", msgId, "readType", m.readType);
            }
        }
        throw new Server.ApiError(400, "消息不存在");
    }

    private synchronized Object readAll(Server.Request r) throws Server.ApiError {
        int count = 0;
        for (Message m : box(accounts.requireUser(r), r)) {
            if (!"01".equals(m.readType)) {
                m.readType = "01";
                count++;
            }
        }
        return map("count", count);
    }

    /** The console sends one message to the account of a phone; jumpType says which page it opens. */
    private synchronized Object send(Server.Request r) throws Server.ApiError {
        String phone = r.required("phone", "手机号");
        Accounts.User user = null;
        for (Accounts.User u : accounts.users()) {
            if (u.phone.equals(phone)) {
                user = u;
            }
        }
        if (user == null) {
            throw new Server.ApiError(400, "账号不存在：" + phone);
        }
        List<Message> box = box(user, r);
        add(box, user, r.required("msgTitle", "消息标题"), r.param("msgContent"), "01",
                r.param("jumpType").isEmpty() ? "999" : r.param("jumpType"), r.param("webUrl"), System.currentTimeMillis());
        box.get(0).orgId = r.param("orgId");
        box.get(0).serviceInfo = r.param("serviceInfo");
        return map("msgId", box.get(0).msgId);
    }

    private static Map<String, Object> json(Message m, List<Message> box) {
        int unread = 0;
        for (Message each : box) {
            if ("00".equals(each.readType)) {
                unread++;
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("msgId", m.msgId);
        json.put("userId", m.userId);
        json.put("msgTitle", m.msgTitle);
        json.put("msgContent", m.msgContent);
        json.put("msgType", m.msgType);
        json.put("noticeType", m.noticeType);
        json.put("jumpType", m.jumpType);
        json.put("orgId", m.orgId);
        json.put("webUrl", m.webUrl);
        json.put("serviceInfo", m.serviceInfo);
        json.put("readType", m.readType);
        json.put("createTime", format(m.created));
        json.put("messageUnreadNum", unread);
        return json;
    }

    private static int number(Server.Request r, String name, int otherwise) throws Server.ApiError {
        String value = r.param(name);
        if (value.isEmpty()) {
            return otherwise;
        }
        try {
            int n = Integer.parseInt(value);
            if (n < 1) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, name + "参数错误");
        }
    }

    // ---- app centre ----

    /** The app centre's apps, as {@link #app} made them; lock this Home to read or change them. */
    List<Map<String, Object>> apps() {
        return apps;
    }

    void app(String name, String landingPageType, String authLevel, String newCorner, String path) {
        String id = String.valueOf(nextId++);
        Map<String, Object> icon = map("fileId", "icon" + id, "fileUrl", null, "originalFileName", id + ".png");
        apps.add(map("id", id, "appId", "app" + id, "serviceName", name, "serviceCode", "svc" + id,
                "serviceDescription", name, "landingPageType", landingPageType, "authLevel", authLevel,
                "newCorner", newCorner, "onLine", "1", "useStatus", "01", "recommend", "1", "version", "1.0.0",
                "classifyType", "01", "servicePath", path, "outServiceIcon", icon,
                "createTime", format(System.currentTimeMillis())));
    }

    /** Online apps in use, paged; links are made for the address the app reached us at. */
    private synchronized Object appPage(Server.Request r) throws Server.ApiError {
        String onLine = r.param("onLine");
        String useStatus = r.param("useStatus");
        int current = number(r, "current", 1);
        int size = number(r, "size", 20);
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> app : apps) {
            if ((onLine.isEmpty() || onLine.equals(app.get("onLine"))) && (useStatus.isEmpty() || useStatus.equals(app.get("useStatus")))) {
                Map<String, Object> copy = new LinkedHashMap<>(app);
                copy.put("serviceUrl", ("02".equals(copy.get("landingPageType")) ? "" : r.origin()) + copy.remove("servicePath"));
                Map<String, Object> icon = new LinkedHashMap<>((Map<String, Object>) app.get("outServiceIcon"));
                icon.put("fileUrl", r.origin() + "/static/app/icon/" + app.get("id") + ".png");
                copy.put("outServiceIcon", icon);
                matching.add(copy);
            }
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < matching.size() && i < current * size; i++) {
            records.add(matching.get(i));
        }
        return map("records", records, "total", matching.size(), "size", size, "current", current,
                "pages", (matching.size() + size - 1) / size);
    }

    // ---- versions ----

    private void release(String version, String isMandatory, String contents) {
        Release release = new Release();
        release.version = version;
        release.isMandatory = isMandatory;
        release.contents = contents;
        releases.add(release);
    }

    /**
     * The newest version for Android. A client older than a forced version in between must
     * update, so the answer is forced when any version newer than the client's is.
     */
    private synchronized Object selectVersion(Server.Request r) throws Server.ApiError {
        if (!"Android".equalsIgnoreCase(r.param("platform"))) {
            throw new Server.ApiError(400, "不支持的平台");
        }
        String client = r.param("version");
        Release newest = null;
        boolean forced = false;
        for (Release release : releases) {
            if (newest == null || compare(release.version, newest.version) > 0) {
                newest = release;
            }
            if (!client.isEmpty() && compare(release.version, client) > 0 && "01".equals(release.isMandatory)) {
                forced = true;
            }
        }
        return map("version", newest.version,
                "isMandatory", forced ? "01" : newest.isMandatory,
                "contents", newest.contents,
                "url", r.origin() + "/" + apkPath(newest.version));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String apkPath(String version) {
        return "static/apk/ztb-" + version + ".apk";
    }

    /** A stand-in package file: a zip whose only entry names the version. */
    private static byte[] apk(String version) {
        // Android cannot install this archive, because an installable APK must hold an
        // AndroidManifest.xml and be signed, while this zip holds only version.txt; a client that
        // follows the url from selectVersion downloads it but cannot update from it.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(version.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    static String format(long time) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date(time));
    }

    /** An app icon: a rounded square with the name's first letter. */
    static byte[] icon(String name) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0x2F6BFF));
        g.fillRoundRect(0, 0, 96, 96, 24, 24);
        g.setColor(Color.WHITE);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 44);
        g.setFont(font);
        String letter = font.canDisplayUpTo(name.substring(0, 1)) == -1 ? name.substring(0, 1) : "A";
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
