package com.telneria.xinyoulib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.platform.http.code.entity.User;
import com.telneria.xinyou.uikit.ui.im.route.RouteEntrance;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;
import com.telneria.xinyoulib.tcp.XYWsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.server.ImlibEndpoints;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImMessagingTest {
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * App's start has set the platform and the IM library up; the login chain's ticket goes to
     * RouteEntrance.routeTicket. The user fetched the offline package a day ago, so the process
     * goes straight to the WebSocket.
     */
    private static void startAndLogin(String userId) throws InterruptedException {
        StubServer.start();
        User user = new User();
        user.setUserId(userId);
        XYGlobalVariables.share().saveUserInfo(user);
        XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(System.currentTimeMillis() - 24 * 3600 * 1000L);
        RouteEntrance.routeTicket(ImlibEndpoints.issueTicket(userId));
        waitFor(userId + " online", () -> ImlibEndpoints.isOnline(userId));
    }

    /** Another device or user: logged in from its own ticket, on a plain WebSocket. */
    private static WebSocket connectRaw(String userId, BlockingQueue<JsonObject> frames) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String ticketJson = "{\"ticket\":\"" + ImlibEndpoints.issueTicket(userId) + "\"}";
        String res = client.newCall(new Request.Builder().url(StubServer.BASE_URL + "oauth2-zt/component/api_create_ticket_token")
                .post(RequestBody.create(MediaType.parse("application/json"), ticketJson)).build()).execute().body().string();
        String token = JsonParser.parseString(res).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        WebSocket ws = client.newWebSocket(new Request.Builder().url(XYGlobalVariables.share().obtainImWsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frames.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
        ws.send("{\"type\":1,\"subType\":1,\"fid\":\"" + userId + "\",\"token\":\"" + token + "\",\"mid\":\"raw-login\"}");
        JsonObject answer = frames.poll(10, TimeUnit.SECONDS);
        assertEquals(10200, answer.get("msgStatus").getAsInt());
        return ws;
    }

    private static List<XYChatMessage> chatWithBob() {
        return XinYouDatabase.getInstance().xyChatMessageDao().obtainC2CMsgDatas(0, 10, "u-alice", "u-bob");
    }

    @After
    public void logout() {
        XYInitializeProcessManager.getInstance().release();
    }

    @Test
    public void ticketLoginThenMessagesBothWaysAreStoredAndCounted() throws Exception {
        startAndLogin("u-alice");
        assertEquals("u-alice", XYGlobalVariables.share().obtainUserInfo().getUserId());
        assertTrue(XYWsManager.getInstance().isWsConnected());

        BlockingQueue<JsonObject> bobFrames = new LinkedBlockingQueue<>();
        WebSocket bob = connectRaw("u-bob", bobFrames);

        // alice opens the chat with bob and sends a text
        XYConversation conversation = XYConversation.createC2CConversation(1, "u-bob", null, "Bob", "", System.currentTimeMillis(), 0);
        XYIMConversationManager.getInstance().sendOpenConversationSignal(conversation);
        waitFor("open conversation answer", () -> XYIMConversationManager.getInstance().isOpenConversationRes());
        assertFalse(XYIMMessageManager.getInstance().sendTextMessage(conversation, ""));
        assertTrue(XYIMMessageManager.getInstance().sendTextMessage(conversation, "hello bob"));
        JsonObject pushed = bobFrames.poll(10, TimeUnit.SECONDS);
        assertEquals("hello bob", pushed.get("body").getAsString());
        assertEquals("u-alice", pushed.get("fid").getAsString());
        // the row stored before sending is replaced by the echo: the server's msid, status sent
        waitFor("echo stored as sent", () -> chatWithBob().size() == 1 && Integer.valueOf(10200).equals(chatWithBob().get(0).getXyMsgResult()));
        assertEquals(pushed.get("msid").getAsLong(), (long) chatWithBob().get(0).getMsid());

        // alice leaves the chat; bob answers: stored, and the conversation counts it unread
        XYIMConversationManager.getInstance().sendCloseConversationSignal(conversation);
        bob.send("{\"type\":10,\"subType\":1,\"scene\":1,\"toId\":\"u-alice\",\"toName\":\"Alice\",\"body\":\"hi alice\",\"mid\":\"bob-1\"}");
        waitFor("reply stored", () -> chatWithBob().size() == 2);
        XYChatMessage reply = chatWithBob().get(0);
        assertEquals("u-bob", reply.getFid());
        assertEquals("hi alice", reply.getBody());
        XYConversation row = XinYouDatabase.getInstance().xyConversationDao().obtainConversation("u-bob");
        assertEquals(Integer.valueOf(1), row.getUnreadCount());
        assertEquals("hi alice", row.getContent());
        bob.close(1000, "bye");
    }

    @Test
    public void droppedLinkReconnectsAndLogsInAgainButKickOutStaysClosed() throws Exception {
        startAndLogin("u-alice");

        ImlibEndpoints.dropConnection("u-alice");
        waitFor("relogin after drop", () -> ImlibEndpoints.isOnline("u-alice") && XYWsManager.getInstance().isWsConnected());

        // the same account logs in on another device: this one is told so and does not come back
        assertFalse(XYGlobalVariables.share().isNotifyLogout());
        WebSocket other = connectRaw("u-alice", new LinkedBlockingQueue<>());
        waitFor("kick-out noticed", () -> XYGlobalVariables.share().isNotifyLogout());
        waitFor("link down", () -> !XYWsManager.getInstance().isWsConnected());
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        Thread.sleep(500);
        assertEquals(-1, XYWsManager.getInstance().getCurrentStatus());
        other.close(1000, "bye");
    }
}
