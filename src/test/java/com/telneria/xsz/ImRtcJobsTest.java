package com.telneria.xsz;

import static com.telneria.xinyou.uikit.R.id.btn_confirm;
import static com.telneria.xinyou.uikit.R.id.bubble_container;
import static com.telneria.xinyou.uikit.R.id.xy_multipart_conference;
import static com.telneria.xinyou.uikit.R.id.xy_voice_call;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norravia.trtc.R;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.RTCRoomBean;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.CreateMeetActivity;
import com.norravia.trtc.mvp.JoinMeetActivity;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.mvp.RTCCallActivity;
import com.norravia.trtc.mvp.RTCPreCallActivity;
import com.norravia.trtc.mvp.RTC_MainActivity;
import com.norravia.trtc.mvp.RTC_MeetDetailActivity;
import com.norravia.trtc.mvp.RTC_MeetVideoActivity;
import com.norravia.trtc.mvp.RTC_SettingActivity;
import com.norravia.trtc.mvp.TestNavigationActivity;
import com.norravia.trtc.player.RTCSuperPlayerView;
import com.norravia.trtc.utils.BitmapUtils;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.VMContance;
import com.telneria.xinyou.uikit.databinding.XyChatRightBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.XYStartShareActivity;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.server.RedPacketEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;
import stubs.server.TrtcEndpoints;
import stubs.server.TrtcSocket;

