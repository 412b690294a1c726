package ztbserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: the JDK's HTTP server on 127.0.0.1, in-memory data, answers in
 * the app's envelope {code, msg, data, success}.
 *
 * <p>Start: {@code java ztbserver.Server [port]} (or {@code -Dztbserver.port=}), default 18080;
 * in-process: {@code Server.start(port)} ... {@code stop()}.
 * {@code -Dztbserver.captcha=off} (or {@link #setCaptchaEnabled}) turns the slider captcha off,
 * so an SMS is sent without it.
 */
public class Server {

    public static final int DEFAULT_PORT = 18080;

    /** A route: returns the envelope's data, or throws {@link ApiError}. */
    interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A business error: answered as {code, msg} with success false. */
    static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body that is not JSON (an image). */
    static class Raw {
        final String contentType;
        final byte[] body;

        Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: its path (without the leading slash), parameters and headers. */
    static class Request {
        final String path;
        final Map<String, String> params;
        /** The raw body (a multipart upload's parts). */
        byte[] body;
        private final HttpExchange exchange;

        Request(String path, Map<String, String> params, HttpExchange exchange) {
            this.path = path;
            this.params = params;
            this.exchange = exchange;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        String required(String name, String label) throws ApiError {
            String value = param(name);
            if (value.isEmpty()) {
                throw new ApiError(400, label + "不能为空");
            }
            return value;
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value.trim();
        }

        /** http://host:port of this server as the client reached it, for links in answers. */
        String origin() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1:" + exchange.getLocalAddress().getPort() : host);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Accounts accounts;
    private final OrgRegistry registry;
    final PublicData publicData;

    private Server(int port) throws IOException {
        accounts = new Accounts(!"off".equalsIgnoreCase(System.getProperty("ztbserver.captcha", "on")));
        publicData = new PublicData();
        accounts.routes(routes);
        publicData.routes(routes);
        new Publics(accounts).routes(routes);
        Home home = new Home(accounts); home.routes(routes); // the app centre's apps: Minis adds to them
        new Users(accounts).routes(routes); // after the routes it decorates
        Profiles profiles = new Profiles(accounts); profiles.routes(routes); // after Users: decorates the user info and dictionaries
        Orgs orgs = new Orgs(accounts); orgs.routes(routes); // organisations; the other org classes take orgs
        OrgChanges orgChanges = new OrgChanges(accounts, orgs); orgChanges.routes(routes); // info changes, licence, renewals, seal-use authorisations, approvals
        registry = new OrgRegistry(accounts, orgs);
        orgChanges.registry = registry;
        registry.routes(routes); // after Orgs: registration, joining, recovery
        new Seals(accounts, orgs).routes(routes); // after Users and Profiles: seals, signatures, legal e-signature authorisation
        Certs certs = new Certs(accounts, orgs, profiles); certs.routes(routes); // after Profiles and Orgs: certificates, purchase, PIN
        new Scans(accounts, orgs).routes(routes); // after Certs, Seals and OrgRegistry: scanning (reads their routes, notes PIN checks)
        new Minis(accounts, orgs, home, certs, orgChanges).routes(routes); // after Home, OrgChanges and Certs: mini programs, platform list, redeem codes
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ztbserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port; see {@link #port()}). While another
     * run on this machine holds the port, it waits for it, up to five minutes.
     */
    public static Server start(int port) {
        long giveUp = System.currentTimeMillis() + 300_000;
        while (true) {
            try {
                Server server = new Server(port);
                server.http.start();
                System.out.println("ztbserver listening on http://127.0.0.1:" + server.port() + "/");
                return server;
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > giveUp) {
                    throw new IllegalStateException("ztbserver cannot listen on port " + port, busy);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } catch (IOException e) {
                throw new IllegalStateException("ztbserver cannot listen on port " + port, e);
            }
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void setCaptchaEnabled(boolean enabled) {
        accounts.captchaEnabled = enabled;
    }

    /** The last SMS code sent to a phone (what the console printed), or null. For tests. */
    public String latestSmsCode(String phone) {
        return accounts.latestSmsCode(phone);
    }

    /** The next face check sees another person's face: the face service tells the server so. For the start's steps. */
    public void faceOfAnotherPerson() {
        accounts.anotherFaceNext = true;
    }

    /** The micro-payment paid into that bank account and not verified yet. For the start's steps. */
    public String paymentAmount(String bankCard) {
        return registry.paymentAmount(bankCard);
    }

    /** The electronic business licence holder authorises the waiting eID session. For the start's steps. */
    public Object licenceHolderAuthorises(String code, String companyName) throws ApiError {
        return registry.licenceHolderAuthorises(code, companyName);
    }

    /** Where a captcha's piece fits, as the fraction of the width the app sends. For tests. */
    public Float captchaAnswer(String codeId) {
        return accounts.captchaAnswer(codeId);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("ztbserver.port", DEFAULT_PORT);
        start(port);
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                log(exchange, path, 404);
                send(exchange, 404, "application/json;charset=UTF-8", envelope(404, "接口不存在：" + path, null));
                return;
            }
            Object data;
            try {
                Request request = new Request(path, params, exchange);
                request.body = body;
                data = handler.handle(request);
            } catch (ApiError e) {
                log(exchange, path, e.code);
                send(exchange, 200, "application/json;charset=UTF-8", envelope(e.code, e.getMessage(), null));
                return;
            }
            log(exchange, path, 200);
            if (data instanceof Raw) {
                send(exchange, 200, ((Raw) data).contentType, ((Raw) data).body);
            } else {
                send(exchange, 200, "application/json;charset=UTF-8", envelope(200, "操作成功", data));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=UTF-8", envelope(500, "服务器内部错误", null));
        } finally {
            exchange.close();
        }
    }

    private static void log(HttpExchange exchange, String path, int code) {
        System.out.println("ztbserver " + exchange.getRequestMethod() + " /" + path + " -> " + code);
    }

    private static byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("success", code == 200);
        map.put("data", data);
        map.put("msg", msg);
        return toJson(map).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** JSON of null, strings, numbers, booleans, maps and collections. */
    static String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(value, sb);
        return sb.toString();
    }

    private static void writeJson(Object value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeJson(String.valueOf(e.getKey()), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
            }
            sb.append('}');
        } else if (value instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object item : (Collection<?>) value) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeJson(item, sb);
            }
            sb.append(']');
        } else {
            String s = value.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        }
    }

    /** An ordered map from key, value pairs. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
