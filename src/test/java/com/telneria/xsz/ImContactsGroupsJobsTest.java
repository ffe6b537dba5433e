/*
 * Robolectric tests for the IM tab's conversations, work and contacts pages and the screens they
 * open, against the StubServer. setUp resets the process and the endpoints, grants storage access
 * and logs in through GooutQuotaJobsTest.loggedIn. It then waits for the IM access token and for
 * ImlibEndpoints to report that the user's conversation list was fetched, so a test's seeding of
 * messages, people, groups or friendships through the endpoint classes comes after the app has
 * stored that list. Tests click through views found by resource name, reaching list rows with row,
 * laidOut and groupChat. Some tests drive the React screens through callNativeModule or a second
 * device over a WebSocket. tearDown releases the IM initialisation manager after each test.
 */
package com.telneria.xsz;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.bridge.ReactContext;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.XYSearchActivity;
import com.telneria.xinyou.uikit.ui.im.widget.FuncItem;
import com.telneria.xinyou.uikit.ui.im.scan.ui.ScanCaptureActivity;
import com.telneria.xinyou.uikit.ui.rn.RnGroup.RnGroupCacheViewManager;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.AmapEndpoints;
import stubs.server.AssistantMeEndpoints;
import stubs.server.HomeEndpoints;
import stubs.server.ImChatEndpoints;
import stubs.server.ImContactsEndpoints;
import stubs.server.RedPacketEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;

