// Stand-in: the meeting backend (REST under /im-call/call/, the ticket exchange and the user) and
// its WebSocket (TrtcSocket). Meetings, members, invitations, calls and recordings are kept in
// memory; every answer is computed from them. Codes: 10200 ok, 20003 joined on another device,
// 20004 already in another meeting (data: that meeting), 20006 no such meeting / wrong password,
// 20009 meeting over (data: the meeting as in the list).
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps users, tickets, tokens and meetings in static maps and answers each registered REST path
 * from them. Every handler runs under the lock on this class, which TrtcSocket also takes before
 * it reads or changes the same meetings. A ticket from issueTicket is exchanged exactly once for a
 * token, and getUserInfo and the socket handshake find the user by that token. Meetings made by
 * create are found by number through byNo and by id through MEETINGS, and list, meeting and member
 * turn them into the maps the answers carry.
 */
public final class TrtcEndpoints {
    static final int OK = 10200;
    static final Map<String, Map<String, Object>> USERS = new LinkedHashMap<>();
    static final Map<String, String> TICKETS = new LinkedHashMap<>();
    static final Map<String, String> TOKENS = new LinkedHashMap<>();
    static final Map<Integer, Meeting> MEETINGS = new LinkedHashMap<>();
    private static int sNextId = 1000;

    /** A member of a meeting (status 1 in it, 0 left / not yet in). */
    static final class Member {
        String userId, nickName, headUrl, companyId, deviceNo;
        int host, initiator, voice, camera, voiceAuthority = 1, cameraAuthority = 1, status, client = 1;
        long joinTime;
    }

    static final class Meeting {
        int meetingId, type, state = 1, joinVoice = 1, lock, forbid, videoRecord, replayAuthority;
        String meetingNo, subject, password, initiatorId, initiatorName, initiatorHeadUrl;
        long startTime, endTime, recordStart;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    private TrtcEndpoints() {
    }

    /** A ticket the host app would hand the meeting SDK for this user (the user is kept). */
    public static synchronized String issueTicket(String userId, String userName, String companyId) {
        Map<String, Object> user = USERS.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        user.put("userId", userId);
        user.put("userName", userName);
        user.put("avatar", "");
        user.put("companyId", companyId);
        user.put("companys", companyId);
        String ticket = UUID.randomUUID().toString();
        TICKETS.put(ticket, userId);
        return ticket;
    }

    /** No meetings or calls (users, tickets and tokens stay), as before a test. */
    public static synchronized void reset() {
        MEETINGS.clear();
    }

