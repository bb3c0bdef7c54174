package com.sylavel.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stands in for the lease backend the app's ApiService talks to (and for the carrier, Zhima and
 * Alipay sign-in pages, the ID-card recognition and the liveness check behind it). A plain program
 * on the JDK's HttpServer, on a free loopback port, holding its state in memory per user: SMS
 * codes (logged, and readable by tests), sessions, the submitted person, work, contact, address,
 * ID and bank-card data, the auth states computed from them, orders and repayments. Goods, banners
 * and the other fixed data come from goods.json beside this file. Answers are
 * {"code":..,"message":..,"data":..} with code 200 for success (stubs/server/API.md).
 * Billing answers unpaid: repayment confirm succeeds only after a test's own call of
 * setRepaymentPaid (the LianLian bind's agreement comes from the app's LianLianManager stand-in).
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String DATA_PATH = "stubs/server/com/sylavel/stub/server/goods.json";
    private static final String PHONE = "1[3-9]\\d{9}";
    private static final long CODE_VALID_MS = 5 * 60 * 1000L;
    private static final List<String> ACTIVE = Arrays.asList("1", "2", "3", "4", "8");

    private final JsonObject data = loadData();
    private final Map<String, String[]> regions = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private String baseUrl;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String[]> loginCodes = new HashMap<>();
    private final Map<String, String[]> tasks = new HashMap<>();
    private final Map<String, String[]> trans = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<String[]> feedbacks = new ArrayList<>();
    private final List<String> actionSources = new ArrayList<>();

    private volatile boolean repaymentPaid;
    private volatile int paymentType = 1;
    private volatile String yysType = "1";
    private volatile long reviewMillis = 15000;

    public StubServer() {
        loadAppRegions();
        for (JsonElement e : data.getAsJsonArray("regions")) {
            JsonObject r = e.getAsJsonObject();
            regions.putIfAbsent(str(r, "code"), new String[]{str(r, "province"), str(r, "city"), str(r, "county"), str(r, "issuer")});
        }
    }

    // ================= public API for tests and the start command =================

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Server stand-in: " + server.getBaseUrl());
    }

    /** Starts on a free loopback port. */
    public StubServer start() throws IOException {
        return start(0);
    }

    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    /** "http://127.0.0.1:PORT/", the value for the app's server setting. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The last SMS code sent to this phone (login, Baofu bind or repayment), or null. */
    public synchronized String getLastVerifyCode(String phone) {
        return lastCodes.get(phone);
    }

    /** How many behaviour records api/user/mobile_action_list has received. */
    public synchronized int getActionCount() {
        return actionSources.size();
    }

    /** The event_source of each behaviour record api/user/mobile_action_list has received, in order. */
    public synchronized List<String> getActionSources() {
        return new ArrayList<>(actionSources);
    }

    /** The promotion feedbacks received, each {promote_id, jump_type}. */
    public synchronized List<String[]> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** What this phone's device sent: {client_id of its last login, its last black box, the count of finger_print uploads}. */
    public synchronized String[] getDevice(String phone) {
        User u = users.get(phone);
        return u == null ? null : new String[]{u.clientId, u.blackBox, String.valueOf(u.fingerPrints)};
    }

    /** Test switch: repayment confirm and the LianLian repayment update succeed (default: unpaid). */
    public void setRepaymentPaid(boolean paid) {
        repaymentPaid = paid;
    }

    /** Channel of payment_type_query: 0 LianLian, 1 Baofu (default). */
    public void setPaymentType(int type) {
        paymentType = type;
    }

    /** yys_type of the carrier URL: "2" for the state=... callback, else the yys_call_back one (default "1"). */
    public void setYysType(String type) {
        yysType = type;
    }

    /** How long a carrier or Alipay authorisation stays in review (3) before it passes (default 15 s). */
    public void setReviewMillis(long millis) {
        reviewMillis = millis;
    }

    /**
     * A reviewer's decision on an auth item ("id_card", "user_info", "yys_data", "delivery_address"):
     * approved 1, else rejected 4; it holds until the user submits that item again.
     */
    public synchronized void review(String phone, String item, boolean approved) {
        if (!Arrays.asList("id_card", "user_info", "yys_data", "delivery_address").contains(item)) {
            throw new IllegalArgumentException(item);
        }
        users.get(phone).decisions.put(item, approved ? 1 : 4);
    }

    /** The bank ends the signing of this phone's card: it is no longer bound (orders answer 835). */
    public synchronized void unbindCard(String phone) {
        users.get(phone).cardNo = null;
    }

    /** The ids of this phone's orders, newest first. */
    public synchronized List<String> getOrderIds(String phone) {
        List<String> ids = new ArrayList<>();
        for (Order o : userOrders(users.get(phone))) {
            ids.add(o.id);
        }
        return ids;
    }

    /**
     * The back office moves an order (by id or order number) to a status: 2 gives a pickup code,
     * 3 a repayment date 30 days on, 4 one 3 days past (overdue).
     */
    public synchronized void setOrderStatus(String orderId, int status) {
        Order o = order(orderId, null);
        o.status = status;
        if (status == 2) {
            o.pickupCode = digits(6);
            o.pickupUntil = System.currentTimeMillis() + 24 * 3600 * 1000L;
        } else if (status == 3 || status == 4) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, status == 3 ? 30 : -3);
            o.repaymentDate = c.getTime();
            c.add(Calendar.DAY_OF_MONTH, -30);
            if (o.loanDate == null) o.loanDate = c.getTime();
        }
    }

    // ================= state =================

    private static class User {
        String id, phone, registerTime, fileKey = UUID.randomUUID().toString().replace("-", "");
        String clientId, blackBox;
        int fingerPrints;
        Map<String, String> person, work, contacts, address;
        boolean mobileContacts, face, zhima;
        String name, idNumber, issuer, validFrom, validTo;
        boolean front, back;
        String cardNo, bankName, bankCode, cardType, cardMobile;
        long yysSince, alipaySince;
        final Map<String, Integer> decisions = new HashMap<>();
    }

    private static class Order {
        String id, orderNo, phone, productId, name, color, storage, picture, address, createTime, pickupCode;
        int period, status = 1;
        double amount, monthMoney, repaid;
        Date loanDate, repaymentDate;
        long pickupUntil;
    }

    /** A failure answer: HttpResult code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Reply {
        int status = 200;
        String type;
        byte[] body;
        String location;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    // ================= HTTP =================

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = new HashMap<>();
            if (ct != null && ct.startsWith("multipart/")) {
                parts = multipart(body, ct);
            } else if (body.length > 0) {
                p.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            String path = ex.getRequestURI().getPath().substring(1);
            synchronized (this) {
                r = route(ex.getRequestMethod(), path, p, parts, ex.getRequestHeaders());
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply("text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            r.status = 500;
        }
        if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    private Reply route(String method, String path, Map<String, String> p, Map<String, byte[]> parts, Headers headers) {
        if (path.startsWith("api/") && !path.equals("api/zmxy")) {
            try {
                return api(method, path, p, parts, headers);
            } catch (Fail f) {
                if (f.code >= 400 && f.code < 600) {
                    Reply r = new Reply("text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
                    r.status = f.code;
                    return r;
                }
                log(path + " -> " + f.code + " " + f.getMessage());
                return json(f.code, f.getMessage(), null);
            }
        }
        return page(path, p);
    }

    private static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new Fail(405, "Method Not Allowed");
    }

    private Reply api(String m, String path, Map<String, String> p, Map<String, byte[]> parts, Headers h) {
        Object out = null;
        String msg = "成功";
        User u;
        switch (path) {
            // ----- user -----
            case "api/lease/user/acquire/verify_code": {
                need(m, "GET");
                String mobile = phone(p.get("mobile"));
                String[] c = {sms(mobile, "登录"), String.valueOf(System.currentTimeMillis())};
                loginCodes.put(mobile, c);
                msg = "验证码已发送";
                break;
            }
            case "api/lease/user/verify_code_login": {
                need(m, "POST");
                String mobile = phone(p.get("mobile"));
                String[] c = loginCodes.get(mobile);
                if (c == null || !c[0].equals(p.get("verify_code"))
                        || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_VALID_MS) {
                    throw new Fail(950, "验证码错误或已过期");
                }
                loginCodes.remove(mobile);
                u = users.get(mobile);
                if (u == null) {
                    u = new User();
                    u.id = String.valueOf(10000 + users.size() + 1);
                    u.phone = mobile;
                    u.registerTime = time(new Date());
                    users.put(mobile, u);
                    log("新用户 " + mobile + " (user_id " + u.id + ")");
                }
                u.clientId = p.get("client_id");
                u.blackBox = p.get("black_box");
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u);
                out = map("session_token", token);
                msg = "登录成功";
                break;
            }
            case "api/home/info":
                need(m, "POST");
                out = homeCard(user(h));
                break;
            case "api/user/finger_print/update":
                need(m, "POST");
                u = user(h);
                u.blackBox = required(p, "black_box", "缺少设备指纹");
                u.fingerPrints++;
                break;
            case "api/lease/customer_service_info":
                need(m, "GET");
                out = data.get("customer_service");
                break;
            case "api/query_client_update":
                need(m, "GET");
                out = data.get("client_update");
                break;
            case "api/platform/promote/feedback":
                need(m, "POST");
                feedbacks.add(new String[]{p.get("promote_id"), p.get("jump_type")});
                break;
            case "api/user/mobile_action_list": {
                need(m, "POST");
                for (JsonElement e : jsonArray(p.get("action_list"), "行为记录格式错误")) {
                    actionSources.add(str(e.getAsJsonObject(), "event_source"));
                }
                break;
            }
            // ----- goods and banners -----
            case "api/lease/advertising/list": {
                need(m, "GET");
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < data.getAsJsonArray("banners").size(); i++) {
                    list.add(map("picture", baseUrl + "img/banner/" + (i + 1) + ".png", "url", baseUrl + "h5/banner/" + (i + 1) + ".html"));
                }
                out = map("list", list);
                break;
            }
            case "api/lease/product/list": {
                need(m, "GET");
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    String id = str(g, "id");
                    list.add(map("id", id, "picture", baseUrl + "img/goods/" + id + ".png", "description", str(g, "description"),
                            "loan_amount", str(g, "loan_amount"), "loan_period", str(g, "loan_period"), "name", str(g, "name"),
                            "h5_url", baseUrl + "h5/goods/" + id + ".html"));
                }
                out = map("list", list);
                break;
            }
            // ----- orders -----
            case "api/lease/order/create":
                need(m, "POST");
                createOrder(user(h), p);
                msg = "申请已提交";
                break;
            case "api/lease/order/historical_orders": {
                need(m, "GET");
                List<Order> mine = userOrders(user(h));
                int page = Math.max(1, intOf(p.get("page"), 1));
                int size = intOf(p.get("size"), 10) > 0 ? intOf(p.get("size"), 10) : 10;
                List<Object> list = new ArrayList<>();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    Order o = mine.get(i);
                    list.add(map("id", o.id, "name", o.name, "status", o.status, "loan_amount", money(o.amount),
                            "month_money", cents(o.monthMoney), "loan_period", String.valueOf(o.period),
                            "repayment_date", day(o.repaymentDate), "pickup_code", o.pickupCode,
                            "create_time", o.createTime, "url", o.picture));
                }
                out = map("total_page", (mine.size() + size - 1) / size, "page_no", page, "total_record", mine.size(), "list", list);
                break;
            }
            case "api/lease/order/detail": {
                need(m, "GET");
                u = user(h);
                String id = p.get("id");
                Order o = null;
                if (id == null || id.isEmpty()) {
                    for (Order x : userOrders(u)) {
                        if (o == null || ACTIVE.contains(String.valueOf(x.status)) && !ACTIVE.contains(String.valueOf(o.status))) o = x;
                    }
                } else {
                    o = order(id, u);
                }
                out = o == null ? null : detail(o, u);
                break;
            }
            case "api/lease/order/cancel_order": {
                need(m, "POST");
                Order o = order(p.get("order_id"), user(h));
                if (o.status != 1) throw new Fail(1003, "当前订单不能取消");
                o.status = 7;
                msg = "取消成功";
                break;
            }
            case "api/order/repayment/init": {
                need(m, "POST");
                u = user(h);
                Order o = order(p.get("order_id"), u);
                if (o.status != 3 && o.status != 4) throw new Fail(1003, "当前订单无需还款");
                if (u.cardNo == null) throw new Fail(835, "请先绑定银行卡");
                String id = "RP" + digits(12);
                trans.put(id, new String[]{"repay", u.phone, o.id, sms(u.cardMobile, "还款")});
                out = map("trans_id", id);
                msg = "验证码已发送";
                break;
            }
            case "api/order/repayment/confirm": {
                need(m, "POST");
                u = user(h);
                String[] t = transaction(p.get("trans_id"), "repay", u);
                if (!t[3].equals(p.get("verify_code"))) throw new Fail(950, "验证码错误");
                if (order(t[2], u).status != 3 && order(t[2], u).status != 4) throw new Fail(1003, "当前订单无需还款");
                if (!repaymentPaid) throw new Fail(911, "银行卡扣款未成功，请确认余额充足后重试");
                trans.remove(p.get("trans_id"));
                settle(order(t[2], u));
                msg = "还款成功";
                break;
            }
            case "api/repayment/update": {
                need(m, "POST");
                Order o = order(p.get("no_order"), user(h));
                if (!"SUCCESS".equals(p.get("result_pay"))) {
                    throw new Fail(1003, p.get("ret_msg") == null || p.get("ret_msg").isEmpty() ? "支付失败" : p.get("ret_msg"));
                }
                if (!repaymentPaid) throw new Fail(911, "未查询到还款到账，请稍后查看");
                settle(o);
                break;
            }
            // ----- person, work, contacts, address -----
            case "api/user/info_query":
                need(m, "POST");
                out = map("user_info", personJson(user(h).person, false));
                break;
            case "api/user/info": {
                need(m, "POST");
                u = user(h);
                Map<String, String> v = new HashMap<>();
                v.put("county_code", required(p, "county_code", "请选择现居城市"));
                v.put("address", required(p, "address", "请填写详细地址"));
                for (String k : new String[]{"degree", "marital_status", "residence_time"}) {
                    v.put(k, String.valueOf(number(p, k)));
                }
                u.person = v;
                u.decisions.remove("user_info");
                msg = "保存成功";
                break;
            }
            case "api/user/work_query":
                need(m, "POST");
                out = map("user_work", workJson(user(h).work, false));
                break;
            case "api/user/work": {
                need(m, "POST");
                u = user(h);
                Map<String, String> v = new HashMap<>();
                v.put("name", required(p, "name", "请填写单位名称"));
                v.put("county_code", required(p, "county_code", "请选择单位所在地"));
                v.put("address", required(p, "address", "请填写单位详细地址"));
                v.put("mobile", required(p, "mobile", "请填写单位电话"));
                for (String k : new String[]{"industries", "position", "yeas_income"}) {
                    v.put(k, String.valueOf(number(p, k)));
                }
                u.work = v;
                u.decisions.remove("user_info");
                msg = "保存成功";
                break;
            }
            case "api/user/contacts_query": {
                need(m, "POST");
                Map<String, Object> c = contactsJson(user(h).contacts);
                out = map("user_contacts", c == null ? new ArrayList<>() : Arrays.asList(c));
                break;
            }
            case "api/user/contacts": {
                need(m, "POST");
                u = user(h);
                Map<String, String> v = new HashMap<>();
                for (String n : new String[]{"one", "two"}) {
                    v.put("name_" + n, required(p, "name_" + n, "请填写联系人姓名"));
                    v.put("mobile_" + n, phone(p.get("mobile_" + n)));
                    v.put("for_user_relationship_" + n, String.valueOf(number(p, "for_user_relationship_" + n)));
                    if (v.get("mobile_" + n).equals(u.phone)) throw new Fail(1003, "联系人手机号不能是本人手机号");
                }
                if (v.get("mobile_one").equals(v.get("mobile_two"))) throw new Fail(1003, "两个联系人手机号不能相同");
                u.contacts = v;
                u.decisions.remove("user_info");
                msg = "保存成功";
                break;
            }
            case "api/user/mobile_contacts":
                need(m, "POST");
                u = user(h);
                log(u.phone + " 上传通讯录 " + jsonArray(p.get("contacts"), "通讯录格式错误").size() + " 条");
                u.mobileContacts = true;
                break;
            case "api/user/delivery_address":
                u = user(h);
                if ("GET".equals(m)) {
                    out = u.address;
                } else {
                    need(m, "POST");
                    Map<String, String> v = new LinkedHashMap<>();
                    v.put("name", required(p, "name", "请填写收货人"));
                    v.put("mobile", phone(p.get("mobile")));
                    v.put("address", required(p, "address", "请填写收货地址"));
                    u.address = v;
                    u.decisions.remove("delivery_address");
                    msg = "保存成功";
                }
                break;
            case "api/user/info_uniform_query": {
                need(m, "POST");
                u = user(h);
                out = map("user_info", personJson(u.person, true), "user_work", workJson(u.work, true), "user_contacts", contactsJson(u.contacts));
                break;
            }
            // ----- ID card and liveness -----
            case "api/user/real_name_auth_id_card_upload": {
                need(m, "POST");
                u = user(h);
                byte[] img = parts.get("id_card_image_file");
                if (img == null || img.length == 0) throw new Fail(1003, "请上传身份证照片");
                String side = p.get("side");
                if ("back".equals(side)) {
                    if (!u.front) throw new Fail(1003, "请先上传身份证正面");
                    u.back = true;
                } else if ("front".equals(side)) {
                    recognise(u);
                    u.front = true;
                } else {
                    throw new Fail(1003, "未知的身份证面");
                }
                files.put(u.fileKey + "/" + side + ".jpg", img);
                u.decisions.remove("id_card");
                out = map("name", u.name, "id_card_number", u.idNumber, "start_valid_date", u.validFrom,
                        "end_valid_date", u.validTo, "issue_by", u.issuer);
                msg = "识别成功";
                break;
            }
            case "api/lease/user/real_name_auth_verify_identity": {
                need(m, "POST");
                u = user(h);
                byte[] best = parts.get("image_best_file");
                if (best == null || best.length == 0 || parts.get("delta_file") == null) throw new Fail(1003, "活体检测数据不完整");
                if (!u.front || !u.back) throw new Fail(1003, "请先完成身份证认证");
                files.put(u.fileKey + "/face.jpg", best);
                u.face = true;
                msg = "认证成功";
                break;
            }
            case "api/user/show_id_card_images": {
                need(m, "POST");
                u = user(h);
                out = map("id_card_front_url", u.front ? baseUrl + "files/" + u.fileKey + "/front.jpg" : null,
                        "id_card_back_url", u.back ? baseUrl + "files/" + u.fileKey + "/back.jpg" : null,
                        "real_name", u.name, "id_card_number", u.idNumber, "start_valid_date", u.back ? u.validFrom : null,
                        "end_valid_date", u.back ? u.validTo : null, "issue_by", u.back ? u.issuer : null);
                break;
            }
            // ----- carrier, Zhima, Alipay -----
            case "api/user/yys/uniform/get_url": {
                need(m, "POST");
                String task = task(user(h), "yys");
                out = map("yys_type", yysType, "yys_url", baseUrl + "auth/yys?type=" + yysType + "&task=" + task);
                break;
            }
            case "api/user/yys/uniform/callback": {
                need(m, "POST");
                u = user(h);
                String id = "2".equals(p.get("auth_type")) ? p.get("out_unique_id") : p.get("task_id");
                String[] t = id == null ? null : tasks.get(id);
                if (t == null || !t[0].equals(u.phone) || !"yys".equals(t[1]) || !"done".equals(t[2])) {
                    throw new Fail(923, "运营商认证未完成，请重新认证");
                }
                tasks.remove(id);
                u.yysSince = System.currentTimeMillis();
                u.decisions.remove("yys_data");
                msg = "提交成功";
                break;
            }
            case "api/zmxy/get_authorize_url":
                need(m, "GET");
                out = map("url", baseUrl + "auth/zmxy?task=" + task(user(h), "zmxy"));
                break;
            case "api/user/alipay/get_url": {
                need(m, "POST");
                u = user(h);
                if (!idDone(u)) throw new Fail(1003, "请先完成身份认证");
                out = map("url", baseUrl + "auth/alipay?task=" + task(u, "alipay"));
                break;
            }
            // ----- bank cards -----
            case "api/user/bankcard/replace_check": {
                need(m, "POST");
                for (Order o : userOrders(user(h))) {
                    if (ACTIVE.contains(String.valueOf(o.status))) throw new Fail(1003, "您有未完成的订单，暂不能更换银行卡");
                }
                out = map("payment_type", String.valueOf(paymentType));
                break;
            }
            case "api/user/bankcard/payment_type_query":
                need(m, "POST");
                user(h);
                out = map("payment_type", paymentType, "lianlian", map("merchant_id", data.get("lianlian_merchant_id").getAsString()));
                break;
            case "api/user/bankcard/baofoo/card_bin_query": {
                need(m, "POST");
                user(h);
                JsonObject bin = bin(p.get("bank_card_number"));
                out = map("bank_card_number", cardNo(p.get("bank_card_number")), "bank_name", str(bin, "bank_name"),
                        "bank_code", str(bin, "bank_code"), "card_type", str(bin, "card_type"));
                break;
            }
            case "api/user/bankcard/baofoo/pre_bind": {
                need(m, "POST");
                u = user(h);
                if (!u.front || !u.back) throw new Fail(1003, "请先完成身份认证");
                JsonObject bin = bin(p.get("bank_card_number"));
                String mobile = phone(p.get("mobile"));
                String id = "BF" + digits(12);
                trans.put(id, new String[]{"bind", u.phone, cardNo(p.get("bank_card_number")), sms(mobile, "绑卡"), mobile, str(bin, "bank_name"),
                        str(bin, "bank_code"), str(bin, "card_type")});
                out = map("trans_id", id);
                msg = "验证码已发送";
                break;
            }
            case "api/user/bankcard/baofoo/confirm_bind": {
                need(m, "POST");
                u = user(h);
                String[] t = transaction(p.get("trans_id"), "bind", u);
                if (!t[3].equals(p.get("verify_code"))) throw new Fail(950, "验证码错误");
                trans.remove(p.get("trans_id"));
                bindCard(u, t[2], t[5], t[6], t[7], t[4]);
                msg = "绑卡成功";
                break;
            }
            case "api/user/bankcard_binding": {
                need(m, "POST");
                u = user(h);
                JsonObject bin = bin(p.get("bank_card_number"));
                required(p, "no_agree", "签约协议号为空");
                bindCard(u, cardNo(p.get("bank_card_number")), str(bin, "bank_name"), str(bin, "bank_code"), str(bin, "card_type"), u.phone);
                msg = "绑卡成功";
                break;
            }
            default:
                throw new Fail(404, "Not Found");
        }
        return json(200, msg, out);
    }

    // ================= pages, pictures, sign-in stand-ins =================

    private Reply page(String path, Map<String, String> p) {
        String html = StubPages.asset(path);
        if (html != null) return html(html);
        String[] seg = path.split("/");
        if (path.startsWith("img/goods/") && path.endsWith(".png")) {
            JsonObject g = goods(seg[2].replace(".png", ""));
            if (g != null) return new Reply("image/png", StubPages.png(240, 240, str(g, "color")));
        } else if (path.startsWith("img/banner/") && path.endsWith(".png")) {
            JsonObject b = banner(seg[2].replace(".png", ""));
            if (b != null) return new Reply("image/png", StubPages.png(720, 300, str(b, "color")));
        } else if (path.startsWith("h5/goods/") && path.endsWith(".html")) {
            String id = seg[2].replace(".html", "");
            JsonObject g = goods(id);
            if (g != null) return html(StubPages.goodsPage(g, baseUrl + "img/goods/" + id + ".png"));
        } else if (path.startsWith("h5/banner/") && path.endsWith(".html")) {
            String n = seg[2].replace(".html", "");
            JsonObject b = banner(n);
            if (b != null) return html(StubPages.bannerPage(b, baseUrl + "img/banner/" + n + ".png"));
        } else if (path.startsWith("files/")) {
            byte[] f = files.get(path.substring(6));
            if (f != null) return new Reply("image/jpeg", f);
        } else if (path.equals("auth/yys") || path.equals("auth/zmxy") || path.equals("auth/alipay")) {
            return signIn(seg[1], p);
        } else if (path.equals("auth/yys_call_back") || path.equals("auth/yys_result") || path.equals("api/zmxy")
                || path.equals("payday-loan-core/alipay/success")) {
            return html(StubPages.page("授权结果", "<p>授权已完成，请返回 App。</p>"));
        }
        Reply r = new Reply("text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        r.status = 404;
        return r;
    }

    /**
     * The carrier / Zhima / Alipay sign-in pages: the task in the URL names the user; the page
     * authorises and redirects to the callback URL the app's WebView watches.
     */
    private Reply signIn(String kind, Map<String, String> p) {
        String[] t = p.get("task") == null ? null : tasks.get(p.get("task"));
        if (t == null && kind.equals("yys") && "2".equals(p.get("type"))) {
            // A used or expired carrier link (type 2): back to the app's callback without login/crawl/report
            Reply r = html(StubPages.page("授权失败", "<p>授权链接无效或已过期。</p>"));
            r.status = 302;
            r.location = baseUrl + "auth/yys_result?outUniqueId=" + p.get("task") + "&state=fail";
            return r;
        }
        if (t == null || !kind.equals(t[1])) {
            return html(StubPages.page("授权失败", "<p>授权链接无效或已过期，请返回 App 重试。</p>"));
        }
        User u = users.get(t[0]);
        String to;
        if (kind.equals("yys")) {
            t[2] = "done";
            String cb = p.get("cb") == null ? "yys_call_back" : p.get("cb");
            to = "2".equals(p.get("type"))
                    ? baseUrl + "auth/yys_result?outUniqueId=" + p.get("task") + "&state=crawl"
                    : (cb.startsWith("http") ? cb : baseUrl + "auth/" + cb) + "?task_id=" + p.get("task");
        } else if (kind.equals("zmxy")) {
            tasks.remove(p.get("task"));
            if (idDone(u)) {
                u.zhima = true;
                to = baseUrl + "api/zmxy?authorize_status=true";
            } else {
                to = baseUrl + "api/zmxy?authorize_status=false&error_message=" + enc("请先完成身份认证");
            }
        } else {
            tasks.remove(p.get("task"));
            u.alipaySince = System.currentTimeMillis();
            u.decisions.remove("delivery_address");
            to = baseUrl + "payday-loan-core/alipay/success";
        }
        log(u.phone + " " + kind + " 授权 -> " + to);
        Reply r = html(StubPages.page("授权中", "<p><a href=\"" + StubPages.esc(to) + "\">继续</a></p>"));
        r.status = 302;
        r.location = to;
        return r;
    }

    // ================= rules =================

    private Map<String, Object> homeCard(User u) {
        int done = 0;
        for (Order o : orders) {
            if (o.phone.equals(u.phone) && o.status == 5) done++;
        }
        return map("user_id", u.id, "real_name", u.name, "id_card_number", u.idNumber, "register_time", u.registerTime,
                "success_loan_number", done, "bind_mobile", u.phone, "bank_card_number", u.cardNo, "bank_name", u.bankName,
                "new_certified", map("user_info", state(u, "user_info", u.person != null && u.work != null && u.contacts != null ? 1 : 2),
                        "face_plus", u.face ? 1 : 2,
                        "id_card", state(u, "id_card", u.front && u.back ? 1 : 2),
                        "bank_card", u.cardNo != null ? 1 : 2,
                        "contacts", u.mobileContacts ? 1 : 2,
                        "yys_data", state(u, "yys_data", reviewed(u.yysSince)),
                        "delivery_address", state(u, "delivery_address", u.address != null ? 1 : reviewed(u.alipaySince))));
    }

    /** The ID card counts as done when both sides are uploaded, or a reviewer approved it. */
    private boolean idDone(User u) {
        return state(u, "id_card", u.front && u.back ? 1 : 2) == 1;
    }

    private int state(User u, String item, int computed) {
        Integer d = u.decisions.get(item);
        return d != null ? d : computed;
    }

    /** 2 never submitted, 3 in review, 1 passed after reviewMillis. */
    private int reviewed(long since) {
        return since == 0 ? 2 : System.currentTimeMillis() - since >= reviewMillis ? 1 : 3;
    }

    private void createOrder(User u, Map<String, String> p) {
        // The five strings of the goods page's commitOrder come under the contract's keys:
        // amount, monthly rent, count, "colour,storage", period.
        JsonObject g = goods(p.get("product_id"));
        if (g == null) throw new Fail(1003, "商品不存在");
        Map<String, Object> card = homeCard(u);
        @SuppressWarnings("unchecked")
        Map<String, Object> c = (Map<String, Object>) card.get("new_certified");
        if (!c.get("id_card").equals(1) || !c.get("user_info").equals(1)) throw new Fail(1003, "请先完成身份和个人信息认证");
        if (c.get("yys_data").equals(2) || c.get("yys_data").equals(4)) throw new Fail(923, "请先完成运营商认证");
        if (c.get("delivery_address").equals(2) || c.get("delivery_address").equals(4)) throw new Fail(926, "请先完成支付宝认证");
        if (u.cardNo == null) throw new Fail(835, "请先绑定银行卡");
        for (Order o : userOrders(u)) {
            if (ACTIVE.contains(String.valueOf(o.status))) throw new Fail(1003, "您有未完成的订单，暂不能再次申请");
        }
        int period = intOf(p.get("sms_code"), -1);
        if (!g.getAsJsonArray("periods").contains(new com.google.gson.JsonPrimitive(period))) throw new Fail(1003, "租期不正确");
        int count = intOf(p.get("bank_name"), -1);
        if (count < 1 || count > 5) throw new Fail(1003, "数量不正确");
        String[] type = (p.get("card_type") == null ? "" : p.get("card_type")).split(",", 2);
        if (type.length < 2 || !option(g, "colors", type[0]) || !option(g, "storages", type[1])) throw new Fail(1003, "请选择颜色和容量");
        Order o = new Order();
        o.id = String.valueOf(orders.size() + 1);
        o.orderNo = "ZL" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", orders.size() + 1);
        o.phone = u.phone;
        o.productId = str(g, "id");
        o.name = str(g, "name");
        o.picture = baseUrl + "img/goods/" + o.productId + ".png";
        o.color = type[0];
        o.storage = type[1];
        o.period = period;
        o.amount = Double.parseDouble(str(g, "loan_amount")) * count;
        o.monthMoney = new BigDecimal(o.amount).divide(new BigDecimal(period), 2, RoundingMode.HALF_UP).doubleValue();
        o.address = u.address == null ? "" : u.address.get("address");
        o.createTime = time(new Date());
        orders.add(o);
        log(u.phone + " 下单 " + o.orderNo + " " + o.name + " " + o.color + " " + o.storage + " " + period + "期");
    }

    private Map<String, Object> detail(Order o, User u) {
        double penalty = penalty(o);
        long left = o.pickupUntil - System.currentTimeMillis();
        return map("name", o.name, "loan_amount", money(o.amount), "loan_period", String.valueOf(o.period),
                "repayment_date", day(o.repaymentDate), "pickup_code", o.pickupCode,
                "remaining_valid_time", o.status == 2 ? Math.max(0, left / 1000) : 0,
                "status", o.status, "mobile", u.cardMobile != null ? u.cardMobile : u.phone, "due_penalty_fee", penalty,
                "order_id", o.orderNo, "loan_date", day(o.loanDate), "repayment_amount", o.repaid,
                "repayment_term", o.repaymentDate == null ? 0 : days(new Date(), o.repaymentDate),
                "color", o.color, "storage", o.storage, "url", o.picture, "create_time", o.createTime,
                "total_valid_time", o.status == 2 ? "86400" : null, "pickup_h5_url", o.status == 2 ? baseUrl + "pick-up-flow-sancxinzu.html" : null,
                "month_money", cents(o.monthMoney), "address", o.address);
    }

    /** 0.1% of the amount a day past the repayment date. */
    private double penalty(Order o) {
        if (o.status != 4 || o.repaymentDate == null) return 0;
        int late = Math.max(0, days(o.repaymentDate, new Date()));
        return new BigDecimal(o.amount * 0.001 * late).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private void settle(Order o) {
        o.repaid = o.amount + penalty(o);
        o.status = 5;
        log("订单 " + o.orderNo + " 已还清 " + cents(o.repaid));
    }

    private void bindCard(User u, String no, String bank, String code, String type, String mobile) {
        u.cardNo = no;
        u.bankName = bank;
        u.bankCode = code;
        u.cardType = type;
        u.cardMobile = mobile;
        log(u.phone + " 绑定银行卡 " + bank + " " + no);
    }

    /** ID-card recognition stand-in: the identity it holds for the user, derived once from the phone. */
    private void recognise(User u) {
        if (u.idNumber != null) return;
        Random r = new Random(u.phone.hashCode());
        JsonArray names = data.getAsJsonArray("names");
        u.name = names.get(r.nextInt(names.size())).getAsString();
        JsonArray rs = data.getAsJsonArray("regions");
        JsonObject region = rs.get(r.nextInt(rs.size())).getAsJsonObject();
        String body = str(region, "code") + String.format("%04d%02d%02d", 1970 + r.nextInt(30), 1 + r.nextInt(12), 1 + r.nextInt(28))
                + String.format("%03d", r.nextInt(1000));
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
        u.idNumber = body + "10X98765432".charAt(sum % 11);
        u.issuer = str(region, "issuer");
        int from = 2010 + r.nextInt(8);
        String md = String.format("-%02d-%02d", 1 + r.nextInt(12), 1 + r.nextInt(28));
        u.validFrom = from + md;
        u.validTo = (from + 20) + md;
    }

    private Map<String, Object> personJson(Map<String, String> v, boolean intCode) {
        if (v == null) return null;
        String[] r = region(v.get("county_code"));
        return map("marital_status", Integer.parseInt(v.get("marital_status")), "residence_time", Integer.parseInt(v.get("residence_time")),
                "degree", Integer.parseInt(v.get("degree")), "address", v.get("address"), "county_code", code(v.get("county_code"), intCode),
                "province", r[0], "city", r[1], "county", r[2]);
    }

    private Map<String, Object> workJson(Map<String, String> v, boolean intCode) {
        if (v == null) return null;
        String[] r = region(v.get("county_code"));
        return map("industries", Integer.parseInt(v.get("industries")), "position", Integer.parseInt(v.get("position")),
                "yeas_income", Integer.parseInt(v.get("yeas_income")), "name", v.get("name"), "address", v.get("address"),
                "county_code", code(v.get("county_code"), intCode), "province", r[0], "city", r[1], "county", r[2], "mobile", v.get("mobile"));
    }

    private Map<String, Object> contactsJson(Map<String, String> v) {
        if (v == null) return null;
        return map("name_one", v.get("name_one"), "mobile_one", v.get("mobile_one"),
                "for_user_relationship_one", Integer.parseInt(v.get("for_user_relationship_one")),
                "name_two", v.get("name_two"), "mobile_two", v.get("mobile_two"),
                "for_user_relationship_two", Integer.parseInt(v.get("for_user_relationship_two")));
    }

    private static Object code(String code, boolean asInt) {
        if (!asInt) return code;
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Province, city and county of a county code: the app's region file where found, else goods.json. */
    private String[] region(String code) {
        String[] r = regions.get(code);
        return r != null ? r : new String[]{"", "", ""};
    }

    // ================= helpers =================

    private User user(Headers h) {
        String token = h.getFirst("session_token");
        User u = token == null ? null : sessions.get(token);
        if (u == null) throw new Fail(601, "登录已失效，请重新登录");
        return u;
    }

    private List<Order> userOrders(User u) {
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (u != null && orders.get(i).phone.equals(u.phone)) mine.add(orders.get(i));
        }
        return mine;
    }

    /** An order by id or order number; with a user, only that user's. */
    private Order order(String id, User u) {
        for (Order o : orders) {
            if ((o.id.equals(id) || o.orderNo.equals(id)) && (u == null || o.phone.equals(u.phone))) return o;
        }
        throw new Fail(1003, "订单不存在");
    }

    private String[] transaction(String id, String kind, User u) {
        String[] t = id == null ? null : trans.get(id);
        if (t == null || !t[0].equals(kind) || !t[1].equals(u.phone)) throw new Fail(1003, "交易不存在，请重新获取验证码");
        return t;
    }

    private String task(User u, String kind) {
        String id = UUID.randomUUID().toString().replace("-", "");
        tasks.put(id, new String[]{u.phone, kind, "new"});
        return id;
    }

    private String sms(String phone, String what) {
        String code = digits(6);
        lastCodes.put(phone, code);
        log("短信验证码（" + what + "）" + phone + ": " + code);
        return code;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private JsonObject bin(String number) {
        String no = cardNo(number);
        if (!no.matches("\\d{16,19}")) throw new Fail(1003, "请输入正确的银行卡号");
        for (JsonElement e : data.getAsJsonArray("card_bins")) {
            if (no.startsWith(str(e.getAsJsonObject(), "bin"))) return e.getAsJsonObject();
        }
        throw new Fail(1003, "暂不支持该银行卡");
    }

    private static String cardNo(String number) {
        return number == null ? "" : number.replace(" ", "");
    }

    private JsonObject goods(String id) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject banner(String n) {
        int i = intOf(n, 0);
        JsonArray b = data.getAsJsonArray("banners");
        return i >= 1 && i <= b.size() ? b.get(i - 1).getAsJsonObject() : null;
    }

    private static boolean option(JsonObject g, String key, String value) {
        for (JsonElement e : g.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static String phone(String mobile) {
        if (mobile == null || !mobile.matches(PHONE)) throw new Fail(1003, "请输入正确的手机号");
        return mobile;
    }

    private static String required(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(1003, message);
        return v.trim();
    }

    private static int number(Map<String, String> p, String key) {
        int v = intOf(p.get(key), -1);
        if (v < 0) throw new Fail(1003, "参数错误：" + key);
        return v;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JsonArray jsonArray(String text, String message) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1003, message);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply json(int code, String message, Object data) {
        return new Reply("application/json; charset=utf-8",
                GSON.toJson(map("code", code, "message", message, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String html) {
        return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String key) {
        return StubPages.str(o, key);
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String cents(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String day(Date d) {
        return d == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** Whole days from a to b (calendar days). */
    private static int days(Date a, Date b) {
        return (int) Math.round((double) (midnight(b) - midnight(a)) / (24 * 3600 * 1000L));
    }

    private static long midnight(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The parts of a multipart body, by the name in their Content-Disposition. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    parts.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                }
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void log(String s) {
        System.out.println("[server] " + s);
    }

    // ================= data files =================

    /** goods.json beside this file: from the classpath, else from the source tree above the working dir or the classes. */
    private static JsonObject loadData() {
        try (InputStream in = StubServer.class.getResourceAsStream("goods.json")) {
            if (in != null) return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            File f = find(DATA_PATH);
            if (f == null) throw new IllegalStateException("goods.json not found (" + DATA_PATH + ")");
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File find(String relative) {
        List<File> starts = new ArrayList<>();
        starts.add(new File("").getAbsoluteFile());
        try {
            starts.add(new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working dir alone
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, relative);
                if (f.exists()) return f;
            }
        }
        return null;
    }

    /**
     * The app's region data (src/main/res/raw or src/main/assets, *.json), where present: every
     * object with a name and a code, under its parents' names, gives province, city and county.
     */
    private void loadAppRegions() {
        for (String dir : new String[]{"src/main/res/raw", "src/main/assets"}) {
            File d = find(dir);
            File[] list = d == null ? null : d.listFiles((x, n) -> n.endsWith(".json"));
            if (list == null) continue;
            for (File f : list) {
                try {
                    walk(JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)), new ArrayList<>());
                } catch (Exception ignored) {
                    // not region data
                }
            }
        }
    }

    private void walk(JsonElement e, List<String> names) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) walk(x, names);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            List<String> path = new ArrayList<>(names);
            if (o.has("name") && o.get("name").isJsonPrimitive()) {
                path.add(o.get("name").getAsString());
                for (String k : new String[]{"code", "id", "value", "county_code"}) {
                    if (o.has(k) && o.get(k).isJsonPrimitive() && path.size() == 3 && !regions.containsKey(o.get(k).getAsString())) {
                        regions.put(o.get(k).getAsString(), new String[]{path.get(0), path.get(1), path.get(2)});
                    }
                }
            }
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                if (x.getValue().isJsonArray() || x.getValue().isJsonObject()) walk(x.getValue(), path);
            }
        }
    }
}
