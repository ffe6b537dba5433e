/*
 * Drives the messaging screens end to end under Robolectric. Each test seeds users, wallets,
 * groups and messages on the stub endpoints, then taps through the real activities and checks two
 * things: what the screens show, and the balances or messages the endpoints record.
 * ImContactsGroupsJobsTest supplies the logged-in main screen, so its setUp runs first and every
 * helper here reads app, main and me from it. Started screens are picked up with follow or
 * started, and child screens' results are handed back by hand with receiveResult. Helpers such as
 * chat, groupChat, panel, sharedPage and imPage chain these steps so each test begins on the
 * screen it needs.
 */
package com.telneria.xsz;

import static com.telneria.xsz.ImContactsGroupsJobsTest.row;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansavio.WalletTestSupport;
import com.lansavio.library.ui.FuliPwdDialogActivity;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.mvp.RTC_MainActivity;
import com.telneria.xinyou.uikit.ImPageTest;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.EnterpriseEnvolopeDialog;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.MessageAdapter;
import com.telneria.xinyou.uikit.ui.im.bean.XYContactGroupItemVo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyou.uikit.ui.im.hybrid.ImActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.DiscountCouponDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.ExpiredOrLootedDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog.UniversalEnvelopeDialog;
import com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity;
import com.telneria.xinyou.uikit.ui.im.widget.FuncItem;
import com.telneria.xinyoulib.common.bean.Contact;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import stubs.server.ImContactsEndpoints;
import stubs.server.RedPacketEndpoints;
import stubs.server.ImlibEndpoints;
import stubs.server.LansavioEndpoints;
import stubs.server.StubServer;

