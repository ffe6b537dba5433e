// Stand-in for the red packet service (/telneria-red-envelope) the messaging screens call: packets sent are
// kept in memory per sender, each checked against the limits the send screen shows and taken from the sender's
// wallet (pay password checked), its message (type 9) pushed to the conversation; another user opens one and
// gets a share of it (fixed, or a random split of what is left for a lucky packet) in their wallet, each share paid once;
// a packet's detail lists its shares; the records list a user's shares and packets of a year.
// Also the share endpoint (/reim-im/message/shareMsg): the shared card (a type-7 chat message) lands in each chosen conversation;
// rewards and transfers, each taken from the payer's wallet (LansavioEndpoints, pay password checked) and put
// in the receiver's; coupons, each taken once a user while any are left; the user's groups, friends and
// members, companies and department staff, recent conversations and the staff search for the pickers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class RedPacketEndpoints {
    private static final List<JsonObject> PACKETS = new CopyOnWriteArrayList<>();
    private static final AtomicLong IDS = new AtomicLong(7_000_000);

    static void register(StubServer s) {
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/giftRedEnvelope", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
            BigDecimal total = p.get("totalAmount").getAsBigDecimal();
            int quantity = p.get("quantity").getAsInt();
            JsonArray receivers = p.getAsJsonArray("userIds");
            if (quantity < 1 || quantity > 300 || total.compareTo(new BigDecimal("20000")) > 0
                    || total.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(quantity))) < 0
                    || receivers == null || receivers.size() == 0) {
                return envelope(6000101, "红包参数有误", null);
            }
            synchronized (LansavioEndpoints.class) {
                String fail = debit(userId, p, total, 6000109);
                if (fail != null) {
                    return fail;
                }
            }
            JsonObject packet = p.deepCopy();
            packet.remove("password");
            JsonObject data = new JsonObject();
            data.addProperty("id", keep(userId, packet));
            message(packet);
            return envelope(10200, "success", data);
        });
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/clickRedEnvelope", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = find(r.query.get("id"));
            JsonObject inner = new JsonObject();
            synchronized (RedPacketEndpoints.class) {
                inner.addProperty("code", p == null ? 6000102 : stateFor(p, userId));
                if (p != null) {
                    inner.add("data", info(p));
                }
            }
            return envelope(10200, "success", inner);
        });
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/receiveRedEnvelope", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = find(r.query.get("id"));
            JsonObject inner = new JsonObject();
            synchronized (RedPacketEndpoints.class) {
                int code = p == null ? 6000102 : stateFor(p, userId);
                if (code == 10201) {
                    JsonArray details = p.getAsJsonArray("redEnvelopeDetails");
                    int left = p.get("quantity").getAsInt() - details.size();
                    BigDecimal rest = p.get("totalAmount").getAsBigDecimal().subtract(paid(p));
                    BigDecimal amount = rest;
                    if (left > 1 && p.get("receiveWay").getAsInt() == 2) {
                        // double the average of what is left at most, and a cent for each share after this one
                        BigDecimal max = rest.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN)
                                .min(rest.subtract(new BigDecimal("0.01").multiply(BigDecimal.valueOf(left - 1))));
                        amount = BigDecimal.valueOf(1 + RANDOM.nextInt(Math.max(1, max.movePointRight(2).intValue())), 2);
                    } else if (left > 1) {
                        amount = rest.divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN);
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("id", details.size() + 1);
                    d.addProperty("redEnvelopeId", p.get("id").getAsInt());
                    d.addProperty("amount", amount);
                    d.addProperty("receiverId", userId);
                    d.addProperty("receiverName", nameOf(userId));
                    d.addProperty("receiveTime", TIME.format(new Date()));
                    details.add(d);
                    synchronized (LansavioEndpoints.class) {
                        credit(userId, amount);
                    }
                    JsonObject data = info(p);
                    data.addProperty("receiveAmount", amount);
                    data.add("redEnvelopeDetails", details.deepCopy());
                    inner.addProperty("code", 10200);
                    inner.add("data", data);
                } else {
                    inner.addProperty("code", code);
                    if (p != null) {
                        inner.add("data", info(p));
                    }
                }
            }
            return envelope(10200, "success", inner);
        });
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/getRedEnvelopeRecordVO", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = find(r.query.get("id"));
            if (p == null) {
                return envelope(6000102, "红包不存在", null);
            }
            synchronized (RedPacketEndpoints.class) {
                stateFor(p, userId);
                JsonObject data = info(p);
                JsonArray details = p.getAsJsonArray("redEnvelopeDetails");
                data.add("redEnvelopeDetails", details.deepCopy());
                // the wallet bar shows to those who took a share of it
                int took = 0;
                for (int i = 0; i < details.size(); i++) {
                    if (details.get(i).getAsJsonObject().get("receiverId").getAsString().equals(userId)) {
                        took = 1;
                    }
                }
                data.addProperty("isExitList", took);
                return envelope(10200, "success", data);
            }
        });
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/myReceiveRedEnvelope", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonArray list = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            synchronized (RedPacketEndpoints.class) {
                for (JsonObject p : PACKETS) {
                    for (com.google.gson.JsonElement e : p.getAsJsonArray("redEnvelopeDetails")) {
                        JsonObject d = e.getAsJsonObject();
                        String at = d.get("receiveTime").getAsString();
                        if (d.get("receiverId").getAsString().equals(userId) && within(at, r.query.get("staReceiveTime"), r.query.get("endReceiveTime"))) {
                            JsonObject row = d.deepCopy();
                            row.addProperty("createId", p.get("fid").getAsString());
                            row.addProperty("createName", nameOf(p.get("fid").getAsString()));
                            row.add("receiveWay", p.get("receiveWay"));
                            list.add(row);
                            sum = sum.add(d.get("amount").getAsBigDecimal());
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("receiverName", nameOf(userId));
            data.addProperty("totalAmount", sum);
            data.addProperty("quantity", list.size());
            data.add("redEnvelopeDetailList", list);
            return envelope(10200, "success", data);
        });
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/mySendRedEnvelope", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonArray list = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            synchronized (RedPacketEndpoints.class) {
                for (JsonObject p : sentBy(userId)) {
                    if (within(p.get("createTime").getAsString(), r.query.get("staCreateTime"), r.query.get("endCreateTime"))) {
                        JsonObject row = info(p);
                        row.add("createTime", p.get("createTime"));
                        row.addProperty("drawQuantity", p.getAsJsonArray("redEnvelopeDetails").size());
                        list.add(row);
                        sum = sum.add(p.get("totalAmount").getAsBigDecimal());
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("createName", nameOf(userId));
            data.addProperty("totalAmount", sum);
            data.addProperty("quantity", list.size());
            data.add("redEnvelopeList", list);
            return envelope(10200, "success", data);
        });
        s.on("/telneria-red-envelope/reportReward/reward", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
            String fail = userId == null ? envelope(20002, "token invalid", null) : pay("reward", userId, p, p.get("receiverId").getAsString());
            return fail != null ? fail : envelope(10200, "success", new JsonObject());
        });
        s.on("/telneria-red-envelope/transfer", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
            String fail = userId == null ? envelope(20002, "token invalid", null) : pay("transfer", userId, p, p.get("receiverId").getAsString());
            return fail != null ? fail : envelope(10200, "success", new JsonObject());
        });
        // a coupon is taken once a user (701 when taken before) while any are left (702)
        s.on("/telneria-red-envelope/marketCouponReceiveRecord/insertCouponReceiveRecord", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            JsonObject c = COUPONS.get(String.valueOf(r.query.get("couponId")));
            if (userId == null || c == null) {
                return envelope(userId == null ? 20002 : 6000102, userId == null ? "token invalid" : "优惠券不存在", null);
            }
            JsonObject data = new JsonObject();
            synchronized (RedPacketEndpoints.class) {
                JsonArray takers = c.getAsJsonArray("takers");
                boolean had = took(c.get("id").getAsString(), userId);
                int status = had ? 701 : takers.size() >= c.get("provideCount").getAsInt() ? 702 : 200;
                if (status == 200) {
                    takers.add(userId);
                }
                data.addProperty("status", status);
                data.addProperty("message", status == 200 ? "领取成功" : status == 701 ? "已领取" : "优惠券已领完");
            }
            return envelope(10200, "success", data);
        });
        s.on("/telneria-red-envelope/marketCouponReceiveRecord/selectManageCouponById", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            JsonObject c = COUPONS.get(String.valueOf(r.query.get("id")));
            if (userId == null || c == null) {
                return envelope(userId == null ? 20002 : 6000102, userId == null ? "token invalid" : "优惠券不存在", null);
            }
            JsonObject data = c.deepCopy();
            data.remove("takers");
            data.addProperty("isGet", took(c.get("id").getAsString(), userId) ? 1 : 0);
            return envelope(10200, "success", data);
        });
        // a group's members, named as both readers of this answer name them
        s.on("/reim-im/group/getById", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            JsonObject g = ImContactsEndpoints.group(String.valueOf(r.query.get("id")));
            if (userId == null || g == null) {
                return envelope(userId == null ? 20002 : 30001, userId == null ? "token invalid" : "群不存在", null);
            }
            JsonArray members = new JsonArray();
            for (com.google.gson.JsonElement e : g.getAsJsonArray("members")) {
                JsonObject m = new JsonObject();
                for (String k : new String[]{"userId", "contactId"}) {
                    m.add(k, e);
                }
                for (String k : new String[]{"userName", "name"}) {
                    m.addProperty(k, nameOf(e.getAsString()));
                }
                members.add(m);
            }
            JsonObject data = new JsonObject();
            data.add("groupMemberList", members);
            return envelope(10200, "success", data);
        });
        s.on("/platform-user-center/es/staffSearch/imSearch_v2", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonArray list = new JsonArray();
            for (JsonObject u : ImlibEndpoints.USERS.values()) {
                if (u.get("userName").getAsString().contains(r.query.getOrDefault("keyword", ""))) {
                    JsonObject c = new JsonObject();
                    c.add("contactId", u.get("userId"));
                    c.add("name", u.get("userName"));
                    list.add(c);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("code", 10200);
            data.add("data", list);
            return envelope(10200, "success", data);
        });
        s.on("/reim-im/session/latestUser", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            return userId == null ? envelope(20002, "token invalid", null) : envelope(10200, "success", ImlibEndpoints.sessions(userId));
        });
        // the signed-in user's companies (the stand-in's one company), for the member picker's company rows
        s.on("/platform-user-center/ztSysUserInfo/getUserInfo", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            JsonObject u = new JsonObject();
            u.addProperty("userId", userId);
            u.add("companys", JsonParser.parseString("[{\"compId\":\"c-1\",\"compName\":\"" + ImContactsEndpoints.COMPANY + "\"}]"));
            return userId == null ? envelope(20002, "token invalid", null) : envelope(10200, "success", u);
        });
        // the staff of the departments chosen: the company's one department d-1 holds every user
        s.on("/user/ztSysStaffInfo/getListByDepartmentIds/v2", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject u : ImlibEndpoints.USERS.values()) {
                String id = u.get("userId").getAsString();
                if (r.body.contains("\"d-1\"") && !id.startsWith("system-")) {
                    rows.add(JsonParser.parseString("{\"contactId\":\"" + id + "\",\"name\":\"" + nameOf(id) + "\"}"));
                }
            }
            return ImContactsEndpoints.userOf(r) == null ? envelope(20002, "token invalid", null) : envelope(10200, "success", rows);
        });
        s.on("/reim-im/message/shareMsg", r -> {
            String userId = ImContactsEndpoints.userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
            JsonArray targets = p.getAsJsonArray("msgTranspondList");
            if (targets == null || targets.size() == 0) {
                return envelope(6000001, "请选择分享对象", null);
            }
            String leaveMsg = p.has("leaveMsg") && !p.get("leaveMsg").isJsonNull() ? p.get("leaveMsg").getAsString() : "";
            JsonObject bodyVo = p.getAsJsonObject("bodyVo");
            if (p.has("remoteExt") && !p.get("remoteExt").isJsonNull() && !bodyVo.has("outerUrl")) {
                bodyVo.add("outerUrl", p.get("remoteExt")); // a meeting's link, sent as remoteExt: the card carries it
            }
            for (int i = 0; i < targets.size(); i++) {
                JsonObject target = targets.get(i).getAsJsonObject();
                card(userId, target, p.get("subType").getAsInt(), bodyVo.toString());
                if (!leaveMsg.isEmpty()) {
                    ImlibEndpoints.store(userId, target, 1, leaveMsg, null);
                }
            }
            return envelope(10200, "success", null);
        });
    }

    private static final Random RANDOM = new Random();
    /** groupId -> {teamId, name, memberNum, members: [userId]} */
    /** couponId -> the coupon, with takers: [userId] */
    private static final Map<String, JsonObject> COUPONS = new ConcurrentHashMap<>();
    /** Rewards and transfers paid: {kind, fid, receiverId, amount, ...}. */
    private static final List<JsonObject> PAYMENTS = new CopyOnWriteArrayList<>();

    /** A group of the users. */
    public static void group(String id, String name, String... members) {
        JsonObject g = new JsonObject();
        g.addProperty("teamId", id);
        g.addProperty("name", name);
        g.addProperty("owner", members[0]);
        g.addProperty("memberNum", members.length);
        JsonArray m = new JsonArray();
        for (String u : members) {
            m.add(u);
        }
        g.add("members", m);
        ImContactsEndpoints.GROUPS.removeIf(x -> x.get("teamId").getAsString().equals(id));
        ImContactsEndpoints.GROUPS.add(g);
    }

    /** A shop coupon (actType 0 amount off, 1 discount, 2 free post) with count to give; its id. */
    public static String coupon(String name, int actType, double actTypeExt, int minAmount, int count) {
        JsonObject c = new JsonObject();
        String id = String.valueOf(IDS.incrementAndGet());
        c.addProperty("id", Integer.parseInt(id));
        c.addProperty("actName", name);
        c.addProperty("actType", actType);
        c.addProperty("actTypeExt", actTypeExt);
        c.addProperty("minAmount", minAmount);
        c.addProperty("provideCount", count);
        c.addProperty("effectiveStartTime", "2026-01-01 00:00:00");
        c.addProperty("uneffectiveEndTime", "2027-12-31 23:59:59");
        c.add("takers", new JsonArray());
        COUPONS.put(id, c);
        return id;
    }

    /** A chat message of the sub type from one user to another, stored and pushed (ImlibEndpoints.store). */
    public static void chat(String fromUserId, String toUserId, int subType, String body) {
        JsonObject target = new JsonObject();
        target.addProperty("toId", toUserId);
        target.addProperty("toName", nameOf(toUserId));
        target.addProperty("scene", 1);
        ImlibEndpoints.store(fromUserId, target, subType, body, null);
    }

    /** A card (type 7: a link 722, a meeting 723, ...) from one user to another, stored and pushed. */
    public static void card(String fromUserId, String toUserId, int subType, String body) {
        card(fromUserId, JsonParser.parseString("{\"scene\":1,\"toId\":\"" + toUserId + "\",\"toName\":\"" + nameOf(toUserId) + "\"}").getAsJsonObject(), subType, body);
    }

    /** A shared card (subType 22/23) in the target conversation {toId, toName, scene}: ImlibEndpoints.store keeps it as type 7. */
    static void card(String userId, JsonObject target, int subType, String body) {
        ImlibEndpoints.store(userId, target, subType, body, null);
    }

    /** The coupon system's card to the user (in its work conversation), offering the coupon to take. */
    public static void couponCard(String toUserId, String couponId) {
        String sys = "system-id-20190000007";
        if (!ImlibEndpoints.USERS.containsKey(sys)) ImlibEndpoints.addUser(sys, "优惠券");
        JsonObject target = JsonParser.parseString("{\"scene\":3,\"sid\":\"" + sys + "\",\"toId\":\"" + toUserId + "\"}").getAsJsonObject();
        ImlibEndpoints.store(sys, target, 1, "{\"title\":\"领取优惠券\",\"freeParam\":{\"couponId\":\"" + couponId + "\",\"judgeGain\":1}}", null);
    }

    /** Whether the user has taken the coupon. */
    public static boolean took(String couponId, String userId) {
        return COUPONS.get(couponId).getAsJsonArray("takers").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** A wallet account "HYL" + userId of the balance, under the wallet stand-in's pay password 123456. */
    public static void wallet(String userId, String balance) {
        synchronized (LansavioEndpoints.class) {
            LansavioEndpoints.User u = new LansavioEndpoints.User(userId, nameOf(userId), "c-1");
            u.wallet("HYL" + userId, "WALLET_CUP_NEW", balance);
            LansavioEndpoints.USERS.put(userId, u);
        }
        ImChatEndpoints.REAL_NAMED.add(userId);
    }

    /** Makes the users friends: a's request, accepted by b. */
    public static void befriend(String a, String b) throws Exception {
        ImContactsEndpoints.requestFriend(a, b, "");
        List<JsonObject> requests = ImContactsEndpoints.REQUESTS;
        requests.get(requests.size() - 1).addProperty("relation", 2);
    }

    /** The rewards and transfers paid, oldest first. */
    public static List<JsonObject> payments() {
        return PAYMENTS;
    }

    /** Moves the amount from the payer's account (acctCode, or the first) to the receiver's first; null, or the failure. */
    private static String pay(String kind, String userId, JsonObject p, String receiverId) {
        synchronized (LansavioEndpoints.class) {
            if (!LansavioEndpoints.USERS.containsKey(receiverId)) {
                return envelope(6000111, "未开通电子账户", null);
            }
            BigDecimal amount = p.get("amount").getAsBigDecimal();
            String fail = debit(userId, p, amount, 10500);
            if (fail != null) {
                return fail;
            }
            credit(receiverId, amount);
        }
        JsonObject kept = p.deepCopy();
        kept.remove("password");
        kept.addProperty("kind", kind);
        kept.addProperty("fid", userId);
        PAYMENTS.add(kept);
        return null;
    }

    /**
     * Takes the amount from the payer's account (acctCode, or the first) once the wallet password is right; null, or the
     * failure under the code its caller handles: wrongPassword (the password screen again), 30008 too little money.
     */
    private static String debit(String userId, JsonObject p, BigDecimal amount, int wrongPassword) {
        LansavioEndpoints.User payer = LansavioEndpoints.USERS.get(userId);
        if (payer == null) {
            return envelope(6000111, "未开通电子账户", null);
        }
        String acct = p.has("acctCode") && !p.get("acctCode").isJsonNull() ? p.get("acctCode").getAsString() : payer.wallets.keySet().iterator().next();
        Map<String, Object> fail = LansavioEndpoints.pay(userId, acct, amount.toPlainString(), LansavioEndpoints.str(p, "password"), LansavioEndpoints.str(p, "plugRandomKey"));
        if (fail == null) {
            return null;
        }
        int code = (int) fail.get("code");
        return envelope(code == 6001 ? wrongPassword : code == 6003 ? 30008 : 6000110, (String) fail.get("msg"), null);
    }

    /** Puts the amount in the user's first wallet account. */
    private static void credit(String userId, BigDecimal amount) {
        Map<String, Object> to = LansavioEndpoints.USERS.get(userId).wallets.values().iterator().next();
        to.put("payableBalance", ((BigDecimal) to.get("payableBalance")).add(amount));
    }

    /** The packet's message (type 9; subType 2 an exclusive packet, else 1) in its conversation, its sender's chat too. */
    private static void message(JsonObject packet) {
        String toId = packet.get("toId").getAsString();
        JsonObject g = ImContactsEndpoints.group(toId);
        JsonObject target = new JsonObject();
        target.add("scene", packet.get("scene"));
        target.addProperty("toId", toId);
        target.addProperty("toName", g != null ? g.get("name").getAsString() : nameOf(toId));
        String userId = packet.get("fid").getAsString();
        JsonObject body = new JsonObject();
        body.add("redPacketId", packet.get("id"));
        body.addProperty("redPacketUserId", userId);
        body.addProperty("redPacketUserName", nameOf(userId));
        body.add("title", packet.get("greetings"));
        JsonObject push = ImlibEndpoints.store(userId, target, 9, packet.get("type").getAsInt() == 2 ? 2 : 1, body.toString(), null);
        ImWsServer.Conn own = ImlibEndpoints.ONLINE.get(userId);
        if (own != null) {
            own.send(push.toString());
        }
    }

    private static synchronized String keep(String userId, JsonObject packet) {
        packet.addProperty("id", String.valueOf(IDS.incrementAndGet()));
        packet.addProperty("fid", userId);
        packet.addProperty("createTime", TIME.format(new Date()));
        packet.add("redEnvelopeDetails", new JsonArray());
        PACKETS.add(packet);
        return packet.get("id").getAsString();
    }

    /** A packet the user has paid for (type 1 group, 2 exclusive, 3 personal; receiveWay 1 fixed, 2 lucky); its id. */
    public static String give(String userId, int type, int receiveWay, String totalAmount, int quantity, String... userIds) {
        JsonObject packet = new JsonObject();
        packet.addProperty("type", type);
        packet.addProperty("receiveWay", receiveWay);
        packet.addProperty("totalAmount", new BigDecimal(totalAmount));
        packet.addProperty("quantity", quantity);
        packet.addProperty("redCoverTheme", 0);
        packet.addProperty("greetings", "恭喜发财，大吉大利");
        JsonArray ids = new JsonArray();
        for (String id : userIds) {
            ids.add(id);
        }
        packet.add("userIds", ids);
        return keep(userId, packet);
    }

    /** A packet the user has paid for, sent into the conversation (scene 1 a person, 2 a group) as the send does; its id. */
    public static String send(String userId, int scene, String toId, int type, int receiveWay, String totalAmount, int quantity, String... userIds) {
        String id = give(userId, type, receiveWay, totalAmount, quantity, userIds);
        JsonObject packet = find(id);
        packet.addProperty("scene", scene);
        packet.addProperty("toId", toId);
        message(packet);
        return id;
    }

    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Whether the time (yyyy-MM-dd HH:mm:ss) is in [from, to); an absent bound is open. */
    private static boolean within(String at, String from, String to) {
        return (from == null || at.compareTo(from) >= 0) && (to == null || at.compareTo(to) < 0);
    }

    private static JsonObject find(String id) {
        for (JsonObject p : PACKETS) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** 10201 may open; 6000104 opened already (or the sender's own personal packet); 6000101 all taken; 6000103 not one of its receivers; 6000111 no wallet account. */
    private static int stateFor(JsonObject p, String userId) {
        JsonArray details = p.getAsJsonArray("redEnvelopeDetails");
        if (details == null) {
            details = new JsonArray();
            p.add("redEnvelopeDetails", details);
        }
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getAsJsonObject().get("receiverId").getAsString().equals(userId)) {
                return 6000104;
            }
        }
        boolean sender = p.get("fid").getAsString().equals(userId);
        if (sender && p.get("type").getAsInt() == 3) {
            return 6000104;
        }
        if (details.size() >= p.get("quantity").getAsInt()) {
            return 6000101;
        }
        JsonArray receivers = p.getAsJsonArray("userIds");
        if (p.get("type").getAsInt() != 1 && !receivers.contains(new com.google.gson.JsonPrimitive(userId))) {
            return 6000103;
        }
        synchronized (LansavioEndpoints.class) {
            return LansavioEndpoints.USERS.containsKey(userId) ? 10201 : 6000111;
        }
    }

    private static BigDecimal paid(JsonObject p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (com.google.gson.JsonElement d : p.getAsJsonArray("redEnvelopeDetails")) {
            sum = sum.add(d.getAsJsonObject().get("amount").getAsBigDecimal());
        }
        return sum;
    }

    private static JsonObject info(JsonObject p) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "type", "receiveWay", "redCoverTheme", "totalAmount", "quantity", "greetings", "userIds"}) {
            if (p.has(k)) {
                d.add(k, p.get(k));
            }
        }
        d.addProperty("createId", p.get("fid").getAsString());
        d.addProperty("createName", nameOf(p.get("fid").getAsString()));
        d.addProperty("createAvatar", "");
        d.addProperty("status", p.getAsJsonArray("redEnvelopeDetails").size() >= p.get("quantity").getAsInt() ? 2 : 1);
        return d;
    }

    private static String nameOf(String userId) {
        JsonObject u = ImlibEndpoints.USERS.get(userId);
        return u == null ? userId : u.get("userName").getAsString();
    }

    /** The shares taken from a packet, in order: {receiverId, amount, ...}. */
    public static synchronized JsonArray sharesOf(String packetId) {
        JsonObject p = find(packetId);
        return p == null || !p.has("redEnvelopeDetails") ? new JsonArray() : p.getAsJsonArray("redEnvelopeDetails").deepCopy();
    }

    /** The packets the user has sent, oldest first. */
    public static List<JsonObject> sentBy(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : PACKETS) {
            if (p.get("fid").getAsString().equals(userId)) {
                list.add(p);
            }
        }
        return list;
    }

    private static String envelope(int code, String message, com.google.gson.JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        if (data != null) {
            e.add("data", data);
        }
        return e.toString();
    }
}
