/*
 * Keeps the Me tab's data in memory: profile ID-card fields, uploaded app logs, feedback, paid
 * orders with their invoices, and each user's saved invoice titles, all answered through handlers
 * that routes() puts into the shared route map. decorate() wraps the handler already registered
 * under a path, capturing it when routes() runs, so getUserInfo, getUserCertificationStatus and
 * the dictionary route must be registered before this, or they answer 404. Orders enter only
 * through addPaidOrder; drawInvoice then attaches an Invoice to the order and indexes it by
 * number, and invoiceFile builds its PDF, OFD or XML from that Invoice on each request. Uploaded
 * file ids are checked by calling the download route's handler, and handlers that touch the shared
 * maps and lists lock on the Accounts object. The serial counter feeds both order ids and invoice
 * numbers.
 */
package ztbserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static ztbserver.Server.map;

/**
 * The Me tab's server side: profile edits (e-mail, avatar, ID validity), app log uploads, help
 * questions and hot issues, feedback, and the paid orders with their
 * electronic invoices and the user's saved invoice titles.
 *
 * <p>Orders come from a purchase ({@link #addPaidOrder}).
 */
class Profiles {

    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** Taxpayer numbers: 15, 17, 18 or 20 digits and capital letters. */
    static final Pattern TAX_NUMBER = Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{17}|[0-9A-Z]{18}|[0-9A-Z]{20})$");
    static final int FEEDBACK_MIN = 10;
    static final int FEEDBACK_MAX = 50;
    static final int FEEDBACK_MAX_PICTURES = 3;
    static final int MAX_PAGE_SIZE = 100;
    static final int MAX_TITLES = 20;

    private static final String DICTIONARY = "blade-system/dict-biz/endpoint/getDictionary";
    private static final String DOWNLOAD = "blade-resource/file/download";

    static class Profile {
        String idCardExpireDate;
        String idCardFront;
        String idCardSide;
    }

    static class AppLog {
        String id;
        String userId;
        String appType;
        String fileName;
        byte[] content;
        String uploadTime;
    }

    static class Feedback {
        String id;
        String userId;
        String content;
        List<String> fileIds;
        String createTime;
    }

    static class Order {
        String orderId;
        String orderSn;
        String userId;
        String productName;
        String payAmount;
        String caType;
        String orgId = "";
        String orgName = "";
        String createUser;
        String orderSource = "01";
        String orderSourceDesc = "APP购买";
        String platformCode = "";
        String platformName = "";
        String payMode = "01";
        String createTime;
        String paymentTime;
        /** "00" none yet, "01" issued, "02" the last one was voided and none replaces it. */
        String invoiceStatus = "00";
        Invoice invoice;
    }

    static class Invoice {
        String id;
        String invoiceNumber;
        String orderId;
        String userId;
        String amount;
        String invoiceType;
        String invoiceLine;
        String invoiceTitle;
        String taxNumber;
        String address;
        String telephoneNum;
        String bankName;
        String bankAccount;
        String email;
        String createTime;
        /** "01" valid, "02" voided (replaced by a re-issue). */
        String useStatus = "01";
    }

    static class Title {
        String id;
        String invoiceTitle;
        String taxNumber;
        String address;
        String telephoneNum;
        String bankName;
        String bankAccount;
        String invoiceType;
        String invoiceLine;
        long updated;
    }

    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    private final boolean specialInvoiceOpen;
    private final Map<String, Profile> profiles = new HashMap<>();
    private final List<AppLog> logs = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Invoice> invoicesByNumber = new HashMap<>();
    private final Map<String, List<Title>> titles = new HashMap<>();
    private final Map<String, Map<String, String>> helpPages = new LinkedHashMap<>();
    private final Map<String, List<String[]>> helpDictionaries = new LinkedHashMap<>();
    private Map<String, Server.Handler> routes;
    private long serial;

    Profiles(Accounts accounts) {
        this.accounts = accounts;
        specialInvoiceOpen = !"off".equalsIgnoreCase(System.getProperty("ztbserver.specialInvoice", "on"));
        setUpHelp();
    }

    void routes(Map<String, Server.Handler> routes) {
        this.routes = routes;
        routes.put("ztb-appserver/appUser/editUserInfo", this::editUserInfo);
        routes.put("ztb-appserver/appUser/updateUserIdCard", this::updateUserIdCard);
        decorate("ztb-appserver/appUser/getUserInfo", this::withProfile);
        decorate("ztb-appserver/appUser/getUserCertificationStatus", this::withProfile);

        routes.put("blade-resource/file/uploadAppLog", this::uploadAppLog);
        routes.put("blade-resource/file/listAppLog", this::listAppLogs);

        routes.put("blade-system/dict-biz/endpoint/getHelpQuestion", this::helpQuestions);
        decorate(DICTIONARY, this::withHelpDictionaries);
        routes.put("static/help", this::helpPage);
        routes.put("blade-resource/feedback/add", this::addFeedback);
        routes.put("blade-resource/feedback/list", this::listFeedback);

        routes.put("ztb-appserver/payment/listUserOrderForInvoice", this::listOrders);
        routes.put("ztb-appserver/invoice/invoiceDraw/drawInvoice", r -> drawInvoice(r, false));
        routes.put("ztb-appserver/invoice/invoiceDraw/reDrawInvoice", r -> drawInvoice(r, true));
        routes.put("ztb-appserver/invoice/invoiceDraw/getInvoiceDetail", this::invoiceDetail);
        routes.put("ztb-appserver/invoice/invoiceDraw/sendInvoiceEmail", this::sendInvoiceEmail);
        routes.put("static/invoice", this::invoiceFile);

        routes.put("ztb-appserver/invoiceTitle/listTitle", this::listTitles);
        routes.put("ztb-appserver/invoiceTitle/addOrEdit", this::saveTitle);
        routes.put("ztb-appserver/invoiceTitle/delete", this::deleteTitle);
        routes.put("ztb-appserver/invoiceTitle/isInvoiceLineType", r -> map("isInvoiceLine", specialInvoiceOpen ? "01" : "00"));
        routes.put("ztb-appserver/invoiceTitle/matchInvoiceTitle", this::matchTitles);
    }

    interface Decorator {
        Object handle(Server.Request r, Server.Handler next) throws Server.ApiError;
    }

    private void decorate(String path, Decorator decorator) {
        Server.Handler next = routes.get(path);
        routes.put(path, r -> {
            if (next == null) {
                throw new Server.ApiError(404, "接口不存在：" + path);
            }
            return decorator.handle(r, next);
        });
    }

    /** A paid order of a user (what a purchase leaves behind); answers its id. */
    String addPaidOrder(String userId, String userName, String productName, String amount, String caType, String orgName) {
        synchronized (accounts) {
            Order order = new Order();
            order.orderId = String.valueOf(3_000_000 + ++serial);
            order.orderSn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format("%06d", serial);
            order.userId = userId;
            order.createUser = userName;
            order.productName = productName;
            order.payAmount = amount;
            order.caType = caType;
            order.orgName = orgName == null ? "" : orgName;
            order.createTime = now();
            order.paymentTime = order.createTime;
            orders.put(order.orderId, order);
            return order.orderId;
        }
    }

    // ---- profile ----

    private Profile profile(Accounts.User user) {
        Profile profile = profiles.get(user.userId);
        if (profile == null) {
            profile = new Profile();
            profiles.put(user.userId, profile);
        }
        return profile;
    }

    private Object editUserInfo(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            String email = r.param("email");
            String headPortrait = r.param("headPortrait");
            if (email.isEmpty() && headPortrait.isEmpty()) {
                throw new Server.ApiError(400, "请填写要修改的信息");
            }
            if (!email.isEmpty()) {
                checkEmail(email);
            }
            if (!headPortrait.isEmpty()) {
                requireStoredFile(headPortrait, "头像文件不存在，请重新上传");
                user.headPortrait = r.origin() + "/" + DOWNLOAD + "?fileId=" + headPortrait;
            }
            if (!email.isEmpty()) {
                user.email = email;
            }
            return map("status", "01", "message", "修改成功");
        }
    }

    /**
     * The ID card photos (file ids) and their validity: "长期" or a yyyy-MM-dd day not yet past.
     * Empty fields stay as they are.
     */
    private Object updateUserIdCard(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            String front = r.param("idCardFront");
            String side = r.param("idCardSide");
            String expire = r.param("idCardExpireDate");
            if (front.isEmpty() && side.isEmpty() && expire.isEmpty()) {
                throw new Server.ApiError(400, "请填写要修改的信息");
            }
            if (!expire.isEmpty()) {
                checkValidity(expire);
            }
            if (!front.isEmpty()) {
                requireStoredFile(front, "证件人像面不存在，请重新上传");
            }
            if (!side.isEmpty()) {
                requireStoredFile(side, "证件国徽面不存在，请重新上传");
            }
            Profile profile = profile(user);
            if (!expire.isEmpty()) {
                profile.idCardExpireDate = expire;
            }
            if (!front.isEmpty()) {
                profile.idCardFront = front;
            }
            if (!side.isEmpty()) {
                profile.idCardSide = side;
            }
            return map("status", "01", "message", "修改成功");
        }
    }

    static void checkValidity(String expire) throws Server.ApiError {
        if ("长期".equals(expire)) {
            return;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setLenient(false);
        try {
            Date date = day.parse(expire);
            if (!expire.equals(day.format(date))) {
                throw new ParseException(expire, 0);
            }
            if (date.before(day.parse(day.format(new Date())))) {
                throw new Server.ApiError(400, "证件已过有效期");
            }
        } catch (ParseException e) {
            throw new Server.ApiError(400, "证件有效期格式不正确");
        }
    }

    private Object withProfile(Server.Request r, Server.Handler next) throws Server.ApiError {
        synchronized (accounts) {
            Object answer = next.handle(r);
            if (answer instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> info = (Map<String, Object>) answer;
                Profile profile = profile(accounts.requireUser(r));
                if (profile.idCardExpireDate != null) {
                    info.put("idCardExpireDate", profile.idCardExpireDate);
                }
                if (profile.idCardFront != null && profile.idCardSide != null) {
                    info.put("idCardStatus", "01");
                }
            }
            return answer;
        }
    }

    static void checkEmail(String email) throws Server.ApiError {
        if (email.length() > 64 || !EMAIL.matcher(email).matches()) {
            throw new Server.ApiError(400, "邮箱格式不正确");
        }
    }

    /** Asks the file store (the download route) whether a file id was uploaded. */
    private void requireStoredFile(String fileId, String missing) throws Server.ApiError {
        Server.Handler download = routes.get(DOWNLOAD);
        Map<String, String> params = new HashMap<>();
        params.put("fileId", fileId);
        try {
            if (download == null || !(download.handle(new Server.Request(DOWNLOAD, params, null)) instanceof Server.Raw)) {
                throw new Server.ApiError(400, missing);
            }
        } catch (Server.ApiError notThere) {
            throw new Server.ApiError(400, missing);
        }
    }

    // ---- app logs ----

    private Object uploadAppLog(Server.Request r) throws Server.ApiError {
        Map<String, String> fields = new HashMap<>();
        List<Object[]> files = multipart(r, fields);
        if (files.isEmpty()) {
            throw new Server.ApiError(400, "请选择要上传的日志文件");
        }
        String appType = fields.getOrDefault("appType", "");
        if (!appType.equals("android") && !appType.equals("ios")) {
            throw new Server.ApiError(400, "不支持的应用类型");
        }
        synchronized (accounts) {
            String userId = "";
            try {
                userId = accounts.requireUser(r).userId;
            } catch (Server.ApiError anonymous) {
                // A log can be sent before signing in (the sign-in screen's trouble).
            }
            for (Object[] file : files) {
                String name = (String) file[0];
                byte[] content = (byte[]) file[1];
                if (!name.endsWith(".log")) {
                    throw new Server.ApiError(400, "只能上传日志文件");
                }
                if (content.length == 0) {
                    throw new Server.ApiError(400, "日志文件为空");
                }
                AppLog log = new AppLog();
                log.id = randomHex(8);
                log.userId = userId;
                log.appType = appType;
                log.fileName = name;
                log.content = content;
                log.uploadTime = now();
                logs.add(log);
                System.out.println("ztbserver app log " + name + " (" + content.length + " bytes) from " + (userId.isEmpty() ? "anonymous" : userId));
            }
            return map("status", "01", "message", "日志上传成功");
        }
    }

    /** The signed-in user's uploaded logs, newest first (what support sees of them). */
    private Object listAppLogs(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            List<Object> list = new ArrayList<>();
            for (int i = logs.size() - 1; i >= 0; i--) {
                AppLog log = logs.get(i);
                if (log.userId.equals(user.userId)) {
                    list.add(map("id", log.id, "appType", log.appType, "fileName", log.fileName,
                            "size", log.content.length, "uploadTime", log.uploadTime,
                            "content", new String(log.content, StandardCharsets.UTF_8)));
                }
            }
            return list;
        }
    }

    // ---- help ----

    private void setUpHelp() {
        help("blade_help_person", "账号与实名",
                "如何完成实名认证？", "在“我的”页面点击“去认证”，按提示填写姓名和证件号码，再选择运营商认证或人脸识别认证即可完成。",
                "手机号停用了怎么办？", "在登录页点击“手机号已停用？找回账号”，核验身份后即可绑定新的手机号。",
                "如何修改绑定的手机号？", "进入“我的-设置-修改手机号”，验证原手机号后填写新手机号并完成短信验证。",
                "如何设置证件有效期？", "进入“我的-个人信息-证件有效期”，选择证件到期日期或“长期”后确认。");
        help("blade_help_org", "组织管理",
                "如何注册组织？", "在“组织”页面点击“创建组织”，填写组织信息并上传营业执照，完成认证后即可使用。",
                "如何邀请成员加入组织？", "组织管理员在“组织-成员管理”中点击“邀请成员”，可通过二维码、链接或通讯录邀请。",
                "如何转让主管理员？", "主管理员在“组织-组织信息”中选择“转让主管理员”，由新管理员确认后生效。");
        help("blade_help_scan", "扫码与签署",
                "扫码登录失败怎么办？", "请确认二维码未过期并在有效时间内扫描，过期后请刷新网页上的二维码重新扫描。",
                "如何扫码签署文件？", "使用首页“扫一扫”扫描签署二维码，确认签署内容后输入证书密码完成签署。",
                "扫码记录在哪里查看？", "进入“我的-扫码记录”，可按时间和类型筛选查看。");
        help("blade_help_invoice", "订单与发票",
                "如何开具发票？", "进入“我的-订单中心”，在已支付的订单上点击“开具发票”，选择或填写发票抬头后确认开具，电子发票会发送到您的邮箱。",
                "如何换开发票？", "在订单中心点击“查看发票”，在发票详情中点击“换开发票”，填写新的抬头后原发票作废并开具新发票。",
                "如何管理发票抬头？", "进入“我的-个人信息-发票抬头”，可添加、修改或删除常用的发票抬头。");
        List<String[]> hot = new ArrayList<>();
        for (String code : new String[]{"blade_help_person", "blade_help_invoice", "blade_help_scan", "blade_help_org"}) {
            for (String[] q : helpDictionaries.get(code)) {
                if (hot.size() < 8) {
                    hot.add(q);
                }
            }
        }
        helpDictionaries.put("blade_hot_issues", hot);
    }

    /** A help group: its dictionary code, name, then question and answer pairs. */
    private void help(String code, String name, String... qa) {
        List<String[]> questions = new ArrayList<>();
        for (int i = 0; i < qa.length; i += 2) {
            String id = String.valueOf(helpPages.size() + 1);
            Map<String, String> page = new HashMap<>();
            page.put("title", qa[i]);
            page.put("answer", qa[i + 1]);
            helpPages.put(id, page);
            questions.add(new String[]{id, qa[i], name});
        }
        helpDictionaries.put(code, questions);
    }

    private List<Map<String, Object>> helpEntries(Server.Request r, String code) {
        List<Map<String, Object>> list = new ArrayList<>();
        int sort = 0;
        for (String[] q : helpDictionaries.get(code)) {
            String remark = Server.toJson(map("type", "00", "url", r.origin() + "/static/help?id=" + q[0]));
            list.add(map("id", code + "_" + q[0], "parentId", "0", "code", code, "dictKey", q[0],
                    "dictValue", q[1], "remark", remark, "sort", String.valueOf(++sort), "isSealed", "0", "isDeleted", "0"));
        }
        return list;
    }

    private Object helpQuestions(Server.Request r) {
        List<Object> groups = new ArrayList<>();
        for (String code : new String[]{"blade_help_person", "blade_help_invoice", "blade_help_org", "blade_help_scan"}) {
            groups.add(map("name", helpDictionaries.get(code).get(0)[2], "dictList", helpEntries(r, code)));
        }
        return groups;
    }

    private Object withHelpDictionaries(Server.Request r, Server.Handler next) throws Server.ApiError {
        String code = r.param("code");
        return helpDictionaries.containsKey(code) ? helpEntries(r, code) : next.handle(r);
    }

    private Object helpPage(Server.Request r) throws Server.ApiError {
        Map<String, String> page = helpPages.get(r.param("id"));
        if (page == null) {
            throw new Server.ApiError(404, "页面不存在");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + page.get("title") + "</title></head><body><h3>" + page.get("title") + "</h3><p>"
                + page.get("answer") + "</p></body></html>";
        return new Server.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- feedback ----

    private Object addFeedback(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            String content = r.param("content");
            if (content.length() < FEEDBACK_MIN) {
                throw new Server.ApiError(400, "意见或建议不少于" + FEEDBACK_MIN + "个字");
            }
            if (content.length() > FEEDBACK_MAX) {
                throw new Server.ApiError(400, "意见或建议最多" + FEEDBACK_MAX + "个字");
            }
            List<String> fileIds = new ArrayList<>();
            for (String id : r.param("fileId").split(",")) {
                if (!id.trim().isEmpty()) {
                    fileIds.add(id.trim());
                }
            }
            if (fileIds.size() > FEEDBACK_MAX_PICTURES) {
                throw new Server.ApiError(400, "最多上传" + FEEDBACK_MAX_PICTURES + "张图片");
            }
            for (String id : fileIds) {
                requireStoredFile(id, "反馈图片不存在，请重新上传");
            }
            Feedback f = new Feedback();
            f.id = randomHex(8);
            f.userId = user.userId;
            f.content = content;
            f.fileIds = fileIds;
            f.createTime = now();
            feedback.add(f);
            System.out.println("ztbserver feedback from " + user.phone + ": " + content + (fileIds.isEmpty() ? "" : " " + fileIds));
            return map("status", "01", "msg", "感谢您的反馈，我们会尽快处理", "message", "感谢您的反馈，我们会尽快处理");
        }
    }

    /** The signed-in user's feedback, newest first. */
    private Object listFeedback(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            List<Object> list = new ArrayList<>();
            for (int i = feedback.size() - 1; i >= 0; i--) {
                Feedback f = feedback.get(i);
                if (f.userId.equals(user.userId)) {
                    list.add(map("id", f.id, "content", f.content, "fileId", String.join(",", f.fileIds), "createTime", f.createTime));
                }
            }
            return list;
        }
    }

    // ---- orders and invoices ----

    /** The user's paid orders, newest payment first, page current (from 1) of size. */
    private Object listOrders(Server.Request r) throws Server.ApiError {
        int current = intParam(r, "current");
        int size = intParam(r, "size");
        if (current < 1) {
            throw new Server.ApiError(400, "页码不正确");
        }
        if (size < 1 || size > MAX_PAGE_SIZE) {
            throw new Server.ApiError(400, "每页条数应在1到" + MAX_PAGE_SIZE + "之间");
        }
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            profile(user);
            List<Order> mine = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.userId.equals(user.userId)) {
                    mine.add(order);
                }
            }
            mine.sort((a, b) -> b.paymentTime.compareTo(a.paymentTime) != 0 ? b.paymentTime.compareTo(a.paymentTime)
                    : Long.compare(Long.parseLong(b.orderId), Long.parseLong(a.orderId)));
            List<Object> page = new ArrayList<>();
            for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
                page.add(orderJson(mine.get(i)));
            }
            return page;
        }
    }

    /** A money amount ("198.00"), or null when it is none. */
    private static java.math.BigDecimal amount(String text) {
        try {
            return new java.math.BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int intParam(Server.Request r, String name) throws Server.ApiError {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            throw new Server.ApiError(400, "参数" + name + "不正确");
        }
    }

    private Map<String, Object> orderJson(Order o) {
        return map("orderId", o.orderId, "orderSn", o.orderSn, "userId", o.userId, "productName", o.productName,
                "payAmount", o.payAmount, "totalAmount", o.payAmount, "caType", o.caType, "orgId", o.orgId,
                "orgName", o.orgName, "createUser", o.createUser, "orderSource", o.orderSource,
                "orderSourceDesc", o.orderSourceDesc, "platformCode", o.platformCode, "platformName", o.platformName,
                "payMode", o.payMode, "orderStatus", "01", "createTime", o.createTime, "paymentTime", o.paymentTime,
                "invoiceStatus", o.invoiceStatus, "useStatus", o.invoice == null ? "" : o.invoice.useStatus,
                "downloadUrl", "", "invoicePdfUrl", "", "priceId", "");
    }

    private Order requireOrder(Accounts.User user, String orderId) throws Server.ApiError {
        profile(user);
        Order order = orders.get(orderId);
        if (order == null || !order.userId.equals(user.userId)) {
            throw new Server.ApiError(400, "订单不存在");
        }
        return order;
    }

    /**
     * Issues the order's invoice, or (redraw) voids the issued one and issues its replacement
     * with the title given now. The invoice goes to the e-mail given.
     */
    private Object drawInvoice(Server.Request r, boolean redraw) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            Order order = requireOrder(user, r.required("orderId", "订单号"));
            java.math.BigDecimal paid = amount(order.payAmount);
            if (paid == null || paid.signum() == 0) {
                throw new Server.ApiError(400, "该订单无需开具发票");
            }
            if (redraw && !"01".equals(order.invoiceStatus)) {
                throw new Server.ApiError(400, "该订单尚未开具发票，无法换开");
            }
            if (!redraw && "01".equals(order.invoiceStatus)) {
                throw new Server.ApiError(400, "该订单已开具发票，如需修改请换开发票");
            }
            java.math.BigDecimal amount = amount(r.param("invoiceAmount"));
            if (amount == null) {
                throw new Server.ApiError(400, "发票金额不正确");
            }
            if (amount.compareTo(paid) != 0) {
                throw new Server.ApiError(400, "发票金额与订单实付金额不一致");
            }
            Title title = title(r.param("invoiceTitle"), r.param("taxNumber").toUpperCase(Locale.ROOT), r.param("address"),
                    r.param("telephoneNum"), r.param("bankName"), r.param("bankAccount"), r.param("invoiceType"),
                    r.param("invoiceLine"));
            String email = r.param("email");
            if (email.isEmpty()) {
                throw new Server.ApiError(400, "请填写接收发票的邮箱");
            }
            checkEmail(email);

            Invoice invoice = new Invoice();
            invoice.id = randomHex(8);
            invoice.invoiceNumber = new SimpleDateFormat("yy", Locale.ROOT).format(new Date())
                    + String.format("%018d", 440_000_000_000_000_000L + 1000L * ++serial + random.nextInt(1000));
            invoice.orderId = order.orderId;
            invoice.userId = user.userId;
            invoice.amount = order.payAmount;
            invoice.invoiceType = title.invoiceType;
            invoice.invoiceLine = title.invoiceLine;
            invoice.invoiceTitle = title.invoiceTitle;
            invoice.taxNumber = title.taxNumber;
            invoice.address = title.address;
            invoice.telephoneNum = title.telephoneNum;
            invoice.bankName = title.bankName;
            invoice.bankAccount = title.bankAccount;
            invoice.email = email;
            invoice.createTime = now();
            if (redraw) {
                order.invoice.useStatus = "02";
                System.out.println("ztbserver invoice " + order.invoice.invoiceNumber + " voided (re-issued)");
            }
            invoicesByNumber.put(invoice.invoiceNumber, invoice);
            order.invoice = invoice;
            order.invoiceStatus = "01";
            System.out.println("ztbserver invoice " + invoice.invoiceNumber + " issued to \"" + invoice.invoiceTitle
                    + "\" for order " + order.orderSn + ", mailed to " + email);
            return map("status", "01", "message", redraw ? "发票换开成功，新发票将发送至您的邮箱" : "发票开具成功，将发送至您的邮箱");
        }
    }

    private Object invoiceDetail(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            Order order = requireOrder(user, r.required("orderId", "订单号"));
            if (order.invoice == null) {
                throw new Server.ApiError(400, "该订单暂未开具发票");
            }
            Invoice i = order.invoice;
            String file = r.origin() + "/static/invoice?file=" + i.invoiceNumber;
            return map("id", i.id, "invoiceNumber", i.invoiceNumber, "invoiceTitle", i.invoiceTitle,
                    "taxNumber", i.taxNumber, "invoiceAmount", i.amount, "createTime", i.createTime,
                    "orderId", order.orderId, "orderSn", order.orderSn, "userId", i.userId, "useStatus", i.useStatus,
                    "downloadUrl", file + ".pdf", "ofdUrl", file + ".ofd", "xmlUrl", file + ".xml");
        }
    }

    /** Mails the order's invoice again, as a pdf, ofd or xml file ("invoice", "invoice_ofd", "invoice_xml"). */
    private Object sendInvoiceEmail(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            String email = r.required("email", "邮箱");
            checkEmail(email);
            Order order = requireOrder(user, r.required("orderId", "订单号"));
            if (order.invoice == null || !"01".equals(order.invoice.useStatus)) {
                throw new Server.ApiError(400, "该订单暂无可发送的发票");
            }
            String type = r.param("fileType");
            String ext = "invoice".equals(type) ? "pdf" : "invoice_ofd".equals(type) ? "ofd" : "invoice_xml".equals(type) ? "xml" : null;
            if (ext == null) {
                throw new Server.ApiError(400, "不支持的发票文件类型");
            }
            System.out.println("ztbserver mail to " + email + ": 电子发票 " + order.invoice.invoiceNumber + "." + ext);
            return map("status", "01", "message", "发送成功");
        }
    }

    /** An invoice's file: ?file=NUMBER.pdf, .ofd or .xml. */
    private Object invoiceFile(Server.Request r) throws Server.ApiError {
        String file = r.param("file");
        int dot = file.lastIndexOf('.');
        Invoice invoice;
        synchronized (accounts) {
            invoice = dot < 0 ? null : invoicesByNumber.get(file.substring(0, dot));
        }
        if (invoice == null) {
            throw new Server.ApiError(404, "发票不存在");
        }
        switch (file.substring(dot + 1)) {
            case "pdf":
                return new Server.Raw("application/pdf", InvoiceFiles.pdf(lines(invoice)));
            case "ofd":
                return new Server.Raw("application/ofd", InvoiceFiles.ofd(lines(invoice)));
            case "xml":
                return new Server.Raw("application/xml;charset=UTF-8", InvoiceFiles.xml(invoice));
            default:
                throw new Server.ApiError(404, "发票不存在");
        }
    }

    private static List<String> lines(Invoice i) {
        List<String> lines = new ArrayList<>();
        lines.add(("b".equals(i.invoiceLine) ? "电子发票（增值税专用发票）" : "电子发票（普通发票）") + ("02".equals(i.useStatus) ? "  已作废" : ""));
        lines.add("发票号码：" + i.invoiceNumber);
        lines.add("开票日期：" + i.createTime);
        lines.add("购买方名称：" + i.invoiceTitle);
        if (!i.taxNumber.isEmpty()) {
            lines.add("纳税人识别号：" + i.taxNumber);
        }
        lines.add("项目名称：*信息技术服务*数字证书服务");
        lines.add("价税合计：￥" + i.amount);
        return lines;
    }

    // ---- invoice titles ----

    /** Checks a title's fields by its type (00 personal, 01 unit) and line (p ordinary, b special). */
    private Title title(String name, String taxNumber, String address, String phone, String bankName,
                        String bankAccount, String type, String line) throws Server.ApiError {
        if (!"p".equals(line) && !"b".equals(line)) {
            throw new Server.ApiError(400, "发票种类不正确");
        }
        if (!"00".equals(type) && !"01".equals(type)) {
            throw new Server.ApiError(400, "抬头类型不正确");
        }
        if (name.isEmpty()) {
            throw new Server.ApiError(400, "请填写抬头名称");
        }
        if (name.length() > 100) {
            throw new Server.ApiError(400, "抬头名称过长");
        }
        Title t = new Title();
        t.invoiceTitle = name;
        t.invoiceType = type;
        t.invoiceLine = line;
        if ("00".equals(type)) {
            if ("b".equals(line)) {
                throw new Server.ApiError(400, "增值税专用发票仅支持单位抬头");
            }
            if (name.contains("公司")) {
                throw new Server.ApiError(400, "如需开具单位发票，请选择单位类型");
            }
            t.taxNumber = t.address = t.telephoneNum = t.bankName = t.bankAccount = "";
            return t;
        }
        if (taxNumber.isEmpty()) {
            throw new Server.ApiError(400, "请填写单位税号");
        }
        if (!TAX_NUMBER.matcher(taxNumber).matches()) {
            throw new Server.ApiError(400, "单位税号格式不正确");
        }
        if ("b".equals(line)) {
            if (!specialInvoiceOpen) {
                throw new Server.ApiError(400, "增值税专用发票暂不可用");
            }
            if (address.isEmpty() || phone.isEmpty() || bankName.isEmpty() || bankAccount.isEmpty()) {
                throw new Server.ApiError(400, "增值税专用发票需填写注册地址、注册电话、开户银行和银行账号");
            }
        }
        if (!bankAccount.isEmpty() && !bankAccount.matches("\\d{6,30}")) {
            throw new Server.ApiError(400, "银行账号格式不正确");
        }
        t.taxNumber = taxNumber;
        t.address = address;
        t.telephoneNum = phone;
        t.bankName = bankName;
        t.bankAccount = bankAccount;
        return t;
    }

    private List<Title> titlesOf(Accounts.User user) {
        return titles.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    private static Map<String, Object> titleJson(Title t) {
        return map("id", t.id, "invoiceTitle", t.invoiceTitle, "taxNumber", t.taxNumber, "address", t.address,
                "telephoneNum", t.telephoneNum, "bankName", t.bankName, "bankAccount", t.bankAccount,
                "invoiceType", t.invoiceType, "invoiceLine", t.invoiceLine, "email", "", "receivePhone", "");
    }

    /** The user's titles, last changed first; invoiceLine "p" or "b" keeps only that line. */
    private Object listTitles(Server.Request r) throws Server.ApiError {
        String line = r.param("invoiceLine");
        synchronized (accounts) {
            List<Title> mine = new ArrayList<>(titlesOf(accounts.requireUser(r)));
            mine.sort((a, b) -> Long.compare(b.updated, a.updated));
            List<Object> list = new ArrayList<>();
            for (Title t : mine) {
                if (line.isEmpty() || line.equals(t.invoiceLine)) {
                    list.add(titleJson(t));
                }
            }
            return list;
        }
    }

    private Object saveTitle(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            Accounts.User user = accounts.requireUser(r);
            Title checked = title(r.param("invoiceTitle"), r.param("taxNumber").toUpperCase(Locale.ROOT), r.param("address"),
                    r.param("telephoneNum"), r.param("bankName"), r.param("bankAccount"), r.param("invoiceType"),
                    r.param("invoiceLine"));
            List<Title> mine = titlesOf(user);
            String id = r.param("id");
            Title target = null;
            if (!id.isEmpty()) {
                for (Title t : mine) {
                    if (t.id.equals(id)) {
                        target = t;
                    }
                }
                if (target == null) {
                    throw new Server.ApiError(400, "发票抬头不存在");
                }
            } else if (mine.size() >= MAX_TITLES) {
                throw new Server.ApiError(400, "最多保存" + MAX_TITLES + "个发票抬头");
            }
            for (Title t : mine) {
                if (t != target && t.invoiceTitle.equals(checked.invoiceTitle) && t.invoiceType.equals(checked.invoiceType)
                        && t.invoiceLine.equals(checked.invoiceLine)) {
                    throw new Server.ApiError(400, "该发票抬头已存在");
                }
            }
            if (target == null) {
                target = checked;
                target.id = randomHex(8);
                mine.add(target);
            } else {
                target.invoiceTitle = checked.invoiceTitle;
                target.taxNumber = checked.taxNumber;
                target.address = checked.address;
                target.telephoneNum = checked.telephoneNum;
                target.bankName = checked.bankName;
                target.bankAccount = checked.bankAccount;
                target.invoiceType = checked.invoiceType;
                target.invoiceLine = checked.invoiceLine;
            }
            target.updated = System.nanoTime();
            return map("status", "01", "message", "保存成功", "id", target.id);
        }
    }

    private Object deleteTitle(Server.Request r) throws Server.ApiError {
        synchronized (accounts) {
            String id = r.required("invoiceId", "发票抬头");
            List<Title> mine = titlesOf(accounts.requireUser(r));
            if (!mine.removeIf(t -> t.id.equals(id))) {
                throw new Server.ApiError(400, "发票抬头不存在");
            }
            return map("status", "01", "message", "删除成功");
        }
    }

    /** The user's saved titles whose name contains the typed text. */
    private Object matchTitles(Server.Request r) throws Server.ApiError {
        String text = r.param("invoiceTitle");
        synchronized (accounts) {
            List<Object> list = new ArrayList<>();
            if (!text.isEmpty()) {
                for (Title t : titlesOf(accounts.requireUser(r))) {
                    if (t.invoiceTitle.contains(text) && "01".equals(t.invoiceType)) {
                        list.add(titleJson(t));
                    }
                }
            }
            return list;
        }
    }

    // ---- helpers ----

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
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

    /** A multipart body: text parts into fields, file parts answered as {name, bytes}. */
    private static List<Object[]> multipart(Server.Request r, Map<String, String> fields) throws Server.ApiError {
        String type = r.header("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.toLowerCase(Locale.ROOT).startsWith("multipart/") || !b.find() || r.body == null) {
            throw new Server.ApiError(400, "请选择要上传的文件");
        }
        byte[] body = r.body;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Object[]> files = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                files.add(new Object[]{URLDecoder.decode(filename.group(1).replace("+", "%2B"), StandardCharsets.UTF_8), content});
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return files;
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

    /** The invoice files: a one-page PDF (Adobe's STSong CJK font), an OFD package, an XML record. */
    static class InvoiceFiles {

        static byte[] pdf(List<String> lines) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
            for (String line : lines) {
                text.append('<');
                for (char c : line.toCharArray()) {
                    text.append(String.format("%04X", (int) c));
                }
                text.append("> Tj T*\n");
            }
            text.append("ET");
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                    "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                    "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                    "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                    "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.length; i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) {
                pdf.append(String.format("%010d 00000 n \n", offset));
            }
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        static byte[] ofd(List<String> lines) {
            StringBuilder content = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<ofd:Page xmlns:ofd=\"http://www.ofdspec.org/2016\"><ofd:Content><ofd:Layer ID=\"2\">\n");
            int y = 20;
            int id = 10;
            for (String line : lines) {
                content.append("<ofd:TextObject ID=\"").append(id++).append("\" Boundary=\"10 ").append(y)
                        .append(" 190 8\" Font=\"3\" Size=\"5\"><ofd:TextCode X=\"0\" Y=\"5\">")
                        .append(escape(line)).append("</ofd:TextCode></ofd:TextObject>\n");
                y += 10;
            }
            content.append("</ofd:Layer></ofd:Content></ofd:Page>\n");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out, StandardCharsets.UTF_8)) {
                entry(zip, "OFD.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ofd:OFD xmlns:ofd=\"http://www.ofdspec.org/2016\" Version=\"1.0\" DocType=\"OFD\">"
                        + "<ofd:DocBody><ofd:DocInfo><ofd:DocID>" + Integer.toHexString(lines.hashCode()) + "</ofd:DocID></ofd:DocInfo>"
                        + "<ofd:DocRoot>Doc_0/Document.xml</ofd:DocRoot></ofd:DocBody></ofd:OFD>\n");
                entry(zip, "Doc_0/Document.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ofd:Document xmlns:ofd=\"http://www.ofdspec.org/2016\">"
                        + "<ofd:CommonData><ofd:MaxUnitID>" + id + "</ofd:MaxUnitID><ofd:PageArea><ofd:PhysicalBox>0 0 210 140</ofd:PhysicalBox></ofd:PageArea>"
                        + "<ofd:PublicRes>PublicRes.xml</ofd:PublicRes></ofd:CommonData>"
                        + "<ofd:Pages><ofd:Page ID=\"1\" BaseLoc=\"Pages/Page_0/Content.xml\"/></ofd:Pages></ofd:Document>\n");
                entry(zip, "Doc_0/PublicRes.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ofd:Res xmlns:ofd=\"http://www.ofdspec.org/2016\" BaseLoc=\"Res\">"
                        + "<ofd:Fonts><ofd:Font ID=\"3\" FontName=\"宋体\" FamilyName=\"宋体\"/></ofd:Fonts></ofd:Res>\n");
                entry(zip, "Doc_0/Pages/Page_0/Content.xml", content.toString());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }

        private static void entry(ZipOutputStream zip, String name, String text) throws IOException {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }

        static byte[] xml(Invoice i) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<EInvoice>\n"
                    + "  <InvoiceNumber>" + i.invoiceNumber + "</InvoiceNumber>\n"
                    + "  <IssueTime>" + i.createTime + "</IssueTime>\n"
                    + "  <InvoiceKind>" + ("b".equals(i.invoiceLine) ? "增值税专用发票" : "普通发票") + "</InvoiceKind>\n"
                    + "  <Status>" + ("01".equals(i.useStatus) ? "正常" : "已作废") + "</Status>\n"
                    + "  <Buyer>\n    <Name>" + escape(i.invoiceTitle) + "</Name>\n    <TaxNumber>" + escape(i.taxNumber) + "</TaxNumber>\n"
                    + "    <Address>" + escape(i.address) + "</Address>\n    <Telephone>" + escape(i.telephoneNum) + "</Telephone>\n"
                    + "    <Bank>" + escape(i.bankName) + "</Bank>\n    <BankAccount>" + escape(i.bankAccount) + "</BankAccount>\n  </Buyer>\n"
                    + "  <Item>*信息技术服务*数字证书服务</Item>\n"
                    + "  <TotalAmount>" + i.amount + "</TotalAmount>\n</EInvoice>\n";
            return xml.getBytes(StandardCharsets.UTF_8);
        }

        private static String escape(String s) {
            return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }
}