/**
 * The messaging screens' jobs with red packets, transfers, shares, routes and pickers, from a logged-in main screen: the
 * chat's panel and bubbles, the IM tab's work cards and groups, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class ImPacketsShareJobsTest {
    /**
     * Shared class-name prefix, so names built as UI + "ChatActivity" match the component class
     * names the program starts.
     */
    static final String UI = ImContactsGroupsJobsTest.UI;
    /** The logged-in main screen and IM link, as ImContactsGroupsJobsTest sets them up. */
    final ImContactsGroupsJobsTest ui = new ImContactsGroupsJobsTest();

    /**
     * Copied from ui in setUp and meaningful only between setUp and tearDown; me is the logged-in
     * user's id, also used to build the wallet account key "HYL" + me.
     */
    Application app;
    Activity main;
    String me;

    /**
     * Runs once for the class, before any test seeds endpoints; nothing here stops the server, so
     * seeded data is keyed by per-test ids rather than cleared.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * The order matters: ui.setUp must finish before its fields are read, since they are only
     * filled in there.
     */
    @Before
    public void setUp() throws Exception {
        ui.setUp();
        app = ui.app;
        main = ui.main;
        me = ui.me;
    }

    /**
     * Delegates cleanup so the shared test's screens and state do not leak into the next test.
     */
    @After
    public void tearDown() {
        ui.tearDown();
    }

    /**
     * Resolves a resource id by its name through the shared test, so the tests use names rather
     * than generated constants.
     */
    int id(String name) {
        return ui.id(name);
    }

    /**
     * As the tests below use them, page 0 holds the conversation list and its search, page 1 the
     * work cards, and page 2 the my-groups row.
     */
    View imTab(int page) {
        return ui.imTab(page);
    }

    /** The chat with the user, opened from its conversation row (the row showing the text). */
    Activity chat(String rowText) throws Exception {
        // row finds the list row showing the given text; clicking it is what schedules the chat to
        // open.
        row(imTab(0).findViewById(id("home_conversation_list")), rowText).performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS); // the list opens the chat after 50 ms
        return follow(UI + "ChatActivity");
    }

    /** Taps the chat's message of the type, as its list hands a bubble tap to the chat's listener. */
    static void tap(Activity chat, XYIMMessage.Type type) {
        // The bubble tap is driven through the adapter's click listener rather than a laid-out
        // view, so no measure or layout pass is needed here.
        MessageAdapter list = ((ChatActivity) chat).messageAdapter;
        // One-element array because the lambda below cannot assign a local; after waitFor returns,
        // it holds the first message of the type.
        XYIMMessage[] m = new XYIMMessage[1];
        // Polls until the chat's loaded messages include one of that type, since messages arrive
        // asynchronously after the chat opens.
        waitFor(type.name(), () -> (m[0] = list.getData().stream().filter(x -> x.getType() == type).findFirst().orElse(null)) != null);
        list.getChatItemClickListener().onBubbleClick(m[0], ((ChatActivity) chat).binding.recyclerView);
    }

    static String toast() {
        // Idles the main looper first so a toast posted by the last action is actually shown
        // before it is read.
        ShadowLooper.idleMainLooper();
        String t = ShadowToast.getTextOfLatestToast();
        // When the toast carries a custom view instead of plain text, getTextOfLatestToast yields
        // null, and the text is read from the view's standard message field instead.
        return t != null ? t : ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void redSend_walletTicket_packetMessage_aLuckyGroupPacketIsPaidOnThePasswordScreenAndReachesTheGroup() throws Exception {
        // Seeds a three-member group where only the sender has a wallet, plus a message from the
        // other member so the group's conversation row exists.
        String bob = ImContactsEndpoints.person("Bob");
        RedPacketEndpoints.wallet(me, "50.00");
        RedPacketEndpoints.group("g-8", "发红包群", me, bob, "u-dan");
        ImContactsEndpoints.groupChat(bob, "g-8", "发个红包");
        Activity chat = groupChat("发红包群", "发个红包");
        // Fills in 2 shares with 9.87 as the amount; the balance check below shows that 9.87 is
        // the packet's total, not a per-share amount.
        Activity send = panel(chat, "红包", UI + "im.redpacket.redSend.RedSendActivity");
        ((EditText) send.findViewById(id("et_red_number"))).setText("2");
        ((EditText) send.findViewById(id("et_money"))).setText("9.87");
        send.findViewById(id("btn_send_red")).performClick();
        FuliPwdDialogActivity pwd = passwordScreen();
        // The wallet label must show the seeded balance, which also proves the password screen
        // fetched the wallet before confirming.
        assertEquals("好易联钱包（余额¥50.00）", ((TextView) pwd.findViewById(id("view_dialog_wallet"))).getText().toString());
        // Confirm must be tapped before the digits are entered; enter then returns the screen's
        // result to the send screen.
        pwd.findViewById(id("view_dialog_confirm")).performClick();
        enter(pwd, send, "123456");
        // The send screen closes itself only after the payment succeeds.
        waitFor("the packet sent", send::isFinishing);
        // 50.00 - 9.87 = 40.13; BigDecimal.equals compares scale, so the balance must come back
        // with exactly two decimals.
        assertEquals(new BigDecimal("40.13"), LansavioEndpoints.balance(me, "HYL" + me));
        // The member's inbox gets a message of type 9 once the packet is delivered to the group.
        waitFor("the packet in the members' chats", () -> ImlibEndpoints.messagesOf(bob).stream().anyMatch(m -> m.get("type").getAsInt() == 9));
        // bubble fails unless the packet message is in the chat's list and its row can be laid
        // out.
        bubble(chat, XYIMMessage.Type.RED_PACKET);
    }

    @Test
    public void packetBubble_openFromChat_aPacketSentToTheGroupShowsAndOpensFromItsBubbleIntoTheWallet() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        // The receiver starts at 1.00, so after opening, the balance is 1 plus whatever share the
        // server drew.
        RedPacketEndpoints.wallet(me, "1.00");
        RedPacketEndpoints.group("g-6", "抢红包群", me, bob, "u-dan");
        String packet = RedPacketEndpoints.send(bob, 2, "g-6", 1, 2, "9.87", 2);
        // The chat is found by its row's last-message text.
        View bubble = bubble(groupChat("抢红包群", "[红包]"), XYIMMessage.Type.RED_PACKET);
        assertEquals("恭喜发财，大吉大利", ((TextView) bubble.findViewById(id("greet_info"))).getText().toString());
        assertEquals("薪红包", ((TextView) bubble.findViewById(id("red_desc"))).getText().toString());
        bubble.findViewById(id("bubble_container")).performClick();
        // Opening is asynchronous; the envelope dialog appears only after the packet's state is
        // fetched.
        waitFor("the packet", () -> ShadowDialog.getLatestDialog() instanceof UniversalEnvelopeDialog);
        ShadowDialog.getLatestDialog().findViewById(id("iv_open_envolope")).performClick();
        Activity got = follow(UI + "im.redpacket.redReceive.OnSnatchedDetailActivity");
        // The random share is read back from the server so the assertions do not depend on how the
        // split came out.
        BigDecimal share = RedPacketEndpoints.sharesOf(packet).get(0).getAsJsonObject().get("amount").getAsBigDecimal();
        assertEquals(BigDecimal.ONE.add(share), LansavioEndpoints.balance(me, "HYL" + me));
        // setScale(2) with no rounding mode requires the share to have at most two decimals; a
        // share of 4.5, for example, is looked for as the row text "4.50".
        row(got.findViewById(id("rv_detail")), share.setScale(2).toPlainString());
    }

    /** The group's chat, opened from its conversation row (its name and last message). */
    Activity groupChat(String name, String last) throws Exception {
        return ui.groupChat(name, last);
    }

    /** The row of the chat's message of the type, laid out. */
    static View bubble(Activity chat, XYIMMessage.Type type) {
        MessageAdapter list = ((ChatActivity) chat).messageAdapter;
        XYIMMessage[] m = new XYIMMessage[1];
        waitFor(type.name(), () -> (m[0] = list.getData().stream().filter(x -> x.getType() == type).findFirst().orElse(null)) != null);
        // BaseQuickAdapter puts header rows before the data, so the adapter position is the header
        // count plus the data index; with one header and the message at index 3, that gives
        // position 4.
        int at = list.getHeaderLayoutCount() + list.getData().indexOf(m[0]);
        RecyclerView rows = ((ChatActivity) chat).binding.recyclerView;
        rows.scrollToPosition(at);
        // Robolectric binds no view holders until the list is measured and laid out, so an exact
        // 1080x1920 pass is forced after scrolling; without it, findViewHolderForAdapterPosition
        // returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Taps the item of the chat's "+" panel, then follows the screen it starts. */
    Activity panel(Activity chat, String item, String screen) throws Exception {
        // Only the first child of the pager, which is its first GridView page, is searched, so an
        // item on a later page would not be found and follow would wait in vain.
        GridView panel = (GridView) ((android.view.ViewGroup) chat.findViewById(id("funcPagerView"))).getChildAt(0);
        // Every item whose text matches is clicked; the loop does not stop at the first match.
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            if (item.equals(((FuncItem) panel.getAdapter().getItem(i)).text)) panel.performItemClick(null, i, i);
        }
        return follow(screen);
    }

    /** The wallet password screen the program opens, once its wallet (from the ticket the program asked) shows. */
    static FuliPwdDialogActivity passwordScreen() {
        FuliPwdDialogActivity pwd = follow(FuliPwdDialogActivity.class);
        // The id is looked up by name through the screen's own resources, because the screen comes
        // from a separate library and the helper is static.
        TextView wallet = pwd.findViewById(pwd.getResources().getIdentifier("view_dialog_wallet", "id", pwd.getPackageName()));
        // The wallet label fills in after an asynchronous fetch; waiting for non-empty text
        // ensures the confirm button acts on a loaded wallet.
        waitFor("the wallet", () -> wallet.getText().length() > 0);
        return pwd;
    }

    /** The screen's keyboard page hands it the digits (as its script does); the screen's result goes back to the activity that opened it. */
    static void enter(FuliPwdDialogActivity pwd, Activity from, String digits) throws Exception {
        // Calls the page's fuliGetPwd handler with a keyboard-password payload built from the
        // digits, the same path the screen's keyboard page uses.
        WalletTestSupport.pageCalls(pwd.findViewById(pwd.getResources().getIdentifier("web_view", "id", pwd.getPackageName())),
                "fuliGetPwd", WalletTestSupport.keyboardPassword(digits, "k9"));
        // The password screen finishes itself once it has handled the digits.
        waitFor("the password screen closed", pwd::isFinishing);
        // Robolectric does not route a finished activity's result back to its opener, so the test
        // delivers the result code and data with receiveResult.
        shadowOf(from).receiveResult(pwd.getIntent(), shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
    }

    /** The next screen of the class the program starts (without creating it). */
    static Intent started(String className) {
        Intent[] i = new Intent[1];
        // Each poll consumes the next started intent; intents for other classes are dropped, so
        // they are lost to any later follow or started call.
        waitFor(className, () -> (i[0] = StartSupport.nextStarted()) != null && i[0].getComponent() != null
                && i[0].getComponent().getClassName().equals(className));
        return i[0];
    }

    @Test
    public void redPickMembers_anExclusivePacketsReceiversPickedInTheGroupChatLoseThoseWithoutAWallet() throws Exception {
        // Only one of the two other members has a wallet (at 0.00), and the sender is given none,
        // so the filter is tested on the receivers alone.
        String bob = ImContactsEndpoints.person("Bob");
        RedPacketEndpoints.wallet(bob, "0.00");
        RedPacketEndpoints.group("g-9", "财务组", me, bob, "u-dan");
        ImContactsEndpoints.groupChat(bob, "g-9", "发专属红包");
        Activity send = panel(groupChat("财务组", "发专属红包"), "红包", UI + "im.redpacket.redSend.RedSendActivity");
        ((android.widget.RadioButton) send.findViewById(id("exclusive_red"))).setChecked(true);
        send.findViewById(id("tv_red_send_select")).performClick();
        Activity pick = follow(UI + "im.redpacket.redSend.RedReceiveSelectActivity");
        RecyclerView members = pick.findViewById(id("select_recyclerView"));
        // Waits until at least two members are listed, since the list is fetched asynchronously.
        waitFor("the members", () -> members.getAdapter() != null && members.getAdapter().getItemCount() >= 2);
        ((android.widget.CheckBox) pick.findViewById(id("cb_all"))).setChecked(true);
        pick.findViewById(id("btn_confirm")).performClick();
        // Confirming a pick that includes members without a wallet shows a prompt; accepting it
        // sets those members aside.
        dialogWith("btn_sure").findViewById(id("btn_sure")).performClick();
        // Hands the picker's result back to the send screen, as with the password screen.
        shadowOf(send).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Of the members picked, only the one with a wallet remains, so the count shows one
        // person.
        assertEquals("1人", ((android.widget.TextView) send.findViewById(id("tv_select_person_num"))).getText().toString());
    }

    android.app.Dialog dialogWith(String view) {
        // Matches the latest dialog only once it contains the view, so an earlier dialog that is
        // still showing is not mistaken for the one expected.
        waitFor(view, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id(view)) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void transferSend_aTransferFromTheChatPanelIsRefusedAWrongPasswordAndMovesTheAmountOnTheRightOne() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        // The sender holds 50.00 and the receiver starts at 0.00, so both sides of the transfer
        // can be checked exactly.
        RedPacketEndpoints.wallet(me, "50.00");
        RedPacketEndpoints.wallet(bob, "0.00");
        ImContactsEndpoints.chat(bob, me, "转我点钱");
        Activity transfer = panel(chat("转我点钱"), "转账", UI + "im.transfer.XYTransferActivity");
        ((EditText) transfer.findViewById(id("et_amount"))).setText("12.5");
        transfer.findViewById(id("btn_transfer")).performClick();
        FuliPwdDialogActivity pwd = passwordScreen();
        pwd.findViewById(id("view_dialog_confirm")).performClick();
        // 111111 is not the password the endpoints accept; 123456, used below, is.
        enter(pwd, transfer, "111111");
        FuliPwdDialogActivity again = passwordScreen(); // the transfer's answer to a wrong password: the screen again
        android.app.Dialog wrong = dialogWith("view_dialog_message");
        // The error dialog's message must start with the wrong-password text; any later text in
        // that message is not checked.
        assertTrue(((TextView) wrong.findViewById(id("view_dialog_message"))).getText().toString().startsWith("支付密码错误"));
        // No money moves on a refused password.
        assertEquals(new BigDecimal("50.00"), LansavioEndpoints.balance(me, "HYL" + me));
        // The error dialog is dismissed before the second entry, which goes to the reopened
        // screen.
        wrong.findViewById(id("view_dialog_confirm")).performClick();
        enter(again, transfer, "123456");
        waitFor("paid", transfer::isFinishing);
        // 50.00 - 12.50 = 37.50 for the sender; the 12.5 typed comes back with two decimals, which
        // BigDecimal.equals requires.
        assertEquals(new BigDecimal("37.50"), LansavioEndpoints.balance(me, "HYL" + me));
        // The receiver's 0.00 becomes 12.50.
        assertEquals(new BigDecimal("12.50"), LansavioEndpoints.balance(bob, "HYL" + bob));
    }

    @Test
    public void transferAmount_aThirdDecimalIsCutToAPlainAmountUnderACommaLocale() throws Exception {
        ImContactsEndpoints.chat(ImContactsEndpoints.person("Bob"), me, "转我点钱");
        Activity transfer = panel(chat("转我点钱"), "转账", UI + "im.transfer.XYTransferActivity");
        EditText amount = transfer.findViewById(id("et_amount"));
        Locale locale = Locale.getDefault();
        // In Locale.GERMANY the default decimal separator is a comma, which checks that the amount
        // filter does not format through the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            // setText stays inside the try so the input filter runs while the German default is in
            // force.
            amount.setText("12.345");
        } finally {
            // The default locale is restored even if setText throws, so later tests are
            // unaffected.
            Locale.setDefault(locale);
        }
        // The third decimal is dropped rather than rounded: half-up rounding of 12.345 would give
        // 12.35, not 12.34, and the separator stays a dot.
        assertEquals("12.34", amount.getText().toString());
    }

    @Test
    public void award_aRewardFromASharedPageIsPaidOnThePasswordScreen() throws Exception {
        // The rewarder holds 100.00 and the receiver 0.00.
        RedPacketEndpoints.wallet(me, "100.00");
        RedPacketEndpoints.wallet("u-alice", "0.00");
        RouteH5Activity page = sharedPage(StubServer.BASE_URL + "biz/report");
        // Calls the page's platformReward handler with the logged-in user as rewarder.
        ImPageTest.pageCalls(page, "platformReward", "{\"rewardId\":\"" + me + "\",\"receiverId\":\"u-alice\",\"businessType\":1,\"businessTypeId\":\"a-1\"}");
        // The first amount button, then send; the balances below show this button's amount as
        // 5.00.
        dialogWith("btn_award_money1").findViewById(id("btn_award_money1")).performClick();
        ShadowDialog.getLatestDialog().findViewById(id("btn_award_send")).performClick();
        FuliPwdDialogActivity pwd = passwordScreen();
        pwd.findViewById(id("view_dialog_confirm")).performClick();
        enter(pwd, page, "123456");
        // Polls, because the payment settles after the password screen has already closed.
        waitFor("the reward paid", () -> new BigDecimal("5.00").equals(LansavioEndpoints.balance("u-alice", "HYLu-alice")));
        // 100.00 - 5.00 = 95.00.
        assertEquals(new BigDecimal("95.00"), LansavioEndpoints.balance(me, "HYL" + me));
        // The program answers the page by evaluating script; the test only checks that the last
        // script contains the expected code.
        waitFor("the page answered", () -> String.valueOf(shadowOf(web(page)).getLastEvaluatedJavascript()).contains("10200"));
    }

    @Test
    public void coupon_aWorkCardsCouponIsTakenAndUsingItOpensTheShopPageWithATicket() throws Exception {
        // Creates a coupon and puts its card into the user's work list; the numeric arguments are
        // passed through as the endpoints expect them.
        String coupon = RedPacketEndpoints.coupon("满100减20", 0, 20, 100, 5);
        RedPacketEndpoints.couponCard(me, coupon);
        View work = imTab(1);
        // The work page inflates its list asynchronously, so the test waits for the view to exist
        // before searching it.
        waitFor("the work page", () -> work.findViewById(id("rv_list")) != null);
        row(work.findViewById(id("rv_list")), "优惠券").performClick();
        Activity cards = follow(UI + "XYBusinessListActivity");
        row(cards.findViewById(id("recycler_view")), "领取优惠券").performClick();
        waitFor("the coupon", () -> ShadowDialog.getLatestDialog() instanceof DiscountCouponDialog);
        // Tapping the card already takes the coupon on the server, before its dialog is accepted.
        assertTrue(RedPacketEndpoints.took(coupon, me));
        ShadowDialog.getLatestDialog().findViewById(id("tv_accept")).performClick();
        RouteH5Activity shop = follow(RouteH5Activity.class);
        // The shop page is loaded with a ticket query parameter appended to its URL.
        waitFor("the shop page", () -> String.valueOf(shadowOf(web(shop)).getLastLoadedUrl()).contains("?ticket="));
    }

    @Test
    public void routeTicketByClient_externalApps_aLocationsMapAsksTheCarTicketAndWithoutTheCarModuleSendsToTheCarApp() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        // Seeds a message of type 11 whose body carries coordinates and a title, which the chat
        // lists as a location message.
        RedPacketEndpoints.chat(bob, me, 11, "{\"latitude\":30.25,\"longitude\":120.16,\"title\":\"西湖\",\"snippet\":\"杭州\"}");
        Activity chat = chat("Bob");
        tap(chat, XYIMMessage.Type.LOCATION);
        Activity map = follow(UI + "im.map.ImLocationDetailActivity");
        // The request log is copied to an array before it is streamed, so requests the server
        // records meanwhile do not disturb the scan; the match needs both the ticket path and an
        // officialcar body.
        waitFor("the car ticket", () -> java.util.Arrays.stream(StubServer.SEEN.toArray(new StubServer.Request[0]))
                .anyMatch(r -> r.path.endsWith("api_create_ticket_redirect_token") && r.body.contains("\"officialcar\"")));
        map.findViewById(id("btn_nav")).performClick();
        View[] car = new View[1];
        // The navigation choices open in a separate window, so all windows are searched; the map
        // stores each lookup in car[0], and because anyMatch stops at the first shown button,
        // car[0] ends as that button.
        waitFor("the nav choices", () -> StartSupport.windows().stream().map(w -> car[0] = w.findViewById(id("btn_officialcar_nav")))
                .anyMatch(v -> v != null && v.isShown()));
        car[0].performClick();
        // With no car module present, tapping the car choice shows only the expected toast.
        assertEquals("请安装公务用车app", toast());
    }

    @Test
    public void shareRoutes_routeH5_aSharedBusinessCardOpensItsPageThroughTheBusinessDispatch() throws Exception {
        String url = StubServer.BASE_URL + "biz/report";
        // A card with sourceNum 2 loads its outerUrl unchanged.
        assertEquals(url, shadowOf(web(sharedPage(url))).getLastLoadedUrl());
    }

    /** The member picker the shared page's share board forwards its link to; the board's copy puts the link on the clipboard. */
    Activity boardPicker(String url) throws Exception {
        // A fresh shared page is opened for each call, which seeds a new card message.
        RouteH5Activity page = sharedPage(url);
        page.findViewById(id("iv_icons_more")).performClick();
        RecyclerView board = dialogWith("share_bord_recyclerView").findViewById(id("share_bord_recyclerView"));
        // The share board's list is measured and laid out at 480x800 so its view holders exist for
        // the clicks.
        board.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 480, 800);
        // Position 1 is the board's copy action and position 0 its forward action, as the
        // clipboard check and the screens that follow show.
        board.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text must be exactly the page's URL.
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        board.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Forwarding goes through the share screen before the member picker opens.
        follow(UI + "XYStartShareActivity");
        return follow(UI + "im.select.SelectMemberActivity");
    }

    /** Hands the screen's pick back to the picker, sends, and waits for the link in the group. */
    void sendTo(Activity picker, Activity from, String group) {
        // Confirms in the sub-screen, then delivers its result to the picker, which opens the send
        // dialog.
        from.findViewById(id("btn_confirm")).performClick();
        shadowOf(picker).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        dialogWith("tv_send").findViewById(id("tv_send")).performClick();
        // The forwarded link arrives in the group as a message of subType 22, the same value the
        // shared cards are seeded with.
        waitFor("the link in the group", () -> ImlibEndpoints.messagesOf(group).stream().anyMatch(m -> m.get("subType").getAsInt() == 22));
    }

    @Test
    public void shareBoard_selectSearch_aSharedPagesLinkIsCopiedOrForwardedToAGroupFoundBySearch() throws Exception {
        // The group has the user and one other member, so it can be found by search and by my
        // groups.
        RedPacketEndpoints.group("g-71", "季度项目组", me, ImContactsEndpoints.person("Bob"));
        Activity picker = boardPicker(StubServer.BASE_URL + "biz/notice");
        picker.findViewById(id("search")).performClick();
        Activity search = follow(UI + "im.select.SelectAllActivity");
        ((EditText) search.findViewById(id("search"))).setText("季度项目");
        row(search.findViewById(id("rv_list")), "季度项目组").performClick();
        sendTo(picker, search, "g-71");
    }

    @Test
    public void selectGroups_aGroupPickedFromMyGroupsGetsTheForwardedLink() throws Exception {
        RedPacketEndpoints.group("g-72", "年度项目组", me, ImContactsEndpoints.person("Bob"));
        Activity picker = boardPicker(StubServer.BASE_URL + "biz/notice");
        // The my-groups entry sits in the picker list's header, not among its rows.
        header(picker).findViewById(id("tv_group")).performClick();
        Activity groups = follow(UI + "im.select.SelectMemberGroupActivity");
        row(groups.findViewById(id("rv_list")), "年度项目组").performClick();
        sendTo(picker, groups, "g-72");
    }

    /** The page of a business card Bob shares in his chat (sourceNum 2: opened through the business dispatch). */
    RouteH5Activity sharedPage(String url) throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        // Seeds a subType 22 card from the other user into the user's chat, with the given
        // outerUrl.
        RedPacketEndpoints.card(bob, me, 22, "{\"title\":\"季度报告\",\"outerUrl\":\"" + url + "\",\"sourceNum\":2}");
        // The chat is found by the sender's name; the card is opened as a LINK message.
        tap(chat("Bob"), XYIMMessage.Type.LINK);
        return follow(RouteH5Activity.class);
    }

    @Test
    public void routeGroupChat_redOpen_redRecords_redDetail_aSharedPageEntersAGroupUnknownHereAsItsImPageWhereAPacketIsOpenedListedAndDetailed() throws Exception {
        // Creates a packet from another user into the group that imPage enters; the numeric
        // arguments go to the endpoints as they are.
        String packet = RedPacketEndpoints.give("u-alice", 1, 1, "6.00", 2);
        RedPacketEndpoints.wallet(me, "0.00");
        Activity im = imPage();
        // The same open payload is used twice, so the second call refers to the packet already
        // claimed.
        String open = "{\"id\":\"" + packet + "\",\"type\":1,\"scene\":2,\"toId\":\"g-7\",\"mid\":\"m-1\"}";
        ImPageTest.pageCalls(im, "platformRedpacketOpen", open);
        waitFor("the packet", () -> ShadowDialog.getLatestDialog() instanceof UniversalEnvelopeDialog);
        ShadowDialog.getLatestDialog().findViewById(id("iv_open_envolope")).performClick();
        Activity got = follow(UI + "im.redpacket.redReceive.OnSnatchedDetailActivity");
        // The first recorded share must belong to the logged-in user.
        assertEquals(me, RedPacketEndpoints.sharesOf(packet).get(0).getAsJsonObject().get("receiverId").getAsString());
        got.findViewById(id("tv_record")).performClick();
        RecyclerView received = follow(UI + "im.redpacket.redReceive.RedEnvelopeRecordActivity").findViewById(id("rv_receive"));
        // Waits for at least two items in the received list, since the list is fetched
        // asynchronously.
        waitFor("the share listed", () -> received.getAdapter() != null && received.getAdapter().getItemCount() >= 2);
        ImPageTest.pageCalls(im, "platformRedpacketOpen", open); // opened again: its claims, no second share
        // Opening an already claimed packet goes straight to its claims list, with no envelope
        // dialog.
        RecyclerView claims = follow(UI + "im.redpacket.redReceive.ViewDetailActivity").findViewById(id("rv_detail"));
        waitFor("the claims", () -> claims.getAdapter() != null && claims.getAdapter().getItemCount() >= 1);
        // The second open must not record a second share.
        assertEquals(1, RedPacketEndpoints.sharesOf(packet).size());
    }

    @Test
    public void redOpen_aPacketTakenUpWhileItsDialogShowsIsToldAllClaimedNotExpired() throws Exception {
        // Creates a packet that the other user can claim before the dialog is tapped.
        String packet = RedPacketEndpoints.give("u-alice", 1, 1, "6.00", 1);
        String bob = ImContactsEndpoints.person("Bob");
        RedPacketEndpoints.wallet(me, "0.00");
        RedPacketEndpoints.wallet(bob, "0.00");
        ImPageTest.pageCalls(imPage(), "platformRedpacketOpen", "{\"id\":\"" + packet + "\",\"type\":1,\"scene\":2,\"toId\":\"g-7\",\"mid\":\"m-1\"}");
        waitFor("the packet", () -> ShadowDialog.getLatestDialog() instanceof UniversalEnvelopeDialog);
        // Trades a ticket issued for the other user for an access token, so the claim below is
        // made as that user.
        String token = com.google.gson.JsonParser.parseString(ImMessagingTest.http("oauth2-zt/component/api_create_ticket_token",
                "{\"ticket\":\"" + ImlibEndpoints.issueTicket(bob) + "\"}", null)).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
        ImMessagingTest.http("telneria-red-envelope/busiRedEnvelopeRecord/receiveRedEnvelope?id=" + packet, null, token); // Bob takes the only share
        // The open tap comes after the only share is gone, so the server's answer decides which
        // dialog shows.
        ShadowDialog.getLatestDialog().findViewById(id("iv_open_envolope")).performClick();
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof ExpiredOrLootedDialog);
        // The label must be the all-claimed text, not the expired one.
        assertEquals("手慢了，红包抢光了", ((TextView) ShadowDialog.getLatestDialog().findViewById(id("tv_label"))).getText().toString());
    }

    /** The IM group page a shared page enters for a group unknown here. */
    Activity imPage() throws Exception {
        // Enters a group the client has no conversation for, which is what opens the IM page.
        RouteH5Activity page = sharedPage(StubServer.BASE_URL + "biz/report");
        // The group id g-7 here matches the toId in the packet payloads above.
        ImPageTest.pageCalls(page, "platformEnterGroupChat", "{\"groupId\":\"g-7\",\"groupName\":\"项目组\"}");
        return follow(ImActivity.class);
    }

    @Test
    public void enterprisePacket_aCompanyPacketFromTheImPageOpensTheSalarySigningPage() throws Exception {
        Activity im = imPage();
        // Only a company name and an amount are passed to the handler.
        ImPageTest.pageCalls(im, "platformWorkRedpacketOpen", "{\"compName\":\"星河科技\",\"amount\":\"800.00\"}");
        waitFor("the company packet", () -> ShadowDialog.getLatestDialog() instanceof EnterpriseEnvolopeDialog);
        ShadowDialog.getLatestDialog().findViewById(id("tv_accept")).performClick();
        // started only checks that the signing page is launched; it is never created.
        started(H5JSWebViewActivity.class.getName());
    }

    @Test
    public void routeShareMeeting_shareToIm_aMeetingFromTheImPageSharesItsCardToARecentContact() throws Exception {
        Activity im = imPage();
        // A ticket issued for the user is passed to the conference handler, which starts the
        // meeting screen.
        ImPageTest.pageCalls(im, "platformVideoConference", "{\"ticket\":\"" + ImlibEndpoints.issueTicket(me) + "\"}");
        started(RTC_MainActivity.class.getName());
        // The share listener is called directly with the IM page as context, doing the meeting
        // screen's share without running that screen.
        RTC.getShareListener().onShare("{\"bodyVo\":{\"title\":\"会议\",\"outerUrl\":\"https://meet/?meetingNo=8\"}}", im);
        follow(UI + "XYStartShareActivity");
        Activity picker = follow(UI + "im.select.SelectMemberActivity");
        RecyclerView rows = picker.findViewById(id("rv_list"));
        BaseQuickAdapter<?, ?> recent = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Waits for the recent contacts to load before laying out the list.
        waitFor("the recent contacts", () -> recent.getData().size() > 0);
        // Measured and laid out so the first data row, just after the header rows, has a view
        // holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        rows.findViewHolderForAdapterPosition(recent.getHeaderLayoutCount()).itemView.performClick();
        picker.findViewById(id("btn_confirm")).performClick();
        ShadowDialog.getLatestDialog().findViewById(id("tv_send")).performClick();
        // The sent card is a subType 23 message in the user's own message list, with the meeting
        // URL in its body.
        waitFor("the meeting card sent", () -> ImlibEndpoints.messagesOf(me).stream().anyMatch(m -> m.get("subType").getAsInt() == 23
                && m.get("body").getAsString().contains("\"outerUrl\":\"https://meet/?meetingNo=8\"")));
    }

    @Test
    public void award_walletPrompts_aRewarderWithoutAWalletIsSentToOpenOne() throws Exception {
        RouteH5Activity page = sharedPage(StubServer.BASE_URL + "biz/report");
        // The rewarder here has no wallet, which leads to the open-account prompt.
        ImPageTest.pageCalls(page, "platformReward", "{\"rewardId\":\"u-dan\",\"receiverId\":\"u-alice\",\"businessType\":1,\"businessTypeId\":\"a-2\"}");
        waitFor("the open-account prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id("btn_sure")) != null);
        ShadowDialog.getLatestDialog().findViewById(id("btn_sure")).performClick();
        // Accepting the prompt launches the wallet page; it is not created.
        started(H5JSWebViewActivity.class.getName());
    }

    @Test
    public void redTheme_theCoverChosenForAPacketIsShown() throws Exception {
        ImContactsEndpoints.chat(ImContactsEndpoints.person("Bob"), me, "换个封面");
        Activity send = panel(chat("换个封面"), "红包", UI + "im.redpacket.redSend.RedSendActivity");
        send.findViewById(id("redThemeSelect")).performClick();
        Activity covers = follow(UI + "im.redpacket.redSend.RedSelectThemeActivity");
        ((ViewPager) covers.findViewById(id("redThemeViewPager"))).setCurrentItem(3, false);
        covers.findViewById(id("btn_confirm")).performClick();
        // The cover pick is delivered back to the send screen, which shows the chosen cover's
        // name.
        shadowOf(send).receiveResult(covers.getIntent(), shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());
        assertEquals("花好月圆", ((android.widget.TextView) send.findViewById(id("tv_theme_hint"))).getText().toString());
    }

    /** The member picker of a new group (my groups, then its "+"), with its header. */
    Activity newGroupPicker() throws Exception {
        // Switching to page 2 makes the my-groups row available on the main screen.
        imTab(2);
        main.findViewById(id("item_my_group")).performClick();
        Activity groups = follow(UI + "XYGroupActivity");
        ((CommonTitleBar) groups.findViewById(id("title_bar"))).getRightImageButton().performClick();
        return follow(UI + "im.select.SelectMemberActivity");
    }

    static View header(Activity picker) {
        // Resolved by resource name through the picker's own resources, so the helper stays
        // static; the header layout holds the friend, group, face-to-face and company entries.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) picker.findViewById(
                picker.getResources().getIdentifier("rv_list", "id", picker.getPackageName()))).getAdapter()).getHeaderLayout();
    }

    @Test
    public void selectFriends_aFriendPickedFromMyFriendsIsReturnedToThePicker() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        RedPacketEndpoints.befriend(bob, me);
        Activity picker = newGroupPicker();
        header(picker).findViewById(id("tv_friend")).performClick();
        Activity friends = follow(UI + "im.select.SelectMemberFriendActivity");
        row(friends.findViewById(id("rv_list")), "Bob").performClick();
        friends.findViewById(id("btn_confirm")).performClick();
        // The picked members are read from the friends screen's own result, without handing it
        // back to the picker.
        List<Contact> picked = shadowOf(friends).getResultIntent().getParcelableArrayListExtra("MEMBERS");
        assertEquals(bob, picked.get(0).getContactId());
    }

    @Test
    public void selectFriends_aFriendBeyondTheFirstTwentyIsListed() throws Exception {
        // Seeds 21 friends so one lies beyond the first twenty.
        for (int i = 1; i <= 21; i++) {
            RedPacketEndpoints.befriend(ImContactsEndpoints.person("Pal " + i), me);
        }
        header(newGroupPicker()).findViewById(id("tv_friend")).performClick();
        Activity friends = follow(UI + "im.select.SelectMemberFriendActivity");
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) friends.findViewById(id("rv_list"))).getAdapter();
        // Polls the loaded data until the 21st friend appears, which requires the list to load
        // past the first twenty.
        waitFor("Pal 21", () -> rows.getData().stream().anyMatch(
                vo -> "Pal 21".equals(((XYContactGroupItemVo) vo).getContact().getName())));
    }

    @Test
    public void f2fGroup_theFaceToFaceRowOfTheNewGroupPickerTakesTheCode() throws Exception {
        header(newGroupPicker()).findViewById(id("tv_create_group")).performClick();
        Activity f2f = follow(UI + "im.select.F2FCreateGroupActivity");
        ((EditText) f2f.findViewById(id("input_code"))).setText("1234");
        assertEquals("您输入了：1234", toast());
    }

    static android.webkit.WebView web(Activity page) {
        // The page's bridge view wraps the WebView, and getView returns the WebView whose loaded
        // URL and evaluated script the tests inspect.
        return (android.webkit.WebView) ((com.telneria.xinyou.uikit.ui.im.widget.webview.XYImWebView) page.findViewById(
                page.getResources().getIdentifier("imBridgeWebView", "id", page.getPackageName()))).getView();
    }

    @Test
    public void routeConversation_theFileHelperFoundAmongTheFunctionsOpensItsChat() throws Exception {
        imTab(0).findViewById(id("search")).performClick();
        com.telneria.xinyou.uikit.ui.XYSearchActivity search = follow(com.telneria.xinyou.uikit.ui.XYSearchActivity.class);
        // Page 4 of the search results holds the functions list searched here.
        search.binding.container.setCurrentItem(4); // 功能
        search.binding.includeSearch.search.setText("文件");
        // row searches the whole pager for the row's text.
        row(search.binding.container, "文件小助手").performClick();
        Intent chat = started(UI + "ChatActivity");
        // The chat is started for the fixed system id.
        assertEquals("system-id-20190000019", ((XYConversation) chat.getParcelableExtra("conversation")).getToId());
    }

    /** file helper: a text sent in the file helper is listed when its chat is opened again. */
    @Test
    public void fileHelper_aTextSentThereIsListedWhenItsChatOpensAgain() throws Exception {
        imTab(0).findViewById(id("search")).performClick();
        com.telneria.xinyou.uikit.ui.XYSearchActivity search = follow(com.telneria.xinyou.uikit.ui.XYSearchActivity.class);
        search.binding.container.setCurrentItem(4); // 功能
        search.binding.includeSearch.search.setText("文件");
        row(search.binding.container, "文件小助手").performClick();
        Intent open = started(UI + "ChatActivity");
        // started only returns the intent, so the chat is built from it and fully set up by
        // Robolectric.
        ChatActivity chat = org.robolectric.Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        chat.binding.editText.setText("备忘");
        chat.binding.send.performClick();
        // Waits until the text is stored in the local database under the system conversation,
        // reading the first ten messages.
        waitFor("stored", () -> com.telneria.xinyoulib.db.XinYouDatabase.getInstance().xyChatMessageDao()
                .obtainSystemConversationMsgList(0, 10, "system-id-20190000019", me).stream().anyMatch(m -> "备忘".equals(m.getBody())));
        // Destroys the first chat before rebuilding it, so the second one must load the text from
        // storage.
        new android.app.Instrumentation().callActivityOnDestroy(chat);
        ChatActivity again = org.robolectric.Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // The reopened chat must list the stored text among its loaded messages.
        waitFor("the text listed", () -> again.messageAdapter.getData().stream().anyMatch(m -> "备忘".equals(m.getMessage().getXyMessage())));
    }

    @Test
    public void selectCompany_aDepartmentChosenInTheCompanyTreeBringsItsStaffIntoTheNewGroup() throws Exception {
        String bob = ImContactsEndpoints.person("Bob");
        Activity picker = newGroupPicker();
        // The company entry is a list in the picker's header, found by the company name the
        // endpoints define.
        row(header(picker).findViewById(id("rcv_enterprise")), ImContactsEndpoints.COMPANY).performClick();
        Activity company = follow(UI + "im.select.SelectMemberCompanyActivity");
        // Taps the selection box inside the department's row, not the row itself.
        row(company.findViewById(id("rv_list")), "全员").findViewById(id("cb_select_state")).performClick();
        company.findViewById(id("btn_confirm")).performClick();
        // The company pick goes back to the picker, which then starts the group setting screen
        // with the members.
        shadowOf(picker).receiveResult(company.getIntent(), shadowOf(company).getResultCode(), shadowOf(company).getResultIntent());
        List<Contact> members = started(UI + "XYCreateGroupSettingActivity").getParcelableArrayListExtra("MEMBERS");
        // The members passed on must include the other user seeded as staff.
        assertTrue(members.stream().anyMatch(c -> bob.equals(c.getContactId())));
    }
}