    static void register(StubServer s) {
        s.on("/oauth2-zt/component/api_create_ticket_token", r -> sync(() -> {
            Map<?, ?> body = r.json(Map.class);
            String userId = body == null ? null : TICKETS.remove(String.valueOf(body.get("ticket")));
            if (userId == null) {
                return answer(40001, "ticket无效", null);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(token, userId);
            Map<String, Object> user = USERS.get(userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", token);
            data.put("companyId", user.get("companyId"));
            data.put("userInfo", user);
            return answer(OK, "成功", data);
        }));
        s.on("/user/ztSysUserInfo/getUserInfo", r -> sync(() -> {
            String userId = userOf(r);
            return userId == null ? answer(401, "未登录", null) : answer(OK, "成功", USERS.get(userId));
        }));
        String c = "/im-call/call/";
        s.on(c + "meeting/create", r -> sync(() -> create(r, 1)));
        s.on(c + "meeting/meetingCall", r -> sync(() -> create(r, 0)));
        s.on(c + "meeting/joinMeeting", r -> sync(() -> join(r, true)));
        s.on(c + "meeting/joinMeetingWithUrl", r -> sync(() -> join(r, false)));
        s.on(c + "meeting/meetingReply", r -> sync(() -> reply(r)));
        s.on(c + "meeting/switchDeviceJoinMeeting", r -> sync(() -> switchDevice(r)));
        s.on(c + "meeting/existPassword", r -> sync(() -> {
            Meeting m = byNo(r.query.get("meetingNo"));
            return m == null ? answer(20006, "会议不存在", null) : answer(OK, "成功", isEmpty(m.password) ? 0 : 1);
        }));
        s.on(c + "meeting/listMeeting", r -> sync(() -> listMeeting(r.query.get("userId"), r.query.get("state"))));
        s.on(c + "meeting/getMeetingById", r -> sync(() -> {
            Meeting m = MEETINGS.get(Integer.parseInt(r.query.get("meetingId")));
            if (m == null) {
                return answer(20006, "会议不存在", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("state", m.state);
            data.put("videoRecord", m.videoRecord);
            return answer(OK, "成功", data);
        }));
        s.on(c + "meeting/meetingConfirm", r -> sync(() -> {
            Meeting m = MEETINGS.get(Integer.parseInt(r.query.get("meetingId")));
            boolean ok = m != null && m.state == 1 && m.members.containsKey(r.query.get("userId"));
            return answer(ok ? OK : 20009, ok ? "成功" : "通话已结束", null);
        }));
        s.on(c + "meeting/changeMeetingSettings", r -> sync(() -> {
            Map<?, ?> b = r.json(Map.class);
            Meeting m = MEETINGS.get(num(b.get("meetingId")));
            if (m == null) {
                return answer(20006, "会议不存在", null);
            }
            if (num(b.get("target")) == 4) {
                m.joinVoice = num(b.get("state"));
            }
            return answer(OK, "成功", new LinkedHashMap<>());
        }));
        s.on(c + "participator/listByMeetingIdAndStatus", r -> sync(() -> {
            Meeting m = MEETINGS.get(Integer.parseInt(r.query.get("meetingId")));
            int state = Integer.parseInt(r.query.get("state"));
            List<Object> list = new ArrayList<>();
            if (m != null) {
                for (Member p : m.members.values()) {
                    if (p.status == state) {
                        list.add(member(m, p));
                    }
                }
            }
            return answer(OK, "成功", list);
        }));
        s.on(c + "participator/listParticipatorByMeetingId", r -> sync(() ->
                answer(OK, "成功", participated(MEETINGS.get(Integer.parseInt(r.query.get("meetingId")))))));
        s.on(c + "participator/inviteParticipator", r -> sync(() -> {
            Map<?, ?> b = r.json(Map.class);
            Meeting m = MEETINGS.get(num(b.get("meetingId")));
            if (m == null || m.state != 1) {
                return answer(20009, "会议已结束", null);
            }
            for (Object o : (List<?>) b.get("data")) {
                Map<?, ?> u = (Map<?, ?>) o;
                m.members.computeIfAbsent(String.valueOf(u.get("userId")), id -> newMember(id,
                        (String) u.get("nickName"), (String) u.get("headUrl"), null));
            }
            return answer(OK, "成功", null);
        }));
        s.on(c + "videoReplay/setAuthorization", r -> sync(() -> {
            Map<?, ?> b = r.json(Map.class);
            Meeting m = MEETINGS.get(num(b.get("meetingId")));
            if (m == null || !m.initiatorId.equals(b.get("userId"))) {
                return answer(20006, "无权操作", null);
            }
            m.replayAuthority = num(b.get("state"));
            return answer(OK, "成功", participated(m));
        }));
        s.on(c + "videoReplay/getByRoomNo", r -> sync(() -> {
            Meeting m = byNo((String) r.json(Map.class).get("meetingNo"));
            return answer(OK, "成功", m == null ? new ArrayList<>() : m.records);
        }));
        s.on(c + "videoReplay/deleteByMeetingNo", r -> sync(() -> {
            Map<?, ?> b = r.json(Map.class);
            Meeting m = byNo((String) b.get("meetingNo"));
            if (m == null || !m.initiatorId.equals(b.get("userId"))) {
                return answer(20006, "只有发起人可以删除回放", null);
            }
            m.records.clear();
            return answer(OK, "成功", new LinkedHashMap<>());
        }));
        TrtcSocket.start();
    }

    private interface Body {
        Object get() throws Exception;
    }

    private static Object sync(Body body) throws Exception {
        synchronized (TrtcEndpoints.class) {
            return body.get();
        }
    }

    static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        return out;
    }

    static String userOf(StubServer.Request r) {
        String auth = r.headers.get("authorization");
        return auth == null ? null : TOKENS.get(auth.replace("Bearer ", ""));
    }

    static int num(Object o) {
        return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static Meeting byNo(String meetingNo) {
        if (meetingNo == null) {
            return null;
        }
        String no = meetingNo.replace(" ", "");
        for (Meeting m : MEETINGS.values()) {
            if (m.meetingNo.equals(no)) {
                return m;
            }
        }
        return null;
    }

    /** The live meeting the user is in (status 1), other than the given one. */
    static Meeting current(String userId, Meeting except) {
        for (Meeting m : MEETINGS.values()) {
            Member p = m.members.get(userId);
            if (m != except && m.state == 1 && p != null && p.status == 1) {
                return m;
            }
        }
        return null;
    }

    static Member newMember(String userId, String nickName, String headUrl, String companyId) {
        Member p = new Member();
        p.userId = userId;
        p.nickName = nickName;
        p.headUrl = headUrl;
        p.companyId = companyId;
        return p;
    }

    /** type 1 meeting (from create), or a call of the request's type 2 audio / 3 video. */
    private static Object create(StubServer.Request r, int meetingType) {
        Map<?, ?> b = r.json(Map.class);
        String userId = String.valueOf(b.get("initiatorId"));
        Meeting busy = current(userId, null);
        if (busy != null) {
            return answer(20004, "你有一场正在进行的会议", meeting(busy, busy.members.get(userId)));
        }
        Meeting m = new Meeting();
        m.meetingId = sNextId++;
        m.meetingNo = String.valueOf(100000000 + m.meetingId * 7919);
        m.type = meetingType == 1 ? 1 : num(b.get("type"));
        m.subject = (String) b.get("subject");
        m.password = (String) b.get("password");
        m.joinVoice = b.containsKey("joinVoice") && meetingType == 1 ? num(b.get("joinVoice")) : 1;
        m.initiatorId = userId;
        m.initiatorName = (String) b.get("nickName");
        m.initiatorHeadUrl = (String) b.get("headUrl");
        m.startTime = System.currentTimeMillis();
        Member host = newMember(userId, m.initiatorName, m.initiatorHeadUrl, (String) b.get("companyId"));
        host.host = 1;
        host.initiator = 1;
        enter(m, host, num(b.get("camera")), num(b.get("voice")), r);
        m.members.put(userId, host);
        Object accepters = b.get("accepters");
        if (accepters instanceof List) {
            for (Object o : (List<?>) accepters) {
                Map<?, ?> a = (Map<?, ?>) o;
                m.members.putIfAbsent(String.valueOf(a.get("userId")), newMember(String.valueOf(a.get("userId")),
                        (String) a.get("nickName"), (String) a.get("headUrl"), null));
            }
        }
        MEETINGS.put(m.meetingId, m);
        return answer(OK, "成功", meeting(m, host));
    }

    private static void enter(Meeting m, Member p, int camera, int voice, StubServer.Request r) {
        p.status = 1;
        p.camera = camera;
        p.voice = m.joinVoice == 0 && p.host == 0 ? 0 : voice;
        p.joinTime = System.currentTimeMillis();
        p.deviceNo = r.headers.get("deviceno");
    }

    private static Object join(StubServer.Request r, boolean byNumber) {
        Map<?, ?> b = r.json(Map.class);
        String userId = String.valueOf(b.get("userId"));
        String no = String.valueOf(b.get("meetingNo"));
        if (!byNumber) { // a link, or data holding one: the number after meetingNo=
            Matcher matcher = Pattern.compile("meetingNo=([0-9 ]+)").matcher(no);
            no = matcher.find() ? matcher.group(1) : no;
        }
        Meeting m = byNo(no);
        if (m == null) {
            return answer(20006, "会议不存在", null);
        }
        if (m.state != 1) {
            return answer(20009, "会议已结束", list(m, userId));
        }
        if (byNumber && !isEmpty(m.password) && !m.password.equals(b.get("password"))) {
            return answer(20006, "会议密码错误", null);
        }
        Meeting busy = current(userId, m);
        if (busy != null) {
            return answer(20004, "你有一场正在进行的会议", meeting(busy, busy.members.get(userId)));
        }
        Member p = m.members.get(userId);
        if (p != null && p.status == 1 && p.deviceNo != null && !p.deviceNo.equals(r.headers.get("deviceno"))) {
            return answer(20003, "您已经在另外一台设备上入会", meeting(m, p));
        }
        if (m.lock == 1 && (p == null || p.status != 1)) {
            return answer(20006, "会议已锁定", null);
        }
        if (p == null) {
            p = newMember(userId, (String) b.get("nickName"), (String) b.get("headUrl"), (String) b.get("companyId"));
            m.members.put(userId, p);
        }
        enter(m, p, num(b.get("camera")), num(b.get("voice")), r);
        return answer(OK, "成功", meeting(m, p));
    }

    /** The called user answers: only a user the call was made to, while it still rings. */
    private static Object reply(StubServer.Request r) {
        Map<?, ?> b = r.json(Map.class);
        Meeting m = MEETINGS.get(num(b.get("meetingId")));
        String userId = String.valueOf(b.get("userId"));
        if (m == null || m.state != 1 || !m.members.containsKey(userId)) {
            return answer(20009, "通话已结束", null);
        }
        Meeting busy = current(userId, m);
        if (busy != null) {
            return answer(20004, "你有一场正在进行的会议", meeting(busy, busy.members.get(userId)));
        }
        Member p = m.members.get(userId);
        enter(m, p, num(b.get("camera")), num(b.get("voice")), r);
        return answer(OK, "成功", meeting(m, p));
    }

    private static Object switchDevice(StubServer.Request r) {
        Map<?, ?> b = r.json(Map.class);
        Meeting m = MEETINGS.get(num(b.get("meetingId")));
        Map<?, ?> vo = (Map<?, ?>) b.get("participatorVO");
        Member p = m == null || vo == null ? null : m.members.get(String.valueOf(vo.get("userId")));
        if (p == null || m.state != 1) {
            return answer(20009, "会议已结束", null);
        }
        p.deviceNo = r.headers.get("deviceno");
        return answer(OK, "成功", meeting(m, p));
    }

    private static Object listMeeting(String userId, String state) {
        List<Object> list = new ArrayList<>();
        boolean live = "1".equals(state);
        for (Meeting m : MEETINGS.values()) {
            Member p = m.members.get(userId);
            if (m.type == 1 && p != null && (m.state == 1) == live && (live || p.joinTime > 0)) {
                list.add(0, list(m, userId));
            }
        }
        return answer(OK, "成功", list);
    }

    private static List<Object> participated(Meeting m) {
        List<Object> list = new ArrayList<>();
        if (m != null) {
            for (Member p : m.members.values()) {
                Map<String, Object> o = member(m, p);
                o.put("participated", p.joinTime > 0 ? "1" : "0");
                list.add(o);
            }
        }
        return list;
    }

    /** A meeting as the list shows it: state 2 live, 3 over. */
    static Map<String, Object> list(Meeting m, String userId) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("meetingId", m.meetingId);
        o.put("meetingNo", m.meetingNo);
        o.put("subject", m.subject);
        o.put("initiatorId", m.initiatorId);
        o.put("initiatorName", m.initiatorName);
        o.put("nickName", m.initiatorName);
        o.put("headUrl", m.initiatorHeadUrl);
        o.put("password", m.password);
        o.put("state", m.state == 1 ? 2 : 3);
        o.put("startTime", m.startTime);
        o.put("endTime", m.endTime);
        o.put("duration", m.state == 1 ? 0 : (m.endTime - m.startTime) / 1000);
        long joined = m.members.values().stream().filter(p -> p.joinTime > 0).count();
        o.put("actualNumber", joined);
        o.put("initiator", m.initiatorId.equals(userId) ? 1 : 0);
        o.put("replayAuthority", m.replayAuthority);
        o.put("mode", m.records.isEmpty() ? 0 : 2); // 0 no recording, 1 replay in the making
        return o;
    }

    /** A meeting as create / join answer it, with the asking member as participatorVO. */
    static Map<String, Object> meeting(Meeting m, Member p) {
        Map<String, Object> o = list(m, p.userId);
        o.put("state", m.state);
        o.put("type", m.type);
        o.put("initiatorHeadUrl", m.initiatorHeadUrl);
        o.put("inviteUrl", StubServer.BASE_URL + "im-call/meeting");
        o.put("lock", m.lock);
        o.put("forbid", m.forbid);
        o.put("videoRecord", m.videoRecord);
        o.put("joinVoice", m.joinVoice);
        o.put("voice", p.voice);
        o.put("camera", p.camera);
        o.put("number", m.members.values().stream().filter(x -> x.status == 1).count());
        o.put("participatorVO", member(m, p));
        return o;
    }

    static Map<String, Object> member(Meeting m, Member p) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("userId", p.userId);
        o.put("userSign", "sig-" + m.meetingNo + "-" + p.userId);
        o.put("meetingId", m.meetingId);
        o.put("nickName", p.nickName);
        o.put("meetingName", m.subject);
        o.put("headUrl", p.headUrl);
        o.put("companyId", p.companyId);
        o.put("initiator", p.initiator);
        o.put("host", p.host);
        o.put("normal", p.host == 1 ? 0 : 1);
        o.put("voice", p.voice);
        o.put("voiceAuthority", p.voiceAuthority);
        o.put("camera", p.camera);
        o.put("cameraAuthority", p.cameraAuthority);
        o.put("status", p.status);
        o.put("client", p.client);
        o.put("joinTime", p.joinTime);
        return o;
    }
}
