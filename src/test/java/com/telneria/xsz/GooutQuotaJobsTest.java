/*
 * Drives the go-out and quota screens end to end under Robolectric, starting from a main screen
 * reached by logging in with a saved refresh token. Each test opens a screen through its ARouter
 * path, then uses StartSupport's helpers to wait for the started activity by class name and to
 * find views by resource-id name or by the text they show, polling until network answers arrive.
 * Requests go through the program's RetrofitClientManager to StubServer, which is started once for
 * the class. The endpoint stores are cleared before every test, and tests seed invoices, orders,
 * records or template fields straight into them before the screens ask for data. Where a chooser
 * screen finishes for a result, returnResult hands that result back by hand.
 */
package com.telneria.xsz;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static com.telneria.xsz.StartSupport.windowWith;
import static com.telneria.xsz.StartSupport.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.goout.adapter.XszGooutRecordPopWindowAdapter;
import com.telneria.model.goout.bean.normal.XszGooutApplyJumpBean;
import com.telneria.model.goout.bean.normal.XszGooutCustomRecordPopWindowBean;
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean;
import com.telneria.model.goout.bean.respone.XszDataSubmitTripRegisterBean;
import com.telneria.model.goout.config.XszGooutHttpConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.AssistantMeEndpoints;
import stubs.server.GooutQuotaEndpoints;
import stubs.server.HomeEndpoints;
import stubs.server.LibEndpoints;
import stubs.server.StartEndpoints;
import stubs.server.StubServer;

