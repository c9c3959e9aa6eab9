/*
 * 后台服务替身：代替 rest/utils/JayServerApi 背后无法取得的服务器。在本机回环地址上运行的一个小型
 * 可用实现（com.sun.net.httpserver），按 JayServerApi 声明的路径接收 POST（表单字段 params 中的 JSON，
 * 或 multipart），以 JsonEntity 的 {code, msg, data} 作答。状态只保存在内存中；演唱会、测试题和当前
 * 版本从旁边的 backend-data.json 读取。本文件：服务器、请求解析、账号、用户、地址、消息、反馈、版本；
 * JayShop.java：演唱会、歌手、问答、粉丝测试、订单。
 */
package jaybackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * All state lives in static fields shared by every request, so start must run before serve can
 * answer anything. Each route, and each static helper that tests call, is static synchronized on
 * this class, so requests and helpers run one at a time.
 */
public class JayBackend {

    /**
     * With HTML escaping off, characters such as <, > and = stay literal in the JSON, so HTML in
     * message content reaches the app unchanged.
     */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Req.string tries these keys in order, so a request may send the number as either "phone" or
     * "identify".
     */
    static final String[] PHONE_KEYS = {"phone", "identify"};   // 登录用 identify
    /**
     * Keys are request paths with the "/api/app/" prefix and the ".action" suffix removed. For
     * example, "/api/app/account/login.action" is found under "account/login".
     */
    static final Map<String, Handler> ROUTES = new HashMap<>();

    private static HttpServer server;
    static String baseUrl;      // http://127.0.0.1:port/
    static JsonObject data;     // backend-data.json，时间已换算
    static File fileDir;        // 上传的头像，首次上传时建立
    /**
     * Ids from every prefix share this counter. It is pre-incremented, so the first id handed out
     * ends in 1001. start does not reset it.
     */
    static int seq = 1000;

    // 运行期状态
    static final Map<String, User> usersByPhone = new HashMap<>();
    /**
     * Both maps hold the same User objects, and register is the only place that adds to them.
     */
    static final Map<String, User> usersById = new HashMap<>();
    /**
     * A newer code for the same phone replaces the older one. A successful check removes it.
     */
    static final Map<String, String> codes = new HashMap<>();    // 手机号 -> 验证码
    static final Map<String, String> tokens = new HashMap<>();   // verificationToken -> 手机号

    /**
     * Whatever handle returns becomes the "data" member of a code-0 reply. To reject a request, a
     * handler throws Fail instead.
     */
    interface Handler {
        Object handle(Req r);
    }

    /** 非 0 的应答；code 2 时带上已有订单。 */
    static final class Fail extends RuntimeException {
        /**
         * Codes used in this file are 1 (fail), -1 (session invalid) and 404 (unknown route).
         * serve copies the code into the JSON body, while the HTTP status stays 200.
         */
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw fail(...)".
     */
    static Fail fail(String msg) {
        return new Fail(1, msg, null);
    }

    static final class User {
        /**
         * token is null until the first login, and again after logout or a password reset.
         * Req.user rejects a null token.
         */
        String userId, password, token;
        final JsonObject info = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> news = new ArrayList<>();
        final Set<String> deletedNews = new HashSet<>();
        final Set<String> joined = new HashSet<>();
        final Map<String, JsonObject> tests = new HashMap<>();   // concertId -> 测试记录
        final Map<String, Long> testStarted = new HashMap<>();   // concertId -> 取题时刻
    }

    /** 一次请求：表单字段、params 中的 JSON、multipart 的文件。 */
    static final class Req {
        final Map<String, String> form = new HashMap<>();
        /**
         * Starts as an empty object, so string() gives null rather than failing when a request has
         * no params field.
         */
        JsonObject params = new JsonObject();
        /**
         * Only one file is kept. If a multipart body holds several file parts, the last one wins.
         */
        byte[] file;
        String fileName;