/**
 * The IM tab's jobs, from a logged-in main screen (the login's IM ticket signs the IM core in): its
 * conversations, work and contacts pages and the screens they open, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class ImContactsGroupsJobsTest {
    /**
     * Package prefix joined to class names that are passed to follow as strings.
     */
    static final String UI = "com.telneria.xinyou.uikit.ui.";

    Application app;
    /**
     * The main activity the login ends on; imTab clicks through it.
     */
    Activity main;
    /**
     * The signed-in user's IM id, used as recipient or member in the seeding calls.
     */
    String me;

    @BeforeClass
    public static void server() throws Exception {
        // Starts the server and runs StartSupport.deviceNetwork once for the whole class.
        StubServer.start();
        StartSupport.deviceNetwork();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        HomeEndpoints.reset();
        AssistantMeEndpoints.reset();
        // the user lets the IM keep its offline message package on storage, as its first start asks
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Logs in and keeps the main activity for the tests.
        main = GooutQuotaJobsTest.loggedIn(app);
        // The token stays empty until the IM core has signed in with the login's ticket.
        waitFor("the IM sign-in", () -> !XYGlobalVariables.share().obtainAccessToken().isEmpty());
        // Read only after sign-in, when the user info holds the IM id.
        me = XYGlobalVariables.share().obtainUserInfo().getUserId();
        // the app stores the conversation list it asks once linked over its local one: a test sends once that list is made
        waitFor("the IM link and its conversation list", () -> ImlibEndpoints.listed(me));
    }

    @After
    public void tearDown() {
        // Releases the IM initialisation manager that this test's login started; the next setUp
        // signs in again.
        XYInitializeProcessManager.getInstance().release();
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The IM tab of the main screen, on its page (0 conversations, 1 work, 2 contacts). */
    View imTab(int page) {
        // Opens the IM tab and waits for its ViewPager before switching pages; the decor view is
        // returned, so lookups cover the whole window, not only the chosen page.
        main.findViewById(id("tab_IM")).performClick();
        waitFor("IM tab", () -> main.findViewById(id("contentViewPager")) != null);
        ((ViewPager) main.findViewById(id("contentViewPager"))).setCurrentItem(page);
        return main.getWindow().getDecorView();
    }

    /** The list row that shows the text. */
    static View row(View list, String text) {
        // Waits for the text, then climbs from the text view to the direct child of its nearest
        // RecyclerView ancestor, which is the row view that takes clicks.
        waitFor(text, () -> find(list, text) != null);
        View v = find(list, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The chat's list laid out on a phone's screen, its rows made. */
    static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080×1920 measure and layout make the RecyclerView bind and attach rows, which
        // a list not laid out in the test lacks; the same list is returned so calls can chain.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void conversationList_aMessageShowsWithItsUnreadCount() throws Exception {
        // Bob sends one message to me; the row, its name and an unread badge of 1 must follow.
        ImContactsEndpoints.chat(ImContactsEndpoints.person("Bob"), me, "周五开会");
        View row = row(imTab(0).findViewById(id("home_conversation_list")), "周五开会");
        assertEquals("Bob", ((TextView) row.findViewById(id("conversation_name"))).getText().toString());
        waitFor("badge", () -> "1".equals(((TextView) row.findViewById(id("unread_msg_number"))).getText().toString()));
        // The unread count also shows on the main screen's tab.
        assertEquals(View.VISIBLE, main.findViewById(id("tvRedNum")).getVisibility());
    }

    /** im-error-logs: the first start's empty offline-package list is logged, in the local environment to the stand-in. */
    @Test
    public void errorLogs_theFirstStartsEmptyPackageListIsLoggedToTheStandIn() throws Exception {
        // Matches a log entry by both user id and exact text, so entries for other users or other
        // messages don't count.
        waitFor("the log", () -> ImlibEndpoints.logs().stream().anyMatch(l -> me.equals(l.get("userId").getAsString())
                && l.get("log").getAsString().equals("请求获取离线数据zip包下载列表为空")));
    }

    @Test
    public void workTab_aBusinessCardIsListedAndOpensItsSystemsList() throws Exception {
        // A business card for this system id, title and content, addressed to me before the work
        // page opens.
        ImContactsEndpoints.workCard("system-id-20190000005", "收支分类", me, "本月收支已分类");
        View cards = imTab(1).findViewById(id("rv_list"));
        row(cards, "收支分类");
        ImContactsEndpoints.workCard("system-id-20190000006", "报销", me, "报销已到账"); // pushed while the tab shows
        row(cards, "报销");
        // The first card's row opens the list screen for its system, which must show the card's
        // content.
        row(cards, "收支分类").performClick();
        Activity list = follow(UI + "XYBusinessListActivity");
        waitFor("the card", () -> find(list.getWindow().getDecorView(), "本月收支已分类") != null);
    }

    @Test
    public void contacts_aRecentContactsProfileSendsAFriendRequest() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.chat(bob, me, "你好");
        row(imTab(0).findViewById(id("home_conversation_list")), "你好"); // the conversation is stored
        // The contacts page lists recent contacts, and the stored conversation makes Bob one.
        View contacts = imTab(2).findViewById(id("rv_contact_list"));
        row(contacts, "Bob").performClick();
        Activity profile = follow(UI + "UserInfoActivity");
        waitFor("profile", () -> find(profile.getWindow().getDecorView(), "加好友") != null);
        find(profile.getWindow().getDecorView(), "加好友").performClick();
        Activity add = follow(UI + "XYAddFriendDetailActivity");
        ((EditText) add.findViewById(id("et_verify"))).setText("我是张三");
        // textView is the form's send control; the server must then record the request with its
        // verification text.
        add.findViewById(id("textView")).performClick();
        waitFor("the request", () -> ImContactsEndpoints.requested(me, bob, "我是张三"));
    }

    /** the profile's more menu: a friend's card sent to a recent contact (batchSendMsg), then the friend deleted. */
    @Test
    public void profile_aFriendsCardIsSentOnThenTheFriendIsDeleted() throws Exception {
        String bob = ImContactsEndpoints.person("Bob"), carol = ImContactsEndpoints.person("Carol");
        // Bob starts as a friend, so the profile shows 好友 and its menu offers sending his card and
        // deleting him.
        RedPacketEndpoints.befriend(me, bob);
        ImContactsEndpoints.chat(carol, me, "在吗");
        // Carol's chat is seeded first, so she is among the recent contacts the picker lists.
        ImContactsEndpoints.chat(bob, me, "你好");
        row(imTab(0).findViewById(id("home_conversation_list")), "你好"); // the conversations are stored
        row(imTab(2).findViewById(id("rv_contact_list")), "Bob").performClick();
        Activity profile = follow(UI + "UserInfoActivity");
        waitFor("a friend", () -> find(profile.getWindow().getDecorView(), "好友") != null);
        ((com.wuhenzhizao.titlebar.widget.CommonTitleBar) profile.findViewById(id("top_bar"))).getRightImageButton().performClick();
        // The menu is a dialog; its send-card item opens the member picker.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("send_card")).performClick();
        Activity picker = follow(UI + "im.select.SelectMemberActivity");
        RecyclerView rows = picker.findViewById(id("rv_list"));
        // Laid out at 480×1600, so the picker creates its rows before one is tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        row(rows, "Carol").performClick();
        picker.findViewById(id("btn_confirm")).performClick();
        // A message of subType 10 whose body contains Bob's id is the card sent to Carol.
        waitFor("the card to Carol", () -> ImlibEndpoints.messagesOf(carol).stream().anyMatch(m -> m.get("subType").getAsInt() == 10
                && m.get("body").getAsString().contains(bob)));
        ((com.wuhenzhizao.titlebar.widget.CommonTitleBar) profile.findViewById(id("top_bar"))).getRightImageButton().performClick();
        // Opens the same menu again and chooses delete_friend.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id("delete_friend")).performClick();
        // The friendship must be gone on the server, and the profile must offer 加好友 again.
        waitFor("deleted", () -> !ImContactsEndpoints.areFriends(me, bob) && find(profile.getWindow().getDecorView(), "加好友") != null);
    }

    /** The add-friend screen, opened from the conversations page's + menu. */
    Activity addFriendScreen() throws Exception {
        // The + menu is a PopupWindow; pop2 is its add-friend item.
        imTab(0).findViewById(id("home_more")).performClick();
        org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("pop2")).performClick();
        return follow(UI + "im.friend.XYAddFriendActivity");
    }

    /** add a friend by phone: the number typed on 手机号添加 finds its user, whose profile opens. */
    @Test
    public void addByPhone_aTypedNumberOpensItsUsersProfile() throws Exception {
        String dan = ImContactsEndpoints.person("Dan");
        // Registers the number for Dan, so the phone search returns him.
        ImlibEndpoints.phone(dan, "13900001111");
        addFriendScreen().findViewById(id("add_by_phone")).performClick();
        Activity search = follow(UI + "im.friend.XYAddByPhoneActivity");
        ((EditText) search.findViewById(id("include_search")).findViewById(id("search"))).setText("13900001111");
        RecyclerView rows = search.findViewById(id("rv_contact"));
        // Waits for the search answer to fill the adapter; the layout below then creates the row.
        waitFor("the number's row", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        rows.getChildAt(0).performClick();
        Activity profile = follow(UI + "UserInfoActivity");
        // The profile is opened for Dan's id, passed as the toId extra.
        assertEquals(dan, profile.getIntent().getStringExtra("toId"));
        waitFor("the profile", () -> find(profile.getWindow().getDecorView(), "Dan") != null);
    }

    /** add a friend from the phone's contacts: a contact who is a friend already shows as added. */
    @Test
    public void addByContacts_aContactWhoIsAFriendShowsAsAdded() throws Exception {
        String erin = ImContactsEndpoints.person("Erin");
        ImlibEndpoints.phone(erin, "13900002222");
        // Carol is a friend as well, but only Erin is in the address book, so only Erin is listed.
        RedPacketEndpoints.befriend(me, ImContactsEndpoints.person("Carol"));
        RedPacketEndpoints.befriend(me, erin);
        // Registers AddressBook under the contacts authority, so the app's contacts queries reach
        // it.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        addFriendScreen().findViewById(id("search_by_phone")).performClick();
        RecyclerView rows = follow(UI + "im.friend.XYPhoneContactsActivity").findViewById(id("rv_group_name"));
        waitFor("Erin's row", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        // Erin's name, from the address book, is on the first row.
        assertEquals("Erin", ((TextView) rows.getChildAt(0).findViewById(id("tv_name"))).getText().toString());
        // Her number belongs to a friend, so the added mark shows.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(id("tv_added")).getVisibility());
    }

    /** The phone's address book: Erin, at 139 0000 2222. */
    public static class AddressBook extends ContentProvider {
        /**
         * Returning true marks the provider as ready at once.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The cursor takes the caller's projection as its columns, so the contacts query needs
            // a two-column projection and any other query a one-column one, or addRow throws.
            MatrixCursor c = new MatrixCursor(p);
            // Paths under /contacts answer with id 1 and the name; any other path, such as a
            // phone-number query, answers with the spaced number.
            c.addRow(uri.getPath().startsWith("/contacts") ? new Object[]{1, "Erin"} : new Object[]{"139 0000 2222"});
            return c;
        }
        /**
         * Type lookups and writes do nothing; only query is used.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void newFriends_anAcceptedRequestIsListedInMyFriends() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        // Bob's request, with its message, arrives before the contacts page opens.
        ImContactsEndpoints.requestFriend(bob, me, "我是Bob");
        imTab(2);
        // item_newer_friend is on the contacts page that imTab(2) just showed.
        main.findViewById(id("item_newer_friend")).performClick();
        Activity requests = follow(UI + "XYNewFriendActivity");
        row(requests.findViewById(id("rv_list")), "Bob").performClick();
        // Agreeing on the detail screen must make the server record the two as friends.
        follow(UI + "XYNewFriendDetailActivity").findViewById(id("btn_agree")).performClick();
        waitFor("accepted", () -> ImContactsEndpoints.areFriends(me, bob));
        main.findViewById(id("item_my_friend")).performClick();
        Activity friends = follow(UI + "im.friend.XYMyFriendActivity");
        // My friends list must then show Bob.
        row(friends.findViewById(id("rv_group_name")), "Bob");
    }

    @Test
    public void chatSettings_theReactScreensBridgePinsAndMutesTheConversation() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.chat(bob, me, "置顶我");
        View list = imTab(0).findViewById(id("home_conversation_list"));
        row(list, "置顶我").performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS); // the list opens the chat after 50 ms
        follow(UI + "ChatActivity").findViewById(id("btn_chat_more")).performClick();
        // The chat's more button opens the React people screen, whose bridge context the test then
        // calls.
        follow(UI + "rn.RnPeople.RnPeoplePreloadReactActivity");
        // The React context is created asynchronously and is null until then.
        waitFor("the React context", () -> RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext() != null);
        ReactContext js = RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext();
        // Calls the ToastExample native module as the JS screen would, pinning Bob's conversation
        // with a flag of 1.
        js.callNativeModule("ToastExample", "conversationSetTop", bob, 1);
        waitFor("pinned", () -> ImContactsEndpoints.isTop(me, bob));
        js.callNativeModule("ToastExample", "disturbConversation", bob, 1);
        // Muting must reach both the server and the local conversation store, where disturb
        // becomes 1.
        waitFor("muted here and on the server", () -> ImlibEndpoints.muted(me, bob)
                && com.telneria.xinyoulib.repository.XYConversationRepository.getInstance().obtainConversation(bob).getDisturb() == 1);
        ImContactsEndpoints.chat(bob, me, "还在吗"); // the row, redrawn from the local store, shows it muted
        // The new message redraws the row, which must show the mute icon.
        waitFor("the row muted", () -> row(list, "还在吗").findViewById(id("do_not_disturb")).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myGroups_aGroupTheUserIsInIsListed() throws Exception {
        // Bob creates the group with me as a member.
        ImContactsEndpoints.createGroup(ImContactsEndpoints.person("Bob"), "周末羽毛球", me);
        imTab(2);
        main.findViewById(id("item_my_group")).performClick();
        // The group list screen must list the group.
        row(follow(UI + "XYGroupActivity").findViewById(id("rv_group_name")), "周末羽毛球");
    }

    @Test
    public void search_aColleagueAndTheCompanyAreFoundByKeyword() throws Exception {
        ImContactsEndpoints.person("Bob");
        imTab(0).findViewById(id("search")).performClick();
        // follow with a class returns the typed activity, so its binding fields can be read.
        XYSearchActivity s = follow(XYSearchActivity.class);
        s.binding.container.setCurrentItem(1); // 同事
        s.binding.includeSearch.search.setText("Bob");
        // row over the whole ViewPager finds the result on whichever page holds it.
        row(s.binding.container, "Bob");
        s.binding.container.setCurrentItem(5); // 企业
        s.binding.includeSearch.search.setText("星辰");
        // The company found by 星辰 is COMPANY; its row opens the enterprise screen.
        row(s.binding.container, ImContactsEndpoints.COMPANY).performClick();
        RecyclerView list = follow(UI + "XYMyEnterpriseActivity").findViewById(id("rv_list"));
        // The 全员 department must list Bob.
        row(list, "全员").performClick();
        row(list, "Bob");
        // The group is created only now, after the search screen opened, and must still be found.
        ImContactsEndpoints.createGroup(me, "周末羽毛球");
        s.binding.container.setCurrentItem(3); // 群组
        s.binding.includeSearch.search.setText("羽毛");
        row(s.binding.container, "周末羽毛球");
    }

    /** search's chat records: a message found by its words opens its chat once, at that message. */
    @Test
    public void search_aFoundMessageOpensItsChatOnceAtIt() throws Exception {
        ImContactsEndpoints.chat(ImContactsEndpoints.person("Bob"), me, "周五开会");
        row(imTab(0).findViewById(id("home_conversation_list")), "周五开会"); // the message is stored
        imTab(0).findViewById(id("search")).performClick();
        XYSearchActivity s = follow(XYSearchActivity.class);
        s.binding.container.setCurrentItem(6); // 聊天记录
        s.binding.includeSearch.search.setText("开会");
        // The result row is labelled with the conversation's name.
        row(s.binding.container, "Bob").performClick();
        // msid is the message the chat opens at; 0, the default, would mean none was passed.
        assertTrue(follow(ChatActivity.class).getIntent().getLongExtra("msid", 0) != 0);
        // No second start of ChatActivity may be queued.
        assertNull(StartJobsTest.nextStartedOf(UI + "ChatActivity")); // opened once
    }

    @Test
    public void groupNotice_anApplicationsConversationOpensTheGroupNotices() throws Exception {
        String team = ImContactsEndpoints.createGroup(me, "周末羽毛球");
        // Bob applies with a message; the conversation list then shows an application row.
        ImContactsEndpoints.applyToJoin(ImContactsEndpoints.person("Bob"), team, "我也打球");
        row(imTab(0).findViewById(id("home_conversation_list")), "Bob申请加入").performClick();
        // Lets the 50 ms delayed open run, as with the other rows of this list.
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        Activity notices = follow(UI + "XYGroupNoticeActivity");
        waitFor("the application", () -> find(notices.getWindow().getDecorView(), "Bob") != null);
    }

    /** Going to the audited tab and back to 全部 shows the application once. */
    @Test
    public void groupNotice_aTabShownAgainKeepsItsRowsOnce() throws Exception {
        String team = ImContactsEndpoints.createGroup(me, "周末羽毛球");
        ImContactsEndpoints.applyToJoin(ImContactsEndpoints.person("Bob"), team, "我也打球");
        row(imTab(0).findViewById(id("home_conversation_list")), "Bob申请加入").performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        Activity notices = follow(UI + "XYGroupNoticeActivity");
        waitFor("the application", () -> find(notices.getWindow().getDecorView(), "Bob") != null);
        // Switches to the audited tab and then back to all.
        notices.findViewById(id("tv_examined")).performClick();
        notices.findViewById(id("tv_all")).performClick();
        // A fixed second of waiting, during which waitFor keeps the looper turning, lets any
        // repeated replies arrive before counting.
        long settled = System.currentTimeMillis() + 1000;
        waitFor("the replies", () -> System.currentTimeMillis() > settled);
        RecyclerView list = notices.findViewById(id("rv_list"));
        // The adapter's data must hold one application; a duplicate load would make it 2.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /**
     * The group's chat, opened from its row in the conversation list, which shows the group's name and its last message
     * (the list loads the local store: it is opened once the store holds the conversation with that message).
     */
    Activity groupChat(String name, String last) throws Exception {
        // Queries the local database until it holds a conversation with this name and a last
        // message ending with the given text; the list reads from this store.
        waitFor(name + " stored", () -> com.telneria.xinyoulib.db.XinYouDatabase.getInstance().xyConversationDao().obtainMessageConversation().stream()
                .anyMatch(c -> name.equals(c.getConversationName()) && String.valueOf(c.getUserShowOrContent()).endsWith(last)));
        RecyclerView list = imTab(0).findViewById(id("home_conversation_list"));
        // Lays out the list on each check, since rows exist only after layout, and requires the
        // row's description to end with the last message.
        waitFor(name + ": " + last, () -> find(laidOut(list), name) != null
                && ((TextView) row(list, name).findViewById(id("message_desc"))).getText().toString().endsWith(last));
        // The row's title must be exactly the group's name.
        assertEquals(name, ((TextView) row(list, name).findViewById(id("conversation_name"))).getText().toString());
        row(list, name).performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS); // the list opens the chat after 50 ms
        // The chat that the row opens.
        return follow(UI + "ChatActivity");
    }

    /** A member writes while the user's link is down: the group's row comes with the conversation list fetched on linking again. */
    @Test
    public void groupChat_aMembersTextFromWhileOfflineGivesTheGroupItsRowAndShowsWithTheirName() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        String team = ImContactsEndpoints.createGroup(bob, "周日徒步", me);
        ImContactsEndpoints.chat(bob, me, "周日去吗");
        // Bob's private conversation is stored before the link is dropped.
        waitFor("stored", () -> com.telneria.xinyoulib.repository.XYConversationRepository.getInstance().obtainConversation(bob) != null);
        row(imTab(0).findViewById(id("home_conversation_list")), "周日去吗"); // the list shows what the store holds
        ImlibEndpoints.dropConnection(me); // the app links again once its main thread runs
        // Sent while my link is down; the group's row must come from the list fetched on
        // reconnecting.
        ImContactsEndpoints.groupChat(bob, team, "记得带伞");
        // bubble finds the row of the TXT message in the group chat.
        View row = ImPacketsShareJobsTest.bubble(groupChat("周日徒步", "记得带伞"), XYIMMessage.Type.TXT);
        assertTrue(find(row, "记得带伞") != null);
        // In a group, the sender's nickname shows above the bubble.
        assertEquals("Bob", ((TextView) row.findViewById(id("nickname"))).getText().toString());
    }

    @Test
    public void groupImage_theLikesOfItsMembersShowUnderIt() throws Exception {
        String bob = ImContactsEndpoints.person("Bob"), carl = ImContactsEndpoints.person("Carl");
        // Bob owns a three-member group: Bob, me and Carl.
        String team = ImContactsEndpoints.createGroup(bob, "看图小组", me, carl);
        // Frames that Bob's device receives are queued here for polling.
        java.util.concurrent.BlockingQueue<com.google.gson.JsonObject> frames = new java.util.concurrent.LinkedBlockingQueue<>();
        // Opens a WebSocket as Bob's device.
        okhttp3.WebSocket ws = new ImMessagingTest().device(bob, frames);
        // frame builds a type-2 message frame carrying the image JSON; it is parsed so that group
        // fields can be added.
        com.google.gson.JsonObject image = com.google.gson.JsonParser.parseString(ImMessagingTest.frame(2, "{\"url\":\"a.png\",\"width\":100,\"height\":100}")).getAsJsonObject();
        image.addProperty("scene", 2);
        image.addProperty("toId", team);
        image.addProperty("toName", "看图小组");
        image.addProperty("atIds", "LIKE"); // as the sender's app marks its images
        ws.send(image.toString());
        com.google.gson.JsonObject[] echo = new com.google.gson.JsonObject[1];
        // Polls frames until one of type 10 arrives, whose msid names the stored image; earlier
        // frames are discarded by the poll.
        waitFor("stored", () -> (echo[0] = frames.poll()) != null && echo[0].get("type").getAsInt() == 10);
        long msid = echo[0].get("msid").getAsLong();
        // Carl's like is recorded on the server.
        ImlibEndpoints.like(carl, msid);
        // Bob's like is sent as a type-4, subType-20 frame that refers to the image's msid.
        ws.send("{\"type\":4,\"subType\":20,\"scene\":2,\"toId\":\"" + team + "\",\"msid\":" + msid + ",\"mid\":\"like\"}");
        // The same object is resent as a text of subType 1, so it keeps the group fields; it
        // arrives after the like.
        image.addProperty("subType", 1);
        image.addProperty("body", "好看吗"); // after the like: here once the like is kept
        ws.send(image.toString());
        // The local store must hold both group messages (the first 10 from offset 0).
        waitFor("both here", () -> com.telneria.xinyoulib.db.XinYouDatabase.getInstance().xyChatMessageDao().obtainC2GroupMsgDatas(0, 10, team, me).size() == 2);
        ChatActivity chat = (ChatActivity) groupChat("看图小组", "好看吗");
        // The image message as held by the chat's adapter.
        XYIMMessage shown = ImMessagingTest.shown(chat, m -> m.getType() == XYIMMessage.Type.IMAGE);
        waitFor("2 likes", () -> {
            // The adapter position is the header count plus the message's index in data; laidOut
            // makes that view holder exist.
            View row = laidOut(chat.binding.recyclerView).findViewHolderForAdapterPosition(chat.messageAdapter.getHeaderLayoutCount() + chat.messageAdapter.getData().indexOf(shown)).itemView;
            // Two likes, Carl's and Bob's.
            return "2".equals(((TextView) row.findViewById(id("like_count"))).getText().toString());
        });
        // Code 1000 is a WebSocket normal closure.
        ws.close(1000, "bye");
    }

    @Test
    public void chatJielongOpen_aJielongFromTheGroupPanelReachesTheMembersAndOpens() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.groupChat(bob, ImContactsEndpoints.createGroup(me, "周五午饭", bob), "吃什么");
        ChatActivity chat = (ChatActivity) groupChat("周五午饭", "吃什么");
        // The 接龙 item of the + panel opens the creation screen.
        Activity create = panel(chat, "接龙", UI + "im.jielong.JieLongActivity");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the user's own line comes after 100 ms
        ((EditText) create.findViewById(id("et_jielong_title"))).setText("午饭");
        // The last line in ll_data is the user's own entry line, which gets the text.
        ViewGroup lines = create.findViewById(id("ll_data"));
        ((EditText) lines.getChildAt(lines.getChildCount() - 1).findViewById(id("et_data"))).setText("张三: 面条");
        create.findViewById(id("btn_confirm")).performClick();
        // Bob must receive a subType-18 message, the jielong card.
        waitFor("Bob's card", () -> ImlibEndpoints.messagesOf(bob).stream().anyMatch(m -> m.get("subType").getAsInt() == 18));
        // Joins from the card shown in the chat.
        ImPacketsShareJobsTest.bubble(chat, XYIMMessage.Type.JIELONG).findViewById(id("tv_join")).performClick();
        Intent join = follow(UI + "im.jielong.JieLongActivity").getIntent();
        // The second screen opens in ADD mode.
        assertEquals("ADD", join.getStringExtra("jieLongType"));
    }

    /** Taps the item of the chat's + panel and follows to the screen it opens. */
    Activity panel(Activity chat, String item, String screen) throws Exception {
        // The panel's first page is a GridView, so only items on that page can be found.
        GridView panel = (GridView) ((ViewGroup) chat.findViewById(id("funcPagerView"))).getChildAt(0);
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            // Each item whose label matches is clicked, with its index as position and id; when
            // nothing matches, nothing is clicked.
            if (item.equals(((FuncItem) panel.getAdapter().getItem(i)).text)) panel.performItemClick(null, i, i);
        }
        return follow(screen);
    }

    @Test
    public void shareLocation_aPlaceNearbyOrFoundByNameIsSentToThePeerAndOpensItsDetail() throws Exception {
        // Three places with coordinates: two in central Beijing and one farther out to the west.
        AmapEndpoints.place("王府井书店", "北京市", "北京市", "东城区", "王府井大街218号", 39.9140, 116.4110);
        AmapEndpoints.place("景山公园", "北京市", "北京市", "西城区", "景山西街44号", 39.9250, 116.3970);
        AmapEndpoints.place("颐和园", "北京市", "北京市", "海淀区", "新建宫门路19号", 39.9990, 116.2750);
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.chat(bob, me, "你在哪");
        row(imTab(0).findViewById(id("home_conversation_list")), "你在哪").performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        ChatActivity chat = follow(ChatActivity.class);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        // 位置 opens the place picker.
        Activity picker = panel(chat, "位置", UI + "im.map.ImShareLocationActivity");
        RecyclerView places = picker.findViewById(id("rv_poi"));
        // around the device's fix, the nearer first; the park beyond the picker's 10 km is not
        assertTrue(row(laidOut(places), "王府井书店").getTop() < row(places, "景山公园").getTop());
        assertEquals(null, find(places, "颐和园"));
        picker.findViewById(id("rl_search_title")).performClick();
        ((EditText) picker.findViewById(id("et_search"))).setText("颐和");
        // Typing the name searches, and the row is found after layout.
        row(laidOut(places), "颐和园").performClick();
        picker.findViewById(id("bt_send")).performClick();
        // The picker's result is handed to the chat by hand, since Robolectric doesn't deliver it
        // between these activities.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(picker.getIntent(), org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        // A subType-11 message containing the chosen address is the location sent to Bob.
        waitFor("Bob's location", () -> ImlibEndpoints.messagesOf(bob).stream()
                .anyMatch(m -> m.get("subType").getAsInt() == 11 && m.get("body").getAsString().contains("新建宫门路19号")));
        // Tapping the location bubble must open its detail screen.
        ImPacketsShareJobsTest.tap(chat, XYIMMessage.Type.LOCATION);
        follow(UI + "im.map.ImLocationDetailActivity");
    }

    @Test
    public void collect_aMessageCollectedInTheChatIsListedAndEachTabOpens() throws Exception {
        ImContactsEndpoints.chat(ImContactsEndpoints.person("Bob"), me, "合同在附件");
        row(imTab(0).findViewById(id("home_conversation_list")), "合同在附件").performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        ChatActivity chat = follow(ChatActivity.class);
        // Long-presses the text message and chooses 收藏 from its menu.
        ImMessagingTest.longPress(chat, ImMessagingTest.shown(chat, m -> "合同在附件".equals(m.getMessage().getXyMessage())), "收藏");
        // The server's collections for me must include the text.
        waitFor("collected", () -> ImChatEndpoints.collectsOf(me).toString().contains("合同在附件"));
        imTab(0).findViewById(id("home_more")).performClick();
        // pop5 opens the collections screen.
        org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("pop5")).performClick();
        ViewPager tabs = follow(UI + "im.collect.XYCollectActivity").findViewById(id("container"));
        // The collected row names the conversation it came from.
        assertEquals("Bob", ((TextView) row(tabs, "合同在附件").findViewById(id("conversation_name"))).getText().toString());
        row(tabs, "合同在附件").performLongClick();
        ShadowLooper.idleMainLooper();
        View menu = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        // Measured 4000 wide and at most 2000 tall, so all menu entries lay out side by side
        // before they are read.
        menu.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 4000, menu.getMeasuredHeight());
        // The long-press menu's entries, in order.
        assertEquals(java.util.List.of("转发", "删除", "多选"), StartSupport.texts(menu));
        // Visits each tab so every page is created and shown; an exception on any page fails the
        // test.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            tabs.setCurrentItem(i);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void rnNotice_theImportantAnnouncementBarOpensTheGroupsNoticeList() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        String team = ImContactsEndpoints.createGroup(me, "周末羽毛球", bob);
        // Sets announcement 7 of the group as a remind-all notice, which the chat shows as a bar.
        ImContactsEndpoints.remindAll(team, 7);
        ImContactsEndpoints.groupChat(bob, team, "看公告");
        View bar = groupChat("周末羽毛球", "看公告").findViewById(id("ll_affiche_remind"));
        waitFor("the bar", () -> bar.getVisibility() == View.VISIBLE);
        bar.performClick();
        follow(UI + "rn.RnNoticeList.RnNoticeListPreloadReactActivity");
        waitFor("the list's start", () -> {
            ReactContext js = RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext();
            // The notice list's start event must carry the group id.
            return js != null && js.getEmittedEvents().stream().anyMatch(e -> "EventNoticeList".equals(e[0]) && e[1].toString().contains(team));
        });
    }

    @Test
    public void rnNotice_aGroupAnnouncementMessageOpensTheNotice() throws Exception {
        String team = ImContactsEndpoints.createGroup(ImContactsEndpoints.person("Bob"), "周六聚餐", me);
        // Announcement 7 is posted to the group, and the conversation's last message then reads
        // [群公告].
        ImContactsEndpoints.announce(team, 7, "改到下午");
        ImPacketsShareJobsTest.tap(groupChat("周六聚餐", "[群公告]"), XYIMMessage.Type.GROUP_ADVERT);
        follow(UI + "rn.RnNotice.RnNoticePreloadReactActivity");
        waitFor("the notice's start", () -> {
            ReactContext js = RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext();
            // noticeId=7 ties the event to that announcement.
            return js != null && js.getEmittedEvents().stream().anyMatch(e -> "NoticeDetailEvent".equals(e[0]) && e[1].toString().contains("noticeId=7"));
        });
    }

    @Test
    public void groupQrCard_theGroupSettingsBridgeShowsTheGroupsJoinCode() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        // A three-member group: me, Bob and Carl.
        ImContactsEndpoints.groupChat(bob, ImContactsEndpoints.createGroup(me, "周三篮球", bob, ImContactsEndpoints.person("Carl")), "扫码进群");
        groupChat("周三篮球", "扫码进群").findViewById(id("btn_chat_more")).performClick();
        Activity group = follow(UI + "rn.RnGroup.RnGroupPreloadReactActivity");
        // Waits until the cached React view belongs to this activity before calling the bridge.
        waitFor("the group screen's React view", () -> RnGroupCacheViewManager.getPreloadActivity() == group);
        // Calls go2GroupQrCode as the JS screen would.
        RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext().callNativeModule("ToastExample", "go2GroupQrCode");
        Activity card = follow(UI + "ImGroupCardActivity");
        // 3人 is the member count.
        assertEquals("3人", ((TextView) card.findViewById(id("tv_group_limit"))).getText().toString());
        ImageView qr = card.findViewById(id("iv_qrcode"));
        waitFor("the code", () -> qr.getDrawable() != null);
        // Reads the image's ARGB pixels and decodes them with ZXing: luminance source, hybrid
        // binarizer, then a reader that tries any supported format.
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        String code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        // The decoded text must be the group-verify link for the local server, with a code.
        assertTrue(code, code.startsWith("im://127.0.0.1:18080/groupVerify?code="));
    }

    @Test
    public void groupFiles_anApkTheGroupScreenOpensIsDownloadedIntoTheFileScreen() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.groupChat(bob, ImContactsEndpoints.createGroup(me, "周末羽毛球", bob), "工具在群文件");
        groupChat("周末羽毛球", "工具在群文件").findViewById(id("btn_chat_more")).performClick();
        Intent[] open = new Intent[1];
        // Takes the intent the chat started and builds the activity from it, keeping the
        // controller so the test can end the activity's lifecycle itself.
        waitFor("the group screen", () -> (open[0] = StartJobsTest.nextStartedOf(UI + "rn.RnGroup.RnGroupPreloadReactActivity")) != null);
        ActivityController<? extends Activity> group = Robolectric.buildActivity(Class.forName(UI + "rn.RnGroup.RnGroupPreloadReactActivity").asSubclass(Activity.class), open[0]).setup();
        waitFor("the group screen's React view", () -> RnGroupCacheViewManager.getPreloadActivity() == group.get()); // it opens the file screen
        // Asks the group screen to open an apk by its URL under the server's im-files path and by
        // its name.
        RnGroupCacheViewManager.getReactInstanceManager().getCurrentReactContext()
                .callNativeModule("ToastExample", "onFileBubbleClick", StubServer.BASE_URL + "im-files/tool.apk", "tool.apk");
        Activity file = follow("com.platform.h5.pulgin.ui.officefile.FileDisplayActivity");
        group.pause().stop().destroy(); // back from the group screen, which gives its cached React view up
        // The downloaded file at the path extra must hold the server's content.
        assertEquals("file tool.apk", new String(java.nio.file.Files.readAllBytes(new java.io.File(file.getIntent().getStringExtra("path")).toPath())));
    }

    @Test
    public void groupSettings_backClosesTheGroupScreenOpenedASecondTime() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        ImContactsEndpoints.groupChat(bob, ImContactsEndpoints.createGroup(me, "周末羽毛球", bob), "群设置");
        Activity chat = groupChat("周末羽毛球", "群设置");
        // Two rounds: the group screen opened a second time must also close on back.
        for (int open = 1; open <= 2; open++) {
            chat.findViewById(id("btn_chat_more")).performClick();
            Intent[] start = new Intent[1];
            waitFor("the group screen", () -> (start[0] = StartJobsTest.nextStartedOf(UI + "rn.RnGroup.RnGroupPreloadReactActivity")) != null);
            ActivityController<? extends Activity> group = Robolectric.buildActivity(Class.forName(UI + "rn.RnGroup.RnGroupPreloadReactActivity").asSubclass(Activity.class), start[0]).setup();
            waitFor("the group screen's React view", () -> RnGroupCacheViewManager.getPreloadActivity() == group.get());
            // Back must finish this activity; the assertion message carries the round number.
            group.get().onBackPressed();
            assertTrue("opening " + open, group.get().isFinishing());
            // Ends the activity's lifecycle, so the next round starts with no screen holding the
            // React view.
            group.pause().stop().destroy();
        }
    }

    @Test
    public void joinGroup_aScannedGroupCodeAsksTheOwner() throws Exception {
        String team = ImContactsEndpoints.createGroup(ImContactsEndpoints.person("Bob"), "周末羽毛球");
        String code = ImContactsEndpoints.qrLink(team).replace("http", "im"); // as Bob's group card shows it
        imTab(0).findViewById(id("home_more")).performClick();
        // pop3 opens the scanner.
        org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("pop3")).performClick();
        ScanCaptureActivity scan = follow(ScanCaptureActivity.class);
        scan.onResultCallback(code); // the camera reads the code
        // Delivers the scan's result to the main activity as RESULT_OK, as returning from the
        // scanner would.
        org.robolectric.Shadows.shadowOf(main).receiveResult(new Intent(main, ScanCaptureActivity.class), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(scan).getResultIntent());
        Activity join = follow(UI + "im.group.JoinGroupApplyActivity");
        // The join screen must state that the group needs approval.
        waitFor("the group", () -> find(join.getWindow().getDecorView(), "需要群主或管理员同意") != null);
        ((EditText) join.findViewById(id("edt_tips"))).setText("我也打球");
        join.findViewById(id("tv_enter")).performClick();
        follow(UI + "im.group.XYJoinGroupResultActivity");
        // The server must hold my application to the group.
        assertTrue(ImContactsEndpoints.applied(me, team));
    }

    @Test
    public void scan_aCodeThatOnlyNamesAClientCodeLeavesTheHomeScreenOpen() throws Exception {
        imTab(0).findViewById(id("home_more")).performClick();
        org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("pop3")).performClick();
        ScanCaptureActivity scan = follow(ScanCaptureActivity.class);
        scan.onResultCallback("clientCode: A-1024"); // a printed label, not a page code
        org.robolectric.Shadows.shadowOf(main).receiveResult(new Intent(main, ScanCaptureActivity.class), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(scan).getResultIntent());
        // No activity may be started from this scan result.
        assertNull(StartSupport.nextStarted());
    }
}