/**
 * The go-out and quota jobs, each opened the way the program opens it (its route, from a logged-in main
 * screen) against the stand-in server. The screens are named, not imported: they join the build with the
 * App cluster, and until App is the manifest's application these tests are not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDexFile.class, instrumentedPackages = "com.umeng")
public class GooutQuotaJobsTest {
    /**
     * Package prefixes that are joined with a class name to form the full name `follow` waits for,
     * e.g. GOOUT + "ui.record.XszGooutRecordActivity".
     */
    static final String GOOUT = "com.telneria.model.goout.";
    static final String QUOTA = "com.telneria.model.quota.ui.activity.";

    /**
     * Both fields are set again in setUp for every test; `main` is replaced in tests that log in a
     * second time after seeding data.
     */
    Application app;
    Activity main;

    @BeforeClass
    public static void server() {
        // Started once for the whole class; the per-test resets in setUp only clear its endpoint
        // data.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The process state is reset first, then the endpoint stores, and only then does the login
        // run, so the login sees neither an earlier test's session nor its data.
        StartSupport.freshProcess(app);
        StartEndpoints.reset();
        HomeEndpoints.reset();
        AssistantMeEndpoints.reset();
        GooutQuotaEndpoints.reset();
        LibEndpoints.TEMPLATES.remove("14"); // the usage screen's template form: none unless a case gives one
        com.telneria.lib.common.module_base.approval.XszApprovalUtils.getInstall().onDestroy(); // as the last test's form would have on closing
        // Every test begins on the logged-in main screen; the quota tests also read the user and
        // employee codes that this login leaves in RunMemoryCache.
        main = loggedIn(app);
    }

    /** Logs in from the saved refresh token, as the splash does after a restart, and waits for the main screen. */
    static Activity loggedIn(Application app) throws Exception {
        // Element 1 of the session array from openSession is stored as the refresh token, so the
        // splash can log in with it instead of showing a login form.
        RunMemoryCache.getInstance().setRefreshToken(StartEndpoints.openSession(StartJobsTest.MOBILE)[1]);
        // Written before the splash is built, so the value is already in MMKV when the splash
        // starts, as after a restart.
        MMKV.defaultMMKV().encode("KEY_FIRST_OPEN_XSZ_APP", false);
        // The splash class comes from the manifest's launcher entry rather than being named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the splash through create, start and resume, which begins its login with
        // the saved token.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Blocks until the main screen has opened after the splash and returns it.
        return StartJobsTest.reachedMain(splash);
    }

    /**
     * Navigates through ARouter with the extras attached, then waits for an activity of the given
     * class name and returns it; a wrong class name leaves the wait to fail.
     */
    static Activity open(String path, Bundle extras, String className) throws Exception {
        ARouter.getInstance().build(path).with(extras).navigation();
        return follow(className);
    }

    /**
     * Ids are looked up by name at run time because the resource classes are not imported here; an
     * unknown name yields 0, and findViewById(0) then returns null.
     */
    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Sends a request bean through the program's network layer; its data, or the failed answer. */
    static Object send(com.telneria.lib.common.module_base.base.BaseBean bean) {
        Object[] out = new Object[1];
        RetrofitClientManager.getInstance().request(bean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean response) {
                // On success only the response's data is kept; if that data is null the slot stays
                // empty and the wait below runs until it gives up.
                out[0] = response.getData();
            }

            @Override
            public void failed(ResponseBean response) {
                // On failure the whole ResponseBean is kept, so a caller that casts the result to
                // a data type gets a ClassCastException instead of a silent null.
                out[0] = response;
            }
        });
        // Polls until one of the two callbacks has filled the slot, so the request completes
        // before the caller goes on.
        waitFor("answer", () -> out[0] != null);
        return out[0];
    }

    /** The home tab's quota channel. */
    void quotaTab() {
        // The channels reach the tab bar after main has loaded, hence the wait for at least one
        // tab.
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(id("tabLayout_home"));
        waitFor("channels", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose view holds the text "额度" is clicked, so the last matching tab is the
            // one left selected.
            if (find(tabs.getTabAt(i).view, "额度") != null) tabs.getTabAt(i).view.performClick();
        }
        // The quota page is taken as shown only once its first step button exists and is visible.
        waitFor("quota tab", () -> main.findViewById(id("ivStep1")) != null && main.findViewById(id("ivStep1")).isShown());
    }

    /** The home tab's quota channel, then one of its steps (2 invoices, 3 choose orders). */
    void quotaStep(int step) {
        quotaTab();
        // The step number becomes part of the id name: step 2 clicks ivStep2 and step 3 clicks
        // ivStep3.
        main.findViewById(id("ivStep" + step)).performClick();
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        // The text must be on screen: if find returns null, the loop below throws a
        // NullPointerException.
        View v = find(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** An order recorded by hand, as the make-order screen sends it. */
    static void order(String seller, String money) {
        // Sets only the fields the make-order screen fills; the quota type Q01 is the same one the
        // quota records in these tests use.
        com.telneria.model.quota.bean.request.XszQuotaSaveOrderAndBillRequest o = new com.telneria.model.quota.bean.request.XszQuotaSaveOrderAndBillRequest();
        o.requestUrl = com.telneria.model.quota.XszQuotaHttpConfig.saveOrderAndBill();
        o.userCode = RunMemoryCache.getInstance().getUserCode();
        o.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        o.quotaTypeCode = "Q01";
        o.orderType = "Q01-1";
        o.money = money;
        o.sellerName = seller;
        o.orderTitle = "工作午餐";
        // send waits for the answer, so the order exists on the server before the caller opens any
        // list.
        send(o);
    }

    @Test
    public void gooutApply_theCardsTripIsFiled() throws Exception { // its empty form: AssistantMeJobsTest.quickEntries_goOutApplyOpensTheEmptyFormThatAsksForACity
        // Today's date formatted as yyyy-MM-dd is used for both start and end, giving a one-day
        // trip that matches the planned time of 1.
        XszGoOutApplyRequestBean card = new XszGoOutApplyRequestBean(); // as the LBS card hands it on
        card.setDepartureCity("上海市");
        card.setDepartureCityCode("310100");
        card.setDestinationCity("杭州市");
        card.setDestinationCityCode("330100");
        card.setPlannedTravelStartTime(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        card.setPlannedTravelEndTime(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        card.setPlannedTravelTime(1);
        card.setBusinessSource("LBS");
        Bundle extras = new Bundle();
        // The apply screen reads this key from its extras; the key string must match it character
        // for character.
        extras.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", card);
        Activity apply = open("/goout/XszGooutApplyActivity", extras, GOOUT + "ui.apply.XszGooutApplyActivity");
        // The commit goes straight from the prefilled card, so the test depends on the card fields
        // being enough for the form to submit.
        apply.findViewById(id("btnApplyGoOutCommit")).performClick();
        Activity result = follow(GOOUT + "ui.result.XszApplyResultActivity");
        result.findViewById(id("btnApplyResultDetail")).performClick();
        Activity detail = follow(GOOUT + "ui.detail.XszGooutDetailActivity");
        // The detail screen loads the trip from the server, so the destination city only appears
        // once that answer arrives.
        waitFor("the filed trip", () -> find(detail.getWindow().getDecorView(), "杭州市") != null);
    }

    @Test
    public void gooutRecord_thisMonthsTripsAreListed() throws Exception {
        Activity record = open("/goout/XszGooutRecordActivity", new Bundle(), GOOUT + "ui.record.XszGooutRecordActivity");
        // The record list fills asynchronously; the test waits for a row with the text "去过 杭州市".
        waitFor("the LBS trip", () -> find(record.getWindow().getDecorView(), "去过 杭州市") != null);
    }

    /** The record filter's chips: reset leaves none chosen, whichever were toggled. */
    @Test
    public void gooutRecordFilter_resetUnselectsEveryToggledChip() {
        // The adapter is built with no screen; three chips are given, and the clicks below use
        // positions 1 and 2, the second and third chips.
        XszGooutRecordPopWindowAdapter chips = new XszGooutRecordPopWindowAdapter();
        chips.setNewInstance(new java.util.ArrayList<>(java.util.List.of(new XszGooutCustomRecordPopWindowBean("公务用车出行", "GWC"),
                new XszGooutCustomRecordPopWindowBean("差旅订单", "TravelOrder"), new XszGooutCustomRecordPopWindowBean("APP位置信息", "LBS"))));
        // A bare View stands as the clicked view because onItemClick is called directly with a
        // position, not through a real touch.
        chips.onItemClick(chips, new View(main), 1);
        chips.onItemClick(chips, new View(main), 2);
        chips.reset();
        // Reset must clear both toggled chips and leave the untouched first chip unselected; the
        // chip's name is the failure message.
        for (XszGooutCustomRecordPopWindowBean chip : chips.getData()) {
            assertFalse(chip.getName(), chip.isSelect());
        }
    }

    @Test
    public void gooutCalendar_opensOnThisMonth() throws Exception {
        Activity calendar = open("/goout/XszGooutMainActivity", new Bundle(), GOOUT + "base.XszGooutMainActivity");
        // The calendar screen is taken as open once the text "外出日历" is on screen.
        waitFor("title", () -> find(calendar.getWindow().getDecorView(), "外出日历") != null);
    }

    /**
     * The tall 1600 dp screen lets the RecyclerView lay out more rows at once, since find only
     * sees rows that have been created.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void quotaOrders_aMadeOrderIsListed() throws Exception {
        Activity make = open("/quota/makeAOrder", new Bundle(), QUOTA + "XszQuotaMakeAOrderActivity");
        // The NumberPicker's maximum rises above 0 only after the quota types have loaded, so the
        // fields are not filled before the form is ready.
        waitFor("quota types", () -> ((android.widget.NumberPicker) make.findViewById(id("wheelView"))).getMaxValue() > 0);
        ((EditText) make.findViewById(id("edAmount"))).setText("45.50");
        ((EditText) make.findViewById(id("edInputBusinessName"))).setText("园区食堂");
        ((EditText) make.findViewById(id("edInputGoodName"))).setText("工作午餐");
        make.findViewById(id("btnSubmit")).performClick();
        // The success dialog is a separate window, so it is found across all windows by its text
        // rather than under the activity.
        waitFor("saved", () -> windowWith("记一笔成功") != null);
        // Confirming the dialog is what opens the order list that follow waits for next.
        windowWith("记一笔成功").findViewById(id("tv_sure")).performClick();
        Activity list = follow(QUOTA + "XszQuotaOrderListActivity");
        waitFor("the order", () -> find(list.getWindow().getDecorView(), "园区食堂") != null);
        // If the list's footer were an empty view, "暂无数据" would be on screen even with orders
        // present.
        assertNull(find(list.getWindow().getDecorView(), "暂无数据")); // the list's footer is a spacer
        list.findViewById(id("tv_quota_see_order")).performClick(); // lib's bill/order-detail page
        // The order detail opens in the shared library's web activity, not in a quota screen.
        Activity detail = follow("com.telneria.lib.common.module_base.ui.webview.H5WebActivity");
        waitFor("the order's detail", () -> find(detail.getWindow().getDecorView(), "订单详情") != null);
    }

    @Test
    public void quotaMakeOrder_anEmptyAmountIsRefused() throws Exception {
        Activity make = open("/quota/makeAOrder", new Bundle(), QUOTA + "XszQuotaMakeAOrderActivity");
        // The form is submitted with no amount entered, so the check is expected to stop it before
        // any request is sent.
        make.findViewById(id("btnSubmit")).performClick();
        // The toast text must match exactly; lastToast returns the most recent toast shown.
        assertEquals("请输入金额", StartJobsTest.lastToast());
    }

    @Test
    public void gooutDetail_aFiledTripIsShownAndWithdrawn() throws Exception {
        XszGoOutApplyRequestBean bean = new XszGoOutApplyRequestBean();
        // The trip is filed straight through the network layer with the logged-in user, employee
        // and company codes, without going through the apply form.
        bean.setUserCode(RunMemoryCache.getInstance().getUserInfo().userCode);
        bean.setEmployeeCode(RunMemoryCache.getInstance().getEmployee().employeeCode);
        bean.setCompanyCode(RunMemoryCache.getInstance().getCompanyCode());
        bean.setTravelReason("市场考察");
        bean.setDepartureCity("杭州市");
        bean.setDestinationCity("宁波市");
        bean.setPlannedTravelStartTime("2026-12-08 09:00");
        bean.setPlannedTravelEndTime("2026-12-08 18:00");
        bean.setPlannedTravelTime(1);
        bean.requestUrl = XszGooutHttpConfig.INSTANCE.submitTripRegister();
        // parseClass makes the network layer parse the answer's data into this type, which the
        // cast below relies on; a failed answer would make that cast throw.
        bean.parseClass = XszDataSubmitTripRegisterBean.class;
        Bundle extras = new Bundle();
        // The returned trip code is the only extra the detail screen needs to load the trip.
        extras.putString("KEY_TRIPCODE", ((XszDataSubmitTripRegisterBean) send(bean)).getTripCode());
        Activity detail = open("/goout/XszGooutDetailActivity", extras, GOOUT + "ui.detail.XszGooutDetailActivity");
        waitFor("the trip", () -> find(detail.getWindow().getDecorView(), "宁波市") != null);
        // The withdraw action appears only after the trip has loaded, so the test waits for it on
        // its own before clicking.
        waitFor("withdraw", () -> find(detail.getWindow().getDecorView(), "撤回") != null);
        find(detail.getWindow().getDecorView(), "撤回").performClick();
        waitFor("confirm", () -> StartSupport.windowWith("确认撤回") != null);
        // The confirm dialog shows "确认撤回" both in its text and on its button; the text is searched
        // inside the dialog's window, and the view found is clicked.
        find(StartSupport.windowWith("确认撤回"), "确认撤回").performClick();
        // The full-width exclamation mark is part of the expected toast text.
        waitFor("withdrawn", () -> "撤回成功！".equals(StartJobsTest.lastToast()));
    }

    @Test
    public void gooutApplyJump_aTripsDetailCrossesToTheNextScreen() {
        XszGooutApplyJumpBean jump = new XszGooutApplyJumpBean();
        // The detail bean is parsed from JSON with a nested data object and a list of attached
        // files, so the round trip below covers every nested class.
        jump.setXszDataQueryTravelDetailBean(com.telneria.lib.common.module_base.utils.JsonUitls.toModel("{\"tripCode\":\"TR1\",\"destinationCity\":\"宁波市\",\"data\":{\"applyFilesList\":"
                + "[{\"fieldName\":\"pic\",\"fieldType\":\"image\",\"label\":\"附件\",\"value\":\"a.png\",\"fieldText\":\"\",\"fieldValue\":\"a.png\"}]}}",
                XszDataQueryTravelDetailBean.class)); // as the detail answer carries it
        Bundle extras = new Bundle();
        extras.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", jump);
        // Writing the Bundle to a Parcel serializes the Serializable extra, as an intent does when
        // it crosses to the next screen; a non-Serializable nested class would fail here.
        Parcel parcel = Parcel.obtain(); // as the intent's extras cross to the next screen
        extras.writeToParcel(parcel, 0);
        // The position is reset to 0 so readBundle starts at the beginning of what was just
        // written.
        parcel.setDataPosition(0);
        // The test's class loader is given so the Serializable classes can be resolved while the
        // bundle is read back.
        XszGooutApplyJumpBean got = (XszGooutApplyJumpBean) parcel.readBundle(getClass().getClassLoader()).getSerializable("DATA_GOOUT_APPLY_JUME_BEAN");
        assertEquals("宁波市", got.getXszDataQueryTravelDetailBean().getDestinationCity());
        // Reading the first attached file's value checks that the list inside the nested data
        // object survived the round trip.
        assertEquals("a.png", got.getXszDataQueryTravelDetailBean().getData().getApplyFilesList().get(0).getValue());
    }

    @Test
    public void gooutLocation_aMealTripFromItsCardShowsTheRouteMap() throws Exception {
        // The card carries a meal allowance with the departure city's coordinates and one
        // destination city entry; these are what the location screen draws its route from.
        XszGoOutApplyRequestBean card = com.telneria.lib.common.module_base.utils.JsonUitls.toModel("{\"businessSource\":\"LBS\",\"allowanceType\":1,"
                + "\"destinationCity\":\"杭州市\",\"plannedTravelEndTime\":\"2026-12-08\",\"messageTime\":1796000000000,\"messageTravelInfo\":{\"allowanceType\":1,"
                + "\"mealType\":\"1\",\"departureCity\":\"上海市\",\"destinationCity\":\"杭州市\",\"latitude\":31.23,\"longitude\":121.47,\"distance\":165.5,"
                + "\"destCityList\":[{\"destCityName\":\"杭州市\",\"latitude\":30.27,\"longitude\":120.15}]}}", XszGoOutApplyRequestBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", card);
        Activity apply = open("/goout/XszGooutApplyActivity", extras, GOOUT + "ui.apply.XszGooutApplyActivity");
        // constraint is looked up inside the included base-message layout, because the same id may
        // occur elsewhere in the apply screen.
        apply.findViewById(id("include_goout_apply_base_message")).findViewById(id("constraint")).performClick();
        Activity location = follow(GOOUT + "ui.lbs.XszGoOutLocationActivity");
        View map = location.findViewById(id("meal_location_frame_layout"));
        // Both city names must appear inside the meal location frame for the route to count as
        // drawn.
        waitFor("route", () -> find(map, "上海市") != null && find(map, "杭州市") != null);
        // On this meal-trip path the coordinatorLocation layout is expected to stay hidden.
        assertEquals(View.GONE, location.findViewById(id("coordinatorLocation")).getVisibility());
        View amap = ((android.view.ViewGroup) location.findViewById(id("meal_location_fragment_frame_layout"))).getChildAt(0);
        // Only the class's simple name is compared, so the test does not need the map library's
        // class on its compile path.
        assertEquals("TextureMapView", amap.getClass().getSimpleName()); // AMap's own map view runs here
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void quotaInvoices_theInvoicesMadeOutToMeAreListed() throws Exception {
        // The invoice is seeded for the logged-in user and employee with amount 60, so it shows in
        // this user's list.
        GooutQuotaEndpoints.addInvoice(RunMemoryCache.getInstance().getUserCode(), RunMemoryCache.getInstance().getEmployeeCode(), "园区食堂", "工作餐", 60);
        quotaStep(2);
        Activity invoices = follow(QUOTA + "XszQuotaInvoiceListActivity");
        waitFor("the invoice", () -> find(invoices.getWindow().getDecorView(), "票证内容：工作餐") != null);
        // Same footer check as in the order list: "暂无数据" must not show while an invoice is listed.
        assertNull(find(invoices.getWindow().getDecorView(), "暂无数据")); // the list's footer is a spacer
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void quotaInvoices_aDigitTypedOverTheFiltersSelectedAmountReplacesIt() throws Exception {
        quotaStep(2);
        Activity invoices = follow(QUOTA + "XszQuotaInvoiceListActivity");
        invoices.findViewById(id("ivQuotaFilter")).performClick();
        View[] filter = new View[1];
        // The filter opens in its own window; the lambda searches every window and stores the
        // found field in the one-slot array for use after the wait.
        waitFor("the filter", () -> windows().stream().anyMatch(w -> (filter[0] = w.findViewById(id("ed_money_min"))) != null));
        EditText min = (EditText) filter[0];
        min.setText("50");
        min.requestFocus();
        // With "50" selected from 0 to 2, committing "3" through the input connection replaces the
        // selection, as typing does, giving "3" rather than "503" or "350".
        min.setSelection(0, min.length()); // the amount selected, then a digit typed over it
        // commitText goes through the EditText's input connection, the same path a soft keyboard
        // uses, so any input filters on the field take part.
        min.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("3", 1);
        assertEquals("3", min.getText().toString());
    }

    @Test
    public void quotaChooseOrders_anOrderIsChosenOnceItsInvoiceIsLinked() throws Exception {
        // The invoice of 60 and the order of 45.50 are both seeded before the step is opened, so
        // the chooser's first load already contains them.
        GooutQuotaEndpoints.addInvoice(RunMemoryCache.getInstance().getUserCode(), RunMemoryCache.getInstance().getEmployeeCode(), "园区食堂", "工作餐", 60);
        order("园区食堂", "45.50");
        quotaStep(3);
        Activity choose = follow(QUOTA + "XszQuotaChoseOrderListActivity");
        // The quota-type picker opens in its own window; its row is clicked and confirmed before
        // the order list is filtered to that type.
        waitFor("quota types", () -> windowWith("餐饮额度") != null);
        row(windowWith("餐饮额度"), "餐饮额度").performClick();
        windowWith("餐饮额度").findViewById(id("btn_sure")).performClick();
        waitFor("the order", () -> find(choose.getWindow().getDecorView(), "关联发票") != null);
        // Clicking the whole order row before an invoice is linked is expected to be refused with
        // a toast, not to select the order.
        row(choose.getWindow().getDecorView(), "关联发票").performClick();
        assertEquals("请先关联发票", StartJobsTest.lastToast());

        // This click lands on the "关联发票" text itself, whose own listener opens the invoice
        // chooser, unlike the row click above.
        find(choose.getWindow().getDecorView(), "关联发票").performClick();
        Activity invoices = follow(QUOTA + "XszQuotaChoseInvoiceListActivity");
        waitFor("the invoice", () -> find(invoices.getWindow().getDecorView(), "票证内容：工作餐") != null);
        row(invoices.getWindow().getDecorView(), "票证内容：工作餐").performClick();
        invoices.findViewById(id("btnSave")).performClick();
        // The chooser's result is handed back by hand, and only then does the order show "更换发票" in
        // place of "关联发票".
        returnResult(invoices, choose);
        waitFor("invoice linked", () -> find(choose.getWindow().getDecorView(), "更换发票") != null);
        // With an invoice linked, the same row click now selects the order, which Next needs.
        row(choose.getWindow().getDecorView(), "更换发票").performClick();
        choose.findViewById(id("btnNext")).performClick();
        Activity usage = follow(QUOTA + "XszQuotaUsageActivity");
        // The usage screen is opened with the chosen order; its total shows the 45.50 order as
        // "¥45.50".
        waitFor("the chosen order", () -> "¥45.50".equals(((android.widget.TextView) usage.findViewById(id("tvAllAmount"))).getText().toString()));
    }

    /** The usage screen that 立即核销 opens for an order of 45.50 just made with its invoice. */
    Activity usageOfANewOrder() throws Exception {
        // Seeds an invoice of 60 so the order of 45.50 made below stays within it; the invoice is
        // picked before the amount is entered.
        GooutQuotaEndpoints.addInvoice(RunMemoryCache.getInstance().getUserCode(), RunMemoryCache.getInstance().getEmployeeCode(), "园区食堂", "工作餐", 60);
        Activity make = open("/quota/makeAOrder", new Bundle(), QUOTA + "XszQuotaMakeAOrderActivity");
        waitFor("quota types", () -> ((android.widget.NumberPicker) make.findViewById(id("wheelView"))).getMaxValue() > 0);
        make.findViewById(id("tvGetInvoiceInfo")).performClick();
        Activity invoices = follow(QUOTA + "XszQuotaChoseInvoiceListActivity");
        waitFor("the invoice", () -> find(invoices.getWindow().getDecorView(), "票证内容：工作餐") != null);
        row(invoices.getWindow().getDecorView(), "票证内容：工作餐").performClick();
        invoices.findViewById(id("btnSave")).performClick();
        // The picked invoice is delivered back to the make-order screen before the amount is
        // typed, so the form holds both when submitted.
        returnResult(invoices, make);
        ((EditText) make.findViewById(id("edAmount"))).setText("45.50");
        make.findViewById(id("btnSubmit")).performClick(); // seller and goods come from the invoice
        waitFor("saved", () -> windowWith("立即核销") != null);
        // The "立即核销" dialog appears only for an order saved with an invoice; confirming it goes to
        // the usage screen that is returned.
        windowWith("立即核销").findViewById(id("tv_sure")).performClick();
        return follow(QUOTA + "XszQuotaUsageActivity");
    }

    @Test
    public void quotaSubmit_anOrderMadeWithItsInvoiceIsVerifiedAtOnce() throws Exception {
        Activity usage = usageOfANewOrder();
        // Next is pressed only after the approver list has an adapter, i.e. after the approvers
        // have loaded.
        waitFor("approvers", () -> ((androidx.recyclerview.widget.RecyclerView) usage.findViewById(id("recyclerViewApprovalPeople"))).getAdapter() != null);
        usage.findViewById(id("btnNext")).performClick();
        // The submission counts as done once any window holds a tv_confirm view.
        waitFor("submitted", () -> windows().stream().anyMatch(w -> w.findViewById(id("tv_confirm")) != null));
        // The stored amount is read as a Double and compared with a tolerance of 0.001, so 45.5
        // matches however the server stores the number.
        assertEquals(45.5, (Double) GooutQuotaEndpoints.RECORDS.get(0).get("keepAccountsAmount"), 0.001);
    }

    @Test
    public void quotaMakeOrder_recordAnotherStartsWithoutTheLastInvoice() throws Exception {
        // Same start as usageOfANewOrder: an invoice of 60 is picked for the first order of 45.50.
        GooutQuotaEndpoints.addInvoice(RunMemoryCache.getInstance().getUserCode(), RunMemoryCache.getInstance().getEmployeeCode(), "园区食堂", "工作餐", 60);
        Activity make = open("/quota/makeAOrder", new Bundle(), QUOTA + "XszQuotaMakeAOrderActivity");
        waitFor("quota types", () -> ((android.widget.NumberPicker) make.findViewById(id("wheelView"))).getMaxValue() > 0);
        make.findViewById(id("tvGetInvoiceInfo")).performClick();
        Activity invoices = follow(QUOTA + "XszQuotaChoseInvoiceListActivity");
        waitFor("the invoice", () -> find(invoices.getWindow().getDecorView(), "票证内容：工作餐") != null);
        row(invoices.getWindow().getDecorView(), "票证内容：工作餐").performClick();
        invoices.findViewById(id("btnSave")).performClick();
        returnResult(invoices, make);
        ((EditText) make.findViewById(id("edAmount"))).setText("45.50");
        make.findViewById(id("btnSubmit")).performClick();
        waitFor("saved", () -> windowWith("再记一笔") != null);
        // The cancel button of the dialog stays on the make-order screen for a second entry
        // instead of leaving it.
        windowWith("再记一笔").findViewById(id("tv_cancel")).performClick();
        ((EditText) make.findViewById(id("edAmount"))).setText("80"); // more than the last order's invoice
        ((EditText) make.findViewById(id("edInputBusinessName"))).setText("文具店");
        ((EditText) make.findViewById(id("edInputGoodName"))).setText("签字笔");
        // The second order of 80 is above the first order's invoice of 60; it must still save, so
        // the form must no longer carry that invoice.
        make.findViewById(id("btnSubmit")).performClick();
        // The dialog with "查看记录" is taken as the sign of a save without an invoice, unlike the
        // "立即核销" dialog of the first save.
        waitFor("saved without an invoice", () -> windowWith("查看记录") != null);
    }

    /**
     * A usage whose template form (20 fields, more than a screen shows) is read row by row on submit, on a
     * default-size screen.
     */
    @Test
    public void quotaUsage_aTemplateFormTallerThanTheScreenIsSubmitted() throws Exception {
        java.util.List<Object[]> fields = new java.util.ArrayList<>();
        // Each field is given as name, type, label, a false flag and a null fifth value; with 20
        // of them the form is taller than a default screen.
        for (int i = 0; i < 20; i++) fields.add(new Object[]{"f" + i, "text", "字段" + i, false, null});
        // Template "14" is removed in setUp, so only this test's usage screen gets a template
        // form.
        LibEndpoints.TEMPLATES.put("14", fields);
        Activity usage = usageOfANewOrder();
        androidx.recyclerview.widget.RecyclerView form = usage.findViewById(id("recyclerViewTemplate"));
        // Both the full template of 20 rows and the approver list must be loaded before Next is
        // pressed.
        waitFor("the template and approvers", () -> form.getAdapter() != null && form.getAdapter().getItemCount() == 20
                && ((androidx.recyclerview.widget.RecyclerView) usage.findViewById(id("recyclerViewApprovalPeople"))).getAdapter() != null);
        usage.findViewById(id("btnNext")).performClick();
        waitFor("submitted", () -> windows().stream().anyMatch(w -> w.findViewById(id("tv_confirm")) != null));
        // Exactly one record must be stored: the single usage that was submitted.
        assertEquals(1, GooutQuotaEndpoints.RECORDS.size());
    }

    /** The quota tab's records: a second page loaded, then the whole list drawn again, lists each record once. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void quotaTab_aLoadedPageIsListedOnceWhenTheListIsRedrawn() throws Exception {
        synchronized (GooutQuotaEndpoints.class) {
            // Each record is inserted at index 0, so after the loop the list runs QC21, QC20 …
            // QC1, and "工作午餐21" is on the first page.
            for (int i = 1; i <= 21; i++) {
                GooutQuotaEndpoints.RECORDS.add(0, java.util.Map.of("userCode", RunMemoryCache.getInstance().getUserCode(), "employeeCode",
                        RunMemoryCache.getInstance().getEmployeeCode(), "qcrecordCode", "QC" + i, "quotaTypeCode", "Q01", "quotaTypeName", "餐饮额度",
                        "orderTitle", "工作午餐" + i, "keepAccountsAmount", 1.0, "changeQuota", 1.0, "status", 1, "orderCount", 1));
            }
        }
        // Logging in again makes the quota page load with the 21 seeded records; setUp's login ran
        // before they existed.
        main = loggedIn(app);
        quotaTab();
        androidx.recyclerview.widget.RecyclerView quota = main.findViewById(id("recyclerViewQuota"));
        waitFor("the first page", () -> find(quota, "工作午餐21") != null);
        // The records list is the RecyclerView nested inside the quota page's outer list, and its
        // adapter is what gets counted.
        androidx.recyclerview.widget.RecyclerView records = quota.findViewById(id("recyclerView"));
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = (com.scwang.smart.refresh.layout.SmartRefreshLayout) quota.getParent();
        // The private load-more listener is read by reflection and called directly, which loads
        // the next page without a drag gesture.
        java.lang.reflect.Field more = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        more.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) more.get(pull)).onLoadMore(pull); // as the list pulled up at its end does
        // After the second page all 21 records are in the nested list's adapter.
        waitFor("the second page", () -> records.getAdapter().getItemCount() == 21);
        // Redrawing the outer list rebinds the nested list, which must not append the already
        // loaded page a second time.
        quota.getAdapter().notifyDataSetChanged();
        // The main looper is run until idle so the rebind has happened before the count is
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Still 21 after the redraw, so each record is listed once.
        assertEquals(21, records.getAdapter().getItemCount());
    }

    /** Hands the result a finished activity set to the one that started it for a result. */
    void returnResult(Activity from, Activity to) {
        // The finished activity's shadow holds the result code and intent it set with setResult.
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(from);
        // The request intent names the finished activity's class; Robolectric matches it to the
        // start made for a result and calls onActivityResult on the waiting activity with that
        // code and data.
        org.robolectric.Shadows.shadowOf(to).receiveResult(new Intent(app, from.getClass()), done.getResultCode(), done.getResultIntent());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void quotaDetail_aSubmittedUsageShowsItsAmountAndApprovers() throws Exception {
        // The order of 45.50 is made first so the usage filed below has an amount to show in the
        // detail.
        order("园区食堂", "45.50");
        com.telneria.model.quota.bean.request.XszQuotaSubmitRequest apply = new com.telneria.model.quota.bean.request.XszQuotaSubmitRequest();
        apply.requestUrl = com.telneria.model.quota.XszQuotaHttpConfig.quotaSubmit();
        apply.userCode = RunMemoryCache.getInstance().getUserCode();
        apply.employeeCode = RunMemoryCache.getInstance().getEmployeeCode();
        apply.employeeName = "张三";
        apply.quotaTypeCode = "Q01";
        apply.quotaTypeName = "餐饮额度";
        apply.applyCause = "客户来访";
        // The usage refers to an order code and carries one approval node with one approver, which
        // the detail's approval flow then shows.
        com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder o = new com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder();
        o.orderCode = "OD1";
        apply.orderList = java.util.List.of(o);
        com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean node = new com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean();
        com.telneria.lib.common.module_base.approval.response.XszEmpListBean approver = new com.telneria.lib.common.module_base.approval.response.XszEmpListBean();
        approver.empName = "李经理";
        node.title = "审批人";
        node.empList = java.util.List.of(approver);
        apply.approvalNodes = java.util.List.of(node);
        // The usage is filed straight through the network layer, without the usage screen.
        send(apply);
        // The quota page loads its records with the main screen, so a second login is needed to
        // list the usage just filed.
        main = loggedIn(app); // the app opened again: the quota page, loaded with the main screen, now lists the record
        quotaTab();
        View records = main.findViewById(id("recyclerViewQuota"));
        waitFor("the record", () -> find(records, "查看详情") != null);
        find(records, "查看详情").performClick();
        Activity detail = follow(QUOTA + "XszQuotaDetailActivity");
        // The detail is taken as loaded once the reason filed with the usage is shown.
        waitFor("detail", () -> "客户来访".equals(((android.widget.TextView) detail.findViewById(id("tvReason"))).getText().toString()));
        assertEquals("¥45.50", ((android.widget.TextView) detail.findViewById(id("tvAmount"))).getText().toString());
        // the approval flow: the applicant as header, the one approver node, the result as footer
        androidx.recyclerview.widget.RecyclerView flow = detail.findViewById(id("recyclerViewApproval"));
        // The flow's item count includes a header and a footer besides the single approver node,
        // giving 3.
        assertEquals(3, flow.getAdapter().getItemCount());
        waitFor("the approver", () -> find(flow, "李经理") != null);
        // The sign title counts the approvers of the node: one approver gives "1人上级审批人".
        assertEquals("1人上级审批人", ((android.widget.TextView) detail.findViewById(id("tvSignTitle"))).getText().toString());
        // The status is read from the approver's row, found as the parent of the view showing the
        // approver's name.
        assertEquals("审批中", ((android.widget.TextView) ((View) find(flow, "李经理").getParent()).findViewById(id("tvStatus"))).getText().toString());
    }
}
