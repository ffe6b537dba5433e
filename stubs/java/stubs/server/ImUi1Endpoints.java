// Stand-in for the IM middle-stage endpoints the conversation, contact and group screens call beyond the
// IM library's (ImlibEndpoints): friend requests (add, the new-friend list, accept), kept in memory, answers
// computed from them. Also lets another user send a chat message or a friend request, as that user's app would.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImUi1Endpoints {
    /** Friend requests: {id, uid (asker), friendUid, verifyInfo, relation (1 asked, 2 friends)}. */
    private static final List<JsonObject> REQUESTS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger IDS = new AtomicInteger(100);

    private ImUi1Endpoints() {
    }

    /** A text message from one user to another, stored and pushed as the IM WebSocket carries it. */
    public static void chat(String fromUserId, String toUserId, String text) {
        JsonObject target = new JsonObject();
        target.addProperty("toId", toUserId);
        target.addProperty("toName", ImlibEndpoints.USERS.get(toUserId).get("userName").getAsString());
        target.addProperty("scene", 1);
        ImlibEndpoints.store(fromUserId, target, 1, text, null);
    }

    /** A friend request from one user to another, as the asker's app files it. */
    public static synchronized void requestFriend(String fromUserId, String toUserId, String verifyInfo) {
        JsonObject q = new JsonObject();
        q.addProperty("id", IDS.incrementAndGet());
        q.addProperty("uid", fromUserId);
        q.addProperty("friendUid", toUserId);
        q.addProperty("verifyInfo", verifyInfo);
        q.addProperty("relation", 1);
        REQUESTS.add(q);
    }

    /** Whether the two users are friends. */
    public static boolean areFriends(String a, String b) {
        for (JsonObject q : REQUESTS) {
            String u = q.get("uid").getAsString(), f = q.get("friendUid").getAsString();
            if (q.get("relation").getAsInt() == 2 && (u.equals(a) && f.equals(b) || u.equals(b) && f.equals(a))) return true;
        }
        return false;
    }

    static void register(StubServer s) {
        s.on("/reim-im/friend/add", r -> authed(r, (userId, b) -> {
            requestFriend(userId, b.get("friendUid").getAsString(), b.has("verifyInfo") ? b.get("verifyInfo").getAsString() : "");
            return null;
        }));
        // the requests made to the user, newest first, a page of footSize from page footNum (1-based)
        s.on("/reim-im/friend/getNewFriend", r -> authed(r, (userId, b) -> {
            int page = b.get("footNum").getAsInt(), size = b.get("footSize").getAsInt();
            JsonArray rows = new JsonArray();
            int skip = (page - 1) * size;
            for (int i = REQUESTS.size() - 1; i >= 0 && rows.size() < size; i--) {
                JsonObject q = REQUESTS.get(i);
                if (!q.get("friendUid").getAsString().equals(userId) || skip-- > 0) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", q.get("id").getAsString());
                String asker = q.get("uid").getAsString();
                c.addProperty("contactId", asker);
                c.addProperty("name", ImlibEndpoints.USERS.get(asker).get("userName").getAsString());
                c.add("relation", q.get("relation"));
                c.add("verifyInfo", q.get("verifyInfo"));
                rows.add(c);
            }
            return rows;
        }));
        // the user answers a request made to them
        s.on("/reim-im/friend/relation", r -> authed(r, (userId, b) -> {
            for (JsonObject q : REQUESTS) {
                if (q.get("id").getAsInt() == b.get("id").getAsInt() && q.get("friendUid").getAsString().equals(userId)) {
                    q.addProperty("relation", b.get("relation").getAsInt());
                    return null;
                }
            }
            return "no such request";
        }));
    }

    interface Handler {
        Object handle(String userId, JsonObject body) throws Exception;
    }

    private static Object authed(StubServer.Request r, Handler h) throws Exception {
        String auth = r.headers.getOrDefault("authorization", "");
        String userId;
        synchronized (TrtcEndpoints.class) {
            userId = auth.startsWith("Bearer ") ? TrtcEndpoints.TOKENS.get(auth.substring(7)) : null;
        }
        JsonObject e = new JsonObject();
        if (userId == null) {
            e.addProperty("code", 20002);
            e.addProperty("message", "token invalid");
            return e.toString();
        }
        Object data = h.handle(userId, r.body == null || r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject());
        boolean failed = data instanceof String;
        e.addProperty("code", failed ? 30001 : ImlibEndpoints.OK);
        e.addProperty("message", failed ? (String) data : "success");
        if (data instanceof JsonElement) e.add("data", (JsonElement) data);
        return e.toString();
    }
}
