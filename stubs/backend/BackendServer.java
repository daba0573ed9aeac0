// Stand-in for the app's backend servers, which cannot be had: the ssb-app *.do API (mob.backend.example:8080 and
// 203.0.113.x:8080), the mob /api/v1 API (api.mob.backend.example) and the OSS bucket the app uploads to.
// A loopback HTTP server (JDK com.sun.net.httpserver + Gson) with its state in memory; the app reaches it through
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>. Contract: survey/endpoints.md. Seed data: stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static backend.Rec.empty;
import static backend.Rec.recs;

public class BackendServer {
    static final String NOLOGIN = "用户未登录";
    static final long DAY = 86400000L;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Volley callers that read the status as a number (endpoints.md 1.3); the Retrofit client reads a boolean. */
    static final Set<String> NUMERIC = new HashSet<>(Arrays.asList("message/getReceiveInfoAndPushList.do",
            "message/updatePRMStatus.do", "user/getOtherUserInfo.do", "user/updatePassword.do", "pay/toPay.do",
            "user/isIdValidate.do"));
    static final String[] PROFILE = {"userNickName", "userRealName", "userMobile", "userBirthday", "userGender",
            "userProvince", "userCity", "userDistrict", "userAddress", "userDesc"};
    static final String[] BANK = {"userBankFullName", "userBankName", "userBankAccountName", "userBankCardNo", "userBankMobile"};
    static final String[] GLYPH = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    private final HttpServer http;
    private final Rec seed;
    private final Random rnd = new Random();
    private final Map<String, Rec> byId = new LinkedHashMap<>(), byPhone = new HashMap<>(), tokens = new HashMap<>(),
            cats = new LinkedHashMap<>();
    private final Map<String, List<Rec>> tables = new HashMap<>();
    private final Map<String, String> pending = new HashMap<>(), sent = new HashMap<>(), captchas = new HashMap<>(),
            types = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Set<String> reads = new HashSet<>();
    private final long started = System.currentTimeMillis();
    private String lastCaptchaSession;
    private long seq = 10000;

    /** One request: what it carries and what the handler adds to the envelope. */
    static class Call {
        String key, token, cookie, msg = "操作成功", setCookie;
        boolean mob, retro;
        Rec in;
        List<Rec> list;
        Rec top = new Rec();
        byte[] image;
    }

    /** A business failure: HTTP 200 with status false ("fail" on /api/v1). */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private BackendServer(int port) throws IOException {
        seed = loadSeed();
        index(recs(seed.get("categories")), null, 1);
        for (Rec s : recs(seed.get("users"))) {
            Rec u = addUser(new Rec().with(s));
            for (Object n : (List<?>) s.getOrDefault("signDaysAgo", Collections.emptyList())) {
                long t = day0(now()) - ((Number) n).longValue() * DAY + 9 * 3600000L;
                sign(u, u.s("userAddress"), t);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on loopback; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in on 127.0.0.1:" + s.port() + " (app: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    /** The last SMS code sent to this phone (used or not). */
    public synchronized String lastSmsCode(String phone) {
        return sent.get(phone);
    }

    /** The text of the most recent image captcha still waiting for its check. */
    public synchronized String lastCaptcha() {
        return captchas.get(lastCaptchaSession);
    }

    /** A stored OSS upload by object key, or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    /** The WeChat prepay orders (M11 and the recharge) made for this phone, oldest first. */
    public synchronized List<Map<String, Object>> orders(String phone) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Rec o : t("orders")) if (o.s("userId").equals(byPhone.get(phone).s("userId"))) l.add(new Rec().with(o));
        return l;
    }

    /** Copies of the rows of a table ("demands", "skills", "orders", ...), newest demand/skill first. */
    public synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Rec r : t(table)) l.add(new Rec().with(r));
        return l;
    }

    /** Whether the account of this phone has opened (signed, M19) this news item. */
    public synchronized boolean newsRead(String phone, String newsId) {
        return reads.contains(byPhone.get(phone).s("userId") + ":" + newsId);
    }

