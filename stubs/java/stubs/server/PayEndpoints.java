// Stand-in for the pay SDK's backend (api/v1/...): agents, merchants, users with credit lines,
// wallet accounts, pay passwords and payment codes, and the orders paid against them, all kept in
// memory. Every request is checked against its MD5 sign (agent or merchant key); every answer is
// computed from the state. An order is paid only by unifiedPay on credit or wallet (with a checked
// pay password where the channel asks for one) or by payCodeToPay; app pay channels (Alipay,
// WeChat) leave it unpaid. The pay password comes RSA-sealed with the backend's public key, and the
// stand-in has no private key: it takes a well-formed sealed block from a user who has set a
// password as the right one. The wallet password comes from the HYL keyboard page, which the
// stand-in opens (LansavioEndpoints.decode) and compares with the wallet password the user has.
package stubs.server;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Keeps all pay state in static maps and serves it through static synchronized handlers, so each
 * request, and smsSentTo, reads and changes that state under the one class lock. register seeds
 * the maps before it maps each path to its handler. Each handler parses the JSON body into a
 * sorted map of strings and checks its sign with the agent key; unifiedPay and merchantScan use
 * the merchant key, and query uses the merchant key when the merchant is known and the agent key
 * otherwise. A passed passwordVerify adds one ticket to the user, and a credit unifiedPay, or a
 * payCodeToPay above NO_PWD_LIMIT_FEN, uses one up. A payment code takes four calls in order:
 * payCodeQuery issues a code for one of the user's accounts or credits, merchantScan turns it into
 * a pending order and clears the code, payCodeStateQuery reports that order, and payCodeToPay
 * debits the account and marks the order paid.
 */
public final class PayEndpoints {
    /** Above this many fen a credit payment by payment code needs the pay password. */
    static final long NO_PWD_LIMIT_FEN = 20000;

    static final class Merchant {
        final String id, agentNo, key, name;
        final List<String> channels;
        final Map<String, String> shops = new LinkedHashMap<>();
        final Map<String, String> boundShops = new LinkedHashMap<>();

        Merchant(String id, String agentNo, String key, String name, List<String> channels) {
            this.id = id;
            this.agentNo = agentNo;
            this.key = key;
            this.name = name;
            this.channels = channels;
        }
    }

    static final class Credit {
        final String iousCode, acctCode, usage, subBizKind;
        final long totalFen;
        long usedFen;

        Credit(String iousCode, String acctCode, String usage, String subBizKind, long totalFen) {
            this.iousCode = iousCode;
            this.acctCode = acctCode;
            this.usage = usage;
            this.subBizKind = subBizKind;
            this.totalFen = totalFen;
        }
    }

    static final class Wallet {
        final String acctCode, acctNumber, typeName;
        long balanceFen;

        Wallet(String acctCode, String acctNumber, String typeName, long balanceFen) {
            this.acctCode = acctCode;
            this.acctNumber = acctNumber;
            this.typeName = typeName;
            this.balanceFen = balanceFen;
        }
    }

    static final class User {
        final String openId, companyOpenId, mobile;
        /** The password of the user's HYL wallet accounts (set with the wallet, not in this app). */
        String walletPwd = "123456";
        boolean pwdSet;
        int pwdTickets;
        String smsCode;
        boolean smsChecked;
        final List<Credit> credits = new ArrayList<>();
        final List<Wallet> wallets = new ArrayList<>();
        String payCode, payCodeAcct;
        Order scannedOrder;

        User(String openId, String companyOpenId, String mobile, boolean pwdSet) {
            this.openId = openId;
            this.companyOpenId = companyOpenId;
            this.mobile = mobile;
            this.pwdSet = pwdSet;
        }
    }

    static final class Order {
        final String tradeNo, outTradeNo, merchantId;
        final long amountFen;
        String payState = "0", payTime = "", bizCode = "", userOpenId;
        String payCodeAcct;

        Order(String tradeNo, String outTradeNo, String merchantId, long amountFen) {
            this.tradeNo = tradeNo;
            this.outTradeNo = outTradeNo;
            this.merchantId = merchantId;
            this.amountFen = amountFen;
        }
    }