/**
 * The messaging core, calls and meetings as the program joins them: the login chain's IM ticket logs the core in,
 * a chat's call rings the other user, a call signal on the IM link rings this one (XYRtcManager.wakeUpCall),
 * a meeting card in a chat opens the meeting list and joins its meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class ImRtcJobsTest {
    static final String ME = "U1001"; // StartEndpoints' 张三
    final OkHttpClient http = new OkHttpClient();
    final BlockingQueue<JsonObject> bobFrames = new LinkedBlockingQueue<>();
    final List<String> meetFrames = new CopyOnWriteArrayList<>();
    Activity main;
    String bobToken;
    WebSocket bob;
    WebSocket meet;
    int callId;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // static state of the meeting SDK a fresh process would not have; Robolectric also drops the
        // graphics objects of BitmapUtils' static avatar canvases between tests
        WebSocketManager.getInstance().destroyWebSocekt();
        RTCActivity.MEETING_PAGE = RTCCallActivity.CALLING_PAGE = false;
        for (String[] f : new String[][]{{"bitmap", "canvas", "120"}, {"bitmapBig", "canvasBig", "200"}}) {
            Bitmap b = Bitmap.createBitmap(Integer.parseInt(f[2]), Integer.parseInt(f[2]), Bitmap.Config.ARGB_4444);
            Field bf = BitmapUtils.class.getDeclaredField(f[0]), cf = BitmapUtils.class.getDeclaredField(f[1]);
            bf.setAccessible(true);
            cf.setAccessible(true);
            bf.set(null, b);
            cf.set(null, new Canvas(b));
        }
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
        if (meet != null) {
            meet.close(1000, "bye");
        }
        XYInitializeProcessManager.getInstance().release();
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static JsonObject data(String text) {
        return json(text).getAsJsonObject("data");
    }

    /** Bob's meeting, created on the meeting server. */
    JsonObject meeting(String fields) throws Exception {
        return data(post("im-call/call/meeting/create", "{\"type\":1,\"initiatorId\":\"u-bob\",\"nickName\":\"Bob\"," + fields + "}", bobToken));
    }

    /** Bob's frame on the meeting WebSocket (opened on first use). */
    void meet(String lwp, String body) {
        if (meet == null) {
            meet = http.newWebSocket(new Request.Builder().url(TrtcSocket.URL).header("Authorization", "Bearer " + bobToken).build(), new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    meetFrames.add(text);
                }
            });
        }
        meet.send("{\"lwp\":\"" + lwp + "\",\"body\":" + body + "}");
    }

    /** The chat of the conversation, opened as the conversation list opens it. */
    ChatActivity chat(XYConversation conversation) {
        ChatActivity.go2Activity(main, conversation);
        return follow(ChatActivity.class);
    }

    /** Taps an item of the chat's call sheet (the title bar's phone button). */
    static void callSheet(ChatActivity chat, int item) {
        XyChatRightBinding.bind(chat.binding.topBar.getRightCustomView()).btnChatVoice.performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /** Bob shares a meeting link to our chat (as his meeting's share does); the card tapped there opens the meeting list. */
    RTC_MainActivity card(String meetingNo) throws Exception {
        ChatActivity chat = chat(XYConversation.createC2CConversation(1, "u-bob", null, "Bob", "", System.currentTimeMillis(), 0));
        waitFor("chat open", () -> XYIMConversationManager.getInstance().isOpenConversationRes());
        post("reim-im/message/shareMsg", "{\"subType\":23,\"msgTranspondList\":[{\"toId\":\"" + ME + "\",\"toName\":\"张三\",\"scene\":1}],"
                + "\"bodyVo\":{\"title\":\"视频会议\",\"outerUrl\":\"http://meet.example/join?meetingNo=" + meetingNo + "\"}}", bobToken);
        XYIMMessage[] card = new XYIMMessage[1];
        waitFor("the card", () -> (card[0] = chat.messageAdapter.getData().stream().filter(m -> m.getType() == XYIMMessage.Type.VIDEO_MEETING
                && ((XYShareCardMessage) m.getMessage().getXyMessage()).getOuterUrl().endsWith("=" + meetingNo)).findFirst().orElse(null)) != null);
        int at = chat.messageAdapter.getHeaderLayoutCount() + chat.messageAdapter.getData().indexOf(card[0]);
        RecyclerView list = chat.binding.recyclerView;
        list.scrollToPosition(at);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(bubble_container).performClick();
        return follow(RTC_MainActivity.class);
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
        callSheet(chat(XYConversation.createC2CConversation(1, "u-bob", null, "Bob", "", System.currentTimeMillis(), 0)), xy_voice_call);
        RTCCallActivity call = follow(RTCCallActivity.class);
        JsonObject signal;
        do { // the chat's own signals (read marks) come first
            signal = bobFrames.poll(10, TimeUnit.SECONDS);
        } while (signal.get("type").getAsInt() != 4 || signal.get("subType").getAsInt() != 14);
        JsonObject body = json(signal.get("body").getAsString());
        assertEquals(ME, body.get("callingUserId").getAsString());
        assertEquals(((CreateMeetResponse) call.getIntent().getSerializableExtra("obj")).getMeetingId(), body.get("meetingId").getAsInt());
    }

    /** Bob's call (on the meeting server, its signal on the IM link) wakes the call up here. */
    RTCPreCallActivity ring() throws Exception {
        String call = post("im-call/call/meeting/meetingCall", "{\"type\":2,\"initiatorId\":\"u-bob\",\"nickName\":\"Bob\","
                + "\"accepters\":[{\"userId\":\"" + ME + "\",\"nickName\":\"张三\"}]}", bobToken);
        callId = data(call).get("meetingId").getAsInt();
        JsonObject signal = json("{\"type\":4,\"subType\":14,\"scene\":1,\"toId\":\"" + ME + "\",\"mid\":\"bob-call\"}");
        signal.addProperty("body", "{\"callType\":2,\"meetingId\":\"" + callId + "\",\"callingUserId\":\"u-bob\",\"callingUserName\":\"Bob\"}");
        bob.send(signal.toString());
        RTCPreCallActivity ring = follow(RTCPreCallActivity.class);
        assertEquals("Bob", ((TextView) ring.findViewById(R.id.tv_rtc_call_who)).getText().toString());
        return ring;
    }

    /** rtc-call-in: answering joins Bob's call. */
    @Test
    public void aCallSignalRingsHereAndIsAnswered() throws Exception {
        ring().findViewById(R.id.ll_rtc_call_audio).performClick();
        JoinMeetResponse joined = (JoinMeetResponse) follow(RTCCallActivity.class).getIntent().getSerializableExtra("obj");
        assertEquals(callId, joined.getMeetingId());
        assertEquals(ME, joined.getParticipatorVO().getUserId());
    }

    /** rtc-call-in refused: Bob hears of it and the call is over on the server. */
    @Test
    public void aRefusedCallTellsTheCallerAndEndsTheCall() throws Exception {
        meet("/reg", "{}");
        waitFor("Bob's meeting socket", () -> meetFrames.stream().anyMatch(f -> f.contains("\"/reg\""))); // the refusal reaches only a connected socket
        ring().findViewById(R.id.ll_rtc_call_over).performClick();
        waitFor("refusal", () -> meetFrames.stream().anyMatch(f -> f.contains("/call/callMessage") && f.contains("\"state\":1")));
        assertEquals(20009, json(post("im-call/call/meeting/meetingConfirm?meetingId=" + callId + "&userId=" + ME, null, bobToken)).get("code").getAsInt());
    }

    /** rtc-create from a group chat: the chat's meeting item opens the member picker, then the create screen; those chosen are invited. */
    @Test
    public void aGroupChatsMeetingInvitesTheChosenMembers() throws Exception {
        RedPacketEndpoints.group("g-1", "项目组", ME, "u-bob");
        callSheet(chat(XYConversation.createC2GroupConversation(2, "g-1", null, "项目组", "", System.currentTimeMillis(), 0, 0)), xy_multipart_conference);
        View picker = follow(SelectMemberActivity.class).getWindow().getDecorView();
        waitFor("members", () -> StartSupport.find(picker, "1人") != null);
        View all = StartSupport.find(picker, "所有人");
        while (!all.hasOnClickListeners()) {
            all = (View) all.getParent();
        }
        all.performClick();
        picker.findViewById(btn_confirm).performClick();
        follow(CreateMeetActivity.class).findViewById(R.id.btn_go).performClick();
        CreateMeetResponse meeting = (CreateMeetResponse) follow(RTCActivity.class).getIntent().getSerializableExtra("obj");
        String invited = post("im-call/call/participator/listByMeetingIdAndStatus?state=0&meetingId=" + meeting.getMeetingId(), null, bobToken);
        assertEquals("u-bob", json(invited).getAsJsonArray("data").get(0).getAsJsonObject().get("userId").getAsString());
    }

    /** rtc-join-by-link, rtc-meeting-room, rtc-float-window: Bob's meeting card joins his meeting; his signals reach the room, which invites on, until he ends it. */
    @Test
    public void aMeetingCardInAChatJoinsTheMeetingAndTheRoomFollowsTheHost() throws Exception {
        JsonObject m = meeting("\"subject\":\"周会\",\"joinVoice\":1,\"voice\":1,\"camera\":1");
        String id = m.get("meetingId").getAsString();
        card(m.get("meetingNo").getAsString());
        RTCActivity<?> room = follow(RTCActivity.class);
        TextView people = room.findViewById(R.id.btn_meet_people);
        // the host's signals go out once the room's socket is connected, not only its member list loaded
        waitFor("in the room", () -> "2".contentEquals(people.getText()) && TrtcSocket.isOnline(ME));
        meet("/call/changeParticipatorSettings", "{\"meetingId\":" + id + ",\"target\":11,\"state\":0,\"userId\":\"u-bob\"}");
        // the change also refreshes the room's member list, which takes my mic right: Bob leaves once that list is in,
        // or its answer (him still in) could land after the leave's own refresh and count him again
        Field bean = RTCActivity.class.getDeclaredField("mBean");
        bean.setAccessible(true);
        RTCRoomBean mine = (RTCRoomBean) bean.get(room);
        waitFor("all muted", () -> "主持人已开启全体静音".equals(ShadowToast.getTextOfLatestToast()) && !room.findViewById(R.id.btn_mute_audio).isSelected()
                && mine.getVoiceAuthority() == 0);
        meet("/call/leaveMeeting", "{\"meetingId\":" + id + ",\"userId\":\"u-bob\"}");
        waitFor("Bob gone", () -> "1".contentEquals(people.getText()));
        people.performClick(); // the members sheet's invite shares the meeting to IM contacts
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_get_other).performClick();
        ImShareInfo invite = follow(XYStartShareActivity.class).getIntent().getParcelableExtra(IMShareRoute.IM_SHARE_OBJ);
        assertTrue(invite.getMsgContent().endsWith("?meetingNo=" + m.get("meetingNo").getAsString()));
        ShadowSettings.setCanDrawOverlays(true);
        room.findViewById(R.id.ib_zoom_view).performClick();
        assertTrue(VMContance.isShowFloatWindow);
        meet("/call/endMeeting", "{\"meetingId\":" + id + ",\"userId\":\"u-bob\"}"); // the host ends it: the room closes
        waitFor("the room closed", room::isFinishing);
    }

    /** rtc-meeting-detail, rtc-replay: the card of Bob's ended, recorded meeting opens its detail, whose replay plays. */
    @Test
    public void anEndedMeetingsCardOpensItsDetailWhoseReplayPlays() throws Exception {
        JsonObject m = meeting("\"subject\":\"复盘\"");
        String id = m.get("meetingId").getAsString();
        meet("/call/changeParticipatorSettings", "{\"meetingId\":" + id + ",\"target\":12,\"state\":1,\"userId\":\"u-bob\"}");
        meet("/call/endMeeting", "{\"meetingId\":" + id + ",\"userId\":\"u-bob\"}");
        waitFor("ended", () -> meetFrames.stream().anyMatch(f -> f.contains("/call/endMeeting"))); // the socket opens on first use
        card(m.get("meetingNo").getAsString());
        RecyclerView members = follow(RTC_MeetDetailActivity.class).findViewById(R.id.rv_meet_detail_people);
        waitFor("members", () -> members.getAdapter().getItemCount() == 2 && members.findViewHolderForAdapterPosition(0) != null);
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_meet_video).performClick();
        RTCSuperPlayerView player = follow(RTC_MeetVideoActivity.class).findViewById(R.id.sp_video_player);
        waitFor("playing", () -> player.getPlayState() == RTCSuperPlayerView.PLAYSTATE_PLAYING);
    }

    /** rtc-replay delete: the host deletes his meeting's replay while it plays; the player stops. */
    @Test
    public void deletingAPlayingReplayStopsIt() throws Exception {
        JsonObject m = data(post("im-call/call/meeting/create", "{\"type\":1,\"initiatorId\":\"" + ME + "\",\"nickName\":\"张三\",\"subject\":\"复盘\"}",
                RTC.getUserInfo().getToken()));
        String id = m.get("meetingId").getAsString();
        meet("/call/changeParticipatorSettings", "{\"meetingId\":" + id + ",\"target\":12,\"state\":1,\"userId\":\"" + ME + "\"}");
        meet("/call/endMeeting", "{\"meetingId\":" + id + ",\"userId\":\"" + ME + "\"}");
        meet("/reg", "{}");
        waitFor("ended", () -> meetFrames.stream().anyMatch(f -> f.contains("\"/reg\""))); // frames are handled in order
        card(m.get("meetingNo").getAsString());
        RecyclerView members = follow(RTC_MeetDetailActivity.class).findViewById(R.id.rv_meet_detail_people);
        waitFor("members", () -> members.getAdapter().getItemCount() == 2 && members.findViewHolderForAdapterPosition(0) != null);
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_meet_video).performClick();
        RTC_MeetVideoActivity video = follow(RTC_MeetVideoActivity.class);
        RTCSuperPlayerView player = video.findViewById(R.id.sp_video_player);
        waitFor("playing", () -> player.getPlayState() == RTCSuperPlayerView.PLAYSTATE_PLAYING);
        StartSupport.find(player, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor("deleted", () -> video.getString(R.string.string_record_delete).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(RTCSuperPlayerView.PLAYSTATE_PAUSE, player.getPlayState());
    }

    /** rtc-join-by-link while this user is still in a meeting elsewhere: leaving that one, as the dialog offers, joins the card's meeting. */
    @Test
    public void aCardWhileInAnotherMeetingLeavesThatOneAndJoinsTheCards() throws Exception {
        post("im-call/call/meeting/create", "{\"type\":1,\"initiatorId\":\"" + ME + "\",\"nickName\":\"张三\",\"subject\":\"早会\"}",
                RTC.getUserInfo().getToken()); // started on another device
        JsonObject m = meeting("\"subject\":\"周会\"");
        card(m.get("meetingNo").getAsString());
        waitFor("the leave-and-join dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(m.get("meetingId").getAsInt(), ((JoinMeetResponse) follow(RTCActivity.class).getIntent().getSerializableExtra("obj")).getMeetingId());
    }

    /**
     * rtc-meeting-list, rtc-settings, rtc-create, rtc-join: a card whose meeting is gone leaves the list, where the settings
     * keep, a short password is refused and Bob's meeting is joined by number and password, then listed.
     */
    @Test
    public void theListACardOpensKeepsSettingsChecksFormsAndJoinsByNumber() throws Exception {
        String no = meeting("\"subject\":\"密谈\",\"password\":\"2468\"").get("meetingNo").getAsString();
        RTC_MainActivity list = card("1");
        waitFor("no such meeting", () -> "会议不存在".equals(ShadowToast.getTextOfLatestToast()));
        list.findViewById(R.id.ib_action_view).performClick();
        ((CheckBox) follow(RTC_SettingActivity.class).findViewById(R.id.cb_on_camera)).setChecked(true);
        assertTrue((Boolean) SharedPreferencesUtils.get(list, SharedPreferencesUtils.CM_KEY, false));
        StartSupport.find(list.getWindow().getDecorView(), "快速会议").performClick();
        CreateMeetActivity create = follow(CreateMeetActivity.class);
        ((CheckBox) create.findViewById(R.id.cb_meet_pwd)).setChecked(true);
        ((EditText) create.findViewById(R.id.et_meet_pwd)).setText("12");
        create.findViewById(R.id.btn_go).performClick();
        assertEquals("会议密码不能少于4位", ShadowToast.getTextOfLatestToast());
        StartSupport.find(list.getWindow().getDecorView(), "加入会议").performClick();
        JoinMeetActivity join = follow(JoinMeetActivity.class);
        join.findViewById(R.id.btn_join_meet).performClick();
        assertEquals("请输入会议号", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.et_meet_no)).setText(no);
        ((EditText) join.findViewById(R.id.et_meet_pwd)).setText("1357");
        join.findViewById(R.id.btn_join_meet).performClick();
        waitFor("wrong password", () -> "会议密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) join.findViewById(R.id.et_meet_pwd)).setText("2468");
        join.findViewById(R.id.btn_join_meet).performClick();
        assertEquals(ME, ((JoinMeetResponse) follow(RTCActivity.class).getIntent().getSerializableExtra("obj")).getParticipatorVO().getUserId());
        list.findViewById(R.id.tv_live_meet).performClick();
        RecyclerView live = list.findViewById(R.id.rv_meetings1);
        waitFor("listed", () -> live.getAdapter().getItemCount() == 1);
        // rtc-test-nav: the developer launcher, which nothing in the program starts
        Robolectric.buildActivity(TestNavigationActivity.class).setup().get().meeting(null);
        follow(RTC_MainActivity.class);
    }

    /** rtc-settings: a setting the start kept is replaced by an empty text saved under its key. */
    @Test
    public void aSettingSavedAsAnEmptyTextReplacesTheOneKept() {
        SharedPreferencesUtils.put(main, SharedPreferencesUtils.BASE_URL_KEY, "");
        assertEquals("", SharedPreferencesUtils.get(main, SharedPreferencesUtils.BASE_URL_KEY, "none"));
    }
}