    /** A copy of the account of this phone (balance in cents), or null. */
    public synchronized Map<String, Object> user(String phone) {
        Rec u = byPhone.get(phone);
        return u == null ? null : new Rec().with(u);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void serve(HttpExchange x) throws IOException {
        try {
            String key = x.getRequestURI().getPath().replaceFirst("^/ssb-app/", "/").replaceFirst("^/+", "").trim();
            InputStream in = x.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            settle();
            if (key.startsWith("api/v1/") || key.endsWith(".do")) api(x, key, buf.toByteArray());
            else oss(x, key, buf.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            x.close();
        }
    }

    private void api(HttpExchange x, String key, byte[] body) throws IOException {
        Call c = new Call();
        c.key = key;
        c.mob = key.startsWith("api/v1/");
        Headers h = x.getRequestHeaders();
        c.retro = "SSB_Android".equals(h.getFirst("User-Agent"));
        c.token = h.getFirst(c.mob ? "x-motian-token" : "token");
        c.token = c.token == null ? null : c.token.trim();
        c.cookie = h.getFirst("Cookie");
        Object p = null;
        try {
            p = body.length == 0 ? null : Rec.plain(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            // not JSON: no parameters
        }
        c.list = p instanceof List ? recs(p) : Collections.singletonList(p instanceof Rec ? (Rec) p : new Rec());
        c.in = c.list.isEmpty() ? new Rec() : c.list.get(0);
        String q = x.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) c.in.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        Object data = null;
        String fail = null;
        int status = 200;
        try {
            data = route(c);
        } catch (Fail f) {
            fail = f.getMessage();
            if (fail.startsWith("接口不存在")) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            fail = "服务器异常";
            status = 500;
        }
        if (c.image != null && fail == null) {
            x.getResponseHeaders().add("Set-Cookie", c.setCookie);
            send(x, 200, "image/png", c.image);
            return;
        }
        boolean ok = fail == null;
        String msg = ok ? c.msg : fail;
        int code = ok ? 0 : NOLOGIN.equals(fail) ? (c.mob ? 1001 : 500) : 1;
        Rec env = new Rec();
        if (c.mob) env.with("status", ok ? "success" : "fail", "code", code, "message", msg);
        else env.with("status", NUMERIC.contains(key) && !c.retro ? (Object) (ok ? 1 : 0) : ok, "message", msg,
                "Message", msg, "Success", ok, "Code", code);
        if (ok && data != null) env.put("data", data);
        env.putAll(c.top);
        Object out = String.valueOf(h.getFirst("Host")).startsWith("203.0.113.") ? noEmptyPictures(GSON.toJsonTree(env)) : env;
        send(x, status, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The legacy Volley screens (hosts 203.0.113.x) hand picture fields to Picasso, which refuses an empty path: an unset one is left out. */
    static com.google.gson.JsonElement noEmptyPictures(com.google.gson.JsonElement e) {
        if (e.isJsonArray()) for (com.google.gson.JsonElement v : e.getAsJsonArray()) noEmptyPictures(v);
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().removeIf(kv -> kv.getKey().matches(".*(Url|Image).*") && kv.getValue().isJsonPrimitive()
                    && kv.getValue().getAsString().isEmpty());
            for (Map.Entry<String, com.google.gson.JsonElement> kv : e.getAsJsonObject().entrySet()) noEmptyPictures(kv.getValue());
        }
        return e;
    }

    /** OSS: PUT stores the body under the object key, GET serves it back (with a byte range if asked). */
    private void oss(HttpExchange x, String key, byte[] body) throws IOException {
        String m = x.getRequestMethod();
        // A POST body is stored as it arrives, multipart envelope included, under the path's key.
        // Aliyun OSS handles a POST upload (PostObject) differently: it reads a multipart form and
        // stores only the file field, under the key named in the form.
        if ("PUT".equals(m) || "POST".equals(m)) {
            objects.put(key, body);
            types.put(key, x.getRequestHeaders().getFirst("Content-Type"));
            x.getResponseHeaders().add("ETag", "\"" + md5(body).toUpperCase() + "\"");
            x.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
            send(x, 200, null, new byte[0]);
            return;
        }
        byte[] b = objects.get(key);
        if (b == null) {
            send(x, 404, "application/xml", ("<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = x.getRequestHeaders().getFirst("Range");
        // Only the first offset of a Range header is read; the end is ignored. With "bytes=0-99"
        // on a 500-byte object this gives from = 0, so the whole object comes back as 200. OSS
        // follows HTTP range rules and would answer 206 with only bytes 0 to 99. With
        // "bytes=100-199" this returns bytes 100 to 499, not 100 to 199.
        int from = range != null && range.startsWith("bytes=") ? Math.min(b.length, Integer.parseInt(range.substring(6).split("-")[0].trim())) : 0;
        if (from > 0) x.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (b.length - 1) + "/" + b.length);
        send(x, from > 0 ? 206 : 200, types.get(key), Arrays.copyOfRange(b, from, b.length));
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        if (type != null) x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }

    // ---------------------------------------------------------------- routes

    private Object route(Call c) {
        Rec in = c.in;
        switch (c.key) {
            // accounts
            case "api/v1/auth/login":
                return new Rec().with("token", login(in.s("username"), in.s("password")).s("token"));
            case "user/login.do": {
                Rec u = login(in.s("userName"), in.s("password"));
                return userModel(u).with("token", u.s("token"));
            }
            case "api/v1/auth/logout":
                auth(c);
                tokens.remove(c.token);
                c.msg = "已退出登录";
                return null;
            case "api/v1/auth/captcha":
                return captcha(c);
            case "api/v1/message/send-captcha": {
                String sid = cookie(c.cookie), want = sid == null ? null : captchas.remove(sid);
                if (want == null || !want.equalsIgnoreCase(String.valueOf(in.s("captcha")).trim())) throw new Fail("图形验证码错误");
                String m = mobile(in.s("mobile"));
                boolean known = byPhone.containsKey(m);
                if ("REGISTER".equals(in.s("smsCodeType")) == known) throw new Fail(known ? "该手机号已注册" : "该手机号未注册");
                sms(m, null);
                c.msg = "验证码已发送";
                return null;
            }
            case "user/sendSmsCode1.do": {
                String m = mobile(in.s("mobile"));
                if ("true".equals(in.s("mobileAvailable")) && !byPhone.containsKey(m)) throw new Fail("该手机号未注册");
                sms(m, null);
                c.msg = "验证码已发送";
                return null;
            }
            case "user/sendSmsCode.do": // legacy GetSmsCodeProtocol: the app makes the code and the text, the server sends it
                sms(mobile(in.s("mobile")), in.s("content"));
                c.msg = "发送成功";
                return null;
            case "user/recommendToRegister1.do": {
                String m = mobile(in.s("mobile"));
                if (byPhone.containsKey(m)) throw new Fail("该手机号已注册");
                if (empty(in.s("password"))) throw new Fail("密码不能为空");
                Rec parent = find(in.s("userParentId"));
                if (!empty(in.s("userParentId")) && parent == null) throw new Fail("邀请码无效");
                checkSms(m, in.s("content"));
                Rec u = addUser(new Rec().with("userName", m, "password", in.s("password"), "userNickName", m));
                if (parent != null) {
                    u.put("userParentId", parent.get("userId"));
                    t("relations").add(new Rec().with("id", ++seq, "userName", m, "userParentName", parent.s("userName"), "userConcern", "0", "createTime", now()));
                    push(parent, m + " 通过您的邀请注册了");
                }
                push(u, "欢迎加入，完善资料后即可发布需求和技能");
                c.msg = "注册成功";
                return null;
            }
            case "user/register.do": { // legacy RegisterProtocol: the app checked the SMS code itself
                String m = mobile(in.s("mobile"));
                if (byPhone.containsKey(m)) throw new Fail("该手机号已注册");
                if (empty(in.s("password"))) throw new Fail("密码不能为空");
                addUser(new Rec().with("userName", m, "password", in.s("password"), "userNickName", m));
                c.msg = "注册成功";
                return null;
            }
            case "user/updatePassword1.do": {
                Rec u = byMobile(in.s("mobile"));
                checkSms(u.s("userName"), in.s("content"));
                return password(c, u);
            }
            case "user/updatePassword.do": { // legacy: the code was made by the app and sent through user/sendSmsCode.do
                Rec u = byMobile(in.s("mobile"));
                if (in.s("content") != null) checkSms(u.s("userName"), in.s("content"));
                else if (pending.remove(u.s("userName")) == null) throw new Fail("请先获取验证码");
                return password(c, u);
            }
            case "api/v1/user/setting/userinfo":
                return userModel(auth(c));
            case "user/getUserInfoByUserId.do": {
                Rec u = find(in.s("userName"));
                return userModel(u != null ? u : user(c, "userId"));
            }
            case "user/updateUserInfoByUserName.do": {
                Rec u = user(c, "userId", "userName");
                for (String k : PROFILE) if (in.get(k) != null) u.put(k, in.s(k));
                String key = empty(in.s("key")) ? in.s("picName") : in.s("key");
                if (!empty(key)) u.put("picUrl", url(key));
                c.msg = "修改成功";
                return null;
            }
            case "api/v1/user/setting/bind-wx": {
                Rec u = auth(c);
                checkSms(u.s("userName"), in.s("code"));
                if (empty(in.s("openId"))) throw new Fail("微信授权信息缺失");
                for (Rec o : byId.values())
                    if (o != u && in.s("openId").equals(o.s("openid"))) throw new Fail("该微信已绑定其他账号");
                u.with("openid", in.s("openId"), "wxId", in.s("wxId") == null ? "" : in.s("wxId"));
                c.msg = "绑定成功";
                return null;
            }
            case "api/v1/user/setting/unbind-wx":
                auth(c).with("openid", "", "wxId", "");
                c.msg = "解绑成功";
                return null;
            case "media/identityAuth.do": {
                Rec u = user(c, "userId", "userName");
                String real = null, idNum = null;
                for (Rec e : c.list) {
                    if (!empty(e.s("userRealName"))) real = e.s("userRealName");
                    if (!empty(e.s("picDesc"))) idNum = e.s("picDesc").trim();
                }
                if (idNum == null || !idNum.matches("\\d{15}|\\d{17}[0-9Xx]")) throw new Fail("请输入正确的身份证号码");
                if (real != null) u.put("userRealName", real);
                u.with("userIdNum", idNum, "userIdentityValidation", true);
                media(u, c.list, "身份认证");
                c.msg = "实名认证成功";
                return brief(u);
            }
            case "user/isIdValidate.do":
                if (!user(c, "userId").b("userIdentityValidation")) throw new Fail("您还未实名认证");
                c.msg = "您已通过实名认证";
                return null;
            case "media/uploadQuestion.do": {
                Rec u = user(c, "userId", "userName");
                String text = c.in.s("picDesc");
                t("feedback").add(new Rec().with("id", ++seq, "userId", u.get("userId"), "userName", u.s("userName"), "content", text, "createTime", now()));
                media(u, c.list, empty(text) ? "问题反馈" : text);
                c.msg = "提交成功，感谢您的反馈";
                return brief(u);
            }
            case "user/position.do": {
                Rec u = user(c, "userId");
                u.with("lat", in.d("latitude"), "lng", in.d("longitude"));
                if (!empty(in.s("userAddress"))) u.put("userAddress", in.s("userAddress"));
                if (!empty(in.s("userCity"))) u.put("userCity", in.s("userCity"));
                return null;
            }
            // people
            case "user/queryMyParent.do": {
                Rec u = user(c, "userName");
                List<Rec> fans = new ArrayList<>();
                int[] n = new int[10];
                for (Rec r : t("relations")) {
                    Rec f = byPhone.get(r.s("userName"));
                    if (f == null || !u.s("userName").equals(r.s("userParentName"))) continue;
                    n[f.i("roleId")]++;
                    if (c.retro || empty(in.s("roleId")) || f.s("roleId").equals(in.s("roleId"))) fans.add(fan(r, f, u));
                }
                c.top.put("count", new Rec().with("managerUserCount", n[8], "vipUserCount", n[9], "normalUserCount", n[1]));
                return page(c, fans, "pageNo", "pageSize");
            }
            case "user/addAttention.do": {
                Rec f = find(in.s("userName")), p = find(in.s("userParentName"));
                if (f == null || p == null) throw new Fail("用户不存在");
                if (f == p) throw new Fail("不能关注自己");
                String on = "1".equals(in.s("userConcern")) ? "1" : "0";
                Rec r = null;
                for (Rec x : t("relations"))
                    if (f.s("userName").equals(x.s("userName")) && p.s("userName").equals(x.s("userParentName"))) r = x;
                if (r == null) t("relations").add(r = new Rec().with("id", ++seq, "userName", f.s("userName"), "userParentName", p.s("userName"), "createTime", now()));
                r.put("userConcern", on);
                if ("1".equals(on)) push(f, nick(p) + " 关注了你");
                c.msg = "1".equals(on) ? "关注成功" : "已取消关注";
                return null;
            }
            case "user/myConcern.do": {
                Rec u = user(c, "userParentName");
                String on = empty(in.s("userConcern")) ? "1" : in.s("userConcern");
                List<Rec> l = new ArrayList<>();
                for (Rec r : t("relations")) {
                    Rec f = byPhone.get(r.s("userName"));
                    if (f != null && u.s("userName").equals(r.s("userParentName")) && on.equals(r.s("userConcern"))) l.add(fan(r, f, u));
                }
                return l;
            }
            case "user/getOtherUserInfo.do":
                return otherUser(find(in.s("myUserId")), find(in.s("otherUserId")));
            // money
            case "api/v1/user/cash/balance": {
                Rec u = auth(c);
                return new Rec().with("openId", u.s("openid"), "cashAmount", money(bal(u)));
            }
            case "user/queryBalance.do": {
                Rec u = user(c, "userId", "userName");
                return new Rec().with("userId", u.s("userId"), "accountId", u.s("userId"), "userName", u.s("userName"),
                        "accountAmount", money(bal(u)), "bankCardNo", u.s("userBankCardNo"), "bankFullName", u.s("userBankFullName"),
                        "bankAccountName", u.s("userBankAccountName"), "bankName", u.s("userBankName"), "accountName", nick(u),
                        "userType", u.s("roleId"), "wxid", u.s("wxId"), "openid", u.s("openid"), "createTime", u.s("createTime"),
                        "headUrl", u.s("picUrl"), "userRealName", u.s("userRealName"));
            }
            case "user/myCount.do": {
                Rec u = user(c, "userId", "userName");
                c.top.with("money", money(bal(u)), "score", u.s("integral"));
                return null;
            }
            case "api/v1/user/integral/mine-integral":
                return new Rec().with("integral", auth(c).l("integral"));
            case "user/dealRecord.do":
                return page(c, deals(user(c, "userId"), null, in.s("yearMonth"), 0), "pageNo", "pageSize");
            case "user/dealsum.do": {
                long income = 0, expend = 0;
                for (Rec e : deals(user(c, "userId"), null, in.s("yearMonth"), 0)) {
                    long v = Rec.cents(e.s("logAmount"));
                    if (v > 0) income += v;
                    else expend -= v;
                }
                return new Rec().with("eachMonthlyMoney", money(income), "eachMonthlyExpend", money(expend));
            }
            case "user/earningsDetail.do": {
                long sum = 0;
                for (Rec e : earnings(c)) sum += Rec.cents(e.s("logAmount"));
                return money(sum);
            }
            case "user/earningsRecord.do":
                return page(c, earnings(c), "pageNo", "pageSize");
            case "user/queryDealLogMessage.do":
                return page(c, deals(user(c, "userId"), "34", null, 0), "pageNo", "pageSize");
            case "user/myCountDetail.do":
                return page(c, deals(user(c, "userId", "userName"), null, null, 0), "pageNo", "pageSize");
            case "user/judgetodayHongBao.do":
                return deals(user(c, "userId"), "1", null, day0(now())).isEmpty() ? 1 : 0;
            case "user/usertodayHongBao.do": {
                Rec u = user(c, "userId");
                if (!deals(u, "1", null, day0(now())).isEmpty()) throw new Fail("今日红包已领取，明天再来吧");
                Rec r = (Rec) seed.get("redPacket");
                long min = Rec.cents(r.s("min")), max = Rec.cents(r.s("max"));
                c.msg = "恭喜您获得红包";
                return credit(u, min + (long) (rnd.nextDouble() * (max - min + 1)), "1", "每日红包");
            }
            case "user/hongBaoRecord.do":
                return page(c, deals(user(c, "userId"), "1", null, 0), "pageNo", "pageSize");
            case "api/v1/role/setting/role-up": {
                Rec u = auth(c);
                long amount = in.l("rechargeAmount");
                long role = amount == 10000 ? 8 : amount == 100 || amount == 1200 ? 9 : 0;
                if (role == 0) throw new Fail("升级金额不正确");
                if (bal(u) < amount * 100) throw new Fail("余额不足，请先充值");
                credit(u, -amount * 100, "2", role == 8 ? "升级为管理员" : "升级为VIP会员");
                u.put("roleId", role);
                c.msg = "升级成功";
                return null;
            }
            case "api/v1/pay/wechat/prepay/order": {
                Rec a = in.get("attach") instanceof Rec ? (Rec) in.get("attach") : new Rec();
                return order(auth(c), in.s("totalFee"), a.s("type"), in.s("desc"), a.s("address"));
            }
            case "pay/toPay.do": {
                Rec u = find(in.s("userName"));
                if (u == null) throw new Fail("用户不存在");
                return order(u, in.s("money"), "TOP_UP", "充值", null);
            }
            case "user/afterCharge.do": { // confirms a recharge only against an order the payment service reported paid
                Rec u = find(in.s("userName"));
                if (u == null || !recharged(u)) throw new Fail("未查询到支付成功的订单");
                c.msg = "充值成功";
                return null;
            }
            case "api/v1/pay/wechat/withdraw": {
                Rec u = auth(c);
                checkSms(u.s("userName"), in.s("code"));
                if (empty(u.s("openid"))) throw new Fail("请先绑定微信");
                withdraw(u, in.l("amount") * 100, null);
                c.msg = "提现申请已提交";
                return null;
            }
            case "user/saveWithdrawals.do": {
                Rec u = user(c, "userName", "userId");
                String card = in.s("account") != null ? in.s("account") : in.s("bankCardNo");
                if (empty(card)) throw new Fail("请先绑定银行卡");
                withdraw(u, Rec.cents(in.s("money") != null ? in.s("money") : in.s("withdrawAmount")), new Rec().with(
                        "bankCardNo", card, "bankName", in.s("bankName"), "bankFullName", in.s("bankFullName"), "accountName", in.s("accountName")));
                c.msg = "提现申请已提交";
                return null;
            }
            case "api/v1/pay/wechat/records": {
                Rec u = auth(c);
                List<Rec> l = new ArrayList<>();
                for (Rec w : t("withdrawals"))
                    if (w.s("userId").equals(u.s("userId")) && w.i("status") == in.i("state")) l.add(w);
                return page(c, l, "page", "size");
            }
            case "api/v1/pay/wechat/revocation": {
                Rec u = auth(c), w = null;
                for (Rec x : t("withdrawals"))
                    if (x.s("userId").equals(u.s("userId")) && x.s("withdrawId").equals(in.s("withdrawId"))) w = x;
                if (w == null) throw new Fail("提现记录不存在");
                if (w.i("status") != 1) throw new Fail("该提现已处理，无法撤回");
                w.with("status", 3, "comment", "已撤回", "updateTime", now());
                credit(u, Rec.cents(w.s("withdrawTotal")), "4", "提现撤回");
                c.msg = "撤回成功";
                return null;
            }
            case "user/findBankInfo.do":
                return bank(user(c, "userName"));
            case "user/updateBankInfo1.do": {
                Rec u = user(c, "userName");
                checkSms(u.s("userName"), in.s("content"));
                return setBank(c, u);
            }
            case "user/updateBankInfo.do":
                return setBank(c, user(c, "userName"));
            case "user/deleteBankCardInfo.do": {
                Rec u = user(c, "userId", "userName");
                for (String k : BANK) u.put(k, "");
                c.msg = "删除成功";
                return null;
            }
            // sign-in, news, pushes, questions
            case "api/v1/sign/get-user-sign-situation": {
                Rec u = auth(c);
                Set<Long> days = new HashSet<>();
                for (Rec s : signs(u)) days.add(day0(s.l("createTime")));
                long d = day0(now());
                boolean today = days.contains(d);
                if (!today) d = day0(d - 1);
                int n = 0;
                for (; days.contains(d); d = day0(d - 1)) n++;
                return new Rec().with("signDayNum", n, "sign", today, "integralNum", u.l("integral"));
            }
            case "api/v1/sign/query-sign":
                return page(c, signs(auth(c)), "pageNo", "pageSize");
            case "api/v1/message/query/unsign-news":
                return newsCount(auth(c));
            case "api/v1/message/query/all-news": {
                Rec u = auth(c);
                List<Rec> l = new ArrayList<>();
                for (Rec n : recs(seed.get("news")))
                    l.add(new Rec().with(n).with("id", n.s("newsId"), "updateTime", n.s("createTime"), "read", reads.contains(u.s("userId") + ":" + n.s("newsId")),
                            "receiveUserId", u.s("userId"), "receiveMobileNo", u.s("userName"), "receiveUserName", nick(u)));
                return page(c, l, "pageNo", "pageSize");
            }
            case "api/v1/message/sign-news": {
                Rec u = auth(c);
                for (Rec n : recs(seed.get("news")))
                    if (n.s("newsId").equals(in.s("newsId"))) {
                        reads.add(u.s("userId") + ":" + n.s("newsId"));
                        return newsCount(u);
                    }
                throw new Fail("新闻不存在");
            }
            case "api/v1/message/find-push-message-list-by-uid": {
                Rec u = auth(c);
                List<Rec> l = new ArrayList<>();
                for (Rec p : t("pushes")) if (p.s("userId").equals(u.s("userId"))) l.add(p);
                return page(c, l, "pageNo", "pageSize");
            }
            case "api/v1/message/update-registration":
                auth(c).put("registrationId", in.s("registrationId"));
                return new Rec().with("update", true);
            case "api/v1/question/question-top":
                auth(c);
                return page(c, recs(seed.get("questions")), "page", "size");
            // dictionary
            case "api/v1/dict/value": { // MTC is open on a day the user signed in (a paid M11 SIGN_IN)
                Rec u = auth(c), dict = new Rec().with((Rec) seed.get("dictValue"));
                boolean signed = false;
                for (Rec s : signs(u)) signed |= s.l("createTime") >= day0(now());
                dict.put("mtc", new Rec().with((Rec) dict.get("mtc")).with("enable", signed));
                return GSON.toJson(dict);
            }
            case "message/serviceTel.do":
                return seed.get("serviceTel");
            case "message/disPlay.do": {
                List<Rec> l = new ArrayList<>();
                for (Rec d : recs(seed.get("display")))
                    if (empty(in.s("dictGroupId")) || in.s("dictGroupId").equals(d.s("dictGroupId"))) l.add(d);
                return l;
            }
            case "user/qrdownload.do": {
                Object q = ((Rec) seed.get("qrdownload")).get(in.s("type"));
                if (q == null) throw new Fail("下载信息不存在");
                return q;
            }
            case "media/getNewVersion.do":
                return seed.get("version");
            case "data/queryDataCenterList.do":
                return page(c, recs(seed.get("companies")), "pageNo", "pageSize");
            case "user/getAvailableCityList.do":
                return seed.get("cities");
            // categories
            case "message/getMessageCategoryList.do": {
                Rec n = cats.get(in.s("messageCategoryId"));
                List<Rec> l = new ArrayList<>();
                for (Rec x : n == null ? roots() : recs(n.get("subs"))) l.add(cat(x, true));
                return l;
            }
            case "message/getCategorysForMap.do": {
                List<Rec> l = new ArrayList<>();
                for (Rec x : roots()) l.add(cat(x, false));
                return l;
            }
            case "user/getCategoryAttr.do":
                return Collections.singletonList(cat(category(in.s("messageCategoryId")), true));
            case "message/voiceMatch.do":
                return voiceMatch(in.s("voice"));
            // demands
            case "message/userPublishReceiveMsgCharge.do": {
                Rec u = user(c, "userId");
                long owed = Math.max(0, fee(u) - bal(u));
                return owed == 0 ? "0" : money(owed); // the app publishes at once on "0" or ""
            }
            case "message/userPublishReceiveMsg.do":
                return publishDemand(c);
            case "message/queryUserPublishReceviveMsg.do": {
                Rec u = user(c, "userId");
                List<Rec> l = new ArrayList<>();
                for (Rec d : t("demands")) if (d.s("userId").equals(u.s("userId"))) l.add(demandItem(d, c.retro));
                return page(c, l, "pageNo", "pageSize");
            }
            case "message/getReceiveInfoAndPushList.do":
                return demandDetail(demand(in.s("receiveMsgId")));
            case "message/queryUserReceiveMsgAndMessage.do": {
                Rec d = demand(in.s("receiveMessageId")), u = owner(d), m = new Rec().with("messageTitle", d.s("title"),
                        "messageContent", d.s("content"), "messageImages", first(d), "videoUrl", d.s("videoUrl"), "receiveUserName", u.s("userName"),
                        "receiveUserPicUrl", u.s("picUrl"), "receiveUserGender", u.s("userGender"), "timeLeft", String.valueOf(timeLeft(d)),
                        "address", d.s("address"), "picUrlList", helpers(d));
                c.top.put("message", m);
                return m;
            }
            case "message/manageUserPublishReceiveMsg.do": {
                Rec d = demand(in.s("messageId"));
                t("demands").remove(d);
                t("applies").removeIf(a -> a.s("receiveMessageId").equals(d.s("id")));
                c.msg = "删除成功";
                return null;
            }
            case "message/updatePRMStatus.do":
                return apply(c);
            case "message/queryPushReceiveMessage.do": {
                Rec u = user(c, "pushUserId", "pushUserName");
                List<Rec> l = new ArrayList<>();
                for (Rec a : t("applies")) {
                    Rec d = demand(a.s("receiveMessageId")), o = owner(d);
                    boolean done = "3".equals(a.s("status")) || "0".equals(d.s("status")) || timeLeft(d) == 0;
                    if (a.s("pushUserId").equals(u.s("userId")) && done == "4".equals(in.s("status")))
                        l.add(new Rec().with("receiveMessageId", d.s("id"), "receiveUserId", o.s("userId"), "receiveUserName", o.s("userName"),
                                "pushMessageId", a.s("pushMessageId"), "pushUserId", u.s("userId"), "pushUserName", u.s("userName"),
                                "picUrl", o.s("picUrl"), "userRealName", realName(o), "userName", o.s("userName"), "userMobile", o.s("userName"),
                                "userGender", o.s("userGender"), "messageTitle", d.s("title"), "messageCategoryIds", d.s("attrIds"),
                                "distance", Math.max(0, dist(u.d("lat"), u.d("lng"), d.d("lat"), d.d("lng"))), "timeLeft", timeLeft(d),
                                "releaseTime", time(d.l("createTime")), "identityValidation", o.b("userIdentityValidation"),
                                "mobileValidation", true, "skillValidation", verified(o)));
                }
                return page(c, l, "pageNo", "pageSize");
            }
            case "message/myHelp.do": {
                Rec u = user(c, "pushUserId", "pushUserName");
                List<Rec> l = new ArrayList<>();
                for (Rec a : t("applies"))
                    if (a.s("pushUserId").equals(u.s("userId"))) l.add(help(a, owner(demand(a.s("receiveMessageId")))));
                return l;
            }
            case "message/helpMe.do": {
                Rec u = user(c, "receiveId", "receiveUserName");
                List<Rec> l = new ArrayList<>();
                for (Rec a : t("applies"))
                    if (owner(demand(a.s("receiveMessageId"))) == u) l.add(help(a, byId.get(a.s("pushUserId"))));
                return l;
            }
            case "api/v1/home/message-top": {
                Rec u = auth(c);
                List<Rec> l = new ArrayList<>();
                for (Rec d : open()) l.add(feed(d, u.d("lat"), u.d("lng")));
                return page(c, l, "page", "size");
            }
            case "message/findMessages.do": {
                List<Rec> l = new ArrayList<>();
                for (Rec d : open()) l.add(feed(d, 0, 0));
                return page(c, l, "pageNo", "pageSize");
            }
            case "user/findNearUserMessage.do": {
                double lat = in.d("latitude"), lng = in.d("longitude"), r = in.d("raidus");
                String cat = in.s("messageCategoryId");
                List<Rec> l = new ArrayList<>();
                for (Rec d : open()) {
                    long m = dist(lat, lng, d.d("lat"), d.d("lng"));
                    if ((empty(cat) || under(d.s("categoryId"), cat)) && (r <= 0 || m >= 0 && m <= r)) l.add(feed(d, lat, lng));
                }
                l.sort((a, b) -> Long.compare(a.l("distance"), b.l("distance")));
                return l;
            }
            // skills
            case "message/userPublishPushMsg.do": {
                Rec u = user(c, "userId", "userName"), cat = category(in.s("messageCategoryId"));
                t("skills").add(0, new Rec().with("id", ++seq, "userId", u.get("userId"), "categoryId", cat.s("id"),
                        "attrIds", in.s("messageCategoryIds"), "title", empty(in.s("messageTitle")) ? cat.s("name") : in.s("messageTitle"),
                        "content", in.s("messageContent"), "price", in.d("price"), "status", u.b("userIdentityValidation") ? 1 : 0,
                        "start", in.s("availableStartTime"), "end", in.s("availableEndTime"), "createTime", now()));
                c.msg = "发布成功";
                return null;
            }
            case "message/modifyUserPublishPushMsg.do": {
                Rec s = skill(in.s("messageId"));
                if (!s.s("userId").equals(user(c, "userId", "userName").s("userId"))) throw new Fail("只能修改自己的技能");
                String[][] keys = {{"messageTitle", "title"}, {"messageContent", "content"}, {"messageCategoryIds", "attrIds"},
                        {"price", "price"}, {"availableStartTimeStr", "start"}, {"availableEndTimeStr", "end"}};
                for (String[] k : keys) if (in.get(k[0]) != null) s.put(k[1], "price".equals(k[1]) ? (Object) in.d(k[0]) : in.s(k[0]));
                c.msg = "修改成功";
                return null;
            }
            case "message/delUserPushMessage.do":
                t("skills").remove(skill(in.s("messageId")));
                c.msg = "删除成功";
                return null;
            case "message/queryUserPublishPushMsg.do": {
                Rec u = user(c, "userId");
                List<Rec> l = new ArrayList<>();
                for (Rec s : t("skills"))
                    if (s.s("userId").equals(u.s("userId"))) l.add(new Rec().with("messageId", s.s("id"),
                            "CategoryName", name(cats.get(s.s("categoryId"))), "messageTitle", s.s("title"), "messageContent", s.s("content"),
                            "messageCategoryId", s.s("categoryId"), "messageCategoryIds", s.s("attrIds"), "messageAttrIds", s.s("attrIds"),
                            "createTime", s.l("createTime"), "price", Rec.num(s.d("price")), "status", s.i("status")));
                return page(c, l, "pageNo", "pageSize");
            }
            // pictures
            case "media/myPics.do": {
                Rec u = user(c, "userId");
                List<Rec> l = new ArrayList<>();
                for (Rec g : t("pictures")) if (g.s("userId").equals(u.s("userId"))) l.add(g);
                return page(c, l, "pageNo", "pageSize");
            }
            case "media/uploadPic.do": { // legacy album upload (UploadPicUtil): one group of the uploaded pictures
                Rec u = user(c, "userId", "userName");
                media(u, c.list, empty(in.s("picDesc")) ? "相册" : in.s("picDesc"));
                c.msg = "上传成功";
                return brief(u);
            }
            case "media/deletePicByGroupId.do":
                if (!t("pictures").removeIf(g -> g.s("groupId").equals(in.s("groupId")) && g.s("userId").equals(in.s("userId"))))
                    throw new Fail("相册不存在");
                c.msg = "删除成功";
                return null;
            default:
                throw new Fail("接口不存在: " + c.key);
        }
    }

    // ---------------------------------------------------------------- accounts

    private Rec addUser(Rec s) {
        Rec u = new Rec().with("userId", ++seq);
        for (String k : PROFILE) u.put(k, "");
        for (String k : BANK) u.put(k, "");
        u.with("roleId", 1L, "userGender", "1", "userIdentityValidation", false, "userIdNum", "", "openid", "", "wxId", "",
                "picUrl", "", "registrationId", "", "integral", 0L, "lat", 0.0, "lng", 0.0, "createTime", now());
        u.putAll(s);
        u.remove("signDaysAgo");
        u.put("balance", 0L); // every account starts without money
        byId.put(u.s("userId"), u);
        byPhone.put(u.s("userName"), u);
        return u;
    }

    private Rec login(String phone, String password) {
        Rec u = byPhone.get(phone);
        if (u == null || !u.s("password").equals(password)) throw new Fail("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        u.put("token", token);
        return u;
    }

    private Rec auth(Call c) {
        Rec u = tokens.get(c.token);
        if (u == null) throw new Fail(NOLOGIN);
        return u;
    }

    /** The ssb-app user named by the first of these body fields that names one (id or phone), else by the token. */
    private Rec user(Call c, String... keys) {
        for (String k : keys) {
            Rec u = find(c.in.s(k));
            if (u != null) return u;
        }
        return auth(c);
    }

    private Rec find(String idOrPhone) {
        return idOrPhone == null ? null : byId.containsKey(idOrPhone) ? byId.get(idOrPhone) : byPhone.get(idOrPhone);
    }

    private Rec byMobile(String m) {
        Rec u = byPhone.get(mobile(m));
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    static String mobile(String m) {
        if (m == null || !m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return m;
    }

    private Object password(Call c, Rec u) {
        if (empty(c.in.s("password"))) throw new Fail("密码不能为空");
        u.put("password", c.in.s("password"));
        c.msg = "密码修改成功";
        return null;
    }

    /** Sends an SMS code (or the app's own text carrying its code) the way the SMS gateway would. */
    private void sms(String phone, String text) {
        String code = text == null ? String.format("%06d", rnd.nextInt(1000000)) : text.replaceAll("^.*?(\\d*)$", "$1");
        pending.put(phone, code);
        sent.put(phone, code);
        System.out.println("SMS to " + phone + ": " + (text == null ? code : text));
    }

    private void checkSms(String phone, String code) {
        if (code == null || !code.trim().equals(pending.get(phone))) throw new Fail("验证码错误");
        pending.remove(phone);
    }

    private Object captcha(Call c) {
        String sid = cookie(c.cookie);
        if (sid == null) sid = UUID.randomUUID().toString().replace("-", "");
        String text = String.format("%04d", rnd.nextInt(10000));
        captchas.put(sid, text);
        lastCaptchaSession = sid;
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(100), rnd.nextInt(40), rnd.nextInt(100), rnd.nextInt(40));
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = GLYPH[text.charAt(i) - '0'];
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), 60 + rnd.nextInt(120)));
            int x0 = 8 + i * 23 + rnd.nextInt(4), y0 = 5 + rnd.nextInt(6);
            for (int b = 0; b < 15; b++) if (glyph.charAt(b) == '1') g.fillRect(x0 + b % 3 * 5, y0 + b / 3 * 5, 5, 5);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        c.image = out.toByteArray();
        c.setCookie = "SESSION=" + sid + "; Path=/";
        return null;
    }

    static String cookie(String header) {
        if (header != null) for (String p : header.split(";"))
            if (p.trim().startsWith("SESSION=")) return p.trim().substring(8);
        return null;
    }

    private Rec userModel(Rec u) {
        Rec r = new Rec();
        for (String k : new String[]{"userId", "userName", "userNickName", "userGender", "userRealName", "userBirthday", "userProvince",
                "userCity", "userDistrict", "userAddress", "userDesc", "userMobile", "roleId", "userIdentityValidation", "userIdNum",
                "createTime", "picUrl", "wxId", "openid", "registrationId"}) r.put(k, u.get(k));
        return r.with("id", u.s("userId"), "easeMobName", u.s("userName"), "noSpeech", 0, "gestureSwitch", false, "fingerprintSwitch", false);
    }

    private Rec brief(Rec u) {
        return new Rec().with("userId", u.get("userId"), "userName", u.s("userName"), "userRealName", u.s("userRealName"),
                "userDesc", u.s("userDesc"), "picUrl", u.s("picUrl"), "userBirthday", u.s("userBirthday"), "userGender", u.s("userGender"));
    }

    static String nick(Rec u) {
        return empty(u.s("userNickName")) ? u.s("userName") : u.s("userNickName");
    }

    static String realName(Rec u) {
        return empty(u.s("userRealName")) ? nick(u) : u.s("userRealName");
    }

    private Rec fan(Rec r, Rec f, Rec me) {
        return new Rec().with("id", r.s("id"), "userName", f.s("userName"), "userParentName", r.s("userParentName"),
                "userConcern", r.s("userConcern"), "roleId", f.s("roleId"), "picUrl", f.s("picUrl"), "userId", f.s("userId"),
                "userParentId", me.s("userId"), "userMobile", f.s("userName"), "userRealName", realName(f), "userGender", f.s("userGender"),
                "userAge", age(f), "userCity", f.s("userCity"), "userAddress", f.s("userAddress"), "userLatitude", f.s("lat"),
                "userLongitude", f.s("lng"), "distance", Math.max(0, dist(me.d("lat"), me.d("lng"), f.d("lat"), f.d("lng"))),
                "createTime", r.l("createTime"), "identityValidation", f.b("userIdentityValidation"));
    }

    private Rec otherUser(Rec me, Rec o) {
        if (o == null) throw new Fail("用户不存在");
        List<String> images = new ArrayList<>();
        for (Rec g : t("pictures"))
            if (g.s("userId").equals(o.s("userId"))) for (Rec p : recs(g.get("images"))) images.add(p.s("picUrl"));
        List<Rec> names = new ArrayList<>();
        for (Rec s : t("skills"))
            if (s.s("userId").equals(o.s("userId"))) {
                Rec cat = cats.get(s.s("categoryId"));
                names.add(new Rec().with("logoUrl", icon(cat), "logoName", name(cat)));
            }
        long m = me == null ? -1 : dist(me.d("lat"), me.d("lng"), o.d("lat"), o.d("lng"));
        return new Rec().with("userId", o.s("userId"), "userName", o.s("userName"), "userNickName", nick(o), "userRealName", realName(o),
                "picUrl", o.s("picUrl"), "userAddress", o.s("userAddress"), "distance", Math.max(0, m) / 1000.0, "userDesc", o.s("userDesc"),
                "userAge", age(o), "userGender", o.s("userGender"), "userMobileValidation", 1, "images", images, "nameList", names,
                "userRoleId", o.s("roleId"), "userRoleName", o.i("roleId") == 8 ? "管理员" : o.i("roleId") == 9 ? "VIP会员" : "普通用户");
    }

    static int age(Rec u) {
        String b = u.s("userBirthday");
        return b != null && b.matches("\\d{4}.*") ? Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(b.substring(0, 4)) : 0;
    }

    /** Files the pictures of an upload batch (comma-joined OSS keys per entry) as one picture group of the user. */
    private void media(Rec u, List<Rec> entries, String desc) {
        List<Rec> images = new ArrayList<>();
        for (Rec e : entries)
            for (String k : String.valueOf(e.s("key")).split(","))
                if (!empty(k) && !"null".equals(k)) images.add(new Rec().with("id", ++seq, "picId", seq, "picUrl", url(k.trim()),
                        "picName", k.trim(), "active", true, "createTime", now(), "version", 1));
        if (!images.isEmpty()) t("pictures").add(0, new Rec().with("groupId", ++seq, "userId", u.s("userId"), "picDesc", desc,
                "createDate", time(now()), "images", images));
    }

    private void push(Rec u, String text) {
        t("pushes").add(0, new Rec().with("id", ++seq, "userId", u.s("userId"), "messageContent", text, "createTime", time(now())));
    }

    private Rec newsCount(Rec u) {
        int unread = 0;
        for (Rec n : recs(seed.get("news"))) if (!reads.contains(u.s("userId") + ":" + n.s("newsId"))) unread++;
        return new Rec().with("total", unread, "read", unread == 0);
    }

    private List<Rec> signs(Rec u) {
        List<Rec> l = new ArrayList<>();
        for (Rec s : t("signs")) if (s.s("userId").equals(u.s("userId"))) l.add(s);
        l.sort((a, b) -> Long.compare(b.l("createTime"), a.l("createTime")));
        return l;
    }

    // ---------------------------------------------------------------- money

    static long bal(Rec u) {
        return u.l("balance");
    }

    static String money(long cents) {
        return String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0);
    }

    /** Books an amount (negative = expense) on the user's balance and ledger; the entry serves every ledger model. */
    private Rec credit(Rec u, long cents, String type, String desc) {
        u.put("balance", bal(u) + cents);
        long id = ++seq, t = now();
        Rec e = new Rec().with("id", id, "dealLogId", id, "userId", u.s("userId"), "userName", u.s("userName"), "logType", type,
                "logDesc", desc, "logAmount", money(cents), "userBalance", money(bal(u)), "createTime", t, "createUserId", u.s("userId"),
                "createUserName", u.s("userName"), "inform", "1", "dataSyncInfo", time(t), "active", true, "version", 1);
        t("ledger").add(0, e);
        return e;
    }

    /** The user's ledger entries, newest first: of the given types, in the month "yyyy-MM", since a time. */
    private List<Rec> deals(Rec u, String logTypes, String yearMonth, long since) {
        List<Rec> l = new ArrayList<>();
        for (Rec e : t("ledger"))
            if (e.s("userId").equals(u.s("userId")) && (logTypes == null || logTypes.contains(e.s("logType")))
                    && (empty(yearMonth) || fmt(e.l("createTime"), "yyyy-MM").equals(yearMonth)) && e.l("createTime") >= since) l.add(e);
        return l;
    }

    /** Income entries of the window EarningsDetail/EarningsRecord ask for: 1 yesterday, 2 this month, 3 all. */
    private List<Rec> earnings(Call c) {
        String type = c.in.s("type");
        List<Rec> l = deals(user(c, "userId"), null, "2".equals(type) ? fmt(now(), "yyyy-MM") : null, "1".equals(type) ? day0(day0(now()) - 1) : 0);
        l.removeIf(e -> Rec.cents(e.s("logAmount")) <= 0 || "1".equals(type) && e.l("createTime") >= day0(now()));
        return l;
    }

    /** Books what each order the payment service reported paid bought, as its notice would: a recharge (TOP_UP) to the
     *  balance, a sign-in (SIGN_IN) as a sign-in of the order's day at its address. Only test code marks an order paid. */
    private void settle() {
        for (Rec o : t("orders"))
            if ("SUCCESS".equals(o.s("tradeState")) && !o.b("booked")) {
                Rec u = byId.get(o.s("userId"));
                o.put("booked", true);
                if ("TOP_UP".equals(o.s("type"))) credit(u, Rec.cents(o.s("totalFee")), "6", "充值");
                if ("SIGN_IN".equals(o.s("type"))) sign(u, o.s("address"), o.l("createTime"));
            }
    }

    private void sign(Rec u, String address, long time) {
        t("signs").add(new Rec().with("userId", u.get("userId"), "userName", u.s("userName"), "address", address, "createTime", time));
    }

    /** Confirms the user's paid recharges (TOP_UP orders) that no earlier call confirmed; whether there was one. */
    private boolean recharged(Rec u) {
        boolean any = false;
        for (Rec o : t("orders"))
            if (o.s("userId").equals(u.s("userId")) && "TOP_UP".equals(o.s("type")) && "SUCCESS".equals(o.s("tradeState")) && !o.b("confirmed")) {
                o.put("confirmed", true);
                any = true;
            }
        return any;
    }

    /** A WeChat prepay order; it stays NOTPAY, since the payment service is not here. */
    private Rec order(Rec u, String totalFee, String type, String desc, String address) {
        long cents = Rec.cents(totalFee);
        if (cents <= 0) throw new Fail("支付金额不正确");
        Rec wx = (Rec) seed.get("wxPay");
        String stamp = fmt(now(), "yyyyMMddHHmmss"), nonce = md5(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        String prepayId = "wx" + stamp + nonce.substring(0, 18), ts = String.valueOf(now() / 1000);
        String sign = md5(("appid=" + wx.s("appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + wx.s("partnerId")
                + "&prepayid=" + prepayId + "&timestamp=" + ts + "&key=" + wx.s("key")).getBytes(StandardCharsets.UTF_8)).toUpperCase();
        t("orders").add(new Rec().with("outTradeNo", stamp + (++seq), "userId", u.s("userId"), "totalFee", money(cents), "type", type,
                "body", desc, "address", address, "prepayId", prepayId, "tradeState", "NOTPAY", "createTime", now()));
        return new Rec().with("appId", wx.s("appId"), "partnerId", wx.s("partnerId"), "prepayId", prepayId, "nonceStr", nonce,
                "timeStamp", ts, "paySign", sign, "signType", "MD5", "package2", "Sign=WXPay", "partnerid", wx.s("partnerId"),
                "prepayid", prepayId, "noncestr", nonce, "timestamp", ts, "sign", sign, "packageValue", "Sign=WXPay");
    }

    /** A withdrawal request: the amount plus the fee leave the balance now; it waits for review (status 1). */
    private void withdraw(Rec u, long cents, Rec bank) {
        if (cents <= 0) throw new Fail("提现金额不正确");
        long fee = Math.round(cents * seed.d("withdrawFeeRate"));
        if (cents + fee > bal(u)) throw new Fail("余额不足（提现手续费" + money(fee) + "元）");
        credit(u, -(cents + fee), "3", bank == null ? "微信提现" : "银行卡提现");
        long id = ++seq;
        Rec w = new Rec().with("id", id, "withdrawId", id, "userId", u.s("userId"), "userName", u.s("userName"), "status", 1,
                "withdrawMoney", money(cents), "withdrawRpocedure", money(fee), "withdrawTotal", money(cents + fee),
                "accountBalance", money(bal(u)), "weiXinName", nick(u), "comment", "审核中", "createTime", now(), "updateTime", now());
        if (bank != null) w.putAll(bank);
        t("withdrawals").add(0, w);
        push(u, "您的提现申请（" + money(cents) + "元）已提交，等待审核");
    }

    private Rec bank(Rec u) {
        Rec r = new Rec().with("userName", u.s("userName"), "identityValidation", u.b("userIdentityValidation"), "skillValidation", verified(u));
        for (String k : BANK) r.put(k, u.s(k));
        return r;
    }

    private Rec setBank(Call c, Rec u) {
        if (empty(c.in.s("userBankCardNo"))) throw new Fail("银行卡号不能为空");
        for (String k : BANK) if (c.in.get(k) != null) u.put(k, c.in.s(k));
        c.msg = "银行卡绑定成功";
        return bank(u);
    }

    // ---------------------------------------------------------------- categories

    private void index(List<Rec> nodes, Rec parent, int level) {
        for (Rec n : nodes) {
            n.put("level", level);
            if (parent != null) n.put("parent", parent.s("id"));
            cats.put(n.s("id"), n);
            index(recs(n.get("subs")), n, level + 1);
        }
    }

    private List<Rec> roots() {
        return recs(seed.get("categories"));
    }

    private Rec category(String id) {
        Rec n = id == null ? null : cats.get(id);
        if (n == null) throw new Fail("分类不存在");
        return n;
    }

    static String name(Rec n) {
        return n == null ? "" : n.s("name");
    }

    /** The ancestor (or self) of a category at a level: 1 category, 2 sub-category, 3 attribute. */
    private Rec level(String id, int level) {
        Rec n = id == null ? null : cats.get(id);
        while (n != null && n.i("level") > level) n = cats.get(n.s("parent"));
        return n != null && n.i("level") == level ? n : null;
    }

    /** A category's icon, or the nearest ancestor's. */
    private String icon(Rec n) {
        for (; n != null; n = cats.get(n.s("parent"))) if (!empty(n.s("icon"))) return n.s("icon");
        return "";
    }

    private boolean under(String id, String ancestor) {
        for (Rec n = cats.get(id); n != null; n = cats.get(n.s("parent"))) if (n.s("id").equals(ancestor)) return true;
        return false;
    }

    private Rec cat(Rec n, boolean subs) {
        Rec p = cats.get(n.s("parent"));
        Rec r = new Rec().with("messageCategoryId", n.s("id"), "id", n.s("id"), "messageCategoryName", n.s("name"),
                "messageCategoryIconUrl", n.s("icon"), "messageCategoryDesc", n.s("desc"), "messageLevel", n.s("level"),
                "messageParentCategoryId", p == null ? "" : p.s("id"), "messageParentCategoryName", name(p), "price", Rec.num(n.d("price")),
                "checked", false, "active", true, "version", 1, "createTime", started);
        if (subs) {
            List<Rec> l = new ArrayList<>();
            for (Rec s : recs(n.get("subs"))) l.add(cat(s, false));
            r.put("subMessageCategoryList", l);
        }
        return r;
    }

    /** The sub-category the spoken words name: by its own name, an attribute's name, or its category's name. */
    private Rec voiceMatch(String voice) {
        Rec best = null;
        int score = 0;
        for (Rec n : cats.values()) {
            if (voice == null || empty(n.s("name")) || !voice.contains(n.s("name"))) continue;
            int level = n.i("level"), s = level == 2 ? 3 : level == 3 ? 2 : 1;
            Rec sub = level == 2 ? n : level == 3 ? cats.get(n.s("parent")) : recs(n.get("subs")).isEmpty() ? null : recs(n.get("subs")).get(0);
            if (sub != null && s > score) {
                best = sub;
                score = s;
            }
        }
        if (best == null) throw new Fail("未能识别您的需求，请换个说法试试");
        List<String> attrs = new ArrayList<>();
        for (Rec a : recs(best.get("subs"))) if (voice.contains(a.s("name"))) attrs.add(a.s("id"));
        return cat(best, false).with("categorys", Collections.singletonList(best.s("id")), "attrValues", attrs);
    }

    // ---------------------------------------------------------------- demands and skills

    /** The publish fee of an ordinary member (the seed's, in yuan). */
    private long fee(Rec u) {
        return u.i("roleId") == 1 ? Rec.cents(seed.s("publishFee")) : 0;
    }

    private Object publishDemand(Call c) {
        Rec in = c.in, u = user(c, "userId", "userName"), cat = category(in.s("messageCategoryId"));
        long fee = fee(u);
        if (fee > bal(u)) throw new Fail("余额不足，请先充值");
        if (fee > 0) credit(u, -fee, "5", "发布需求");
        double lat = in.d("latitude"), lng = in.d("longitude");
        boolean here = lat != 0 || lng != 0;
        List<String> pics = new ArrayList<>();
        if (!empty(in.s("messagePics"))) for (String k : in.s("messagePics").split(",")) pics.add(url(k.trim()));
        t("demands").add(0, new Rec().with("id", ++seq, "userId", u.s("userId"), "categoryId", cat.s("id"), "attrIds", in.s("messageCategoryIds"),
                "title", empty(in.s("messageTitle")) ? cat.s("name") : in.s("messageTitle"), "content", in.s("messageContent"), "pics", pics,
                "videoUrl", empty(in.s("videoKey")) ? "" : url(in.s("videoKey")), "videoPicUrl", empty(in.s("videoPicKey")) ? "" : url(in.s("videoPicKey")),
                "start", in.s("appointmentStartTime"), "end", in.s("appointmentEndTime"), "lat", here ? lat : u.d("lat"),
                "lng", here ? lng : u.d("lng"), "address", u.s("userAddress"), "price", in.d("price"), "genderNeed", in.s("genderNeed"),
                "status", "1", "createTime", now()));
        c.msg = "发布成功";
        return null;
    }

    private Rec demand(String id) {
        for (Rec d : t("demands")) if (d.s("id").equals(id)) return d;
        throw new Fail("需求不存在");
    }

    private Rec skill(String id) {
        for (Rec s : t("skills")) if (s.s("id").equals(id)) return s;
        throw new Fail("技能不存在");
    }

    private Rec owner(Rec d) {
        return byId.get(d.s("userId"));
    }

    /** Demands still waiting for help, newest first. */
    private List<Rec> open() {
        List<Rec> l = new ArrayList<>();
        for (Rec d : t("demands")) if ("1".equals(d.s("status")) && timeLeft(d) > 0) l.add(d);
        return l;
    }

    private boolean verified(Rec u) {
        for (Rec s : t("skills")) if (s.s("userId").equals(u.s("userId")) && s.i("status") == 1) return true;
        return false;
    }

    static String first(Rec d) {
        List<Object> pics = Rec.list(d.get("pics"));
        return pics.isEmpty() ? d.s("videoPicUrl") : String.valueOf(pics.get(0));
    }

    private String attrNames(Rec d) {
        StringBuilder b = new StringBuilder();
        if (d.s("attrIds") != null) for (String id : d.s("attrIds").split(","))
            if (cats.containsKey(id.trim()) && !id.trim().equals(d.s("categoryId"))) b.append(b.length() > 0 ? "，" : "").append(name(cats.get(id.trim())));
        return b.toString();
    }

    /** Milliseconds until the demand's end time (or its appointment, or 7 days after publishing). */
    static long timeLeft(Rec d) {
        long end = parseTime(d.s("end"));
        if (end == 0) end = parseTime(d.s("start"));
        if (end == 0) end = d.l("createTime") + 7 * DAY;
        return Math.max(0, end - now());
    }

    static long parseTime(String s) {
        if (empty(s)) return 0;
        if (s.matches("\\d{12,}")) return Long.parseLong(s);
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try {
                return new SimpleDateFormat(p).parse(s.trim()).getTime() + (p.length() == 10 ? DAY : 0);
            } catch (java.text.ParseException e) {
                // next pattern
            }
        return 0;
    }

    private List<Rec> applies(Rec d) {
        List<Rec> l = new ArrayList<>();
        for (Rec a : t("applies")) if (a.s("receiveMessageId").equals(d.s("id"))) l.add(a);
        return l;
    }

    private List<Rec> helpers(Rec d) {
        List<Rec> l = new ArrayList<>();
        for (Rec a : applies(d)) {
            Rec h = byId.get(a.s("pushUserId"));
            l.add(new Rec().with("picUrl", h.s("picUrl"), "userName", h.s("userName"), "userId", h.s("userId"), "picUse", 1));
        }
        return l;
    }

    private Rec feed(Rec d, double lat, double lng) {
        Rec u = owner(d);
        return new Rec().with("messageId", d.s("id"), "receiveMessageId", d.s("id"), "messageTitle", d.s("title"), "messageContent", d.s("content"),
                "messageImages", first(d), "videoUrl", d.s("videoUrl"), "createTime", d.s("createTime"), "userId", u.s("userId"),
                "userName", u.s("userName"), "userRealName", realName(u), "userGender", u.s("userGender"), "userImage", u.s("picUrl"),
                "mobile", u.s("userName"), "userLatitude", d.s("lat"), "userLongitude", d.s("lng"), "price", Rec.num(d.d("price")),
                "message_price", d.s("price"), "distance", Math.max(0, dist(lat, lng, d.d("lat"), d.d("lng"))),
                "identityValidation", u.b("userIdentityValidation"), "skillValidation", verified(u), "messageCategoryId", d.s("categoryId"),
                "firstCategoryName", name(level(d.s("categoryId"), 1)), "secondCategoryName", name(level(d.s("categoryId"), 2)));
    }

    /** A demand in "my demands": MyDemandModel for the Retrofit client (picture URLs), NeedBean for Volley (helpers). */
    private Rec demandItem(Rec d, boolean retro) {
        return new Rec().with("receiveMessageId", d.s("id"), "status", d.s("status"),
                "starTime", empty(d.s("start")) ? time(d.l("createTime")) : d.s("start"), "appointmentStartTime", d.s("start"),
                "firstCategoryName", name(level(d.s("categoryId"), 1)), "secondCategoryName", name(level(d.s("categoryId"), 2)),
                "messageContent", d.s("content"), "address", d.s("address"), "messageAttrIds", d.s("attrIds"), "messageCateGoryIds", d.s("attrIds"),
                "messageCateGoryIdsNames", attrNames(d), "timeLeft", String.valueOf(timeLeft(d)), "receiveUserName", owner(d).s("userName"),
                "picUrl", first(d), "picUrlList", retro ? d.get("pics") : helpers(d));
    }

    private Rec demandDetail(Rec d) {
        Rec u = owner(d), sub = level(d.s("categoryId"), 2);
        if (sub == null) sub = cats.get(d.s("categoryId"));
        List<Rec> used = new ArrayList<>();
        for (Rec a : applies(d)) {
            Rec h = byId.get(a.s("pushUserId"));
            Rec s = null;
            for (Rec x : t("skills")) if (x.s("id").equals(a.s("pushMessageId"))) s = x;
            used.add(new Rec().with("picUrl", h.s("picUrl"), "userRealName", realName(h), "userName", h.s("userName"), "userId", h.s("userId"),
                    "userIdNum", h.s("userIdNum"), "userMobile", h.s("userName"), "price", s == null ? "" : s.s("price"),
                    "userMobileValidation", true, "userSkillValidation", s != null && s.i("status") == 1));
        }
        long left = timeLeft(d);
        return new Rec().with("receiveMessageId", d.s("id"), "userId", u.s("userId"), "userName", u.s("userName"), "userRealName", realName(u),
                "userImage", u.s("picUrl"), "userIdNum", u.s("userIdNum"), "userAddress", d.s("address"), "userLatitude", d.s("lat"),
                "userLongitude", d.s("lng"), "logoName", name(sub), "logoUrl", icon(sub), "messageTitle", d.s("title"),
                "messageContent", d.s("content"), "messageImages", first(d), "messagePicList", d.get("pics"), "videoUrl", d.s("videoUrl"),
                "price", Rec.num(d.d("price")), "days", (int) ((left + DAY - 1) / DAY), "startTime", d.s("start"), "endTime", d.s("end"),
                "otherNeeds", attrNames(d), "pusedSize", used.size(), "pusedList", used);
    }

    /** updatePRMStatus: a helper takes a demand with one of their skills (status 2) or finishes it (status 3). */
    private Object apply(Call c) {
        Rec in = c.in, u = user(c, "pushUserId", "userId", "userName"), d = demand(in.s("receiveMessageId"));
        Rec a = null;
        for (Rec x : applies(d)) if (x.s("pushUserId").equals(u.s("userId"))) a = x;
        if ("3".equals(in.s("status"))) {
            if (a == null) throw new Fail("您未接此单");
            a.put("status", "3");
            d.put("status", "0");
            push(owner(d), nick(u) + " 已完成您的需求：" + d.s("title"));
            c.msg = "已完成";
            return null;
        }
        if (owner(d) == u) throw new Fail("不能接自己发布的需求");
        if (!"1".equals(d.s("status")) || timeLeft(d) == 0) throw new Fail("该需求已结束");
        if (a != null) throw new Fail("您已接过此单");
        Rec s = null;
        for (Rec x : t("skills"))
            if (x.s("userId").equals(u.s("userId")) && (empty(in.s("pushMessageId")) || x.s("id").equals(in.s("pushMessageId")))) s = x;
        if (s == null) throw new Fail("请先发布技能");
        t("applies").add(new Rec().with("id", ++seq, "receiveMessageId", d.s("id"), "pushMessageId", s.s("id"), "pushUserId", u.s("userId"),
                "status", "2", "createTime", now()));
        push(owner(d), nick(u) + " 接了您的需求：" + d.s("title"));
        c.msg = "接单成功";
        return null;
    }

    private Rec help(Rec a, Rec person) {
        Rec d = demand(a.s("receiveMessageId"));
        return new Rec().with("messageId", d.s("id"), "messageTitle", d.s("title"), "messageContent", d.s("content"), "messageImages", first(d),
                "userId", person.s("userId"), "userName", person.s("userName"), "userRealName", realName(person), "userImage", person.s("picUrl"),
                "userAddress", person.s("userAddress"), "createTime", a.s("createTime"), "userLatitude", d.s("lat"), "userLongitude", d.s("lng"));
    }

    // ---------------------------------------------------------------- helpers

    private List<Rec> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** One page of a list: 0-based pages on /api/v1, 1-based on ssb-app (0 counts as the first). Sets hasPre. */
    private List<Rec> page(Call c, List<Rec> all, String pageKey, String sizeKey) {
        int size = c.in.i(sizeKey), p = c.mob ? c.in.i(pageKey) : Math.max(c.in.i(pageKey), 1) - 1;
        if (size <= 0) return all;
        int from = Math.min(all.size(), p * size), to = Math.min(all.size(), from + size);
        c.top.put("hasPre", to < all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    private String url(String key) {
        return key.startsWith("http") ? key : seed.s("ossBase") + key;
    }

    /** Meters between two positions, or -1 when one is unknown (0,0). */
    static long dist(double lat1, double lng1, double lat2, double lng2) {
        if (lat1 == 0 && lng1 == 0 || lat2 == 0 && lng2 == 0) return -1;
        double a = Math.sin(Math.toRadians(lat2 - lat1) / 2), b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double h = a * a + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * b * b;
        return Math.round(12742000 * Math.asin(Math.sqrt(h)));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long day0(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String time(long ms) {
        return fmt(ms, "yyyy-MM-dd HH:mm:ss");
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Rec loadSeed() throws IOException {
        Path p = Paths.get("stubs/backend/seed.json");
        InputStream in = Files.exists(p) ? Files.newInputStream(p) : BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new FileNotFoundException("stubs/backend/seed.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return (Rec) Rec.plain(JsonParser.parseReader(r));
        }
    }
}
