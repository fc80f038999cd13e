/*
 * Stand-in of the app's backend (not the real server), for the tests and the start. A small HTTP
 * server (the JDK's com.sun.net.httpserver) on 127.0.0.1 answers every path of base/Api.java in the
 * form Api declares: accounts with SMS codes (written to this log, never sent), goods lists, search
 * and detail, collections, the cart, orders and their arrival times, reviews, diary books with
 * uploaded pictures, and the Q&A. It works on data kept in memory, loaded from seed.json beside this
 * file. Paying never succeeds here: no call marks an order paid. Image paths are answered with a
 * placeholder picture, uploaded pictures with themselves.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. Tests call start() (and reset() to begin from the seed), then point
 * UrlUtils.BASE_URL and IMG_BASE_URL at the address it returns.
 */
public final class Backend {

    private static final String SEED = "stubs/server/backend/seed.json";
    private static final int PAGE_SIZE = 10;
    /** A 16x16 light grey PNG: the picture of every image path that was not uploaded. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGklEQVR42mO4e/fuf0oww6gBowaMGjBcDAAA7kiWLnYybykAAAAASUVORK5CYII=");
    private static final Pattern CATEGORY = Pattern.compile("(\\d+)-(\\d+)");

    private static HttpServer sServer;
    private static String sBaseUrl;
    private static JsonObject sData;
    /** The SMS codes not used yet, by type and phone ("1:13800000000"). */
    private static final Map<String, String> sCodes = new HashMap<>();
    /** The last SMS code sent to each phone. */
    private static final Map<String, String> sLastCodes = new HashMap<>();
    /** Uploaded pictures by path. */
    private static final Map<String, byte[]> sUploads = new HashMap<>();
    private static final Random sRandom = new Random();
    /** The path whose next request fails with a server error, or null. */
    private static String sFailNext;

    private Backend() {
    }

