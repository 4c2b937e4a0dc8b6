// Replacement for the shop API that http/HttpRequestHelper calls, which can't be had: a small server on
// the JDK's own HTTP server (com.sun.net.httpserver), bound to 127.0.0.1. Its state lives in memory,
// seeded from the data file stubs/backend/shop-data.json (relative to the working directory, the project
// root; the system property backend.data overrides the path). Every request but the sign-in, the version
// check and the province list must carry a valid sign-in: lun = base64 of the account name (lpwd alone
// with the login key k where the app sends no lun) and lpwd = the upper-case hex MD5 of the password.
// Each act is answered from the state in the JSON envelopes http/response/JsonConvert parses
// (StateCode 0 = success, 1 = sign-in failed, 2 = unknown act, 3 = error while answering).
// Start: java -cp <these classes>:fastjson-1.2.83.jar backend.ShopApiServer [port]   (port 18080 by default)
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public class ShopApiServer {

    interface Act {
        JSONObject answer(Map<String, String> p, JSONObject account) throws Exception;
    }

    /** A path answered with a body of its own (no JSON envelope, no sign-in check). */
    interface Page {
        byte[] answer(Map<String, String> p) throws Exception;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    final JSONObject data;
    final Map<String, Act> acts = new HashMap<>();
    final Set<String> open = new HashSet<>(Arrays.asList("Account/newlogin", "ClientVersions/ver"));
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, String> pageTypes = new HashMap<>();
    private final Map<String, Integer> failedLogins = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        ShopApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("listening on http://127.0.0.1:" + server.getPort());
    }

    public static ShopApiServer start(int port) throws IOException {
        return new ShopApiServer(port);
    }

    private ShopApiServer(int port) throws IOException {
        String path = System.getProperty("backend.data", "stubs/backend/shop-data.json");
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Feature.OrderedField);
        LocalDateTime now = LocalDateTime.now();
        for (JSONObject o : items("orders")) {
            LocalDateTime at = now.minusMinutes(o.getIntValue("MinutesAgo"));
            o.put("OrderAt", TIME.format(at));
            o.put("ReachTime", TIME.format(at.plusMinutes(o.getIntValue("ReachAfter"))));
            o.put("WLStateAt", TIME.format(at.plusMinutes(o.getIntValue("WLAfter"))));
        }
        for (JSONObject s : items("sales")) {
            s.put("Day", LocalDate.now().minusDays(s.getIntValue("DaysAgo")).toString());
        }

        acts.put("Account/newlogin", this::newLogin);
        acts.put("Account/logout", this::logout);
        acts.put("Account/getprintinfo", this::getPrintInfo);
        acts.put("Account/getshop", this::getShop);
        acts.put("ClientVersions/ver", this::ver);
        acts.put("ShopOrders/getlistnew", this::getListNew);
        acts.put("ShopOrders/removemsg", this::removeMsg);
        acts.put("DataTongJi/getSTwmMoney", this::getSTwmMoney);
        acts.put("DataTongJi/getSTSjZL", this::getSTSjZL);
        acts.put("DataTongJi/getWmData", this::getWmData);
        // The other areas' acts, one class each beside this one:
        FoodActs.register(this);
        PrintActs.register(this);
        ShopActs.register(this);
        StaffActs.register(this);
        OrderActs.register(this);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves path (any case) with the given content type. */
    void page(String path, String type, Page page) {
        pages.put(path.toLowerCase(), page);
        pageTypes.put(path.toLowerCase(), type);
    }

    /** The code shown by the picture at a ValidUrl this server handed out (null once used). */
    public synchronized String validCode(String vcid) {
        return codes.get(vcid);
    }

    /** The state, for tests that read what the acts changed. */
    public JSONObject data() {
        return data;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Page page = pages.get(path.toLowerCase());
            if (page != null) {
                Map<String, String> p = params(ex);
                synchronized (this) {
                    body = page.answer(p);
                }
                type = pageTypes.get(path.toLowerCase());
            } else if (path.startsWith("/img/")) {
                body = image(path);
                type = "image/png";
            } else {
                body = JSON.toJSONString(answer(path, params(ex))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            body = JSON.toJSONString(fail(3, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private synchronized JSONObject answer(String path, Map<String, String> p) throws Exception {
        String service = path.replaceFirst("(?i)^/api/(shopclient/v3\\.0/)?", "").replaceFirst("(?i)\\.ashx$", "");
        String key = service + "/" + p.get("act");
        Act act = acts.get(key);
        if (act == null) {
            return fail(2, "unknown act");
        }
        JSONObject account = null;
        if (!open.contains(key)) {
            account = signedIn(p);
            if (account == null) {
                return fail(1, "登录信息已失效，请重新登录");
            }
        }
        return act.answer(p, account);
    }

    private synchronized byte[] image(String path) throws IOException {
        if (path.startsWith("/img/vc/")) {
            String code = codes.get(path.substring("/img/vc/".length()).replace(".png", ""));
            return CodeImage.digits(code == null ? "" : code);
        }
        return CodeImage.plain();
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        addParams(p, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        addParams(p, new String(body.toByteArray(), StandardCharsets.UTF_8));
        return p;
    }

    private static void addParams(Map<String, String> p, String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            p.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    // ---- sign-in and envelopes ----

    private JSONObject signedIn(Map<String, String> p) throws Exception {
        String name = blank(p.get("lun")) ? null : unbase64(p.get("lun"));
        for (JSONObject a : items("accounts")) {
            boolean who = name != null ? name.equals(a.getString("UserName"))
                    : !blank(p.get("k")) && p.get("k").equals(a.getString("LoginKey"));
            if (who) {
                if (!StaffActs.passwordMd5(a).equals(p.get("lpwd")) || a.getIntValue("EmpState") != 0) {
                    return null;
                }
                if (a.getString("LoginKey") == null) {
                    a.put("LoginKey", newKey());
                }
                return a;
            }
        }
        return null;
    }

    JSONObject ok(JSONObject account, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("StateCode", 0);
        r.put("StateMsg", msg);
        r.put("LoginKey", account == null ? null : account.getString("LoginKey"));
        r.put("ImageCatchPath", "http://127.0.0.1:" + getPort() + "/img/");
        return r;
    }

    /** Fits every envelope the callers parse: ExtObj for jsonType 0, List for 1, both for 1980. */
    static JSONObject fail(int code, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("StateCode", code);
        r.put("StateMsg", msg);
        r.put("ExtObj", new JSONObject());
        r.put("List", new JSONArray());
        r.put("SumCount", 0);
        return r;
    }

    JSONObject list(JSONObject account, List<?> rows, int sumCount) {
        JSONObject r = ok(account, "");
        r.put("SumCount", sumCount);
        r.put("List", rows);
        return r;
    }

    // ---- Account ----

    private JSONObject newLogin(Map<String, String> p, JSONObject none) throws Exception {
        String name = unbase64(p.get("un"));
        if (failedLogins.getOrDefault(name, 0) >= 3) {
            String code = codes.remove(String.valueOf(p.get("vcid")));
            if (code == null || !code.equals(String.valueOf(p.get("vc")).trim())) {
                return loginFailed(name, "验证码错误", false);
            }
        }
        JSONObject a = account(name);
        if (a == null || !StaffActs.passwordMd5(a).equals(p.get("p"))) {
            return loginFailed(name, "用户名或密码错误", true);
        }
        if (a.getIntValue("EmpState") != 0) {
            return fail(1, "该账号已被禁止登录");
        }
        failedLogins.remove(name);
        a.put("LoginKey", newKey());
        a.remove("MsShopId");
        JSONObject info = new JSONObject(true);
        info.put("UserType", a.getIntValue("UserType"));
        info.put("DestId", a.getIntValue("DestId"));
        info.put("DestName", shop(a.getIntValue("DestId")).getString("ShopName"));
        info.put("Power", a.getJSONObject("Power"));
        JSONObject r = ok(a, "登录成功");
        r.put("ExtObj", info);
        return r;
    }

    /** After the third wrong try for a name, each answer carries a fresh code to type in. */
    private JSONObject loginFailed(String name, String msg, boolean count) {
        int fails = failedLogins.getOrDefault(name, 0) + (count ? 1 : 0);
        failedLogins.put(name, fails);
        JSONObject r = fail(1, msg);
        if (fails >= 3) {
            String vcid = newKey();
            codes.put(vcid, String.format("%04d", random.nextInt(10000)));
            r.put("StateMsg", msg + "，请输入验证码");
            r.put("VCId", vcid);
            r.put("ValidUrl", "http://127.0.0.1:" + getPort() + "/img/vc/" + vcid + ".png");
        }
        return r;
    }

    private JSONObject logout(Map<String, String> p, JSONObject a) {
        a.remove("LoginKey");
        JSONObject r = ok(a, "退出成功");
        r.put("ExtObj", new JSONObject());
        return r;
    }

    private JSONObject getPrintInfo(Map<String, String> p, JSONObject a) {
        JSONObject r = ok(a, "");
        r.put("ExtObj", pick(shop(shopOf(a)), "PrintPwd", "PrintUrl"));
        return r;
    }

    private JSONObject getShop(Map<String, String> p, JSONObject a) {
        JSONObject shop = pick(shop(shopOf(a)), "ShopId", "ShopName", "ShopLinkMan", "ShopLinkPhone", "AreaDes",
                "Address", "ShopDes", "OpenTimeAll", "ShopState", "ShopPhone", "DCPhone", "ImgList");
        shop.putAll(pick(a, "UserName", "TrueName", "LinkPhone"));
        JSONObject r = ok(a, "");
        r.put("ExtObj", shop);
        return r;
    }

    // ---- ClientVersions ----

    /**
     * StateCode 1 offers the newer version (MineFragment's reading); 0 says the app is current. The system
     * property backend.version (VerNo1.VerClass.ShopId.VerNo2, e.g. 3.3.0.9) overrides the seed's version record.
     */
    private JSONObject ver(Map<String, String> p, JSONObject none) {
        JSONObject v = data.getJSONObject("version");
        String[] set = System.getProperty("backend.version", "").split("\\.");
        for (int i = 0; i < set.length && set.length == 4; i++) {
            v.put(new String[]{"VerNo1", "VerClass", "ShopId", "VerNo2"}[i], Integer.parseInt(set[i]));
        }
        int[] current = {v.getIntValue("VerNo1"), v.getIntValue("VerClass"), v.getIntValue("ShopId"), v.getIntValue("VerNo2")};
        int[] client = {num(p, "v1", 0), num(p, "vc", 0), num(p, "sid", 0), num(p, "v2", 0)};
        int newer = 0;
        for (int i = 0; i < current.length && newer == 0; i++) {
            newer = Integer.compare(current[i], client[i]);
        }
        JSONObject r = ok(null, newer > 0 ? "发现新版本" : "已是最新版本");
        r.put("StateCode", newer > 0 ? 1 : 0);
        r.putAll(v);
        r.put("ExtObj", new JSONObject());
        return r;
    }

    // ---- ShopOrders ----

    /** Tabs: os -1 = not finished, 254 completed, 255 cancelled; -1 (or empty) in the other filters = any. */
    private JSONObject getListNew(Map<String, String> p, JSONObject a) {
        List<Integer> shops = shopsAsked(a, p.get("shopids"));
        String orderId = p.get("orderid"), os = p.get("os"), pn = p.get("pn");
        String from = day(p.get("btime")), to = day(p.get("etime"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : items("orders")) {
            int state = o.getIntValue("State");
            String at = o.getString("OrderAt").substring(0, 10);
            if (!shops.contains(o.getIntValue("ShopId"))
                    || !blank(orderId) && !"0".equals(orderId) && !orderId.equals(o.getString("OrderId"))
                    || !blank(os) && ("-1".equals(os) ? state >= 254 : state != Integer.parseInt(os))
                    || !matches(p.get("op"), o.getIntValue("Platform"))
                    || !matches(p.get("ws"), o.getIntValue("WS"))
                    || !matches(p.get("isreachorder"), o.getIntValue("IsReachOrder"))
                    || !matches(p.get("isreminder"), o.getIntValue("IsReminder"))
                    || "1".equals(p.get("isrefund")) && o.getIntValue("IsRefund") != 1
                    || !blank(p.get("soi")) && !o.getString("SrcOrderId").contains(p.get("soi"))
                    || !blank(p.get("up")) && !o.getString("LinkManPhone").contains(p.get("up"))
                    || !blank(pn) && !o.getString("OrderId").contains(pn) && !o.getString("SrcOrderId").contains(pn)
                    || !blank(from) && at.compareTo(from) < 0
                    || !blank(to) && at.compareTo(to) > 0) {
                continue;
            }
            found.add(o);
        }
        found.sort((x, y) -> y.getString("OrderAt").compareTo(x.getString("OrderAt")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : pageOf(p, found)) {
            rows.add(orderRow(o));
        }
        JSONObject r = list(a, rows, found.size());
        JSONObject ext = new JSONObject(true);
        ext.put("OrderSumCount", found.size());
        r.put("ExtObj", ext);
        return r;
    }

    JSONObject orderRow(JSONObject o) {
        JSONObject row = pick(o, "OrderId", "OrderAt", "ReachTime", "SrcOrderId", "OrderSrc", "OrderSrcIndex", "ComState",
                "CloseBecause", "IsReminder", "IsReachOrder", "IsRefund", "LinkManName", "LinkManPhone", "LinkManAddress",
                "WLUserName", "WLStateAt", "WarmBox");
        int state = o.getIntValue("State");
        row.put("OrderState", data.getJSONObject("OrderStates").getString(String.valueOf(state)));
        row.put("WLState", data.getJSONObject("DeliveryStates").getString(o.getString("WS")));
        row.put("TimeRemaining", state >= 254 ? 0
                : Duration.between(LocalDateTime.now(), LocalDateTime.parse(o.getString("ReachTime"), TIME)).toMinutes());
        return row;
    }

    /** Marks the new-order messages of the account's shops as seen. */
    private JSONObject removeMsg(Map<String, String> p, JSONObject a) {
        List<Integer> shops = shopsOf(a);
        int n = 0;
        for (JSONObject o : items("orders")) {
            if (shops.contains(o.getIntValue("ShopId")) && o.getIntValue("NewMsg") == 1) {
                o.put("NewMsg", 0);
                n++;
            }
        }
        JSONObject r = ok(a, "已清除" + n + "条订单消息");
        r.put("ExtObj", new JSONObject());
        return r;
    }

    // ---- DataTongJi (sales) ----

    /** One HomeTotalBean per day with sales in bdate..edate. */
    private JSONObject getSTwmMoney(Map<String, String> p, JSONObject a) {
        Map<String, JSONObject> days = new TreeMap<>();
        for (JSONObject s : sales(a, p.get("shopid"), day(p.get("bdate")), day(p.get("edate")))) {
            JSONObject d = days.computeIfAbsent(s.getString("Day"), k -> {
                JSONObject row = new JSONObject(true);
                row.put("StatsDay", k);
                row.put("SumCount", 0);
                row.put("SumMoney", 0.0);
                return row;
            });
            d.put("SumCount", d.getIntValue("SumCount") + s.getIntValue("Orders"));
            d.put("SumMoney", round(d.getDoubleValue("SumMoney") + s.getDoubleValue("Money")));
        }
        return list(a, new ArrayList<>(days.values()), days.size());
    }

    /** One TimeDataListBean per shop with sales in bdate..edate (the home pages read SjZsCount and SjSaleMoney). */
    private JSONObject getSTSjZL(Map<String, String> p, JSONObject a) {
        Map<Integer, JSONObject> shops = new LinkedHashMap<>();
        for (JSONObject s : sales(a, p.get("shopid"), day(p.get("bdate")), day(p.get("edate")))) {
            JSONObject t = shops.computeIfAbsent(s.getIntValue("ShopId"), k -> {
                JSONObject row = new JSONObject(true);
                row.put("ShopName", shop(k).getString("ShopName"));
                return row;
            });
            int orders = s.getIntValue("Orders");
            double money = s.getDoubleValue("Money");
            for (String k : new String[]{"WmCount", "SjSaleCount", "SjZsCount", "LsSaleCount"}) {
                t.put(k, t.getIntValue(k) + orders);
            }
            for (String k : new String[]{"SjSaleMoney", "LsSaleMoney", "SjFoodMoney", "LsFoodMoney"}) {
                t.put(k, round(t.getDoubleValue(k) + money));
            }
            t.put("WmMoney", (int) t.getDoubleValue("SjSaleMoney"));
            t.put("SjFoodCount", t.getIntValue("SjFoodCount") + s.getIntValue("Foods"));
            t.put("LsFoodCount", t.getIntValue("LsFoodCount") + s.getIntValue("Foods"));
            t.put("SjFoodDjPrice", t.getIntValue("SjFoodCount") == 0 ? 0 : round(t.getDoubleValue("SjFoodMoney") / t.getIntValue("SjFoodCount")));
            t.put("LsFoodDjPrice", t.get("SjFoodDjPrice"));
            // No gifts or on-account sales are kept: those figures stay 0.
            for (String k : new String[]{"LsZsCount", "LsZsMoney", "LsZsBoxMoney", "SjZsMoney", "SjZsBoxMoney", "GbSaleCount",
                    "GbSaleMoney", "GbZsMoney", "GbZsBoxMoney", "WwcSaleCount", "WwcSaleMoney", "WwcZsMoney", "WwcZsBoxMoney"}) {
                t.putIfAbsent(k, 0);
            }
            t.put("DZDPCount", t.getIntValue("DZDPCount") + s.getIntValue("DZDP"));
            t.put("WXCount", t.getIntValue("WXCount") + s.getIntValue("WX"));
            t.put("FKCount", t.getIntValue("FKCount") + s.getIntValue("FK"));
            t.put("AppCount", t.getIntValue("AppCount") + s.getIntValue("App"));
        }
        // Unfinished (Wwc): the shop's orders of those days not yet completed or cancelled, with their dishes' money.
        Set<Object> unfinished = new HashSet<>();
        for (JSONObject[] sold : ShopActs.foodsSold(this, a, p.get("shopid"), p)) {
            JSONObject t = shops.get(sold[0].getIntValue("ShopId"));
            if (t != null && sold[0].getIntValue("State") < 254) {
                t.put("WwcSaleCount", t.getIntValue("WwcSaleCount") + (unfinished.add(sold[0].get("OrderId")) ? 1 : 0));
                t.put("WwcSaleMoney", round(t.getDoubleValue("WwcSaleMoney") + sold[1].getIntValue("FoodCount") * sold[1].getDoubleValue("FoodPrice")));
            }
        }
        return list(a, new ArrayList<>(shops.values()), shops.size());
    }

    /** One MonthDataListBean per month of the year with sales; the rates compare with the month a year and a month before. */
    private JSONObject getWmData(Map<String, String> p, JSONObject a) {
        int year = num(p, "year", LocalDate.now().getYear());
        List<JSONObject> rows = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            YearMonth month = YearMonth.of(year, m);
            double[] now = monthSales(a, p.get("shopid"), month);
            if (now[0] == 0) {
                continue;
            }
            double[] lastYear = monthSales(a, p.get("shopid"), month.minusYears(1));
            double[] lastMonth = monthSales(a, p.get("shopid"), month.minusMonths(1));
            JSONObject row = new JSONObject(true);
            row.put("Month", year + "年" + m + "月");
            for (String prefix : new String[]{"DC", "WCDC"}) {
                row.put(prefix + "Order", rate((int) now[0], now[0], lastYear[0], lastMonth[0]));
                row.put(prefix + "OrderMoney", rate(round(now[1]), now[1], lastYear[1], lastMonth[1]));
                row.put(prefix + "DJ", rate(round(now[1] / now[0]), now[1] / now[0],
                        lastYear[0] == 0 ? 0 : lastYear[1] / lastYear[0], lastMonth[0] == 0 ? 0 : lastMonth[1] / lastMonth[0]));
                row.put(prefix + "FoodCount", rate((int) now[2], now[2], lastYear[2], lastMonth[2]));
            }
            // The take-out orders by channel: WeChat, phone (FK) and app.
            row.put("WCDCWX", rate((int) now[3], now[3], lastYear[3], lastMonth[3]));
            row.put("WCDCDH", rate((int) now[4], now[4], lastYear[4], lastMonth[4]));
            row.put("WCDCAPP", rate((int) now[5], now[5], lastYear[5], lastMonth[5]));
            rows.add(row);
        }
        return list(a, rows, rows.size());
    }

    private JSONObject rate(Object shown, double now, double lastYear, double lastMonth) {
        JSONObject r = new JSONObject(true);
        r.put("Data", shown);
        r.put("QuarterOnQuarter", percent(now, lastMonth));
        r.put("YearOnYear", percent(now, lastYear));
        return r;
    }

    private static String percent(double now, double before) {
        return before == 0 ? "-" : String.format("%.2f%%", (now - before) * 100 / before);
    }

    /** {orders, money, foods, WeChat, phone, app orders} of the asked shops in one month. */
    double[] monthSales(JSONObject a, String shopId, YearMonth month) {
        double[] sum = new double[6];
        for (JSONObject s : sales(a, shopId, month.atDay(1).toString(), month.atEndOfMonth().toString())) {
            sum[0] += s.getIntValue("Orders");
            sum[1] += s.getDoubleValue("Money");
            sum[2] += s.getIntValue("Foods");
            sum[3] += s.getIntValue("WX");
            sum[4] += s.getIntValue("FK");
            sum[5] += s.getIntValue("App");
        }
        return sum;
    }

    List<JSONObject> sales(JSONObject a, String shopId, String from, String to) {
        List<Integer> shops = shopsAsked(a, shopId);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject s : items("sales")) {
            String d = s.getString("Day");
            if (shops.contains(s.getIntValue("ShopId")) && (blank(from) || d.compareTo(from) >= 0) && (blank(to) || d.compareTo(to) <= 0)) {
                found.add(s);
            }
        }
        return found;
    }

    // ---- state helpers ----

    List<JSONObject> items(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : data.getJSONArray(key)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    JSONObject account(String name) {
        for (JSONObject a : items("accounts")) {
            if (a.getString("UserName").equals(name)) {
                return a;
            }
        }
        return null;
    }

    JSONObject shop(int id) {
        for (JSONObject s : items("shops")) {
            if (s.getIntValue("ShopId") == id) {
                return s;
            }
        }
        return new JSONObject();
    }

    /** The shop the sign-in works in: the child shop it entered (gotoMsShop, OrderActs), else its own (DestId). */
    int shopOf(JSONObject a) {
        return a.containsKey("MsShopId") ? a.getIntValue("MsShopId") : a.getIntValue("DestId");
    }

    /** An answer with an ExtObj (an empty object for null), as the change acts give. */
    JSONObject ext(JSONObject a, String msg, Object extObj) {
        JSONObject r = ok(a, msg);
        r.put("ExtObj", extObj == null ? new JSONObject() : extObj);
        return r;
    }

    /** One more than the largest id under idKey in the list under key. */
    int nextId(String key, String idKey) {
        int max = 0;
        for (JSONObject o : items(key)) {
            max = Math.max(max, o.getIntValue(idKey));
        }
        return max + 1;
    }

    /** The row of the list under key whose idKey is id, or null. */
    JSONObject find(String key, String idKey, Object id) {
        for (JSONObject o : items(key)) {
            if (String.valueOf(o.get(idKey)).equals(String.valueOf(id))) {
                return o;
            }
        }
        return null;
    }

    /** Page ci (from 1; less counts as 1) of size ps (10 when not given) of the found rows. */
    static <T> List<T> pageOf(Map<String, String> p, List<T> found) {
        int ps = num(p, "ps", 10), start = Math.max((num(p, "ci", 1) - 1) * ps, 0);
        return found.subList(Math.min(start, found.size()), Math.min(start + ps, found.size()));
    }

    /**
     * The pictures after the app's change codes, one "old|new" a picture (EditFoodOrderActivity and
     * ShopInfoActivity save them so): "old|0" keeps, "0|new" adds, "old|new" replaces, "old|1" deletes,
     * "0|0" (no pictures) changes nothing.
     */
    static JSONArray pictures(JSONArray current, JSONArray changes) {
        JSONArray result = new JSONArray();
        if (current != null) {
            result.addAll(current);
        }
        for (Object o : changes) {
            String[] change = String.valueOf(o).split("\\|", 2);
            if (change.length < 2) {
                continue;
            }
            int at = result.indexOf(change[0]);
            if ("0".equals(change[0]) && !"0".equals(change[1])) {
                result.add(change[1]);
            } else if (at >= 0 && "1".equals(change[1])) {
                result.remove(at);
            } else if (at >= 0 && !"0".equals(change[1])) {
                result.set(at, change[1]);
            }
        }
        return result;
    }

    /** The account's shop (shopOf), and for a head-shop account (UserType 2) in its own shop its child shops too. */
    List<Integer> shopsOf(JSONObject a) {
        int dest = shopOf(a);
        List<Integer> ids = new ArrayList<>();
        ids.add(dest);
        if (a.getIntValue("UserType") == 2 && dest == a.getIntValue("DestId")) {
            for (JSONObject s : items("shops")) {
                if (s.getIntValue("ParentId") == dest) {
                    ids.add(s.getIntValue("ShopId"));
                }
            }
        }
        return ids;
    }

    /** The asked shop ids (comma list; empty or 0 = all) among the account's shops. */
    List<Integer> shopsAsked(JSONObject a, String asked) {
        List<Integer> mine = shopsOf(a);
        if (blank(asked) || "0".equals(asked.trim())) {
            return mine;
        }
        List<Integer> ids = new ArrayList<>();
        for (String s : asked.split(",")) {
            if (!s.trim().isEmpty() && mine.contains(Integer.valueOf(s.trim()))) {
                ids.add(Integer.valueOf(s.trim()));
            }
        }
        return ids;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) {
            if (from.containsKey(k)) {
                r.put(k, from.get(k));
            }
        }
        return r;
    }

    static boolean matches(String filter, int value) {
        return blank(filter) || "-1".equals(filter) || Integer.parseInt(filter) == value;
    }

    /** yyyy-MM-dd from the app's yyyy-MM-dd, yyyy.MM.dd or yyyy/MM/dd (a time after it is dropped). */
    static String day(String s) {
        return blank(s) ? "" : s.trim().replace('.', '-').replace('/', '-').substring(0, Math.min(10, s.trim().length()));
    }

    static int num(Map<String, String> p, String key, int otherwise) {
        return blank(p.get(key)) ? otherwise : Integer.parseInt(p.get(key).trim());
    }

    static double round(double d) {
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static String unbase64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** As http/util/MD5Util.MD5 makes it: upper-case hex of the MD5 of the text. */
    static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    String newKey() {
        return String.format("%08X%08X%08X%08X", random.nextInt(), random.nextInt(), random.nextInt(), random.nextInt());
    }
}
