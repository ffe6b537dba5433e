package com.telneria.xsz;

import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norravia.trtc.R;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.CreateMeetActivity;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.mvp.RTCCallActivity;
import com.norravia.trtc.mvp.RTCPreCallActivity;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYConversation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.server.ImlibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;
import stubs.server.TrtcEndpoints;

/**
 * The messaging core and calls as the program joins them: the login chain's IM ticket logs the core in,
 * a chat's call rings the other user, a call signal on the IM link rings this one (XYRtcManager.wakeUpCall).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class ImRtcJobsTest {
    static final String ME = "U1001"; // StartEndpoints' 张三
    final OkHttpClient http = new OkHttpClient();
    final BlockingQueue<JsonObject> bobFrames = new LinkedBlockingQueue<>();
    Activity main;
    String bobToken;
    WebSocket bob;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        TrtcEndpoints.reset();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        main = GooutQuotaJobsTest.loggedIn(app);
        waitFor("IM online", () -> ImlibEndpoints.isOnline(ME));
        String ticket = "{\"ticket\":\"" + ImlibEndpoints.issueTicket("u-bob") + "\"}";
        bobToken = json(post("oauth2-zt/component/api_create_ticket_token", ticket, null)).getAsJsonObject("data").get("access_token").getAsString();
        bob = http.newWebSocket(new Request.Builder().url("ws://127.0.0.1:18082/reim-im/ws").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                bobFrames.add(json(text));
            }
        });
        bob.send("{\"type\":1,\"subType\":1,\"fid\":\"u-bob\",\"token\":\"" + bobToken + "\",\"mid\":\"bob-login\"}");
        assertEquals(10200, bobFrames.poll(10, TimeUnit.SECONDS).get("msgStatus").getAsInt());
    }

    @After
    public void tearDown() {
        bob.close(1000, "bye");
        XYInitializeProcessManager.getInstance().release();
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A GET (no body) or JSON POST to the stand-in server. */
    String post(String path, String body, String token) throws Exception {
        Request.Builder r = new Request.Builder().url(StubServer.BASE_URL + path);
        if (body != null) {
            r.post(RequestBody.create(MediaType.get("application/json"), body));
        }
        if (token != null) {
            r.header("Authorization", "Bearer " + token);
        }
        return http.newCall(r.build()).execute().body().string();
    }

    /** im-ticket-login, im-init-process, im-connection, im-receive: a message from Bob is stored and counted. */
    @Test
    public void theLoginChainsTicketLogsTheCoreInAndMessagesArrive() {
        bob.send("{\"type\":10,\"subType\":1,\"scene\":1,\"toId\":\"" + ME + "\",\"toName\":\"张三\",\"body\":\"hi\",\"mid\":\"bob-1\"}");
        waitFor("stored", () -> {
            XYConversation c = XinYouDatabase.getInstance().xyConversationDao().obtainConversation("u-bob");
            return c != null && "hi".equals(c.getContent()) && Integer.valueOf(1).equals(c.getUnreadCount());
        });
    }

    /** rtc-call-out: the chat's voice call starts the call screen and its signal reaches Bob on the IM link. */
    @Test
    public void aChatCallRingsTheOtherUser() throws Exception {
        ChatActivity.go2Activity(main, XYConversation.createC2CConversation(1, "u-bob", null, "Bob", "", System.currentTimeMillis(), 0));
        follow(ChatActivity.class).openVoiceCall(); // the chat panel's voice call
        RTCCallActivity call = follow(RTCCallActivity.class);
        JsonObject signal;
        do { // the chat's own signals (read marks) come first
            signal = bobFrames.poll(10, TimeUnit.SECONDS);
        } while (signal.get("type").getAsInt() != 4 || signal.get("subType").getAsInt() != 14);
        JsonObject body = json(signal.get("body").getAsString());
        assertEquals(ME, body.get("callingUserId").getAsString());
        assertEquals(((CreateMeetResponse) call.getIntent().getSerializableExtra("obj")).getMeetingId(), body.get("meetingId").getAsInt());
    }

    /** rtc-call-in: Bob's call signal wakes the call up here; answering joins his call. */
    @Test
    public void aCallSignalRingsHereAndIsAnswered() throws Exception {
        String call = post("im-call/call/meeting/meetingCall", "{\"type\":2,\"initiatorId\":\"u-bob\",\"nickName\":\"Bob\","
                + "\"accepters\":[{\"userId\":\"" + ME + "\",\"nickName\":\"张三\"}]}", bobToken);
        int id = json(call).getAsJsonObject("data").get("meetingId").getAsInt();
        JsonObject signal = json("{\"type\":4,\"subType\":14,\"scene\":1,\"toId\":\"" + ME + "\",\"mid\":\"bob-call\"}");
        signal.addProperty("body", "{\"callType\":2,\"meetingId\":\"" + id + "\",\"callingUserId\":\"u-bob\",\"callingUserName\":\"Bob\"}");
        bob.send(signal.toString());
        RTCPreCallActivity ring = follow(RTCPreCallActivity.class);
        assertEquals("Bob", ((TextView) ring.findViewById(R.id.tv_rtc_call_who)).getText().toString());
        ring.findViewById(R.id.ll_rtc_call_audio).performClick();
        JoinMeetResponse joined = (JoinMeetResponse) follow(RTCCallActivity.class).getIntent().getSerializableExtra("obj");
        assertEquals(id, joined.getMeetingId());
        assertEquals(ME, joined.getParticipatorVO().getUserId());
    }

    /** rtc-create from a group chat: the chat's video meeting opens the create screen; the members chosen are invited. */
    @Test
    public void aGroupChatsMeetingInvitesTheChosenMembers() throws Exception {
        Contact member = new Contact();
        member.setContactId("u-bob");
        member.setName("Bob");
        XYRtcManager.getInstance().openVideoMeeting(main, "g-1", Collections.singletonList(member));
        follow(CreateMeetActivity.class).findViewById(R.id.btn_go).performClick();
        CreateMeetResponse meeting = (CreateMeetResponse) follow(RTCActivity.class).getIntent().getSerializableExtra("obj");
        String invited = post("im-call/call/participator/listByMeetingIdAndStatus?state=0&meetingId=" + meeting.getMeetingId(), null, bobToken);
        assertEquals("u-bob", json(invited).getAsJsonArray("data").get(0).getAsJsonObject().get("userId").getAsString());
    }
}
