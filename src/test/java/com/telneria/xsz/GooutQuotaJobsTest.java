package com.telneria.xsz;

import static com.telneria.xsz.StartSupport.find;
import static com.telneria.xsz.StartSupport.follow;
import static com.telneria.xsz.StartSupport.waitFor;
import static com.telneria.xsz.StartSupport.windowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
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
import stubs.server.HomeEndpoints;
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
    static final String GOOUT = "com.telneria.model.goout.";
    static final String QUOTA = "com.telneria.model.quota.ui.activity.";

    Application app;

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
        HomeEndpoints.reset();
        AssistantMeEndpoints.reset();
        loggedIn(app);
    }

    /** Logs in from the saved refresh token, as the splash does after a restart, and waits for the main screen. */
    static Activity loggedIn(Application app) throws Exception {
        RunMemoryCache.getInstance().setRefreshToken(StartEndpoints.openSession(StartJobsTest.MOBILE)[1]);
        MMKV.defaultMMKV().encode("KEY_FIRST_OPEN_XSZ_APP", false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        return StartJobsTest.reachedMain(splash);
    }

    static Activity open(String path, Bundle extras, String className) throws Exception {
        ARouter.getInstance().build(path).with(extras).navigation();
        return follow(className);
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    @Test
    public void gooutApply_aCityIsAskedForThenTheCardsTripIsFiled() throws Exception {
        Activity empty = open("/goout/XszGooutApplyActivity", new Bundle(), GOOUT + "ui.apply.XszGooutApplyActivity");
        empty.findViewById(id("btnApplyGoOutCommit")).performClick();
        assertEquals("请选择出发城市", StartJobsTest.lastToast());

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
        extras.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", card);
        Activity apply = open("/goout/XszGooutApplyActivity", extras, GOOUT + "ui.apply.XszGooutApplyActivity");
        apply.findViewById(id("btnApplyGoOutCommit")).performClick();
        Activity result = follow(GOOUT + "ui.result.XszApplyResultActivity");
        result.findViewById(id("btnApplyResultDetail")).performClick();
        Activity detail = follow(GOOUT + "ui.detail.XszGooutDetailActivity");
        waitFor("the filed trip", () -> find(detail.getWindow().getDecorView(), "杭州市") != null);
    }

    @Test
    public void gooutRecord_thisMonthsTripsAreListed() throws Exception {
        Activity record = open("/goout/XszGooutRecordActivity", new Bundle(), GOOUT + "ui.record.XszGooutRecordActivity");
        waitFor("the LBS trip", () -> find(record.getWindow().getDecorView(), "去过 杭州市") != null);
    }

    @Test
    public void gooutCalendar_opensOnThisMonth() throws Exception {
        Activity calendar = open("/goout/XszGooutMainActivity", new Bundle(), GOOUT + "base.XszGooutMainActivity");
        waitFor("title", () -> find(calendar.getWindow().getDecorView(), "外出日历") != null);
    }

    @Test
    public void quotaOrders_aMadeOrderIsListed() throws Exception {
        Activity make = open("/quota/makeAOrder", new Bundle(), QUOTA + "XszQuotaMakeAOrderActivity");
        waitFor("quota types", () -> ((android.widget.NumberPicker) make.findViewById(id("wheelView"))).getMaxValue() > 0);
        ((EditText) make.findViewById(id("edAmount"))).setText("45.50");
        ((EditText) make.findViewById(id("edInputBusinessName"))).setText("园区食堂");
        ((EditText) make.findViewById(id("edInputGoodName"))).setText("工作午餐");
        make.findViewById(id("btnSubmit")).performClick();
        waitFor("saved", () -> windowWith("记一笔成功") != null);
        windowWith("记一笔成功").findViewById(id("tv_sure")).performClick();
        Activity list = follow(QUOTA + "XszQuotaOrderListActivity");
        waitFor("the order", () -> find(list.getWindow().getDecorView(), "园区食堂") != null);
    }

    @Test
    public void quotaMakeOrder_anEmptyAmountIsRefused() throws Exception {
        Activity make = open("/quota/makeAOrder", new Bundle(), QUOTA + "XszQuotaMakeAOrderActivity");
        make.findViewById(id("btnSubmit")).performClick();
        assertEquals("请输入金额", StartJobsTest.lastToast());
    }

    @Test
    public void gooutDetail_aFiledTripIsShownAndWithdrawn() throws Exception {
        XszGoOutApplyRequestBean bean = new XszGoOutApplyRequestBean();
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
        bean.parseClass = XszDataSubmitTripRegisterBean.class;
        Object[] filed = new Object[1];
        RetrofitClientManager.getInstance().request(bean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean response) {
                filed[0] = response.getData();
            }

            @Override
            public void failed(ResponseBean response) {
                filed[0] = response;
            }
        });
        waitFor("filed", () -> filed[0] != null);
        Bundle extras = new Bundle();
        extras.putString("KEY_TRIPCODE", ((XszDataSubmitTripRegisterBean) filed[0]).getTripCode());
        Activity detail = open("/goout/XszGooutDetailActivity", extras, GOOUT + "ui.detail.XszGooutDetailActivity");
        waitFor("the trip", () -> find(detail.getWindow().getDecorView(), "宁波市") != null);
        waitFor("withdraw", () -> find(detail.getWindow().getDecorView(), "撤回") != null);
        find(detail.getWindow().getDecorView(), "撤回").performClick();
        waitFor("confirm", () -> StartSupport.windowWith("确认撤回") != null);
        find(StartSupport.windowWith("确认撤回"), "确认撤回").performClick();
        waitFor("withdrawn", () -> "撤回成功！".equals(StartJobsTest.lastToast()));
    }
}
