package com.telneria.xsz;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

    List<String> tabs(Activity main) {
        View strip = main.findViewById(id("tabLayout_home"));
        return texts(strip);
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
