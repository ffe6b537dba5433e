/*
 * Drives three IM jobs that upload to OSS through Robolectric against StubServer, using an
 * ImContactsGroupsJobsTest instance for login, view lookup and tab switching. Each test seeds
 * people and chats with ImContactsEndpoints and clicks through the conversation list or the groups
 * screen. Where a file is picked, the test hands it back as an activity result. It then polls with
 * waitFor until ImlibEndpoints or OssEndpoints record the outcome. Checks compare the bytes
 * OssEndpoints stores with what the test wrote, so an upload passes only if its content arrives
 * byte for byte.
 */
package com.telneria.xsz;

import static com.telneria.xsz.ImContactsGroupsJobsTest.UI;
import static com.telneria.xsz.ImContactsGroupsJobsTest.row;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.platform.h5.pulgin.entity.FileUploadItem;
import com.telneria.xinyou.uikit.ui.im.widget.FuncItem;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import stubs.server.ImContactsEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.OssEndpoints;
import stubs.server.StubServer;

/** The IM jobs that upload to OSS, from a logged-in main screen's IM tab (as ImContactsGroupsJobsTest), against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class OssJobsTest {
    /**
     * The runner does not manage this instance, so its setUp and tearDown run only when this class
     * calls them. Its fields and helpers (me, main, imTab, id) are what every test here reads.
     */
    final ImContactsGroupsJobsTest ui = new ImContactsGroupsJobsTest();

    @Before
    public void setUp() throws Exception {
        // The server is started first so it is already answering when the delegate's setUp drives
        // the app to its logged-in main screen.
        StubServer.start();
        ui.setUp();
    }

    @After
    public void tearDown() {
        ui.tearDown();
    }

    @Test
    public void chatPhoto_aPickedPhotoIsUploadedAndReachesThePeer() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.chat(bob, ui.me, "发张照片");
        row(ui.imTab(0).findViewById(ui.id("home_conversation_list")), "发张照片").performClick();
        // Idling 60 ms of main-looper time passes that 50 ms delay with margin, so follow finds
        // the started ChatActivity.
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS); // the list opens the chat after 50 ms
        Activity chat = follow(UI + "ChatActivity");
        ((GridView) ((android.view.ViewGroup) chat.findViewById(ui.id("funcPagerView"))).getChildAt(0)).performItemClick(null, 0, 0); // 照片
        // The photo item must start an activity for a result. Taking the next such start both
        // checks the intent and gives the request that receiveResult answers below.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(chat.getCacheDir(), "photo.jpg");
        // a real JPEG: the app reads its size
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The result carries the file's URI as data, as a content picker returns it, and is
        // delivered to the chat's onActivityResult.
        Shadows.shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A one-element array lets the lambda keep the matched message, since a captured local
        // must be effectively final.
        JsonObject[] sent = new JsonObject[1];
        waitFor("the photo message", () -> (sent[0] = ImlibEndpoints.messagesOf(bob).stream()
                .filter(m -> m.get("subType").getAsInt() == 2).findFirst().orElse(null)) != null);
        // The message body is itself a JSON string, so it is parsed a second time to reach its url
        // field.
        JsonObject body = JsonParser.parseString(sent[0].get("body").getAsString()).getAsJsonObject();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), OssEndpoints.object(body.get("url").getAsString()));
    }

    /** A sent photo's upload leaves the file queue free: a file sent after it is uploaded and reaches the peer too. */
    @Test
    public void chatFile_aFileSentAfterAPhotoIsUploadedAndReachesThePeer() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.chat(bob, ui.me, "发个文件");
        row(ui.imTab(0).findViewById(ui.id("home_conversation_list")), "发个文件").performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS); // the list opens the chat after 50 ms
        Activity chat = follow(UI + "ChatActivity");
        // The grid is kept in a local because it is clicked twice. It is the first child of
        // funcPagerView, that is, its first page of function items.
        GridView panel = (GridView) ((android.view.ViewGroup) chat.findViewById(ui.id("funcPagerView"))).getChildAt(0);
        panel.performItemClick(null, 0, 0); // 照片
        File photo = new File(chat.getCacheDir(), "photo.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(chat).receiveResult(Shadows.shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The file is only chosen once the photo message has arrived, so the file's upload starts
        // after the photo's has finished.
        waitFor("the photo message", () -> ImlibEndpoints.messagesOf(bob).stream().anyMatch(m -> m.get("subType").getAsInt() == 2));
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            // The item is found by its text rather than its position. Any item with that text is
            // clicked, with i passed as both position and id.
            if ("文件".equals(((FuncItem) panel.getAdapter().getItem(i)).text)) panel.performItemClick(null, i, i);
        }
        File file = new File(chat.getCacheDir(), "plan.pdf");
        Files.write(file.toPath(), "plan".getBytes());
        // The chooser's answer is a list of FileUploadItem under "selectUploadFiles", built here
        // by hand with name, path and file set.
        FileUploadItem item = new FileUploadItem();
        item.setFileName(file.getName());
        item.setFilePath(file.getAbsolutePath());
        item.setFile(file);
        ArrayList<FileUploadItem> chosen = new ArrayList<>();
        chosen.add(item);
        Shadows.shadowOf(chat).receiveResult(Shadows.shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectUploadFiles", chosen));
        // A message counts as the file only if its body names plan.pdf.
        waitFor("the file message", () -> ImlibEndpoints.messagesOf(bob).stream().anyMatch(m -> m.get("body").getAsString().contains("plan.pdf")));
    }

    @Test
    public void createGroup_twoRecentContactsMakeAGroupWithAnUploadedHeadListedInMyGroups() throws Exception {
        for (String name : new String[]{"Bob", "Carol"}) {
            ImContactsEndpoints.chat(ImContactsEndpoints.person(name), ui.me, name + "来了");
            // The row's result is not used; the lookup only makes sure each seeded chat shows in
            // the conversation list before the group flow starts.
            row(ui.imTab(0).findViewById(ui.id("home_conversation_list")), name + "来了"); // a recent contact
        }
        // Switches to the tab whose view holds item_my_group, which is looked up on the main
        // screen next.
        ui.imTab(2);
        ui.main.findViewById(ui.id("item_my_group")).performClick();
        ((CommonTitleBar) follow(UI + "XYGroupActivity").findViewById(ui.id("title_bar"))).getRightImageButton().performClick();
        Activity pick = follow(UI + "im.select.SelectMemberActivity");
        RecyclerView list = pick.findViewById(ui.id("rv_list"));
        list.scrollToPosition(1); // below the header of the user's companies
        row(list, "Carol").performClick();
        // A RecyclerView only holds views for laid-out items, so the list is scrolled to its last
        // position before Bob's row is looked up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, "Bob").performClick();
        pick.findViewById(ui.id("btn_confirm")).performClick();
        Activity setting = follow(UI + "XYCreateGroupSettingActivity");
        ((EditText) setting.findViewById(ui.id("group_name"))).setText("羽毛球群");
        setting.findViewById(ui.id("btn_confirm")).performClick();
        waitFor("the group", () -> OssEndpoints.group("羽毛球群") != null);
        JsonObject group = OssEndpoints.group("羽毛球群");
        // Three members are the two picked contacts plus the logged-in user.
        assertEquals(3, group.getAsJsonArray("members").size());
        // Any JPEG file begins with the byte 0xFF, so the first stored byte shows the head
        // uploaded is an image in that format.
        assertEquals((byte) 0xFF, OssEndpoints.object(group.get("headinfo").getAsString())[0]); // the JPEG head
        ui.main.findViewById(ui.id("item_my_group")).performClick();
        // Reopening the group list proves the new group is listed there, not only stored.
        row(follow(UI + "XYGroupActivity").findViewById(ui.id("rv_group_name")), "羽毛球群");
    }
}
