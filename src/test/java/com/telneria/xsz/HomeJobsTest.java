package com.telneria.xsz;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import stubs.server.HomeEndpoints;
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
import static org.junit.Assume.assumeTrue;

/**
 * The jobs of the main screen's home tab, each from the launcher through auto-login to the main
 * screen, against the stand-in server. The home classes are named, not imported: they join the
 * build with lib's base classes and the messaging cluster (until then these tests are not run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class HomeJobsTest {
    static final String SEARCH = "com.telneria.model.search.ui.main.XszMergeSearchActivity";
    static final String WEATHER = "com.telneria.model.home.ui.XszWeatherDetailActivity";
    static final String FLOATING = "com.telneria.model.floating.FloatingService";
    static final String USER = "U1001";

    Application app;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        assumeTrue("App and the home tab are not yet in the build",
                app.getClass().getName().equals("com.telneria.xsz.App") && StartJobsTest.inBuild(StartJobsTest.MAIN));
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        HomeEndpoints.reset();
    }

    /** location: with location allowed, the main screen's AMap client gets the device's GPS fix; the allowance check and the enter-foreground event go out. */
    @Test
    public void location_theDeviceFixIsCheckedAndReportedOnEnteringTheMainScreen() throws Exception {
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        GooutQuotaJobsTest.loggedIn(app);
        StubServer.Request[] check = new StubServer.Request[1];
        waitFor("the location check", () -> (check[0] = StubServer.SEEN.stream().filter(r -> r.path.endsWith("/checkEmployeeAllowanceLocation")).findFirst().orElse(null)) != null);
        double latitude = Double.parseDouble(com.google.gson.JsonParser.parseString(check[0].body).getAsJsonObject().get("latitude").getAsString());
        assertEquals(StartSupport.DEVICE_FIX[0], latitude, 0.01); // the GPS fix, in AMap's (GCJ-02) coordinates
        waitFor("the enter-foreground event", () -> StartEndpoints.events().contains("allocation_Android_enterForeground"));
    }

    @Test
    public void homeChannels_myChannelsAreTheTabsInTheirOrder() throws Exception {
        Activity main = mainScreen();
        assertEquals(List.of("推荐", "额度", "补贴"), tabs(main));
    }

    @Test
    public void channelSort_anAddedChannelBecomesTheLastTabAndStays() throws Exception {
        Activity main = mainScreen();
        main.findViewById(id("iv_channel")).performClick();
        waitFor("channel dialog", () -> windowWith("+ 个税") != null);
        View dialog = windowWith("+ 个税");
        find(dialog, "+ 个税").performClick();
        dialog.findViewById(id("iv_close")).performClick();
        waitFor("tabs sorted", () -> tabs(main).size() == 4);
        assertEquals(List.of("推荐", "额度", "补贴", "个税"), tabs(main));

        assertEquals(List.of("推荐", "额度", "补贴", "个税"), tabs(mainScreen())); // the server kept my order
    }

    @Test
    public void weather_theTripCardShowsTheDestinationsWeatherAndOpensItsDetail() throws Exception {
        Activity main = mainScreen();
        waitFor("weather on the trip card", () -> {
            TextView w = main.findViewById(id("tv_weather"));
            return w != null && w.getText().toString().contains("℃");
        });
        main.findViewById(id("tv_weather")).performClick();
        Activity detail = follow(WEATHER);
        waitFor("forecast", () -> find(detail.getWindow().getDecorView(), "湿度 60%") != null);
        assertNotNull(find(detail.getWindow().getDecorView(), "杭州市"));
    }

    @Test
    public void floatingBall_aCardPinnedFromItsMenuShowsTheBall() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(app, Class.forName(FLOATING));
        ServiceController<?> service = Robolectric.buildService(Class.forName(FLOATING).asSubclass(android.app.Service.class), intent).create();
        IBinder binder = service.get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FLOATING), binder);
        Activity main = mainScreen();
        waitFor("a card", () -> main.findViewById(id("iv_delete")) != null);
        main.findViewById(id("iv_delete")).performClick();
        waitFor("card menu", () -> windowWith("浮窗") != null);
        find(windowWith("浮窗"), "浮窗").performClick();
        waitFor("floating ball", () -> windows().stream().anyMatch(w -> w.findViewById(id("iv_avatar")) != null));
        assertEquals(1, LitePal.findAll(Class.forName("com.telneria.model.home.entity.XszDBFloatingBean")).size()); // kept for the next start
    }

    @Test
    public void mergeSearch_aKeywordFromTheHomeBoxFindsTheBill() throws Exception {
        Activity main = mainScreen();
        main.findViewById(id("edt_merge_search")).performClick();
        Activity search = follow(SEARCH);
        waitFor("hot words", () -> find(search.getWindow().getDecorView(), "#打车") != null);
        EditText box = search.findViewById(id("edt_merge_search"));
        box.setText("火车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("result", () -> find(search.findViewById(id("rclv_merge_search_result")), "支出-火车票预订") != null);
        assertFalse(texts(search.findViewById(id("rclv_merge_search_result"))).stream().anyMatch(t -> t.contains("打车费用")));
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
        View feed = page(mainScreen(), 0, "XszHomeRecommendFragment");
        shows(feed, "为您更新了2条内容"); // the trip and this month's bills
        shows(feed, "杭州市");
    }

    @Test
    public void oneTapTrip_theCardFilesTheTripAndTheAllowanceTabListsIt() throws Exception {
        Activity main = mainScreen();
        waitFor("trip card", () -> main.findViewById(id("btn_local_approval")) != null);
        main.findViewById(id("btn_local_approval")).performClick();
        waitFor("filed", () -> windowWith("外出申请，已提交成功") != null);
        assertEquals(View.GONE, main.findViewById(id("btn_local_approval")).getVisibility());
        View allowance = page(main, 2, "XszHomeGoOutSubsidiesFragment");
        main.findViewById(id("lottie_home")).performClick(); // reloads the page
        waitFor("the trip", () -> {
            TextView t = allowance.findViewById(id("tv_end_place"));
            return t != null && t.isShown() && "杭州市".contentEquals(t.getText());
        });
    }

    @Test
    public void channelPages_quotaTaxInoutAndWebShowTheirData() throws Exception {
        HomeEndpoints.myChannels(USER, "C001", "1", "2", "4", "5", "6");
        Activity main = mainScreen();
        shows(page(main, 1, "XszClassQuotaFragment"), "1300.00"); // 餐饮 800 and 交通 500 left
        shows(page(main, 2, "XszHomeTaxServiceFragment"), "个税专项附加扣除填报指南");
        shows(page(main, 3, "XszHomeTotalPayFragment"), "支出-打车费用");
        WebView web = page(main, 4, "XszHomeCommonFragment").findViewById(id("webView_common"));
        assertEquals(StubServer.BASE_URL + "h5/news", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void collect_aCardCollectedFromItsMenuIsInMyCollections() throws Exception {
        Activity main = mainScreen();
        waitFor("a card", () -> main.findViewById(id("iv_delete")) != null);
        main.findViewById(id("iv_delete")).performClick();
        waitFor("card menu", () -> windowWith("收藏") != null);
        find(windowWith("收藏"), "收藏").performClick();
        waitFor("collected", () -> String.valueOf(StartJobsTest.lastToast()).contains("收藏成功"));
        main.findViewById(id("tab_my")).performClick();
        waitFor("me tab", () -> main.findViewById(id("tvMyCollect")) != null);
        main.findViewById(id("tvMyCollect")).performClick();
        Activity collect = follow("com.telneria.model.home.ui.XszCollectActivity");
        ((TabLayout) collect.findViewById(id("tabLayout"))).getTabAt(2).select();
        shows(decor(collect), "杭州市");
    }

    @Test
    public void cityLevel_theSubsidyNoteOpensTheCityTiers() throws Exception {
        Activity main = mainScreen();
        waitFor("trip card", () -> main.findViewById(id("tv_local_goout_money")) != null);
        main.findViewById(id("tv_local_goout_money")).performClick();
        waitFor("subsidy dialog", () -> windowWith("企业可自定义城市级别") != null);
        TextView note = find(windowWith("企业可自定义城市级别"), "企业可自定义城市级别");
        ((Spanned) note.getText()).getSpans(0, note.length(), ClickableSpan.class)[0].onClick(note);
        shows(decor(follow("com.telneria.model.home.ui.XszApplyCityLevelActivity")), "北京市");
    }

    // ---- helpers ----

    /** Auto-login with a saved session, as a returning user starts the app, up to the home tab's channels. */
    Activity mainScreen() throws Exception {
        RunMemoryCache.getInstance().setRefreshToken(StartEndpoints.openSession(StartJobsTest.MOBILE)[1]);
        StartJobsTest.notFirstRun();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity main = follow(StartJobsTest.MAIN);
        waitFor("channels", () -> !tabs(main).isEmpty());
        return main;
    }

    /** Selects the home tab and gives the view of its page, a fragment of the named class. */
    View page(Activity main, int tab, String fragment) {
        ((TabLayout) main.findViewById(id("tabLayout_home"))).getTabAt(tab).select();
        Fragment[] f = new Fragment[1];
        waitFor(fragment, () -> (f[0] = fragment(((FragmentActivity) main).getSupportFragmentManager(), fragment)) != null && f[0].getView() != null);
        return f[0].getView();
    }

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

    List<String> tabs(Activity main) {
        View strip = main.findViewById(id("tabLayout_home"));
        return texts(strip);
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
