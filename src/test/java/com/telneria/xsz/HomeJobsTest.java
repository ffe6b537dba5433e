/*
 * Robolectric tests that walk the main screen's home tab the way a returning user does, each
 * against the StubServer. setUp resets the process and the start and home endpoints. A test may
 * then seed HomeEndpoints or LibEndpoints and call mainScreen, which stores a refresh token,
 * starts the launcher activity and follows auto-login to the main activity. From there, tests
 * click views looked up by resource name, select home tabs through page, and use
 * StartSupport.waitFor to wait for texts, windows, fragments, toasts or requests the server has
 * recorded. The filter-dialog test is the exception: it hosts its dialog in a bare
 * AppCompatActivity and never logs in.
 */
package com.telneria.xsz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.widget.dialog.XszHitCompanyQuotaDialog;
import com.telneria.model.home.dialog.XszTotalPayFilterDialog;
import com.telneria.model.home.entity.XszTotalPayFilterBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import stubs.server.HomeEndpoints;
import stubs.server.LibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.texts;
import static com.telneria.xsz.StartSupport.waitFor;
import static com.telneria.xsz.StartSupport.windowWith;
import static com.telneria.xsz.StartSupport.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the main screen's home tab, each from the launcher through auto-login to the main
 * screen, against the stand-in server. The home classes are named, not imported: they join the
 * build with lib's base classes and the messaging cluster (until then these tests are not run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class HomeJobsTest {
    /**
     * Fully qualified activity names are passed to follow as strings, like the other screen names
     * in this class, not as class literals.
     */
    static final String SEARCH = "com.telneria.model.search.ui.main.XszMergeSearchActivity";
    static final String WEATHER = "com.telneria.model.home.ui.XszWeatherDetailActivity";
    static final String USER = "U1001";

    /**
     * The Robolectric application, set anew in setUp; id and tabs resolve resource names against
     * its package.
     */
    Application app;

    /**
     * Starts the StubServer once for the whole class, before any setUp runs.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Resets the process-wide app state first, then clears what earlier tests put into the
        // start and home endpoints, so each test begins from the same server data.
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        HomeEndpoints.reset();
    }

    /** location: with location allowed, the main screen's AMap client gets the device's GPS fix; the allowance check and the enter-foreground event go out. */
    @Test
    public void location_theDeviceFixIsCheckedAndReportedOnEnteringTheMainScreen() throws Exception {
        // Granted before login, so the main screen may read the device location as soon as it
        // opens; the expected value is StartSupport.DEVICE_FIX.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        GooutQuotaJobsTest.loggedIn(app);
        // One-slot array: the lambda below can't assign a local variable, so it stores the found
        // request here for the lines after the wait.
        StubServer.Request[] check = new StubServer.Request[1];
        // Scans the requests the server has seen for the first whose path ends with the
        // allowance-location endpoint; waitFor repeats the scan until one exists.
        waitFor("the location check", () -> (check[0] = StubServer.SEEN.stream().filter(r -> r.path.endsWith("/checkEmployeeAllowanceLocation")).findFirst().orElse(null)) != null);
        // The latitude arrives as a JSON string field, so it is read as text and parsed to a
        // double before comparing.
        double latitude = Double.parseDouble(com.google.gson.JsonParser.parseString(check[0].body).getAsJsonObject().get("latitude").getAsString());
        // A tolerance of 0.01 degrees (about a kilometre of latitude) lets the map SDK's converted
        // value differ slightly from DEVICE_FIX[0].
        assertEquals(StartSupport.DEVICE_FIX[0], latitude, 0.01); // the GPS fix, in AMap's (GCJ-02) coordinates
        // The event name is looked up among the events StartEndpoints has received.
        waitFor("the enter-foreground event", () -> StartEndpoints.events().contains("allocation_Android_enterForeground"));
    }

    @Test
    public void homeChannels_myChannelsAreTheTabsInTheirOrder() throws Exception {
        Activity main = mainScreen();
        // The default channel list is compared in order, so a reordering on either side fails the
        // test.
        assertEquals(List.of("推荐", "额度", "补贴"), tabs(main));
    }

    @Test
    public void channelSort_anAddedChannelBecomesTheLastTabAndStays() throws Exception {
        Activity main = mainScreen();
        // The channel button opens the sort dialog, whose "+ 个税" entry is a channel not yet among
        // the tabs.
        main.findViewById(id("iv_channel")).performClick();
        waitFor("channel dialog", () -> windowWith("+ 个税") != null);
        View dialog = windowWith("+ 个税");
        find(dialog, "+ 个税").performClick();
        // The tabs are checked only after the dialog is closed.
        dialog.findViewById(id("iv_close")).performClick();
        waitFor("tabs sorted", () -> tabs(main).size() == 4);
        assertEquals(List.of("推荐", "额度", "补贴", "个税"), tabs(main));

        // A second mainScreen launches the app again, so this list is read back through a new
        // login, not from the first activity.
        assertEquals(List.of("推荐", "额度", "补贴", "个税"), tabs(mainScreen())); // the server kept my order
    }

    @Test
    public void weather_theTripCardShowsTheDestinationsWeatherAndOpensItsDetailAndAdvice() throws Exception {
        Activity main = mainScreen();
        waitFor("weather on the trip card", () -> {
            TextView w = main.findViewById(id("tv_weather"));
            // The degree sign shows that the weather answer has filled the trip card.
            return w != null && w.getText().toString().contains("℃");
        });
        main.findViewById(id("tv_weather")).performClick();
        Activity detail = follow(WEATHER);
        // Waiting on the humidity text lets the forecast load before the city and the index are
        // checked.
        waitFor("forecast", () -> find(detail.getWindow().getDecorView(), "湿度 60%") != null);
        assertNotNull(find(detail.getWindow().getDecorView(), "杭州市"));
        shows(decor(detail), "穿衣指数");
        // The index label's parent is the tile that is clicked; a height above zero shows it was
        // laid out, not only inflated.
        View index = (View) find(decor(detail), "穿衣指数").getParent();
        assertTrue(index.getHeight() > 0);
        index.performClick();
        waitFor("the advice", () -> windowWith("建议穿") != null);
        assertNotNull(find(windowWith("建议穿"), "穿衣指数"));
    }

    @Test
    public void floatingBall_aCardPinnedFromItsMenuShowsTheBallWhoseListOpensTheCard() throws Exception {
        // Reports the overlay permission as granted, so the app's check for drawing over other
        // apps passes.
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = mainScreen();
        // iv_delete is the card's menu button, present once the feed has a card.
        waitFor("a card", () -> main.findViewById(id("iv_delete")) != null);
        main.findViewById(id("iv_delete")).performClick();
        waitFor("card menu", () -> windowWith("浮窗") != null);
        find(windowWith("浮窗"), "浮窗").performClick();
        waitFor("floating ball", () -> windows().stream().anyMatch(w -> w.findViewById(id("iv_avatar")) != null));
        // The entity class is loaded by name; exactly one stored row means the pinned card was
        // written to LitePal.
        assertEquals(1, LitePal.findAll(Class.forName("com.telneria.model.home.entity.XszDBFloatingBean")).size()); // kept for the next start
        // Clicking the ball opens its list of pinned cards.
        windows().stream().filter(w -> w.findViewById(id("iv_avatar")) != null).findFirst().get().performClick();
        View[] row = new View[1];
        // The assignment inside anyMatch only stores the first laid-out thumbnail; v is non-null
        // there, so it doesn't change the match.
        waitFor("the pinned card's row", () -> windows().stream().map(w -> (View) w.findViewById(id("iv_thumbnail")))
                .anyMatch(v -> v != null && v.getHeight() > 0 && (row[0] = v) != null));
        row[0].performClick();
        // The detail window must both exist and show the trip's city.
        waitFor("the card's detail", () -> windows().stream().anyMatch(w -> w.findViewById(id("recyclerView_float_detail")) != null
                && texts(w).stream().anyMatch(t -> t.contains("杭州市"))));
    }

    @Test
    public void mergeSearch_eachKeywordFromTheHomeBoxFindsItsOwnBill() throws Exception {
        Activity main = mainScreen();
        main.findViewById(id("edt_merge_search")).performClick();
        Activity search = follow(SEARCH);
        waitFor("hot words", () -> find(search.getWindow().getDecorView(), "#打车") != null);
        EditText box = search.findViewById(id("edt_merge_search"));
        // Setting the text and then sending the IME search action takes the same path as the
        // keyboard's search key.
        box.setText("打车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("first result", () -> find(search.findViewById(id("rclv_merge_search_result")), "支出-打车费用") != null);
        box.setText("火车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("second result", () -> find(search.findViewById(id("rclv_merge_search_result")), "支出-火车票预订") != null);
        // Once the second keyword has answered, no row of the first search may remain in the list.
        assertFalse(texts(search.findViewById(id("rclv_merge_search_result"))).stream().anyMatch(t -> t.contains("打车费用")));
    }

    @Test
    public void mergeSearch_aFoundTripOpensItsDetailWithItsApprovalState() throws Exception {
        Activity main = mainScreenWithTheOneTapTripFiled();
        main.findViewById(id("edt_merge_search")).performClick();
        Activity search = follow(SEARCH);
        EditText box = search.findViewById(id("edt_merge_search"));
        box.setText("杭州");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the trip", () -> find(search.findViewById(id("rclv_merge_search_result")), "杭州市") != null);
        View row = find(search.findViewById(id("rclv_merge_search_result")), "杭州市");
        // Climbs from the city text until its parent is the go-out item, leaving row as that
        // item's direct child, which is the view clicked to open the detail.
        while (((View) row.getParent()).getId() != id("rclv_item_merge_search_result_goOut")) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = follow("com.telneria.lib.common.module_base.ui.webview.H5WebActivity");
        // The bridge web view wraps a WebView, whose shadow records the last URL it loaded.
        String url = Shadows.shadowOf((WebView) ((com.platform.h5.pulgin.ui.XwlBridgeWebView) detail.findViewById(id("webview"))).getView()).getLastLoadedUrl();
        // Checking only the suffix tests the trip code, record id and approval type, whatever the
        // host is.
        assertTrue(url, url.endsWith("outside/detail?tripCode=TR1&id=SBTR1&taApproveType=2")); // 2: 审批中, 李四 is yet to approve it
    }

    @Test
    public void todoBubble_myPendingApprovalsAreCountedAndOpenTheAssistant() throws Exception {
        HomeEndpoints.addTodo(USER, "外出申请");
        HomeEndpoints.addTodo(USER, "额度申请");
        Activity main = mainScreen();
        shows(decor(main), "目前有2条待办事项");
        find(decor(main), "目前有2条待办事项").performClick();
        waitFor("assistant", () -> StartJobsTest.nextStartedOf("com.telneria.model.assistant.base.XszAssistantMainActivity") != null);
    }

    @Test
    public void recommend_myCardsAreTheFeed() throws Exception {
        // Tab 0 hosts the recommend fragment; page returns its view once that view exists.
        View feed = page(mainScreen(), 0, "XszHomeRecommendFragment");
        shows(feed, "为您更新了2条内容"); // the trip and this month's bills
        shows(feed, "杭州市");
    }

    @Test
    public void oneTapTrip_theCardFilesTheTripTheAllowanceTabListsItAndItsRecallShows() throws Exception {
        Activity main = mainScreenWithTheOneTapTripFiled();
        // After the trip is filed, the card's one-tap button is hidden.
        assertEquals(View.GONE, main.findViewById(id("btn_local_approval")).getVisibility());
        // Tab 2 is the allowance page because the default channels are 推荐, 额度 and 补贴, in that
        // order.
        View allowance = page(main, 2, "XszHomeGoOutSubsidiesFragment");
        main.findViewById(id("lottie_home")).performClick(); // reloads the page
        waitFor("the trip", () -> {
            TextView t = allowance.findViewById(id("tv_end_place"));
            return t != null && t.isShown() && "杭州市".contentEquals(t.getText());
        });
        TextView recall = allowance.findViewById(id("tv_operate_other")); // 李四 is yet to approve it
        // The recall action is offered because the trip is still awaiting approval.
        assertEquals("撤回", recall.getText().toString());
        recall.performClick();
        waitFor("confirm", () -> windowWith("是否确认撤回？") != null);
        windowWith("是否确认撤回？").findViewById(id("tv_sure")).performClick();
        // The toast text is how the test knows the recall request was answered.
        waitFor("recalled", () -> "撤回成功！".equals(StartJobsTest.lastToast()));
        View again = page(mainScreen(), 2, "XszHomeGoOutSubsidiesFragment"); // the record as the server keeps it
        // Resolves the recalled-state mipmap by name; a result of 0 would mean no such resource,
        // and the check below could never pass.
        int recalled = app.getResources().getIdentifier("xsz_ic_order_recalled", "mipmap", app.getPackageName());
        waitFor("已撤回", () -> {
            View trip = again.findViewById(id("tv_end_place"));
            ImageView state = trip == null ? null : ((View) trip.getParent()).findViewById(id("iv_apply_state"));
            // Robolectric remembers which resource a drawable was created from, so the state icon
            // is compared by resource id, not by pixels.
            return state != null && state.getDrawable() != null && Shadows.shadowOf(state.getDrawable()).getCreatedFromResId() == recalled;
        });
    }

    /** The trip is filed from its card while the feed reloads, the change-company card above it until the quota answer is back. */
    @Test
    public void oneTapTrip_aTripFiledWhileTheFeedReloadsMarksItsOwnCard() throws Exception {
        // Two zeros mean the current company C001 has no quota left, which makes the feed show the
        // change-company card.
        LibEndpoints.QUOTAS.put("C001", new double[2]); // nothing left in the current company
        XszHitCompanyQuotaDialog.isTriggerChangeCompany = false; // as in a fresh process
        try {
            Activity main = mainScreen();
            waitFor("the change-company card above the trip", () -> find(decor(main), "本公司额度不足") != null
                    && main.findViewById(id("btn_local_approval")) != null);
            // Snapshot of the home-card requests so far; the loop below waits until this count
            // rises.
            int loads = StubServer.seenCount("/queryHomeCard");
            main.findViewById(id("lottie_home")).performClick(); // reloads the feed
            long end = System.currentTimeMillis() + 15000; // till the reload has gone out, before its answer is taken in
            // Pumps the main looper in 5 ms steps until a new home-card request is recorded or 15
            // s pass; on timeout, the test goes on without failing here.
            while (StubServer.seenCount("/queryHomeCard") == loads && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(5);
            }
            main.findViewById(id("btn_local_approval")).performClick(); // the trip card, still shown
            waitFor("filed", () -> windowWith("外出申请，已提交成功") != null);
            // This card's one-tap button must hide even though the feed was reloading when it was
            // clicked.
            waitFor("the trip card filed", () -> main.findViewById(id("btn_local_approval")).getVisibility() == View.GONE);
        } finally {
            // Restores C001's quota (1200.5 and 300) for later tests, even when this one fails.
            LibEndpoints.QUOTAS.put("C001", new double[]{1200.5, 300});
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the bills list sits below the month's totals and the filters
    public void channelPages_quotaTaxInoutAndWebShowTheirData() throws Exception {
        // Seeds five channels for USER in company C001; pages 1 to 4 below are fragments for these
        // channels, in this order.
        HomeEndpoints.myChannels(USER, "C001", "1", "2", "4", "5", "6");
        Activity main = mainScreen();
        shows(page(main, 1, "XszClassQuotaFragment"), "1300.00"); // 餐饮 800 and 交通 500 left
        shows(page(main, 2, "XszHomeTaxServiceFragment"), "个税专项附加扣除填报指南");
        // Page 3 is the bills list, under the month's totals.
        ViewGroup bills = page(main, 3, "XszHomeTotalPayFragment").findViewById(id("recyclerView_total_pay"));
        shows(bills, "支出-火车票预订");
        // Two rows, with the second row's bottom inside the list's height, mean both bills are
        // visible without scrolling at this screen size.
        waitFor("the month's bills in the list", () -> bills.getChildCount() == 2 && bills.getChildAt(1).getBottom() <= bills.getHeight());
        assertNotNull(find(bills.getChildAt(1), "支出-火车票预订"));
        WebView web = page(main, 4, "XszHomeCommonFragment").findViewById(id("webView_common"));
        // The web channel loads its page from the server's base URL.
        assertEquals(StubServer.BASE_URL + "h5/news", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** The inout tab's type filter: the refund chip among the quick filters asks for income bills, as "全部收入" does. */
    @Test
    public void inoutFilter_theRefundQuickChipAsksForIncome() {
        // A bare activity is enough to host the dialog; no login or server is involved.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        XszTotalPayFilterDialog dialog = new XszTotalPayFilterDialog(activity);
        XszTotalPayFilterBean refund = new XszTotalPayFilterBean("退款", "REFUND", "", 1); // as the tab makes an income type
        // Marks the bean as an income-type item, as the tab does when it builds its chips.
        refund.setItemType(XszTotalPayFilterBean.incomeFilter);
        // Mutable lists are passed; the second one, empty, adds no other filters.
        dialog.setData(new java.util.ArrayList<>(List.of(refund)), new java.util.ArrayList<>());
        XszTotalPayFilterBean[] chosen = new XszTotalPayFilterBean[1];
        // The callback keeps the bean reported when the choice is confirmed.
        dialog.setOnItemClickCallBack((id, bean, more) -> chosen[0] = bean);
        dialog.show();
        waitFor("the refund chip", () -> find(dialog.getWindow().getDecorView(), "退款") != null);
        find(dialog.getWindow().getDecorView(), "退款").performClick();
        dialog.findViewById(id("tv_sure")).performClick();
        assertEquals(2, chosen[0].getIncomeType()); // sent as the bills' tradeFlowType: 2 = income
    }

    @Test
    public void collect_aCardCollectedFromItsMenuIsInMyCollections() throws Exception {
        Activity main = mainScreen();
        waitFor("a card", () -> main.findViewById(id("iv_delete")) != null);
        main.findViewById(id("iv_delete")).performClick();
        waitFor("card menu", () -> windowWith("收藏") != null);
        // 收藏 is in the same card menu that the floating-ball test uses.
        find(windowWith("收藏"), "收藏").performClick();
        waitFor("collected", () -> String.valueOf(StartJobsTest.lastToast()).contains("收藏成功"));
        // Switches to the 我 tab, where the collections entry appears.
        main.findViewById(id("tab_my")).performClick();
        waitFor("me tab", () -> main.findViewById(id("tvMyCollect")) != null);
        main.findViewById(id("tvMyCollect")).performClick();
        Activity collect = follow("com.telneria.model.home.ui.XszCollectActivity");
        ((TabLayout) collect.findViewById(id("tabLayout"))).getTabAt(2).select();
        shows(decor(collect), "杭州市");
    }

    @Test
    public void allowanceMonths_aMonthChipStillOpensItsMonthAfterACustomMonth() throws Exception {
        View allowance = page(mainScreen(), 2, "XszHomeGoOutSubsidiesFragment");
        androidx.recyclerview.widget.RecyclerView chips = allowance.findViewById(id("recyclerView_go_out_date"));
        TextView month = allowance.findViewById(id("tv_month_subsidies"));
        // Index of the last month chip; last - 1 is the month before it.
        int last = chips.getAdapter().getItemCount() - 1;
        chips.scrollToPosition(last - 1); // a chip is as wide as the strip: swipe back one month
        // The view holder exists only once the RecyclerView has bound that position after the
        // scroll.
        waitFor("month chips", () -> chips.findViewHolderForAdapterPosition(last - 1) != null);
        View lastMonth = chips.findViewHolderForAdapterPosition(last - 1).itemView;
        // The expected header is the chip's month text followed by 补贴.
        String label = ((TextView) lastMonth.findViewById(id("tv_month"))).getText() + "补贴";
        lastMonth.findViewById(id("ll_select_time")).performClick();
        waitFor(label, () -> label.contentEquals(month.getText()));

        allowance.findViewById(id("iv_go_out_select_time")).performClick(); // a custom month: this one
        waitFor("month picker", () -> windows().stream().anyMatch(w -> w.findViewById(id("loop_year")) != null));
        // Confirms the picker as it opens, keeping its preset month.
        windows().stream().filter(w -> w.findViewById(id("loop_year")) != null).findFirst().get().findViewById(id("tv_sure")).performClick();
        waitFor("custom month", () -> allowance.findViewById(id("tv_go_out_custom_time")).isShown());
        allowance.findViewById(id("tv_go_out_custom_time")).performClick(); // back to the chips, on this month
        waitFor("this month", () -> "本月补贴".contentEquals(month.getText()));
        // After returning from the custom month, the previous-month chip must still select its
        // month; these lines repeat the first selection.
        chips.scrollToPosition(last - 1);
        waitFor("month chips", () -> chips.findViewHolderForAdapterPosition(last - 1) != null);
        chips.findViewHolderForAdapterPosition(last - 1).itemView.findViewById(id("ll_select_time")).performClick();
        waitFor(label + " again", () -> label.contentEquals(month.getText()));
    }

    @Test
    public void cityLevel_theSubsidyNoteOpensTheCityTiersAndTheTabsSelectThem() throws Exception {
        Activity main = mainScreen();
        // tv_local_goout_money is the trip card's allowance amount, and clicking it opens the
        // subsidy dialog.
        waitFor("trip card", () -> main.findViewById(id("tv_local_goout_money")) != null);
        main.findViewById(id("tv_local_goout_money")).performClick();
        waitFor("subsidy dialog", () -> windowWith("企业可自定义城市级别") != null);
        TextView note = find(windowWith("企业可自定义城市级别"), "企业可自定义城市级别");
        ((Spanned) note.getText()).getSpans(0, note.length(), ClickableSpan.class)[0].onClick(note);
        Activity levels = follow("com.telneria.model.home.ui.XszApplyCityLevelActivity");
        shows(decor(levels), "北京市");
        View tier2 = levels.findViewById(id("recyclerView_2"));
        shows(tier2, "二线城市");
        // A non-zero height shows that the city row was laid out in tier 2's list.
        assertTrue(find(tier2, "杭州市").getHeight() > 0);
        shows(levels.findViewById(id("recyclerView_3")), "苏州市");
        TabLayout tabs = levels.findViewById(id("tabLayout"));
        // Six tiers with one tab each; the tab at index 1 is tier 2.
        assertEquals(6, tabs.getTabCount());
        tabs.getTabAt(1).select();
        ViewGroup scroll = levels.findViewById(id("scrollView"));
        // The expected offset is tier 2's top, capped at the largest scroll the content allows
        // (child height minus view height); for example, a top of 1500 with a 2000-high child in
        // an 800-high view gives 1200.
        waitFor("tier 2 scrolled to", () -> scroll.getScrollY() > 0 // as far as the page scrolls
                && scroll.getScrollY() == Math.min(tier2.getTop(), scroll.getChildAt(0).getHeight() - scroll.getHeight()));
    }

    // ---- helpers ----

    /** Auto-login with a saved session, as a returning user starts the app, up to the home tab's channels. */
    /** The main screen once its one-tap trip card has filed the trip. */
    Activity mainScreenWithTheOneTapTripFiled() throws Exception {
        // Files the trip with the card's one-tap button and waits for the success window before
        // returning.
        Activity main = mainScreen();
        waitFor("trip card", () -> main.findViewById(id("btn_local_approval")) != null);
        main.findViewById(id("btn_local_approval")).performClick();
        waitFor("filed", () -> windowWith("外出申请，已提交成功") != null);
        return main;
    }

    Activity mainScreen() throws Exception {
        // Opens a server session for the test mobile and stores element 1 of the returned array as
        // the refresh token, which auto-login reads at launch.
        RunMemoryCache.getInstance().setRefreshToken(StartEndpoints.openSession(StartJobsTest.MOBILE)[1]);
        // Marks the app as already run, so the launcher doesn't take the first-run path.
        StartJobsTest.notFirstRun();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds the package's launcher activity from its launch intent, by class name, and runs
        // it through setup.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // follow picks up the main activity that the launch leads to.
        Activity main = follow(StartJobsTest.MAIN);
        // The tab strip fills only after the channel list has answered, so an empty list means the
        // screen isn't ready yet.
        waitFor("channels", () -> !tabs(main).isEmpty());
        return main;
    }

    /** Selects the home tab and gives the view of its page, a fragment of the named class. */
    View page(Activity main, int tab, String fragment) {
        ((TabLayout) main.findViewById(id("tabLayout_home"))).getTabAt(tab).select();
        Fragment[] f = new Fragment[1];
        // Waits until a fragment of that class exists anywhere under the activity and its view has
        // been created.
        waitFor(fragment, () -> (f[0] = fragment(((FragmentActivity) main).getSupportFragmentManager(), fragment)) != null && f[0].getView() != null);
        return f[0].getView();
    }

    /**
     * Depth-first search by simple class name: a matching fragment is returned; otherwise its
     * child manager is searched, but only if the fragment is added. The result is null when
     * nothing matches, and with several matches the first in getFragments order wins.
     */
    static Fragment fragment(FragmentManager fm, String name) {
        for (Fragment f : fm.getFragments()) {
            Fragment c = f.getClass().getSimpleName().equals(name) ? f : f.isAdded() ? fragment(f.getChildFragmentManager(), name) : null;
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Waits for the view to show the text (the texts it shows go to target/start if it never does). */
    static void shows(View root, String text) throws Exception {
        // On a timeout, the texts the view shows are recorded under the expected text, and then
        // the same AssertionError is rethrown.
        try {
            waitFor(text, () -> texts(root).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            StartSupport.record(text, root);
            throw e;
        }
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The tab labels, as StartSupport.texts reads them from the home tab strip.
     */
    List<String> tabs(Activity main) {
        View strip = main.findViewById(id("tabLayout_home"));
        return texts(strip);
    }

    /**
     * Looks up a view id by name in the app's package; getIdentifier returns 0 for an unknown
     * name.
     */
    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
