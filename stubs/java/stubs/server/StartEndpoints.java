// Stand-in for the "allocation" backend's endpoints of the start chain (version check, SMS codes,
// login by code, password and one-tap, token refresh, password reset, user info, employees,
// current company, tickets, channel list) and its download server (the published release's package).
// State is kept in memory and every answer is computed from it. The envelope is the backend's:
// HTTP 200 with the bare payload; any other status with {"code":<status>,"message":...}; 480 for
// an expired access token, 476 for a session replaced by a newer login.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public final class StartEndpoints {
    /** The salt the app puts after a password before hashing it (XqcPwdEncryptUtils). */
    static final String PWD_SALT = "MD5_LOGIN_SALT_PLACEHOLDER";
    static final String API = "/api/";
    static final long ACCESS_TTL_MS = 2 * 60 * 60 * 1000L;

    /** A reply other than 200. */
    public static final class Fail extends StubServer.Fail {
        Fail(int status, String message) {
            super(status, message);
        }
    }

    interface Handler {
        Object handle(StubServer.Request request, JsonObject body) throws Exception;
    }

    static final class User {
        String userCode, name, mobile, pwdHash, status = "active", identityStatus = "1";
        boolean grayUser;
        String currentCompany;
    }

    static final class Employee {
        String companyCode, employeeCode, deptName, positionName;
    }

    static final class Sms {
        String mobile, code, purpose;
        boolean used;
    }

    static final class Token {
        String userCode;
        long expiresAt;
        boolean replaced;
    }

    // --- state ---
    static final Map<String, User> users = new LinkedHashMap<>();             // by mobile
    static final Map<String, String[]> companies = new LinkedHashMap<>();     // code -> {name, shortName}
    static final Map<String, List<Employee>> employees = new LinkedHashMap<>(); // by userCode
    static final Map<String, Sms> sms = new LinkedHashMap<>();                // by msgId
    static final Map<String, Token> accessTokens = new LinkedHashMap<>();
    static final Map<String, String> refreshTokens = new LinkedHashMap<>();   // refresh -> userCode
    static final Map<String, String> oneTapTokens = new LinkedHashMap<>();    // carrier token -> mobile
    static final Map<String, String> resetCodes = new LinkedHashMap<>();      // authentication_code -> mobile
    static final Map<String, String> tickets = new LinkedHashMap<>();         // ticket -> userCode
    static final Map<String, List<Map<String, Object>>> channels = new LinkedHashMap<>(); // by companyCode
    static final List<String> events = new ArrayList<>();
    static Map<String, Object> release;                                       // the published app version
    static final Map<String, byte[]> packages = new LinkedHashMap<>();        // download path -> the release's package
    static KeyPair keys;
    static final SecureRandom random = new SecureRandom();

    private StartEndpoints() {
    }

    public static synchronized void register(StubServer s) {
        reset();
        // the carrier gateway of the one-tap SDK (com.mobile.auth.gatewayauth stand-in): a token for the SIM's number
        s.on("/gateway/oneTap/token", r -> {
            String number = JsonParser.parseString(r.body).getAsJsonObject().get("number").getAsString();
            return Map.of("token", carrierToken(number.substring(Math.max(0, number.length() - 11))));
        });
        // the published packages, as the download server hands them out
        s.on("/download/", r -> {
            synchronized (StartEndpoints.class) {
                byte[] apk = packages.get(r.path);
                if (apk == null) {
                    throw new Fail(404, "no such package");
                }
                return served(apk, r);
            }
        });
        Map<String, Handler> routes = new LinkedHashMap<>();
        routes.put("allocation-support/supApp/v1/querySupAppByChannel", (r, b) -> release);
        routes.put("allocation-support/grayVersionConfig/v1/queryGrayAppConfig", (r, b) -> {
            user(r);
            return release;
        });
        routes.put("allocation-iam/jwks/getPublicKey", (r, b) ->
                Map.of("encodedChar", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        routes.put("allocation-iam/iamSupport/checkIdentityStatus/", (r, b) -> {
            User u = users.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return Map.of("status", u == null ? "empty" : u.status);
        });
        routes.put("allocation-iam/iamSupport/sendSmsVerification", StartEndpoints::sendSms);
        routes.put("allocation-iam/authorization/authorizeAndGetTokenByVerifyCode", (r, b) -> {
            JsonObject c = b.getAsJsonObject("authenticationInfo").getAsJsonObject("credentials");
            String mobile = str(c, "mobile");
            useCode(mobile, str(c, "verifyCode"), str(c, "msgId"));
            User u = users.get(mobile);
            if (u == null) {
                u = newUser(mobile, "用户" + mobile.substring(7), null);
            }
            return issue(u);
        });
        routes.put("allocation-iam/authorization/implicitAuthorize", (r, b) -> {
            JsonObject c = b.getAsJsonObject("authenticationInfo").getAsJsonObject("credentials");
            User u = users.get(str(c, "username"));
            if (u == null || !"active".equals(u.status)) {
                throw new Fail(401, "账号不存在或已停用!");
            }
            if (u.pwdHash == null || !u.pwdHash.equalsIgnoreCase(decrypt(str(c, "password")))) {
                throw new Fail(401, "账号或密码错误");
            }
            return issue(u);
        });
        routes.put("allocation-iam/authorization/oneTapAuthorize", (r, b) -> {
            String mobile = oneTapTokens.remove(str(b.getAsJsonObject("authenticationInfo").getAsJsonObject("credentials"), "token"));
            if (mobile == null || !users.containsKey(mobile)) {
                throw new Fail(401, "一键登录认证失败");
            }
            return issue(users.get(mobile));
        });
        routes.put("allocation-iam/token/getAccessTokenByRefresh", (r, b) -> {
            String userCode = refreshTokens.remove(str(b, "refresh_token"));
            if (userCode == null) {
                throw new Fail(480, "登录已过期，请重新登录");
            }
            return issue(byCode(userCode));
        });
        routes.put("allocation-iam/iamSupport/verifyCodeBySequence", (r, b) -> {
            useCode(str(b, "mobile"), str(b, "verifyCode"), str(b, "msgId"));
            String code = UUID.randomUUID().toString().replace("-", "");
            resetCodes.put(code, str(b, "mobile"));
            return Map.of("authentication_code", code);
        });
        routes.put("allocation-iam/iamSupport/renewPassword/", (r, b) -> {
            String mobile = resetCodes.remove(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (mobile == null || !mobile.equals(str(b, "identity"))) {
                throw new Fail(400, "验证已失效，请重新获取验证码");
            }
            users.get(mobile).pwdHash = decrypt(str(b, "password"));
            return true;
        });
        routes.put("allocation-support/user/v1/getUserInfoAll", (r, b) -> {
            User u = user(r);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userCode", u.userCode);
            info.put("name", u.name);
            info.put("username", u.name);
            info.put("mobileNumber", u.mobile);
            info.put("identityStatus", u.identityStatus);
            info.put("grayUser", u.grayUser);
            info.put("userLogoUrl", "");
            return info;
        });
        routes.put("allocation-support/comEmployee/pc/v1/queryUserEmployeeList", (r, b) -> {
            User u = user(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Employee e : employees.getOrDefault(u.userCode, List.of())) {
                String[] c = companies.get(e.companyCode);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userCode", u.userCode);
                m.put("employeeCode", e.employeeCode);
                m.put("employeeName", u.name);
                m.put("companyCode", e.companyCode);
                m.put("companyName", c[0]);
                m.put("companyShortName", c[1]);
                m.put("deptName", e.deptName);
                m.put("positionName", e.positionName);
                m.put("currentCompany", e.companyCode.equals(u.currentCompany));
                list.add(m);
            }
            return list;
        });
        routes.put("allocation-support/comCompany/setCurrentCompany", (r, b) -> {
            User u = user(r);
            String code = str(b, "companyCode");
            if (employees.getOrDefault(u.userCode, List.of()).stream().noneMatch(e -> e.companyCode.equals(code))) {
                throw new Fail(400, "不是该企业的员工");
            }
            u.currentCompany = code;
            return true;
        });
        Handler ticket = (r, b) -> {
            User u = user(r);
            String t = "T" + UUID.randomUUID().toString().replace("-", "");
            tickets.put(t, u.userCode);
            return Map.of("ticket", t);
        };
        // the IM ticket is the one the IM token exchange takes (ImlibEndpoints), for this user as an IM user
        routes.put("allocation-support/middleplatform/redirectImToken", (r, b) -> {
            User u = user(r);
            if (!ImlibEndpoints.USERS.containsKey(u.userCode)) ImlibEndpoints.addUser(u.userCode, u.name);
            return Map.of("ticket", ImlibEndpoints.issueTicket(u.userCode));
        });
        routes.put("allocation-support/middleplatform/redirectToken", ticket);
        routes.put("allocation-support/channelManage/app/v1/queryChannelList", (r, b) -> {
            User u = user(r);
            return HomeEndpoints.ordered(u.userCode, u.currentCompany, channels.getOrDefault(u.currentCompany == null ? "" : u.currentCompany, List.of()));
        });
        routes.put("allocation-support/dev-tracer/v1/onEvent", (r, b) -> {
            events.add(str(b, "eventId"));
            return true;
        });
        routes.put("allocation-elaboration/allowanceConfig/checkEmployeeAllowanceLocation", (r, b) -> {
            user(r);
            return true;
        });
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            Handler h = e.getValue();
            s.on(API + e.getKey(), request -> {
                try {
                    JsonElement body = request.body.isEmpty() ? new JsonObject() : JsonParser.parseString(request.body);
                    synchronized (StartEndpoints.class) {
                        return StubServer.GSON.toJson(h.handle(request, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()));
                    }
                } catch (StubServer.Fail f) {
                    throw f;
                } catch (Exception ex) {
                    throw new Fail(500, String.valueOf(ex));
                }
            });
        }
    }

    /** Back to the first state: two companies, one user with a password, the current release 2.0.5 (the installed one). */
    public static synchronized void reset() {
        users.clear();
        companies.clear();
        employees.clear();
        sms.clear();
        accessTokens.clear();
        refreshTokens.clear();
        oneTapTokens.clear();
        resetCodes.clear();
        tickets.clear();
        channels.clear();
        events.clear();
        packages.clear();
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        companies.put("C001", new String[]{"星河科技有限公司", "星河科技"});
        companies.put("C002", new String[]{"远山贸易有限公司", "远山贸易"});
        channels.put("C001", List.of(
                channel(1, "推荐", "http://native/allocation/recommand", true, 1),
                channel(2, "额度", "http://native/allocation/quota", true, 2),
                channel(3, "补贴", "http://native/allocation/allowance", true, 3),
                channel(4, "个税", "http://native/allocation/IIT", false, 4),
                channel(5, "收支", "http://native/allocation/inout", false, 5),
                channel(6, "资讯", StubServer.BASE_URL + "h5/news", false, 6)));
        channels.put("C002", List.of(channel(1, "推荐", "http://native/allocation/recommand", true, 1)));
        User u = newUser("13800000001", "张三", "abc12345");
        employ(u, "C001", "E1001", "财务部", "会计");
        employ(u, "C002", "E2001", "市场部", "专员");
        u.currentCompany = "C001";
        publish("2.0.5", 0, "");
    }

    /**
     * A package as a file server sends it: whole (200), or the byte range asked (206 with Content-Range, 416 when it
     * starts past the end); its ETag is its digest, and a request whose If-Match names another gets 412.
     */
    static StubServer.Reply served(byte[] file, StubServer.Request r) throws Exception {
        String etag = "\"" + new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(file)).toString(16) + "\"";
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/vnd.android.package-archive");
        headers.put("Accept-Ranges", "bytes");
        headers.put("ETag", etag);
        String ifMatch = r.headers.get("if-match");
        // If-Match is compared as one whole string, so a header that lists several tags gets 412
        // here even when this tag is among them; HTTP lets If-Match carry a list and matches when
        // any entry in it is the current tag.
        if (ifMatch != null && !ifMatch.equals("*") && !ifMatch.equals(etag)) {
            return new StubServer.Reply(412, headers, new byte[0]);
        }
        // If-Range is not read, so a range is served even when the tag named in If-Range is no
        // longer the file's; an HTTP server that honors ranges checks If-Range and sends the whole
        // file with 200 when the tags differ.
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(r.headers.getOrDefault("range", ""));
        // Only a single range of the form bytes=first- or bytes=first-last is served in part; a
        // suffix range such as bytes=-500, several ranges, or a range whose end comes before its
        // start all get the whole file with 200. HTTP allows a server to ignore a Range header in
        // this way.
        if (!range.matches() || !range.group(2).isEmpty() && Long.parseLong(range.group(2)) < Long.parseLong(range.group(1))) {
            return new StubServer.Reply(200, headers, file);
        }
        long first = Long.parseLong(range.group(1));
        long last = range.group(2).isEmpty() ? file.length - 1 : Math.min(Long.parseLong(range.group(2)), file.length - 1);
        if (first >= file.length) {
            headers.put("Content-Range", "bytes */" + file.length);
            return new StubServer.Reply(416, headers, new byte[0]);
        }
        headers.put("Content-Range", "bytes " + first + "-" + last + "/" + file.length);
        return new StubServer.Reply(206, headers, Arrays.copyOfRange(file, (int) first, (int) last + 1));
    }

    // --- operations a test (or the person at the phone) performs on the stand-in ---

    /** Publishes an app release with a package of its own; isConstraint as the backend's field. */
    public static synchronized void publish(String version, int isConstraint, String notice) {
        Map<String, Object> m = new LinkedHashMap<>();
        String path = "/download/xsz-" + version + ".apk";
        byte[] apk = new byte[256 * 1024];
        random.nextBytes(apk);
        packages.put(path, apk);
        m.put("version", version);
        m.put("url", StubServer.BASE_URL + path.substring(1));
        m.put("notice", notice);
        m.put("channel", "android");
        m.put("enable", 1);
        m.put("isConstraint", isConstraint);
        release = m;
    }

    /** The package of the published release, as served (null once withdrawn). */
    public static synchronized byte[] releasePackage() {
        return packages.get("/" + ((String) release.get("url")).substring(StubServer.BASE_URL.length()));
    }

    /** Takes the published release's package off the download server (its link then answers 404). */
    public static synchronized void withdrawPackage() {
        packages.clear();
    }

    /** The last SMS code sent to a number, as its owner reads it on the phone. */
    public static synchronized String lastSmsCode(String mobile) {
        String code = null;
        for (Sms s : sms.values()) {
            if (s.mobile.equals(mobile)) {
                code = s.code;
            }
        }
        return code;
    }

    /** What the carrier gateway hands the one-tap SDK for the SIM's number. */
    public static synchronized String carrierToken(String mobile) {
        String t = "CT" + UUID.randomUUID().toString().replace("-", "");
        oneTapTokens.put(t, mobile);
        return t;
    }

    /** A session of the user as an earlier login left it: {access_token, refresh_token}. */
    public static synchronized String[] openSession(String mobile) {
        Map<String, Object> t = issue(users.get(mobile));
        return new String[]{(String) t.get("access_token"), (String) t.get("refresh_token")};
    }

    /** Lets every access token run out, as time passing would. */
    public static synchronized void expireAccessTokens() {
        for (Token t : accessTokens.values()) {
            t.expiresAt = 0;
        }
    }

    public static synchronized boolean passwordIs(String mobile, String password) {
        User u = users.get(mobile);
        return u != null && md5(password + PWD_SALT).equalsIgnoreCase(u.pwdHash);
    }

    public static synchronized boolean hasUser(String mobile) {
        return users.containsKey(mobile);
    }

    public static synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    // --- helpers ---

    static Object sendSms(StubServer.Request r, JsonObject b) throws Fail {
        String mobile = str(b, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if ("REGISTERED".equals(str(b, "purpose")) && !users.containsKey(mobile)) {
            throw new Fail(400, "该手机号未注册");
        }
        Sms s = new Sms();
        s.mobile = mobile;
        s.purpose = str(b, "purpose");
        s.code = String.format("%06d", random.nextInt(1000000));
        String msgId = UUID.randomUUID().toString();
        sms.put(msgId, s);
        return Map.of("msgId", msgId);
    }

    static void useCode(String mobile, String code, String msgId) throws Fail {
        Sms s = msgId == null ? null : sms.get(msgId);
        if (s == null || s.used || !s.mobile.equals(mobile) || !s.code.equals(code)) {
            throw new Fail(400, "验证码错误或已失效");
        }
        s.used = true;
    }

    /** A new token pair; the user's earlier access tokens are replaced (476 from then on). */
    static Map<String, Object> issue(User u) {
        for (Token t : accessTokens.values()) {
            if (t.userCode.equals(u.userCode)) {
                t.replaced = true;
            }
        }
        Token t = new Token();
        t.userCode = u.userCode;
        t.expiresAt = System.currentTimeMillis() + ACCESS_TTL_MS;
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, t);
        refreshTokens.values().removeIf(u.userCode::equals);
        refreshTokens.put(refresh, u.userCode);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", access);
        m.put("refresh_token", refresh);
        m.put("token_type", "bearer");
        m.put("expires_in", (int) (ACCESS_TTL_MS / 1000));
        m.put("scope", "all");
        return m;
    }

    /** The user of the request's access token (header ALLOCATION_ACCESS or access_token). */
    static User user(StubServer.Request r) throws Fail {
        String access = r.headers.getOrDefault("allocation_access", r.headers.get("access_token"));
        Token t = access == null ? null : accessTokens.get(access);
        if (t == null) {
            throw new Fail(401, "请先登录");
        }
        if (t.replaced) {
            throw new Fail(476, "您的账号已在其他设备登录");
        }
        if (t.expiresAt < System.currentTimeMillis()) {
            throw new Fail(480, "登录已过期");
        }
        return byCode(t.userCode);
    }

    static User byCode(String userCode) {
        for (User u : users.values()) {
            if (u.userCode.equals(userCode)) {
                return u;
            }
        }
        throw new IllegalStateException("no user " + userCode);
    }

    static User newUser(String mobile, String name, String password) {
        User u = new User();
        u.userCode = "U" + (1000 + users.size() + 1);
        u.mobile = mobile;
        u.name = name;
        u.pwdHash = password == null ? null : md5(password + PWD_SALT);
        users.put(mobile, u);
        return u;
    }

    static void employ(User u, String companyCode, String employeeCode, String dept, String position) {
        Employee e = new Employee();
        e.companyCode = companyCode;
        e.employeeCode = employeeCode;
        e.deptName = dept;
        e.positionName = position;
        employees.computeIfAbsent(u.userCode, k -> new ArrayList<>()).add(e);
    }

    static Map<String, Object> channel(int id, String name, String url, boolean mine, int sort) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("channelName", name);
        m.put("url", url);
        m.put("myChannel", mine);
        m.put("sort", sort);
        m.put("status", 1);
        m.put("applicationServer", "APP端");
        return m;
    }

    /** The md5 the app sent, RSA-decrypted with the private half of getPublicKey's key. */
    static String decrypt(String base64) throws Fail {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(400, "密码解密失败");
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
