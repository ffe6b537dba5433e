// Stand-in for the red packet service (/telneria-red-envelope) the messaging screens call: packets sent are
// kept in memory per sender, each checked against the limits the send screen shows.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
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
            packet.addProperty("id", String.valueOf(IDS.incrementAndGet()));
            packet.addProperty("fid", userId);
            PACKETS.add(packet);
            JsonObject data = new JsonObject();
            data.addProperty("id", packet.get("id").getAsString());
            return envelope(10200, "success", data);
        });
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
