package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;
import com.norravia.trtc.core.RTC;
import com.platform.h5.pulgin.entity.FileUploadItem;
import com.telneria.xinyou.uikit.databinding.XyChatRightBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.SelectFile2Upload;
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongActivity;
import com.telneria.xinyou.uikit.ui.im.widget.FuncItem;
import com.telneria.xinyou.uikit.ui.im.widget.FuncPagerView;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.tencent.mmkv.MMKV;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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

/** The chat screen's jobs, from ChatActivity.go2Activity over the IM core and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    private final BlockingQueue<JsonObject> bobFrames = new LinkedBlockingQueue<>();
    private WebSocket bob;

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // the main looper's clock follows the wall clock, so delayed posts come due
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The app's IM start for alice (as ImMessagingTest), and bob online on a plain WebSocket. */
    private void login() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as BaseApplication does at the app start
        MMKV.initialize(app.getFilesDir().getAbsolutePath() + "/data/");
        PlatformManager.getInstance().init(app, 5, false, null);
        XinFriend.init(app, 5, 123, false);
        User user = new User();
        user.setUserId("u-alice");
        user.setUserName("Alice");
        XYGlobalVariables.share().saveUserInfo(user);
        XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(System.currentTimeMillis() - 24 * 3600 * 1000L);
        RouteCreator.obtainTicket2Token(ImlibEndpoints.issueTicket("u-alice"), new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String accessToken) {
                XYGlobalVariables.share().saveAccessToken(accessToken);
                XYInitializeProcessManager.getInstance().init();
            }

            @Override
            public void error(String error) {
            }
        });
        waitFor("alice online", () -> ImlibEndpoints.isOnline("u-alice"));
        OkHttpClient client = new OkHttpClient();
        String res = client.newCall(new Request.Builder().url(StubServer.BASE_URL + "oauth2-zt/component/api_create_ticket_token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"ticket\":\"" + ImlibEndpoints.issueTicket("u-bob") + "\"}"))
                .build()).execute().body().string();
        String token = JsonParser.parseString(res).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        bob = client.newWebSocket(new Request.Builder().url(XYGlobalVariables.share().obtainImWsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                bobFrames.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
        bob.send("{\"type\":1,\"subType\":1,\"fid\":\"u-bob\",\"token\":\"" + token + "\",\"mid\":\"raw-login\"}");
        assertEquals(10200, bobFrames.poll(10, TimeUnit.SECONDS).get("msgStatus").getAsInt());
    }

    /** Opens the chat with bob the way the conversation list does. */
    private ChatActivity openChatWithBob() throws Exception {
        return openChat(XYConversation.createC2CConversation(1, "u-bob", null, "Bob", "", System.currentTimeMillis(), 0));
    }

    private ChatActivity openChat(XYConversation conversation) throws Exception {
        ChatActivity.go2Activity(RuntimeEnvironment.getApplication(), conversation);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        waitFor("open conversation answer", () -> XYIMConversationManager.getInstance().isOpenConversationRes());
        return chat;
    }

    /** The next chat message (type 10) pushed to bob, the main looper running meanwhile. */
    private JsonObject nextChatFrameToBob() throws InterruptedException {
        JsonObject[] got = new JsonObject[1];
        waitFor("a message pushed to bob", () -> {
            for (JsonObject f; (f = bobFrames.poll()) != null; ) {
                if (f.get("type").getAsInt() == 10) {
                    got[0] = f;
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    /** Taps an item of the "+" panel by its label. */
    private static void clickPanelItem(ChatActivity chat, String label) {
        FuncPagerView pager = chat.findViewById(R.id.funcPagerView);
        GridView grid = (GridView) pager.getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(((FuncItem) grid.getAdapter().getItem(i)).text)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no panel item " + label);
    }

    @After
    public void logout() {
        if (bob != null) {
            bob.close(1000, "bye");
        }
        XYInitializeProcessManager.getInstance().release();
    }

    @Test
    public void typedTextIsSentToThePeerAndShownInTheList() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        assertEquals("Bob", chat.binding.topBar.getCenterTextView().getText().toString());

        chat.binding.editText.setText("hello bob");
        chat.binding.send.performClick();

        JsonObject pushed = nextChatFrameToBob();
        assertEquals("hello bob", pushed.get("body").getAsString());
        assertEquals("", chat.binding.editText.getText().toString());
        waitFor("message in the list", () -> chat.messageAdapter.getData().stream()
                .anyMatch(m -> "hello bob".equals(m.getMessage().getXyMessage())));
    }

    @Test
    public void filePickedFromThePanelIsSentAsAFileMessage() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        clickPanelItem(chat, "文件");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SelectFile2Upload.class.getName(), pick.intent.getComponent().getClassName());

        File file = new File(chat.getCacheDir(), "plan.pdf");
        Files.write(file.toPath(), "plan".getBytes());
        FileUploadItem item = new FileUploadItem();
        item.setFileName(file.getName());
        item.setFilePath(file.getAbsolutePath());
        item.setFile(file);
        ArrayList<FileUploadItem> chosen = new ArrayList<>(List.of(item));
        shadowOf(chat).receiveResult(pick.intent, 0, new Intent().putParcelableArrayListExtra("selectUploadFiles", chosen));

        waitFor("file message in the list", () -> chat.messageAdapter.getData().stream()
                .anyMatch(m -> m.getType() == XYIMMessage.Type.FILE
                        && "plan.pdf".equals(((XYFileMessage) m.getMessage().getXyMessage()).getFilename())));
    }

    @Test
    public void groupSignBarChecksRealNameThenOpensSigningAndStaysClosedOnceClosed() throws Exception {
        login();
        XYConversation team = XYConversation.createC2GroupConversation(2, "g-team", null, "Team", "", System.currentTimeMillis(), 0, 2);
        ChatActivity chat = openChat(team);
        waitFor("sign bar shown", () -> chat.binding.rlSign.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, chat.binding.llAfficheRemind.getVisibility());

        chat.binding.btnSign.performClick();
        waitFor("signing page opened", () -> {
            Intent next = shadowOf(chat).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("PostSignActivity");
        });
        Intent sign = shadowOf(chat).getNextStartedActivity();
        assertEquals("g-team", sign.getStringExtra("groupId"));
        assertEquals(11, sign.getIntExtra("afficheId", 0));

        chat.binding.ivClose.performClick();
        waitFor("sign bar closed", () -> chat.binding.rlSign.getVisibility() == View.INVISIBLE);
        ChatActivity again = openChat(team);
        waitFor("remind bar shown again", () -> again.binding.llAfficheRemind.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.binding.rlSign.getVisibility());
    }

    @Test
    public void voiceCallFromTheTitleBarRingsThePeerThroughTheCallScreen() throws Exception {
        login();
        // as the app start does (XszAppInitOtherBusinessUtils)
        RTC.INITEVN(RuntimeEnvironment.getApplication(), 1, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChatWithBob();
        XyChatRightBinding.bind(chat.binding.topBar.getRightCustomView()).btnChatVoice.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.xy_multipart_conference).getVisibility());
        sheet.findViewById(R.id.xy_voice_call).performClick();
        waitFor("call screen started", () -> {
            Intent next = shadowOf(chat).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().startsWith("com.norravia.trtc");
        });
    }

    @Test
    public void jielongOpensFromTheGroupPanelAndIsCreated() throws Exception {
        login();
        ChatActivity chat = openChat(XYConversation.createC2GroupConversation(2, "g-team", null, "Team", "", System.currentTimeMillis(), 0, 2));
        clickPanelItem(chat, "接龙");
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals("g-team", open.getStringExtra("groupId"));
        assertEquals("CREATE", open.getStringExtra("jieLongType"));

        JieLongActivity jielong = Robolectric.buildActivity(JieLongActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ((EditText) jielong.findViewById(R.id.et_jielong_title)).setText("Lunch");
        LinearLayout rows = jielong.findViewById(R.id.ll_data);
        ((EditText) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.et_data)).setText("Alice: noodles");
        jielong.findViewById(R.id.btn_confirm).performClick();
        waitFor("created and closed", jielong::isFinishing);
    }
}
