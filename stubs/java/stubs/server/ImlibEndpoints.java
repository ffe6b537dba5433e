// Stand-in: the IM middle-stage REST API (envelope {code:10200, message, data}, bearer token) and, through
// ImWsServer, the IM WebSocket. State: users, tickets, tokens, messages and read marks; answers are computed
// from it (conversations, each with its last message described, and unread counts from the stored messages; offline
// packages: zips of DES-encrypted days).
// Also the messaging screens' other IM requests (registerServed): conversations marked read, deleted or muted, the app's
// badge count, image likes, read receipts, batch sends, users by phone number, announcements, and the posted error logs.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class ImlibEndpoints {
    static final int OK = 10200;
    static final long WEEK = 7 * 86_400_000L;

    /** userId -> {userId, userName, avatar} */
    static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    static final List<JsonObject> MESSAGES = new CopyOnWriteArrayList<>();
    /** userId + "|" + conversation id -> last read msid */
    static final Map<String, Long> READ_MARKS = new ConcurrentHashMap<>();
    static final Map<String, ImWsServer.Conn> ONLINE = new ConcurrentHashMap<>();
    private static final AtomicLong MSID = new AtomicLong(1_000_000);

    static {
        addUser("u-alice", "Alice");
        addUser("u-bob", "Bob");
    }

    private ImlibEndpoints() {
    }

    static void addUser(String userId, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("userName", name);
        u.addProperty("avatar", "");
        USERS.put(userId, u);
    }

    /**
     * A ticket for the user, as the login chain would obtain it. Tickets and tokens are the ones of
     * the shared /oauth2-zt ticket endpoint (TrtcEndpoints); the IM user carries no "companys" text,
     * since the platform user reads that field as a company list.
     */
    public static String issueTicket(String userId) {
        String ticket = TrtcEndpoints.issueTicket(userId, USERS.get(userId).get("userName").getAsString(), "c-1");
        synchronized (TrtcEndpoints.class) {
            TrtcEndpoints.USERS.get(userId).remove("companys");
        }
        return ticket;
    }

    private static String userOfToken(String token) {
        synchronized (TrtcEndpoints.class) {
            return TrtcEndpoints.TOKENS.get(token);
        }
    }

    /** Whether the user's IM WebSocket has logged in. */
    public static boolean isOnline(String userId) {
        return ONLINE.containsKey(userId);
    }

    /** Whether the user's app, on its current IM link, has been answered its conversation list. */
    public static boolean listed(String userId) {
        ImWsServer.Conn conn = ONLINE.get(userId);
        return conn != null && conn.listed;
    }

    /** Drops the user's IM WebSocket, as a lost network would. */
    public static void dropConnection(String userId) {
        ImWsServer.Conn conn = ONLINE.remove(userId);
        if (conn != null) {
            conn.close();
        }
    }

    /** The messages stored for a user (sent or received). */
    public static List<JsonObject> messagesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : MESSAGES) {
            if (involves(m, userId)) {
                list.add(m);
            }
        }
        return list;
    }

    static void register(StubServer s) {
        ImWsServer.start(ImlibEndpoints::onFrame, conn -> {
            if (conn.userId != null) {
                ONLINE.remove(conn.userId, conn);
            }
        });
        // a ticket asked for the wallet's client ("red-electronic") is the wallet stand-in's own
        s.on("/oauth2-zt/api_create_ticket_redirect_token", r -> authed(r, userId -> {
            JsonObject data = new JsonObject();
            boolean wallet = body(r).has("bClientId") && "red-electronic".equals(body(r).get("bClientId").getAsString());
            data.addProperty("ticket", wallet ? LansavioEndpoints.issueTicket(userId) : issueTicket(userId));
            return data;
        }));
        // offline packages: a month's zip of the user's messages older than the 7 days getByTime serves
        s.on("/im-control/search-api/chatBack/getChatPackage", r -> authed(r, userId -> {
            JsonArray list = new JsonArray();
            for (String month : older(userId, body(r).get("beginTime").getAsLong()).keySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("filePath", "chat/" + userId + "/");
                p.addProperty("fileName", month + ".zip");
                list.add(p);
            }
            return list;
        }));
        s.on("/im-control/search-api/chatBack/parse", r -> {
            String url = r.form().get("url");
            String userId = userOfToken(r.headers.getOrDefault("authorization", "").replace("Bearer ", ""));
            if (!url.startsWith("chat/" + userId + "/")) {
                throw new StubServer.Fail(401, "token invalid");
            }
            Map<String, JsonArray> days = older(userId, 0).get(url.substring(url.lastIndexOf('/') + 1, url.length() - 4));
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
                des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("chat.package".getBytes())));
                for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                    out.putNextEntry(new ZipEntry(day.getKey()));
                    out.write(Base64.getEncoder().encode(des.doFinal(day.getValue().toString().getBytes(StandardCharsets.UTF_8))));
                }
            }
            return zip.toByteArray();
        });
        s.on("/reim-im/data/getByTime", r -> authed(r, userId -> {
            long after = Math.max(body(r).get("updateTime").getAsLong(), System.currentTimeMillis() - WEEK);
            JsonArray list = new JsonArray();
            for (JsonObject m : messagesOf(userId)) {
                if (m.get("updateTime").getAsLong() > after) {
                    list.add(m);
                }
            }
            return list;
        }));
        s.on("/reim-im/data/getSession", r -> authed(r, userId -> {
            JsonArray list = sessions(userId);
            ImWsServer.Conn conn = ONLINE.get(userId);
            if (conn != null) conn.listed = true; // the list is made: what the user is sent from now on is not in it
            return list;
        }));
        // deleted messages stay, hidden from the user: the user's id joins their invisible list
        s.on("/reim-im/message/delete", r -> authed(r, userId -> {
            for (JsonElement id : body(r).getAsJsonArray("msidList")) {
                for (JsonObject m : messagesOf(userId)) {
                    if (m.get("msid").getAsLong() == id.getAsLong()) {
                        JsonArray hidden = m.has("invisible") ? JsonParser.parseString(m.get("invisible").getAsString()).getAsJsonArray() : new JsonArray();
                        hidden.add(userId);
                        m.addProperty("invisible", hidden.toString());
                    }
                }
            }
            return null;
        }));
        // a transfer's detail, read from the transfer message (type 10, subType 19) that carries it
        s.on("/telneria-red-envelope/transfer/getById", r -> authed(r, userId -> {
            for (JsonObject m : messagesOf(userId)) {
                JsonObject t = m.get("subType").getAsInt() == 19 ? JsonParser.parseString(m.get("body").getAsString()).getAsJsonObject() : null;
                if (t != null && t.get("id").getAsString().equals(r.query.get("id"))) {
                    String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(m.get("createTime").getAsLong()));
                    t.add("receiverId", m.get("toId"));
                    t.addProperty("status", 1);
                    t.addProperty("createTime", at);
                    t.addProperty("updateTime", at);
                    return t;
                }
            }
            throw new StubServer.Fail(404, "no such transfer");
        }));
        s.on("/reim-im/data/getMsgRead", r -> authed(r, userId -> {
            JsonObject data = new JsonObject();
            data.add("groupRead", new JsonArray());
            return data;
        }));
        s.on("/user/ztSysUserInfo/getNewUsernamesByIds", r -> authed(r, userId -> {
            JsonArray heads = new JsonArray();
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject u = USERS.get(id.getAsString());
                if (u != null) {
                    JsonObject h = new JsonObject();
                    h.addProperty("id", id.getAsString());
                    h.addProperty("user_name", u.get("userName").getAsString());
                    h.addProperty("avatar", u.get("avatar").getAsString());
                    heads.add(h);
                }
            }
            return heads;
        }));
        registerServed(s);
    }

    // ---- read state, the IM endpoints the messaging screens call beyond the above, error logs ----
    /** userId + "|" + conversation id -> the last msid when the user deleted the conversation (it shows again after) */
    static final Map<String, Long> DELETED = new ConcurrentHashMap<>();
    /** userId + "|" + conversation id of the conversations the user muted */
    static final java.util.Set<String> MUTED = ConcurrentHashMap.newKeySet();
    /** userId -> the unread count the user's app last set as its badge */
    static final Map<String, Integer> BADGES = new ConcurrentHashMap<>();
    /** msid -> the users who liked the image */
    static final Map<Long, java.util.Set<String>> LIKES = new ConcurrentHashMap<>();
    /** phone number -> userId */
    static final Map<String, String> PHONES = new ConcurrentHashMap<>();
    /** the error logs the app posted, as posted */
    static final List<JsonObject> LOGS = new CopyOnWriteArrayList<>();

    /** The unread count of the user's conversation with toId, as getSession answers it. */
    public static int unread(String userId, String toId) {
        for (JsonElement c : sessions(userId)) {
            if (c.getAsJsonObject().get("toId").getAsString().equals(toId)) {
                return c.getAsJsonObject().get("unreadCount").getAsInt();
            }
        }
        return 0;
    }

    /** Whether the user has muted the conversation with toId. */
    public static boolean muted(String userId, String toId) {
        return MUTED.contains(userId + "|" + toId);
    }

    /** The user likes the image message, as the like signal of the user's app carries it. */
    public static void like(String userId, long msid) {
        LIKES.computeIfAbsent(msid, k -> ConcurrentHashMap.newKeySet()).add(userId);
    }

    /** The user's phone number, as the user center keeps it. */
    public static void phone(String userId, String number) {
        PHONES.put(number, userId);
    }

    /** The error logs the app posted, oldest first. */
    public static List<JsonObject> logs() {
        return LOGS;
    }

    static void registerServed(StubServer s) {
        // the user marks the conversation read up to its last message
        s.on("/reim-im/session/signRead", r -> authed(r, userId -> {
            READ_MARKS.put(userId + "|" + body(r).get("toId").getAsString(), MSID.get());
            return null;
        }));
        // a conversation (a group's, a business system's) the user deletes leaves the list until a new message
        for (String path : new String[]{"/reim-im/session/deleteUser", "/reim-im/session/delete/sys"}) {
            s.on(path, r -> authed(r, userId -> {
                DELETED.put(userId + "|" + body(r).get("sid").getAsString(), MSID.get());
                return null;
            }));
        }
        // mutes (disturb 1) or unmutes a conversation; answers the conversation with its new disturb
        s.on("/reim-im/session/disturb/new", r -> authed(r, userId -> {
            JsonObject b = body(r);
            String key = userId + "|" + b.get("toId").getAsString();
            if (b.get("disturb").getAsInt() == 1) MUTED.add(key); else MUTED.remove(key);
            return b;
        }));
        s.on("/telneria-push/api/setImBadge", r -> authed(r, userId -> {
            BADGES.put(userId, body(r).get("count").getAsInt());
            return null;
        }));
        // the friendship (its request row) between the user and another ends
        s.on("/reim-im/friend/delete", r -> authed(r, userId -> {
            int id = body(r).get("id").getAsInt();
            if (!ImContactsEndpoints.REQUESTS.removeIf(q -> q.get("id").getAsInt() == id
                    && (q.get("uid").getAsString().equals(userId) || q.get("friendUid").getAsString().equals(userId)))) {
                throw new StubServer.Fail(404, "no such friend");
            }
            return null;
        }));
        // the user's emojis moved ahead of the rest, the highest sort first
        s.on("/im-control/emoji/move", r -> authed(r, userId -> {
            Map<String, Integer> sort = new java.util.HashMap<>();
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
                sort.put(e.getAsJsonObject().get("emojiId").getAsString(), e.getAsJsonObject().get("sort").getAsInt());
            }
            List<JsonObject> mine = ImChatEndpoints.EMOJIS.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
            List<JsonObject> moved = new ArrayList<>(mine);
            moved.sort(java.util.Comparator.comparingInt((JsonObject e) -> sort.getOrDefault(e.get("emojiId").getAsString(), -1)).reversed());
            mine.clear();
            mine.addAll(moved);
            return null;
        }));
        // each image's likes: {msid: {likeCount, likeBool (whether the user liked it)}}
        s.on("/reim-im/message/getLikes", r -> authed(r, userId -> {
            JsonObject out = new JsonObject();
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) {
                java.util.Set<String> who = LIKES.getOrDefault(id.getAsLong(), java.util.Set.of());
                JsonObject l = new JsonObject();
                l.addProperty("likeCount", who.size());
                l.addProperty("likeBool", who.contains(userId) ? 1 : 0);
                out.add(id.getAsString(), l);
            }
            return out;
        }));
        // of the msids, those of the user's C2C messages the receiver has read (the receiver's read mark is past them)
        s.on("/reim-im/message/getSingleReadByMsidList", r -> authed(r, userId -> {
            JsonArray read = new JsonArray();
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) {
                for (JsonObject m : messagesOf(userId)) {
                    if (m.get("msid").getAsLong() == id.getAsLong() && m.get("fid").getAsString().equals(userId) && m.get("scene").getAsInt() == 1
                            && READ_MARKS.getOrDefault(m.get("toId").getAsString() + "|" + userId, 0L) >= id.getAsLong()) {
                        read.add(id);
                    }
                }
            }
            return read;
        }));
        // each message of messageList to each target of msgTranspondList (scene 1 a user, 2 a group)
        s.on("/reim-im/message/batchSendMsg", r -> authed(r, userId -> {
            JsonObject b = body(r);
            for (JsonElement t : b.getAsJsonArray("msgTranspondList")) {
                JsonObject target = t.getAsJsonObject().deepCopy();
                JsonObject g = ImContactsEndpoints.group(target.get("toId").getAsString());
                if (target.get("toName").getAsString().isEmpty()) {
                    target.add("toName", g != null ? g.get("name") : USERS.get(target.get("toId").getAsString()).get("userName"));
                }
                for (JsonElement m : b.getAsJsonArray("messageList")) {
                    store(userId, target, m.getAsJsonObject().get("subType").getAsInt(), m.getAsJsonObject().get("body").getAsString(), null);
                }
            }
            return null;
        }));
        // the users of the phone numbers
        s.on("/platform-user-center/ztSysUserInfo/findByPhoneNumbers", r -> authed(r, userId -> {
            JsonArray users = new JsonArray();
            for (JsonElement n : JsonParser.parseString(r.body).getAsJsonArray()) {
                String id = PHONES.get(n.getAsString());
                if (id != null) {
                    JsonObject u = USERS.get(id).deepCopy();
                    u.add("phoneNumber", n);
                    users.add(u);
                }
            }
            return users;
        }));
        // an announcement, from the announcement message (type 1014) its group's owner posted
        s.on("/im-control/group/affiche/getById", r -> authed(r, userId -> {
            for (JsonObject m : messagesOf(userId)) {
                JsonObject a = m.get("subType").getAsInt() == 14 ? JsonParser.parseString(m.get("body").getAsString()).getAsJsonObject() : null;
                if (a != null && a.get("afficheId").getAsString().equals(r.query.get("id"))) {
                    JsonObject content = new JsonObject();
                    content.addProperty("quillContent", "<p>" + a.get("body").getAsString() + "</p>");
                    JsonObject res = new JsonObject();
                    res.add("id", a.get("afficheId"));
                    res.addProperty("content", content.toString());
                    res.add("userId", m.get("fid"));
                    res.add("userName", m.get("fname"));
                    res.add("groupId", m.get("toId"));
                    res.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.get("createTime").getAsLong())));
                    return res;
                }
            }
            throw new StubServer.Fail(404, "no such announcement");
        }));
        // the app's error logs (no token)
        s.on("/reim-im/notoken/web/logs", r -> {
            LOGS.add(body(r));
            return envelope(OK, "success", null);
        });
    }

    /** The user's messages updated after the time and sent over 7 days ago: month -> day -> messages. */
    static Map<String, Map<String, JsonArray>> older(String userId, long after) {
        Map<String, Map<String, JsonArray>> months = new TreeMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject m : messagesOf(userId)) {
            if (m.get("updateTime").getAsLong() > after && m.get("createTime").getAsLong() < System.currentTimeMillis() - WEEK) {
                String d = day.format(new Date(m.get("createTime").getAsLong()));
                months.computeIfAbsent(d.substring(0, 7), k -> new TreeMap<>()).computeIfAbsent(d, k -> new JsonArray()).add(m);
            }
        }
        return months;
    }

    /** A C2C text from one user to another, stored as sent the days before. */
    public static void sentBefore(String from, String to, String text, int days) {
        JsonObject target = new JsonObject();
        target.addProperty("toId", to);
        target.addProperty("toName", to);
        target.addProperty("scene", 1);
        store(from, target, 1, text, null);
        JsonObject m = MESSAGES.get(MESSAGES.size() - 1);
        long at = m.get("createTime").getAsLong() - days * 86_400_000L;
        m.addProperty("createTime", at);
        m.addProperty("updateTime", at);
    }

    /** The names the conversation list gives a last message of these kinds ("" + type + subType). */
    static final Map<String, String> KINDS = Map.ofEntries(Map.entry("91", "[红包]"), Map.entry("92", "[专属红包]"),
            Map.entry("102", "[图片]"), Map.entry("103", "[文件]"), Map.entry("104", "[聊天记录]"), Map.entry("105", "[视频]"),
            Map.entry("106", "[音乐]"), Map.entry("107", "[回复]"), Map.entry("108", "[语音]"), Map.entry("109", "[表情]"),
            Map.entry("1020", "[表情]"), Map.entry("1010", "[名片]"), Map.entry("1011", "[位置]"), Map.entry("1014", "[群公告]"),
            Map.entry("1015", "[群邀请]"), Map.entry("1016", "[点赞]"), Map.entry("1018", "[接龙]"), Map.entry("721", "[打赏]"),
            Map.entry("722", "[分享]"), Map.entry("723", "[视频会议]"), Map.entry("725", "[邮件]"));

    /**
     * A conversation's content: its last message described for the user, as the list shows it (a text's body, another
     * kind's name; a group member's message after the member's name).
     */
    static String describe(JsonObject m, String userId) {
        String kind = "" + m.get("type").getAsInt() + m.get("subType").getAsInt();
        boolean mine = m.get("fid").getAsString().equals(userId);
        String text = "1019".equals(kind) ? (mine ? "你发起一笔转账" : "你收到一笔转账") : KINDS.getOrDefault(kind, m.get("body").getAsString());
        return (m.get("scene").getAsInt() == 2 && !mine ? m.get("fname").getAsString() + ":" : "") + text;
    }

    /** One conversation per peer, newest message first, unread counted after the user's read mark. */
    static JsonArray sessions(String userId) {
        Map<String, JsonObject> byPeer = new LinkedHashMap<>();
        for (JsonObject m : messagesOf(userId)) {
            String fid = m.get("fid").getAsString();
            String peer = m.get("scene").getAsInt() == 2 || fid.equals(userId) ? m.get("toId").getAsString() : fid;
            long msid = m.get("msid").getAsLong();
            JsonObject c = byPeer.computeIfAbsent(peer, p -> {
                JsonObject n = new JsonObject();
                n.addProperty("toId", p);
                n.addProperty("scene", m.get("scene").getAsInt());
                if (m.has("sid")) n.add("sid", m.get("sid")); // scenes 3 and 4: the conversation id
                JsonObject u = USERS.get(p);
                n.addProperty("toName", u == null ? p : u.get("userName").getAsString());
                JsonObject g = m.get("scene").getAsInt() == 2 ? ImContactsEndpoints.group(p) : null;
                if (g != null) { // a group's conversation: the group's name, head and type, as its row shows them
                    n.add("title", g.get("name"));
                    n.add("head", g.get("headinfo"));
                    n.add("groupType", g.get("groupType"));
                }
                n.addProperty("unreadCount", 0);
                n.addProperty("deleted", 0);
                n.addProperty("top", 0);
                n.addProperty("disturb", MUTED.contains(userId + "|" + p) ? 1 : 0);
                n.addProperty("lastReadMsid", READ_MARKS.getOrDefault(userId + "|" + p, 0L));
                return n;
            });
            c.addProperty("lastMsid", msid);
            c.addProperty("msgTimeStr", m.get("createTime").getAsLong());
            c.addProperty("content", describe(m, userId));
            if (!fid.equals(userId) && msid > c.get("lastReadMsid").getAsLong()) {
                c.addProperty("unreadCount", c.get("unreadCount").getAsInt() + 1);
            }
        }
        byPeer.values().removeIf(c -> c.get("lastMsid").getAsLong() <= DELETED.getOrDefault(userId + "|" + c.get("toId").getAsString(), 0L));
        JsonArray list = new JsonArray();
        byPeer.values().forEach(list::add);
        return list;
    }

    static void onFrame(ImWsServer.Conn conn, String text) {
        JsonObject f = JsonParser.parseString(text).getAsJsonObject();
        int type = f.has("type") ? f.get("type").getAsInt() : 0;
        int subType = f.has("subType") && !f.get("subType").isJsonNull() ? f.get("subType").getAsInt() : 0;
        if (type == 1 && subType == 1) {
            String userId = f.has("token") ? userOfToken(f.get("token").getAsString()) : null;
            boolean ok = userId != null && userId.equals(f.get("fid").getAsString());
            if (ok) {
                conn.userId = userId;
                ImWsServer.Conn old = ONLINE.put(userId, conn);
                if (old != null && old != conn) {
                    JsonObject kick = reply(1, 2, OK, null);
                    kick.addProperty("exceptionMsg", "您的账号已在其他设备登入");
                    old.send(kick.toString());
                    old.close();
                }
            }
            conn.send(reply(1, 1, ok ? OK : 10401, f.get("mid").getAsString()).toString());
            return;
        }
        if (conn.userId == null) {
            return;
        }
        if (type == 5) {
            conn.send(reply(5, 0, OK, null).toString());
        } else if (type == 10) {
            long now = System.currentTimeMillis();
            f.addProperty("msid", MSID.incrementAndGet());
            f.addProperty("fid", conn.userId);
            f.addProperty("fname", USERS.get(conn.userId).get("userName").getAsString());
            f.addProperty("createTime", now);
            f.addProperty("updateTime", now);
            f.addProperty("xyMsgResult", OK);
            MESSAGES.add(f.deepCopy());
            READ_MARKS.put(conn.userId + "|" + f.get("toId").getAsString(), f.get("msid").getAsLong());
            f.addProperty("msgStatus", OK);
            conn.send(f.toString());
            relay(f);
        } else if (type == 4) {
            if (subType == 1) {
                JsonObject r = reply(4, 1, OK, f.get("mid").getAsString());
                r.add("toId", f.get("toId"));
                r.add("scene", f.get("scene"));
                r.add("groupMember", ImContactsEndpoints.groupMember(f.get("toId").getAsString()));
                conn.send(r.toString());
            } else if (subType == 2 || subType == 3) {
                READ_MARKS.put(conn.userId + "|" + f.get("toId").getAsString(), MSID.get());
            } else {
                if (subType == 20) {
                    like(conn.userId, f.get("msid").getAsLong());
                }
                f.addProperty("msgStatus", OK);
                f.addProperty("fid", conn.userId);
                relay(f);
            }
        }
    }

    /**
     * A chat message (type 10; a shared link or meeting card, subType 22/23, is a business message of type 7:
     * message types 722/723) from userId to the target {toId, toName, scene}, stored and pushed to the
     * target as the WebSocket would carry it (forwardId: the msids a merged record stands for, or null).
     */
    static JsonObject store(String userId, JsonObject target, int subType, String body, String forwardId) {
        return store(userId, target, subType == 22 || subType == 23 ? 7 : 10, subType, body, forwardId);
    }

    /** A message of the type (9: a red packet) from userId to the target, stored and pushed; the frame pushed. */
    static JsonObject store(String userId, JsonObject target, int type, int subType, String body, String forwardId) {
        long now = System.currentTimeMillis();
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("subType", subType);
        f.add("scene", target.get("scene"));
        f.add("toId", target.get("toId"));
        f.add("toName", target.get("toName"));
        if (target.has("sid")) {
            f.add("sid", target.get("sid")); // a business system's work conversation
        }
        f.addProperty("body", body);
        if (forwardId != null) {
            f.addProperty("forwardId", forwardId);
        }
        f.addProperty("mid", "srv-" + now + "-" + MSID.get());
        f.addProperty("msid", MSID.incrementAndGet());
        f.addProperty("fid", userId);
        f.addProperty("fname", USERS.get(userId).get("userName").getAsString());
        f.addProperty("createTime", now);
        f.addProperty("updateTime", now);
        f.addProperty("xyMsgResult", OK);
        MESSAGES.add(f);
        JsonObject push = f.deepCopy();
        push.addProperty("msgStatus", OK);
        relay(push);
        return push;
    }

    /** Pushes the frame to its receiver; a group's message (scene 2) to each member but its sender. */
    private static void relay(JsonObject frame) {
        String to = frame.get("toId").getAsString();
        JsonObject g = inGroup(frame) ? ImContactsEndpoints.group(to) : null;
        for (JsonElement u : g == null ? List.of(frame.get("toId")) : g.getAsJsonArray("members")) {
            ImWsServer.Conn peer = u.getAsString().equals(frame.get("fid").getAsString()) ? null : ONLINE.get(u.getAsString());
            if (peer != null) {
                peer.send(frame.toString());
            }
        }
    }

    private static boolean inGroup(JsonObject m) {
        return m.get("type").getAsInt() != 4 && m.has("scene") && m.get("scene").getAsInt() == 2;
    }

    private static JsonObject reply(int type, int subType, int status, String mid) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        if (subType != 0) {
            r.addProperty("subType", subType);
        }
        r.addProperty("msgStatus", status);
        if (mid != null) {
            r.addProperty("mid", mid);
        }
        return r;
    }

    private static boolean involves(JsonObject m, String userId) {
        JsonObject g = inGroup(m) ? ImContactsEndpoints.group(m.get("toId").getAsString()) : null;
        return userId.equals(m.get("fid").getAsString()) || userId.equals(m.get("toId").getAsString())
                || g != null && g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(userId));
    }

    private static JsonObject body(StubServer.Request r) {
        return r.body == null || r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
    }

    interface UserHandler {
        Object handle(String userId) throws Exception;
    }

    private static Object authed(StubServer.Request r, UserHandler h) throws Exception {
        String auth = r.headers.getOrDefault("authorization", "");
        String userId = auth.startsWith("Bearer ") ? userOfToken(auth.substring(7)) : null;
        if (userId == null) {
            return envelope(20002, "token invalid", null);
        }
        Object data = h.handle(userId);
        return envelope(OK, "success", data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data));
    }

    private static String envelope(int code, String message, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        if (data != null) {
            e.add("data", data);
        }
        return e.toString();
    }
}
