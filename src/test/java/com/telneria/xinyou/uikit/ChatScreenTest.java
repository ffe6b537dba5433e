/*
 * Runs the chat screen end to end under Robolectric. login starts the IM core for u-alice from a
 * ticket and connects u-bob over a raw OkHttp WebSocket. Each test then opens ChatActivity through
 * go2Activity and drives its views, menus and started activities. Frames pushed to u-bob are
 * queued in bobFrames and read through nextChatFrameToBob, while messages u-bob sends show up in
 * the open chat's messageAdapter. Because work crosses threads, every check of asynchronous state
 * goes through waitFor, which polls while advancing the main looper. logout closes the socket and
 * releases the IM core after each test.
 */
package com.telneria.xinyou.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;
import com.norravia.trtc.core.RTC;
import com.platform.h5.pulgin.entity.FileUploadItem;
import com.telneria.xinyou.uikit.databinding.XyChatRightBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.SelectFile2Upload;
import com.telneria.xinyou.uikit.ui.XYFileDownloadActivity;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyou.uikit.ui.im.adapter.MessageAdapter;
import com.telneria.xinyou.uikit.ui.im.chat.ChatHistoryDetailActivity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreviewActivity;
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity;
import com.telneria.xinyou.uikit.ui.im.widget.FuncItem;
import com.telneria.xinyou.uikit.ui.im.widget.FuncPagerView;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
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
import org.robolectric.shadows.ShadowEnvironment;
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
import stubs.server.ImChatEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.OssEndpoints;
import stubs.server.StubServer;