    static final Map<String, String> AGENTS = new LinkedHashMap<>();
    static final Map<String, Merchant> MERCHANTS = new LinkedHashMap<>();
    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    static final Map<String, String> TAIKAS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();
    private static int seq;

    private PayEndpoints() {
    }

    static synchronized void register(StubServer s) {
        seed();
        s.on("/api/v1/trade/v5/channelQuery", PayEndpoints::channelQuery);
        s.on("/api/v1/trade/v3/iousQuery", PayEndpoints::iousQuery);
        s.on("/api/v1/trade/getAccountList", PayEndpoints::accountList);
        s.on("/api/v1/ious/passwordCheck", PayEndpoints::passwordCheck);
        s.on("/api/v1/ious/passwordVerify", PayEndpoints::passwordVerify);
        s.on("/api/v1/trade/walletPasswordVerify", PayEndpoints::walletPasswordVerify);
        s.on("/api/v1/ious/sendSms", PayEndpoints::sendSms);
        s.on("/api/v1/ious/checkCode", PayEndpoints::checkCode);
        s.on("/api/v1/ious/setPassword", PayEndpoints::setPassword);
        s.on("/api/v1/ious/forgetPassword", PayEndpoints::forgetPassword);
        s.on("/api/v1/trade/unifiedPay", PayEndpoints::unifiedPay);
        s.on("/api/v1/trade/query", PayEndpoints::query);
        s.on("/api/v1/trade/payCodeQuery", PayEndpoints::payCodeQuery);
        s.on("/api/v1/trade/payCodeStateQuery", PayEndpoints::payCodeStateQuery);
        s.on("/api/v1/trade/iousNeedPwd", PayEndpoints::iousNeedPwd);
        s.on("/api/v1/trade/payCodeToPay", PayEndpoints::payCodeToPay);
        s.on("/api/v1/merchant/payCode/scan", PayEndpoints::merchantScan);
        s.on("/api/v1/wechat/taika/", PayEndpoints::taika);
        s.on("/api/v1/merchant/shop/queryUnboundQrcodeShopList", PayEndpoints::unboundShops);
        s.on("/api/v1/merchant/shop/bindQrcode", PayEndpoints::bindQrcode);
    }

    /** The agent, merchant and users the stand-in starts with. */
    private static void seed() {
        AGENTS.put("A1001", "agent-sign-key");
        Merchant m = new Merchant("M2001", "A1001", "mer-sign-key", "示例食堂",
                List.of("IOUSPAY", "ALIPAY_HYL", "WECHATPAY", "WECHATPAY_MINI_HYL", "WALLETPAY_HYL"));
        m.shops.put("S01", "一号门店");
        m.shops.put("S02", "二号门店");
        MERCHANTS.put(m.id, m);
        TAIKAS.put("T9001", m.id);
        for (int i = 1; i <= 3; i += 2) {
            User u = new User("U300" + i, "C4001", "1380000000" + i, true);
            u.credits.add(new Credit("IOUS-0" + i, "AC-IOUS-0" + i, "员工餐饮", "711", 50000));
            u.wallets.add(new Wallet("AC-W-0" + i, "622200001111222" + i, "工资钱包", 8000));
            u.wallets.add(new Wallet("AC-S-0" + i, "622200003333444" + i, "补贴钱包", 30000));
            USERS.put(u.openId, u);
        }
        User n = new User("U3002", "C4001", "13800000002", false);
        n.credits.add(new Credit("IOUS-02", "AC-IOUS-02", "员工餐饮", "711", 30000));
        USERS.put(n.openId, n);
        USERS.put("U3004", new User("U3004", "C4001", "13800000004", false));
    }

    /** The verification code last texted to mobile (what the user reads on the phone), or null. */
    public static synchronized String smsSentTo(String mobile) {
        for (User u : USERS.values()) {
            if (u.mobile.equals(mobile)) {
                return u.smsCode;
            }
        }
        return null;
    }

    // ---- helpers

