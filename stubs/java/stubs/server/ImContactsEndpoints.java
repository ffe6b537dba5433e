// Stand-in for the IM middle-stage endpoints the conversation, contact and group screens call beyond the
// IM library's (ImlibEndpoints): friend requests (add, the new-friend list, accept) and the friends they make,
// groups and their members, their QR codes and the applications to join them, user profiles and the colleague/friend/group searches; kept in memory, answers
// computed from them (every IM user is in the one company). Also lets another user send a chat message, a
// work-assistant card, a friend request or create a group, as that user's app or a business system would.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImContactsEndpoints {
    /** Friend requests: {id, uid (asker), friendUid, verifyInfo, relation (1 asked, 2 friends)}. */
    static final List<JsonObject> REQUESTS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger IDS = new AtomicInteger(100);
    /** The one company (the IM token's companyId) and its one department, which holds every IM user. */
    public static final String COMPANY = "星辰科技";
    /** Groups: {teamId, name, owner, members (user ids)}. */
    static final List<JsonObject> GROUPS = new CopyOnWriteArrayList<>();
    /** Applications to join a group: {id, groupId, groupName, applyUid, applyUname, applyReason, status (0 open, 1 agreed, 2/3 refused)}. */
    private static final List<JsonObject> APPLIES = new CopyOnWriteArrayList<>();
    /** userId + "|" + toId of the conversations the user has pinned. */
    private static final java.util.Set<String> TOPS = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Group QR codes handed out: code -> teamId. */
    private static final java.util.Map<String, String> QR = new java.util.concurrent.ConcurrentHashMap<>();

    private ImContactsEndpoints() {
    }

    /** A text message from one user to another, stored and pushed as the IM WebSocket carries it. */
    public static void chat(String fromUserId, String toUserId, String text) {
        JsonObject target = new JsonObject();
        target.addProperty("toId", toUserId);
        target.addProperty("toName", ImlibEndpoints.USERS.get(toUserId).get("userName").getAsString());
        target.addProperty("scene", 1);
        ImlibEndpoints.store(fromUserId, target, 1, text, null);
    }

    /** A new IM user with the name, as another app's sign-up makes one; its id. */
    public static String person(String name) {
        String id = "u-" + IDS.incrementAndGet();
        ImlibEndpoints.addUser(id, name);
        return id;
    }

    /** A work-assistant card from a business system (scene 3) to the user, as that system would push it. */
    public static void workCard(String systemId, String systemName, String toUserId, String title) {
        if (!ImlibEndpoints.USERS.containsKey(systemId)) ImlibEndpoints.addUser(systemId, systemName);
        JsonObject target = new JsonObject();
        target.addProperty("toId", toUserId);
        target.addProperty("scene", 3);
        target.addProperty("sid", systemId);
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        ImlibEndpoints.store(systemId, target, 1, body.toString(), null);
    }

    /** A group the owner creates with the members; its id. */
    public static String createGroup(String owner, String name, String... members) {
        JsonObject g = new JsonObject();
        g.addProperty("teamId", "g-" + IDS.incrementAndGet());
        g.addProperty("name", name);
        g.addProperty("owner", owner);
        JsonArray m = new JsonArray();
        m.add(owner);
        for (String u : members) m.add(u);
        g.add("members", m);
        GROUPS.add(g);
        return g.get("teamId").getAsString();
    }

    static JsonObject group(String teamId) {
        for (JsonObject g : GROUPS) {
            if (g.get("teamId").getAsString().equals(teamId)) return g;
        }
        return null;
    }

    /**
     * An application to join the group, as the applicant's app files it; the owner is told by the group
     * notice system conversation.
     */
    public static void applyToJoin(String userId, String teamId, String reason) {
        JsonObject g = group(teamId), a = new JsonObject();
        a.addProperty("id", IDS.incrementAndGet());
        a.addProperty("groupId", teamId);
        a.add("groupName", g.get("name"));
        a.addProperty("applyUid", userId);
        a.addProperty("applyUname", name(userId));
        a.addProperty("applyReason", reason);
        a.addProperty("status", 0);
        a.addProperty("createTime", System.currentTimeMillis());
        APPLIES.add(a);
        String notice = "system-id-20190000010";
        if (name(notice) == null) ImlibEndpoints.addUser(notice, "群通知");
        JsonObject target = new JsonObject();
        target.add("toId", g.get("owner"));
        target.addProperty("scene", 4);
        target.addProperty("sid", notice);
        ImlibEndpoints.store(notice, target, 1, name(userId) + "申请加入" + g.get("name").getAsString(), null);
    }

    /** The link a member's group QR card shows (its code joins the group), as the member's app asks for it. */
    public static String qrLink(String teamId) {
        String code = "qr-" + IDS.incrementAndGet();
        QR.put(code, teamId);
        return StubServer.BASE_URL + "groupVerify?code=" + code;
    }

    /** An announcement the group's members are all reminded of, as its owner's app posts it. */
    public static void remindAll(String teamId, int afficheId) {
        JsonObject n = new JsonObject();
        n.addProperty("signReadAfficheId", 0);
        n.addProperty("allRemindAfficheId", afficheId);
        ImChatEndpoints.NOTICES.put(teamId, n);
    }

    /** An announcement message (type 1014) the group's owner posts to the group's chat, as the owner's app sends it. */
    public static void announce(String teamId, int afficheId, String text) {
        JsonObject g = group(teamId), target = new JsonObject(), body = new JsonObject();
        target.addProperty("toId", teamId);
        target.add("toName", g.get("name"));
        target.addProperty("scene", 2);
        body.addProperty("afficheId", afficheId);
        body.addProperty("body", text);
        ImlibEndpoints.store(g.get("owner").getAsString(), target, 14, body.toString(), null);
    }

    /** A text message a member writes in the group's chat, as the member's app sends it. */
    public static void groupChat(String fromUserId, String teamId, String text) {
        JsonObject target = new JsonObject();
        target.addProperty("toId", teamId);
        target.add("toName", group(teamId).get("name"));
        target.addProperty("scene", 2);
        ImlibEndpoints.store(fromUserId, target, 1, text, null);
    }

    /** The group's details an opened group chat is answered with (null for no group). */
    static JsonObject groupMember(String teamId) {
        JsonObject g = group(teamId), i = new JsonObject();
        if (g == null) return null;
        i.add("teamId", g.get("teamId"));
        i.add("groupId", g.get("teamId"));
        i.add("name", g.get("name"));
        i.add("owner", g.get("owner"));
        i.addProperty("memberNum", g.getAsJsonArray("members").size());
        return i;
    }

    /** Whether the user has asked to join the group. */
    public static boolean applied(String userId, String teamId) {
        for (JsonObject a : APPLIES) {
            if (a.get("applyUid").getAsString().equals(userId) && a.get("groupId").getAsString().equals(teamId)) return true;
        }
        return false;
    }

    /** Whether the user is a member of the group. */
    public static boolean isMember(String userId, String teamId) {
        return member(group(teamId), userId);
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

    /** Whether one user has asked another to be friends with this verify message. */
    public static boolean requested(String from, String to, String verifyInfo) {
        for (JsonObject q : REQUESTS) {
            if (q.get("uid").getAsString().equals(from) && q.get("friendUid").getAsString().equals(to)
                    && q.get("verifyInfo").getAsString().equals(verifyInfo)) return true;
        }
        return false;
    }

    /** Whether the user has pinned the conversation with toId. */
    public static boolean isTop(String userId, String toId) {
        return TOPS.contains(userId + "|" + toId);
    }

    /** Whether the two users are friends. */
    public static boolean areFriends(String a, String b) {
        for (JsonObject q : REQUESTS) {
            String u = q.get("uid").getAsString(), f = q.get("friendUid").getAsString();
            if (q.get("relation").getAsInt() == 2 && (u.equals(a) && f.equals(b) || u.equals(b) && f.equals(a))) return true;
        }
        return false;
    }

    private static String name(String userId) {
        JsonObject u = ImlibEndpoints.USERS.get(userId);
        return u == null ? null : u.get("userName").getAsString();
    }

    /** The user's friends as FriendInfo rows whose name holds the text. */
    private static JsonArray friends(String userId, String text) {
        JsonArray rows = new JsonArray();
        for (JsonObject q : REQUESTS) {
            String u = q.get("uid").getAsString(), f = q.get("friendUid").getAsString();
            String other = u.equals(userId) ? f : f.equals(userId) ? u : null;
            if (other == null || q.get("relation").getAsInt() != 2 || !name(other).contains(text)) continue;
            JsonObject r = new JsonObject();
            r.add("id", q.get("id"));
            r.addProperty("uid", userId);
            r.addProperty("friendUid", other);
            r.addProperty("friendName", name(other));
            r.addProperty("contactId", other); // as the share picker reads a friend
            r.addProperty("name", name(other));
            r.addProperty("relation", 2);
            rows.add(r);
        }
        return rows;
    }

    private static JsonObject user(String userId) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("userName", name(userId));
        u.addProperty("avatar", "");
        return u;
    }

    private static boolean member(JsonObject g, String userId) {
        return g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(userId));
    }

    static void register(StubServer s) {
        // pins (top 1) or unpins a conversation; answers the conversation with its new top
        s.on("/reim-im/session/topSession/new", r -> authed(r, (userId, b) -> {
            String key = userId + "|" + b.get("toId").getAsString();
            if (b.get("top").getAsInt() == 1) TOPS.add(key); else TOPS.remove(key);
            return b;
        }));
        // all the user's friends, or a page of footSize from page footNum (1-based) when one is asked for
        s.on("/reim-im/friend/getMyFriend", r -> authed(r, (userId, b) -> {
            JsonArray all = friends(userId, ""), rows = new JsonArray();
            if (!b.has("footNum")) return all;
            int page = b.get("footNum").getAsInt(), size = b.get("footSize").getAsInt();
            for (int i = (page - 1) * size; i < all.size() && rows.size() < size; i++) rows.add(all.get(i));
            return rows;
        }));
        s.on("/reim-im/friend/search", r -> authed(r, (userId, b) -> friends(userId, b.get("friendName").getAsString())));
        // the relation between the user and another: the request row, or no data for strangers
        s.on("/reim-im/friend/isFriend", r -> authed(r, (userId, b) -> {
            String other = b.get("friendUid").getAsString();
            for (JsonObject q : REQUESTS) {
                String u = q.get("uid").getAsString(), f = q.get("friendUid").getAsString();
                if (u.equals(userId) && f.equals(other) || u.equals(other) && f.equals(userId)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", q.get("id").getAsString());
                    c.add("relation", q.get("relation"));
                    return c;
                }
            }
            return JsonNull.INSTANCE;
        }));
        s.on("/platform-user-center/ztSysUserInfo/getStaffCompInfoV2", r -> authed(r, (userId, b) -> {
            String id = r.query.get("userId");
            if (name(id) == null) return "no such user";
            JsonObject u = user(id);
            ImlibEndpoints.PHONES.forEach((number, owner) -> {
                if (owner.equals(id)) u.addProperty("phoneNumber", number);
            });
            return u;
        }));
        s.on("/platform-user-center/ztSysUserInfo/getNewUsernamesByIdsTwo", r -> authed(r, (userId, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) {
                if (name(id.getAsString()) != null) rows.add(user(id.getAsString()));
            }
            return rows;
        }));
        // whether every user named is in the company (the one company of the stand-in)
        s.on("/platform-user-center/ztSysUserInfo/isExistsByRootCompanyId", r -> authed(r, (userId, b) -> {
            for (JsonElement id : b.getAsJsonArray("userIds")) {
                if (name(id.getAsString()) == null) return new com.google.gson.JsonPrimitive(false);
            }
            return new com.google.gson.JsonPrimitive(true);
        }));
        // colleagues whose name holds the keyword
        s.on("/platform-user-center/es/staffSearch/imSearch_v5", r -> authed(r, (userId, b) -> {
            JsonArray rows = new JsonArray();
            for (String id : ImlibEndpoints.USERS.keySet()) {
                if (!id.startsWith("system-") && name(id).contains(r.query.get("keyword"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("contactId", id);
                    c.addProperty("name", name(id));
                    rows.add(c);
                }
            }
            JsonObject res = new JsonObject();
            res.add("data", rows);
            return res;
        }));
        // applications to the user's groups (type 1: those answered) or the user's own (type 2), newest first
        s.on("/reim-im/group/getGroupNotice", r -> authed(r, (userId, b) -> {
            int type = b.has("type") && !b.get("type").isJsonNull() ? b.get("type").getAsInt() : 0;
            JsonArray rows = new JsonArray();
            for (int i = APPLIES.size() - 1; i >= 0 && rows.size() < b.get("footSize").getAsInt(); i--) {
                JsonObject a = APPLIES.get(i);
                boolean mine = a.get("applyUid").getAsString().equals(userId);
                boolean owned = group(a.get("groupId").getAsString()).get("owner").getAsString().equals(userId);
                if (type == 2 ? mine : owned && (type == 0 || a.get("status").getAsInt() != 0)) rows.add(a);
            }
            return rows;
        }));
        // the owner agrees (1) or refuses (2, 3 for ever) an application; agreeing makes the applicant a member
        s.on("/reim-im/group/agreeOrRefuse", r -> authed(r, (userId, b) -> {
            for (JsonObject a : APPLIES) {
                JsonObject g = group(a.get("groupId").getAsString());
                if (a.get("id").getAsInt() != b.get("id").getAsInt()) continue;
                if (!g.get("owner").getAsString().equals(userId)) return "not the group owner";
                a.add("status", b.get("status"));
                if (b.get("status").getAsInt() == 1 && !member(g, a.get("applyUid").getAsString())) {
                    g.getAsJsonArray("members").add(a.get("applyUid"));
                }
                return null;
            }
            return "no such application";
        }));
        s.on("/user/ztSysUserInfo/getCompEssentials", r -> authed(r, (userId, b) -> {
            JsonArray rows = new JsonArray();
            if (COMPANY.contains(r.query.get("compName"))) {
                JsonObject c = new JsonObject();
                c.addProperty("compId", "c-1");
                c.addProperty("compName", COMPANY);
                rows.add(c);
            }
            return rows;
        }));
        // the departments under parentId: the company's one department at its top
        s.on("/user/ztSysDepartmentInfo/getBy/v2", r -> authed(r, (userId, b) -> {
            JsonArray rows = new JsonArray();
            if (r.query.get("parentId") == null) {
                JsonObject d = new JsonObject();
                d.addProperty("id", "d-1");
                d.addProperty("departName", "全员");
                rows.add(d);
            }
            return rows;
        }));
        // the members of a department (none at the company's top)
        s.on("/user/ztSysStaffInfo/pageNotInclude/v1_1", r -> authed(r, (userId, b) -> {
            JsonArray rows = new JsonArray();
            for (String id : ImlibEndpoints.USERS.keySet()) {
                if ("d-1".equals(r.query.get("departmentId")) && !id.startsWith("system-")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("contactId", id);
                    c.addProperty("name", name(id));
                    rows.add(c);
                }
            }
            JsonObject res = new JsonObject();
            res.add("data", rows);
            return res;
        }));
        s.on("/reim-im/group/latestGroup", r -> authed(r, (userId, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject g : GROUPS) {
                String staff = r.query.get("staffId");
                if (!member(g, staff == null || staff.isEmpty() ? userId : staff)) continue;
                JsonObject i = g.deepCopy();
                i.remove("members");
                i.addProperty("memberNum", g.getAsJsonArray("members").size());
                rows.add(i);
            }
            return rows;
        }));
        // the user's groups whose name holds the keyword (sent as userName)
        s.on("/reim-im/group/search/session", r -> authed(r, (userId, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject g : GROUPS) {
                if (member(g, userId) && g.get("name").getAsString().contains(b.get("userName").getAsString())) {
                    JsonObject i = new JsonObject();
                    i.add("sid", g.get("teamId"));
                    i.add("title", g.get("name"));
                    rows.add(i);
                }
            }
            return rows;
        }));
        // a member's QR link to the group
        s.on("/reim-im/member/qrcode", r -> authed(r, (userId, b) -> {
            String teamId = b.get("groupId").getAsString();
            return member(group(teamId), userId) ? new com.google.gson.JsonPrimitive(qrLink(teamId)) : "not a member";
        }));
        // the group a scanned code leads to (every group asks its owner to agree: joinMode 2)
        s.on("/reim-im/member/scanQrcode", r -> authed(r, (userId, b) -> {
            JsonObject g = group(QR.getOrDefault(b.get("code").getAsString(), ""));
            if (g == null) return "二维码已失效";
            JsonObject i = new JsonObject();
            i.add("teamId", g.get("teamId"));
            i.add("name", g.get("name"));
            i.add("owner", g.get("owner"));
            i.addProperty("memberNum", g.getAsJsonArray("members").size());
            i.addProperty("joinMode", 2);
            i.addProperty("groupType", 1);
            return member(g, userId) ? new Object[]{"您已加入该群", i} : i;
        }));
        s.on("/reim-im/member/qrcode/applyGroup", r -> authed(r, (userId, b) -> {
            applyToJoin(userId, b.get("groupId").getAsString(), b.has("reason") && !b.get("reason").isJsonNull() ? b.get("reason").getAsString() : "");
            return null;
        }));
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

    /** The user of the request's bearer token, or null. */
    static String userOf(StubServer.Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        synchronized (TrtcEndpoints.class) {
            return auth.startsWith("Bearer ") ? TrtcEndpoints.TOKENS.get(auth.substring(7)) : null;
        }
    }

    static Object authed(StubServer.Request r, Handler h) throws Exception {
        String userId = userOf(r);
        JsonObject e = new JsonObject();
        if (userId == null) {
            e.addProperty("code", 20002);
            e.addProperty("message", "token invalid");
            return e.toString();
        }
        Object data = h.handle(userId, r.body == null || r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject());
        boolean failed = data instanceof String;
        e.addProperty("code", failed ? 30001 : ImlibEndpoints.OK);
        e.addProperty("message", failed ? (String) data : data instanceof Object[] ? (String) ((Object[]) data)[0] : "success");
        if (data instanceof Object[]) data = ((Object[]) data)[1]; // a message and the data
        if (data instanceof JsonElement) e.add("data", (JsonElement) data);
        return e.toString();
    }
}