        /**
         * Returns the first listed key whose value is present and not JSON null. Primitives come
         * back as their text and objects or arrays as JSON text: {"kind":0} gives "0", and
         * {"a":[1]} gives "[1]" for key "a".
         */
        String string(String... keys) {
            for (String k : keys) {
                JsonElement e = params.get(k);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return null;
        }

        /**
         * A whitespace-only value counts as empty. The message is the label followed by "cannot be
         * empty", and the value returned is trimmed.
         */
        String need(String what, String... keys) {
            String v = string(keys);
            if (v == null || v.trim().isEmpty()) {
                throw fail(what + "不能为空");
            }
            return v.trim();
        }

        /**
         * Parsing goes through double, so "3.9" gives 3, "1e3" gives 1000, and text that is
         * missing, empty or not a number gives def.
         */
        long longValue(long def, String... keys) {
            String v = string(keys);
            try {
                return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /**
         * Values outside the int range keep only the low 32 bits of the long.
         */
        int intValue(int def, String... keys) {
            return (int) longValue(def, keys);
        }

        /** 需要登录的接口：userId/userToken 无效时答 -1。 */
        User user() {
            // A missing userId looks up null and finds no user. Together with the token check,
            // this makes any absent or mismatched credential answer -1.
            User u = usersById.get(string("userId"));
            if (u == null || u.token == null || !u.token.equals(string("userToken"))) {
                throw new Fail(-1, "登录已失效，请重新登录", null);
            }
            return u;
        }

        /**
         * For routes that also work without logging in: an invalid session yields null instead of
         * a -1 reply.
         */
        User userOrNull() {
            try {
                return user();
            } catch (Fail f) {
                return null;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        // The port defaults to 8088. A first argument that is not an integer stops startup with
        // NumberFormatException.
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        Runtime.getRuntime().addShutdownHook(new Thread(JayBackend::stop));   // 退出时删掉上传的文件
        System.out.println("[JayBackend] 已启动: " + baseUrl);
    }

    public static synchronized void start(int port) throws IOException {
        // Stopping first lets start be called again to restart: the old server is closed and
        // earlier uploads are deleted before the new state is built.
        stop();
        // baseUrl must be set before loadData, which substitutes it for {base} in the data file.
        baseUrl = "http://127.0.0.1:" + port + "/";
        data = loadData();
        usersByPhone.clear();
        usersById.clear();
        codes.clear();
        tokens.clear();
        ROUTES.clear();
        accounts();
        // Both route groups are registered before the server starts accepting requests.
        JayShop.routes();
        // Only the loopback interface is bound, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", JayBackend::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            // A delay of 0 stops at once, without waiting for exchanges still in progress.
            server.stop(0);
            server = null;
        }
        if (fileDir != null) {
            // Uploads are written straight into this directory with no subfolders, so deleting its
            // files empties it before the directory itself is removed.
            for (File f : fileDir.listFiles()) {
                f.delete();
            }
            fileDir.delete();
            fileDir = null;
        }
    }

    /** 测试用：某手机号最近一次生成、尚未校验的验证码。 */
    public static synchronized String verificationCode(String phone) {
        // Gives null if no code was sent or the last one has already been checked successfully.
        return codes.get(phone);
    }

    /** 测试用：支付在设备上的支付替身完成（它答未支付），只有测试自己可以把订单设为已支付。 */
    public static synchronized boolean setPaid(String orderId) {
        for (User u : usersById.values()) {
            for (JsonObject o : u.orders) {
                // Only an unpaid order (status 0) changes. An order that is already paid, or an
                // unknown id, returns false, and the search stops at the first match.
                if (o.get("orderId").getAsString().equals(orderId) && o.get("orderStatus").getAsInt() == 0) {
                    o.addProperty("orderStatus", 1);
                    return true;
                }
            }
        }
        return false;
    }

    /** 测试用：一场演唱会的购票流程（定金、测试、购票、寄票）时间都提前 hours 小时，如同这些时间已过去。 */
    public static synchronized void passHours(String concertId, long hours) {
        for (JsonElement e : data.getAsJsonArray("concerts")) {
            if (e.getAsJsonObject().get("concertId").getAsString().equals(concertId)) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().getAsJsonObject("buyTicket").entrySet()) {
                    // Only the direct members of buyTicket are shifted. By now they are
                    // millisecond timestamps, so passing 2 hours subtracts 7,200,000 from each. An
                    // unknown concertId changes nothing.
                    if (en.getKey().endsWith("Time")) {
                        en.setValue(GSON.toJsonTree(en.getValue().getAsLong() - hours * 3600000L));
                    }
                }
            }
        }
    }

    static JsonObject loadData() throws IOException {
        // The data file is a resource in this class's package, read as UTF-8.
        String text = new String(readAll(JayBackend.class.getResourceAsStream("backend-data.json")), StandardCharsets.UTF_8);
        // Each {base} becomes this server's address, so image and page links in the data point
        // back at serveFile.
        JsonObject d = new JsonParser().parse(text.replace("{base}", baseUrl)).getAsJsonObject();
        shiftTimes(d, System.currentTimeMillis());
        return d;
    }

    /** 数据文件中 ...Time（maxTime 是秒数，除外）与 timestamp 字段是相对服务启动时刻的小时数，换算成毫秒时间戳。 */
    static void shiftTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                shiftTimes(c, now);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if ((en.getKey().endsWith("Time") && !en.getKey().equals("maxTime") || en.getKey().equals("timestamp"))
                        && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    // Hours become milliseconds from now. At now = N, a value of 24 becomes N +
                    // 86,400,000 and -1.5 becomes N - 5,400,000. A matching key whose value is not
                    // a number is left alone.
                    en.setValue(GSON.toJsonTree(now + (long) (v.getAsDouble() * 3600000L)));
                } else {
                    // The walk continues into nested objects and arrays. Primitive values that do
                    // not match fall through to this call and are ignored.
                    shiftTimes(v, now);
                }
            }
        }
    }

