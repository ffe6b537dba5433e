package com.telneria.xsz;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StartEndpoints;
import stubs.server.StubServer;

import static com.telneria.xsz.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

/**
 * The common library's pickers and dialogs, opened as the screens open them, for a user the program has
 * signed in from its launcher. Their classes rest on lib's base dialog, which joins the build with App:
 * they are named, not imported (until App is the manifest's application these tests are not run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class LibJobsTest {
    static final String DIALOGS = "com.telneria.lib.common.module_base.widget.dialog.";

    Application app;
    Activity host;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        assumeTrue("App is not yet the application in the build", app.getClass().getName().equals("com.telneria.xsz.App"));
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        RunMemoryCache.getInstance().setRefreshToken(StartEndpoints.openSession("13800000001")[1]);
        MMKV.defaultMMKV().encode("KEY_FIRST_OPEN_XSZ_APP", false);
        Robolectric.buildActivity(Class.forName(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName()).asSubclass(Activity.class)).setup();
        waitFor("auto login", () -> RunMemoryCache.getInstance().getEmployeeList() != null);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void hotCityPicker_aProvinceThenItsCityReachesTheCallerAndTheRegionsAreKeptForADay() throws Exception {
        List<Object> chosen = new ArrayList<>();
        Dialog picker = cityPicker(chosen);
        picker.show();
        RecyclerView provinces = picker.findViewById(id("recycler_province"));
        waitFor("provinces", () -> provinces.getAdapter().getItemCount() == 4); // the head and 3 provinces
        click(provinces, 2); // 江苏省
        assertEquals("江苏省", ((TextView) picker.findViewById(id("tv_city_province"))).getText().toString());
        RecyclerView cities = picker.findViewById(id("recycler_city"));
        assertEquals(3, cities.getAdapter().getItemCount());
        click(cities, 2);
        assertEquals(1, chosen.size());
        assertEquals("苏州市", chosen.get(0).getClass().getMethod("getName").invoke(chosen.get(0)));
        assertEquals(3205, chosen.get(0).getClass().getMethod("getId").invoke(chosen.get(0)));

        int asked = regionRequests();
        Dialog again = cityPicker(chosen);
        again.show();
        RecyclerView hot = again.findViewById(id("recycler_hot_city"));
        waitFor("hot cities", () -> hot.getAdapter().getItemCount() == 3);
        assertEquals(asked, regionRequests()); // read from the cache
    }

    @Test
    public void switchCompany_listsEachCompanysQuotaAndATapMakesItCurrent() throws Exception {
        String before = RunMemoryCache.getInstance().getCompanyCode();
        Dialog dialog = (Dialog) Class.forName(DIALOGS + "XszHitCompanyQuotaDialog").getConstructor(Context.class, String.class).newInstance(host, "1");
        dialog.getClass().getMethod("request").invoke(dialog);
        dialog.show();
        RecyclerView list = dialog.findViewById(id("recyclerView_company_quota"));
        waitFor("companies", () -> list.getAdapter().getItemCount() == 2);
        int other = -1;
        for (int i = 0; i < 2; i++) {
            TextView check = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id("tv_check"));
            if (check.getText().length() == 0) {
                other = i;
            }
        }
        String quota = ((TextView) list.findViewHolderForAdapterPosition(other).itemView.findViewById(id("tv_quota"))).getText().toString();
        assertTrue(quota, quota.endsWith(before.equals("C001") ? "8000.00" : "1200.50"));
        list.findViewHolderForAdapterPosition(other).itemView.findViewById(id("con_company")).performClick();
        waitFor("company switched", () -> !before.equals(RunMemoryCache.getInstance().getCompanyCode()));
        assertTrue(!dialog.isShowing());
    }

    Dialog cityPicker(List<Object> chosen) throws Exception {
        Class<?> type = Class.forName(DIALOGS + "XszHotCityPopupWindow");
        Dialog picker = (Dialog) type.getConstructor(Context.class).newInstance(host);
        Class<?> callback = Class.forName(type.getName() + "$OnItemClick");
        type.getMethod("setOnItemClick", callback).invoke(picker, Proxy.newProxyInstance(callback.getClassLoader(),
                new Class<?>[]{callback}, (proxy, method, args) -> chosen.add(args[0])));
        return picker;
    }

    static int regionRequests() {
        synchronized (StubServer.SEEN) {
            return (int) StubServer.SEEN.stream().filter(r -> r.path.endsWith("getRegionAlphabetAndHotCities")).count();
        }
    }

    static void click(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor("click", () -> true);
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
