// Stand-in for the wallet / red-envelope backend (lansavio, env 1 = BASE_URL + "api/") and its H5 pages. State in
// memory: users with wallets and a pay password, tickets (each exchanged once) and the tokens they give, uploaded
// files. Every answer is the envelope {code, msg, data}, code 0 on success. The HYL keyboard page sends the password
// as Base64 of its digits XOR the random key, which pay() reverses. Card recognition reads the image with tesseract
// (stubs.ocr.Tesseract). Other stand-ins' ticket endpoints can hand out wallet tickets with issueTicket(userId).
package stubs.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.ocr.Tesseract;

public final class LansavioEndpoints {
    private static final String API = "/api/";
    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, String> TICKETS = new LinkedHashMap<>();
    static final Map<String, String> TOKENS = new LinkedHashMap<>();
    static final Map<String, String> FILES = new LinkedHashMap<>();

    static final class User {
        final String userId, realName, companyId;
        String payPassword = "123456";
        int wrongPasswords;
        final Map<String, Map<String, Object>> wallets = new LinkedHashMap<>();

        User(String userId, String realName, String companyId) {
            this.userId = userId;
            this.realName = realName;
            this.companyId = companyId;
        }

        void wallet(String accountId, String type, String balance) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("accountId", accountId);
            w.put("accountNo", "6222" + accountId);
            w.put("accountType", type);
            w.put("payableBalance", new BigDecimal(balance));
            wallets.put(accountId, w);
        }
    }

    private LansavioEndpoints() {
    }

    /** The users as at start: U1001 with a HYL wallet of 200.00 and a PDS wallet of 50.00, pay password 123456. */
    public static synchronized void reset() {
        USERS.clear();
        TICKETS.clear();
        TOKENS.clear();
        FILES.clear();
        User u = new User("U1001", "张三", "C01");
        u.wallet("HYL1001", "WALLET_CUP_NEW", "200.00");
        u.wallet("PDS1001", "AC06", "50.00");
        USERS.put(u.userId, u);
    }

    /** A new wallet ticket of the user, good for one exchange. */
    public static synchronized String issueTicket(String userId) {
        String ticket = "T" + UUID.randomUUID().toString().replace("-", "");
        TICKETS.put(ticket, userId);
        return ticket;
    }

    public static synchronized BigDecimal balance(String userId, String accountId) {
        return (BigDecimal) USERS.get(userId).wallets.get(accountId).get("payableBalance");
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static User user(StubServer.Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        String userId = TOKENS.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
        return userId == null ? null : USERS.get(userId);
    }

    static JsonObject json(StubServer.Request r) {
        JsonElement e = r.body == null || r.body.isEmpty() ? null : JsonParser.parseString(r.body);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : null;
    }

    /** Takes amount from the account after checking the keyboard's password; null when paid, else the failure. */
    public static synchronized Map<String, Object> pay(String userId, String accountId, String amount, String password, String randomKey) {
        User u = USERS.get(userId);
        Map<String, Object> wallet = u == null ? null : u.wallets.get(accountId);
        if (wallet == null) return fail(6004, "账户不存在");
        if (u.wrongPasswords >= 5) return fail(6002, "支付密码已锁定，请找回密码");
        if (!u.payPassword.equals(decode(password, randomKey))) {
            u.wrongPasswords++;
            return u.wrongPasswords >= 5 ? fail(6002, "支付密码已锁定，请找回密码")
                    : fail(6001, "支付密码错误，还可输入" + (5 - u.wrongPasswords) + "次");
        }
        u.wrongPasswords = 0;
        BigDecimal balance = (BigDecimal) wallet.get("payableBalance");
        BigDecimal sum = new BigDecimal(amount);
        if (sum.signum() <= 0) return fail(6005, "金额不正确");
        if (balance.compareTo(sum) < 0) return fail(6003, "余额不足");
        wallet.put("payableBalance", balance.subtract(sum));
        return null;
    }

    static String decode(String password, String randomKey) {
        if (password == null || randomKey == null || randomKey.isEmpty()) return null;
        byte[] b = Base64.getDecoder().decode(password);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) sb.append((char) (b[i] ^ randomKey.charAt(i % randomKey.length())));
        return sb.toString();
    }

    static void register(StubServer s) {
        reset();
        s.on(API + "api-middle/api-platform/getFuliTokenByTicket", r -> {
            synchronized (LansavioEndpoints.class) {
                String userId = TICKETS.remove(r.query.get("ticket"));
                if (userId == null) return fail(1001, "票据无效或已使用");
                User u = USERS.get(userId);
                String token = UUID.randomUUID().toString();
                TOKENS.put(token, userId);
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("access_token", token);
                t.put("token_type", "Bearer");
                t.put("refresh_token", UUID.randomUUID().toString());
                t.put("userId", u.userId);
                t.put("realName", u.realName);
                t.put("extendData", java.util.Collections.singletonMap("companyId", u.companyId));
                return ok(t);
            }
        });
        s.on(API + "api-ewallet/card/v2/getBalance", r -> {
            synchronized (LansavioEndpoints.class) {
                User u = user(r);
                if (u == null) return fail(401, "登录已失效");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> w : u.wallets.values()) {
                    Map<String, Object> copy = new LinkedHashMap<>(w);
                    copy.put("payableBalance", ((BigDecimal) w.get("payableBalance")).toPlainString());
                    list.add(copy);
                }
                return ok(list);
            }
        });
        s.on(API + "acct-service/acct/redPacket/send", r -> {
            User u = user(r);
            if (u == null) return fail(401, "登录已失效");
            JsonObject p = json(r);
            Map<String, Object> failure = pay(u.userId, str(p, "acctCode"), str(p, "totalAmt"), str(p, "password"), str(p, "plugRandomKey"));
            if (failure != null) return failure;
            Map<String, Object> w = new LinkedHashMap<>(USERS.get(u.userId).wallets.get(str(p, "acctCode")));
            w.put("payableBalance", ((BigDecimal) w.get("payableBalance")).toPlainString());
            return ok(w);
        });
        s.on(API + "api-app/cloudPay/getCloudPayUrl", r -> {
            User u = user(r);
            return u == null ? fail(401, "登录已失效") : ok(StubServer.BASE_URL + "cloudpay/?userId=" + u.userId);
        });
        s.on(API + "api-middle/api-platform/createTicket", r -> {
            User u = user(r);
            if (u == null) return fail(401, "登录已失效");
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("ticket", issueTicket(u.userId));
            t.put("userId", u.userId);
            return ok(t);
        });
        s.on(API + "api-oss/oss/uploadToFolder", r -> {
            if (user(r) == null) return fail(401, "登录已失效");
            int at = r.body.indexOf("filename=\"");
            String name = at < 0 ? "file" : r.body.substring(at + 10, r.body.indexOf('"', at + 10));
            String id = UUID.randomUUID().toString().replace("-", "");
            synchronized (LansavioEndpoints.class) {
                FILES.put(id, r.query.getOrDefault("folder", "") + "/" + name);
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("name", name);
            b.put("objectName", FILES.get(id));
            b.put("url", StubServer.BASE_URL + "api/api-oss/files/" + id);
            b.put("fileSize", String.valueOf(r.body.getBytes(StandardCharsets.UTF_8).length));
            return ok(b);
        });
        s.on(API + "api-app/faceRecognition/IDCardRecognition", r -> {
            JsonObject p = json(r);
            JsonObject value = p.has("value") && p.get("value").isJsonObject() ? p.getAsJsonObject("value") : new JsonObject();
            String text = read(str(value, "imgBase64"));
            Map<String, Object> card = new LinkedHashMap<>();
            if ("0".equals(str(p, "frontBackType"))) {
                card.put("identityNumber", Tesseract.idNumber(text));
                card.put("name", Tesseract.find(text, "姓名(\\S+)"));
                card.put("address", Tesseract.find(text, "住址(\\S+)"));
                if (card.get("identityNumber") == null) return fail(6100, "识别失败");
            } else {
                card.put("issuingAuthority", Tesseract.find(text, "签发机关(\\S+)"));
                card.put("periodOfValidity", Tesseract.find(text, "(\\d{4}\\.?\\d{2}\\.?\\d{2}-(?:\\d{4}\\.?\\d{2}\\.?\\d{2}|长期))"));
                if (card.get("periodOfValidity") == null) return fail(6100, "识别失败");
            }
            return ok(card);
        });
        s.on(API + "api-app/faceRecognition/bankCardRecognition", r -> {
            String number = Tesseract.bankNumber(read(str(json(r), "imgBase64")));
            if (number == null) return fail(6100, "识别失败");
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("bankNumber", number);
            card.put("bankType", "借记卡");
            return ok(card);
        });
        s.on("/ewallet/", r -> page("钱包", "var q=location.hash;document.getElementById('t').textContent=q;"
                + "function call(n,d){WebViewJavascriptBridge.callHandler(n,d||'',function(){});}",
                "<p id='t'></p><button onclick=\"call('fuliTopupComplete')\">充值完成</button>"
                        + "<button onclick=\"call('fuliSign','{}')\">签名</button><button onclick=\"call('platformBack')\">返回</button>"));
        s.on("/hyl/", r -> page("密码键盘", "var d='',k=Math.random().toString(36).slice(2,10);"
                + "function key(c){if(d.length>=6)return;d+=c;WebViewJavascriptBridge.callHandler('fuliEnterPwd','',function(){});"
                + "if(d.length==6){var s='';for(var i=0;i<6;i++)s+=String.fromCharCode(d.charCodeAt(i)^k.charCodeAt(i%k.length));"
                + "WebViewJavascriptBridge.callHandler('fuliGetPwd',JSON.stringify({value:JSON.stringify({password:btoa(s),randomKey:k})}),function(){});d='';}}"
                + "function del(){d=d.slice(0,-1);WebViewJavascriptBridge.callHandler('fuliDeletePwd','',function(){});}",
                "<div>" + keys() + "<button onclick='del()'>删除</button>"
                        + "<button onclick=\"WebViewJavascriptBridge.callHandler('fuliHideKeyBoard','',function(){})\">收起</button></div>"));
        s.on("/cloudpay/", r -> page("生活缴费", "", "<p>水费 电费 燃气费</p>"));
    }

    static String read(String dataUrl) {
        if (dataUrl == null) return "";
        String b64 = dataUrl.substring(dataUrl.indexOf(',') + 1);
        try {
            return Tesseract.read(Base64.getDecoder().decode(b64));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static String keys() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) sb.append("<button onclick=\"key('").append((i + 1) % 10).append("')\">").append((i + 1) % 10).append("</button>");
        return sb.toString();
    }

    static String page(String title, String script, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title><script>" + script
                + "</script></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
