// Stand-in for the red packet service (/telneria-red-envelope) the messaging screens call: packets sent are
// kept in memory per sender, each checked against the limits the send screen shows; another user opens one
// and gets a share of it (fixed, or a random split of what is left for a lucky packet), each share paid once.
// Also the share endpoint (/reim-im/message/shareMsg): the shared card lands in each chosen conversation.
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
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ImUi2Endpoints {
    private static final List<JsonObject> PACKETS = new CopyOnWriteArrayList<>();
    private static final AtomicLong IDS = new AtomicLong(7_000_000);

    static void register(StubServer s) {
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/giftRedEnvelope", r -> {
            String userId = userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
            if (!p.has("password") || p.get("password").isJsonNull()) {
                return envelope(30008, "请输入支付密码", null);
            }
            BigDecimal total = p.get("totalAmount").getAsBigDecimal();
            int quantity = p.get("quantity").getAsInt();
            JsonArray receivers = p.getAsJsonArray("userIds");
            if (quantity < 1 || quantity > 300 || total.compareTo(new BigDecimal("20000")) > 0
                    || total.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(quantity))) < 0
                    || receivers == null || receivers.size() == 0) {
                return envelope(6000101, "红包参数有误", null);
            }
            JsonObject packet = p.deepCopy();
            packet.remove("password");
            JsonObject data = new JsonObject();
            data.addProperty("id", keep(userId, packet));
            return envelope(10200, "success", data);
        });
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/clickRedEnvelope", r -> {
            String userId = userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = find(r.query.get("id"));
            JsonObject inner = new JsonObject();
            synchronized (ImUi2Endpoints.class) {
                inner.addProperty("code", p == null ? 6000102 : stateFor(p, userId));
                if (p != null) {
                    inner.add("data", info(p));
                }
            }
            return envelope(10200, "success", inner);
        });
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/receiveRedEnvelope", r -> {
            String userId = userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = find(r.query.get("id"));
            JsonObject inner = new JsonObject();
            synchronized (ImUi2Endpoints.class) {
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
                    d.addProperty("receiveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    details.add(d);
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
        s.on("/reim-im/message/shareMsg", r -> {
            String userId = userOf(r);
            if (userId == null) {
                return envelope(20002, "token invalid", null);
            }
            JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
            JsonArray targets = p.getAsJsonArray("msgTranspondList");
            if (targets == null || targets.size() == 0) {
                return envelope(6000001, "请选择分享对象", null);
            }
            String leaveMsg = p.has("leaveMsg") && !p.get("leaveMsg").isJsonNull() ? p.get("leaveMsg").getAsString() : "";
            for (int i = 0; i < targets.size(); i++) {
                JsonObject target = targets.get(i).getAsJsonObject();
                ImlibEndpoints.store(userId, target, p.get("subType").getAsInt(), p.get("bodyVo").toString(), null);
                if (!leaveMsg.isEmpty()) {
                    ImlibEndpoints.store(userId, target, 1, leaveMsg, null);
                }
            }
            return envelope(10200, "success", null);
        });
    }

    private static final Random RANDOM = new Random();

    private static String keep(String userId, JsonObject packet) {
        packet.addProperty("id", String.valueOf(IDS.incrementAndGet()));
        packet.addProperty("fid", userId);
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

    private static JsonObject find(String id) {
        for (JsonObject p : PACKETS) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** 10201 may open; 6000104 opened already (or the sender's own personal packet); 6000101 all taken; 6000103 not one of its receivers. */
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
        return 10201;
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

    private static String userOf(StubServer.Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        if (!auth.startsWith("Bearer ")) {
            return null;
        }
        synchronized (TrtcEndpoints.class) {
            return TrtcEndpoints.TOKENS.get(auth.substring(7));
        }
    }

    private static String envelope(int code, String message, JsonObject data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        if (data != null) {
            e.add("data", data);
        }
        return e.toString();
    }
}