    static synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            // The body is always read in full, including for file requests that do not use it.
            byte[] body = readAll(ex.getRequestBody());
            // File paths skip form parsing and the JSON envelope entirely.
            if (path.startsWith("/files/") || path.startsWith("/download/") || path.startsWith("/img/") || path.equals("/share")) {
                serveFile(ex, path);
                return;
            }
            // Bad params JSON throws IllegalArgumentException here. The outer catch turns that
            // into the HTTP 500 reply.
            Req r = parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
            String name = path.replaceFirst("^/api/app/", "").replaceFirst("\\.action$", "");
            Handler handler = ROUTES.get(name);
            JsonObject out = new JsonObject();
            try {
                if (handler == null) {
                    throw new Fail(404, "接口不存在", null);
                }
                // Gson serializes the handler's result, so a handler may return a JsonObject, a
                // list or null.
                out.add("data", GSON.toJsonTree(handler.handle(r)));
                out.addProperty("code", 0);
                out.addProperty("msg", "成功");
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("msg", f.getMessage());
                if (f.data != null) {
                    out.add("data", GSON.toJsonTree(f.data));
                }
            }
            // The log shows params as JSON when that field was sent, and the raw form map
            // otherwise, cut to 160 characters.
            String req = r.form.containsKey("params") ? r.params.toString() : r.form.toString();
            System.out.println("[JayBackend] " + name + " " + (req.length() > 160 ? req.substring(0, 160) + "…" : req)
                    + (r.file != null ? " +文件 " + r.file.length + "B" : "") + " -> " + out.get("code") + " " + out.get("msg").getAsString());
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", "{\"code\":500,\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 上传的文件、更新包（按当前版本生成的小文件）、分享页和纯色占位图（/img/RRGGBB.png）。 */
    static void serveFile(HttpExchange ex, String path) throws IOException {
        // Only the last path segment is used, so "/files/x/a.jpg" looks up "a.jpg" in the upload
        // directory.
        String name = path.substring(path.lastIndexOf('/') + 1);
        File f = new File(fileDir, name);
        if (path.startsWith("/files/") && fileDir != null && f.isFile() && !name.startsWith(".")) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else if (path.startsWith("/download/") && name.equals(version().get("fileName").getAsString())) {
            send(ex, 200, "application/vnd.android.package-archive",
                    ("Jay " + version().get("name").getAsString() + " 更新包（替身）\n").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/share")) {
            send(ex, 200, "text/html;charset=utf-8", "<h3>歌迷会</h3><p>巡演官网（替身）</p>".getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
            BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
            // The six hex digits are the colour: "/img/ff0000.png" gives a 64×36 image filled with
            // pure red.
            int rgb = Integer.parseInt(name.substring(0, 6), 16);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 36; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            send(ex, 200, "image/png", bytes.toByteArray());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static Req parse(String type, byte[] body) {
        Req r = new Req();
        if (type != null && type.startsWith("multipart/")) {
            // Takes the boundary parameter, quoted or not, and prefixes "--" as it appears in the
            // body.
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 maps each byte to exactly one char and back, so file bytes survive the
            // string split unchanged.
            String all = new String(body, StandardCharsets.ISO_8859_1);   // 字节一一对应
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                // The preamble and the final "--" after the last boundary have no blank header
                // line, so they are skipped.
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                // Dropping the last two chars removes the CRLF before the next boundary. Math.max
                // keeps the range valid when a part is shorter than that.
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    r.fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    // Text fields are decoded again as UTF-8, so Chinese field values read
                    // correctly.
                    r.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty key are dropped. A repeated key keeps its
                // last value.
                if (eq > 0) {
                    r.form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String params = r.form.get("params");
        if (params != null && !params.isEmpty()) {
            try {
                // A value that is valid JSON but not an object, such as "[1]", also fails
                // getAsJsonObject and lands in the catch.
                r.params = new JsonParser().parse(params).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("params 不是 JSON 对象: " + params, e);
            }
        }
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            // The stream is closed even when reading fails.
            return i.readAllBytes();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer treats a declared length of 0 as chunked output. Writing no bytes and closing
        // still ends an empty reply correctly.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String nextId(String prefix) {
        // With seq at 1000, nextId("u") returns "u1001" and leaves seq at 1001.
        return prefix + (++seq);
    }

    static String format(long millis) {
        // Uses the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static JsonObject copy(JsonObject o) {
        // Gson's tree adapter rebuilds the elements, so fields later added to the copy, such as
        // createTime or userToken, do not touch the source.
        return GSON.fromJson(o, JsonObject.class);
    }

    /**
     * Arguments alternate between a String key and a value. A null value becomes JSON null:
     * jsonObject("a", 1, "b", "x") gives {"a":1,"b":"x"}.
     */
    static JsonObject jsonObject(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    /** 分页：startIndex 起 pageSize 条；time 为首页请求时刻，之后新增的条目不计入，翻页不错位。 */
    static JsonObject page(List<JsonObject> all, Req r, String listKey) {
        int start = Math.max(0, r.intValue(0, "startIndex"));
        int size = Math.max(1, r.intValue(20, "pageSize"));
        long time = r.longValue(0, "time");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all) {
            // Items without a timestamp are always counted. A time of 0 or less turns the filter
            // off.
            if (time <= 0 || !o.has("timestamp") || o.get("timestamp").getAsLong() <= time) {
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalNum", list.size());
        // totalNum counts the filtered list, and both ends of subList are clamped. With 45 items,
        // startIndex 40 and pageSize 20, the reply holds items 40–44. With startIndex 60 the list
        // is empty.
        out.add(listKey, GSON.toJsonTree(list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()))));
        return out;
    }

    static JsonObject version() {
        return data.getAsJsonObject("version");
    }

    /** 给用户的个人消息：newsType 1 为 HTML 内容，2 为网址，3..5 的 content 是 ContentBean 的 JSON。 */
    static void notify(User u, String title, String summary, int newsType, Object content) {
        long now = System.currentTimeMillis();
        // Adding at index 0 keeps personal news newest first. Type 1 marks a personal message,
        // while system news is sent with type 0.
        u.news.add(0, jsonObject("newsId", nextId("n"), "newsTitle", title, "newsContent", summary, "newsType", newsType,
                "createTime", format(now), "timestamp", now, "type", 1,
                "content", content instanceof String ? content : GSON.toJson(content)));
    }

    static JsonObject userInfo(User u) {
        // The token goes only into the copy, so info itself never stores it.
        JsonObject o = copy(u.info);
        o.addProperty("userToken", u.token);
        return o;
    }

    // ---- 账号、用户、地址、消息、反馈、版本 ----

    static void accounts() {
        ROUTES.put("account/sendVerificationCode", r -> {
            String phone = r.need("手机号", PHONE_KEYS);
            if (!phone.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            boolean known = usersByPhone.containsKey(phone);
            // kind 0 asks for a code to register, so a known phone is refused. Any other kind
            // needs an existing account.
            if (r.intValue(0, "kind") == 0 ? known : !known) {
                throw fail(known ? "该手机号已注册" : "该手机号未注册");
            }
            // Always six digits with leading zeros: a draw of 42 gives "000042". The code is
            // printed to the console so a tester can use it.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[JayBackend] 验证码 " + phone + ": " + code);
            return null;
        });
        ROUTES.put("account/checkVerificationCode", r -> {
            String phone = r.need("手机号", PHONE_KEYS);
            String code = r.need("验证码", "verificationCode");
            // A wrong code leaves the stored one valid. Only a match removes it.
            if (!code.equals(codes.get(phone))) {
                throw fail("验证码错误");
            }
            codes.remove(phone);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, phone);
            return jsonObject("verificationToken", token);
        });
        ROUTES.put("account/register", r -> {
            String phone = r.need("手机号", PHONE_KEYS);
            // The token is used up before the duplicate check, so a second registration attempt
            // for a known phone also needs a new token.
            checkToken(r, phone);
            if (usersByPhone.containsKey(phone)) {
                throw fail("该手机号已注册");
            }
            User u = new User();
            u.userId = nextId("u");
            u.password = r.need("密码", "password");
            u.info.addProperty("userId", u.userId);
            u.info.addProperty("phone", phone);
            // The default nickname ends with the phone's last four digits: 13800001234 gives
            // "粉丝1234".
            u.info.addProperty("nickName", "粉丝" + phone.substring(phone.length() - 4));
            u.info.addProperty("avatar", "");
            u.info.addProperty("sex", 0);
            u.info.addProperty("birthday", "");
            u.info.addProperty("provinceCode", "");
            u.info.addProperty("cityCode", "");
            usersByPhone.put(phone, u);
            usersById.put(u.userId, u);
            notify(u, "欢迎加入", "注册成功，欢迎加入歌迷会", 1, "<p>欢迎加入歌迷会！</p>");
            return null;
        });
        ROUTES.put("account/login", r -> {
            User u = usersByPhone.get(r.need("手机号", PHONE_KEYS));
            if (u == null) {
                throw fail("该账号未注册");
            }
            if (!u.password.equals(r.need("密码", "password"))) {
                throw fail("密码错误");
            }
            // Each login issues a new token, which logs out any earlier session of the same
            // account.
            u.token = UUID.randomUUID().toString().replace("-", "");
            return userInfo(u);
        });
        ROUTES.put("account/resetPassword", r -> {
            String phone = r.need("手机号", PHONE_KEYS);
            checkToken(r, phone);
            User u = usersByPhone.get(phone);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            u.password = r.need("密码", "password");
            // Clearing the token logs the account out.
            u.token = null;
            return null;
        });
        ROUTES.put("account/changePassword", r -> {
            User u = r.user();
            // A missing new password is reported before the old one is checked.
            String newPass = r.need("新密码", "newPass");
            if (!u.password.equals(r.need("原密码", "oldPass"))) {
                throw fail("原密码错误");
            }
            u.password = newPass;
            return null;
        });
        ROUTES.put("account/logout", r -> {
            r.user().token = null;
            return null;
        });
        ROUTES.put("user/userInfo", r -> userInfo(r.user()));
        ROUTES.put("user/changeUserInfo", r -> {
            User u = r.user();
            Map<String, String> changes = new LinkedHashMap<>();
            // Only fields present in params change, and they are applied in this order. Values are
            // stored untrimmed.
            for (String f : new String[]{"nickName", "sex", "birthday", "avatar", "provinceCode", "cityCode"}) {
                if (r.string(f) != null) {
                    changes.put(f, r.string(f));
                }
            }
            if (changes.isEmpty()) {
                throw fail("没有要修改的信息");
            }
            if (changes.containsKey("nickName") && changes.get("nickName").trim().isEmpty()) {
                throw fail("昵称不能为空");
            }
            for (Map.Entry<String, String> c : changes.entrySet()) {
                if (c.getKey().equals("sex")) {
                    // sex is stored as a number: "1" gives 1, and text that is not a number gives
                    // 0.
                    u.info.addProperty("sex", r.intValue(0, "sex"));
                } else {
                    u.info.addProperty(c.getKey(), c.getValue());
                }
            }
            return userInfo(u);
        });
        ROUTES.put("user/uploadPic", r -> {
            r.user();
            if (r.file == null || r.file.length == 0) {
                throw fail("请选择图片");
            }
            // A name ending in a dot and one to five word characters keeps that extension, so
            // "a.png" keeps ".png". Any other name, such as "photo", gets ".jpg".
            String ext = r.fileName != null && r.fileName.matches(".*\\.\\w{1,5}") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
            String name = UUID.randomUUID().toString().replace("-", "") + ext;
            try {
                if (fileDir == null) {
                    // The temporary directory is created on the first upload and removed by stop.
                    fileDir = Files.createTempDirectory("jaybackend").toFile();
                }
                Files.write(new File(fileDir, name).toPath(), r.file);
            } catch (IOException e) {
                throw fail("上传失败");
            }
            // The url points at the /files/ route that serveFile answers.
            return jsonObject("fileName", name, "url", baseUrl + "files/" + name);
        });

        ROUTES.put("address/addressList", r -> {
            User u = r.user();
            return jsonObject("totalNum", u.addresses.size(), "list", u.addresses);
        });
        ROUTES.put("address/addAddress", r -> {
            User u = r.user();
            JsonObject a = jsonObject("addressId", nextId("a"), "isDefault", 0);
            fillAddress(a, r);
            for (String k : new String[]{"name", "phone", "address"}) {
                // Checked after filling, so the new address is added to the list only when name,
                // phone and address are all non-blank.
                if (!a.has(k) || a.get(k).getAsString().trim().isEmpty()) {
                    throw fail(k.equals("name") ? "收货人不能为空" : k.equals("phone") ? "手机号不能为空" : "详细地址不能为空");
                }
            }
            u.addresses.add(a);
            // A user's first address always becomes the default, even if isDefault was not sent.
            if (u.addresses.size() == 1 || a.get("isDefault").getAsInt() == 1) {
                setDefault(u, a);
            }
            return a;
        });
        ROUTES.put("address/changeAddress", r -> {
            User u = r.user();
            JsonObject a = address(u, r);
            fillAddress(a, r);
            if (a.get("isDefault").getAsInt() == 1) {
                setDefault(u, a);
            }
            return a;
        });
        ROUTES.put("address/deleteAddress", r -> {
            User u = r.user();
            JsonObject a = address(u, r);
            u.addresses.remove(a);
            // When the default is deleted, the first remaining address takes its place.
            if (a.get("isDefault").getAsInt() == 1 && !u.addresses.isEmpty()) {
                setDefault(u, u.addresses.get(0));
            }
            return null;
        });
        ROUTES.put("address/setDefaultAddress", r -> {
            User u = r.user();
            setDefault(u, address(u, r));
            return null;
        });

        ROUTES.put("news/newsList", r -> {
            // 系统消息不登录也能看，个人消息要登录
            User u = r.intValue(0, "type") == 1 ? r.user() : r.userOrNull();
            List<JsonObject> list = new ArrayList<>();
            if (r.intValue(0, "type") == 1) {
                list.addAll(u.news);
            } else {
                for (JsonElement e : data.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (u == null || !u.deletedNews.contains(n.get("newsId").getAsString())) {
                        JsonObject m = copy(n);
                        m.addProperty("createTime", format(n.get("timestamp").getAsLong()));
                        m.addProperty("type", 0);
                        if (m.get("content").isJsonObject()) {
                            // The app receives content as a string, so an object in the data file
                            // is sent as JSON text.
                            m.addProperty("content", m.get("content").toString());
                        }
                        list.add(m);
                    }
                }
                list.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
            }
            return page(list, r, "list");
        });
        ROUTES.put("news/deleteNews", r -> {
            User u = r.user();
            String id = r.need("消息", "newsId");
            // Personal messages are removed outright. System messages are only hidden for this
            // user.
            if (u.news.removeIf(n -> n.get("newsId").getAsString().equals(id))) {
                return null;
            }
            for (JsonElement e : data.getAsJsonArray("news")) {
                // Hiding the same system message twice makes add return false, so the request
                // falls through to the not-found reply.
                if (e.getAsJsonObject().get("newsId").getAsString().equals(id) && u.deletedNews.add(id)) {
                    return null;
                }
            }
            throw fail("消息不存在");
        });
        ROUTES.put("common/feedback", r -> {
            User u = r.userOrNull();
            // Feedback is only printed, and the content is still required when the sender is
            // anonymous.
            System.out.println("[JayBackend] 反馈 " + (u == null ? "" : u.userId) + ": " + r.need("反馈内容", "content"));
            return null;
        });
        ROUTES.put("common/checkUpdate", r -> {
            JsonObject v = version();
            String name = v.get("name").getAsString();
            // All values come from the version block of the data file. The download link is the
            // only address this route builds itself.
            return jsonObject("maxVersion", name, "minVersion", v.get("minVersion").getAsString(), "downUrl", baseUrl + "download/" + v.get("fileName").getAsString(),
                    "description", v.get("description").getAsString(), "shareUrl", v.get("shareUrl").getAsString());
        });
    }

    /** 注册和重置密码：要 checkVerificationCode 为这个手机号给出的 verificationToken，用一次即失效。 */
    static void checkToken(Req r, String phone) {
        // remove runs before the comparison, so a token sent with a different phone number is used
        // up as well.
        if (!phone.equals(tokens.remove(r.need("验证码", "verificationToken")))) {
            throw fail("验证码错误或已失效");
        }
    }

    static void fillAddress(JsonObject a, Req r) {
        for (String f : new String[]{"name", "phone", "provinceCode", "cityCode", "areaCode", "address", "emailCode"}) {
            if (r.string(f) != null) {
                a.addProperty(f, r.string(f));
            }
        }
        if (r.string("isDefault") != null) {
            // Any value other than 1 is stored as 0: "2" gives 0.
            a.addProperty("isDefault", r.intValue(0, "isDefault") == 1 ? 1 : 0);
        }
    }

    static JsonObject address(User u, Req r) {
        // The search covers only the requesting user's addresses, so another user's addressId is
        // reported as not found.
        String id = r.need("地址", "addressId");
        for (JsonObject a : u.addresses) {
            if (a.get("addressId").getAsString().equals(id)) {
                return a;
            }
        }
        throw fail("地址不存在");
    }

    static void setDefault(User u, JsonObject chosen) {
        for (JsonObject a : u.addresses) {
            // Compares by identity, so after the loop only the chosen object has isDefault 1.
            a.addProperty("isDefault", a == chosen ? 1 : 0);
        }
    }
}
