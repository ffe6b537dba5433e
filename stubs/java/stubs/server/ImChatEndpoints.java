// Stand-in: the chat screen's REST requests (envelope {code:10200, message, data}, bearer token of the IM
// stand-in). State: group announcement tips and who closed the sign bar, real-name checks, jielongs, collected messages, files saved
// to the cloud disk, custom emojis per user; forwarding copies the stored IM messages (ImlibEndpoints.MESSAGES) to each target and pushes
// them over the IM WebSocket; /im-files/ serves the files sent in chats.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ImChatEndpoints {
    /** groupId -> {signReadAfficheId, allRemindAfficheId} of the announcements to show */
    static final Map<String, JsonObject> NOTICES = new ConcurrentHashMap<>();
    /** userId + "|" + groupId of users who closed the sign bar */
    static final Set<String> SIGN_CLOSED = ConcurrentHashMap.newKeySet();
    static final Map<String, JsonObject> JIELONGS = new ConcurrentHashMap<>();
    /** userId -> collected messages */
    static final Map<String, List<JsonObject>> COLLECTS = new ConcurrentHashMap<>();
    /** userId -> files saved to the user's cloud disk from chats */
    static final Map<String, List<JsonObject>> CLOUD = new ConcurrentHashMap<>();
    /** userId -> custom emojis */
    static final Map<String, List<JsonObject>> EMOJIS = new ConcurrentHashMap<>();
    /** userIds whose real name is verified (the rest are not) */
    static final Set<String> REAL_NAMED = ConcurrentHashMap.newKeySet();
    private static final AtomicLong IDS = new AtomicLong(100);

    static {
        JsonObject notice = new JsonObject();
        notice.addProperty("signReadAfficheId", 11);
        notice.addProperty("allRemindAfficheId", 12);
        NOTICES.put("g-team", notice);
        REAL_NAMED.add("u-alice");
    }

    private ImChatEndpoints() {
    }

    /** The messages the user collected, as sent. */
    public static List<JsonObject> collectsOf(String userId) {
        return COLLECTS.getOrDefault(userId, List.of());
    }

    /** The files the user saved to the cloud disk, as sent. */
    public static List<JsonObject> cloudOf(String userId) {
        return CLOUD.getOrDefault(userId, List.of());
    }

    static void register(StubServer s) {
        s.on("/im-control/group/affiche/getShowNotice", r -> authed(r, userId -> {
            String groupId = r.query.get("groupId");
            JsonObject tips = new JsonObject();
            JsonObject notice = NOTICES.get(groupId);
            tips.addProperty("signReadAfficheId", notice == null || SIGN_CLOSED.contains(userId + "|" + groupId)
                    ? 0 : notice.get("signReadAfficheId").getAsInt());
            tips.addProperty("allRemindAfficheId", notice == null ? 0 : notice.get("allRemindAfficheId").getAsInt());
            return tips;
        }));
        s.on("/im-control/group/affiche/clearSign", r -> authed(r, userId -> {
            SIGN_CLOSED.add(userId + "|" + body(r).get("groupId").getAsString());
            return null;
        }));
        s.on("/telneria-red-envelope/busiRedEnvelopeRecord/assemblyUserDataMany", r -> authed(r, userId -> {
            JsonArray out = new JsonArray();
            for (String id : body(r).get("ids").getAsString().split(",")) {
                JsonObject u = new JsonObject();
                u.addProperty("id", id);
                u.addProperty("username", ImlibEndpoints.USERS.containsKey(id) ? ImlibEndpoints.USERS.get(id).get("userName").getAsString() : id);
                u.addProperty("isRealName", REAL_NAMED.contains(id) ? "1" : "0");
                u.addProperty("isOpenAccount", REAL_NAMED.contains(id) ? "1" : "0");
                out.add(u);
            }
            return out;
        }));
        s.on("/im-control/jielong/create", r -> authed(r, userId -> {
            JsonObject j = body(r);
            j.addProperty("id", String.valueOf(IDS.incrementAndGet()));
            JIELONGS.put(j.get("id").getAsString(), j);
            jielongCard(userId, j);
            return j.get("id").getAsString();
        }));
        s.on("/im-control/jielong/add", r -> authed(r, userId -> {
            JsonObject add = body(r);
            JsonObject j = JIELONGS.get(add.get("id").getAsString());
            if (j == null) {
                throw new StubServer.Fail(404, "no such jielong");
            }
            j.add("jielongDetailList", add.get("jielongDetailList"));
            return null;
        }));
        s.on("/im-control/jielong/get", r -> authed(r, userId -> {
            JsonObject j = JIELONGS.get(r.query.get("id"));
            if (j == null) {
                throw new StubServer.Fail(404, "no such jielong");
            }
            return j;
        }));
        s.on("/reim-im/enshrine/save", r -> authed(r, userId -> {
            COLLECTS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(body(r));
            return null;
        }));
        s.on("/clouddisk/storage/chatRecord/saveFile", r -> authed(r, userId -> {
            CLOUD.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(body(r));
            return null;
        }));
        s.on("/im-control/emoji/getByUserId", r -> authed(r, userId ->
                StubServer.GSON.toJsonTree(EMOJIS.getOrDefault(r.query.get("staffId"), List.of()))));
        s.on("/im-control/emoji/create", r -> authed(r, userId -> {
            JsonObject e = body(r);
            List<JsonObject> mine = EMOJIS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
            for (JsonObject old : mine) {
                if (old.get("encryptValue").equals(e.get("encryptValue"))) {
                    return envelope(0, "表情已存在");
                }
            }
            e.addProperty("emojiId", String.valueOf(IDS.incrementAndGet()));
            mine.add(e);
            return e;
        }));
        s.on("/im-control/emoji/add", r -> authed(r, userId -> {
            String emojiId = body(r).get("emojiId").getAsString();
            List<JsonObject> mine = EMOJIS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
            for (JsonObject old : mine) {
                if (old.get("emojiId").getAsString().equals(emojiId)) {
                    return envelope(0, "表情已存在");
                }
            }
            for (List<JsonObject> list : EMOJIS.values()) {
                for (JsonObject e : list) {
                    if (e.get("emojiId").getAsString().equals(emojiId)) {
                        mine.add(e);
                        return null;
                    }
                }
            }
            throw new StubServer.Fail(404, "no such emoji");
        }));
        // files sent in chats, as the storage serves them: the text "file " and the name
        s.on("/im-files/", r -> "file " + r.path.substring("/im-files/".length()));
        s.on("/reim-im/message/transpond", r -> authed(r, userId -> forward(r, userId)));
        s.on("/reim-im/message/getByMsids", r -> authed(r, userId -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) {
                for (JsonObject m : ImlibEndpoints.MESSAGES) {
                    if (m.get("msid").getAsLong() == id.getAsLong()) {
                        out.add(m);
                    }
                }
            }
            return out;
        }));
        // the user's collected messages, as saved, newest first
        s.on("/reim-im/enshrine/search", r -> authed(r, userId -> {
            List<JsonObject> mine = new ArrayList<>(collectsOf(userId));
            java.util.Collections.reverse(mine);
            return mine;
        }));
    }

    /** A new jielong's card (subType 18) in its group's chat, pushed to every member, its creator included. */
    private static void jielongCard(String userId, JsonObject j) {
        JsonObject target = new JsonObject(), g = ImContactsEndpoints.group(j.get("groupId").getAsString());
        target.add("toId", j.get("groupId"));
        target.add("toName", g == null ? null : g.get("name"));
        target.addProperty("scene", 2);
        JsonObject card = ImlibEndpoints.store(userId, target, 18, j.toString(), null);
        ImWsServer.Conn creator = ImlibEndpoints.ONLINE.get(userId);
        if (creator != null) {
            creator.send(card.toString());
        }
    }

    /**
     * Forwards the messages of forwardIdList to each target of msgTranspondList: one by one (sendType 1), or
     * as one merged record (sendType 2, subType 4: message type 104) whose forwardId lists the originals; a leave message follows
     * as text.
     */
    private static Object forward(StubServer.Request r, String userId) {
        JsonObject b = body(r);
        List<JsonObject> originals = new ArrayList<>();
        if (b.has("forwardIdList")) {
            for (JsonElement id : b.getAsJsonArray("forwardIdList")) {
                for (JsonObject m : ImlibEndpoints.MESSAGES) {
                    if (m.get("msid").getAsLong() == id.getAsLong()) {
                        originals.add(m);
                    }
                }
            }
        }
        String leaveMsg = b.has("leaveMsg") && !b.get("leaveMsg").isJsonNull() ? b.get("leaveMsg").getAsString() : "";
        for (JsonElement t : b.getAsJsonArray("msgTranspondList")) {
            JsonObject target = t.getAsJsonObject();
            if (b.get("sendType").getAsInt() == 2) {
                JsonObject merge = new JsonObject();
                merge.addProperty("title", b.get("mergeTitle").getAsString());
                JsonArray contents = new JsonArray();
                List<String> ids = new ArrayList<>();
                for (JsonObject m : originals) {
                    JsonObject line = new JsonObject();
                    line.addProperty(m.get("fname").getAsString(), m.get("body").getAsString());
                    contents.add(line);
                    ids.add(m.get("msid").getAsString());
                }
                merge.add("contents", contents);
                ImlibEndpoints.store(userId, target, 4, merge.toString(), String.join(",", ids));
            } else {
                for (JsonObject m : originals) {
                    ImlibEndpoints.store(userId, target, m.get("subType").getAsInt(), m.get("body").getAsString(), null);
                }
            }
            if (!leaveMsg.isEmpty()) {
                ImlibEndpoints.store(userId, target, 1, leaveMsg, null);
            }
        }
        return null;
    }

    private static JsonObject body(StubServer.Request r) {
        return r.body == null || r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
    }

    interface UserHandler {
        Object handle(String userId) throws Exception;
    }

    private static Object authed(StubServer.Request r, UserHandler h) throws Exception {
        String userId = ImContactsEndpoints.userOf(r);
        if (userId == null) {
            return envelope(20002, "token invalid");
        }
        Object data = h.handle(userId);
        if (data instanceof String && ((String) data).startsWith("{\"code\"")) {
            return data;
        }
        JsonObject e = new JsonObject();
        e.addProperty("code", ImlibEndpoints.OK);
        e.addProperty("message", "success");
        if (data != null) {
            e.add("data", data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data));
        }
        return e.toString();
    }

    private static String envelope(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e.toString();
    }
}