    private static Map<String, String> body(StubServer.Request r) {
        Map<String, String> m = new TreeMap<>();
        Map<?, ?> raw = r.body.isEmpty() ? Map.of() : StubServer.GSON.fromJson(r.body, Map.class);
        for (Map.Entry<?, ?> e : raw.entrySet()) {
            m.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        return m;
    }

    /** MD5 (upper hex) of the sorted non-empty "k=v&" pairs, less sign and SDKVersion, then "key=". */
    static String sign(Map<String, String> params, String key) throws Exception {
        StringBuilder src = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign") || e.getKey().equals("SDKVersion") || e.getValue().isEmpty()) {
                continue;
            }
            src.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        src.append("key=").append(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(src.toString().getBytes("UTF-8"))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static boolean signedBy(Map<String, String> p, String key) throws Exception {
        return key != null && sign(p, key).equals(p.get("sign"));
    }

    private static boolean agentSigned(Map<String, String> p) throws Exception {
        return signedBy(p, AGENTS.get(p.get("agentNo")));
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rspCode", code);
        m.put("rspMsg", msg);
        return m;
    }

    private static Map<String, Object> ok() {
        return reply("0000", "成功");
    }

    private static final Map<String, Object> BAD_SIGN = Map.of("rspCode", "1001", "rspMsg", "签名错误");
    private static final Map<String, Object> NO_USER = Map.of("rspCode", "1002", "rspMsg", "用户不存在");

    private static User user(Map<String, String> p) {
        User u = USERS.get(p.get("userOpenId"));
        return u != null && (p.get("companyOpenId") == null || p.get("companyOpenId").equals(u.companyOpenId)) ? u : null;
    }

    static String yuan(long fen) {
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }

    private static long fen(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String nextTradeNo() {
        return "JH" + System.currentTimeMillis() + (++seq);
    }

    /** A pay password as the SDK sends it: Base64 of one 1024-bit RSA block. */
    private static boolean sealed(String password) {
        try {
            return password != null && Base64.getMimeDecoder().decode(password).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Map<String, Object> creditJson(Credit c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("iousCode", c.iousCode);
        m.put("acctCode", c.acctCode);
        m.put("iousUsage", c.usage);
        m.put("iousUsageDet", c.usage);
        m.put("bizKind", "71");
        m.put("subBizKind", c.subBizKind);
        m.put("totalAmt", yuan(c.totalFen));
        m.put("canUseAmt", yuan(c.totalFen - c.usedFen));
        m.put("isDefault", true);
        m.put("isUse", c.totalFen > c.usedFen);
        return m;
    }

    private static Map<String, Object> walletJson(Wallet w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("acctCode", w.acctCode);
        m.put("acctNumber", w.acctNumber);
        m.put("acctTypeName", w.typeName);
        m.put("payableBalance", yuan(w.balanceFen));
        m.put("totalBalance", yuan(w.balanceFen));
        m.put("isUse", w.balanceFen > 0);
        return m;
    }

    // ---- checkout

    static synchronized Object channelQuery(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        Merchant m = MERCHANTS.get(p.get("merchantId"));
        if (m == null || !m.agentNo.equals(p.get("agentNo"))) {
            return reply("1003", "商户不存在");
        }
        User u = user(p);
        long amount = fen(p.get("amount"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (String type : p.getOrDefault("channelType", "").split(",")) {
            if (!m.channels.contains(type.trim())) {
                continue;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("channelType", type.trim());
            c.put("sort", data.size());
            switch (type.trim()) {
                case "IOUSPAY":
                    c.put("channelName", "企业白条");
                    c.put("bizCode", "7104");
                    c.put("bizKind", "71");
                    c.put("subBizKind", "711");
                    c.put("isCheckPayPwd", 1);
                    long best = 0;
                    if (u != null) {
                        for (Credit cr : u.credits) {
                            best = Math.max(best, cr.totalFen - cr.usedFen);
                        }
                    }
                    c.put("whiteBarStatus", u == null || u.credits.isEmpty() ? "1001" : best >= amount ? "1100" : "1101");
                    break;
                case "WALLETPAY_HYL":
                    c.put("channelName", "钱包支付");
                    c.put("bizCode", "8104");
                    c.put("isCheckPayPwd", 1);
                    break;
                case "ALIPAY_HYL":
                    c.put("channelName", "支付宝");
                    c.put("bizCode", "8201");
                    break;
                default:
                    c.put("channelName", "微信支付");
                    c.put("bizCode", "8301");
                    break;
            }
            data.add(c);
        }
        Map<String, Object> out = ok();
        out.put("data", data);
        return out;
    }

    static synchronized Object iousQuery(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Credit c : u.credits) {
            if (c.subBizKind.equals(p.get("subBizKind"))) {
                data.add(creditJson(c));
            }
        }
        Map<String, Object> out = ok();
        out.put("whiteBarStatus", data.isEmpty() ? "1001" : "1100");
        out.put("data", data);
        return out;
    }

    static synchronized Object accountList(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Wallet w : u.wallets) {
            data.add(walletJson(w));
        }
        Map<String, Object> out = ok();
        out.put("data", data);
        return out;
    }

    // ---- pay password

    static synchronized Object passwordCheck(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        Map<String, Object> out = ok();
        out.put("data", u.pwdSet);
        return out;
    }

    /** A right password gives the user one payment that asks for it. */
    static synchronized Object passwordVerify(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        if (!u.pwdSet) {
            return reply("2001", "未设置支付密码");
        }
        if (!sealed(p.get("password"))) {
            return reply("2002", "支付密码错误");
        }
        u.pwdTickets++;
        Map<String, Object> out = ok();
        out.put("state", "1");
        return out;
    }

    static synchronized Object walletPasswordVerify(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        for (Wallet w : u.wallets) {
            if (w.acctCode.equals(p.get("acctCode")) && walletPwdRight(u, p)) {
                Map<String, Object> out = ok();
                out.put("state", "1");
                return out;
            }
        }
        return reply("2002", "支付密码错误");
    }

    /** The keyboard's password (digits XOR its random key, in Base64) is the user's wallet password. */
    private static boolean walletPwdRight(User u, Map<String, String> p) {
        try {
            return u.walletPwd.equals(LansavioEndpoints.decode(p.get("password"), p.get("plugRandomKey")));
        } catch (IllegalArgumentException notBase64) {
            return false;
        }
    }

    static synchronized Object sendSms(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        if (!u.mobile.equals(p.get("mobile"))) {
            return reply("2003", "手机号与预留手机号不一致");
        }
        u.smsCode = String.format("%06d", RANDOM.nextInt(1000000));
        u.smsChecked = false;
        return ok();
    }

    static synchronized Object checkCode(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        if (u.smsCode == null || !u.smsCode.equals(p.get("code")) || !u.mobile.equals(p.get("mobile"))) {
            return reply("2004", "验证码错误");
        }
        u.smsChecked = true;
        return ok();
    }

    static synchronized Object setPassword(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        if (u.pwdSet) {
            return reply("2005", "支付密码已设置");
        }
        return storePassword(u, p);
    }

    static synchronized Object forgetPassword(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        if (!u.smsChecked || !p.getOrDefault("code", "").equals(u.smsCode)) {
            return reply("2004", "验证码错误");
        }
        u.smsChecked = false;
        u.smsCode = null;
        return storePassword(u, p);
    }

    private static Object storePassword(User u, Map<String, String> p) {
        if (!sealed(p.get("password")) || !p.get("password").equals(p.get("affirmPassword"))) {
            return reply("2006", "两次密码不一致");
        }
        u.pwdSet = true;
        return ok();
    }

    // ---- orders

    static synchronized Object unifiedPay(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        Merchant m = MERCHANTS.get(p.get("merchantId"));
        if (m == null || !signedBy(p, m.key)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        long amount = fen(p.get("amount"));
        if (amount <= 0) {
            return reply("3001", "金额错误");
        }
        String outTradeNo = p.getOrDefault("outTradeNo", "");
        for (Order o : ORDERS.values()) {
            if (o.outTradeNo.equals(outTradeNo) && o.merchantId.equals(m.id) && "1".equals(o.payState)) {
                return reply("3002", "订单已支付");
            }
        }
        Order order = new Order(nextTradeNo(), outTradeNo, m.id, amount);
        order.userOpenId = u.openId;
        order.bizCode = p.getOrDefault("bizCode", "");
        Map<String, Object> out = ok();
        if (p.containsKey("iousCode")) {
            Credit credit = null;
            for (Credit c : u.credits) {
                if (c.iousCode.equals(p.get("iousCode"))) {
                    credit = c;
                }
            }
            if (credit == null) {
                return reply("3003", "白条不存在");
            }
            if (credit.totalFen - credit.usedFen < amount) {
                return reply("3004", "白条额度不足");
            }
            if (u.pwdTickets <= 0) {
                return reply("2007", "请先验证支付密码");
            }
            u.pwdTickets--;
            credit.usedFen += amount;
            paid(order);
        } else if (p.containsKey("acctCode")) {
            Wallet wallet = null;
            for (Wallet w : u.wallets) {
                if (w.acctCode.equals(p.get("acctCode"))) {
                    wallet = w;
                }
            }
            if (wallet == null || !walletPwdRight(u, p)) {
                return reply("2002", "支付密码错误");
            }
            if (wallet.balanceFen < amount) {
                return reply("3005", "余额不足");
            }
            wallet.balanceFen -= amount;
            paid(order);
        } else {
            // app pay: the pay app would pay it; the stand-in pay apps never do
            out.put("payInfo", "tradeNo=" + order.tradeNo + "&amount=" + amount);
        }
        ORDERS.put(order.tradeNo, order);
        out.put("tradeNo", order.tradeNo);
        out.put("outTradeNo", order.outTradeNo);
        out.put("merchantId", m.id);
        out.put("company", m.name);
        out.put("payState", order.payState);
        out.put("payTime", order.payTime);
        return out;
    }

    private static void paid(Order order) {
        order.payState = "1";
        order.payTime = now();
    }

    static synchronized Object query(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        Merchant m = MERCHANTS.get(p.get("merchantId"));
        if (!(m != null ? signedBy(p, m.key) : agentSigned(p))) {
            return BAD_SIGN;
        }
        Order found = null;
        for (Order o : ORDERS.values()) {
            if ((o.tradeNo.equals(p.get("tradeNo")) || o.outTradeNo.equals(p.get("outTradeNo")))
                    && (m == null || o.merchantId.equals(m.id))) {
                found = o;
            }
        }
        if (found == null) {
            return reply("3006", "订单不存在");
        }
        Map<String, Object> out = ok();
        out.put("tradeNo", found.tradeNo);
        out.put("outTradeNo", found.outTradeNo);
        out.put("merchantId", found.merchantId);
        out.put("amount", String.valueOf(found.amountFen));
        out.put("payState", found.payState);
        out.put("payTime", found.payTime);
        out.put("bizCode", found.bizCode);
        out.put("company", MERCHANTS.get(found.merchantId).name);
        return out;
    }

    // ---- payment code

    static synchronized Object payCodeQuery(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        String acct = p.getOrDefault("acctCode", "");
        boolean own = false;
        for (Credit c : u.credits) {
            own |= c.acctCode.equals(acct) || c.iousCode.equals(p.get("iousCode"));
        }
        for (Wallet w : u.wallets) {
            own |= w.acctCode.equals(acct);
        }
        if (!own) {
            return reply("4001", "付款账户不存在");
        }
        u.payCode = "28" + String.format("%016d", Math.abs(RANDOM.nextLong()) % 10000000000000000L);
        u.payCodeAcct = acct;
        u.scannedOrder = null;
        Map<String, Object> out = ok();
        out.put("payCode", u.payCode);
        out.put("bizKind", p.getOrDefault("bizKind", ""));
        return out;
    }

    /** The merchant's POS scans a user's payment code: a pending order for that code. */
    static synchronized Object merchantScan(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        Merchant m = MERCHANTS.get(p.get("merchantId"));
        if (m == null || !signedBy(p, m.key)) {
            return BAD_SIGN;
        }
        for (User u : USERS.values()) {
            if (u.payCode != null && u.payCode.equals(p.get("payCode"))) {
                Order order = new Order(nextTradeNo(), p.getOrDefault("outTradeNo", ""), m.id, fen(p.get("amount")));
                order.userOpenId = u.openId;
                order.payCodeAcct = u.payCodeAcct;
                ORDERS.put(order.tradeNo, order);
                u.scannedOrder = order;
                u.payCode = null;
                Map<String, Object> out = ok();
                out.put("tradeNo", order.tradeNo);
                return out;
            }
        }
        return reply("4002", "付款码无效");
    }

    static synchronized Object payCodeStateQuery(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        Map<String, Object> out = ok();
        Order o = u.scannedOrder;
        if (o != null && "0".equals(o.payState) && o.payCodeAcct.equals(p.get("acctCode"))) {
            out.put("state", "1");
            out.put("orderNo", o.tradeNo);
            out.put("outTradeNo", o.outTradeNo);
            out.put("amount", String.valueOf(o.amountFen));
        } else {
            out.put("state", "0");
        }
        return out;
    }

    static synchronized Object iousNeedPwd(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        User u = user(p);
        if (u == null) {
            return NO_USER;
        }
        Map<String, Object> out = ok();
        out.put("state", fen(p.get("standby1")) > NO_PWD_LIMIT_FEN ? "0" : "1");
        return out;
    }

    static synchronized Object payCodeToPay(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        Order o = ORDERS.get(p.get("orderNo"));
        if (o == null || o.payCodeAcct == null) {
            return reply("3006", "订单不存在");
        }
        Map<String, Object> out = ok();
        out.put("orderNo", o.tradeNo);
        out.put("amount", String.valueOf(o.amountFen));
        out.put("company", MERCHANTS.get(o.merchantId).name);
        if (!"0".equals(o.payState)) {
            out.put("payStatus", "0");
            out.put("info", "订单已支付");
            return out;
        }
        User u = USERS.get(o.userOpenId);
        String info = null;
        if (o.amountFen > NO_PWD_LIMIT_FEN) {
            if (u.pwdTickets <= 0) {
                info = "请先验证支付密码";
            } else {
                u.pwdTickets--;
            }
        }
        if (info == null) {
            info = debit(u, o);
        }
        if (info == null) {
            paid(o);
            u.scannedOrder = null;
        }
        out.put("payStatus", info == null ? "1" : "0");
        out.put("info", info == null ? "" : info);
        out.put("payTime", o.payTime);
        return out;
    }

    /** Takes the order's amount from the account behind its code; the reason when it can't. */
    private static String debit(User u, Order o) {
        for (Credit c : u.credits) {
            if (c.acctCode.equals(o.payCodeAcct)) {
                if (c.totalFen - c.usedFen < o.amountFen) {
                    return "白条额度不足";
                }
                c.usedFen += o.amountFen;
                return null;
            }
        }
        for (Wallet w : u.wallets) {
            if (w.acctCode.equals(o.payCodeAcct)) {
                if (w.balanceFen < o.amountFen) {
                    return "余额不足";
                }
                w.balanceFen -= o.amountFen;
                return null;
            }
        }
        return "付款账户不存在";
    }

    // ---- merchants and table cards

    static synchronized Object taika(StubServer.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        Merchant m = MERCHANTS.get(TAIKAS.get(id));
        if (m == null || !sealed(r.query.get("sign"))) {
            return reply("5001", "台卡不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("agentId", m.agentNo);
        data.put("merNo", m.id);
        data.put("agentKey", AGENTS.get(m.agentNo));
        data.put("merKey", m.key);
        data.put("storeName", m.name);
        Map<String, Object> out = ok();
        out.put("data", data);
        return out;
    }

    static synchronized Object unboundShops(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        Merchant m = MERCHANTS.get(p.get("merchantId"));
        if (m == null) {
            return reply("1003", "商户不存在");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<String, String> shop : m.shops.entrySet()) {
            if (!m.boundShops.containsKey(shop.getKey())) {
                data.add(Map.of("shopId", shop.getKey(), "shopName", shop.getValue()));
            }
        }
        Map<String, Object> out = ok();
        out.put("data", data);
        return out;
    }

    static synchronized Object bindQrcode(StubServer.Request r) throws Exception {
        Map<String, String> p = body(r);
        if (!agentSigned(p)) {
            return BAD_SIGN;
        }
        String shopId = p.get("shopId");
        for (Merchant m : MERCHANTS.values()) {
            if (m.agentNo.equals(p.get("agentNo")) && m.shops.containsKey(shopId)) {
                if (m.boundShops.containsKey(shopId) || TAIKAS.containsKey(p.get("taikaId"))) {
                    return reply("5002", "店内码已绑定");
                }
                m.boundShops.put(shopId, p.get("taikaId"));
                TAIKAS.put(p.get("taikaId"), m.id);
                Map<String, Object> out = ok();
                out.put("picUrl", StubServer.BASE_URL + "qrcode/" + p.get("taikaId"));
                return out;
            }
        }
        return reply("5003", "门店不存在");
    }
}
