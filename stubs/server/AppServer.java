// Stand-in for the app's own server, which can't be had here: a small HTTP server on 127.0.0.1
// (JDK's com.sun.net.httpserver and Gson only) serving the endpoints that unnamed.MihoyoApi calls.
// Accounts, SMS codes, login logs, nicks and orders are kept for real, in memory. Sign-in is a
// plain stand-in: the SMS code is "sent" into an outbox (smsSentTo), and a WeChat authorization
// code stands for the WeChat user. Billing answers unpaid: an order is paid only when a test
// calls setPaid. VIP codes are always refused. The remote config, and the outside data it relays
// (today in history, weather and its city search, the 60s news, the world cup, the hot lists, the film of the day), are what a run
// gives it. Wooden fish rankings are summed from the donations it is sent; the donor's province is
// what a run sets. Horoscopes, one a constellation, are what a run gives it too. The love widgets'
// friends are paired for real: each account picks a friend by account number, for the heart match
// and the message board apart; a pair is matched when both picked each other. The heart match
// keeps each account's taps of the day, and the board each account's last message, shown to the friend once they picked back.
// The chat room streams each line it is sent (server-sent events, which carry no account) to every
// open stream, with the sender's nick; a new stream gets the room's last line.
// Start: java ... server.AppServer [port], then run the app with -Draccoon.api.base=http://127.0.0.1:port/
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppServer {

    private static final class Account {
        String uid, token, num, phone = "", nick, wxOpenId = "", wxNick = "";
        long createTime, updateTime;
        final List<Map<String, Object>> loginLog = new ArrayList<>();
    }

    private static final class Order {
        String id, uid, type, channel;
        boolean paid;
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private JsonElement remoteConfig = new JsonObject();
    /**
     * Check-ins, kept for real: each account's items by item id, and the logs by item id and year
     * (12 month blocks, comma-separated, a character a day, '1' checked in).
     */
    private final Map<String, Map<String, Map<String, Object>>> checkInItems = new HashMap<>();
    private final Map<String, String> checkInLogs = new LinkedHashMap<>();
    private JsonElement todayOnHistory;
    private JsonElement icibaSentence;
    private final Map<String, JsonObject> weathers = new LinkedHashMap<>();
    private final Map<String, JsonObject> futureWeathers = new LinkedHashMap<>();
    private final List<JsonObject> cities = new ArrayList<>();
    private JsonElement new60s;
    private JsonElement worldCup;
    private final Map<String, JsonElement> hotLists = new HashMap<>();
    private JsonElement doubanMov;
    private final Map<String, JsonObject> horoscopes = new HashMap<>();
    private int nextNum = 10001;
    /** Wooden fish donations: uid, count, time and the donor's province. */
    private final List<Object[]> donations = new ArrayList<>();
    private String province = "未知";
    /** Love widgets: the friend each account picked (by uid), taps of the day, board messages. */
    private final Map<String, String> heartPicks = new HashMap<>(), boardPicks = new HashMap<>();
    private final Map<String, Object[]> heartClicks = new HashMap<>();
    private final Map<String, String> boardMessages = new HashMap<>();
    /** Chat room: the open event streams and the last line (sender's nick, text). */
    private final List<OutputStream> chatStreams = new ArrayList<>();
    private String[] chatLast;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/dialogwidget/android/chat-sse/connect", this::chatConnect);
        http.start();
    }

    /** Opens an event stream on the chat room; it stays open for the lines that follow. */
    private synchronized void chatConnect(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        OutputStream os = ex.getResponseBody();
        chatStreams.add(os);
        if (chatLast != null) chatEvent(os, "online", chatLast);
    }

    private void chatEvent(OutputStream os, String type, String[] line) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", type);
        event.put("otherNick", line[0]);
        event.put("otherMsg", line[1]);
        try {
            os.write(("data: " + gson.toJson(event) + "\n\n").getBytes(StandardCharsets.UTF_8));
            os.flush();
        } catch (IOException e) {
            chatStreams.remove(os);
        }
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("app server stand-in on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone, as its owner would read it. */
    public synchronized String smsSentTo(String phone) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().endsWith("/" + phone)) return e.getValue();
        }
        return null;
    }

    /** A test's own call: marks the order paid. */
    public synchronized void setPaid(String orderId, boolean paid) {
        orders.get(orderId).paid = paid;
    }

    public synchronized void setRemoteConfig(String json) {
        remoteConfig = JsonParser.parseString(json);
    }

    /** Today's events in history that the server hands out (a JSON list of date, title, eventId). */
    public synchronized void setTodayOnHistory(String json) {
        todayOnHistory = JsonParser.parseString(json);
    }

    /** The Iciba sentence of the day that the server hands out (content, note, caption, pictures, tts). */
    public synchronized void setIcibaSentence(String json) {
        icibaSentence = JsonParser.parseString(json);
    }

    /** A city's current weather that the weather source "dw" relays (a JSON object with cityid and city). */
    public synchronized void setWeather(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        weathers.put(o.get("cityid").getAsString(), o);
    }

    /** A city's forecast that the weather source "dw" relays (cityid, city and data, one entry a day). */
    public synchronized void setFutureWeather(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        futureWeathers.put(o.get("cityid").getAsString(), o);
    }

    /** The province that the server places its callers in, as an IP lookup would; a run sets it. */
    public synchronized void setProvince(String province) {
        this.province = province;
    }

    /** The day's sixty-second news that the server relays (date as "M月d日" and the list of lines). */
    public synchronized void setNew60s(String json) {
        new60s = JsonParser.parseString(json);
    }

    /** The tournament and today's matches that the server relays (name, todayMath.matchItemList). */
    public synchronized void setWorldCup(String json) {
        worldCup = JsonParser.parseString(json);
    }

    /** The film of the day that the server relays (movId, movTitle, movText, movPic, movRating). */
    public synchronized void setDoubanMov(String json) {
        doubanMov = JsonParser.parseString(json);
    }

    /** One source's hot list that the server relays (weibo, douyin, baidu, zhihu or bili; a JSON list). */
    public synchronized void setHotList(String type, String json) {
        hotLists.put(type, JsonParser.parseString(json));
    }

    /** Today's horoscope of one constellation that the server relays (a JSON object with name, date, scores). */
    public synchronized void setHoroscope(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        horoscopes.put(o.get("name").getAsString(), o);
    }

    /** A city that the weather city search finds (id, cityzh, leaderzh, provincezh, countryzh). */
    public synchronized void addCity(String json) {
        cities.add(JsonParser.parseString(json).getAsJsonObject());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/json")) {
            JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : o.keySet()) p.put(k, o.get(k).getAsString());
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        Account me = accounts.get(String.valueOf(ex.getRequestHeaders().getFirst("uid")));
        if (me != null && !me.token.equals(ex.getRequestHeaders().getFirst("token"))) me = null;
        String device = String.valueOf(ex.getRequestHeaders().getFirst("User-Agent"));

        Object answer;
        switch (ex.getRequestURI().getPath()) {
            case "/check/in/download":
            case "/check/in/add":
            case "/check/in/add/v2":
            case "/check/in/edit/v2":
            case "/check/in/delete":
            case "/check/in/click":
            case "/check/in/finish":
            case "/check/in/title":
                answer = checkIn(me, ex.getRequestURI().getPath(), p);
                break;
            case "/user/sms": {
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(p.get("type") + "/" + p.get("areaCode") + "/" + p.get("phone"), code);
                answer = resp(0, "验证码已发送", Map.of("sendInterval", 60));
                break;
            }
            case "/user/login/phone": {
                if (!takeCode("login", p)) {
                    answer = resp(1, "验证码错误", null);
                    break;
                }
                Account a = null;
                for (Account x : accounts.values()) if (x.phone.equals(p.get("phone"))) a = x;
                if (a == null) {
                    a = newAccount();
                    a.phone = p.get("phone");
                }
                answer = login(a, "phone", device);
                break;
            }
            case "/user/login/qrcode":
                // Scan sign-in needs WeChat's own ticket, which this stand-in does not have.
                answer = resp(1, "扫码登录暂不可用", null);
                break;
            case "/user/login/wx": {
                Account a = null;
                for (Account x : accounts.values()) if (x.wxOpenId.equals(p.get("code"))) a = x;
                if (a == null) {
                    a = newAccount();
                    a.wxOpenId = p.get("code");
                    a.wxNick = a.nick;
                }
                answer = login(a, "wx", device);
                break;
            }
            case "/user/bind/phone":
                if (me == null) answer = resp(401, "未登录", null);
                else if (!takeCode("bind", p)) answer = resp(1, "验证码错误", null);
                else {
                    me.phone = p.get("phone");
                    answer = resp(0, "绑定成功", accountData(me));
                }
                break;
            case "/user/bind/wx":
                if (me == null) answer = resp(401, "未登录", null);
                else {
                    me.wxOpenId = p.get("code");
                    me.wxNick = me.nick;
                    answer = resp(0, "绑定成功", accountData(me));
                }
                break;
            case "/user/account":
                answer = me == null ? resp(401, "未登录", null) : resp(0, "ok", accountData(me));
                break;
            case "/user/nick":
                if (me == null) answer = resp(401, "未登录", null);
                else {
                    me.nick = p.get("nick");
                    me.updateTime = System.currentTimeMillis();
                    answer = resp(0, "修改成功", null);
                }
                break;
            case "/user/login/log":
                answer = me == null ? resp(401, "未登录", null) : resp(0, "ok", me.loginLog);
                break;
            case "/user/logout":
                if (me != null) me.token = UUID.randomUUID().toString();
                answer = resp(0, "已退出", null);
                break;
            case "/user/delete":
                if (me != null) accounts.remove(me.uid);
                answer = me == null ? resp(401, "未登录", null) : resp(0, "已注销", null);
                break;
            case "/pay/goods": {
                Map<String, Object> goods = new HashMap<>();
                goods.put("month", goods("month", "月度会员", "一个月的会员", "6", "12"));
                goods.put("forever", goods("forever", "永久会员", "永久的会员", "30", "68"));
                answer = resp(0, "ok", goods);
                break;
            }
            case "/pay/order/alipay":
            case "/pay/order/wx": {
                if (me == null) {
                    answer = resp(401, "未登录", null);
                    break;
                }
                Order o = new Order();
                o.id = UUID.randomUUID().toString();
                o.uid = me.uid;
                o.type = p.get("type");
                o.channel = ex.getRequestURI().getPath().endsWith("wx") ? "wx" : "alipay";
                orders.put(o.id, o);
                Map<String, Object> r = resp(0, "ok", null);
                r.put("orderId", o.id);
                r.put("data", o.channel.equals("wx")
                        ? gson.toJson(Map.of("prepayId", o.id, "nonceStr", Long.toHexString(random.nextLong()),
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000)))
                        : "out_trade_no=" + o.id + "&subject=" + o.type);
                answer = r;
                break;
            }
            case "/pay/order": {
                Order o = orders.get(p.get("orderId"));
                answer = o == null ? resp(1, "订单不存在", null) : o.paid ? resp(0, "已支付", null) : resp(1, "未支付", null);
                break;
            }
            case "/vip/code":
                answer = resp(1, "会员码无效", null);
                break;
            case "/config/remote":
                answer = resp(0, "ok", remoteConfig);
                break;
            case "/dialogwidget/android/juhe/today_on_history":
                answer = todayOnHistory == null ? resp(1, "暂无数据", null) : resp(0, "ok", todayOnHistory);
                break;
            case "/sentence/iciba":
                if (icibaSentence == null) {
                    send(ex, 404, "{\"code\":404,\"msg\":\"暂无数据\"}");
                    return;
                }
                answer = icibaSentence;
                break;
            case "/weather/now":
            case "/weather/future": {
                if (me == null) {
                    send(ex, 401, gson.toJson(resp(401, "未登录", null)));
                    return;
                }
                Map<String, JsonObject> all = ex.getRequestURI().getPath().endsWith("now") ? weathers : futureWeathers;
                JsonObject w = p.get("cityid") == null ? null : all.get(p.get("cityid"));
                for (JsonObject x : all.values()) if (w == null && x.get("city").getAsString().equals(p.get("city"))) w = x;
                if (w == null) {
                    send(ex, 404, gson.toJson(resp(1, "没有该城市的天气", null)));
                    return;
                }
                send(ex, 200, gson.toJson(w));
                return;
            }
            case "/news/60s":
                answer = me == null ? resp(401, "未登录", null) : new60s == null ? resp(1, "暂无数据", null) : resp(0, "ok", new60s);
                break;
            case "/news/worldcup":
                answer = me == null ? resp(401, "未登录", null) : worldCup == null ? resp(1, "暂无数据", null) : resp(0, "ok", worldCup);
                break;
            case "/news/douban":
                answer = me == null ? resp(401, "未登录", null) : doubanMov == null ? resp(1, "暂无数据", null) : resp(0, "ok", doubanMov);
                break;
            case "/news/hot": {
                JsonObject lists = new JsonObject();
                for (String type : String.valueOf(p.get("types")).split(",")) {
                    if (hotLists.containsKey(type)) lists.add(type, hotLists.get(type));
                }
                answer = me == null ? resp(401, "未登录", null) : lists.size() == 0 ? resp(1, "暂无数据", null) : resp(0, "ok", lists);
                break;
            }
            case "/constellation": {
                JsonObject h = "today".equals(p.get("type")) ? horoscopes.get(p.get("name")) : null;
                answer = me == null ? resp(401, "未登录", null) : h == null ? resp(1, "暂无数据", null) : resp(0, "ok", h);
                break;
            }
            case "/weather/city": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject c : cities) if (c.get("cityzh").getAsString().contains(String.valueOf(p.get("city")))) found.add(c);
                answer = me == null ? resp(401, "未登录", null) : resp(0, "ok", found);
                break;
            }
            case "/muyu/donate":
                if (me == null) {
                    answer = resp(401, "未登录", null);
                } else {
                    long num = Long.parseLong(p.getOrDefault("num", "0"));
                    if (num > 0) donations.add(new Object[]{me.uid, num, System.currentTimeMillis(), province});
                    answer = resp(0, num > 0 ? "已捐献功德 " + num : "今日还没有功德", null);
                }
                break;
            case "/muyu/ranking":
            case "/muyu/ranking/province":
                answer = me == null ? resp(401, "未登录", null)
                        : resp(0, "ok", ranking(me, ex.getRequestURI().getPath().endsWith("province")));
                break;
            case "/love/heart/pick":
            case "/love/board/pick": {
                Account friend = null;
                for (Account x : accounts.values()) if (x.num.equals(p.get("userNum"))) friend = x;
                if (me == null) answer = resp(401, "未登录", null);
                else if (friend == null || friend == me) answer = resp(1, "没有这个帐号", null);
                else {
                    (ex.getRequestURI().getPath().startsWith("/love/heart") ? heartPicks : boardPicks).put(me.uid, friend.uid);
                    answer = resp(0, "已选择 " + friend.nick, Map.of("nick", friend.nick));
                }
                break;
            }
            case "/love/heart": {
                String friend = me == null ? null : heartPicks.get(me.uid);
                String today = java.time.LocalDate.now().toString();
                if (me != null) heartClicks.put(me.uid, new Object[]{today, Integer.parseInt(p.getOrDefault("clickCount", "0"))});
                if (me == null) answer = resp(401, "未登录", null);
                else if (friend == null) answer = resp(2, "尚未选择好友", null);
                else if (!me.uid.equals(heartPicks.get(friend))) answer = resp(3, "好友之间需要互相选择", null);
                else {
                    Object[] theirs = heartClicks.get(friend);
                    int pick = theirs != null && today.equals(theirs[0]) ? (int) theirs[1] : 0;
                    answer = resp(0, "ok", Map.of("selfClickCount", heartClicks.get(me.uid)[1], "pickClickCount", pick));
                }
                break;
            }
            case "/love/board":
            case "/love/board/send": {
                String friend = me == null ? null : boardPicks.get(me.uid);
                if (me == null) answer = resp(401, "未登录", null);
                else if (friend == null) answer = resp(2, "尚未选择好友", null);
                else if (ex.getRequestURI().getPath().endsWith("send")) {
                    // A message waits on the board until the friend picks back.
                    boardMessages.put(me.uid, p.get("msg"));
                    answer = resp(0, "留言成功", null);
                } else if (!me.uid.equals(boardPicks.get(friend))) answer = resp(3, "好友之间需要互相选择", null);
                else {
                    Map<String, Object> d = new HashMap<>();
                    d.put("pickNick", accounts.get(friend).nick);
                    d.put("pickUserMsg", boardMessages.get(friend));
                    answer = resp(0, "ok", d);
                }
                break;
            }
            case "/chat/send":
                if (me == null) answer = resp(401, "未登录", null);
                else {
                    chatLast = new String[]{me.nick, p.get("selfMsg")};
                    for (OutputStream os : new ArrayList<>(chatStreams)) chatEvent(os, "send", chatLast);
                    answer = resp(0, "发送成功", null);
                }
                break;
            default:
                send(ex, 404, "{\"code\":404,\"msg\":\"not found\"}");
                return;
        }
        send(ex, 200, gson.toJson(answer));
    }

    /**
     * This week's wooden fish ranking (Monday to Monday), summed from the donations: by account, or
     * by the donors' provinces; self is the caller's donated total and place, or province.
     */
    private Map<String, Object> ranking(Account me, boolean byProvince) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() > System.currentTimeMillis()) c.add(java.util.Calendar.WEEK_OF_YEAR, -1);
        long start = c.getTimeInMillis();
        long end = start + 7L * 24 * 3600 * 1000;
        Map<String, Long> sums = new LinkedHashMap<>();
        String myProvince = null;
        for (Object[] d : donations) {
            if ((long) d[2] < start || (long) d[2] >= end) continue;
            String key = (String) (byProvince ? d[3] : d[0]);
            sums.merge(key, (long) d[1], Long::sum);
            if (d[0].equals(me.uid)) myProvince = (String) d[3];
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        int top = 100;
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> self = new HashMap<>();
        for (int i = 0; i < sorted.size(); i++) {
            Map.Entry<String, Long> e = sorted.get(i);
            if (!byProvince && e.getKey().equals(me.uid)) {
                self.put("gongdeDonate", e.getValue());
                self.put("dimNum", i + 1);
            }
            if (i >= top) continue;
            Map<String, Object> row = new HashMap<>();
            row.put("gongdeCount", e.getValue());
            if (byProvince) {
                row.put("provinceName", e.getKey());
            } else {
                Account a = accounts.get(e.getKey());
                row.put("userId", e.getKey());
                row.put("nick", a == null ? "" : a.nick);
                row.put("headUrl", "");
            }
            list.add(row);
        }
        if (byProvince) self.put("provinceName", myProvince == null ? province : myProvince);
        Map<String, Object> data = new HashMap<>();
        data.put("ranking", list);
        if (!byProvince) data.put("topNum", top);
        data.put("startTime", start);
        data.put("endTime", end - 1);
        data.put("self", self);
        return data;
    }

    private boolean takeCode(String type, Map<String, String> p) {
        String key = type + "/" + p.get("areaCode") + "/" + p.get("phone");
        String code = smsCodes.get(key);
        if (code == null || !code.equals(p.get("code"))) return false;
        smsCodes.remove(key);
        return true;
    }

    private Account newAccount() {
        Account a = new Account();
        a.uid = UUID.randomUUID().toString();
        a.num = String.valueOf(nextNum++);
        a.nick = "用户" + a.num;
        a.createTime = a.updateTime = System.currentTimeMillis();
        accounts.put(a.uid, a);
        return a;
    }

    private Map<String, Object> login(Account a, String type, String device) {
        a.token = UUID.randomUUID().toString();
        Map<String, Object> log = new HashMap<>();
        log.put("type", type);
        log.put("device", device);
        log.put("time", System.currentTimeMillis());
        a.loginLog.add(0, log);
        return resp(0, "登录成功", accountData(a));
    }

    /** The account as a serialized AccountInfo message in Base64. */
    private static String accountData(Account a) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        string(out, 1, a.uid);
        string(out, 2, a.wxNick);
        string(out, 4, a.token);
        string(out, 5, a.phone);
        string(out, 6, a.nick);
        varint(out, 8 << 3, a.createTime);
        varint(out, 9 << 3, a.updateTime);
        string(out, 15, a.num);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void string(ByteArrayOutputStream out, int field, String value) {
        if (value == null || value.isEmpty()) return;
        byte[] b = value.getBytes(StandardCharsets.UTF_8);
        varint(out, field << 3 | 2, b.length);
        out.write(b, 0, b.length);
    }

    private static void varint(ByteArrayOutputStream out, long tag, long value) {
        for (long v : new long[]{tag, value}) {
            while ((v & ~0x7FL) != 0) {
                out.write((int) (v & 0x7F) | 0x80);
                v >>>= 7;
            }
            out.write((int) v);
        }
    }

    private static Map<String, Object> goods(String type, String typeName, String name, String amount, String originalPrice) {
        Map<String, Object> g = new HashMap<>();
        g.put("type", type);
        g.put("typeName", typeName);
        g.put("name", name);
        g.put("amount", amount);
        g.put("originalPrice", originalPrice);
        return g;
    }

    private Object checkIn(Account me, String path, Map<String, String> p) {
        if (me == null) return resp(401, "未登录", null);
        Map<String, Map<String, Object>> items = checkInItems.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
        Map<String, Object> item = items.get(p.get("itemId"));
        switch (path) {
            case "/check/in/add":
            case "/check/in/add/v2": {
                item = new LinkedHashMap<>();
                item.put("userId", me.uid);
                item.put("checkInItemId", UUID.randomUUID().toString());
                item.put("checkInTitle", p.get("title"));
                item.put("checkInSubtitle", p.get("subTitle"));
                item.put("checkInEmoji", p.get("emoji"));
                item.put("checkInCreateTime", Long.parseLong(p.getOrDefault("date", "0")));
                item.put("checkInFinishTime", 0L);
                item.put("checkInStatus", 0);
                items.put((String) item.get("checkInItemId"), item);
                return resp(0, "添加成功", item);
            }
            case "/check/in/edit/v2":
                if (item == null) return resp(1, "没有这个打卡项", null);
                item.put("checkInTitle", p.get("title"));
                item.put("checkInSubtitle", p.get("subTitle"));
                item.put("checkInEmoji", p.get("emoji"));
                return resp(0, "修改成功", null);
            case "/check/in/title":
                if (item == null) return resp(1, "没有这个打卡项", null);
                item.put("checkInTitle", p.get("title"));
                return resp(0, "修改成功", null);
            case "/check/in/finish": {
                if (item == null) return resp(1, "没有这个打卡项", null);
                item.put("checkInStatus", 1);
                item.put("checkInFinishTime", System.currentTimeMillis());
                Map<String, Object> r = resp(0, "已结束", null);
                r.put("finishTime", item.get("checkInFinishTime"));
                return r;
            }
            case "/check/in/delete":
                if (item == null) return resp(1, "没有这个打卡项", null);
                items.remove(p.get("itemId"));
                checkInLogs.keySet().removeIf(k -> k.startsWith(p.get("itemId") + "/"));
                return resp(0, "已删除", null);
            case "/check/in/click": {
                if (item == null) return resp(1, "没有这个打卡项", null);
                java.time.LocalDate day = java.time.Instant.ofEpochMilli(Long.parseLong(p.get("date")))
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                String key = p.get("itemId") + "/" + day.getYear();
                String[] months = checkInLogs.getOrDefault(key, String.join(",", java.util.Collections.nCopies(12, "0".repeat(32)))).split(",");
                char[] month = months[day.getMonthValue() - 1].toCharArray();
                month[day.getDayOfMonth()] = '1';
                months[day.getMonthValue() - 1] = new String(month);
                checkInLogs.put(key, String.join(",", months));
                return resp(0, "打卡成功", logOf(key));
            }
            default: {
                List<Object> logs = new ArrayList<>();
                for (String key : checkInLogs.keySet()) {
                    if (items.containsKey(key.substring(0, key.indexOf('/')))) logs.add(logOf(key));
                }
                Map<String, Object> r = resp(0, "ok", new ArrayList<>(items.values()));
                r.put("log", logs);
                return r;
            }
        }
    }

    private Map<String, Object> logOf(String key) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("checkInItemId", key.substring(0, key.indexOf('/')));
        log.put("checkInLogId", key);
        log.put("checkInLog", checkInLogs.get(key));
        log.put("checkInYear", Integer.parseInt(key.substring(key.indexOf('/') + 1)));
        return log;
    }

    private static Map<String, Object> resp(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        if (data != null) r.put("data", data);
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
