package com.telneria.xsz;

import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneria.lib.common.module_base.base.XszError480Activity;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.XYSearchActivity;
import com.telneria.xinyou.uikit.ui.im.transfer.XYTransferResultActivity;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;
import com.telneria.xinyoulib.tcp.XYWsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.server.ImContactsEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;

/**
 * The messaging core's jobs from the launcher: the login chain's IM ticket signs 张三 in; Bob is the other user,
 * on a plain WebSocket of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class ImMessagingTest {
    static final String ME = ImRtcJobsTest.ME;
    final BlockingQueue<JsonObject> bobFrames = new LinkedBlockingQueue<>();
    Application app;
    Activity main;
    String bobToken;
    String bob = ImContactsEndpoints.person("Bob"); // the other user, new to each test: no earlier test's messages reach it

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    void login() throws Exception {
        main = GooutQuotaJobsTest.loggedIn(app);
        waitFor("IM online", () -> ImlibEndpoints.isOnline(ME));
    }

    @After
    public void tearDown() {
        XYInitializeProcessManager.getInstance().release();
    }

    /** A device of the user: a plain WebSocket logged in with the token of the user's own IM ticket. */
    WebSocket device(String userId, BlockingQueue<JsonObject> frames) throws Exception {
        String res = http("oauth2-zt/component/api_create_ticket_token", "{\"ticket\":\"" + ImlibEndpoints.issueTicket(userId) + "\"}", null);
        String token = bobToken = JsonParser.parseString(res).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        WebSocket ws = new OkHttpClient().newWebSocket(new Request.Builder().url(XYGlobalVariables.share().obtainImWsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frames.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
        ws.send("{\"type\":1,\"subType\":1,\"fid\":\"" + userId + "\",\"token\":\"" + token + "\",\"mid\":\"device\"}");
        assertEquals(10200, frames.poll(10, TimeUnit.SECONDS).get("msgStatus").getAsInt());
        return ws;
    }

    List<XYChatMessage> chatWithBob() {
        return XinYouDatabase.getInstance().xyChatMessageDao().obtainC2CMsgDatas(0, 10, ME, bob);
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * im-receive, im-conversations, im-history, im-send, im-transfer-detail, im-custom-emoji: Bob's message is listed and
     * opens its chat; the answer reaches him; his transfer opens its detail, his emoji is added, his message is deleted.
     */
    @Test
    public void aMessageFromBobIsListedOpensItsChatAndTheAnswerReachesHim() throws Exception {
        login();
        WebSocket ws = device(bob, bobFrames);
        ws.send(frame(1, "hi"));
        main.findViewById(id("tab_IM")).performClick();
        waitFor("IM tab", () -> main.findViewById(id("home_conversation_list")) != null);
        View row = ImContactsGroupsJobsTest.row(main.findViewById(id("home_conversation_list")), "hi");
        TextView badge = row.findViewById(id("unread_msg_number"));
        waitFor("badge", () -> "1".equals(badge.getText().toString()));
        row.performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS); // the list opens the chat after 50 ms
        ChatActivity chat = follow(ChatActivity.class);
        XYIMMessage hi = shown(chat, m -> "hi".equals(m.getMessage().getXyMessage())); // its page of history, from the local store
        chat.binding.editText.setText("hello bob");
        chat.binding.send.performClick();
        JsonObject[] pushed = new JsonObject[1];
        waitFor("push to Bob", () -> (pushed[0] = bobFrames.poll()) != null && pushed[0].get("type").getAsInt() == 10
                && ME.equals(pushed[0].get("fid").getAsString()));
        assertEquals("hello bob", pushed[0].get("body").getAsString());
        // the row stored before sending is turned sent by the echo, under the server's msid
        waitFor("stored as sent", () -> chatWithBob().size() == 2 && chatWithBob().stream().anyMatch(m -> "hello bob".equals(m.getBody()) && m.getXyMsgResult() == 10200));
        assertEquals(pushed[0].get("msid").getAsLong(), (long) chatWithBob().get(0).getMsid());

        ws.send(frame(19, "{\"id\":\"t-1\",\"amount\":\"12.50\"}"));
        chat.messageAdapter.getChatItemClickListener().onBubbleClick(shown(chat, m -> m.getType() == XYIMMessage.Type.TRANSFER), chat.binding.recyclerView);
        View detail = follow(XYTransferResultActivity.class).getWindow().getDecorView();
        waitFor("transfer detail", () -> StartSupport.find(detail, "已存入我的账户") != null && StartSupport.find(detail, "¥12.50") != null);

        String emoji = JsonParser.parseString(http("im-control/emoji/create", "{\"url\":\"e.gif\",\"encryptValue\":\"e1\"}", bobToken))
                .getAsJsonObject().getAsJsonObject("data").get("emojiId").getAsString();
        ws.send(frame(20, "{\"emojiId\":" + emoji + ",\"url\":\"e.gif\"}"));
        longPress(chat, shown(chat, m -> m.getMessage().getMsgType() == 1020), "添加");
        String mine = "im-control/emoji/getByUserId?staffId=" + ME;
        waitFor("emoji added", () -> http(mine, null, XYGlobalVariables.share().obtainAccessToken()).contains("\"emojiId\":\"" + emoji));

        longPress(chat, hi, "删除");
        long msid = hi.getMessage().getMsid();
        waitFor("hidden here and on the server", () -> chatWithBob().stream().anyMatch(m -> m.getMsid() == msid && String.valueOf(m.getInvisible()).contains(ME))
                && ImlibEndpoints.messagesOf(ME).stream().anyMatch(m -> m.get("msid").getAsLong() == msid && m.has("invisible")));
        ws.close(1000, "bye");
    }

    /**
     * read state: a chat opened and left stays read (the local store and the stand-in at 0: Bob's next message counts 1),
     * and 标为已读 clears the row, the IM tab's badge and the stand-in's count.
     */
    @Test
    public void aConversationOpenedOrMarkedReadStaysReadHereAndOnTheServer() throws Exception {
        login();
        WebSocket ws = device(bob, bobFrames);
        ws.send(frame(1, "one"));
        ws.send(frame(1, "two"));
        View list = conversations();
        waitFor("2 unread", () -> "2".equals(badge(list, "two")));
        new android.app.Instrumentation().callActivityOnDestroy(openChat(list, "two")); // left: its close signal
        waitFor("read here and on the server", () -> XYConversationRepository.getInstance().obtainConversation(bob).getUnreadCount() == 0
                && ImlibEndpoints.unread(ME, bob) == 0);
        ws.send(frame(1, "three"));
        waitFor("1 unread", () -> "1".equals(badge(list, "three")));
        ImContactsGroupsJobsTest.row(list, "three").performLongClick();
        View menu = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("标为已读", ((TextView) menu.findViewById(id("right_text"))).getText().toString());
        menu.findViewById(id("pop1")).performClick();
        waitFor("marked read", () -> badge(list, "three").isEmpty() && ImlibEndpoints.unread(ME, bob) == 0);
        ws.close(1000, "bye");
    }

    /** read receipts: the message Bob has read shows read when its chat is opened again. */
    @Test
    public void aMessageBobHasReadShowsReadWhenTheChatOpensAgain() throws Exception {
        login();
        WebSocket ws = device(bob, bobFrames);
        ws.send(frame(1, "hi"));
        View list = conversations();
        ChatActivity chat = openChat(list, "hi");
        chat.binding.editText.setText("hello bob");
        chat.binding.send.performClick();
        waitFor("stored as sent", () -> chatWithBob().stream().anyMatch(m -> "hello bob".equals(m.getBody()) && m.getXyMsgResult() == 10200));
        new android.app.Instrumentation().callActivityOnDestroy(chat);
        ws.send("{\"type\":4,\"subType\":2,\"scene\":1,\"toId\":\"" + ME + "\",\"mid\":\"read\"}"); // Bob reads and leaves
        waitFor("read by Bob", () -> ImlibEndpoints.unread(bob, ME) == 0);
        ChatActivity again = openChat(list, "hello bob");
        XYIMMessage sent = shown(again, m -> "hello bob".equals(m.getMessage().getXyMessage()));
        waitFor("read", () -> sent.getMessage().isMessageRead());
        View row = laidOut(again.binding.recyclerView).findViewHolderForAdapterPosition(again.messageAdapter.getHeaderLayoutCount() + again.messageAdapter.getData().indexOf(sent)).itemView;
        assertEquals(View.VISIBLE, row.findViewById(id("msg_read_state")).getVisibility());
        ws.close(1000, "bye");
    }

    /** emoji move: an emoji moved ahead on the chat's custom-emoji page comes first on the stand-in. */
    @Test
    public void anEmojiMovedOnTheCustomEmojiPageComesFirst() throws Exception {
        login();
        String token = XYGlobalVariables.share().obtainAccessToken();
        for (String e : new String[]{"m1", "m2"}) { // made before the IM tab's start, which fetches them
            http("im-control/emoji/create", "{\"url\":\"" + e + ".gif\",\"encryptValue\":\"" + e + "\"}", token);
        }
        ImContactsEndpoints.chat(bob, ME, "hi");
        ChatActivity chat = openChat(conversations(), "hi");
        chat.findViewById(com.telneria.xinyou.uikit.ui.im.widget.EmojTabHost.ID_TAB3).performClick();
        RecyclerView emojis = chat.findViewById(id("rv_emoj"));
        waitFor("the user's emojis", () -> emojis.getAdapter().getItemCount() > 2);
        laidOut(emojis).getChildAt(0).performClick(); // the page's manage entry
        Activity page = follow(com.telneria.xinyou.uikit.ui.im.customemoji.activity.CustomEmojiDetailActivity.class);
        ((com.wuhenzhizao.titlebar.widget.CommonTitleBar) page.findViewById(id("title_bar"))).getRightCustomView().performClick(); // edit
        RecyclerView grid = laidOut(page.findViewById(id("rv_emoji")));
        grid.getChildAt(grid.getChildCount() - 1).findViewById(id("iv_chooser")).performClick(); // m2, the last made
        page.findViewById(id("tv_move")).performClick();
        String mine = "im-control/emoji/getByUserId?staffId=" + ME;
        waitFor("m2 first", () -> http(mine, null, token).indexOf("\"m2\"") < http(mine, null, token).indexOf("\"m1\""));
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The IM tab's conversation list. */
    View conversations() {
        main.findViewById(id("tab_IM")).performClick();
        waitFor("IM tab", () -> main.findViewById(id("home_conversation_list")) != null);
        return main.findViewById(id("home_conversation_list"));
    }

    /** Opens the chat of the list's row that shows the text. */
    static ChatActivity openChat(View list, String text) {
        ImContactsGroupsJobsTest.row(list, text).performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS); // the list opens the chat after 50 ms
        return follow(ChatActivity.class);
    }

    /** The row's unread badge, or "" when it shows none. */
    String badge(View list, String text) {
        TextView b = ImContactsGroupsJobsTest.row(list, text).findViewById(id("unread_msg_number"));
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    static String frame(int subType, String body) {
        JsonObject f = JsonParser.parseString("{\"type\":10,\"scene\":1,\"toId\":\"" + ME + "\",\"toName\":\"张三\",\"mid\":\"b" + subType + "\"}").getAsJsonObject();
        f.addProperty("subType", subType);
        f.addProperty("body", body);
        return f.toString();
    }

    /** The chat's row that matches, once listed. */
    static XYIMMessage shown(ChatActivity chat, Predicate<XYIMMessage> which) {
        XYIMMessage[] row = new XYIMMessage[1];
        waitFor("the row", () -> (row[0] = chat.messageAdapter.getData().stream().filter(which).findFirst().orElse(null)) != null);
        return row[0];
    }

    /** Long-presses the row and taps the action of the menu that pops up. */
    static void longPress(ChatActivity chat, XYIMMessage m, String action) {
        chat.messageAdapter.getChatItemClickListener().onBubbleLongClick(m, chat.binding.recyclerView);
        ShadowLooper.idleMainLooper();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 4000, menu.getMeasuredHeight());
        View item = StartSupport.find(menu, action);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** A GET (no body) or JSON POST to the stand-in server. */
    static String http(String path, String body, String token) {
        Request.Builder r = new Request.Builder().url(StubServer.BASE_URL + path).header("Authorization", "Bearer " + token);
        if (body != null) {
            r.post(RequestBody.create(MediaType.get("application/json"), body));
        }
        try {
            return new OkHttpClient().newCall(r.build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** the offline package import: on the first start the month's package brings a message older than getByTime's 7 days. */
    @Test
    public void theFirstStartImportsTheOfflinePackage() throws Exception {
        bob = ImContactsEndpoints.person("Dan");
        ImlibEndpoints.sentBefore(bob, ME, "上月的账单", 30);
        login();
        // getByTime serves the last 7 days only: the older message comes with the package
        waitFor("imported", () -> chatWithBob().stream().anyMatch(m -> "上月的账单".equals(m.getBody())));
    }

    /** im-local-search-history: a colleague found by search and opened is kept in the history the search shows next. */
    @Test
    public void aColleagueOpenedFromSearchIsKeptInTheSearchHistory() throws Exception {
        ImContactsEndpoints.person("Carol");
        login();
        ImContactsEndpoints.chat(ImContactsEndpoints.person("Eve"), ME, "hi"); // a recent contact: the history shows above the recent contacts
        main.findViewById(id("tab_IM")).performClick();
        waitFor("IM tab", () -> main.findViewById(id("search")) != null);
        main.findViewById(id("search")).performClick();
        XYSearchActivity search = follow(XYSearchActivity.class);
        search.binding.container.setCurrentItem(1); // 同事
        search.binding.includeSearch.search.setText("Carol");
        ImContactsGroupsJobsTest.row(search.binding.container, "Carol").performClick();
        follow(ChatActivity.class);
        main.findViewById(id("search")).performClick();
        View again = follow(XYSearchActivity.class).getWindow().getDecorView();
        waitFor("history", () -> StartSupport.find(again, "Carol") != null);
    }

    /** im-connection, kick-out: a dropped link logs in again; another device's login sends this one to the 480 screen. */
    @Test
    public void aDroppedLinkComesBackButAnotherDevicesLoginKicksThisOneOut() throws Exception {
        login();
        ImlibEndpoints.dropConnection(ME);
        waitFor("relogin", () -> ImlibEndpoints.isOnline(ME) && XYWsManager.getInstance().isWsConnected());
        WebSocket other = device(ME, new LinkedBlockingQueue<>());
        follow(XszError480Activity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES); // it does not come back
        assertEquals(-1, XYWsManager.getInstance().getCurrentStatus());
        other.close(1000, "bye");
    }

    /** the avatar cache: a colleague's new name and avatar take the place of those kept for him. */
    @Test
    public void aColleaguesNewNameAndAvatarTakeThePlaceOfTheCachedOnes() throws Exception {
        login();
        XYUserAvatarRepository avatars = XYUserAvatarRepository.getInstance();
        assertTrue(avatars.insert(Collections.singletonList(new XYUserAvatar(bob, "Bob", "bob.png"))));
        assertTrue(avatars.insert(Collections.singletonList(new XYUserAvatar(bob, "Bobby", "bobby.png"))));
        assertEquals("bobby.png", avatars.obtainXYUserAvatar(bob).getAvatar());
        assertTrue(avatars.insert(new XYUserAvatar(bob, "Robert", "robert.png")));
        assertEquals("Robert", avatars.obtainXYUserAvatar(bob).getUserName());
    }
}