    /**
     * Starts the server once, on a free port of 127.0.0.1, with the seed loaded, and returns its
     * base URL "http://127.0.0.1:PORT/". Later calls return the same URL.
     */
    public static synchronized String start() {
        if (sServer == null) {
            try {
                reset();
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        serve(exchange);
                    }
                });
                server.start();
                sServer = server;
                sBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sBaseUrl;
    }

    /**
     * Loads the seed again (read from its file, the working directory being the project's), dropping
     * every change, SMS code and upload.
     */
    public static synchronized void reset() {
        try (Reader reader = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8)) {
            sData = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        sCodes.clear();
        sLastCodes.clear();
        sUploads.clear();
        sFailNext = null;
    }

    /** Answers the next request to that path ("mapi/review/getreview") with 500, as a failing server does. */
    public static synchronized void failNext(String path) {
        sFailNext = path;
    }

    /**
     * The last SMS code sent to that phone, or null.
     */
    public static synchronized String smsCode(String phone) {
        return sLastCodes.get(phone);
    }

    /**
     * Sets the version code the home answer announces (the seed's is the app's own, so no update
     * dialog shows).
     */
    public static synchronized void setVersionCode(String versionCode) {
        sData.getAsJsonObject("home").getAsJsonObject("updata").addProperty("versionCode", versionCode);
    }

    /**
     * Sets the state of that order, as the store does at its counter (e.g. 2 once the deposit is
     * paid there), since no call here marks an order paid.
     */
    public static synchronized void setOrderState(String orderCode, int state) {
        order(orderCode).addProperty("state", state);
    }

    // ---------------------------------------------------------------- HTTP

    /** An answer: status, content type and body. */
    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** The fields of a request (query, form or multipart), its uploaded files in order, and its body. */
    private static final class Request {
        final Map<String, String> fields = new HashMap<>();
        final List<String> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();
        final String body;

        Request(HttpExchange exchange) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            byte[] bytes = out.toByteArray();
            body = new String(bytes, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            parseForm(exchange.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(bytes, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        private void parseForm(String text) throws UnsupportedEncodingException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        /** Each part is headers, a blank line and the content; parts with a filename are files. */
        private void parseMultipart(byte[] bytes, String boundary) {
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headersEnd);
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    fileNames.add(fileName);
                    files.add(content.getBytes(StandardCharsets.ISO_8859_1));
                } else if (name != null) {
                    fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        String get(String key) {
            return fields.get(key);
        }

        long number(String key) {
            try {
                return Long.parseLong(fields.get(key).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Request request = new Request(exchange);
            synchronized (Backend.class) {
                reply = answer(exchange.getRequestMethod(), path, request);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply answer(String method, String path, Request r) {
        if (path.equals(sFailNext)) {
            sFailNext = null;
            return json(500, new JsonObject());
        }
        if (method.equals("GET")) {
            switch (path) {
                case "mapi/User/aboutProblem":
                    return aboutProblem();
                case "mapi/Diary_Book/getHomeInfo":
                    return homeInfo();
                default:
                    return file(path);
            }
        }
        if (!method.equals("POST")) {
            return notFound();
        }
        switch (path) {
            case "mapi/msg_tool/sendMsg":
                return sendMsg(r);
            case "mapi/User/registeredUser":
                return registeredUser(r);
            case "mapi/User/loginUser":
                return loginUser(r);
            case "mapi/User/quickLogin":
                return quickLogin(r);
            case "mapi/User/findPassword":
                return findPassword(r);
            case "mapi/User/changePassword":
                return changePassword(r);
            case "mapi/User/changePhone":
                return changePhone(r);
            case "mapi/User/infoUser":
                return infoUser(r);
            case "mapi/User/changeInfo":
                return changeInfo(r);
            case "mapi/User/changeUser":
                return changeUser(r);
            case "user/Aregister/threeregister":
                return threeRegister(r);
            case "mapi/good_info/getConditionInfo":
                return ok("获取成功", sData.getAsJsonArray("categories"));
            case "mapi/Goods/getInfo":
                return getInfo(r);
            case "mapi/goods/getGoodsList":
                return getGoodsList(r);
            case "mapi/Goods/findName":
                return findName(r);
            case "mapi/goods/setGoodsInfo":
                return setGoodsInfo(r);
            case "mapi/Collection/collectGood":
                return collectGood(r);
            case "mapi/Collection/disCollectGood":
                return disCollectGood(r);
            case "mapi/Collection/useCollectGood":
                return useCollectGood(r);
            case "mapi/shopcart/addShopcart":
                return addShopcart(r);
            case "mapi/shopcart/delShopcart":
                return delShopcart(r);
            case "mapi/shopcart/showShopcartList":
                return showShopcartList(r);
            case "mapi/order/createOrder":
                return createOrder(r);
            case "mapi/orderlist/getList":
                return getList(r);
            case "mapi/Order/disOrder":
                return disOrder(r);
            case "mapi/order/cancelOrder":
                return cancelOrder(r);
            case "server/reg_time/getregtime":
                return getRegTime(r);
            case "server/reg_time/setregtime":
                return setRegTime(r);
            case "mapi/paytool/payOrder":
                return payOrder(r);
            case "mapi/review/upload":
                return uploadReview(r);
            case "mapi/review/getreview":
                return getReview(r);
            case "mapi/Diary_Book/getDiary":
                return r.fields.containsKey("filter") ? homeDiaries(r) : userDiaries(r);
            case "mapi/Diary_Book/getDiaryCon":
                return getDiaryCon(r);
            case "mapi/Diary_Book/createDiary":
                return createDiary(r);
            case "mapi/Diary_Book/addDiary":
                return addDiary(r);
            case "loveshopping/Production/shop":
                return hospital(r);
            case "loveshopping/Production/production":
                return hospitalGoods(r);
            case "loveshopping/Production/classify":
                return classify();
            case "loveshopping/Production/index":
                return tagGoods(r);
            case "loveshopping/Production/iscart":
                return isCart(r);
            default:
                return notFound();
        }
    }

    private static Reply json(int code, JsonElement element) {
        return new Reply(code, "application/json; charset=UTF-8", element.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope of a success: state 1, msg and data ({} when null). */
    private static Reply ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonObject() : data);
        return json(200, o);
    }

    /** The envelope of a refusal: state -1 and the msg the screens show. */
    private static Reply fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", -1);
        o.addProperty("msg", msg);
        return json(200, o);
    }

    private static Reply text(int code, String type, String text) {
        return new Reply(code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply notFound() {
        return text(404, "text/plain; charset=UTF-8", "not found");
    }

    // ---------------------------------------------------------------- data helpers

    private static JsonArray list(String key) {
        return sData.getAsJsonArray(key);
    }

    /** The text of a key ("" when the object or the key is missing). */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** The first object of the array whose key reads value (not empty), or null. */
    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value.trim().equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject user(String id) {
        return find(list("users"), "id", id);
    }

    private static JsonObject goods(String id) {
        return find(list("goods"), "id", id);
    }

    private static JsonObject store(int id) {
        return find(list("stores"), "id", String.valueOf(id));
    }

    private static JsonObject product(JsonObject goods, String productId) {
        return goods == null ? null : find(goods.getAsJsonArray("products"), "product_id", productId);
    }

    /** The order of that order code or trade code. */
    private static JsonObject order(String code) {
        JsonObject o = find(list("orders"), "order_code", code);
        return o != null ? o : find(list("orders"), "trade_code", code);
    }

    private static int nextId(JsonArray array, String key) {
        int max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, n(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    private static JsonObject idData(int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private static String money(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** One page (1-based, PAGE_SIZE rows) of rows under key, with currentpage and totalpage. */
    private static JsonObject page(List<JsonObject> rows, long page, String key) {
        int current = (int) Math.max(1, page);
        JsonObject o = new JsonObject();
        o.addProperty("currentpage", current);
        o.addProperty("totalpage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray array = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(rows.size(), current * PAGE_SIZE); i++) {
            array.add(rows.get(i));
        }
        o.add(key, array);
        return o;
    }

    /** A picture of the request's files (0 = the first) kept under a new path, or null. */
    private static String keep(Request r, int index) {
        if (r.files.size() <= index) {
            return null;
        }
        String name = r.fileNames.get(index);
        String ext = name.lastIndexOf('.') < 0 ? ".jpg" : name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        String path = "upload/" + (sUploads.size() + 1) + ext;
        sUploads.put(path, r.files.get(index));
        return path;
    }

    // ---------------------------------------------------------------- pictures and pages

    private static Reply file(String path) {
        byte[] upload = sUploads.get(path);
        if (upload != null) {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
            return new Reply(200, type, upload);
        }
        if (path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpg|jpeg|gif|webp|bmp)")) {
            return new Reply(200, "image/png", PLACEHOLDER);
        }
        String title = null;
        String content = "";
        Matcher m = Pattern.compile("page/goods/(\\d+)\\.html").matcher(path);
        JsonObject goods = m.matches() ? goods(m.group(1)) : null;
        if (goods != null) {
            title = s(goods, "name");
            content = s(goods, "subtitle");
        }
        for (String key : new String[]{"banner", "banner_two"}) {
            JsonObject banner = find(sData.getAsJsonObject("home").getAsJsonArray(key), "value", path);
            if (banner != null) {
                title = s(banner, "title");
            }
        }
        if (title == null) {
            return notFound();
        }
        return text(200, "text/html; charset=UTF-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + content + "</p></body></html>");
    }

    // ---------------------------------------------------------------- users

    private static Reply sendMsg(Request r) {
        String phone = r.get("phone");
        String type = r.get("type");
        if (phone == null || phone.isEmpty()) {
            return fail("请输入手机号");
        }
        boolean registered = find(list("users"), "phone", phone) != null;
        if ("1".equals(type) || "3".equals(type)) {
            if ("3".equals(type) && user(r.get("id")) == null) {
                return fail("用户不存在");
            }
            if (registered) {
                return fail("该手机号已注册");
            }
        } else if ("4".equals(type)) {
            if (!registered) {
                return fail("用户不存在");
            }
        } else {
            return fail("验证码类型错误");
        }
        String code = String.format(Locale.ROOT, "%04d", sRandom.nextInt(10000));
        sCodes.put(type + ":" + phone, code);
        sLastCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + " (type " + type + "): " + code);
        return ok("发送成功", null);
    }

    /** Whether code is the unused code of that type sent to phone; a right code is used up. */
    private static boolean useCode(String type, String phone, String code) {
        String key = type + ":" + phone;
        if (code == null || !code.equals(sCodes.get(key))) {
            return false;
        }
        sCodes.remove(key);
        return true;
    }

    private static Reply registeredUser(Request r) {
        String phone = r.get("phone");
        String password = r.get("password");
        if (phone == null || find(list("users"), "phone", phone) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode("1", phone, r.get("code"))) {
            return fail("验证码错误");
        }
        if (password == null || password.isEmpty()) {
            return fail("请输入密码");
        }
        JsonObject u = new JsonObject();
        int id = nextId(list("users"), "id");
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("registereddate", today());
        u.addProperty("logindate", today());
        u.add("collect", new JsonArray());
        u.add("cart", new JsonArray());
        list("users").add(u);
        return ok("注册成功", idData(id));
    }

    private static Reply loginUser(Request r) {
        JsonObject u = find(list("users"), "phone", r.get("phone"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!s(u, "password").equals(r.get("password"))) {
            return fail("密码错误");
        }
        u.addProperty("logindate", today());
        return ok("登录成功", idData(n(u, "id")));
    }

    /** Login by an SMS code of type 4; it also serves the code check before a password reset. */
    private static Reply quickLogin(Request r) {
        JsonObject u = find(list("users"), "phone", r.get("phone"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!useCode("4", r.get("phone"), r.get("code"))) {
            return fail("验证码错误");
        }
        u.addProperty("logindate", today());
        return ok("登录成功", idData(n(u, "id")));
    }

    private static Reply findPassword(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        String password = r.get("password");
        if (password == null || password.isEmpty()) {
            return fail("请输入密码");
        }
        u.addProperty("password", password);
        return ok("修改成功", null);
    }

    private static Reply changePassword(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!s(u, "password").equals(r.get("password"))) {
            return fail("原密码错误");
        }
        String password = r.get("newpassword");
        if (password == null || password.isEmpty()) {
            return fail("请输入新密码");
        }
        u.addProperty("password", password);
        return ok("修改成功", null);
    }

    private static Reply changePhone(Request r) {
        JsonObject u = user(r.get("id"));
        String phone = r.get("newphone");
        if (u == null) {
            return fail("用户不存在");
        }
        if (phone == null || find(list("users"), "phone", phone) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode("3", phone, r.get("code"))) {
            return fail("验证码错误");
        }
        u.addProperty("phone", phone);
        return ok("绑定成功", null);
    }

    private static Reply infoUser(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        int diaries = 0;
        for (JsonElement e : list("diary_books")) {
            if (n(e.getAsJsonObject(), "use_id") == n(u, "id")) {
                diaries++;
            }
        }
        String birthday = s(u, "birthday");
        JsonObject d = new JsonObject();
        d.addProperty("per_name", s(u, "name"));
        d.addProperty("per_sex", n(u, "sex"));
        d.addProperty("per_nickname", s(u, "nickname"));
        d.addProperty("per_birthday", birthday);
        d.addProperty("per_age", birthday.matches("\\d{4}.*")
                ? Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)) : 0);
        d.addProperty("per_city", s(u, "city"));
        d.addProperty("per_logo", s(u, "logo"));
        d.addProperty("per_shopcar", String.valueOf(u.getAsJsonArray("cart").size()));
        d.addProperty("per_registereddate", s(u, "registereddate"));
        d.addProperty("per_logindate", s(u, "logindate"));
        d.addProperty("per_focus", s(u, "focus"));
        d.addProperty("per_diary", String.valueOf(diaries));
        d.addProperty("per_fans", s(u, "fans"));
        d.addProperty("per_answer", s(u, "answer"));
        d.addProperty("per_level", s(u, "level"));
        d.addProperty("phone", s(u, "phone"));
        return ok("获取成功", d);
    }

    /** Changes the fields sent (Retrofit leaves out the null ones). */
    private static Reply changeInfo(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        for (String key : new String[]{"nickname", "birthday", "city"}) {
            if (r.get(key) != null) {
                u.addProperty(key, r.get(key));
            }
        }
        return ok("修改成功", null);
    }

    private static Reply changeUser(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        String path = keep(r, 0);
        if (path == null) {
            return fail("请选择图片");
        }
        u.addProperty("logo", path);
        return ok("上传成功", null);
    }

    /** A third-party sign-in: the user of that platform's openid, made on its first visit. Bare answer. */
    private static Reply threeRegister(Request r) {
        String openid = r.get("type") + ":" + r.get("openid");
        JsonObject u = find(list("users"), "openid", openid);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", nextId(list("users"), "id"));
            u.addProperty("openid", openid);
            u.addProperty("nickname", r.get("username") == null ? "" : r.get("username"));
            u.addProperty("registereddate", today());
            u.add("collect", new JsonArray());
            u.add("cart", new JsonArray());
            list("users").add(u);
        }
        return json(200, idData(n(u, "id")));
    }

    // ---------------------------------------------------------------- home, categories and goods

    private static Reply aboutProblem() {
        JsonObject d = new JsonObject();
        d.add("pro_list", list("problems"));
        return ok("获取成功", d);
    }

    /** The home data; the banners' pages and the update's download are on this server. */
    private static Reply homeInfo() {
        JsonObject home = sData.getAsJsonObject("home").deepCopy();
        for (String key : new String[]{"banner", "banner_two"}) {
            for (JsonElement e : home.getAsJsonArray(key)) {
                e.getAsJsonObject().addProperty("value", sBaseUrl + s(e.getAsJsonObject(), "value"));
            }
        }
        JsonObject updata = home.getAsJsonObject("updata");
        updata.addProperty("loadUrl", sBaseUrl + s(updata, "loadUrl"));
        return ok("获取成功", home);
    }

    /**
     * The sub-categories of a category code "L-R" (its values "L-1", "L-2", ...); for category 0
     * (all) the categories themselves ("1-0", "2-0", ...).
     */
    private static Reply getInfo(Request r) {
        Matcher m = CATEGORY.matcher(r.get("catagury") == null ? "" : r.get("catagury"));
        int category = m.matches() ? Integer.parseInt(m.group(1)) : 0;
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("categories")) {
            JsonObject c = e.getAsJsonObject();
            int index = n(c, "index");
            JsonArray children = c.getAsJsonArray("childitem");
            for (int i = 0; i < children.size(); i++) {
                boolean wanted = category == 0 ? index > 0 && i == 0 : index == category && i > 0;
                if (wanted) {
                    JsonObject row = new JsonObject();
                    row.addProperty("img", "img/class/" + index + "-" + i + ".png");
                    row.addProperty("value", index + "-" + i);
                    row.addProperty("name", category == 0 ? s(c, "item") : children.get(i).getAsString());
                    rows.add(row);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("url_prefix", "");
        d.add("list", rows);
        return ok("获取成功", d);
    }

    private static String cityName(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Whether goods are in the city (null, "" or 全部地区: everywhere; a trailing 市 is ignored). */
    private static boolean inCity(JsonObject goods, String city) {
        return city == null || city.isEmpty() || city.equals("全部地区")
                || cityName(s(store(n(goods, "store_id")), "city")).equals(cityName(city.trim()));
    }

    /** Whether goods are in the category code "L-R": L 0 = all, R 0 = all of category L. */
    private static boolean inCategory(JsonObject goods, String code) {
        Matcher want = CATEGORY.matcher(code == null ? "" : code);
        Matcher have = CATEGORY.matcher(s(goods, "catagury"));
        if (!want.matches() || want.group(1).equals("0")) {
            return true;
        }
        return have.matches() && have.group(1).equals(want.group(1))
                && (want.group(2).equals("0") || have.group(2).equals(want.group(2)));
    }

    /** The lowest (or highest) of a price key over the goods' specs. */
    private static BigDecimal price(JsonObject goods, String key, boolean highest) {
        BigDecimal best = null;
        for (JsonElement e : goods.getAsJsonArray("products")) {
            BigDecimal v = new BigDecimal(s(e.getAsJsonObject(), key));
            if (best == null || (highest ? v.compareTo(best) > 0 : v.compareTo(best) < 0)) {
                best = v;
            }
        }
        return best == null ? BigDecimal.ZERO : best;
    }

    /** The goods' reservations: the seed's count plus the orders that hold them. */
    private static int resCount(JsonObject goods) {
        int count = n(goods, "res_count");
        for (JsonElement e : list("orders")) {
            for (JsonElement line : e.getAsJsonObject().getAsJsonArray("lines")) {
                if (n(line.getAsJsonObject(), "good_id") == n(goods, "id")) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    private static List<JsonObject> reviewsOf(int goodsId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list("reviews")) {
            if (n(e.getAsJsonObject(), "goods_id") == goodsId) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static double score(JsonObject goods) {
        List<JsonObject> reviews = reviewsOf(n(goods, "id"));
        double sum = 0;
        for (JsonObject review : reviews) {
            sum += Double.parseDouble(s(review, "review_score"));
        }
        return reviews.isEmpty() ? 0 : sum / reviews.size();
    }

    /** A row of a goods list (ProjectBean.ListBean). */
    private static JsonObject goodsRow(JsonObject goods) {
        JsonObject row = new JsonObject();
        row.addProperty("id", n(goods, "id"));
        row.addProperty("name", s(goods, "name"));
        row.addProperty("subtitle", s(goods, "subtitle"));
        row.addProperty("res_count", String.valueOf(resCount(goods)));
        row.addProperty("ori_price", money(price(goods, "ori_price", false)));
        row.addProperty("price", money(price(goods, "price", false)));
        row.addProperty("res_price", money(price(goods, "res_price", false)));
        row.addProperty("thumb_img", s(goods, "thumb_img"));
        return row;
    }

    private static List<JsonObject> goodsRows(List<JsonObject> goods) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            rows.add(goodsRow(g));
        }
        return rows;
    }

    /** The goods of a city and category, in the order of the sort code (ModelUtil's "0".."4"). */
    private static List<JsonObject> goodsOf(String city, String category, final String sort) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : list("goods")) {
            if (inCity(e.getAsJsonObject(), city) && inCategory(e.getAsJsonObject(), category)) {
                goods.add(e.getAsJsonObject());
            }
        }
        Collections.sort(goods, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                switch (sort == null ? "0" : sort) {
                    case "1": // 销量最高
                        return Integer.compare(resCount(b), resCount(a));
                    case "2": // 价格最低
                        return price(a, "price", false).compareTo(price(b, "price", false));
                    case "3": // 价格最高
                        return price(b, "price", false).compareTo(price(a, "price", false));
                    case "4": // 评价最高
                        return Double.compare(score(b), score(a));
                    default: // 智能推荐: the seed's order
                        return 0;
                }
            }
        });
        return goods;
    }

    private static Reply getGoodsList(Request r) {
        List<JsonObject> goods = goodsOf(r.get("city"), r.get("catagury"), r.get("filter"));
        return ok("获取成功", page(goodsRows(goods), r.number("currentpage"), "list"));
    }

    private static Reply findName(Request r) {
        String name = r.get("name") == null ? "" : r.get("name").trim();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : list("goods")) {
            if (s(e.getAsJsonObject(), "name").contains(name)) {
                goods.add(e.getAsJsonObject());
            }
        }
        return ok("获取成功", page(goodsRows(goods), r.number("currentpage"), "list"));
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> booksOf(String key, int value) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : list("diary_books")) {
            if (n(e.getAsJsonObject(), key) == value) {
                books.add(e.getAsJsonObject());
            }
        }
        return books;
    }

    private static JsonObject lastEntry(JsonObject book) {
        JsonArray entries = book.getAsJsonArray("entries");
        return entries.get(entries.size() - 1).getAsJsonObject();
    }

    /** The goods detail, with the collected flag for the user id sent ("0" = a guest). */
    private static Reply setGoodsInfo(Request r) {
        JsonObject g = goods(r.get("good_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        int id = n(g, "id");
        JsonObject u = user(r.get("id"));
        JsonObject store = store(n(g, "store_id"));
        List<JsonObject> books = booksOf("good_id", id);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("name", s(g, "name"));
        d.addProperty("thumb_img", s(g, "thumb_img"));
        d.addProperty("web_url", "page/goods/" + id + ".html");
        d.addProperty("url_prefix", "");
        d.addProperty("collection_state", u != null && contains(u.getAsJsonArray("collect"), id) ? 1 : 0);
        d.addProperty("res_count", String.valueOf(resCount(g)));
        d.addProperty("review_count", String.valueOf(reviewsOf(id).size()));
        d.addProperty("diary_item_count", String.valueOf(books.size()));
        d.addProperty("ori_price_min", money(price(g, "ori_price", false)));
        d.addProperty("ori_price_max", money(price(g, "ori_price", true)));
        d.addProperty("price_min", money(price(g, "price", false)));
        d.addProperty("price_max", money(price(g, "price", true)));
        JsonArray products = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("product_id", n(p, "product_id"));
            row.addProperty("pro_name", s(p, "pro_name"));
            row.addProperty("price", s(p, "price"));
            row.addProperty("res_price", s(p, "res_price"));
            row.addProperty("img", s(g, "thumb_img"));
            products.add(row);
        }
        d.add("product", products);
        JsonObject storeRow = new JsonObject();
        storeRow.addProperty("store_id", n(store, "id"));
        storeRow.addProperty("store_name", s(store, "name"));
        storeRow.addProperty("store_address", s(store, "address"));
        storeRow.addProperty("store_phone", s(store, "phone"));
        storeRow.addProperty("store_position", s(store, "position"));
        storeRow.addProperty("store_logo", s(store, "logo"));
        JsonArray stores = new JsonArray();
        stores.add(storeRow);
        d.add("store", stores);
        d.add("purchase_notice", list("purchase_notice"));
        JsonArray cases = new JsonArray();
        for (JsonObject book : books) {
            JsonObject row = new JsonObject();
            row.addProperty("id", n(book, "id"));
            row.addProperty("use_id", n(book, "use_id"));
            row.addProperty("aft_sur", s(lastEntry(book), "aft_img"));
            row.addProperty("client_name", s(user(s(book, "use_id")), "nickname"));
            row.addProperty("doctor", s(book, "doctor"));
            row.addProperty("diary_count", String.valueOf(book.getAsJsonArray("entries").size()));
            cases.add(row);
        }
        d.add("diary_item", cases);
        if (g.has("normal_question")) {
            d.add("normal_question", g.get("normal_question"));
        }
        return ok("获取成功", d);
    }

    // ---------------------------------------------------------------- collections and cart

    private static Reply collectGood(Request r) {
        JsonObject u = user(r.get("id"));
        JsonObject g = goods(r.get("good_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (g == null) {
            return fail("商品不存在");
        }
        if (!contains(u.getAsJsonArray("collect"), n(g, "id"))) {
            u.getAsJsonArray("collect").add(n(g, "id"));
        }
        return ok("收藏成功", null);
    }

    private static Reply disCollectGood(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray collect = u.getAsJsonArray("collect");
        for (int i = collect.size() - 1; i >= 0; i--) {
            if (String.valueOf(collect.get(i).getAsInt()).equals(r.get("good_id"))) {
                collect.remove(i);
            }
        }
        return ok("取消收藏成功", null);
    }

    /** The user's collected goods, the last collected first. */
    private static Reply useCollectGood(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray collect = u.getAsJsonArray("collect");
        List<JsonObject> goods = new ArrayList<>();
        for (int i = collect.size() - 1; i >= 0; i--) {
            JsonObject g = goods(collect.get(i).getAsString());
            if (g != null) {
                goods.add(g);
            }
        }
        return ok("获取成功", page(goodsRows(goods), r.number("currentpage"), "list"));
    }

    private static JsonObject cartRow(JsonArray cart, String goodsId, String productId) {
        for (JsonElement e : cart) {
            JsonObject row = e.getAsJsonObject();
            if (s(row, "good_id").equals(goodsId) && s(row, "product_id").equals(productId)) {
                return row;
            }
        }
        return null;
    }

    /** Adds to the cart; the msg is the number of rows in the cart, as the detail screens read it. */
    private static Reply addShopcart(Request r) {
        JsonObject u = user(r.get("user_id"));
        JsonObject g = goods(r.get("good_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (product(g, r.get("product_id")) == null) {
            return fail("商品不存在");
        }
        int num = (int) r.number("product_num");
        if (num < 1) {
            return fail("数量错误");
        }
        JsonArray cart = u.getAsJsonArray("cart");
        JsonObject row = cartRow(cart, r.get("good_id"), r.get("product_id"));
        if (row != null) {
            row.addProperty("num", n(row, "num") + num);
        } else {
            row = new JsonObject();
            row.addProperty("good_id", Integer.parseInt(r.get("good_id")));
            row.addProperty("product_id", Integer.parseInt(r.get("product_id")));
            row.addProperty("num", num);
            cart.add(row);
        }
        return ok(String.valueOf(cart.size()), null);
    }

    private static Reply delShopcart(Request r) {
        JsonObject u = user(r.get("user_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray cart = u.getAsJsonArray("cart");
        JsonObject row = cartRow(cart, r.get("good_id"), r.get("product_id"));
        if (row == null) {
            return fail("购物车中没有该商品");
        }
        cart.remove(row);
        return ok("删除成功", null);
    }

    private static Reply showShopcartList(Request r) {
        JsonObject u = user(r.get("user_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("cart")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods(s(line, "good_id"));
            JsonObject p = product(g, s(line, "product_id"));
            JsonObject row = new JsonObject();
            row.addProperty("good_id", s(line, "good_id"));
            row.addProperty("product_id", s(line, "product_id"));
            row.addProperty("good_name", s(g, "name"));
            row.addProperty("pro_name", s(p, "pro_name"));
            row.addProperty("pro_num", s(line, "num"));
            row.addProperty("price", s(p, "price"));
            row.addProperty("res_price", s(p, "res_price"));
            row.addProperty("img", s(g, "thumb_img"));
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("list", rows);
        return ok("获取成功", d);
    }

    // ---------------------------------------------------------------- orders

    /** The store of an order: that of its first goods. */
    private static int storeId(JsonObject order) {
        JsonObject line = order.getAsJsonArray("lines").get(0).getAsJsonObject();
        return n(goods(s(line, "good_id")), "store_id");
    }

    /** An order as the order lists read it (OrderBean2.ListBean); prices are summed over its lines. */
    private static JsonObject orderRow(JsonObject order) {
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal resPrice = BigDecimal.ZERO;
        JsonArray products = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goods(s(line, "good_id"));
            JsonObject p = product(g, s(line, "product_id"));
            BigDecimal num = new BigDecimal(n(line, "num"));
            price = price.add(new BigDecimal(s(p, "price")).multiply(num));
            resPrice = resPrice.add(new BigDecimal(s(p, "res_price")).multiply(num));
            JsonObject row = new JsonObject();
            row.addProperty("goodname", s(g, "name"));
            row.addProperty("pro", s(p, "pro_name"));
            row.addProperty("num", s(line, "num"));
            row.addProperty("price", s(p, "price"));
            row.addProperty("res_price", s(p, "res_price"));
            row.addProperty("img", s(g, "thumb_img"));
            row.addProperty("good_id", n(g, "id"));
            row.addProperty("store_id", n(g, "store_id"));
            products.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_code", s(order, "order_code"));
        o.addProperty("trade_code", s(order, "trade_code"));
        o.addProperty("price", money(price));
        o.addProperty("res_price", money(resPrice));
        o.addProperty("state", s(order, "state"));
        o.addProperty("res_time", s(order, "res_time"));
        o.addProperty("c_phone", s(order, "c_phone"));
        o.addProperty("is_review", n(order, "is_review"));
        o.addProperty("gid", n(products.get(0).getAsJsonObject(), "good_id"));
        o.addProperty("sid", storeId(order));
        o.add("pro_info", products);
        return o;
    }

    /**
     * Whether an order state (1 unpaid, 2 paid without a time, 3 time booked, 4 balance to pay at
     * the store, 5 done, 6 refund asked, 7 refunded) is on a tab of the order screen (0 全部,
     * 1 未付款, 2 未消费, 3 已消费, 4 退款单).
     */
    private static boolean onTab(int state, long tab) {
        switch ((int) tab) {
            case 0:
                return true;
            case 1:
                return state == 1;
            case 2:
                return state == 2 || state == 3;
            case 3:
                return state == 4 || state == 5;
            case 4:
                return state == 6 || state == 7;
            default:
                return false;
        }
    }

    /** The user's orders on a tab, the newest first. */
    private static Reply getList(Request r) {
        JsonObject u = user(r.get("user_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray orders = list("orders");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (n(o, "user_id") == n(u, "id") && onTab(n(o, "state"), r.number("state"))) {
                rows.add(orderRow(o));
            }
        }
        return ok("获取成功", page(rows, r.number("current_page"), "list"));
    }

    /** A new unpaid order from the JSON body (SubmitOrderBean); data.result is its order code. */
    private static Reply createOrder(Request r) {
        JsonObject body;
        try {
            body = new JsonParser().parse(r.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("订单数据错误");
        }
        JsonObject u = user(s(body, "client_id"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonArray data = body.has("data") ? body.getAsJsonArray("data") : new JsonArray();
        if (data.size() == 0) {
            return fail("请选择项目");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : data) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = product(goods(s(d, "good_id")), s(d, "product_id"));
            if (p == null) {
                return fail("商品不存在");
            }
            int num = d.has("product_num") && s(d, "product_num").matches("\\d+") ? Integer.parseInt(s(d, "product_num")) : 0;
            if (num < 1) {
                return fail("数量错误");
            }
            JsonObject line = new JsonObject();
            line.addProperty("good_id", Integer.parseInt(s(d, "good_id")));
            line.addProperty("product_id", n(p, "product_id"));
            line.addProperty("num", num);
            lines.add(line);
        }
        int number = 10000;
        for (JsonElement e : list("orders")) {
            number = Math.max(number, Integer.parseInt(s(e.getAsJsonObject(), "order_code").substring(2)));
        }
        number++;
        JsonObject order = new JsonObject();
        order.addProperty("order_code", "LV" + number);
        order.addProperty("trade_code", "T" + number);
        order.addProperty("user_id", n(u, "id"));
        order.addProperty("state", 1);
        order.addProperty("res_time", 0);
        order.addProperty("c_phone", s(body, "client_phone"));
        order.addProperty("c_name", s(body, "client_name"));
        order.addProperty("is_review", 0);
        order.add("lines", lines);
        list("orders").add(order);
        // Booked from the cart: those rows leave it.
        if ("2".equals(s(body, "type"))) {
            for (JsonElement e : lines) {
                u.getAsJsonArray("cart").remove(cartRow(u.getAsJsonArray("cart"),
                        s(e.getAsJsonObject(), "good_id"), s(e.getAsJsonObject(), "product_id")));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", "LV" + number);
        return ok("下单成功", result);
    }

    /** Cancels (deletes) an unpaid order. */
    private static Reply disOrder(Request r) {
        JsonObject o = order(r.get("tradecode"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (n(o, "state") != 1) {
            return fail("该订单不能取消");
        }
        list("orders").remove(o);
        return ok("取消成功", null);
    }

    /** Asks a refund of a paid order not consumed yet: it goes to 6 (退款处理中). */
    private static Reply cancelOrder(Request r) {
        JsonObject o = order(r.get("order_code"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (n(o, "state") != 2 && n(o, "state") != 3) {
            return fail("该订单不能退款");
        }
        o.addProperty("state", 6);
        return ok("申请成功", null);
    }

    /** The hour slots (1 = the hour from start_time) of a store booked on the day from dayStart on. */
    private static JsonArray takenSlots(JsonObject store, long dayStart) {
        JsonArray taken = new JsonArray();
        for (JsonElement e : list("orders")) {
            JsonObject o = e.getAsJsonObject();
            long time = o.get("res_time").getAsLong();
            if (storeId(o) == n(store, "id") && n(o, "state") < 6 && time >= dayStart && time < dayStart + 86400) {
                taken.add((int) ((time - dayStart) / 3600) - n(store, "start_time") + 1);
            }
        }
        return taken;
    }

    private static Reply getRegTime(Request r) {
        JsonObject store = store((int) r.number("store_id"));
        if (store == null) {
            return fail("门店不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("start_time", n(store, "start_time"));
        d.addProperty("end_time", n(store, "end_time"));
        JsonArray taken = takenSlots(store, r.number("register_day"));
        // With no hour left free the list is left out, which the app reads as 无有效时间.
        for (int slot = 1; slot <= n(store, "end_time") - n(store, "start_time"); slot++) {
            if (!contains(taken, slot)) {
                d.add("time_list", taken);
                break;
            }
        }
        return ok("获取成功", d);
    }

    /** Books the arrival hour of a paid order (state 2), which then shows its time (state 3). */
    private static Reply setRegTime(Request r) {
        JsonObject o = order(r.get("trade_code"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (n(o, "state") != 2) {
            return fail("该订单不能预约");
        }
        JsonObject store = store(storeId(o));
        int slot = (int) r.number("register_time");
        long day = r.number("register_day");
        if (slot < 1 || slot > n(store, "end_time") - n(store, "start_time")) {
            return fail("时间段无效");
        }
        if (contains(takenSlots(store, day), slot)) {
            return fail("该时段已被预约");
        }
        o.addProperty("res_time", day + (n(store, "start_time") + slot - 1) * 3600L);
        o.addProperty("state", 3);
        return ok("预约成功", null);
    }

    /**
     * The payment of an unpaid order's deposit: type "1" answers the Alipay order string as a bare
     * body, type "2" the WeChat fields. Neither marks the order paid.
     */
    private static Reply payOrder(Request r) {
        JsonObject o = order(r.get("trade_no"));
        String problem = o == null ? "订单不存在" : n(o, "state") != 1 ? "该订单无需支付" : null;
        String type = r.get("type");
        if ("1".equals(type)) {
            if (problem != null) {
                return text(400, "text/plain; charset=UTF-8", problem);
            }
            try {
                // The string holds only these four fields, with no app_id, method, timestamp or
                // sign, which an Alipay app payment order string carries.
                return text(200, "text/plain; charset=UTF-8", "out_trade_no=" + s(o, "order_code")
                        + "&total_amount=" + s(orderRow(o), "res_price")
                        + "&subject=" + URLEncoder.encode(r.get("body") == null ? "" : r.get("body"), "UTF-8")
                        + "&body=" + URLEncoder.encode(r.get("detail") == null ? "" : r.get("detail"), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!"2".equals(type)) {
            return fail("支付方式错误");
        }
        if (problem != null) {
            return fail(problem);
        }
        JsonObject d = new JsonObject();
        d.addProperty("appid", "WECHAT_APP_ID_PLACEHOLDER");
        d.addProperty("partnerid", "1900000000");
        // The prepayid is made up from the order code, whereas WeChat Pay issues the prepayid from
        // its unified order call.
        d.addProperty("prepayid", "wx" + s(o, "order_code"));
        d.addProperty("noncestr", Long.toHexString(sRandom.nextLong()));
        d.addProperty("timestamp", String.valueOf(now()));
        StringBuilder fields = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "partnerid", "prepayid", "timestamp"}) {
            fields.append(key).append('=').append(s(d, key)).append('&');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(fields.toString().getBytes(StandardCharsets.UTF_8));
            // The signed text leaves out the package field and ends in '&' with no merchant key,
            // whereas WeChat Pay's MD5 sign covers package=Sign=WXPay and appends key=, so this
            // sign does not match one WeChat Pay computes.
            d.addProperty("sign", String.format("%032X", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return ok("获取成功", d);
    }

    // ---------------------------------------------------------------- reviews

    /** The review of a done order (state 5) not reviewed yet, kept for each of its goods. */
    private static Reply uploadReview(Request r) {
        JsonObject o = order(r.get("order_code"));
        JsonObject u = user(r.get("reviewer_id"));
        if (o == null || u == null || n(o, "user_id") != n(u, "id")) {
            return fail("订单不存在");
        }
        if (n(o, "state") != 5 || n(o, "is_review") != 0) {
            return fail("该订单不能评价");
        }
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject review = new JsonObject();
            review.addProperty("goods_id", n(e.getAsJsonObject(), "good_id"));
            review.addProperty("user_id", n(u, "id"));
            review.addProperty("order_code", s(o, "order_code"));
            review.addProperty("content", r.get("content") == null ? "" : r.get("content"));
            review.addProperty("review_score", r.get("review_score") == null ? "0" : r.get("review_score"));
            review.addProperty("create_time", today());
            review.addProperty("reply", "");
            list("reviews").add(review);
        }
        o.addProperty("is_review", 1);
        return ok("评价成功", null);
    }

    /** A goods' reviews, the newest first. */
    private static Reply getReview(Request r) {
        List<JsonObject> reviews = reviewsOf((int) r.number("goods_id"));
        Collections.reverse(reviews);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject review : reviews) {
            JsonObject u = user(s(review, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("per_logo", s(u, "logo"));
            row.addProperty("user_name", s(u, "nickname"));
            row.addProperty("content", s(review, "content"));
            row.addProperty("create_time", s(review, "create_time"));
            row.addProperty("review_score", s(review, "review_score"));
            row.addProperty("reply", s(review, "reply"));
            rows.add(row);
        }
        return ok("获取成功", page(rows, r.number("currentpage"), "review"));
    }

    // ---------------------------------------------------------------- diaries

    /** The diary type of a book: the category index of its goods (the home filter's codes). */
    private static int diaryType(JsonObject book) {
        Matcher m = CATEGORY.matcher(s(goods(s(book, "good_id")), "catagury"));
        return m.matches() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** A book as the lists read it: its first before picture, last after picture and last text. */
    private static JsonObject bookRow(JsonObject book, boolean home) {
        JsonObject first = book.getAsJsonArray("entries").get(0).getAsJsonObject();
        JsonObject last = lastEntry(book);
        JsonObject u = user(s(book, "use_id"));
        JsonObject row = new JsonObject();
        row.addProperty("id", n(book, "id"));
        if (home) {
            row.addProperty("use_id", n(book, "use_id"));
            row.addProperty("use", s(u, "nickname"));
            row.addProperty("create_times", s(book, "create_times"));
            row.addProperty("per_logo", s(u, "logo"));
        } else {
            row.addProperty("use_id", s(book, "use_id"));
        }
        row.addProperty("bef_sur", s(first, "ber_img"));
        row.addProperty("aft_sur", s(last, "aft_img"));
        row.addProperty("content", s(last, "dia_content"));
        row.addProperty("product_list", s(goods(s(book, "good_id")), "name"));
        row.addProperty("giv_lick", s(book, "giv_lick"));
        row.addProperty("comment_count", s(book, "comment_count"));
        return row;
    }

    /** The home diaries of a type ("0" = all), the newest first; currentpage is text here. */
    private static Reply homeDiaries(Request r) {
        JsonArray books = list("diary_books");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = books.size() - 1; i >= 0; i--) {
            JsonObject book = books.get(i).getAsJsonObject();
            if (r.number("filter") == 0 || diaryType(book) == r.number("filter")) {
                rows.add(bookRow(book, true));
            }
        }
        JsonObject d = page(rows, r.number("currentpage"), "diarys");
        d.addProperty("currentpage", s(d, "currentpage"));
        d.addProperty("url_prefix", "");
        d.addProperty("url_log", "");
        return ok("获取成功", d);
    }

    /** A user's diary books, the newest first. */
    private static Reply userDiaries(Request r) {
        JsonObject u = user(r.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        List<JsonObject> books = booksOf("use_id", n(u, "id"));
        Collections.reverse(books);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject book : books) {
            rows.add(bookRow(book, false));
        }
        JsonObject d = page(rows, r.number("currentpage"), "diary_books");
        d.addProperty("url_prefix", "");
        return ok("获取成功", d);
    }

    /** The entries of a book in order; after_opera_days counts from the book's first day (day 1). */
    private static Reply getDiaryCon(Request r) {
        JsonObject book = find(list("diary_books"), "id", r.get("diarybook"));
        if (book == null) {
            return fail("日记不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : book.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", n(entry, "id"));
            row.addProperty("dia_book_id", s(book, "id"));
            row.addProperty("use_id", s(book, "use_id"));
            row.addProperty("good_id", s(book, "good_id"));
            row.addProperty("produst_id", "");
            row.addProperty("ber_img", s(entry, "ber_img"));
            row.addProperty("aft_img", s(entry, "aft_img"));
            row.addProperty("dia_content", s(entry, "dia_content"));
            long days = (entry.get("create_time").getAsLong() - book.get("create_times").getAsLong()) / 86400;
            row.addProperty("after_opera_days", String.valueOf(Math.max(0, days) + 1));
            row.addProperty("giv_lick", "0");
            row.addProperty("comment_count", "0");
            row.addProperty("is_delete", "0");
            rows.add(row);
        }
        JsonObject d = page(rows, r.number("currentpage"), "diary");
        d.addProperty("url_prefix", "");
        return ok("获取成功", d);
    }

    /** A diary entry of the request: its two pictures (before, after) and its text. */
    private static JsonObject entry(Request r) {
        int id = 0;
        for (JsonElement e : list("diary_books")) {
            id = Math.max(id, nextId(e.getAsJsonObject().getAsJsonArray("entries"), "id"));
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", Math.max(id, 1));
        entry.addProperty("ber_img", keep(r, 0));
        entry.addProperty("aft_img", keep(r, 1));
        entry.addProperty("dia_content", r.get("content") == null ? "" : r.get("content"));
        entry.addProperty("create_time", now());
        return entry;
    }

    /** A new diary book on a consumed order (state 4 or 5) of the user, with its first entry. */
    private static Reply createDiary(Request r) {
        JsonObject u = user(r.get("id"));
        JsonObject o = order(r.get("ordercode"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (o == null || n(o, "user_id") != n(u, "id")) {
            return fail("订单不存在");
        }
        if (n(o, "state") != 4 && n(o, "state") != 5) {
            return fail("该订单还未消费");
        }
        if (find(list("diary_books"), "order_code", s(o, "order_code")) != null) {
            return fail("该订单已创建日记");
        }
        if (r.files.size() < 2) {
            return fail("图片不能小于2张");
        }
        JsonObject line = o.getAsJsonArray("lines").get(0).getAsJsonObject();
        JsonArray doctors = store(storeId(o)).getAsJsonArray("doctor");
        JsonObject book = new JsonObject();
        int id = nextId(list("diary_books"), "id");
        book.addProperty("id", id);
        book.addProperty("use_id", n(u, "id"));
        book.addProperty("good_id", n(line, "good_id"));
        book.addProperty("order_code", s(o, "order_code"));
        book.addProperty("doctor", doctors.size() == 0 ? "" : s(doctors.get(0).getAsJsonObject(), "user_name"));
        book.addProperty("create_times", now());
        book.addProperty("giv_lick", "0");
        book.addProperty("comment_count", "0");
        JsonArray entries = new JsonArray();
        entries.add(entry(r));
        book.add("entries", entries);
        list("diary_books").add(book);
        return ok("创建成功", idData(id));
    }

    private static Reply addDiary(Request r) {
        JsonObject u = user(r.get("id"));
        JsonObject book = find(list("diary_books"), "id", r.get("diarybookid"));
        if (u == null || book == null || n(book, "use_id") != n(u, "id")) {
            return fail("日记不存在");
        }
        if (r.files.size() < 2) {
            return fail("图片不能小于2张");
        }
        book.getAsJsonArray("entries").add(entry(r));
        return ok("添加成功", null);
    }

    // ---------------------------------------------------------------- hospitals (bare answers)

    private static Reply hospital(Request r) {
        JsonObject store = store((int) r.number("shopid"));
        if (store == null) {
            return json(404, new JsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", s(store, "content"));
        data.addProperty("logo", s(store, "logo"));
        data.addProperty("shopname", s(store, "name"));
        data.addProperty("shop_type", s(store, "shop_type"));
        data.addProperty("position", s(store, "address"));
        data.addProperty("f_img", s(store, "f_img"));
        JsonObject o = new JsonObject();
        o.add("data", data);
        for (String key : new String[]{"comment", "appointment", "case", "rankings", "hot"}) {
            o.addProperty(key, s(store, key));
        }
        o.add("doctor", store.get("doctor"));
        return json(200, o);
    }

    private static Reply hospitalGoods(Request r) {
        JsonObject store = store((int) r.number("shopid"));
        if (store == null) {
            return json(404, new JsonArray());
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (n(g, "store_id") == n(store, "id")) {
                JsonObject row = new JsonObject();
                row.addProperty("goods_id", n(g, "id"));
                row.addProperty("goods_name", s(g, "name"));
                row.addProperty("shop_id", n(store, "id"));
                row.addProperty("classify_id", s(g, "catagury"));
                row.addProperty("money", money(price(g, "res_price", false)));
                row.addProperty("activePrice", money(price(g, "price", false)));
                row.addProperty("price", money(price(g, "ori_price", false)));
                row.addProperty("goods_details", s(g, "subtitle"));
                row.addProperty("pic_cover_big", s(g, "thumb_img"));
                row.addProperty("pic_cover_samll", s(g, "thumb_img"));
                row.addProperty("pic_cover", s(g, "thumb_img"));
                rows.add(row);
            }
        }
        return json(200, rows);
    }

    private static Reply classify() {
        JsonObject o = new JsonObject();
        o.add("list", list("categories"));
        return json(200, o);
    }

    /** The first page of the goods of a category code, bare. */
    private static Reply tagGoods(Request r) {
        return json(200, page(goodsRows(goodsOf(null, r.get("group_id"), "0")), 1, "list"));
    }

    /** The number of rows in a user's cart, bare. */
    private static Reply isCart(Request r) {
        JsonObject u = user(r.get("buyer_id"));
        JsonObject o = new JsonObject();
        o.addProperty("count", u == null ? 0 : u.getAsJsonArray("cart").size());
        return json(200, o);
    }
}