/** The chat screen's jobs, from ChatActivity.go2Activity over the IM core and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    /**
     * Filled on the WebSocket listener's thread and read on the test thread, hence a blocking
     * queue. nextChatFrameToBob drains it and receiveFromBob clears it.
     */
    private final BlockingQueue<JsonObject> bobFrames = new LinkedBlockingQueue<>();
    private WebSocket bob;
    /**
     * Kept so a test can call the server's HTTP API as u-bob, as the merged record test does.
     */
    private String bobToken;

    /**
     * Re-checks the condition about every 20 ms for up to 15 seconds of wall time, then fails
     * naming what. The condition runs on the test thread, so it may read views directly.
     */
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

    /** The IM start for alice from an IM ticket, as the login chain makes it, and bob online on a plain WebSocket. */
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
        // The last fetch record is set to one day before now; 24 * 3600 * 1000L is one day in
        // milliseconds.
        XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(System.currentTimeMillis() - 24 * 3600 * 1000L);
        // The ticket is traded for an access token. Only on success is the token saved and the IM
        // core started. error does nothing, so a failure surfaces as the timeout of the next wait.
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
        // u-bob gets its token by posting its own ticket to the token endpoint and reading
        // data.access_token from the JSON reply.
        String res = client.newCall(new Request.Builder().url(StubServer.BASE_URL + "oauth2-zt/component/api_create_ticket_token")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"ticket\":\"" + ImlibEndpoints.issueTicket("u-bob") + "\"}"))
                .build()).execute().body().string();
        String token = bobToken = JsonParser.parseString(res).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        // Connects to the same IM WebSocket URL the app uses. Every text frame is parsed as a JSON
        // object and queued.
        bob = client.newWebSocket(new Request.Builder().url(XYGlobalVariables.share().obtainImWsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                bobFrames.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
        // A type 1, subType 1 frame with fid and token logs u-bob in. The next frame must carry
        // msgStatus 10200 within 10 seconds; if none comes, poll returns null and the test fails.
        bob.send("{\"type\":1,\"subType\":1,\"fid\":\"u-bob\",\"token\":\"" + token + "\",\"mid\":\"raw-login\"}");
        assertEquals(10200, bobFrames.poll(10, TimeUnit.SECONDS).get("msgStatus").getAsInt());
    }

    /** Opens the chat with bob the way the conversation list does. */
    private ChatActivity openChatWithBob() throws Exception {
        return openChat(XYConversation.createC2CConversation(1, "u-bob", null, "Bob", "", System.currentTimeMillis(), 0));
    }

    private ChatActivity openChat(XYConversation conversation) throws Exception {
        // go2Activity only starts an intent on the application. That intent is taken from the
        // shadow and the activity is built with it. The method then waits until the IM core
        // reports the conversation's open answer.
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
            // Frames of any other type are polled off and discarded, so a later call cannot see
            // them.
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
        // Only the first page of the panel's pager is searched, so the label must be on it.
        FuncPagerView pager = chat.findViewById(R.id.funcPagerView);
        GridView grid = (GridView) pager.getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(((FuncItem) grid.getAdapter().getItem(i)).text)) {
                // The grid's item listener is fired with a null view and an id equal to the
                // position.
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no panel item " + label);
    }

    /** Bob writes to alice; returns the message as alice's open chat lists it. */
    private XYIMMessage receiveFromBob(ChatActivity chat, String text) throws Exception {
        bobSends(1, text);
        XYIMMessage[] shown = new XYIMMessage[1];
        waitFor("bob's message in the list", () -> {
            // Matches on the message text, so the first row with that text wins.
            for (XYIMMessage m : chat.messageAdapter.getData()) {
                if (text.equals(m.getMessage().getXyMessage())) {
                    shown[0] = m;
                    return true;
                }
            }
            return false;
        });
        // Drops everything queued for u-bob once the row shows, so a following nextChatFrameToBob
        // waits for a new frame.
        bobFrames.clear(); // bob's own echo
        return shown[0];
    }

    /** The first row of the type in the list, once there. */
    private static XYIMMessage rowOfType(ChatActivity chat, XYIMMessage.Type type) throws InterruptedException {
        XYIMMessage[] row = new XYIMMessage[1];
        // The assignment inside the lambda keeps the match for returning; the first row of the
        // type in data order wins.
        waitFor(type + " in the list", () -> (row[0] = chat.messageAdapter.getData().stream()
                .filter(m -> m.getType() == type).findFirst().orElse(null)) != null);
        return row[0];
    }

    /** Bob sends alice a chat message of the sub type with the body given as JSON. */
    private void bobSends(int subType, String body) {
        // Scene 1 with toId addresses u-alice directly. body is added as a string property, even
        // when it holds JSON.
        JsonObject f = JsonParser.parseString("{\"type\":10,\"scene\":1,\"toId\":\"u-alice\",\"toName\":\"Alice\"}").getAsJsonObject();
        f.addProperty("subType", subType);
        f.addProperty("body", body);
        // The mid is derived from the body's hash, so two sends with the same body share an id.
        f.addProperty("mid", "bob-" + body.hashCode());
        bob.send(f.toString());
    }

    /** Long-presses a row of the list and taps an action of the menu that pops up. */
    private static void longPressAndChoose(ChatActivity chat, XYIMMessage message, String action) {
        int position = chat.messageAdapter.getData().indexOf(message);
        // Calls the adapter's long-click listener directly with the message's index in getData,
        // without touching a view.
        chat.messageAdapter.getOnItemLongClickListener().onItemLongClick(chat.messageAdapter, chat.binding.recyclerView, position);
        choose(action);
    }

    /** Taps an action of the menu that popped up last. */
    private static void choose(String action) {
        // Takes the newest popup the application shadow recorded, so the menu must have been shown
        // just before this call.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowLooper.idleMainLooper();
        // the menu's actions: laid out wide enough to hold them all
        RecyclerView row = findRecycler(menu.getContentView());
        // Without a measure and layout the menu's RecyclerView has no children, and findText would
        // return null.
        row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 4000, row.getMeasuredHeight());
        View item = findText(row, action);
        // The matched text may sit inside the clickable view, so the walk climbs parents until one
        // has a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /**
     * Depth-first: returns the first RecyclerView at or below v, or null if there is none.
     */
    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = findRecycler(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        // Exact match; contentEquals compares against any CharSequence, including styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void logout() {
        // bob stays null when a test failed before login connected it.
        if (bob != null) {
            bob.close(1000, "bye");
        }
        XYInitializeProcessManager.getInstance().release();
    }

    @Test
    public void typedTextIsSentToThePeerAndShownInTheList() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        // The title bar shows the conversation's display name as passed to createC2CConversation.
        assertEquals("Bob", chat.binding.topBar.getCenterTextView().getText().toString());

        chat.binding.editText.setText("hello bob");
        chat.binding.send.performClick();

        JsonObject pushed = nextChatFrameToBob();
        assertEquals("hello bob", pushed.get("body").getAsString());
        // The input box is empty once the frame has gone out.
        assertEquals("", chat.binding.editText.getText().toString());
        waitFor("message in the list", () -> chat.messageAdapter.getData().stream()
                .anyMatch(m -> "hello bob".equals(m.getMessage().getXyMessage())));
    }

    @Test
    public void filePickedFromThePanelIsSentAsAFileMessage() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        clickPanelItem(chat, "文件");
        // The file item starts SelectFile2Upload for a result. The result is fed back by hand
        // instead of running the picker.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SelectFile2Upload.class.getName(), pick.intent.getComponent().getClassName());

        File file = new File(chat.getCacheDir(), "plan.pdf");
        // The file must exist on disk, since the message is built from its path.
        Files.write(file.toPath(), "plan".getBytes());
        FileUploadItem item = new FileUploadItem();
        item.setFileName(file.getName());
        item.setFilePath(file.getAbsolutePath());
        item.setFile(file);
        ArrayList<FileUploadItem> chosen = new ArrayList<>(List.of(item));
        // Result code 0, with the chosen files in the selectUploadFiles extra.
        shadowOf(chat).receiveResult(pick.intent, 0, new Intent().putParcelableArrayListExtra("selectUploadFiles", chosen));

        waitFor("file message in the list", () -> chat.messageAdapter.getData().stream()
                .anyMatch(m -> m.getType() == XYIMMessage.Type.FILE
                        && "plan.pdf".equals(((XYFileMessage) m.getMessage().getXyMessage()).getFilename())));
    }

    @Test
    public void fileSearchMatchingNothingEmptiesThePickersList() throws Exception {
        login();
        // Written into the app's file dir before the picker opens, so the picker lists exactly
        // this one file.
        Files.write(new File(XYFileUtils.getAppFileDir(), "plan.pdf").toPath(), "plan".getBytes());
        ChatActivity chat = openChatWithBob();
        clickPanelItem(chat, "文件");
        SelectFile2Upload picker = Robolectric.buildActivity(SelectFile2Upload.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(1, picker.getBinding().rvList.getAdapter().getItemCount());
        picker.getBinding().search.setText("budget");
        // Typing a term that no file name holds filters the list asynchronously, down to zero
        // entries.
        waitFor("no file listed", () -> picker.getBinding().rvList.getAdapter().getItemCount() == 0);
    }

    @Test
    public void groupSignBarChecksRealNameThenOpensSigningAndStaysClosedOnceClosed() throws Exception {
        login();
        // A group conversation. The assertions below expect the notice for g-team to carry
        // afficheId 11.
        XYConversation team = XYConversation.createC2GroupConversation(2, "g-team", null, "Team", "", System.currentTimeMillis(), 0, 2);
        ChatActivity chat = openChat(team);
        waitFor("sign bar shown", () -> chat.binding.rlSign.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, chat.binding.llAfficheRemind.getVisibility());

        chat.binding.btnSign.performClick();
        // The signing page starts asynchronously after the click, so it is polled with peek and
        // then taken off the queue.
        waitFor("signing page opened", () -> {
            Intent next = shadowOf(chat).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("PostSignActivity");
        });
        Intent sign = shadowOf(chat).getNextStartedActivity();
        assertEquals("g-team", sign.getStringExtra("groupId"));
        assertEquals(11, sign.getIntExtra("afficheId", 0));

        // Closing makes the sign bar INVISIBLE. Reopening the same group brings back the remind
        // bar but keeps the sign bar GONE, so the close is remembered across screens.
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
        // The voice button lives in the top bar's custom right view, bound with its own view
        // binding.
        XyChatRightBinding.bind(chat.binding.topBar.getRightCustomView()).btnChatVoice.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // In this one-to-one chat the sheet hides the multi-party option.
        assertEquals(View.GONE, sheet.findViewById(R.id.xy_multipart_conference).getVisibility());
        sheet.findViewById(R.id.xy_voice_call).performClick();
        waitFor("call screen started", () -> {
            Intent next = shadowOf(chat).peekNextStartedActivity();
            // Any activity in the RTC library's package counts as the call screen.
            return next != null && next.getComponent().getClassName().startsWith("com.norravia.trtc");
        });
    }

    @Test
    public void replyChosenFromTheLongPressMenuQuotesTheMessage() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        XYIMMessage first = receiveFromBob(chat, "lunch at noon?");
        longPressAndChoose(chat, first, "回复");
        assertEquals(View.VISIBLE, chat.binding.replayTips.getVisibility());

        chat.binding.editText.setText("yes");
        chat.binding.send.performClick();
        JsonObject reply = nextChatFrameToBob();
        // The reply body holds both the quoted text and the new text, and the reply tip bar hides
        // again after sending.
        assertTrue(reply.toString(), reply.get("body").getAsString().contains("lunch at noon?"));
        assertTrue(reply.get("body").getAsString().contains("yes"));
        assertEquals(View.GONE, chat.binding.replayTips.getVisibility());
    }

    @Test
    public void sentTextIsConfirmedInPlaceAndCanBeCopied() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        chat.binding.editText.setText("see you");
        chat.binding.send.performClick();
        nextChatFrameToBob();
        // the server's echo takes the place of the row sent
        List<XYIMMessage> rows = new ArrayList<>();
        // Rows are collected afresh on each poll. It passes only when exactly one row has the text
        // and that row's status is SUCCESS, so a second row for the same text keeps it waiting.
        waitFor("the row confirmed", () -> {
            rows.clear();
            chat.messageAdapter.getData().stream().filter(m -> "see you".equals(m.getMessage().getXyMessage())).forEach(rows::add);
            return rows.size() == 1 && rows.get(0).getStatus() == XYIMMessage.Status.SUCCESS;
        });
        longPressAndChoose(chat, rows.get(0), "复制");
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("see you", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void receivedMessageForwardedToARecentContactReachesThem() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        XYIMMessage minutes = receiveFromBob(chat, "the minutes");
        longPressAndChoose(chat, minutes, "转发");
        // Forward starts SelectMemberActivity, built here from that intent. Its list of recent
        // contacts fills asynchronously.
        SelectMemberActivity picker = Robolectric.buildActivity(SelectMemberActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv_list);
        waitFor("recent contacts", () -> rows.getAdapter().getItemCount() > 0);
        // Measured and laid out so the row views exist for findText.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        View row = findText(rows, "Bob");
        // Climbs from the name text to the list's direct child, which is the row view that takes
        // the click.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        // A confirm dialog follows; its button is found by text in the dialog's decor view.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送").performClick();
        JsonObject forwarded = nextChatFrameToBob();
        assertEquals("the minutes", forwarded.get("body").getAsString());
        // The frame carries the original text, with u-alice as sender.
        assertEquals("u-alice", forwarded.get("fid").getAsString());
    }

    @Test
    public void mergedRecordOpensItsMessagesInTheHistoryDetailWhereAFileIsSavedToTheCloud() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        // The message ids of the two received rows become forwardIdList in the merge request
        // below.
        long first = receiveFromBob(chat, "plan A").getMessage().getMsid();
        // Sub type 3 with filename, filesize and url is listed as a FILE row.
        bobSends(3, "{\"filename\":\"plan.pdf\",\"filesize\":4096,\"url\":\"" + StubServer.BASE_URL + "im-files/plan.pdf\"}");
        long second = rowOfType(chat, XYIMMessage.Type.FILE).getMessage().getMsid();
        // Posted as u-bob over HTTP with its bearer token. The body asks for both ids to be sent
        // to u-alice under mergeTitle with sendType 2. The response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(StubServer.BASE_URL + "reim-im/message/transpond")
                .header("Authorization", "Bearer " + bobToken)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"sendType\":2,\"mergeTitle\":\"Bob的聊天记录\",\"forwardIdList\":["
                        + first + "," + second + "],\"msgTranspondList\":[{\"toId\":\"u-alice\",\"toName\":\"Alice\",\"scene\":1}]}"))
                .build()).execute().close();
        // The bubble-click listener is called directly with the MERGE_MESSAGE row.
        chat.messageAdapter.getChatItemClickListener().onBubbleClick(rowOfType(chat, XYIMMessage.Type.MERGE_MESSAGE), chat.binding.recyclerView);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatHistoryDetailActivity.class.getName(), open.getComponent().getClassName());
        ChatHistoryDetailActivity detail = Robolectric.buildActivity(ChatHistoryDetailActivity.class, open).setup().get();
        RecyclerView list = detail.findViewById(R.id.rcv_data);
        MessageAdapter records = (MessageAdapter) list.getAdapter();
        waitFor("the two records", () -> records.getData().size() == 2);
        // The detail screen's title is the mergeTitle sent above.
        assertEquals("Bob的聊天记录", detail.titleBarTitle);

        // Index 1 is the file, the second id forwarded, so this relies on the records keeping the
        // forward order.
        records.getChatItemClickListener().onBubbleLongClick(records.getData().get(1), list);
        choose("存云盘");
        // Success is read from the server's cloud store for u-alice, matched by file name.
        waitFor("saved to the cloud", () -> ImChatEndpoints.cloudOf("u-alice").toString().contains("plan.pdf"));
    }

    @Test
    public void largeReceivedFileIsDownloadedFromItsScreen() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        // the download library's provider, which the library's manifest installs at the app start
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        String url = StubServer.BASE_URL + "im-files/budget.xlsx";
        // 2097152 bytes is 2 MiB. A tap on this file's bubble opens XYFileDownloadActivity.
        bobSends(3, "{\"filename\":\"budget.xlsx\",\"filesize\":2097152,\"url\":\"" + url + "\"}");
        XYIMMessage[] file = new XYIMMessage[1];
        waitFor("file in the list", () -> (file[0] = chat.messageAdapter.getData().stream().filter(m -> m.getType() == XYIMMessage.Type.FILE
                && "budget.xlsx".equals(((XYFileMessage) m.getMessage().getXyMessage()).getFilename())).findFirst().orElse(null)) != null);
        chat.messageAdapter.getChatItemClickListener().onBubbleClick(file[0], chat.binding.recyclerView);
        // The intent is taken from the application shadow, and the download screen is built from
        // it.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        XYFileDownloadActivity download = Robolectric.buildActivity(XYFileDownloadActivity.class, open).setup().get();
        TextView button = download.findViewById(R.id.btn_download);
        // no in-app reader for the type here (the X5 core is not loaded): it is saved for another app to open
        waitFor("download offered", () -> "用其他应用打开".contentEquals(button.getText()));
        button.performClick();
        // The path joins the external storage root, office_documents and the name XYFileUtils
        // derives from the filename and url. Its bytes must equal the text asserted below.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "office_documents/" + XYFileUtils.getFileName("budget.xlsx", url));
        waitFor("file saved", () -> saved.length() > 0);
        assertEquals("file budget.xlsx", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void tappedImageOpensThePreviewAtIt() throws Exception {
        login();
        ChatActivity chat = openChatWithBob();
        String url = StubServer.BASE_URL + "im-files/cat.png";
        bobSends(2, "{\"filename\":\"cat.png\",\"filesize\":2048,\"url\":\"" + url + "\"}");
        // The adapter position adds the header count to the data index, since the RecyclerView
        // counts header rows too.
        int position = chat.messageAdapter.getHeaderLayoutCount() + chat.messageAdapter.getData().indexOf(rowOfType(chat, XYIMMessage.Type.IMAGE));
        RecyclerView list = chat.binding.recyclerView;
        // Scrolling and then laying out binds a holder at that position, so
        // findViewHolderForAdapterPosition returns one.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ic_pic).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreview shown = ImagePreview.getInstance();
        // The preview singleton is opened at the tapped image: the entry at its index has the url
        // that was sent.
        assertEquals(url, shown.getImageInfoList().get(shown.getIndex()).getOriginUrl());
    }

    @Test
    public void talkButtonHeldTwoSecondsSendsTheUploadedVoiceOfThatLengthToThePeer() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a device's storage (Robolectric reports it removed, and the recorder then starts nothing)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatActivity chat = openChatWithBob();
        // Switches input to voice mode, so voiceTalk takes the touches.
        chat.binding.btnModeVoice.performClick();
        // Down at event time 0, with the looper then advanced two seconds and up at 2000 ms.
        // getDuration is expected to read 2.
        chat.binding.voiceTalk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // what the microphone recorded (Robolectric's recorder writes nothing)
        Files.write(new File(chat.binding.voiceRecordView.getVoiceFilePath()).toPath(), "#!AMR\n voice".getBytes());
        chat.binding.voiceTalk.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        XYIMMessage voice = rowOfType(chat, XYIMMessage.Type.VOICE);
        XYVoiceMessage sent = (XYVoiceMessage) voice.getMessage().getXyMessage();
        // The row is the local user's own send, and it records the two-second duration.
        assertEquals(XYIMMessage.Direct.SEND, voice.getDirect());
        assertEquals(2, sent.getDuration());
        // The local file matches voice/voice_<digits>.amr.
        assertTrue(sent.getLocalUrl(), sent.getLocalUrl().matches(".*/voice/voice_\\d+\\.amr"));
        JsonObject body = JsonParser.parseString(nextChatFrameToBob().get("body").getAsString()).getAsJsonObject();
        assertEquals(2, body.get("duration").getAsInt());
        // The url in the sent body names the uploaded object. Its bytes must equal what was
        // written before the release.
        assertEquals("#!AMR\n voice", new String(OssEndpoints.object(body.get("url").getAsString())));
    }
}
